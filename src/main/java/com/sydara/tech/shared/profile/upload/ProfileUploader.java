package com.sydara.tech.shared.profile.upload;

import android.net.Uri;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.api.ApiService;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file as the multipart form part "file" and reports to its view on the main thread: a
 * profile field's file through common/upload, or a web page's photo to the URL the page gave.
 */
public class ProfileUploader {

    private final ApiService api;
    private final OkHttpClient client;
    private final BrowserContract.UploadView view;

    @Inject
    public ProfileUploader(ApiService api, OkHttpClient client, BrowserContract.UploadView view) {
        this.api = api;
        this.client = client;
        this.view = view;
    }

    /** Uploads the field's file at uri (a file Uri); the stored file's URL goes to saveProfilePhoto. */
    public void upload(ProfileField field, Uri uri) {
        File file = new File(uri.getPath());
        view.onUploadProgress((int) file.length(), file.getPath());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), field.name());
        api.uploadFiles(type, filePart(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> urls) {
                        view.saveProfilePhoto(urls.get(0));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * Uploads a web page's photo to uploadUrl (relative URLs resolve against the app's server) and
     * hands the answer's body to the page.
     */
    public void uploadPhoto(String uploadUrl, File file) {
        view.onUploadProgress((int) file.length(), file.getPath());
        Request request = new Request.Builder()
                .url(HttpUrl.get(ApiConfig.getBaseUrl()).resolve(uploadUrl))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(filePart(file)).build())
                .build();
        Observable.fromCallable(() -> {
                    try (Response response = client.newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("upload failed: HTTP " + response.code());
                        }
                        return response.body().string();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPhotoUploaded, error -> ToastUtils.show(error.getMessage()));
    }

    private static MultipartBody.Part filePart(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}

/*
 * Uploads a single file to the "common/upload" endpoint and tells the UploadView the resulting URL
 * or the error. The Uri, path and File variants each convert their input one step and call the
 * next, ending in uploadFile, which takes the type as a string. The view shows a loading indicator
 * for the whole request. The request is tied to the view's lifecycle, runs on the IO scheduler and
 * calls back on the main thread.
 */
package com.landavo.social.upload;

import android.net.Uri;

import com.sydara.tech.api.ApiCallback;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter implements UploadContract.UploadCallback {
    private ForumApi api;
    private UploadContract.UploadView view;

    @Inject
    public UploadPresenter(ForumApi api, UploadContract.UploadView view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void uploadFile(String uploadType, File file) {
        view.showLoading(R.string.upload_ing, true);
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), uploadType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file travels as the multipart part "file" under its own file name, and the type goes
        // as a separate text/plain part.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        api.uploadFile(type, part)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<String>>() {
                    @Override
                    public void onFailure(int code, String errorInfo) {
                        view.hideLoading();
                        ToastUtils.showToast(errorInfo);
                        view.showUploadError(code, errorInfo);
                    }

                    @Override
                    public void onSuccess(List<String> urlList) {
                        view.hideLoading();
                        // Only the first URL in the returned list is reported to the view.
                        view.showUploadSuccess(urlList.get(0));
                    }
                });
    }

    @Override
    public void uploadFileByType(UploadType type, File file) {
        // The enum constant's name is the upload type, so MOMENTS sends "MOMENTS".
        uploadFile(type.name(), file);
    }

    @Override
    public void uploadFileFromUri(UploadType type, Uri uri) {
        // The Uri's path component becomes a File path, which then flows through uploadFileByType
        // into uploadFile.
        uploadFileFromPath(type, uri.getPath());
    }

    @Override
    public void uploadFileFromPath(UploadType type, String path) {
        uploadFileByType(type, new File(path));
    }
}

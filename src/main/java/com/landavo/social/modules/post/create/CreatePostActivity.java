/*
 * Screen for writing a post in one topic. The route extras set topicId and the screen title.
 * Picking a picture sends its file path to the upload presenter, whose success callback stores the
 * URL and shows the picture. Submitting sends the topic, the trimmed title and text, and any
 * picture URL to the forum API. On success a CreatePostEvent is posted and the screen closes; on
 * failure the message is shown and the form stays as it was.
 */
package com.landavo.social.modules.post.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.social.R;
import com.landavo.social.event.CreatePostEvent;
import com.landavo.social.net.ForumApi;
import com.landavo.social.upload.UploadContract;
import com.landavo.social.upload.UploadPresenter;
import com.landavo.social.upload.UploadType;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.utils.image.GlideImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发帖: title, text and an optional picture (uploaded as soon as it is picked) for one topic. A
 * created post is announced with a CreatePostEvent and the screen closes.
 */
@Route(path = "/forum/post/create")
public class CreatePostActivity extends BaseActivity implements UploadContract.UploadView {

    /**
     * onActivityResult uses this code to recognise the picker's result.
     */
    static final int REQUEST_PICTURE = 1;

    /**
     * Filled from the "topicId" and "title" intent extras by ARouter.inject in onCreate.
     */
    @Autowired
    int topicId;
    @Autowired
    String title;

    /**
     * Set by CreatePostActivity_MembersInjector.
     */
    @Inject
    UploadPresenter uploadPresenter;
    @Inject
    ForumApi forumApi;

    private EditText titleEt;
    private EditText contentEt;
    private ImageView pictureIv;

    /** URL of the uploaded picture, null while there is none. */
    private String pictureUrl;

    /**
     * The extra keys must match those that the Autowired class reads.
     */
    public static void start(int topicId, String title) {
        ARouter.getInstance().build("/forum/post/create")
                .withInt("topicId", topicId)
                .withString("title", title)
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so topicId and title are set before the base class's
        // onCreate work.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_post_create;
    }

    @Override
    protected void initView() {
        setTitle(title);
        titleEt = findViewById(R.id.title_et);
        contentEt = findViewById(R.id.content_et);
        pictureIv = findViewById(R.id.picture_iv);
        // The picker allows one JPEG or PNG image, and its result comes back under
        // REQUEST_PICTURE.
        pictureIv.setOnClickListener(v -> Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .maxSelectable(1)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_PICTURE));
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. get(0) is the single path allowed
        // by maxSelectable(1).
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            uploadPresenter.uploadFileFromPath(UploadType.MOMENTS, Matisse.obtainPathResult(data).get(0));
        }
    }

    @Override
    public void showUploadSuccess(String url) {
        // Each successful upload replaces the stored URL, so only the last picture picked is
        // submitted.
        pictureUrl = url;
        GlideCacheHelper.with(pictureIv).load(url).centerCrop().into(pictureIv);
    }

    /**
     * A failed upload leaves pictureUrl and the shown picture unchanged.
     */
    @Override
    public void showUploadError(int code, String errorInfo) {
    }

    private void submit() {
        // The text goes under the key "context" and the picture under "profilePhoto". A blank
        // field is sent as an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("topicId", String.valueOf(topicId));
        params.put("title", titleEt.getText().toString().trim());
        params.put("context", contentEt.getText().toString().trim());
        // Left out while no upload has succeeded.
        if (!TextUtils.isEmpty(pictureUrl)) {
            params.put("profilePhoto", pictureUrl);
        }
        showLoading(R.string.waiting, true);
        // bindToLifecycle ties the request to this screen's lifecycle. The call runs on the IO
        // scheduler and the callbacks run on the main thread, where hideLoading, finish and the
        // toast touch the UI.
        forumApi.createArticle(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        // Posted before finish so that subscribers learn about the new post.
                        EventBus.getDefault().post(new CreatePostEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                        // The message is either the server's or the exception's; ApiCallback uses
                        // code -1 for errors that have no server result.
                        ToastUtils.show(message);
                    }
                });
    }
}

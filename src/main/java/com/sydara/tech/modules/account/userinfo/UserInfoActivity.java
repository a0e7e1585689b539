/*
 * Lets the user view and edit their profile: it shows the cached avatar and nickname, and hides or
 * shows the real-name row based on config. The avatar flow is permission request, then album pick
 * or camera capture, then a square UCrop crop, then an upload through ProfileUploader, then
 * presenter.updateField, and finally the avatar is reloaded in onFieldUpdated. All of these steps
 * meet in onActivityResult, which tells them apart by request code. The lazily created
 * rxPermissions is shared by every permission path, and photoFileName links launchCamera to
 * queryImageUri. Nickname, password, address and real-name rows each start their own screen.
 */
package com.sydara.tech.modules.account.userinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.shared.profile.upload.BrowserContract;
import com.sydara.tech.shared.profile.upload.ProfileField;
import com.sydara.tech.shared.profile.upload.ProfileUploader;
import com.sydara.tech.service.account.phone.PhoneVerifyType;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.sydara.tech.modules.account.security.phoneVerify.PhoneVerifyActivity;
import com.sydara.tech.modules.account.userinfo.edit.EditUserInfoActivity;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.Permissions.InformPermissionDialog;
import com.sydara.tech.utils.PermissionUtils;
import com.sydara.tech.utils.image.GlideImageEngine;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.settings.SettingsNavigator;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.yalantis.ucrop.UCrop;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/userinfo/home", extras = 1)
public class UserInfoActivity extends BaseActivity implements UserInfoContract.View2, BrowserContract.UploadView, View.OnClickListener, com.guoqi.actionsheet.ActionSheet.OnActionSheetSelected {
    /**
     * Each result code here is different, and each also differs from UCrop.REQUEST_CROP, so that
     * onActivityResult can route album, camera, nickname and crop results through a single
     * if-chain.
     */
    private static final int REQUEST_CAMERA = 0xBA;

    private static final int REQUEST_ALBUM = 0xBB;
    private static final int REQUEST_NICKNAME = 0xBC;

    @Inject
    UserInfoPresenter presenter;
    @Inject
    ProfileUploader uploader;

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.real_name_layout)
    RelativeLayout realNameLayout;

    /**
     * Created on first use by whichever permission path runs first, then reused by the others.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    /**
     * Display name of the MediaStore row that launchCamera inserts; queryImageUri later finds that
     * row again by this name.
     */
    private String photoFileName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.user_info);
    }

    @Override
    public void saveProfilePhoto(String path) {
        presenter.updateField(UserInfoContract.Presenter.KEY_PROFILE_PHOTO, path);
    }

    @Override
    public void onFieldUpdated(String fieldName) {
        // Only KEY_PROFILE_PHOTO is handled; other names, such as KEY_NICKNAME, fall through and
        // do nothing. The avatar URL is read again from UserManager's user rather than taken from
        // the upload path.
        switch (fieldName) {
            case UserInfoContract.Presenter.KEY_PROFILE_PHOTO:
                loadAvatar(UserManager.getInstance().getUser().getProfilePhoto());
                break;
        }
    }

    /**
     * Progress is ignored, so nothing on screen changes while an upload runs.
     */
    @Override
    public void onUploadProgress(int totalSize, String path) {

    }

    /**
     * Loads the URL as a circle, showing circle_placeholder until the image arrives.
     */
    private void loadAvatar(String url) {
        GlideCacheHelper.with(this).load(url)
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(avatarIv);
    }

    @Override
    public void onClick(int actionSheetType) {
        // 100: pick from album, 200: take a photo
        switch (actionSheetType) {
            case 100:
                requestStoragePermission();
                break;
            case 200:
                requestCameraPermissions();
                break;
        }
    }

    @Override
    protected void initData() {
        // Views are filled from the cached user, so no request is needed before the page shows.
        User user = UserManager.getInstance().getUser();
        loadAvatar(user.getProfilePhoto());
        nicknameTv.setText(user.getNickname());
        if (ConfigManager.getInstance().isRealNameEnabled() ) {
            realNameLayout.setVisibility(View.VISIBLE);
        } else {
            realNameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, so a cancelled crop uploads nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ALBUM) {
                // maxSelectable(1) in both picker setups means only the first URI is used.
                List<Uri> selected = com.zhihu.matisse.Matisse.obtainResult(data);
                startCrop(selected.get(0));
            } else if (requestCode == REQUEST_CAMERA) {
                // With EXTRA_OUTPUT set, the camera writes into the pre-inserted row, so the image
                // is found again by display name.
                Uri uri = queryImageUri();
                startCrop(uri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                Logger.d(resultUri);
                // The cropped file is uploaded as PROFILE_PHOTO; the avatar only changes once
                // saveProfilePhoto and onFieldUpdated follow.
                uploader.upload(ProfileField.PROFILE_PHOTO, resultUri);
            } else if (requestCode == REQUEST_NICKNAME) {
                // The nickname is re-read from UserManager instead of from the result intent.
                nicknameTv.setText(UserManager.getInstance().getUser().getNickname());
            }
        }
    }


    private void launchCamera() {
        // Creates a Pictures folder on external storage if it is missing; the mkdir result is not
        // checked.
        File picturesPath = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!picturesPath.exists()) {
            picturesPath.mkdir();
        }
        // For example "IMG_<current millis>.jpg", which queryImageUri must match exactly.
        photoFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photoFileName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");
        // Inserting first reserves a MediaStore entry, and the camera app writes the JPEG into its
        // URI.
        Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * Returns the content URI of the first row whose DISPLAY_NAME equals photoFileName. It returns
     * null when no row matches or the query throws, and the cursor is closed in every case.
     */
    private Uri queryImageUri() {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.ImageColumns._ID};
            String selection = MediaStore.Images.ImageColumns.DISPLAY_NAME + "=? ";
            String[] args = new String[]{photoFileName};
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    args,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                return imageUri;
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    @Override
    @OnClick({R.id.avatar_layout, R.id.nickname_layout, R.id.modify_login_password_layout, R.id.shipping_address_layout, R.id.real_name_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            // On Q or later the user first picks album or camera from a sheet. Older versions go
            // straight to the storage request and then the picker with its capture tile.
            case R.id.avatar_layout:
                if (isAndroidQOrLater) {
                    com.guoqi.actionsheet.ActionSheet.showSheet(this, this, null);
                }else {
                    boolean isNoPermission = PermissionUtils.isPermissionDenied(UserInfoActivity.this
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (isNoPermission) {
                        // The explanation dialog appears on top of the system prompt and is
                        // dismissed in handleAlbumPermission whatever the outcome.
                        InformPermissionDialog.showDialog(getSupportFragmentManager(), "读取手机存储使用权限说明:", "用于更换头像等场景");
                    }
                    if (rxPermissions == null) {
                        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(UserInfoActivity.this);
                    }
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                handleAlbumPermission(permission);
                            });
                }


                break;
            case R.id.nickname_layout:
                // REQUEST_NICKNAME brings the result back to onActivityResult so the nickname text
                // can be refreshed.
                EditUserInfoActivity.startForResult(UserInfoActivity.this, REQUEST_NICKNAME, UserInfoContract.Presenter.KEY_NICKNAME);
                break;
            case R.id.modify_login_password_layout:
                PhoneVerifyActivity.startPhoneVerify(this, PhoneVerifyType.RESET_PASSWORD);
                break;
            case R.id.shipping_address_layout:
                BrowserActivity.open(ApiConfig.AppLinks.SHIPPING_ADDRESS_URL, null, true);
                break;
            case R.id.real_name_layout:
                RealNameAuthenticationActivity.launch();
                // Reported only after the real-name screen has been launched.
                EventReporter.reportEvent("用户信息-实名");
                break;
        }
    }

    /**
     * 打开用户信息
     */
    public static void openUserInfo() {
        ARouter.getInstance().build("/userinfo/home").navigation();
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        boolean isNoPermission = PermissionUtils.isPermissionDenied(UserInfoActivity.this
                , Manifest.permission.CAMERA);
        boolean isNoStoragePermission = PermissionUtils.isPermissionDenied(UserInfoActivity.this
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isNoPermission && isNoStoragePermission) {
            InformPermissionDialog.showDialog(getSupportFragmentManager(),
                    "相机和读取手机存储使用权限说明:", "用于拍照更换头像场景");
        } else if (isNoPermission) {
            InformPermissionDialog.showDialog(getSupportFragmentManager(), "相机使用权限说明:", "用于拍照更换头像等场景");
        } else if (isNoStoragePermission) {
            InformPermissionDialog.showDialog(getSupportFragmentManager(), "读取手机存储使用权限说明:", "用于拍照后保存本地照片更换头像");
        }
        if (rxPermissions == null) {
            rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(UserInfoActivity.this);
        }
        // requestEachCombined emits a single Permission that is granted only when both camera and
        // storage are granted.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    handleCameraPermission(permission);
                });
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        boolean isNoStoragePermission = PermissionUtils.isPermissionDenied(UserInfoActivity.this
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isNoStoragePermission) {
            InformPermissionDialog.showDialog(getSupportFragmentManager(), "读取手机存储使用权限说明:", "用于获取本地照片更换头像");
        }
        if (rxPermissions == null) {
            rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(UserInfoActivity.this);
        }
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    handleStoragePermission(permission);
                });
    }

    /**
     * Pre-Q avatar path; a grant opens the picker that also offers capture.
     */
    private void handleAlbumPermission(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        Logger.d(permission.toString());
        InformPermissionDialog.dismissDialog();
        if (permission.granted) {
            launchMatisseWithCrop();
        } else {
            // A denial without rationale means the system will not ask again, so the user is
            // pointed to app settings. A plain denial just ends the flow silently.
            if (!permission.shouldShowRequestPermissionRationale) {
                new androidx.appcompat.app.AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(R.string.tips)
                        .setMessage(getString(R.string.permission_setting_tips, "「存储」和「相机」"))
                        .setPositiveButton(R.string.permission_setting_go, (dialog, which) -> openSettingsFromAlbum(dialog, which))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
    }

    /**
     * A grant opens the camera; a lasting denial offers the settings dialog.
     */
    private void handleCameraPermission(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        Logger.d(permission.toString());
        InformPermissionDialog.dismissDialog();
        if (permission.granted) {
            launchCamera();
        } else {
            if (!permission.shouldShowRequestPermissionRationale) {
                new androidx.appcompat.app.AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(R.string.tips)
                        .setMessage(getString(R.string.permission_setting_tips, "「相机」和「存储」"))
                        .setPositiveButton(R.string.permission_setting_go, (dialog, which) -> openSettingsFromCamera(dialog, which))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
    }

    /**
     * A grant opens the album-only picker; a lasting denial offers the settings dialog.
     */
    private void handleStoragePermission(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        Logger.d(permission.toString());
        InformPermissionDialog.dismissDialog();
        if (permission.granted) {
            launchMatisse();
        } else {
            if (!permission.shouldShowRequestPermissionRationale) {
                new androidx.appcompat.app.AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(R.string.tips)
                        .setMessage(getString(R.string.permission_setting_tips, "「存储」"))
                        .setPositiveButton(R.string.permission_setting_go, (dialog, which) -> openSettingsForStorage(dialog, which))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
    }

    /**
     * Album-only picker limited to one JPEG or PNG; its result arrives as REQUEST_ALBUM.
     */
    private void launchMatisse() {
        com.zhihu.matisse.Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.of(com.zhihu.matisse.MimeType.JPEG, com.zhihu.matisse.MimeType.PNG))
                .theme(R.style.Matisse_Zhihu)
                .capture(false)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_ALBUM);
    }

    /**
     * SDK_INT greater than P means API 29 (Q) or newer; the value is fixed when the activity is
     * constructed.
     */
    private boolean isAndroidQOrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.P;

    /**
     * Same picker as launchMatisse but with capture enabled, so photos taken inside it are stored
     * through the FileProvider authority given in CaptureStrategy.
     */
    private void launchMatisseWithCrop() {
        com.zhihu.matisse.Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.of(com.zhihu.matisse.MimeType.JPEG, com.zhihu.matisse.MimeType.PNG))
                .theme(R.style.Matisse_Zhihu)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.radish.tech.lbdg.fileprovider", "ddtz"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_ALBUM);
    }

    private void startCrop(@NonNull Uri source) {
        // Each crop writes to a new file in the cache dir named by the current millis, so earlier
        // crops are not overwritten.
        Uri targetUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(getResources().getColor(R.color.zhihu_primary));
        options.setStatusBarColor(getResources().getColor(R.color.zhihu_primary_dark));
        options.setToolbarWidgetColor(Color.WHITE);

        // A 1:1 ratio capped at 800×800 means a 3000×4000 photo cropped to its largest square
        // comes out at 800×800. The result returns as UCrop.REQUEST_CROP.
        UCrop.of(source, targetUri)
                .withAspectRatio(1,1)
                .withMaxResultSize(800,800)
                .withOptions(options)
                .start(this);
    }

    /**
     * All three settings handlers close the dialog and then open this app's system settings page.
     */
    private void openSettingsForStorage(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingsNavigator.openAppSettings(UserInfoActivity.this);
    }

    private void openSettingsFromCamera(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingsNavigator.openAppSettings(UserInfoActivity.this);
    }

    private void openSettingsFromAlbum(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingsNavigator.openAppSettings(UserInfoActivity.this);
    }

}

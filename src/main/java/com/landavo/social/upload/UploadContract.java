package com.landavo.social.upload;

import android.net.Uri;

import com.landavo.base.app.BaseContract;

import java.io.File;

/**
 * Upload callbacks and view. In the presenter every upload variant ends in uploadFile(String,
 * File). The view gets either showUploadSuccess or showUploadError, always after hideLoading.
 */
public interface UploadContract {
    /**
     * 上传操作
     */
    interface UploadCallback {
        /**
         * 上传文件
         *
         * @param uploadType 上传类型
         * @param file       文件
         */
        void uploadFile(String uploadType, File file);


        /**
         * 上传文件
         *
         * @param type 上传文件类型
         * @param file 文件对象
         */
        void uploadFileByType(UploadType type, File file);

        /**
         * 上传文件
         *
         * @param type 上传文件类型
         * @param uri  文件对象
         */
        void uploadFileFromUri(UploadType type, Uri uri);

        /**
         * 上传文件
         *
         * @param type 上传文件类型
         * @param path 文件路径
         */
        void uploadFileFromPath(UploadType type, String path);
    }

    /**
     * 上传视图
     */
    interface UploadView extends BaseContract.BaseView {
        /**
         * 上传成功
         *
         * @param url 资源链接
         */
        void showUploadSuccess(String url);

        /**
         * 上传失败
         *
         * @param code      结果码
         * @param errorInfo 错误信息
         */
        void showUploadError(int code, String errorInfo);
    }
}

/*
 * Lists the upload categories, and each constant's name is sent as the upload type.
 */
package com.landavo.social.upload;

public enum UploadType {
    /**
     * 朋友圈上传
     */
    MOMENTS;
}

package com.sydara.tech.shared.profile.upload;

/**
 * The views ProfileUploader reports to: the profile screen (a profile field's file) and the web
 * page (a photo the page asked for). Each overrides the callbacks of its own uploads.
 */
public interface BrowserContract {

    interface UploadView {

        /** The web page's photo is uploaded: the upload URL's answer. */
        default void onPhotoUploaded(String result) {
        }

        /** The profile photo is uploaded: the URL it is stored under. */
        default void saveProfilePhoto(String path) {
        }

        /** An upload starts: the file's size in bytes and its path. */
        default void onUploadProgress(int totalSize, String path) {
        }
    }
}

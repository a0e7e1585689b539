package com.landavo.base.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads files through the system DownloadManager into the app's own downloads directory
 * (external files dir, no storage permission needed).
 */
public class DownloadHelper {

    private DownloadHelper() {
    }

    /**
     * Queues a download of url into fileName.
     *
     * @param networkTypes           DownloadManager.Request.NETWORK_* flags allowed for it
     * @param notificationVisibility DownloadManager.Request.VISIBILITY_* (0 = shown while running)
     * @param allowedOverRoaming     whether it may run while roaming
     * @return the download id, or -1 if it could not be queued (bad url, no storage, no manager)
     */
    public static long enqueueDownload(Context context, String url, String title, String description,
                                       String fileName, int networkTypes, int notificationVisibility,
                                       String mimeType, boolean allowedOverRoaming) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(description);
            request.setAllowedNetworkTypes(networkTypes);
            request.setNotificationVisibility(notificationVisibility);
            request.setMimeType(mimeType);
            request.setAllowedOverRoaming(allowedOverRoaming);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            return manager.enqueue(request);
        } catch (RuntimeException e) {
            // IllegalArgumentException for a url that is not http(s), IllegalStateException when
            // external storage is not available.
            return -1;
        }
    }

    /** The content uri of a finished download, or null while it runs, after it failed, or if unknown. */
    public static Uri getDownloadedApkUri(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager == null ? null : manager.getUriForDownloadedFile(downloadId);
    }
}

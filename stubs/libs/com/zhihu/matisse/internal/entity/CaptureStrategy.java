// Stand-in for Matisse's com.zhihu.matisse.internal.entity.CaptureStrategy (com.zhihu.android:matisse,
// not served by the Maven registry): where a photo taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

/**
 * The photo goes to Pictures/&lt;directory&gt; of the shared storage (isPublic) or of the app's own
 * external files, and is handed to the camera through the FileProvider of this authority.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}

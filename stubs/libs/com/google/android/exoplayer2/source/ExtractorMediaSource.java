// Stand-in for ExoPlayer's ExtractorMediaSource: one progressive media file (e.g. MP4) at a URI,
// read through a data source factory. The bytes are read, not decoded.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;
import java.io.InputStream;

public final class ExtractorMediaSource implements MediaSource {

    private static final int BUFFER_BYTES = 64 * 1024;

    private final Uri uri;
    private final DefaultDataSourceFactory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * Opens the URI and buffers the first bytes of the media; an empty or unreadable source fails.
     */
    @Override
    public void load() throws IOException {
        try (InputStream in = dataSourceFactory.open(uri)) {
            byte[] buffer = new byte[BUFFER_BYTES];
            int total = 0;
            int read;
            while (total < BUFFER_BYTES && (read = in.read(buffer, total, BUFFER_BYTES - total)) != -1) {
                total += read;
            }
            if (total == 0) {
                throw new IOException("no media data at " + uri);
            }
        }
    }

    public static final class Factory {

        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}

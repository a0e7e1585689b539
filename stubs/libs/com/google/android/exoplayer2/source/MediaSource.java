// Stand-in for ExoPlayer's MediaSource: what a player is prepared with.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {

    /**
     * Loads the start of the media (blocking; the player calls it on its loading thread). Throws
     * when the media cannot be read.
     */
    void load() throws IOException;
}

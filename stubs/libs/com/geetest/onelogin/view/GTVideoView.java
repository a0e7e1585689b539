// Stand-in for Geetest OneLogin's view GTVideoView (see OneLoginHelper):
// the auth page's background video, handed to AbstractOneLoginListener.onAuthActivityViewInit.
package com.geetest.onelogin.view;

import android.content.Context;
import android.widget.VideoView;

public class GTVideoView extends VideoView {
    public GTVideoView(Context context) {
        super(context);
    }
}

// Stand-in for Geetest OneLogin's view GTGifView (see OneLoginHelper):
// the auth page's animated image, handed to AbstractOneLoginListener.onAuthActivityViewInit.
package com.geetest.onelogin.view;

import android.content.Context;
import android.widget.ImageView;

public class GTGifView extends ImageView {
    public GTGifView(Context context) {
        super(context);
    }
}

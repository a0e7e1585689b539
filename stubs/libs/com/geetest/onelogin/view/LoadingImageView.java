// Stand-in for Geetest OneLogin's view LoadingImageView (see OneLoginHelper):
// the login button's loading icon, handed to AbstractOneLoginListener.onAuthActivityViewInit.
package com.geetest.onelogin.view;

import android.content.Context;
import android.widget.ImageView;

public class LoadingImageView extends ImageView {
    public LoadingImageView(Context context) {
        super(context);
    }
}

// Stand-in for Geetest OneLogin's view GTContainerWithLifecycle (see OneLoginHelper):
// the auth page's container, handed to AbstractOneLoginListener.onAuthActivityViewInit.
package com.geetest.onelogin.view;

import android.content.Context;
import android.widget.FrameLayout;

public class GTContainerWithLifecycle extends FrameLayout {
    public GTContainerWithLifecycle(Context context) {
        super(context);
    }
}

// Stand-in for Geetest OneLogin's com.geetest.onelogin.listener.AbstractOneLoginListener (see
// OneLoginHelper): the callbacks of a token request. Written from this project's callers only.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;

import org.json.JSONObject;

/**
 * Only onResult has to be overridden, since every other callback has an empty body;
 * OneLoginHelper.requestToken in this stub shows no auth page and calls nothing but onResult.
 */
public abstract class AbstractOneLoginListener {

    /** The request's outcome: status 200 with process_id and token, or an errorCode. */
    public abstract void onResult(JSONObject result);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAuthActivityViewInit(TextView navTitle, TextView logoTv, TextView phoneTv, TextView switchAccountTv,
            TextView loginBtn, TextView agreementTv, CheckBox agreementCb, RelativeLayout navLay,
            RelativeLayout logoLay, RelativeLayout phoneLay, RelativeLayout accountSwitchLay,
            LinearLayout loginBtnLay, RelativeLayout agreementLay, RelativeLayout agreementCheckAnchorLay,
            ImageView agreementCheckIconIv, ImageView navReturnImgIv, LoadingImageView loadingImageView,
            GTGifView gifView, GTContainerWithLifecycle containerWithLifecycle, GTVideoView videoView,
            ImageView animatedImgView, FrameLayout frameLayout) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onBackButtonClick() {
    }

    public void onLoginButtonClick() {
    }

    public void onLoginLoading() {
    }

    public void onPrivacyCheckBoxClick(boolean checked) {
    }

    public void onPrivacyClick(String name, String url) {
    }

    public void onRequestTokenSecurityPhone(String securityPhone) {
    }

    public void onSwitchButtonClick() {
    }
}

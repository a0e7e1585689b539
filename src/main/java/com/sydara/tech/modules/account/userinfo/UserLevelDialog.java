/*
 * Shows a user's level change as a dialog-styled activity. The new and old level values sit side
 * by side, with the old speed, count and discount struck through, and a button leads to points
 * conversion or login. UserLevelInfo arrives as a Parcelable extra through start and is read into
 * levelInfo in onCreate and again in onNewIntent; initData then formats it into the views.
 */
package com.sydara.tech.modules.account.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.UserLevelInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.ScreenMetrics;

import java.text.DecimalFormat;

public class UserLevelDialog extends BaseActivity {
    private static final String KEY_USER_LEVEL = "key_user_level";

    @BindView(R.id.level_new)
    TextView levelNew;
    @BindView(R.id.level_old)
    TextView levelOld;
    @BindView(R.id.newSpeed)
    TextView newSpeed;
    @BindView(R.id.oldSpeed)
    TextView oldSpeed;
    @BindView(R.id.newHangNum)
    TextView newHangNum;
    @BindView(R.id.oldHangNum)
    TextView oldHangNum;
    @BindView(R.id.newDiscount)
    TextView newDiscount;
    @BindView(R.id.oldDiscount)
    TextView oldDiscount;
    @BindView(R.id.integral_conversion)
    ImageView integralConversion;
    private UserLevelInfo levelInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_level;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so levelInfo is already set before any base-class setup runs.
        loadLevelInfo(getIntent());
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is 90% of the screen width and wraps its content in height; for example, a
        // width of 1080 gives 972.
        layoutParams.width = (int) (ScreenMetrics.width * 0.9f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces levelInfo with the new intent's extra when the activity is delivered a new
        // intent.
        loadLevelInfo(intent);

    }

    @Override
    protected void initData() {
        // Without level info the layout's default texts stay as they are.
        if (levelInfo == null) {
            return;
        }
        strikeThroughOldValues();
        levelNew.setText(getResources().getString(R.string.level_new, levelInfo.getNewLevel()));
        levelOld.setText(getResources().getString(R.string.level_old, levelInfo.getOldLevel()));
        newHangNum.setText("" + levelInfo.getNewHungNum());
        oldHangNum.setText("" + levelInfo.getOldHungNum());
        // "#.0" always shows one decimal but no forced leading zero: a speed of 1.5 shows "1.5",
        // and 0.5 shows ".5".
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        newSpeed.setText(decimalFormat.format(levelInfo.getNewSpeed()));
        oldSpeed.setText(decimalFormat.format(levelInfo.getOldSpeed()));
        // Discount rates are multiplied by ten before formatting, so 0.9 becomes "9.0".
        oldDiscount.setText(decimalFormat.format(levelInfo.getOldDiscount() * 10.0));
        newDiscount.setText(decimalFormat.format(levelInfo.getNewDiscount() * 10.0));
    }

    private void loadLevelInfo(Intent intent) {
        levelInfo = intent.getParcelableExtra(KEY_USER_LEVEL);
    }

    /**
     * 中划线
     */
    private void strikeThroughOldValues() {
        // setFlags replaces the paint's existing flags, so only strike-through and anti-aliasing
        // remain set.
        oldSpeed.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldHangNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation so the dialog disappears at once.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.integral_conversion)
    void onViewClicked() {
        // A logged-out user is sent to login with a source label instead of the conversion page.
        if (UserManager.getInstance().isLogin()) {
            BrowserActivity.open(ApiConfig.AppLinks.INTEGRAL_CONVERSION_URL, null, true);
        } else {
            LoginActivity.openLoginRoute("我的-等级-会员福利");
        }
    }

    public static void start(Context context, UserLevelInfo levelInfo) {
        Intent starter = new Intent(context, UserLevelDialog.class);
        // NEW_TASK allows start to be called from a Context that is not an Activity.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(KEY_USER_LEVEL, levelInfo);
        context.startActivity(starter);
    }
}

/*
 * Full-screen activity, styled as a dialog, that for one trade id plays a gift frame animation,
 * asks the presenter for that trade's points and shows them as either loss compensation or an
 * extra reward. The id arrives as an intent extra through start and is read before base setup.
 * showPointInfo keeps the result so finish can report it. On closing, the static Listener gets a
 * win-streak hint when the streak exceeds 2 and a preference flag is unset, then the earned
 * points, but only if points were loaded.
 */
package com.sydara.tech.modules.trade.order.record;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.TradeRecordPointInfo;
import com.sydara.tech.route.RouteNavigator;
import com.sydara.tech.views.ImageSequenceAnimation;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.span.SpanUtils;

import javax.inject.Inject;

public class TradeRecordDialog extends BaseActivity {

    private static final String KEY_TRADE_ID = "key_trade_id";

    @Inject
    TradeRecordDialogPresenter presenter;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;

    @BindView(R.id.win_tv)
    TextView winTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.task_center_tv)
    TextView taskCenterTv;
    @BindView(R.id.close_btn_tv)
    TextView closeBtnTv;
    @BindView(R.id.expression_iv)
    ImageView expressionIv;
    @BindView(R.id.anim_gift_iv)
    ImageView animGiftIv;
    private String tradeId;
    private TradeRecordPointInfo pointInfo;
    /**
     * Static, so one listener is shared by every instance and stays set until it is replaced.
     * finish only calls it when it is non-null.
     */
    public static Listener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trade_record;
    }

    private void readTradeId(Intent intent) {
        tradeId = intent.getStringExtra(KEY_TRADE_ID);
    }

    public static void setListener(Listener listener) {
        TradeRecordDialog.listener = listener;
    }

    public static void start(Context context, String tradeId) {
        Intent starter = new Intent(context, TradeRecordDialog.class);
        // NEW_TASK allows callers to start this screen from a context that is not an activity.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(KEY_TRADE_ID, tradeId);
        context.startActivity(starter);
    }

    private void showGiftAnimation() {
        animGiftIv.setVisibility(View.VISIBLE);
        // Frames come from the trade_record_gift resource array, and setLoop(false) plays them
        // once.
        ImageSequenceAnimation imageSequenceAnimation =
                new ImageSequenceAnimation(animGiftIv, getGiftResourceIds(R.array.trade_record_gift), 20);
        imageSequenceAnimation.setLoop(false);
        imageSequenceAnimation.start();
    }

    @Override
    protected void initView() {
        showGiftAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the closing animation, so the dialog disappears at once.
        overridePendingTransition(0, 0);
        if (pointInfo != null && listener != null) {
            // The hint fires only for streaks of 3 or more and only while the preference flag is
            // false. A streak of 2 skips the hint but still reports points.
            if (!PreferenceStore.getBoolean("win_streak_hint_show") &&
                    pointInfo.getWinStreak() != null && pointInfo.getWinStreak() > 2) {
                // These are stored in TradeRecordAdapter's static fields before the callback, so
                // the listener can read which trade and what count to show.
                TradeRecordAdapter.lastWinTradeId = tradeId;
                TradeRecordAdapter.winStreakCount = pointInfo.getWinStreak();
                listener.onWinStreakHint();
            }
            listener.onPointsEarned(pointInfo.getPoint());
        }
    }

    @OnClick({R.id.bg_btn_iv, R.id.close_btn_tv, R.id.expression_iv, R.id.task_center_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The background, close button and face image all just close. The task-center link
            // opens its route first and then closes.
            case R.id.bg_btn_iv:
            case R.id.close_btn_tv:
            case R.id.expression_iv:
                finish();
                break;
            case R.id.task_center_tv:
                RouteNavigator.navigatePath(ApiConfig.AppLinks.TASK_CENTER);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Turns a resource array into ids, with 0 for entries that are not resources. recycle releases
     * the TypedArray, so ta must not be used after it.
     */
    public int[] getGiftResourceIds(int res) {
        TypedArray ta = getResources().obtainTypedArray(res);
        int n = ta.length();
        int[] ids = new int[ta.length()];
        for (int i = 0; i < n; i++) {
            ids[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        return ids;
    }

    @Override
    protected void initData() {
        // Relies on tradeId having been read from the intent in onCreate.
        presenter.loadPointInfo(tradeId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so that tradeId is already set if the base setup runs
        // initData, which passes it to the presenter.
        readTradeId(getIntent());
        super.onCreate(savedInstanceState);
        // Both dimensions are stretched so the window fills the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces tradeId, which finish reads when it records the winning trade.
        readTradeId(intent);
    }

    public void showPointInfo(TradeRecordPointInfo pointInfo) {
        // A null result is ignored, leaving the earlier text and pointInfo in place.
        if (pointInfo == null) {
            return;
        }
        this.pointInfo = pointInfo;
        integralTv.setText("+" + pointInfo.getPoint());
        if ("LOSS".equals(pointInfo.getGainOrLoss())) {  // 亏损补偿积分
            titleTv.setText("亏损补偿积分");
            closeBtnTv.setText("立即收下");
            expressionIv.setImageResource(R.drawable.img_trade_record_expression_cry);

            winTv.setVisibility(View.GONE);
            // In the loss case, a TASK_CENTER loss type shows the task-center link in place of the
            // tag message; any other loss type shows the fighting message.
            if ("TASK_CENTER".equals(pointInfo.getLossType())) {
                taskCenterTv.setVisibility(View.VISIBLE);
                tagTv.setVisibility(View.GONE);
            } else {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(pointInfo.getFightingMsg());
                taskCenterTv.setVisibility(View.GONE);
            }
        } else {  // 额外奖励积分
            titleTv.setText("额外奖励积分");
            closeBtnTv.setText("开心收下");

            tagTv.setVisibility(View.VISIBLE);
            taskCenterTv.setVisibility(View.GONE);
            expressionIv.setImageResource(R.drawable.img_trade_record_expression_smile);

            // The streak label appears from 2 wins upward. At 1 or with no streak, winTv is left
            // as it was.
            if (pointInfo.getWinStreak() != null && pointInfo.getWinStreak() > 1) {
                winTv.setVisibility(View.VISIBLE);
                winTv.setText(pointInfo.getWinStreak() + "连胜");
            }

            // The tag line is fixed text, then the defeat rate in white, added through SpanUtils
            // with 16 as its size argument, then more fixed text.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("赚钱速度超过全国");
            SpanUtils.appendColored(this, ssb, pointInfo.getDefeatRate(), getResources().getColor(R.color.white), 16);
            ssb.append("的用户");
            tagTv.setText(ssb);
        }
    }

    /**
     * Both callbacks are made from finish, hint first and points second.
     */
    public interface Listener {
        void onWinStreakHint();

        void onPointsEarned(int point);
    }
}

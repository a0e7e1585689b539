/*
 * Reads the name and ID number from two fields, rejects the request unless both are non-empty
 * after trimming, and sends them as a map through CapitalApi.verifyRealName. The call runs on the
 * io scheduler, delivers on the main thread and is bound to this activity's lifecycle by
 * bindToLifecycle. A loading state covers the call and is cleared on both outcomes.
 */
package com.sydara.tech.modules.account.realname.authentication;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.route.RoutePaths;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Real-name verification: the user's real name and ID card number go to account/realName/verify;
 * the screen closes once the server accepts them.
 */
@Route(path = RoutePaths.ACCOUNT_REALNAME_AUTHENTICATION)
public class RealNameAuthenticationActivity extends BaseActivity {

    /**
     * Assigned by RealNameAuthenticationActivity_MembersInjector, which is why the field is
     * package-visible rather than private.
     */
    @Inject
    CapitalApi capitalApi;

    private EditText realNameEt;
    private EditText idCardEt;

    public static void launch() {
        ARouter.getInstance().build(RoutePaths.ACCOUNT_REALNAME_AUTHENTICATION).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.user_info_real_name);
    }

    @Override
    protected void initView() {
        realNameEt = findViewById(R.id.real_name_et);
        idCardEt = findViewById(R.id.id_card_et);
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
    }

    /**
     * Validates, then posts; nothing is sent unless both fields pass.
     */
    private void submit() {
        String realName = realNameEt.getText().toString().trim();
        String idCard = idCardEt.getText().toString().trim();
        // Whitespace-only input is empty after trim, so it is rejected too.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
            ToastUtils.show(R.string.real_name_empty);
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("realName", realName);
        request.put("idCard", idCard);
        // Both callback paths below call hideLoading, so this state never outlives the request.
        showLoading(R.string.waiting, false);
        // compose(bindToLifecycle()) ends the subscription with the activity, so the callbacks do
        // not run on a destroyed screen.
        capitalApi.verifyRealName(request)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        ToastUtils.show(R.string.real_name_success);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Failure leaves the screen open with the typed values, so the user can
                        // correct them and submit again.
                        hideLoading();
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}

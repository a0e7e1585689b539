/*
 * Loads the real-name record in initData, showing the payee name and filling the Alipay field with
 * the saved account. It saves the edited account when the save button is tapped. The load and the
 * save are independent calls: saving does not wait for or depend on the load, and the name itself
 * is never sent back.
 */
package com.sydara.tech.feature.account.payee;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.landavo.base.app.BaseFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.beans.RealNameInfo;

import javax.inject.Inject;

/**
 * The payee of withdrawals to Alipay: the real name (account/realName/info) and the Alipay account
 * the user saves for it (account/realName/update).
 */
public class PayeeDataFragment extends BaseFragment {

    @Inject
    CapitalApi capitalApi;

    private TextView payeeNameTv;
    private EditText alipayEt;

    @Override
    protected int getLayoutResId() {
        return R.layout.bank_fragment_payee;
    }

    @Override
    protected void initView() {
        payeeNameTv = rootView.findViewById(R.id.payee_name_tv);
        alipayEt = rootView.findViewById(R.id.alipay_account_et);
        rootView.findViewById(R.id.payee_save_btn).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        capitalApi.getRealNameInfo()
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<RealNameInfo>() {
                    @Override
                    public void onSuccess(RealNameInfo info) {
                        // With no real name only the hint is shown and the Alipay field stays as
                        // it was; the save button still works.
                        if (info == null || info.getRealName() == null) {
                            payeeNameTv.setText(R.string.bank_real_name_required);
                            return;
                        }
                        payeeNameTv.setText(getString(R.string.bank_payee_name, info.getRealName()));
                        // Puts the saved account in the field so the user edits it rather than
                        // retyping it. A null account leaves the field empty.
                        alipayEt.setText(info.getAlipayAccount());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    private void save() {
        String account = alipayEt.getText().toString().trim();
        // Spaces are trimmed before the check, so an all-space entry counts as empty and is not
        // sent.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.bank_alipay_empty);
            return;
        }
        capitalApi.updateAlipayAccount(account)
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Success only toasts; the field keeps the saved text and the record is
                        // not reloaded.
                        ToastUtils.show(R.string.bank_alipay_saved);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}

/*
 * Shows the user's real-name record and bound card as one formatted text built from a single
 * CapitalApi call. A failed call toasts the server's message and leaves the previous text in
 * place.
 */
package com.sydara.tech.feature.account.bank.binding;

import android.widget.TextView;

import com.landavo.base.app.BaseFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.beans.RealNameInfo;

import javax.inject.Inject;

/**
 * The user's real-name record with the bank card bound to it (account/realName/info), asked for
 * again each time the page comes into sight.
 */
public class BankInfoFragment extends BaseFragment {

    @Inject
    CapitalApi capitalApi;

    private TextView infoTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.bank_fragment_info;
    }

    @Override
    protected void initView() {
        infoTv = rootView.findViewById(R.id.bank_info_tv);
    }

    @Override
    protected void onVisible() {
        capitalApi.getRealNameInfo()
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<RealNameInfo>() {
                    @Override
                    public void onSuccess(RealNameInfo info) {
                        // Without a real name the page shows only the hint to complete it; the ID
                        // and card values are not shown even if present.
                        if (info == null || info.getRealName() == null) {
                            infoTv.setText(R.string.bank_real_name_required);
                            return;
                        }
                        // Format arguments in order are name, ID number, bank name and card
                        // number. Only the two bank values fall back to the none text, so a named
                        // user with no card shows none for both.
                        infoTv.setText(getString(R.string.bank_info_text, info.getRealName(), info.getIdCard(),
                                orNone(info.getBankName()), orNone(info.getBankCardNum())));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * Only null is replaced; an empty string is shown as empty.
     */
    private String orNone(String value) {
        return value == null ? getString(R.string.bank_info_none) : value;
    }
}

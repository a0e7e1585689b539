/*
 * Changes the user's bound bank card in two server calls joined by an activity result. Tapping the
 * bind button sends the typed card number for checking. On success the bank name is shown, the
 * number is kept in verifiedCard, and the code screen is opened for a result. When that screen
 * returns a code, changeCard sends the kept number together with the code. The change call
 * therefore needs a successful check first, since only that check sets the number it submits.
 */
package com.sydara.tech.feature.account.bank.binding;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.landavo.base.app.BaseFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.beans.BankCardVerifyInfo;
import com.sydara.tech.modules.account.security.verificationCode.VerificationCodeActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Binds another bank card to the user's real name: the card number is checked first
 * (account/realName/bankCard/verify names its bank), then the SMS code of VerificationCodeActivity
 * goes with it to account/realName/change/card.
 */
public class AccountBindingFragment extends BaseFragment {

    /**
     * Marks the code screen's result so onActivityResult can tell it apart from other results
     * delivered to this fragment.
     */
    private static final int REQUEST_CHECK_CODE = 1;

    @Inject
    CapitalApi capitalApi;

    private EditText cardEt;
    private TextView bankNameTv;

    /** The card number the bank was named for, waiting for its code. */
    private String verifiedCard;

    @Override
    protected int getLayoutResId() {
        return R.layout.bank_fragment_binding;
    }

    @Override
    protected void initView() {
        cardEt = rootView.findViewById(R.id.bank_card_et);
        bankNameTv = rootView.findViewById(R.id.bank_name_tv);
        rootView.findViewById(R.id.bank_bind_btn).setOnClickListener(v -> verifyCard());
    }

    private void verifyCard() {
        String card = cardEt.getText().toString().trim();
        // Only an empty number is stopped here, with a toast. Any other input goes to the server,
        // and its failure message is toasted.
        if (TextUtils.isEmpty(card)) {
            ToastUtils.show(R.string.bank_card_empty);
            return;
        }
        capitalApi.verifyBankCard(card)
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<BankCardVerifyInfo>() {
                    @Override
                    public void onSuccess(BankCardVerifyInfo info) {
                        bankNameTv.setText(info.getBankName());
                        // Keeps the number as it was sent, so edits made to the field while the
                        // code screen is open do not change what changeCard submits.
                        verifiedCard = card;
                        VerificationCodeActivity.startForResult(AccountBindingFragment.this, REQUEST_CHECK_CODE);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one returning no intent, sends nothing. verifiedCard stays set
        // until the next successful check overwrites it.
        if (requestCode == REQUEST_CHECK_CODE && resultCode == Activity.RESULT_OK && data != null) {
            changeCard(data.getStringExtra(VerificationCodeActivity.EXTRA_CODE));
        }
    }

    private void changeCard(String checkCode) {
        Map<String, Object> request = new HashMap<>();
        request.put("bankCardNum", verifiedCard);
        request.put("checkCode", checkCode);
        capitalApi.changeBankCard(request)
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(R.string.bank_card_changed);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}

/*
 * Dialog fragment showing a fixed explanatory paragraph with three phrases highlighted in colour;
 * its OK button dismisses it.
 */
package com.sydara.tech.modules.trade.dialog;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.landavo.base.app.BaseDialogFragment;
import com.landavo.base.common.span.SpanUtils;

public class VipSkuExplainDialog extends BaseDialogFragment {
    @BindView(R.id.content_tv)
    TextView contentTv;

    /**
     * Shows a new instance each time, tagged with the class name.
     */
    public static void show3(FragmentManager fragmentManager) {
        VipSkuExplainDialog fragment = new VipSkuExplainDialog();
        fragment.show(fragmentManager, VipSkuExplainDialog.class.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_sku_explain;
    }

    @Override
    protected void bindViewData() {

    }

    @Override
    protected void initListeners() {
        // Builds the text in initListeners, not in bindViewData: the first phrase uses
        // color_5677FC and the two later ones use color_main, with plain text in between.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpanUtils.appendColored(getContext(), builder, "尊享", R.color.color_5677FC);
        builder.append("是商城推出的一种价格类型,是指在相同价格的情况下,");
        SpanUtils.appendColored(getContext(), builder, "单点收益更高", R.color.color_main);
        builder.append("。如果您喜欢激进点或者认为短线方向跟您预测的方向相一致,购买尊享规格可使");
        SpanUtils.appendColored(getContext(), builder, "收益最大化", R.color.color_main);
        builder.append("。");
        contentTv.setText(builder);
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked() {
        dismiss();
    }
}

/*
 * Renders one data event row with its category title, previous, predicted and actual values, the
 * last line of its character content, and a labeled publication time. bindEvent stores the event
 * so that a tap anywhere on the row can open the detail screen for its category.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.modules.information.data.detail.DataDetailActivity;

public class ImportantEventHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time_of_publication)
    TextView tvTimeOfPublication;
    @BindView(R.id.tv_important_title)
    TextView tvImportantTitle;
    @BindView(R.id.previous_value_tv)
    TextView tvPreviousValue;
    @BindView(R.id.predictive_value_tv)
    TextView tvPredictiveValue;
    @BindView(R.id.actual_value_tv)
    TextView tvActualValue;
    @BindView(R.id.tv_explanation_formula)
    TextView tvExplanationFormula;
    /**
     * Set by bindEvent and read on click, so bindEvent must run before the row can be tapped.
     */
    private DataDetailInfo eventInfo;

    public ImportantEventHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindEvent(DataDetailInfo eventInfo) {
        this.eventInfo = eventInfo;
        tvImportantTitle.setText(eventInfo.getCategoryName());
        tvPreviousValue.setText(itemView.getResources().getString(R.string.previous_value, eventInfo.getPreviousValue().getValueDisplay()));
        // Only the predicted value gets a fallback text when its display is null. Previous and
        // actual values are passed to the format as they are.
        tvPredictiveValue.setText(itemView.getResources().getString(R.string.predictive_value, eventInfo.getPredictiveValue().getValueDisplay() != null ? eventInfo.getPredictiveValue().getValueDisplay() : "待公布"));
        tvActualValue.setText(itemView.getResources().getString(R.string.actual_value, eventInfo.getActualValue().getValueDisplay()));
        // A null or empty list hides the line. Otherwise the last entry is shown: with 3 entries,
        // index 2.
        if (eventInfo.getCharacterContent() != null && !eventInfo.getCharacterContent().isEmpty()) {
            tvExplanationFormula.setVisibility(View.VISIBLE);
            tvExplanationFormula.setText(eventInfo.getCharacterContent().get(eventInfo.getCharacterContent().size() - 1).getLineDetail());
        } else {
            tvExplanationFormula.setVisibility(View.GONE);
        }

        // A time of 0 means there is none, and the label is hidden.
        if (eventInfo.getPublicationTime() != 0) {
            tvTimeOfPublication.setVisibility(View.VISIBLE);
            // The comparison uses the device clock at bind time. A future time is labeled as the
            // next period, and a time that is now or past is labeled as the publication time. A
            // row bound before the time passes keeps the future label until it is bound again.
            if (eventInfo.getPublicationTime() > System.currentTimeMillis()) {
                tvTimeOfPublication.setText("下一期：" + DateFormat.format("yyyy/MM/dd HH:mm", eventInfo.getPublicationTime()));
            } else {
                tvTimeOfPublication.setText("公布时间：" + DateFormat.format("yyyy/MM/dd HH:mm", eventInfo.getPublicationTime()));
            }
        } else {
            tvTimeOfPublication.setVisibility(View.GONE);
        }
    }

    /**
     * With no ids given, the click is bound to the row's root view, as the binding class does with
     * source.
     */
    @OnClick
    public void onViewClicked(View view) {
        DataDetailActivity.start(eventInfo.getCategory());
    }
}

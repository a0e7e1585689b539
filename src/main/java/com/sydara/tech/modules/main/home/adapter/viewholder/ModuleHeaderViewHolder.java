/*
 * Renders a section header whose title comes from a ModuleHeaderInfo. A tap on the more button or
 * anywhere on the row opens that section's full screen or switches the main tab, and some sections
 * also report an analytics event.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.enums.ModuleHeaderInfo;
import com.sydara.tech.modules.analysis.AnalysisListActivity;
import com.sydara.tech.modules.information.InformationActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.square.GainSquareActivity;

public class ModuleHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.more_btn)
    TextView moreBtn;

    /**
     * Set by bindModule. A click before any bind switches on null, which throws
     * NullPointerException.
     */
    private ModuleHeaderInfo moduleType;

    public ModuleHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindModule(ModuleHeaderInfo moduleType) {
        this.moduleType = moduleType;
        titleTv.setText(moduleType.getTitle());
    }

    /**
     * Both ids call the same method, so the more button and the rest of the row behave the same.
     */
    @OnClick({R.id.more_btn, R.id.root_view})
    public void onViewClicked() {
        // GAIN_SQUARE and HOT_METAL navigate without reporting an event. Any other constant
        // reaches default and does nothing.
        switch (moduleType) {
            case NEWS:
                InformationActivity.start();
                UmengEventReporter.reportEvent(itemView.getContext(), "index_news_more_click");
                break;
            case ANALYSIS:
                AnalysisListActivity.start();
                UmengEventReporter.reportEvent(itemView.getContext(), "index_analysis_more_click");
                break;
            case HOT_TOPIC:
                MainActivity.startTab("tab_social");
                UmengEventReporter.reportEvent(itemView.getContext(), "index_social_topic_more_click");
                break;
            case GAIN_SQUARE:
                GainSquareActivity.launch();
                break;
            case HOT_METAL:
                MainActivity.startTab("tab_quotation");
                break;
            case FOLLOW_ORDER:
                MainActivity.startTab("tab_follow_order");
                UmengEventReporter.reportEvent(itemView.getContext(), "index_follow_order_more_click");
                break;
            default:
                break;
        }
    }
}

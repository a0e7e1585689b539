/*
 * Gives the paging base fragment the flash-news request and the text of each row. The base passes
 * the paging parameters into request. Each row shows the publication time as month/day
 * hour:minute, then the item's content, through the finance_flash_row string.
 */
package com.sydara.tech.modules.information.flash;

import android.text.format.DateFormat;

import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.information.flash.beans.FlashInfo;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/** The paged flash news (app/news/detailList), newest first, each with its time. */
public class FlashFragment extends SymbolPageFragment<FlashInfo> {

    @Override
    protected Observable<Result<PageResult<FlashInfo>>> request(Map<String, String> params) {
        // The parameter map from the base class is passed to the API unchanged.
        return App.getAppComponent().getApiService().getFlashList(params);
    }

    @Override
    protected CharSequence rowText(FlashInfo item) {
        return getString(R.string.finance_flash_row,
                DateFormat.format("MM/dd HH:mm", item.getPublicationTime()), item.getContent());
    }
}

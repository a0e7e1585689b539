/*
 * Gives the paging base class the changeLog request and turns each record into one formatted row
 * of text.
 */
package com.sydara.tech.modules.account.capital.record;

import com.sydara.tech.R;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.modules.account.capital.record.beans.RecordInfo;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.utils.MoneyFormatter;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

/** The user's capital changes (capital/changeLog), paged: what, the signed amount, when and the balance after. */
public class CapitalRecordFragment extends SymbolPageFragment<RecordInfo> {

    @Inject
    CapitalApi capitalApi;

    @Override
    protected Observable<Result<PageResult<RecordInfo>>> request(Map<String, String> params) {
        // The params map is handed to getChangeLog as it is.
        return capitalApi.getChangeLog(params);
    }

    @Override
    protected CharSequence rowText(RecordInfo item) {
        String amount = MoneyFormatter.format(item.getAmount());
        // Only amounts above zero get a plus sign, so 12.5 shows as "+" followed by the formatted
        // 12.5. Zero and null get no plus.
        if (item.getAmount() != null && item.getAmount().signum() > 0) {
            amount = "+" + amount;
        }
        return getString(R.string.capital_record_row, item.getTitle(), amount, item.getCreateTime(),
                MoneyFormatter.format(item.getBalance()));
    }
}

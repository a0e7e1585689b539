/*
 * Lists recorded live broadcasts page by page. request passes the paging parameters to the records
 * call, and rowText gives each record's title. createAdapter builds text rows from rowText, and a
 * tap starts the video player on the record's video URL.
 */
package com.sydara.tech.modules.live.record;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.live.beans.LiveRecordInfo;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.modules.video.VideoPlayerActivity;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/** The recorded live broadcasts (/liveRecord/list), by title; a tap plays one. */
public class LiveRecordFragment extends SymbolPageFragment<LiveRecordInfo> {

    @Override
    protected Observable<Result<PageResult<LiveRecordInfo>>> request(Map<String, String> params) {
        return App.getAppComponent().getApiService().getLiveRecords(params);
    }

    @Override
    protected CharSequence rowText(LiveRecordInfo item) {
        return item.getTitle();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<LiveRecordInfo> data) {
        // Row text comes from rowText, so the title shown is defined in one place.
        return new TextRowAdapter<>(data, this::rowText).setOnRowClick(record -> VideoPlayerActivity.start(record.getVideoUrl()));
    }
}

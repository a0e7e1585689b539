/*
 * Shows one kind's short videos by title. newInstance stores the kind's id, request() adds it to
 * the paging parameters the base class supplies, and a tapped row opens VideoPlayerActivity on
 * that video's address.
 */
package com.sydara.tech.modules.video.shortvideo.list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.video.VideoPlayerActivity;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.modules.video.shortvideo.beans.ShortVideoInfo;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/** The short videos of one kind (/video/list/content with its typeId), by title; a tap plays one. */
public class ShortVideoListFragment extends SymbolPageFragment<ShortVideoInfo> {

    /**
     * Serves both as the argument key and as the name of the request parameter.
     */
    private static final String ARG_TYPE_ID = "typeId";

    public static ShortVideoListFragment newInstance(String typeId) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<Result<PageResult<ShortVideoInfo>>> request(Map<String, String> params) {
        // requireArguments throws if the fragment was made without arguments, so instances should
        // come from newInstance.
        params.put(ARG_TYPE_ID, requireArguments().getString(ARG_TYPE_ID));
        return App.getAppComponent().getApiService().getShortVideos(params);
    }

    @Override
    protected CharSequence rowText(ShortVideoInfo item) {
        return item.getTitle();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<ShortVideoInfo> data) {
        // Rows show the same text as rowText, and a tap opens VideoPlayerActivity with that
        // video's URL.
        return new TextRowAdapter<>(data, this::rowText).setOnRowClick(video -> VideoPlayerActivity.start(video.getVideoUrl()));
    }
}

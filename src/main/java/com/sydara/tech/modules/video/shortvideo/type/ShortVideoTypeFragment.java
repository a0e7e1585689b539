/*
 * Lists the short-video kinds on one page. A tapped kind replaces this fragment in its own
 * container with that kind's video list and adds the change to the back stack.
 */
package com.sydara.tech.modules.video.shortvideo.type;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.base.WholeListFragment;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.modules.video.shortvideo.beans.ShortVideoType;
import com.sydara.tech.modules.video.shortvideo.list.ShortVideoListFragment;

import java.util.List;

import io.reactivex.Observable;

/** The kinds of short video (/video/list/type) on one page; a tap shows that kind's videos in its place. */
public class ShortVideoTypeFragment extends WholeListFragment<ShortVideoType> {

    @Override
    protected Observable<Result<List<ShortVideoType>>> request() {
        return App.getAppComponent().getApiService().getShortVideoTypes();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<ShortVideoType> data) {
        // getId() is this fragment's container id, so the video list takes its place. The back
        // stack entry lets Back return to the kinds.
        return new TextRowAdapter<>(data, ShortVideoType::getName).setOnRowClick(type ->
                requireFragmentManager().beginTransaction()
                        .replace(getId(), ShortVideoListFragment.newInstance(type.getId()))
                        .addToBackStack(null)
                        .commit());
    }
}

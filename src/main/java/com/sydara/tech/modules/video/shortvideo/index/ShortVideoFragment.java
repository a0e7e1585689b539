/*
 * Builds the short-video screen as tabs. The base class runs request() for the video kinds, labels
 * each tab with title(), and fills it with the page from createFragment().
 */
package com.sydara.tech.modules.video.shortvideo.index;

import androidx.fragment.app.Fragment;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.ListTabsFragment;
import com.sydara.tech.modules.video.shortvideo.beans.ShortVideoType;
import com.sydara.tech.modules.video.shortvideo.list.ShortVideoListFragment;
import com.sydara.tech.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;

/** The short videos: a tab for each kind (/video/list/type), each that kind's videos. */
public class ShortVideoFragment extends ListTabsFragment<ShortVideoType> {

    /**
     * The same request that ShortVideoTypeFragment makes for its list of kinds.
     */
    @Override
    protected Observable<Result<List<ShortVideoType>>> request() {
        return App.getAppComponent().getApiService().getShortVideoTypes();
    }

    @Override
    protected String title(ShortVideoType type) {
        return type.getName();
    }

    @Override
    protected Fragment createFragment(ShortVideoType type) {
        // Each tab's list asks only for its own kind, identified by the kind's id.
        return ShortVideoListFragment.newInstance(type.getId());
    }
}

/*
 * Shows one paged, refreshable list of forum users, either followed users or fans, chosen by an
 * int argument read in onCreate. loadData builds pageSize and pageNum parameters and asks the
 * injected FollowUsersPresenter for that page. The results come back through the base class's
 * list-view callbacks. Row taps open the user's home page. Follow-button taps call follow or
 * unfollow on the injected FollowPresenter, depending on the row's current flag. A successful
 * change is reported through showFollowSuccess, which rewrites the flag on matching rows and
 * redraws the list.
 */
package com.landavo.social.modules.user.follow.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseRefreshListFragment;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.beans.BaseForumUser;
import com.landavo.social.beans.ForumUser;
import com.landavo.social.follow.FollowPresenter;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FollowUsersFragment extends BaseRefreshListFragment<ForumUser>
        implements FollowContract.View, ItemClickListener,
        FollowUsersAdapter.OnFollowClickListener,
        com.landavo.social.follow.FollowContract.FollowView {

    /**
     * This holds TYPE_FOLLOW or TYPE_FANS when the fragment is created by the factories. It stays
     * 0 if no arguments were set, and the presenter then loads the following list, because only
     * TYPE_FANS selects fans.
     */
    private int followType;

    @Inject
    FollowUsersPresenter presenter;
    @Inject
    FollowPresenter followApi;

    /**
     * Bundle key under which the factories store the list type.
     */
    private static final String KEY_FOLLOW_TYPE = "key_follow_type";

    public FollowUsersFragment() {
    }

    public static FollowUsersFragment newFollowInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOLLOW_TYPE, FollowContract.TYPE_FOLLOW);

        FollowUsersFragment f = new FollowUsersFragment();
        f.setArguments(bundle);
        return f;
    }

    public static FollowUsersFragment newFansInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOLLOW_TYPE, FollowContract.TYPE_FANS);

        FollowUsersFragment f = new FollowUsersFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so that followType is set before any base-class
        // creation steps run.
        if (getArguments() != null) {
            followType = getArguments().getInt(KEY_FOLLOW_TYPE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<ForumUser> list) {
        FollowUsersAdapter adapter = new FollowUsersAdapter(getContext(), list);
        // This fragment receives both whole-row taps through onItemClick and follow-button taps
        // through onFollowClick.
        adapter.setClickListener(this);
        adapter.setOnFollowClickListener(this);
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_base_refresh_load_recycler_with_loading;
    }

    @Override
    protected void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        // Both values are sent as strings. For example, a page size of 20 and page 3 give
        // {pageSize=20, pageNum=3}, with the page number taken as the base class passes it.
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNum", String.valueOf(page));

        presenter.loadList(followType, params);
    }

    @Override
    public void onItemClick(View v, int position) {
        ForumUser user = dataList.get(position);
        ForumUserHomeActivity.startForumUserHome(user.getUserId());
    }

    @Override
    public void onFollowClick(ForumUser user) {
        // The request direction comes from the row's current flag, so a followed user is
        // unfollowed and vice versa. The flag itself changes only when showFollowSuccess arrives.
        if (user.isFollowed()) {
            followApi.unfollow(user.getUserId());
        } else {
            followApi.follow(user.getUserId());
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView content) {
        super.initRecyclerView(content);
        // The background colour is set on the RecyclerView, and a divider decoration is added
        // after the base setup.
        content.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.content_bg_color));
        content.addItemDecoration(new DividerDecorationBuilder(getContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_height)
                .build());
    }

    @Override
    public void showFollowSuccess(String userId, boolean followed) {
        updateFollowState(userId, followed);
    }

    @Override
    public void showFollowError(String userId, boolean followed) {
    }

    /**
     * Updates the follow flag of every listed entry of the given user.
     */
    private void updateFollowState(String userId, boolean followed) {
        // Rows with a null id never match. For example, with rows for ids A, B and A, a success
        // for A with followed true sets both A rows to followed and leaves B unchanged.
        for (BaseForumUser user : dataList) {
            if (user.getUserId() != null && user.getUserId().equals(userId))
                user.setFollowed(followed);
        }
        // A full refresh rebinds every row, so the button text and selected state are redrawn from
        // the updated flags.
        adapter.notifyDataSetChanged();
    }
}

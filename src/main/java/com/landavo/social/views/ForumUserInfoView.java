/*
 * Shows a user's round avatar, nickname and a friendly timestamp, and opens that user's home page
 * when the avatar or nickname is tapped. setUser loads the avatar and stores the user that the tap
 * handler reads. setTime is a separate call, so a caller sets both.
 */
package com.landavo.social.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.beans.IUser;
import com.landavo.base.date.DateUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;

public class ForumUserInfoView extends ConstraintLayout {
    @BindView(R2.id.avatar_iv) ImageView avatarIv;
    @BindView(R2.id.nickname_tv) TextView nicknameTv;
    @BindView(R2.id.time_tv) TextView timeTv;

    /**
     * Null until setUser is called. A tap before then, or a tap when the user id is empty, does
     * nothing.
     */
    private IUser user;

    public ForumUserInfoView(Context context) {
        this(context, null);
    }

    public ForumUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_forum_user_info, this);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.avatar_iv, R2.id.nickname_tv})
    public void onViewClicked(View view) {
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            return;
        }

        ForumUserHomeActivity.startForumUserHome(user.getUserId());
    }

    public void setTime(long time) {
        // The time is handed to DateUtils.getFriendlyTime unchanged, so it must be in whatever
        // unit that helper expects.
        timeTv.setText(DateUtils.getFriendlyTime(time));
    }

    public void setUser(IUser user) {
        this.user = user;

        // circleCrop makes the avatar round, and the circle placeholder shows until the image
        // loads.
        GlideCacheHelper.with(ForumUserInfoView.this)
                .load(user.getUserAvatar())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(avatarIv);

        nicknameTv.setText(user.getNickname());
    }

}

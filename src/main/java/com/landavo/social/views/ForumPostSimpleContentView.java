/*
 * A compact post body with a title, text and an optional rounded picture; a tap anywhere on it
 * opens the post's detail screen. initView installs the click listener once. bindPostInfo stores
 * the post that the listener reads at tap time, so taps before the first bind do nothing. The fill
 * logic matches ForumPostContentView, but this view has no picture viewer and no way to lift line
 * limits.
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.modules.post.detail.PostDetailActivity;

public class ForumPostSimpleContentView extends ConstraintLayout {
    @BindView(R2.id.title_tv) TextView titleTv;
    @BindView(R2.id.content_tv) TextView contentTv;
    @BindView(R2.id.picture_iv) ImageView pictureIv;

    /**
     * Read when a tap happens, so binding a new post changes which post opens.
     */
    private PostInfo postInfo;

    public ForumPostSimpleContentView(Context context) {
        this(context, null);
    }

    public ForumPostSimpleContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumPostSimpleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the simple layout resource, not the one used by the full content view.
        inflate(getContext(), R.layout.view_forum_post_content_simple, this);
        ButterKnife.bind(this);

        // The listener sits on this container, not on a child, so taps on the text or picture
        // reach it unless a child handles the click itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ForumPostSimpleContentView.this.postInfo != null) {
                    // The detail screen is launched with the article id alone.
                    PostDetailActivity.launch(ForumPostSimpleContentView.this.postInfo.getArticleId());
                }
            }
        });
    }

    /**
     * Expects a non-null post; an empty title hides the title row.
     */
    public void bindPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;

        titleTv.setText(postInfo.getTitle());
        titleTv.setVisibility(TextUtils.isEmpty(postInfo.getTitle()) ? GONE : VISIBLE);

        contentTv.setText(postInfo.getContext());

        // CenterCrop runs before RoundedCorners, so the rounding follows the cropped bounds. With
        // no image, the picture view is hidden so it takes up no space.
        if (!TextUtils.isEmpty(postInfo.getImage())) {
            pictureIv.setVisibility(VISIBLE);
            GlideCacheHelper.with(ForumPostSimpleContentView.this)
                    .load(postInfo.getImage())
                    .placeholder(R.drawable.corner_placeholder)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(pictureIv);
        } else {
            pictureIv.setVisibility(GONE);
        }
    }
}

/*
 * Shows one forum post's title, body text and optional picture, and opens a full-screen picture
 * viewer when the picture is tapped. The constructor chain inflates the layout and binds the child
 * views so that bindPostInfo can fill them. bindPostInfo also stores the post, and the picture
 * click handler later reads it to decide whether there is anything to open. expandContent removes
 * any line cap on the title and body.
 */
package com.landavo.social.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.modules.common.image.PictureViewerActivity;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.beans.PostInfo;

import java.util.ArrayList;

public class ForumPostContentView extends ConstraintLayout {
    @BindView(R2.id.title_tv) TextView titleTv;
    @BindView(R2.id.content_tv) TextView contentTv;
    @BindView(R2.id.picture_iv) ImageView pictureIv;

    /**
     * Post last passed to bindPostInfo; it stays null until the first bind.
     */
    private PostInfo postInfo;

    public ForumPostContentView(Context context) {
        this(context, null);
    }

    public ForumPostContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumPostContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come before binding, because bind looks up the children that this call
        // adds.
        inflate(getContext(), R.layout.view_forum_post_content, this);
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.picture_iv)
    public void onViewClicked() {
        // A tap that comes before any bind, or on a post whose image is null or empty, opens
        // nothing.
        if (postInfo == null || TextUtils.isEmpty(postInfo.getImage())) {
            return;
        }

        // The viewer takes a list and a start index, so a one-item list with index 0 shows just
        // this post's image.
        ArrayList<String> picturePaths = new ArrayList<>();
        picturePaths.add(postInfo.getImage());
        PictureViewerActivity.start(getContext(), picturePaths, 0);
    }

    /**
     * Expects a non-null post. An empty title hides its row instead of leaving blank space, and
     * the body text is set without changing its visibility.
     */
    public void bindPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;

        titleTv.setText(postInfo.getTitle());
        titleTv.setVisibility(TextUtils.isEmpty(postInfo.getTitle()) ? GONE : VISIBLE);

        contentTv.setText(postInfo.getContext());

        // The image is cropped to fill the view and then rounded, in that order, so the corners
        // cut the cropped bounds. With no image path the view is hidden, which also undoes the
        // VISIBLE set by an earlier bind.
        if (!TextUtils.isEmpty(postInfo.getImage())) {
            pictureIv.setVisibility(VISIBLE);
            GlideCacheHelper.with(ForumPostContentView.this)
                    .load(postInfo.getImage())
                    .placeholder(R.drawable.corner_placeholder)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(pictureIv);
        } else {
            pictureIv.setVisibility(GONE);
        }
    }

    public void expandContent() {
        // Integer.MAX_VALUE lifts the line cap, and nothing in this class restores a limit
        // afterwards.
        titleTv.setMaxLines(Integer.MAX_VALUE);
        contentTv.setMaxLines(Integer.MAX_VALUE);
    }
}

/*
 * Shows a bar post whose attachment is a short video. The host reports view type 4 and builds the
 * cell view. The view puts a square frame holding a cover image and a centred preview icon into
 * the inherited mAttachments container. setData then loads the video thumbnail into the cover and
 * makes a tap launch the player, or clears both when the URLs are empty.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.video.player.PlayerLauncher;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;

/**
 * Host that binds a post to the video cell view; the fixed value from getItemViewType marks cells
 * of this kind apart from other post cells.
 */
public class BTBarPostVideoItemHost extends BTBarPostInfoBaseItemHost {

    public BTBarPostVideoItemHost(BTBarPostInfo postInfo) {
        super(postInfo);
    }

    @Override
    public BTBarPostInfoBaseItemView createUI(Context context) {
        return new BTBarPostInfoVideoItemView(context);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    static class BTBarPostInfoVideoItemView extends BTBarPostInfoBaseItemView {
        private ImageView mVideoCover;

        public BTBarPostInfoVideoItemView(Context context) {
            super(context);
        }

        public BTBarPostInfoVideoItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void initView(Context context) {
            super.initView(context);

            // Square container, DensityUtil.attachmentSize on each side; a FrameLayout stacks its
            // children, so the icon can sit over the cover.
            FrameLayout attachmentContainer = new FrameLayout(context);
            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(DensityUtil.attachmentSize,
                    DensityUtil.attachmentSize);
            attachmentContainer.setLayoutParams(containerLayoutParams);

            mVideoCover = new ImageView(getContext());
            mVideoCover.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView videoIcon = new ImageView(context);
            videoIcon.setImageResource(R.drawable.video_cover_ic_preview);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            videoIcon.setLayoutParams(layoutParams);

            // Children are added cover first and icon second, so the icon is drawn on top of the
            // cover.
            attachmentContainer.addView(mVideoCover);
            attachmentContainer.addView(videoIcon);
            mAttachments.addView(attachmentContainer,containerLayoutParams);
        }

        @Override
        public void setData(BTBarPostInfo postInfo){
            super.setData(postInfo);
            // The attachment is dereferenced without a check, so posts bound to this view must
            // carry a short video attachment.
            final AttachmentShortVideo attachmentShortVideo = postInfo.getAttachmentShortVideo();
            // With an empty thumbUrl nothing is loaded, and the cover is cleared.
            if(! TextUtils.isEmpty(attachmentShortVideo.thumbUrl)){
                // The thumbnail is resized to a DensityUtil.thumbnailSize square and
                // centre-cropped to fill it; noFade skips the fade-in when a cell is rebound.
                AppContext.getPicasso().load(attachmentShortVideo.thumbUrl)
                        .resize(DensityUtil.thumbnailSize, DensityUtil.thumbnailSize)
                        .centerCrop()
                        .noFade()
                        .into(mVideoCover);
            } else {
                // Cancelling first stops a load still pending from the post this view showed
                // before from landing on it later.
                AppContext.getPicasso().cancelRequest(mVideoCover);
                mVideoCover.setImageDrawable(null);
            }
            if(! TextUtils.isEmpty(attachmentShortVideo.videoUrl)){
                // The listener captures this bind's attachment, so each setData call replaces the
                // previous post's target.
                mVideoCover.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerLauncher.launchFromLocation(getContext(),
                                attachmentShortVideo.videoId,
                                mBTBarPostInfo.getLocationAddress(), true);
                    }
                });
            } else {
                // setOnClickListener(null) does not reset clickability on Android, so
                // setClickable(false) is also needed to stop a recycled cover reacting to taps.
                mVideoCover.setOnClickListener(null);
                mVideoCover.setClickable(false);
            }
        }
    }
}

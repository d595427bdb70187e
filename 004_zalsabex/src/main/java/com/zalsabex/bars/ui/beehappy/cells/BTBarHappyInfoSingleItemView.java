/*
 * Renders a post with one picture, or, when it has no picture list, a link thumbnail, at full
 * screen width. getAttachmentView stacks the picture, a mask and a play button in a RelativeLayout
 * and keeps them in fields. setData later changes only their heights, picks the mask drawable and
 * resize type, and wires the clicks. A picture tap and a release on the play button post the same
 * HappyClickedEvent on the UI bus, while a tap on a link thumbnail opens the link in the browser.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.event.HappyClickedEvent;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.ui.widgets.BTBarThreadFullImageView;
import com.zalsabex.bars.util.ActivityLauncher;
import com.zalsabex.bars.util.BarConst.CommonConst;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.device.DeviceUtil;

import java.util.List;

class BTBarHappyInfoSingleItemView extends BTBarHappyInfoBaseItemView {
    /**
     * Height to width of 9:16, used as the default cell height and as the line between tall and
     * wide pictures.
     */
    private static final float IMAGE_HEIGHT_WIDTH_RATIO_NORMAL = 0.5625F;
    private BTBarThreadFullImageView mBTBarThreadFullImageView;
    private View mMaskView;
    private ImageView mPlayImage;

    /**
     * Used only when the post has no picture list; it does nothing when the attachment is null or
     * its url is empty.
     */
    private View.OnClickListener mUrlOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AttachmentRawUrl attachmentRawUrl = mBTBarHappyInfo.getAttachmentRawUrl();
            if (attachmentRawUrl != null) {
                String title = attachmentRawUrl.title;
                String url = attachmentRawUrl.url;
                if (!TextUtils.isEmpty(url)) {
                    ActivityLauncher.browser(v.getContext(), url, title);
                }
            }
        }
    };

    /**
     * Sends the post's id with index 0, the first and only picture, on the UI bus.
     */
    private View.OnClickListener mImageOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus2.post("happy_post_image_clicked", new HappyClickedEvent(mBTBarHappyInfo.getHappyId(), 0), BusType.UI_BUS);
        }
    };

    public BTBarHappyInfoSingleItemView(Context context) {
        super(context);
    }

    @Override
    protected View getAttachmentView(View container) {
        // All three children start at full screen width and 9:16 height; setData later changes
        // only their heights, so the width set here stays.
        RelativeLayout rl = new RelativeLayout(container.getContext());
        int imageWidth = ResourceHelper.getScreenWidth();
        int imageHeight = (int) (imageWidth * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
        mBTBarThreadFullImageView = new BTBarThreadFullImageView(container.getContext());
        mBTBarThreadFullImageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        mMaskView = new View(container.getContext());
        mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
        mMaskView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        mPlayImage = new ImageView(container.getContext());
        mPlayImage.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        mPlayImage.setImageResource(R.drawable.btn_beehappy_play);
        mPlayImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Returning true consumes every touch, so taps never reach the picture's click listener
        // under the button; the event is posted here on ACTION_UP instead, and the button dims to
        // half alpha while pressed.
        mPlayImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float alpha = -1f;
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        alpha = 0.5f;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        alpha = 1f;
                        break;
                    case MotionEvent.ACTION_UP:
                        alpha = 1f;
                        EventBus2.post("happy_post_image_clicked", new HappyClickedEvent(mBTBarHappyInfo.getHappyId(), 0), BusType.UI_BUS);
                        break;
                }
                // The alpha is set only on Honeycomb and later, where views have one. The event on
                // ACTION_UP is posted either way.
                if(DeviceUtil.hasHoneycomb() && alpha > 0f) {
                    v.setAlpha(alpha);
                }
                return true;
            }
        });
        rl.addView(mBTBarThreadFullImageView);
        rl.addView(mMaskView);
        rl.addView(mPlayImage);
        return rl;
    }

    @Override
    public void setData(BTBarHappyInfo data) {
        super.setData(data);
        int imageWidth = 0;
        int imageHeight = 0;
        int resizeType = 0;
        int newHeight = 0;

        List<ImageDetail> list = data.getImageDetailList();
        if (null != list && list.size() > 0) {
            ImageDetail imageDetail = list.get(0);
            imageWidth = imageDetail.getWidth();
            imageHeight = imageDetail.getHeight();
            // A width or height of zero or less falls back to the default 9:16 height with the
            // normal mask.
            if (imageWidth > 0 && imageHeight > 0) {
                // Height after scaling the picture to SCREEN_WIDTH: an 800x600 picture gets
                // 600*SCREEN_WIDTH/800, three quarters of the width.
                newHeight = imageHeight * CommonConst.SCREEN_WIDTH / imageWidth;
                if (newHeight <= CommonConst.HAPPY_IMAGE_SHOW_FULL_MAX_HEIGHT) {
                    float ratio = (float) imageHeight / imageWidth;
                    // A picture at least as tall as 9:16, such as 800x600 with ratio 0.75, keeps
                    // its scaled height and gets resize type 1 with the high mask; a wider one,
                    // such as 1000x400 with ratio 0.4, is set to the 9:16 height.
                    if (ratio >= IMAGE_HEIGHT_WIDTH_RATIO_NORMAL) {
                        resizeType = 1;
                        mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_high_mask);
                    } else {
                        newHeight = (int) (CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
                        mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
                    }
                }else {
                    newHeight = (int) (CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
                    mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
                }
            } else {
                newHeight = (int) (CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
                mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
            }

            mBTBarThreadFullImageView.getLayoutParams().height = newHeight;
            mMaskView.getLayoutParams().height = newHeight;
            mPlayImage.getLayoutParams().height = newHeight;
            mBTBarThreadFullImageView.setResizeImageType(resizeType);
            mBTBarThreadFullImageView.setImageId(list.get(0).getImageId());
            mBTBarThreadFullImageView.setOnClickListener(mImageOnClickListener);

            // gif ?
            if("gif".equals(imageDetail.getMetaInfo()))
                mPlayImage.setVisibility(View.VISIBLE);
            else
                mPlayImage.setVisibility(View.GONE);
        } else {
            // With no picture list, the cell shows the link's thumbnail at the default height, and
            // taps open the link instead of posting an image event.
            newHeight = (int) (CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
            mBTBarThreadFullImageView.getLayoutParams().height = newHeight;
            mMaskView.getLayoutParams().height = newHeight;
            mPlayImage.getLayoutParams().height = newHeight;
            mBTBarThreadFullImageView.setResizeImageType(0);
            AttachmentRawUrl attachmentRawUrl = data.getAttachmentRawUrl();
            String imageUrl = attachmentRawUrl == null ? "" : attachmentRawUrl.thumbUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                mBTBarThreadFullImageView.setImageUrl(imageUrl);
            } else {
                mBTBarThreadFullImageView.setImageId("");
            }

            mPlayImage.setVisibility(View.GONE);
            mBTBarThreadFullImageView.setOnClickListener(mUrlOnClickListener);
        }
    }
}

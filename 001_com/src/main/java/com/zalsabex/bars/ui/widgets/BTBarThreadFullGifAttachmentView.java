/*
 * Shows a GIF attachment as a tap-to-play card: a thumbnail under a mask and play icon, replaced
 * by the animated GIF once tapped. setData sizes the view from the first image and starts the
 * thumbnail load. Taps on the mask or play icon reach handleOnClick, which either starts the GIF
 * load or posts a HappyClickedEvent on the UI bus. mClickStatus is the state shared by these paths
 * and by the two inner views' load callbacks, and updateViewVisibility turns each state into the
 * set of visible children. setData writes getLayoutParams().height, so layout params must already
 * be set when it runs.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.event.HappyClickedEvent;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.ui.control.BBProgressView;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class BTBarThreadFullGifAttachmentView extends RelativeLayout
{
    /**
     * The four states run in order: 0 thumb loading, 1 thumb shown, 2 GIF loading, 3 GIF shown.
     * Both switch statements dispatch on these values.
     */
    private static final int CLICK_STATUS_GIF_LOADING = 2;
    private static final int CLICK_STATUS_GIF = 3;
    private BBProgressView mProgressView;
    private View mMaskView;
    private ImageView mPlayImage;
    private int mHappyId;

    ScheduledThreadPoolExecutor mGifExecutor= new ScheduledThreadPoolExecutor(2);


    private static final int CLICK_STATUS_LOADING_THUMB = 0;
    private static final int CLICK_STATUS_THUMB = 1;
    /**
     * setData, handleOnClick and the thumbnail's and the GIF view's completion callbacks change this
     * value. Each change is followed by updateViewVisibility so the children match it.
     */
    int mClickStatus = CLICK_STATUS_LOADING_THUMB; // 0 loading thumb   1 complete thumb   2 loading gif   3 complete gif
    BTBarGifThumbView mBTBarThreadThumbView;
    ThreadFullGifNetworkImageView mGifNetworkImageView;
    /**
     * Id of the first image of the current data, or null when there is none; the thumbnail loads
     * it, and after a tap the GIF view loads it too.
     */
    String mImageId = null;
    private static final float IMAGE_HEIGHT_WIDTH_RATIO_NORMAL = 0.5625f;

    private OnClickListener mImageClick = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            handleOnClick();
        }
    };

    /**
     * Adds the children from bottom to top: GIF view, spinner, thumbnail, mask, play icon. The
     * thumbnail covers the GIF view, which is why the GIF states hide it. The mask and the
     * full-size play icon sit on top, so they receive the taps.
     */
    private void init(Context c) {
        mBTBarThreadThumbView = new BTBarGifThumbView(c);
        mBTBarThreadThumbView.setRadius(0);
        mBTBarThreadThumbView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mGifNetworkImageView = new ThreadFullGifNetworkImageView(c);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mGifNetworkImageView.setLayoutParams(lp);
        mGifNetworkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mGifNetworkImageView);

        //loading
        mProgressView = new BBProgressView(c);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mProgressView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.loading_icon));
        addView(mProgressView, lp2);

        mMaskView = new View(c);
        mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
        mMaskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPlayImage = new ImageView(c);
        mPlayImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayImage.setImageResource(R.drawable.btn_beehappy_play);
        mPlayImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // a tap on the play icon highlights the mask and goes to the image click handler
        mPlayImage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if(action == MotionEvent.ACTION_DOWN) {
                    mMaskView.setSelected(true);
                } else if(action == MotionEvent.ACTION_UP) {
                    mMaskView.setSelected(false);
                    mImageClick.onClick(v);
                } else if(action == MotionEvent.ACTION_CANCEL) {
                    mMaskView.setSelected(false);
                }
                // Consuming every event keeps ACTION_UP coming to this listener, and it fires the
                // click wherever the finger lifts, not only inside the icon.
                return true;
            }
        });

        addView(mBTBarThreadThumbView);
        addView(mMaskView);
        addView(mPlayImage);
    }

    public BTBarThreadFullGifAttachmentView(Context context) {
        super(context);


        init(context);
    }

    /**
     * Sets the height from the first ImageDetail, resets the state to thumb loading and starts the
     * thumbnail. With no images both children get a null id and the state stays thumb loading.
     */
    public void setData(BTBarHappyInfo data)
    {
        mHappyId = data.getHappyId();
        List<ImageDetail> imageDetailList = data.getImageDetailList();

        if (imageDetailList!= null && imageDetailList.size()>0) {
            ImageDetail imageDetail=imageDetailList.get(0);
            int width=imageDetail.getWidth();
            int height=imageDetail.getHeight();

            int h = 0;
            if (width > 0 && height > 0) {
                // Keeps the image's own aspect at full screen width; for example, SCREEN_WIDTH
                // 1080 and a 400x300 image give 1080*300/400 = 810.
                h = BarConst.CommonConst.SCREEN_WIDTH * height / width;

                float imageRatio = (float) height / width;
                // An image that is too tall, or wider than 16:9, falls back to the normal height.
                // For example, 800x400 has ratio 0.5 < 0.5625, so with SCREEN_WIDTH 1080, h =
                // (int)607.5 = 607. Only heights kept at the image's own ratio get the high mask.
                if (h > BarConst.CommonConst.HAPPY_IMAGE_SHOW_FULL_MAX_HEIGHT || imageRatio < IMAGE_HEIGHT_WIDTH_RATIO_NORMAL) {
                    h = (int) (BarConst.CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
                    mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
                } else {
                    mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_high_mask);
                }
            } else {
                // Zero or negative dimensions take the normal height, so the division above never
                // sees width 0.
                h = (int) (BarConst.CommonConst.SCREEN_WIDTH * IMAGE_HEIGHT_WIDTH_RATIO_NORMAL);
                mMaskView.setBackgroundResource(R.drawable.bt_bar_thread_full_mask);
            }

            getLayoutParams().height = h;

            mImageId = imageDetail.getImageId();
            // Reset on every call, so data set again does not inherit the GIF states of earlier
            // data.
            mClickStatus = CLICK_STATUS_LOADING_THUMB;

            //后加载缩略图，
            updateViewVisibility();
            mGifNetworkImageView.setImageId(null);
            mBTBarThreadThumbView.setThumbImageWithImageId(mImageId);

            mMaskView.setOnClickListener(mImageClick);
        } else {
            mClickStatus = CLICK_STATUS_LOADING_THUMB;
            mImageId = null;
            mGifNetworkImageView.setImageId(null);
            mBTBarThreadThumbView.setThumbImageWithImageId(mImageId);

            updateViewVisibility();
        }
    }

    /**
     * The default branch is the thumb-shown state, with thumbnail and play icon visible. The
     * thumbnail shows in both thumb states and the GIF view only in the GIF states, with the
     * spinner visible only while the GIF loads.
     */
    final void updateViewVisibility() {
        switch (mClickStatus)
        {
            case CLICK_STATUS_LOADING_THUMB:
                mPlayImage.setVisibility(GONE);
                mBTBarThreadThumbView.setVisibility(VISIBLE);
                mGifNetworkImageView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                break;
            default:
                mPlayImage.setVisibility(VISIBLE);
                mGifNetworkImageView.setVisibility(GONE);
                mBTBarThreadThumbView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                break;
            case CLICK_STATUS_GIF_LOADING:
                mPlayImage.setVisibility(GONE);
                mBTBarThreadThumbView.setVisibility(GONE);
                mGifNetworkImageView.setVisibility(VISIBLE);
                mProgressView.setVisibility(VISIBLE);
                break;
            case CLICK_STATUS_GIF:
                mPlayImage.setVisibility(GONE);
                mBTBarThreadThumbView.setVisibility(GONE);
                mGifNetworkImageView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Only the thumb-shown state changes state here: it moves to GIF loading and gives mImageId to
     * the GIF view, whose completion callback then moves to GIF shown. In the other states the tap
     * becomes a HappyClickedEvent, so taps before the thumbnail is ready, or on the GIF, are
     * passed on.
     */
    final void handleOnClick()
    {
        switch (mClickStatus)
        {
            case CLICK_STATUS_LOADING_THUMB:
                EventBus2.post("happy_post_image_clicked",
                        new HappyClickedEvent(mHappyId, 0), BusType.UI_BUS);
                break;
            case CLICK_STATUS_THUMB:
                mClickStatus = CLICK_STATUS_GIF_LOADING;
                updateViewVisibility();

                mBTBarThreadThumbView.setImageId("");
                mGifNetworkImageView.setImageId(mImageId);
                break;
            case CLICK_STATUS_GIF_LOADING:
            case CLICK_STATUS_GIF:
                EventBus2.post("happy_post_image_clicked",
                        new HappyClickedEvent(mHappyId, 0), BusType.UI_BUS);
                break;
        }
    }

    /**
     * Thumbnail child; its load callback sets the outer state to thumb shown, which reveals the
     * play icon.
     */
    class BTBarGifThumbView extends PicassoImageView
    {
        public BTBarGifThumbView(Context context)
        {
            super(context);
        }

        @Override
        public int getDefaultResource()
        {
            return 0;
        }

        @Override
        protected void onImageLoaded()
        {
            mClickStatus = CLICK_STATUS_THUMB;
            updateViewVisibility();
        }
    }

    /**
     * GIF child; its completion callback sets the outer state to GIF shown, which hides the
     * spinner, and it ignores the drawable passed in.
     */
    class ThreadFullGifNetworkImageView extends NetworkImageView
    {
        public ThreadFullGifNetworkImageView(Context context)
        {
            super(context);
        }

        @Override
        protected void onImageRequestComplete(Drawable imageDrawable)
        {
            mClickStatus = CLICK_STATUS_GIF;
            updateViewVisibility();
        }
    }

}

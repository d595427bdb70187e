package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtefen.android.widget.BTextView;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.TimeUtils;

/**
 * A public account's photo card: the time stamp above a card with the photo, sized to the photo's
 * proportions, and an optional caption under it.
 */
public class BBChatPublicAccountImageItemUIView extends BBChatPublicAccountItemUIView
{
    /** Set by createContentView, which runs in the base constructor; they must have no initializer. */
    private ImageView imageView;
    private BTextView captionView;

    public BBChatPublicAccountImageItemUIView(Context context)
    {
        super(context);
    }

    @Override
    protected View createContentView(Context ctx)
    {
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(ctx);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(150)));
        captionView = new BTextView(ctx);
        captionView.setTextSize(14);
        captionView.setPadding(Dimens.basePadding, Dimens.smallPadding, Dimens.basePadding, Dimens.smallPadding);
        layout.addView(captionView);
        return layout;
    }

    @Override
    public View getClickableView()
    {
        return getContentContainer();
    }

    /** Shows the thumbnail (the image when there is none), the caption and the time (seconds). */
    public void setImageInfo(String thumbnail, String image, String caption, long timestamp)
    {
        setTimeStamp(TimeUtils.formatTime((int) timestamp));
        String url = TextUtils.isEmpty(thumbnail) ? image : thumbnail;
        if (!TextUtils.isEmpty(url))
        {
            AppContext.getImageLoader().load(url).into(imageView);
        }
        else
        {
            imageView.setImageDrawable(null);
        }
        captionView.setText(caption);
        captionView.setVisibility(TextUtils.isEmpty(caption) ? GONE : VISIBLE);
    }

    /** Gives the photo the height its proportions ask for at the card's width (250 dp at most). */
    public void setImageDimensions(int width, int height)
    {
        if (width <= 0 || height <= 0)
        {
            return;
        }
        int cardWidth = DensityUtil.dpToPx(250);
        imageView.getLayoutParams().height = cardWidth * height / width;
        imageView.requestLayout();
    }
}

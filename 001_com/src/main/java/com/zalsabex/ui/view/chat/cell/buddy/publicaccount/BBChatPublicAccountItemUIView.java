/*
 * Base view for public-account message rows: a vertical layout with a small centred timestamp
 * above a rounded, shadowed card. Subclasses supply the card's content by overriding
 * createContentView, which this constructor calls once, and the hosts set the time text through
 * setTimeStamp.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BBChatPublicAccountItemUIView extends LinearLayout
{
    private RelativeLayout contentContainer;
    private BTextView timeStampView;

    /**
     * Called from the base constructor, before a subclass's own field initializers run; fields
     * with initializers are assigned only after it returns, so overrides must not depend on them.
     * Returning null leaves the card empty.
     */
    protected View createContentView(Context ctx)
    {
        return null;
    }

    protected final RelativeLayout getContentContainer()
    {
        return this.contentContainer;
    }


    public View getClickableView()
    {
        return null;
    }

    public BBChatPublicAccountItemUIView(Context ctx)
    {
        super(ctx);

        // AbsListView params because each instance is a row in a list view.
        this.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        this.setGravity(Gravity.RIGHT);
        this.setOrientation(LinearLayout.VERTICAL);
        this.contentContainer = new RelativeLayout(ctx);
        LinearLayout.LayoutParams containerparams = new LinearLayout.LayoutParams(-2, -2);
        DensityUtil.getInstance();
        int margin = DensityUtil.dpToPx(10);
        DensityUtil.getInstance();
        int vmargin = DensityUtil.dpToPx(10);
        DensityUtil.getInstance();
        DensityUtil.dpToPx(10);
        // A 10 dp margin on every side of the card.
        containerparams.setMargins(margin, vmargin, margin, vmargin);
        containerparams.gravity = Gravity.CENTER;
        this.contentContainer.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.bg_white_rounded_shadow_style));
        this.contentContainer.setFocusable(true);
        View contentView = this.createContentView(ctx);
        if (contentView != null)
        {
            contentView.setId(1);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -2);
            // Rule 15 is RelativeLayout.CENTER_VERTICAL, which centres the content vertically in
            // the card.
            contentParams.addRule(15);
            this.contentContainer.addView(contentView, contentParams);
        }

        this.timeStampView = new BTextView(ctx);
        this.timeStampView.setTextColor(ResourceUtil.getColor(R.color.time_font_style_color));
        this.timeStampView.setTextSize(10.0F);
        this.timeStampView.setGravity(Gravity.CENTER);
        // Adding the timestamp first places it above the card.
        this.addView(this.timeStampView);
        this.addView(this.contentContainer, containerparams);
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStampView.setText(timeStamp);
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }
}

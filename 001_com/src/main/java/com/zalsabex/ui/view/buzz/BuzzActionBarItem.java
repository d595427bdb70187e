package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBBadgeView;

/**
 * Action bar button with a numeric badge overlay, built from the bbactionbar_item_with_noti
 * layout.
 */
final class BuzzActionBarItem extends FrameLayout {

    /**
     * Instantiates a new buzz action bar item.
     *
     * @param context
     *            the context
     */
    public BuzzActionBarItem(final Context context) {
        super(context);
        inflate(context, R.layout.bbactionbar_item_with_noti, this);
        this.actionButton = (ImageButton) this.findViewById(R.id.myactionbar_item_btn);
        this.badgeView = (BBBadgeView) this.findViewById(R.id.menuitem_badge);
        this.badgeView.setMaxNumber(10);
    }

    /**
     * Sets the icon.
     *
     * @param drawableId
     *            the drawable res
     */
    public final void setIcon(final int drawableId) {
        this.actionButton.setImageDrawable(ResourceUtil.getDrawable(drawableId));
    }

    /**
     * Sets the badge count.
     *
     * @param count
     *            the new badge count
     */
    public final void setBadgeCount(final int count) {
        // A zero or negative count hides the badge instead of showing "0". For example, 3 shows
        // "3".
        if (count <= 0) {
            this.badgeView.setVisibility(View.GONE);
        } else {
            this.badgeView.setText(String.valueOf(count));
            this.badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the on click listener.
     *
     * @param listener
     *            the new on click listener
     */
    @Override
    public final void setOnClickListener(final OnClickListener listener) {
        // Clicks go to the inner image button, not the frame, so taps outside the button area do
        // not reach the listener.
        this.actionButton.setOnClickListener(listener);
    }

    /** The action button. */
    private ImageButton actionButton;
    
    /** The badge view. */
    private BBBadgeView badgeView;
}

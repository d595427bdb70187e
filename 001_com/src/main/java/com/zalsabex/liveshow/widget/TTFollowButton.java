/*
 * Follow button whose look comes only from setFollowed. The followed state is selected and
 * disabled, with the following text and highlight color and no icon or padding; the unfollowed
 * state is enabled with the follow text, a follow icon on the left and 14dp side padding. Each
 * constructor loads and sizes the icon first, so setFollowed can use it.
 */
package com.zalsabex.liveshow.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zalsabex.liveshow.ColorResources;
import com.zalsabex.liveshow.DrawableRes;
import com.zalsabex.liveshow.StringRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.widget.TTButton;

public class TTFollowButton extends TTButton {
    private Drawable followDrawable;

    public TTFollowButton(Context context) {
        super(context);
        initDrawable();
    }

    public TTFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable();
    }

    public TTFollowButton(Context context, AttributeSet attrs, int defStyle) {
        // The default style attribute passed up is always borderlessButtonStyle, whatever defStyle
        // is given.
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        initDrawable();
    }

    private void initDrawable() {
        this.followDrawable = getResources().getDrawable(DrawableRes.ele_ic_follow);
        // setCompoundDrawables draws with the drawable's own bounds, so without this 10dp square
        // the icon would have no size.
        this.followDrawable.setBounds(0, 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
    }

    public void setFollowed(boolean followed) {
        if (followed) {
            setSelected(true);
            // Disabled so a followed button no longer responds to taps.
            setEnabled(false);
            setBackgroundResource(DrawableRes.button_talktalk_following_bg);
            setText(StringRes.bt_following);
            setTextColor(getContext().getResources().getColor(ColorResources.talktalk_follow_text_highlight));
            setCompoundDrawables(null, null, null, null);
            setPadding(0, 0, 0, 0);
        } else {
            setSelected(false);
            setEnabled(true);
            setBackgroundResource(DrawableRes.button_talktalk_follow_bg);
            setText(StringRes.bt_follow);
            setTextColor(getContext().getResources().getColor(ColorResources.talktalk_follow_text));
            setCompoundDrawables(followDrawable, null, null, null);
            setPadding(ScreenUtils.dpToPx(14), 0, ScreenUtils.dpToPx(14), 0);
        }
    }
}

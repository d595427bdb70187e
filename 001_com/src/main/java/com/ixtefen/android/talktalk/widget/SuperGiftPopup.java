/*
 * Popup that plays a gift effect. Setters fill the gift image, count and sun background before
 * show. show anchors the window near the bottom of the screen, starts the gift scale animation
 * that begins the listener chain ending in dismiss, and starts a SunRevealThread for the sun
 * background. When animateSun is set, the star scale animation is handed to ScaleAnimationStarter
 * as the sun's progress listener; otherwise nothing here starts it.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

public final class SuperGiftPopup extends PopupWindow {

    ViewGroup contentView;
    SunBg sunBg;

    ImageView giftImage, starBg;
    TextView giftNum;

    /**
     * Read only in show, so it must be set before show to take effect.
     */
    private boolean animateSun;

    public SuperGiftPopup(Context context) {
        super(context);
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(20);
        }
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the popup window hosts it.
        contentView = (ViewGroup) inflater.inflate(LayoutRes.tt_popup_super_gift, null);
        sunBg = (SunBg) contentView.findViewById(IdRes.sun_bg);
        giftImage = (ImageView) contentView.findViewById(IdRes.gift);
        starBg = (ImageView) contentView.findViewById(IdRes.star_bg);
        giftNum = (TextView) contentView.findViewById(IdRes.gift_num);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void setAnimateSun(boolean animateSun) {
        this.animateSun = animateSun;
    }

    public final void setGiftImage(Bitmap b) {
        giftImage.setImageBitmap(b);
    }

    public final void setSunProgress(int level) {
        sunBg.setSunBackgroundRes(level);
    }

    public final void setGiftNum(int giftNum) {
        // Shown as "X 5" for a count of 5.
        this.giftNum.setText("X " + giftNum);
    }

    public final void show(View anchor) {
        // A null token means the anchor is not attached to a window. showAtLocation needs one, so
        // the popup is skipped and the skip is logged.
        if (anchor.getWindowToken() == null) {
            Logger.log("super gift popup skip the anchor view is not visible,the window token is null");
            return;
        }
        // Both scale animations grow from 80% to full size around each view's centre; the star
        // takes 400 ms and the gift 800 ms.
        ScaleAnimation starBgAS = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        starBgAS.setDuration(400);
        starBgAS.setAnimationListener(new StarAnimationListener(this));

        ScaleAnimation giftAS = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        giftAS.setDuration(800);
        giftAS.setAnimationListener(new GiftAnimationListener(this));

        giftImage.startAnimation(giftAS);

        if (animateSun) {
            sunBg.setOnProgressListener(new ScaleAnimationStarter(this, starBgAS));
        }
        // Placed with bottom gravity, 48dp up from the bottom.
        showAtLocation(anchor, Gravity.BOTTOM, 0, ScreenUtils.dpToPx(48));
        // A new reveal thread starts on each show.
        new SunRevealThread(sunBg).start();
    }

}

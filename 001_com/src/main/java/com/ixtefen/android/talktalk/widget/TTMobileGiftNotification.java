/*
 * Shows one gift banner and runs its enter, flash and exit animations. setBanner fills in the
 * sender, receiver, gift icon, avatar and quantity, and picks the background and text style from
 * the item's level. show() slides the banner in, and that starts a flash sweep followed by a short
 * flash fade. When the flash ends, a ComboMessage's count task is posted on the main-thread
 * handler; otherwise a combo-mode banner starts shrinking its quantity text. hide() fades the
 * banner out, closes the combo message, drops any queued count task, and at fade end notifies the
 * AutoHideListener.
 */
package com.ixtefen.android.talktalk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.AnimResources;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.StyleRes;
import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.Level;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class TTMobileGiftNotification
    extends RelativeLayout
    implements ValueAnimator.AnimatorUpdateListener, Animation.AnimationListener {

    private ImageView bannerBackground;
    private TextView fromText;
    private TextView toText;
    private ImageView giftIcon;
    private CircleImageView senderAvatar;
    TextViewOutline quantityText;
    private ImageView flashBackground;
    private RelativeLayout bannerLayout;
    private Animation slideInAnimation;
    private Animation fadeOutAnimation;
    ValueAnimator shrinkAnimator;
    ValueAnimator growAnimator;
    ValueAnimator alphaAnimator;
    private Animation flashSlideAnimation;
    private Animation flashDisappearAnimation;
    /**
     * True from slide-in start until the flash fades, and from fade-out start until the fade ends;
     * false in between and before the first show().
     */
    private boolean animating;
    /**
     * Set by setBanner: false only for LEVEL0, so only non-timed banners at other levels start
     * shrinkAnimator after the flash.
     */
    private boolean comboMode;
    AutoHideListener callback;
    boolean pending;
    Runnable dismissTask;
    /**
     * Copied from a ComboMessage's stage and count; other banners leave the previous values in
     * place.
     */
    int quantityStart;
    int quantityEnd;
    /**
     * True only when the last setBanner item was a ComboMessage; then the flash end posts
     * dismissTask instead of starting the shrink.
     */
    private boolean timed;
    /**
     * Main-looper handler, so dismissTask runs on the UI thread and hide() can cancel it before it
     * runs.
     */
    Handler handler;
    private ComboMessage bannerData;
    /**
     * Avatar decode size, 30 dp converted to pixels, computed once when the class loads.
     */
    private static final int avatarSizePx = ScreenUtils.dpToPx(30);

    /**
     * Each constructor creates the handler and inflates the layout, so the child views and
     * animations exist as soon as the view is built.
     */
    public TTMobileGiftNotification(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());

        initViews(context);
    }

    public TTMobileGiftNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());

        initViews(context);
    }

    public TTMobileGiftNotification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());

        initViews(context);
    }


    private void initViews(Context context) {
        // Inflates into this layout itself, so the findViewById calls below find the children.
        inflate(context, LayoutRes.mobile_gift_notification_item, this);

        bannerLayout = (RelativeLayout) findViewById(IdRes.ttBannerLayout);
        bannerBackground = (ImageView) findViewById(IdRes.ttBannerBackground);
        fromText = (TextView) findViewById(IdRes.ttFrom);
        toText = (TextView) findViewById(IdRes.ttTo);
        giftIcon = (ImageView) findViewById(IdRes.ttGiftIcon);
        senderAvatar = (CircleImageView) findViewById(IdRes.ttSenderAvatar);
        quantityText = (TextViewOutline) findViewById(IdRes.ttBannerQuantity);

        flashBackground = (ImageView) findViewById(IdRes.ttFlashBackground);
        // Every view animation reports back to this object, whose callbacks chain them by
        // identity: slide-in start begins the 700 ms flash slide, and the flash slide's end starts
        // this 100 ms flash disappear.
        flashDisappearAnimation = AnimationUtils.loadAnimation(getContext(),
                AnimResources.banner_flash_disappear);
        flashDisappearAnimation.setDuration(100);
        flashDisappearAnimation.setAnimationListener(this);

        flashSlideAnimation = AnimationUtils
                .loadAnimation(getContext(), AnimResources.banner_flash_slide);
        flashSlideAnimation.setDuration(700);
        flashSlideAnimation.setAnimationListener(this);

        slideInAnimation = AnimationUtils.loadAnimation(getContext(),
                AnimResources.slide_fade_in_rtl);
        slideInAnimation.setDuration(500);
        slideInAnimation.setAnimationListener(this);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(),
                AnimResources.fade_out_anim);
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setAnimationListener(this);

        // Shrink takes the text size from 30 to 10 over 300 ms and grow from 10 to 20 over 150 ms;
        // alpha goes from 0 to 1 over 300 ms. Only the shrink also gets an end listener.
        shrinkAnimator = ValueAnimator.ofFloat(30, 10);
        shrinkAnimator.setDuration(300);

        growAnimator = ValueAnimator.ofFloat(10, 20);
        growAnimator.setDuration(150);

        alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimator.setDuration(300);

        shrinkAnimator.addListener(new MobileGiftAnimatorListener(this));
        shrinkAnimator.addUpdateListener(this);
        growAnimator.addUpdateListener(this);
        alphaAnimator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Applies the current frame value to the quantity text: the size animators set text size
        // and the alpha animator sets opacity; any other animator is ignored.
        if (animation == shrinkAnimator || animation == growAnimator) {
            quantityText.setTextSize((Float) animation.getAnimatedValue());
        } else if (animation == alphaAnimator) {
            quantityText.setAlpha((Float) animation.getAnimatedValue());
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The flash is made visible and opaque at its own start, because the previous
        // flash-disappear end left it INVISIBLE.
        if (animation == flashSlideAnimation) {
            flashBackground.setVisibility(VISIBLE);
            flashBackground.setAlpha(1.0f);
        } else if (animation == slideInAnimation) {
            // Slide-in and flash run together: with a 500 ms slide-in, a 700 ms flash slide and a
            // 100 ms disappear, the flash finishes about 800 ms after show(), 300 ms after the
            // banner stops moving.
            flashBackground.startAnimation(flashSlideAnimation);
            bannerLayout.setVisibility(VISIBLE);
            animating = true;
        } else if (animation == fadeOutAnimation) {
            animating = true;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == flashDisappearAnimation) {
            flashBackground.setVisibility(INVISIBLE);
            // timed wins over comboMode: a ComboMessage always goes to its count task here, even
            // at a combo level.
            if (timed) {
                handler.post(dismissTask);
            } else if (comboMode) {
                shrinkAnimator.start();
            }
            // The entry phase ends here, not at slide-in end, so isAnimating stays true through
            // the flash.
            animating = false;
        } else if (animation == flashSlideAnimation) {
            flashBackground.startAnimation(flashDisappearAnimation);
        } else if (animation == fadeOutAnimation) {
            // The listener runs only after the banner is invisible and animating is false, so
            // isAnimating already reports false inside callback.show().
            bannerLayout.setVisibility(INVISIBLE);
            animating = false;
            if (callback != null) {
                callback.show();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void setCallback(AutoHideListener callback) {
        this.callback = callback;
    }

    public void setBanner(LevelItem levelItem) {

        fromText.setText(levelItem.getName());
        // levelItem.getDescription() is receiver, levelItem.getQuantity() is only used to display count in banner
        toText.setText(
                getResources().getString(StringRes.tt_to_user, levelItem.getDescription()));
        // A ComboMessage supplies stage and count for the quantity and gets a
        // MobileGiftCountRunnable, which the flash end posts.
        if (levelItem instanceof ComboMessage) {
            bannerData = (ComboMessage) levelItem;
            quantityStart = ((ComboMessage) levelItem).getStage();
            quantityEnd = ((ComboMessage) levelItem).getCount();
            timed = true;
            dismissTask = new MobileGiftCountRunnable(this, levelItem);
        } else {
            // plain gift: the quantity is shown directly
            quantityText.setText("x" + levelItem.getQuantity());
            // Clearing timed keeps the flash end from posting dismissTask for this banner.
            timed = false;
        }

        Picasso.with(getContext())
            .load(levelItem.getConfig().getIconUrl())
            .into(giftIcon);

        // LEVEL0 shows the quantity at once and never shrinks; COMBO and LEVEL1 to LEVEL4 hide it
        // and set comboMode. Higher levels take lower-numbered backgrounds, so LEVEL4 uses
        // img_gift_bg01, and any other level keeps the previous background.
        if (levelItem.getLevel() == Level.LEVEL0) {
            bannerBackground.setImageResource(DrawableRes.img_gift_bg05);
            applyNormalTextStyle();
            comboMode = false;
            quantityText.setVisibility(VISIBLE);
        } else if (levelItem.getLevel() == Level.COMBO) {
            bannerBackground.setImageResource(DrawableRes.img_gift_bg05);
            applyNormalTextStyle();
            comboMode = true;
            quantityText.setVisibility(INVISIBLE);
        } else {
            // setTextAppearance(int) exists from API 23 (M); older devices use the Context
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fromText.setTextAppearance(StyleRes.TextLabel_specialbannersender);
                toText.setTextAppearance(StyleRes.TextLabel_specialbannerreceiver);
            } else {
                fromText.setTextAppearance(getContext(), StyleRes.TextLabel_specialbannersender);
                toText.setTextAppearance(getContext(), StyleRes.TextLabel_specialbannerreceiver);
            }
            comboMode = true;
            quantityText.setVisibility(INVISIBLE);

            if (levelItem.getLevel() == Level.LEVEL1) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg04);
            } else if (levelItem.getLevel() == Level.LEVEL2) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg03);
            } else if (levelItem.getLevel() == Level.LEVEL3) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg02);
            } else if (levelItem.getLevel() == Level.LEVEL4) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg01);
            }
        }

        // The avatar is decoded at most 30 dp square and never scaled up, with the default avatar
        // shown while loading; an empty or null icon sets the default directly.
        if (!TextUtils.isEmpty(levelItem.getIcon())) {
            Picasso.with(getContext())
                .load(levelItem.getIcon())
                .resize(avatarSizePx, avatarSizePx)
                .onlyScaleDown()
                .placeholder(DrawableRes.avatar_normal_icon_l)
                .into(senderAvatar);
        } else {
            senderAvatar.setImageResource(DrawableRes.avatar_normal_icon_l);
        }
    }

    public final void show() {
        // Only the slide-in starts here; the rest of the entry runs through onAnimationStart and
        // onAnimationEnd.
        bannerLayout.startAnimation(slideInAnimation);
    }

    public final void hide() {
        // The fade starts first, then the combo message is closed and the queued count task is
        // removed so it cannot run after hide().
        bannerLayout.startAnimation(fadeOutAnimation);
        if (bannerData != null) {
            bannerData.close();
        }
        if (dismissTask != null) {
            handler.removeCallbacks(dismissTask);
        }
    }

    public final boolean isAnimating() {
        // Between the flash end and hide(), and again after the fade ends, this reports false.
        return animating;
    }

    private void applyNormalTextStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fromText.setTextAppearance(StyleRes.TextLabel_normalbannersender);
            toText.setTextAppearance(StyleRes.TextLabel_normalbannerreceiver);
        } else {
            fromText.setTextAppearance(getContext(), StyleRes.TextLabel_normalbannersender);
            toText.setTextAppearance(getContext(), StyleRes.TextLabel_normalbannerreceiver);
        }
    }
}

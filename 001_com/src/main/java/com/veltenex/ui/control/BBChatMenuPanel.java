/*
 * Builds a chat menu panel from a ViewPager stacked above a circle page indicator, plus a tooltip
 * bubble shown on demand. Callers add items with addItem and set a callback; setCallback is where
 * the pager adapter is told to refresh. showPage selects a page and fades the panel in if it was
 * hidden. showTooltip places a text bubble above the pager and schedules hideTooltipTask on
 * LoopScheduler to run two seconds later.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.zalsabex.resource.AnimRes;
import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.zalsabex.resource.StyleRes;
import com.veltenex.app.AppConfig;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.ixtefen.android.widget.BTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BBChatMenuPanel extends RelativeLayout {

    /**
     * Menu entries in insertion order; addItem appends here without notifying the adapter.
     */
    ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Held weakly, so the panel does not keep the callback alive; the caller must hold its own
     * reference.
     */
    WeakReference<ValueCallback2> callback;
    Runnable hideTooltipTask = new FadeOutRunnable(this);
    BTextView tooltipView;
    OnClickListener clickListener = new MenuClickListener(this);

    public BBChatMenuPanel(Context context) {
        this(context, null);
    }

    public BBChatMenuPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBChatMenuPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setFocusableInTouchMode(false);

        // viewpager creation
        Context ctx = getContext();
        this.viewPager = new ViewPager(ctx);
        pagerAdapter = new MenuPagerAdapter(this);
        viewPager.setBackgroundColor(Color.WHITE);
        viewPager.setAdapter(pagerAdapter);

        DensityUtil.init();
        int height = DensityUtil.dpToPx(70);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The pager is placed above the indicator by id before the indicator exists;
        // RelativeLayout resolves these rules at layout time, so the order of addView calls does
        // not matter.
        lp.addRule(RelativeLayout.ABOVE, Id.indicatorID);

        viewPager.setId(Id.pagerID);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(viewPager, lp);

        // page indicator
        ctx = getContext();
        BBCirclePageIndicator indicator = new BBCirclePageIndicator(ctx, null, StyleRes.circle_pager_indicator);
        // The adapter must already be set on the pager, as it is above, because setViewPager
        // throws when the pager has none.
        indicator.setViewPager(this.viewPager, 0);
        indicator.setFillColor(ResourceUtil.getColor(ColorRes.zalsabex_indicator_dark));
        indicator.setStrokeColor(ResourceUtil.getColor(ColorRes.zalsabex_indicator_light));
        indicator.setBackgroundColor(ResourceUtil.getColor(ColorRes.zalsabex_chat_menu_bg));
        indicator.setCentered(true);
        indicator.setSnap(false);
        indicator.setClickable(true);
        indicator.setRadius(Dimens.indicatorRadius);

        DensityUtil.init();
        height = DensityUtil.dpToPx(10);
        lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        indicator.setPadding(0, Dimens.indicatorPaddingTop, 0, 0);
        // The indicator is pinned to the bottom at 10 dp tall, and the 70 dp pager sits directly
        // above it.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        indicator.setId(Id.indicatorID);
        addView(indicator, lp);
    }

    public final void addItem(String text, int resId, Object tag) {
        MenuItem2 item = new MenuItem2();
        item.iconResId = resId;
        item.text = text;
        item.tag = tag;
        items.add(item);
    }

    public void setCallback(ValueCallback2 callback) {
        this.callback = new WeakReference<ValueCallback2>(callback);
        // This is the only adapter notification in the class; addItem does not trigger one.
        pagerAdapter.notifyDataSetChanged();
    }

    public final void showPage(int page) {
        viewPager.setCurrentItem(page);
        // The fade-in runs only on the hidden-to-visible change, so calling showPage on a visible
        // panel just switches pages without restarting the animation.
        if (this.isPanelVisible() == false) {
            setVisibility(VISIBLE);

            clearAnimation();
            startAnimation(AnimationUtils.loadAnimation(getContext(), AnimRes.alpha_in));
        }
    }

    public final void showTooltip(int stringId) {
        DensityUtil.init();
        int maxWidth = DensityUtil.dpToPx(200);

        if (tooltipView == null) {
            tooltipView = new BTextView(getContext());
            tooltipView.setBackgroundResource(DrawableRes.tooltips_bg_down);
            tooltipView.setMaxWidth(maxWidth);
        } else {
            // The bubble is reused; removing it first avoids adding a view that already has a
            // parent, which addView rejects.
            removeView(tooltipView);
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ABOVE, Id.pagerID);
        tooltipView.setVisibility(VISIBLE);
        tooltipView.setText(stringId);
        // A height spec of 0 is UNSPECIFIED, so only the width is capped, at 200 dp, before the
        // measured width is read.
        tooltipView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), 0);
        // Centers the bubble on the point three-eighths across the screen, with screenWidth / 4
        // done as integer division first. A 1080 px screen and a 200 px bubble give 270 * 1.5 =
        // 405, minus 100, for a 305 px left margin.
        lp.leftMargin = (int) (AppConfig.screenWidth / 4 * 1.5 - tooltipView.getMeasuredWidth() / 2);
        addView(tooltipView, lp);

        // hide the tooltip again after two seconds
        LoopScheduler.getInstance().cancel(hideTooltipTask);
        // Cancelling first restarts the timer, so a tooltip shown again within two seconds gets
        // its full time instead of hiding at the earlier deadline.
        LoopScheduler.getInstance().postDelayed(hideTooltipTask, 2000);
    }

    public final boolean isPanelVisible() {
        return getVisibility() == View.VISIBLE;
    }
}

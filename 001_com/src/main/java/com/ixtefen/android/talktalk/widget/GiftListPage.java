package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.data.FlowerState;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page of the gift picker: the gifts from START_KEY to END_KEY (inclusive) of the gift list,
 * GIFTS_PER_ROW_KEY to a row. A tap reports the gift's index in the whole list. The free flower's
 * item shows how many flowers are ready (up to 3) and a ring filling up to the next one.
 */
public class GiftListPage extends LinearLayout {
    /** Ticks of the flower countdown. */
    private static final long TICK_MILLIS = 200L;

    OnDigitSelectedListener listener;
    /** When the flower count started (ms); 0 until the flower is known. */
    long startTime;
    /** The time (ms) that earns one flower. */
    long intervalMillis = 1L;
    TextView countText;
    GiftProgressRing progressView;
    /** Runs one flower interval and starts itself again when it ends. */
    GiftCountdownTimer restartTimer;

    private final int pageIndex;
    /** Only the first page is on screen when the pages are new. */
    private boolean resumed;

    public GiftListPage(Context context, Bundle bundle, List<GiftInfo> gifts) {
        super(context);
        setOrientation(VERTICAL);
        int start = bundle.getInt(GiftPager.START_KEY);
        int end = bundle.getInt(GiftPager.END_KEY);
        int columns = bundle.getInt(GiftPager.GIFTS_PER_ROW_KEY);
        int itemWidth = bundle.getInt(GiftPager.GIFT_WIDTH_KEY);
        // Each page holds two rows, so the first index tells the page number.
        pageIndex = columns > 0 ? start / (columns * 2) : 0;
        resumed = pageIndex == 0;

        LinearLayout row = null;
        for (int i = start; i <= end; i++) {
            if ((i - start) % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(item(context, gifts.get(i), i), new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
        }
    }

    private android.view.View item(Context context, GiftInfo gift, int index) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = ScreenUtils.dpToPx(4);
        item.setPadding(pad, pad, pad, pad);
        FrameLayout iconFrame = new FrameLayout(context);
        int size = ScreenUtils.dpToPx(48);
        ImageView icon = new ImageView(context);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(size, size));
        Picasso.with(context).load(gift.getIconUrl()).fit().centerInside().into(icon);
        if (gift.giftId == GiftType.GIFT_FLOWER.getValue()) {
            int ring = ScreenUtils.dpToPx(20);
            progressView = new GiftProgressRing(context);
            iconFrame.addView(progressView, new FrameLayout.LayoutParams(ring, ring, Gravity.TOP | Gravity.END));
            countText = new TextView(context);
            countText.setGravity(Gravity.CENTER);
            countText.setTextSize(10f);
            iconFrame.addView(countText, new FrameLayout.LayoutParams(ring, ring, Gravity.TOP | Gravity.END));
        }
        item.addView(iconFrame);
        TextView name = new TextView(context);
        name.setTextColor(0xFFFFFFFF);
        name.setText(gift.giftName);
        item.addView(name);
        TextView cost = new TextView(context);
        cost.setTextColor(0xB3FFFFFF);
        cost.setText(String.valueOf(gift.silverCost));
        item.addView(cost);
        item.setOnClickListener(new GiftItemClickListener(this, index));
        return item;
    }

    /** The pager this page belongs to; gift taps go to its gift picker. */
    final void setGiftListManager(GiftPager manager) {
        this.listener = manager.getGiftView().giftItemListener;
    }

    /** The free flower's timer; only the page holding the flower item shows it. */
    final void setFlowerUpdate(FlowerState flower) {
        if (countText == null) {
            return;
        }
        startTime = flower.startTime;
        intervalMillis = Math.max(1, flower.intervalMs);
        if (restartTimer != null) {
            restartTimer.cancel();
        }
        restartTimer = new GiftCountdownTimer(this, intervalMillis, TICK_MILLIS);
        if (resumed) {
            restartTimer.start();
        }
    }

    /** The pager shows another page: only the page on screen runs its timer. */
    final void onPageChanged(int selected) {
        if (selected == pageIndex) {
            resume();
        } else {
            pause();
        }
    }

    final void resume() {
        resumed = true;
        if (restartTimer != null) {
            restartTimer.start();
        }
    }

    final void pause() {
        resumed = false;
        if (restartTimer != null) {
            restartTimer.cancel();
        }
    }
}

package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.network.Mission2;
import com.ixtefen.android.talktalk.plugin.network.MissionListResponse;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.Locale;

/**
 * The viewer's daily gift mission beside the stream: the gift to send (its icon, looked up by
 * GiftByIdCallable and loaded by GiftImageLoadCallback) and how far the mission has come.
 */
public final class MissionPanel extends LinearLayout {
    ImageView iconView;
    private final TextView progressText;
    private final TextView titleText;

    public MissionPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0x66000000);
        int pad = ScreenUtils.dpToPx(4);
        setPadding(pad, pad, pad, pad);
        titleText = new TextView(context);
        titleText.setTextColor(0xFFFFFFFF);
        titleText.setTextSize(10f);
        titleText.setSingleLine(true);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iconView = new ImageView(context);
        int size = ScreenUtils.dpToPx(40);
        addView(iconView, new LayoutParams(size, size));
        progressText = new TextView(context);
        progressText.setTextColor(0xFFFFFFFF);
        progressText.setTextSize(10f);
        addView(progressText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the first unfinished mission, or the last one when all are done. */
    public final void setMissions(MissionListResponse missions) {
        if (missions == null || missions.missions == null || missions.missions.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        Mission2 shown = missions.missions.get(missions.missions.size() - 1);
        for (Mission2 mission : missions.missions) {
            if (mission.current < mission.target) {
                shown = mission;
                break;
            }
        }
        setVisibility(VISIBLE);
        titleText.setText(shown.title != null ? shown.title : missions.name);
        progressText.setText(String.format(Locale.ENGLISH, "%d/%d", shown.current, shown.target));
        int size = ScreenUtils.dpToPx(40);
        bolts.Task.callInBackground(new GiftByIdCallable(this, shown))
                .continueWith(new GiftImageLoadCallback(this, size, size), bolts.Task.UI_THREAD_EXECUTOR);
    }
}

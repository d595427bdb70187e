package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Dimens;

/**
 * A chat row showing a shared place: a map pin and the place's title. A tap opens the place
 * (MapClickListener); a whisper location opens the detail screen with its whisper key.
 */
public class BBMapItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; it must have no initializer. */
    private BTextView titleView;
    GeoPoint location;
    boolean whisperMode;
    String whisperInfo;

    public BBMapItemUIView(Context context, int style) {
        super(context, style);
    }

    @Override
    protected View createItemView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(Dimens.basePadding, Dimens.smallPadding, Dimens.basePadding, Dimens.smallPadding);
        ImageView pin = new ImageView(context);
        pin.setImageResource(R.drawable.location_icon_s);
        layout.addView(pin);
        titleView = new BTextView(context);
        titleView.setTextSize(14);
        titleView.setPadding(Dimens.smallPadding, 0, 0, 0);
        layout.addView(titleView);
        return layout;
    }

    /** A tap on the bubble opens the place. */
    @Override
    protected void onItemClick() {
        if (location != null) {
            new MapClickListener(this).onClick(this);
        }
    }

    /** whisperKey is null for an ordinary location. */
    public void setLocation(GeoPoint point, String whisperKey) {
        location = point;
        whisperInfo = whisperKey;
        whisperMode = whisperKey != null;
        titleView.setText(point == null ? "" : point.label);
    }
}

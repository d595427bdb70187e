package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.chatcodec.DensityUtil;

/**
 * Row that leads somewhere rather than showing a contact: an icon and a title that subclasses
 * supply.
 */
public abstract class ActionCell extends ContactCell {

    public abstract String getTitle();

    public abstract int getIconResId();

    @Override
    public View createUI(Context context) {
        return new ActionRowView(context);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof ActionRowView;
    }

    @Override
    public void onBindData(View view) {
        ActionRowView row = (ActionRowView) view;
        row.icon.setImageResource(getIconResId());
        row.title.setText(getTitle());
    }

    static final class ActionRowView extends LinearLayout {
        final ImageView icon;
        final TextView title;

        ActionRowView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtil.dpToPx(8);
            setPadding(padding, padding, padding, padding);
            int size = DensityUtil.dpToPx(40);
            icon = new ImageView(context);
            addView(icon, new LinearLayout.LayoutParams(size, size));
            title = new TextView(context);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            titleParams.leftMargin = padding;
            addView(title, titleParams);
        }
    }
}

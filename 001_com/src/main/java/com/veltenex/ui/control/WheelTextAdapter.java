/*
 * Text adapter for the picker wheels: it draws the entry at currentIndex in the highlight color
 * and all others in the normal color.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltenex.ui.control.ColorRes;
import com.veltenex.ui.control.wheel.adapter.AbstractWheelAdapter;
import com.veltenex.log.ResourceUtil;

final class WheelTextAdapter extends AbstractWheelAdapter<String>
{
    int currentIndex;
    /**
     * Position of the item being built, recorded by getItem so configureTextView can compare it
     * with currentIndex.
     */
    int itemIndex;

    public WheelTextAdapter(Context context, String[] items)
    {
        super(context, items);

        setTextColor(ResourceUtil.getColor(ColorRes.zalsabex_date_picker_normal));
    }

    @Override
    protected final void configureTextView(TextView textView)
    {
        super.configureTextView(textView);
        // Style 0 is Typeface.NORMAL.
        textView.setTypeface(Typeface.defaultFromStyle(0));

        if (this.itemIndex == this.currentIndex) {
            textView.setTextColor(ResourceUtil.getColor(ColorRes.zalsabex_date_picker_highlight));
        }
    }

    @Override
    public final View getItem(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // The position is recorded before delegating, so any configureTextView call made while the
        // parent builds this item sees its position.
        itemIndex = paramInt;
        return super.getItem(paramInt, paramView, paramViewGroup);
    }

    @Override
    public final void setCurrentIndex(int paramInt)
    {
        // This index is what HourMinutePicker.getValue reads back; the data change notice follows
        // so the highlight can move.
        currentIndex = paramInt;
        notifyDataChanged();
    }
}

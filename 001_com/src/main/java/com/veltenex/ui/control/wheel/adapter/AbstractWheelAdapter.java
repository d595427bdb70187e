package com.veltenex.ui.control.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a BBTimerWheelView with one text row per item. Subclasses style the rows in
 * configureTextView and follow the wheel's selection through setCurrentIndex.
 */
public abstract class AbstractWheelAdapter<T> {
    private static final int TEXT_SIZE_SP = 18;
    private static final int ROW_PADDING_DP = 8;

    protected final Context context;
    private final T[] items;
    private int textColor = 0xff000000;
    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        T item = items[index];
        return item == null ? "" : item.toString();
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * The row for the item at index: convertView is reused when it is a TextView.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText(getItemText(index));
        configureTextView(textView);
        return textView;
    }

    protected void configureTextView(TextView textView) {
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TEXT_SIZE_SP);
        int pad = (int) (ROW_PADDING_DP * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setLines(1);
    }

    /**
     * Told by the wheel which item is now selected; the base adapter ignores it.
     */
    public void setCurrentIndex(int index) {
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /**
     * Makes every wheel showing this adapter redraw its rows.
     */
    public void notifyDataChanged() {
        for (DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
            observer.onChanged();
        }
    }
}

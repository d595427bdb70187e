/*
 * Shows a text label as a separator row in the bar list. createUI stores a Holder holding the text
 * view as the view's tag. onBindData writes the label only when a tag is present, and onReuse
 * clears the text so a recycled view shows no old label until it is bound again.
 */
package com.zalsabex.bars.ui.home.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;

public class BTBarSeparatorItemHost extends BTBarBaseItemHost {
    /**
     * Given in the constructor and passed to setText unchanged on each bind.
     */
    private String mSeparatorContent;

    public BTBarSeparatorItemHost(String content) {
        mSeparatorContent = content;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_BAR_SEPARATOR_ITEM;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_separator_item;
    }

    public static class Holder {
        TextView mSeparatorTextView;
    }

    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        Holder h = new Holder();

        h.mSeparatorTextView = (TextView) v.findViewById(R.id.bars_separator_text);
        v.setTag(h);

        return v;
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        // A view without a tag is left unchanged here, while onReuse casts the tag without this
        // check.
        if (v.getTag() != null) {
            Holder h = (Holder) v.getTag();
            h.mSeparatorTextView.setText(mSeparatorContent);
        }

    }

    @Override
    public void onReuse(View v) {
        super.onReuse(v);

        Holder h = (Holder) v.getTag();
        h.mSeparatorTextView.setText("");
    }

    /**
     * Only calls the base method; this class has no extra state to restore.
     */
    @Override
    public void onRestore() {
        super.onRestore();
    }

    public boolean isRightView(View view) {
        return true;
    }

}

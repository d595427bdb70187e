package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.item.LabelItem;
import com.veltenex.chatcodec.DensityUtil;

/**
 * Section header row showing the label of a LabelItem, such as a first letter.
 */
public final class LabelCell extends ContactCell {

    @Override
    public final View createUI(Context context) {
        TextView label = new TextView(context);
        // Black at alpha 30 of 255, a faint grey band behind the letter.
        label.setBackgroundColor(Color.argb(30, 0, 0, 0));
        label.setPadding(DensityUtil.dpToPx(5), 0, 0, 0);
        label.setTextAppearance(context, R.style.contact_label_index_letter);
        return label;
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    @Override
    public final boolean isRightView(View view) {
        return view instanceof TextView;
    }

    @Override
    public final void onBindData(View view) {
        ((TextView) view).setText(((LabelItem) getData()).getLabel());
    }
}

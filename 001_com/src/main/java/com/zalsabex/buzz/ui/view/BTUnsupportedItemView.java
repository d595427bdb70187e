/*
 * Placeholder post view for media that cannot be shown. The shared header, footer and comment
 * parts still bind, and the content area holds a fixed unsupported-media label.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BTUnsupportedItemView extends BTBuzzBaseItemView {

    public BTUnsupportedItemView(Context context) {
        super(context);
    }

    public BTUnsupportedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View initContentView(Context context) {
        BTextView textView = new BTextView(context);
        textView.setText(ResourceUtil.getString(R.string.label_buzz_media_item_unsupported));
        return textView;
    }

    @Override
    protected void setContentData(BTBuzzItem item) {

    }
}

/*
 * FrameLayout that inflates the load-more item layout into itself and keeps a reference to its
 * loading child.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.R;

public class BBLoadMoreView extends FrameLayout {

    private View loadingView;

    public BBLoadMoreView(Context context) {
        // Delegates with null attributes so both constructors share the inflation.
        this(context, null);
    }

    public BBLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bt_item_loadmore, this);
        loadingView = findViewById(R.id.loading_more);
    }
}

package com.ixtefen.android.uikit.tab.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tab's header cell in GTabView's header row. GTabView tells it when its tab becomes the
 * selected one and when it stops being so.
 */
public class GBaseTabHeaderView extends LinearLayout {

    public GBaseTabHeaderView(Context context) {
        super(context);
    }

    public GBaseTabHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its tab became the selected one. */
    public void onHeaderSelected() {
    }

    /** Its tab is no longer the selected one. */
    public void onHeaderDeselected() {
    }
}

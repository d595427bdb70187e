package com.ixtefen.android.uikit.tab.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A tab's page in GTabView. GTabView tells it when its tab is shown and when it is hidden.
 */
public class GBaseTabContentView extends FrameLayout {

    public GBaseTabContentView(Context context) {
        super(context);
    }

    public GBaseTabContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its tab is now shown. */
    public void onTabShow() {
    }

    /** Its tab is now hidden. */
    public void onTabHide() {
    }
}

package com.zalsabex.ui.view.buddy.add.lookaround;

import android.content.Context;

import com.zalsabex.ui.view.lookaround.BTLookAroundView;

/**
 * The look-around list on a screen of its own, outside the home tabs: full screen, not the
 * discover tab.
 */
public class BTLookAroundWrapperView extends BTLookAroundView {

    public BTLookAroundWrapperView(Context context) {
        super(context, true, false);
    }
}

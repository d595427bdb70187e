package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The cell of a post that is gone: a text line the screen fills.
 */
public class BTClubBuzzEmptyItemHost extends BTClubBuzzBaseItemHost {

    @Override
    public View createUI(Context context) {
        return new TextView(context);
    }

    @Override
    public void onBindData(View view) {
    }
}

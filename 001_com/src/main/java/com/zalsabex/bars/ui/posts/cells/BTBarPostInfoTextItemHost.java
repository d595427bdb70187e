package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;

/**
 * Host for a post with text only.
 */
public class BTBarPostInfoTextItemHost extends BTBarPostInfoBaseItemHost {

    public BTBarPostInfoTextItemHost(BTBarPostInfo postInfo) {
        super(postInfo);
    }

    @Override
    public BTBarPostInfoBaseItemView createUI(Context context) {
        return new BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}

package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;

/**
 * Host for a post with a link, shown as the link's thumbnail, title and site under the text.
 */
public class BTBarPostInfoUrlItemHost extends BTBarPostInfoBaseItemHost {

    public BTBarPostInfoUrlItemHost(BTBarPostInfo postInfo) {
        super(postInfo);
    }

    @Override
    public BTBarPostInfoBaseItemView createUI(Context context) {
        return new BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView;
    }

    @Override
    public int getItemViewType() {
        return 5;
    }
}

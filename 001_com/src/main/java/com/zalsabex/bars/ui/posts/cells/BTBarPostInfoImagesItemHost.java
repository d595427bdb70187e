package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;

/**
 * Host for a post with images, shown as a grid of thumbnails under the text.
 */
public class BTBarPostInfoImagesItemHost extends BTBarPostInfoBaseItemHost {

    public BTBarPostInfoImagesItemHost(BTBarPostInfo postInfo) {
        super(postInfo);
    }

    @Override
    public BTBarPostInfoBaseItemView createUI(Context context) {
        return new BTBarPostInfoImagesItemHost$BTBarPostInfoImagesItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBarPostInfoImagesItemHost$BTBarPostInfoImagesItemView;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}

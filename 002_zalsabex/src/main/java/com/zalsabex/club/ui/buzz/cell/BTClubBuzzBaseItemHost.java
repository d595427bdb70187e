package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;

/**
 * One club buzz post as a cell: the buzz item view (author, text, time, the post's buttons), bound
 * to the post.
 */
public class BTClubBuzzBaseItemHost {

    protected BTClubBuzzItem mItem;

    public void setData(BTClubBuzzItem item) {
        mItem = item;
    }

    public View createUI(Context context) {
        return new BTBuzzBaseItemView(context) {
            @Override
            protected View initContentView(Context context) {
                return null;
            }

            @Override
            protected void setContentData(BTBuzzItem item) {
            }
        };
    }

    public void onBindData(View view) {
        ((BTBuzzBaseItemView) view).setData(mItem);
    }
}

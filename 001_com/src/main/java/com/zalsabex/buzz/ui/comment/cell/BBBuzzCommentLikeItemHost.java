package com.zalsabex.buzz.ui.comment.cell;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.ui.base.DataItem;

/**
 * The likes row of a buzz: the names of everyone who liked it, in the order given.
 */
public class BBBuzzCommentLikeItemHost extends DataItem<BBBuzzLikeCommentItem>
{
    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_buzz_item_comment_view;
    }

    @Override
    public void onBindData(View view)
    {
        final StringBuilder names = new StringBuilder();
        for (BBBuzzCommentInfo like : getData().getLikes())
        {
            if (names.length() > 0)
            {
                names.append(", ");
            }
            names.append(like.getUserInfo().getDisplayName());
        }
        ((TextView) view.findViewById(R.id.dl_item_comment)).setText(names.toString());
    }
}

package com.zalsabex.buzz.ui.comment.cell;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.ui.base.DataItem;

/**
 * Last row of a shortened comment list: how many comments are hidden. The list sets what a tap
 * does (show them all, or fewer again).
 */
public class BBBuzzCommentItemLoadMoreHost extends DataItem<Integer>
{
    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_buzz_comment_item_more_view;
    }

    @Override
    public void onBindData(View view)
    {
        ((TextView) view.findViewById(R.id.dl_more_comment)).setText("+" + getData());
    }
}

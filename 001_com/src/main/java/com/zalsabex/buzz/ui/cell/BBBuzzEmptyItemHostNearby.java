package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.ui.base.DataItem;

/**
 * Placeholder row of the nearby feed while no one nearby has posted in the time window.
 */
public class BBBuzzEmptyItemHostNearby extends DataItem<Integer>
{
    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_buzz_empty_nearby;
    }

    @Override
    public int getItemViewType()
    {
        return 9;
    }

    @Override
    public void onBindData(final View view)
    {
    }
}

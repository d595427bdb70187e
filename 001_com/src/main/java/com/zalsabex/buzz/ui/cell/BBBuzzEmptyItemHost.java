package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.ui.base.DataItem;

/**
 * Placeholder row of the friends' feed while no buddy has posted: its button opens the add-buddy
 * screen.
 */
public class BBBuzzEmptyItemHost extends DataItem<Integer>
{
    Context mContext;

    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_buzz_empty;
    }

    @Override
    public int getItemViewType()
    {
        return 9;
    }

    @Override
    public View createUI(final Context context)
    {
        this.mContext = context;
        final View view = super.createUI(context);
        view.findViewById(R.id.btn_add_friends).setOnClickListener(new BBBuzzEmptyItemHost$AddFriendsClickListener(this));
        return view;
    }

    @Override
    public void onBindData(final View view)
    {
    }
}

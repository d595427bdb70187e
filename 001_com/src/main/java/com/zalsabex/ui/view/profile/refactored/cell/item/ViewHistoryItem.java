/*
 * Single-line profile cell labelled with label_view_history; its view opens the history page
 * through ViewHistoryClickListener, which reads the userInfo kept here.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.control.profile.cell.row.SingleLineCell;

public final class ViewHistoryItem extends SingleLineCell
{
    BBUserInfo userInfo = null;
    public ViewHistoryItem(int marginTop, BBUserInfo info)
    {
        super(R.string.label_view_history);
        this.userInfo = info;
    }

    @NonNull
    @Override
    public final View getItemView(Context context)
    {
        View view = super.getItemView(context);
        // Every view made here gets a new listener, bound to the context that view was created
        // with.
        view.setOnClickListener(new ViewHistoryClickListener(this, context));
        return view;
    }
}

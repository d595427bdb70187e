/*
 * Row view for an empty result. It inflates bt_no_result_item_view and gives it a minimum height
 * of six spacing units, so the row keeps that height even when its layout content is smaller.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.log.Dimens;

final class NoResultView extends BTContactBaseItemUIView
{

    NoResultView(NoResultItem noresultitem, Context context)
    {
        super(context);
        owner = noresultitem;
    }

    @Override
    protected final View createContentView(Context context)
    {
    	RelativeLayout relativelayout = (RelativeLayout)inflate(context, R.layout.bt_no_result_item_view, null);
        relativelayout.setMinimumHeight(Dimens.SPACING * 6);
        return relativelayout;
    }

    final NoResultItem owner;
}

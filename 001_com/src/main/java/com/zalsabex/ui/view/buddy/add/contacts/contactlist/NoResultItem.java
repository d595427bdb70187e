/*
 * Row with a fixed inflated layout and no data binding. It reports view type 2, which keeps it
 * apart from contact rows and header rows.
 */
package com.zalsabex.ui.view.buddy.add.contacts.contactlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.log.Dimens;

public final class NoResultItem extends BaseContactItem{

	@Override
    public final View createUI(Context context)
    {
        // Inflated with no parent, so the root's layout attributes do not become layout params.
        // The minimum height of five spacing units is set in code instead.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.bt_no_result_item_view, null);
        layout.setMinimumHeight(Dimens.spacing * 5);
        return layout;
    }

    @Override
    public final int getItemViewType() {
        return 2;
    }


    @Override
    public final boolean isRightView(View visibleView) {
        return true;
    }
    
    @Override
    public final void onBindData(View visibleView)
    {
    	
    }
}

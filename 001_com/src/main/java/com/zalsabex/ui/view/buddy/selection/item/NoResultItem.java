/*
 * Row of view type 2 that shows a NoResultView. Binding does nothing because the view carries no
 * data.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.view.View;

public final class NoResultItem extends BaseSelectionItem{

    /**
     * A recycled view is reused only if it is a NoResultView.
     */
    public final boolean isRightView(View view)
    {
        return view instanceof NoResultView;
    }

    public final View createUI(Context context)
    {
        return new NoResultView(this, context);
    }

    public final int getItemViewType()
    {
        return 2;
    }

    public final void onBindData(View view)
    {
    }

	
}

/*
 * Done button in the import screen's action bar. A tap runs BTBuzzGroupImportView.createCircle
 * with the current name and grid members.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class ImportDoneAction extends BadgeItem
{
    
    ImportDoneAction(BTBuzzGroupImportView view)
    {
        this.view = view;
    }
    
    final BTBuzzGroupImportView view;
    
    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_done_a;
    }
    
    @Override
    public final void doAction(View clickedView)
    {
        BTBuzzGroupImportView.createCircle(this.view);
    }
}

/*
 * List action view whose home button is wired to a CloseListViewClickListener bound to this view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseCloseActionListView extends BBBaseActionListView {

    public BBBaseCloseActionListView(Context paramContext) {
        super(paramContext);

        m_actionBar.setHomeAction(new CloseListViewClickListener(this));
    }

}

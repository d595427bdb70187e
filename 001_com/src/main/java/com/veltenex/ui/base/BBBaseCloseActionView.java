/*
 * Action view whose home button is wired to a CloseActionClickListener bound to this view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseCloseActionView extends BBBaseActionView {

    public BBBaseCloseActionView(Context paramContext) {
        super(paramContext);

        m_actionBar.setHomeAction(new CloseActionClickListener(this));
    }
}

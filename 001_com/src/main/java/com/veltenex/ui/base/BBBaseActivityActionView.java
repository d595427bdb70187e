/*
 * Action view whose action bar home button is wired to an ActivityActionClickListener bound to
 * this view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseActivityActionView extends BBBaseActionView {

    public BBBaseActivityActionView(Context paramContext) {
        super(paramContext);

        m_actionBar.setHomeAction(new ActivityActionClickListener(this));
    }

}

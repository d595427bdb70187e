/*
 * After the base UI build, shows a ContactListView and passes this activity as both constructor
 * arguments.
 */
package com.zalsabex.ui.view.contact;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTGroupContactActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedinstancestate) {

        super._onUIBuild(savedinstancestate);
        setContentView(new ContactListView(this, this));
    }

}

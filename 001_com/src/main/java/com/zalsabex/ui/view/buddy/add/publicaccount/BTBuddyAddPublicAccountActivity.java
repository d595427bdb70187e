package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.os.Bundle;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.beetalkid.BTFindByIdView;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Finds a public account by its ID and opens its profile, where the account is followed.
 */
public class BTBuddyAddPublicAccountActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTFindByIdView(this, ResourceUtil.getString(R.string.label_public_account), R.string.hint_enter_public_account_id));
    }
}

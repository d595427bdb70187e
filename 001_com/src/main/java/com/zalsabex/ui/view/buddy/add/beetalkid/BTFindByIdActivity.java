package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Finds a user by the Zalsabex ID typed in and opens that user's profile.
 */
public class BTFindByIdActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTFindByIdView(this, ResourceUtil.getString(R.string.label_source_zalsabex_id), R.string.hint_enter_zalsabex_id));
    }
}

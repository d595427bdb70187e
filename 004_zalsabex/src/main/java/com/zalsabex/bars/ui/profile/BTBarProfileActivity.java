package com.zalsabex.bars.ui.profile;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Hosts a bar's profile, BTBarProfileView, for the bar in the "barid" extra.
 */
public class BTBarProfileActivity extends BTBarBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBarProfileView(this, getIntent().getIntExtra("barid", 0), null));
    }
}

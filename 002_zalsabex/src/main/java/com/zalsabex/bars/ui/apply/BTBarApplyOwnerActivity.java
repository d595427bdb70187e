package com.zalsabex.bars.ui.apply;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Hosts the apply-to-own form, BTBarApplyOwnerView, for the bar in the "barid" extra.
 */
public class BTBarApplyOwnerActivity extends BTBarBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBarApplyOwnerActivity$BTBarApplyOwnerView(this, getIntent().getIntExtra("barid", 0)));
    }
}

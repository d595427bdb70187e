package com.zalsabex.ui.view.buzz.circle;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuzzChooseCircleView: the circle picker that the router tag BTBuzzChooseCircleActivity
 * names.
 */
public class BTBuzzChooseCircleActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuzzChooseCircleView(this));
    }
}

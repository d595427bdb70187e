package com.zalsabex.ui.view.webview;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActivity;

/**
 * Hosts BTWebPreProxyView: loads the public account named by the extras, then opens the web view
 * with them.
 */
public class BTWebPreProxy extends BBBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTWebPreProxyView view = new BTWebPreProxyView(this);
        setContentView(view);
        view.loadPaInfo(getIntent().getExtras());
    }
}

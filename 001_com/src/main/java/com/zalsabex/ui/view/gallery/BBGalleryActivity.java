/*
 * Hosts the gallery screen. It reads a mode and an options bundle from the launching intent and
 * shows a BBGalleryView built from them, finishing at once if either is absent.
 */
package com.zalsabex.ui.view.gallery;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBGalleryActivity extends BBBaseActionActivity {

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent data = this.getIntent();
        // -1 is the value for an absent extra, so a mode actually passed as -1 also finishes the
        // activity.
        int mode = data.getIntExtra("gallery_mode", -1);
        Bundle options = data.getBundleExtra("options_bundle");
        if (mode == -1 || options == null) {
            finish();
            return;
        }
        BBGalleryView baseView = new BBGalleryView(this, mode, options);
        this.setContentView(baseView);
    }
}

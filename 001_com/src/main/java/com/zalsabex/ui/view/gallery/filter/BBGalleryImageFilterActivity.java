/*
 * Activity that opens the filter screen for the path passed in the "image_path" extra. If the
 * extra is missing, the activity finishes at once.
 */
package com.zalsabex.ui.view.gallery.filter;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.gallery.filter.BBGalleryImageFilterView;

public class BBGalleryImageFilterActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        final String imagePath = getIntent().getStringExtra("image_path");
        if( imagePath == null ){
            finish();
        }else{
            // The filter view reports its outcome through the activity's result.
            setContentView(new BBGalleryImageFilterView(this, imagePath));
        }
    }

    @Override
    protected boolean _isValidRequest() {
        // Accepts every request, and the path check happens in _onUIBuild instead.
        return true;
    }
}

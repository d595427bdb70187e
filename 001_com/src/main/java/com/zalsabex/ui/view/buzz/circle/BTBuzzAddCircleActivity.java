/*
 * Hosts the add-circle screen. When the UI is built, it creates a BTBuzzAddCircleView, captions it
 * with the new-circle label and makes it the content view.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.log.ResourceUtil;

public class BTBuzzAddCircleActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        
        BTBuzzAddCircleView view = new BTBuzzAddCircleView(this);
        view.setCaption(ResourceUtil.getString(R.string.label_new_circle));
        setContentView(view);
    }

}

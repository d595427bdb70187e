package com.veltenex.ui.gallery.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BBPickStickerView. Opened for a result with request code 291; the picked stickers come
 * back in the "selected_list" extra.
 */
public class BBPickStickerActivity extends BBBaseActionActivity {

    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, BBPickStickerActivity.class);
        intent.putExtra("options_bundle", bundle);
        activity.startActivityForResult(intent, 291);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BBPickStickerView(this, getIntent().getBundleExtra("options_bundle")));
    }

    @Override
    protected boolean _isValidRequest() {
        return true;
    }
}

package com.veltenex.ui.gallery.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActivity;

/**
 * Hosts the sticker picker. Its result (the picked stickers' uris under "selected_list") comes
 * back to the caller with request code 291, the one ImagePicker handles it under.
 */
public class BBPickStickerActivity extends BBBaseActivity {

    static final int REQUEST_CODE = 291;

    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, BBPickStickerActivity.class);
        intent.putExtra("options_bundle", bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BBPickStickerView(this, getIntent().getBundleExtra("options_bundle")));
    }
}

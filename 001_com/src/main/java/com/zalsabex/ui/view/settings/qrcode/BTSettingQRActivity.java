/*
 * Hosts the QR code screen for one user. start launches it with the user id as an extra, and the
 * build step reads that id back and installs a BTSettingQRView as the whole content. Activity
 * results are passed on to FacebookManager so that a Facebook share started from the view can
 * complete.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingQRActivity extends BBBaseActionActivity {

    private int userId;
    private BTSettingQRView qrView;

    public static void start(Context context, int userId) {
        context.startActivity(new Intent().putExtra("userid", userId).setClass(context, BTSettingQRActivity.class));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        // A launch without the "userid" extra yields -1, and -1 is then used as the user id.
        userId = getIntent().getIntExtra("userid", -1);
        qrView = new BTSettingQRView(this, userId);
        setContentView(qrView);
    }

    @Override
    protected void onDestroy() {
        qrView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}

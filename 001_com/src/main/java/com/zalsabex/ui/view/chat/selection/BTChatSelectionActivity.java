package com.zalsabex.ui.view.chat.selection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTChatSelectionView: the content to share is already ClipboardHelper's last
 * transferable when this opens, and the picked chat offers to send it.
 */
public class BTChatSelectionActivity extends BBBaseActionActivity {

    public static void launch(Activity activity) {
        startSelection(activity);
    }

    public static void startSelection(Context context) {
        Intent intent = new Intent(context, BTChatSelectionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTChatSelectionView(this));
    }
}

/*
 * External post share whose text carries club data. shareText parses the TEXT extra with
 * BBClubShareInfo.fromTransferString and stores the result in ClipboardHelper instead of plain
 * text. The preview post that follows comes from ExternalPostShareAction.handleText.
 */
package com.zalsabex.ui.view.chat.selection.action;

import android.content.Intent;

import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.ui.view.chat.selection.ShareHostView;
import com.veltenex.manager.ClipboardHelper;

public final class ClubShareAction extends ExternalPostShareAction
{
    public ClubShareAction(Intent intent, ShareHostView hostView)
    {
        super(intent, hostView);
    }

    @Override
    protected final void shareText()
    {
        String text = intent.getStringExtra("android.intent.extra.TEXT");
        BBClubShareInfo info = new BBClubShareInfo();
        info.fromTransferString(text);
        ClipboardHelper.getInstance().setLastExternalTransferable(info);
    }
}

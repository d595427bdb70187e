/*
 * Routes a clicked recent-chat menu option, passed in as an Int, to one of three screens: chat
 * creation, the buddy QR-code scanner, or adding a buddy. Any other value is only logged.
 */
package com.zalsabex.android.message

import android.content.Context
import android.content.Intent
import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity
import com.veltenex.log.Logger
import com.veltenex.manager.core.ActivityNavigator
import com.veltenex.ui.control.OnMenuItemClickListener

internal class RecentChatMenuListener(private val messageView: MessageView, private val context: Context) : OnMenuItemClickListener {

    override fun onMenuItemClick(obj: Any?) {
        // The argument must be a non-null Int; a null or any other type makes this cast throw.
        val intValue = obj as Int
        if (intValue == MessageModelHolder.modeNone) {
            BTChatCreateActivity.start(messageView.context, 0)
        } else if (intValue == MessageModelHolder.modeChat) {
            messageView.context.startActivity(Intent(messageView.context, BTBuddyQRCodeScanActivity::class.java))
        } else if (intValue == MessageModelHolder.modeClub) {
            // Unlike the other two branches, this uses the constructor's context rather than the
            // view's context.
            ActivityNavigator.openAddBuddy(context)
        } else {
            Logger.log("Invalid option - BTRecentChatView")
        }
    }
}

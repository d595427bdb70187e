/*
 * Picasso target that, once an avatar loads, encodes it as PNG and starts the chat-head service
 * with a show-new-message command carrying the id, unread count, type 4, image bytes and
 * background flag. Load failures and the prepare step do nothing.
 */
package com.veltenex.manager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.veltenex.app.AppContext;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;

final class ChatHeadBuddyTarget
    implements Target
{

    final boolean background;
    final long userId;
    final int unreadCount;

    ChatHeadBuddyTarget(long userId, int unreadCount, boolean background)
    {
        this.userId = userId;
        this.unreadCount = unreadCount;
        this.background = background;
    }

    public final void onBitmapFailed(Drawable drawable)
    {
    }

    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom p1)
    {
        // A null bitmap or one with no row bytes sends nothing, so no chat head appears for it.
        if ( bitmap == null  || bitmap.getRowBytes() <= 0)
        {
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte abyte0[] = byteArrayOutputStream.toByteArray();
        Intent intent = new Intent();
        // The action and the explicit class name below address the service; the service reads
        // these extras.
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_show_new_msg");
        intent.putExtra("userId", userId);
        intent.putExtra("num", unreadCount);
        intent.putExtra("type", 4);
        intent.putExtra("byte", abyte0);
        intent.putExtra("isBackground", background);
        intent.setClassName(AppContext.getContext(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getContext().startService(intent);
    }

    public final void onPrepareLoad(Drawable drawable)
    {
    }
}

/*
 * Receives the result of a Picasso image load and, when a usable bitmap arrives, encodes it as PNG
 * and starts the chat-head service with an intent carrying the user id, message count, a type of
 * 1, the image bytes and the background flag. Failed or pending loads do nothing, so the service
 * is started only on success.
 */
package com.veltenex.manager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.veltenex.app.AppContext;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;

final class ChatHeadTarget implements Target
{
    final int userId;
    final int count;
    final boolean isBackground;

    ChatHeadTarget(int userId, int count, boolean isBackground)
    {
        this.userId = userId;
        this.count = count;
        this.isBackground = isBackground;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
    {
        // A null bitmap, or one with zero row bytes, is ignored, so no service intent is sent for
        // it.
        if (bitmap != null && bitmap.getRowBytes() > 0)
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bs = stream.toByteArray();
            Intent intent = new Intent();
            intent.setAction("com.zalsabex.chathead.service");
            intent.putExtra("cmd", "cmd_show_new_msg");
            intent.putExtra("userId", (long) userId);
            intent.putExtra("num", count);
            intent.putExtra("type", 1);
            intent.putExtra("byte", bs);
            intent.putExtra("isBackground", isBackground);
            intent.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getApplication().startService(intent);
        }
    }

    @Override
    public final void onBitmapFailed(Drawable drawable)
    {
    }

    @Override
    public final void onPrepareLoad(Drawable drawable)
    {
    }
}

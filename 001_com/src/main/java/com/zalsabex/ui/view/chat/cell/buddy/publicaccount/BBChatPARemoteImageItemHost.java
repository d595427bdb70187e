/*
 * Binds a public-account image message, whose content is a UTF-8 JSON object with img, an optional
 * thumbnail, width and height. A whisper-type message gets a BBWhisperImageItemUIView and any
 * other message a BBItemUIView. createUI and isRightView test the same flag, so a recycled view is
 * accepted only when its type matches. bindImageView reads the JSON and passes on the URLs, plus
 * the timestamp and pixel size for the normal view.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.image.BBChatImageItemHost;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.data.image.BuddyChatImageData;
import com.veltenex.data.ChatImageInfo;
import com.veltenex.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class BBChatPARemoteImageItemHost extends BBChatImageItemHost
{
    public View createUI(Context ctx)
    {
        if(((BBBuddyChat)this.m_data).isWhisperType())
        {
            return new BBWhisperImageItemUIView(ctx, 3, ((BBBuddyChat)this.m_data).getSubMetaTag());
        }
        else
        {
            return new BBItemUIView(ctx);
        }
    }

    protected final ChatImageInfo createItemData()
    {
        return new BuddyChatImageData((BBBuddyChat)this.m_data);
    }

    public boolean isRightView(View view)
    {
        if (((BBBuddyChat)this.m_data).isWhisperType())
        {
            return view instanceof BBWhisperImageItemUIView;
        }
        else
        {
            return view instanceof BBItemUIView;
        }
    }

    protected final void bindImageView(View view)
    {
        String jsonStr = ChatMessageCodec.decodeUtf8(((BBBuddyChat)this.m_data).getContent());

        try
        {
            JSONObject json = new JSONObject(jsonStr);

            String image = json.getString("img");
            // Without a thumbnail key, the full image URL is used as the thumbnail too.
            String thumbnail = image;

            if (json.has("thumbnail"))
            {
                thumbnail = json.getString("thumbnail");
            }

            // Both sizes are read as strings and must hold decimal integers for the parseInt calls
            // below.
            String width = json.getString("width");
            String height = json.getString("height");
            // The caption passed on is always empty.
            String caption = "";

            if (((BBBuddyChat)this.m_data).isWhisperType())
            {
                ((BBWhisperImageItemUIView) view).setImageUrl(thumbnail, image);
            }
            else
            {
                BBItemUIView tempview = (BBItemUIView) view;
                tempview.setImageInfo(thumbnail, image, caption, ((BBBuddyChat)this.m_data).getTimestamp());
                tempview.setImageDimensions(Integer.parseInt(width), Integer.parseInt(height));
            }
        }
        catch (JSONException e)
        {
            // When the JSON is malformed or a required key is missing, the view is given empty
            // image URLs so it drops what it showed before.
            Logger.exception(e);
            if (((BBBuddyChat)this.m_data).isWhisperType())
            {
                ((BBWhisperImageItemUIView) view).setImageUrl("", "");
            }
            else
            {
                ((BBItemUIView) view).setImageInfo("", "", "", ((BBBuddyChat)this.m_data).getTimestamp());
            }
        }
    }


    /**
     * Adds nothing to its base class and exists as a distinct type for isRightView; as a
     * non-static inner class, each instance holds a reference to the host that created it.
     */
    public class BBItemUIView extends BBChatPublicAccountImageItemUIView
    {
        public BBItemUIView(Context context)
        {
            super(context);
        }
    }

}

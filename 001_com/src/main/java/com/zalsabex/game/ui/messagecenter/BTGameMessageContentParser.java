package com.zalsabex.game.ui.messagecenter;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class BTGameMessageContentParser {
    /**
     * Decodes the chat content as UTF-8 JSON. Returns null when it is not valid JSON, so callers
     * must check for null.
     */
    public static BTGameMessageCenterMessage parse(BBBuddyChat data) {
        String json = ChatMessageCodec.decodeUtf8(data.getContent());
        BTGameMessageCenterMessage gameCenterMessage = null;
        try {
            JSONObject object = new JSONObject(json);
            gameCenterMessage = new BTGameMessageCenterMessage(object);
        } catch (JSONException e) {
            Logger.log(e);
        }
        return gameCenterMessage;
    }
}

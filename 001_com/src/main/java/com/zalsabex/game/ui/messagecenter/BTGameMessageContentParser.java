/*
 * Turns a message-center chat into a game message. The chat content is decoded as UTF-8 text and
 * read as a JSON object, and its app_id, title and time fields are copied into an immutable
 * BTGameMessageCenterMessage. A JSON parsing failure is logged and yields null, so callers must
 * check the result.
 */
package com.zalsabex.game.ui.messagecenter;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class BTGameMessageContentParser {
    public static BTGameMessageCenterMessage parse(BBBuddyChat data) {
        String json = ChatMessageCodec.decodeUtf8(data.getContent());
        BTGameMessageCenterMessage gameCenterMessage = null;
        try {
            JSONObject object = new JSONObject(json);
            gameCenterMessage = new BTGameMessageCenterMessage(object);
        } catch (JSONException e) {
            // Malformed JSON is logged and not rethrown; the null returned below is the only sign
            // of failure.
            Logger.log(e);
        }
        return gameCenterMessage;
    }

    /**
     * One game message-center message: the game's app id, its title and its time in seconds, as
     * the JSON content of the chat carries them.
     */
    public static class BTGameMessageCenterMessage {
        private final int appId;
        private final String title;
        private final int time;

        public BTGameMessageCenterMessage(JSONObject object) {
            // optInt and optString fall back to defaults for missing fields, so an incomplete
            // object still builds a message.
            appId = object.optInt("app_id");
            title = object.optString("title");
            time = object.optInt("time");
        }

        public int getAppId() {
            return appId;
        }

        public String getTitle() {
            return title;
        }

        public int getTime() {
            return time;
        }
    }
}

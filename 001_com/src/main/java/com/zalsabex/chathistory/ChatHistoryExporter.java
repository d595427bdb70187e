/*
 * Builds a plain-text transcript of recent chats with one user. It fetches up to 20 chats,
 * reverses the returned order and formats each chat as a line with time, sender name and message
 * text. A date header is inserted whenever the date changes. Non-text messages become bracketed
 * localized labels built by describeMedia. Output stops at the first line that would push the
 * total length of message lines past 1000 characters.
 */
package com.zalsabex.chathistory;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.data.text.CommentSendTask;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.orm.main.UserDatabase;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ChatHistoryExporter {

    /**
     * Upper limit on how many chats are queried.
     */
    private static final int FETCH_COUNT = 20;
    /**
     * Only message lines count toward this limit; date headers do not. Example: lines of 400, 400
     * and 300 characters reach 1100 on the third, so only the first two are kept.
     */
    private static final int MAX_STRING_LENGTH = 1000;

    public static String exportChatHistory(int toUserId) {
        long endtime = 0;
        List<BBBuddyChat> chatList = UserDatabase.getChatDao().queryRecentChats(toUserId, endtime, Long.valueOf(FETCH_COUNT));
        Collections.reverse(chatList);
        String ret = "";
        String lastTime = "";
        int currentStringLength = 0;
        for (BBBuddyChat chat: chatList) {
            String date = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", (int) chat.getTimestamp());
            String header = "";
            // lastTime starts empty, so the first included chat always gets a date header.
            if (!date.equals(lastTime)) {
                header = "\n" + date + "\r\n";
            }
            String msg = "";
            if (chat.getMetatag().startsWith("text")) {
            	// Type-1 text chats show only the whisper label, never their content.
            	if (chat.getType() == 1) {
            		msg = "[" + ResourceUtil.getString(R.string.text_chat_history_whisper) + "]";
            	} else {	
            		CommentSendTask text = new CommentSendTask(chat);
            		msg = text.toText();
            	}
            } else if (chat.getMetatag().startsWith("img")) {
            	String caption = chat.getSubMetaTag();
            	// An empty caption is treated as none, giving "[label]" rather than "[label : ]".
            	msg = describeMedia(chat.getMetatag(), caption == null || caption.isEmpty() ? null : caption);
            } else if (chat.getMetatag().startsWith("vn")) {
                StringBuffer voiceLength = new StringBuffer();
                // extractVoiceNote fills voiceLength. A non-null return means the length is
                // appended, otherwise the bare voice-note label is used.
                msg = describeMedia(chat.getMetatag(), ChatMessageCodec.extractVoiceNote(chat.getContent(), new StringBuffer(), voiceLength) == null ? null : voiceLength.toString());

            } else {
            	msg = describeMedia(chat.getMetatag(), null);
            }
            
            String userName = "";
            // A fromId of 0 uses the current user's nickname. Any other value uses the display
            // name of chat.getUserId().
            if (chat.getFromId() == 0) {
            	userName = MyInfoManager.getInstance().getNickname2();
            } else {
                userName = UserInfoManager.getInstance().getUserInfo(chat.getUserId()).getDisplayName();
            }
            
            // The time is right-aligned in at least 8 characters and the name in at least 16,
            // followed by a tab, the message and CRLF. Longer values are not cut.
            String msgLine = String.format(Locale.ENGLISH, "%8s %16s\t%s\r\n",  TimeUtils.formatTime((int) chat.getTimestamp()), userName, msg);
            currentStringLength += msgLine.length();
            // The break drops this chat's header and line and ends the loop, so a later shorter
            // line cannot fit in.
            if (currentStringLength > MAX_STRING_LENGTH) {
            	break;
            }
            ret += header + msgLine;
            lastTime = date;
        }

        return ret;
    }

    /**
     * Maps the tag's prefix to a bracketed localized label and appends extra after " : " when it
     * is non-null. Both "img" and "gif" use the image label. Unknown tags return an empty string,
     * so the line shows no message. Example: tag "img..." with extra "beach" gives "[<image label>
     * : beach]".
     */
    private static String describeMedia(String tag, String extra) {
    	String prefix = "";
    	String retVal = "";
    	if (tag.startsWith("vcard")) {
            prefix = "[" + ResourceUtil.getString(R.string.text_chat_history_contact_info);
    	} else if (tag.startsWith("doodle")) {
            prefix = "[" +ResourceUtil.getString(R.string.text_chat_history_doodle);
    	} else if (tag.startsWith("img")) {
            prefix = "[" + ResourceUtil.getString(R.string.bt_report_chat_history_image_tag);
    	} else if (tag.startsWith("gif")) {
            prefix = "[" + ResourceUtil.getString(R.string.bt_report_chat_history_image_tag);
    	} else if (tag.startsWith("loc")) {
            prefix = "[" + ResourceUtil.getString(R.string.title_location);
    	} else if (tag.startsWith("sticker")) {
            prefix = "[" + ResourceUtil.getString(R.string.text_chat_history_sticker);
    	} else if (tag.startsWith("vn")) {
            prefix = "[" + ResourceUtil.getString(R.string.text_chat_history_voice_note);
        } else if (tag.startsWith("vcall")) {
            prefix = "[" + ResourceUtil.getString(R.string.text_chat_history_voice_call);
    	} else {
            return retVal;
    	}

    	if (extra != null) {
    		retVal = prefix + " : " + extra + "]";
    	} else {
    		retVal = prefix + "]";
    	}
        return retVal;
    }

}

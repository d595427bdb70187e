/*
 * Turns recent club chat messages from the local database into a plain-text transcript of at most
 * 1000 characters of message lines. Both entry points pass DAO rows to processClubChats, which
 * writes a date header whenever the day changes and one line per message with time, sender and
 * content. Text messages show their parsed text; other kinds show a bracketed localized label,
 * with images adding their parsed content. One unparsable message makes the whole result null.
 */
package com.zalsabex.club.manager;

import android.util.Pair;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.veltenex.image.ParsedImage;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserAccount;

import java.util.Collections;
import java.util.List;

public class BBClubReportHelper {
	
	/**
	 * Passes msgId and 0, with a limit of 50, to queryMoreChatHistory; the other overload omits
	 * the message id and uses 20.
	 */
	public static String getClubChatEvidence(int clubId, int msgId){
		long MESSAGE_COUNT_FOR_EACH_REPORT = 50;
		ClubChatInfoDao clubChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
		List<DBClubChatInfo> chatList = clubChatDao.queryMoreChatHistory(clubId, msgId, 0, MESSAGE_COUNT_FOR_EACH_REPORT);
		String evidence = processClubChats(chatList);
		
		return evidence;
	}
	
	public static String getClubChatEvidence(int clubId){
		long MESSAGE_COUNT_FOR_EACH_REPORT = 20;
		ClubChatInfoDao clubChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
		List<DBClubChatInfo> chatList = clubChatDao.queryMoreChatHistory(clubId, 0, MESSAGE_COUNT_FOR_EACH_REPORT);
		String evidence = processClubChats(chatList);
		
		return evidence;
	}
	
	private static String processClubChats(List<DBClubChatInfo> chatList){
		
		// Reverses the DAO's list in place, so transcript lines run in the opposite order to the
		// query result.
		Collections.reverse(chatList);
		String evidenceString = "";
		int all = 0;
		int MAX_EVIDENCE_CHAT_LEN = 1000;
		
		String lastTimeString = "";
		for (DBClubChatInfo chatInfo : chatList) {
			
			String timestring = TimeUtil.format("EEE, dd/MM/yyyy", chatInfo.getTimestamp());
			String date = "";
			// A date header is written only when the formatted day differs from the previous
			// message's day string.
			if(!timestring.equals(lastTimeString)){
				date = String.format("\n%s\r\n", timestring);
			}
			lastTimeString = timestring;
			
			String content = "";
			if (chatInfo.getMetatag().startsWith("text")) {
				Pair<String,String> textPair = new BTCContentParser().parseText(chatInfo.getContent());
				if (textPair == null) return null;
				content = textPair.first;
			}
			else if (chatInfo.getMetatag().startsWith("img")) {
				ParsedImage image = new BTCContentParser().parseImage(chatInfo.getContent(), chatInfo.getSubMetaTag());
				if (image == null) return null;
				content = image.getContent();
				// The parsed image content becomes the title in getContentString, giving a line
				// like "[<image label> : <content>]".
				content = getContentString(chatInfo.getMetatag(), content);
			}
			else{
				content = getContentString(chatInfo.getMetatag(), null);
				if(content == null) return null;
			}
			
			String time = TimeUtil.formatTime(chatInfo.getTimestamp());
			String from = null;
			// A sender id of 0 is shown as the current user's own name; other senders use their
			// display name.
			if (chatInfo.getFromId() == 0) {
				from = UserAccount.getInstance().getUsername();
			}
			else{
				from = chatInfo.getUserInfo().getDisplayName();
			}
			// The time is right-aligned in 8 columns and the sender in 16, followed by a tab, the
			// content and CRLF.
			String chatItem = String.format("%8s %16s \t%s\r\n", time, from, content);
			
			int new_len = chatItem.length();
			// Only message lines count toward the cap, not date headers, and the total grows
			// before the check. Example: with 980 used, a 30-character line makes 1010, and the
			// loop stops without that line or its header.
			all+=new_len;
			if (all>MAX_EVIDENCE_CHAT_LEN) {
				break;
			}else{
				evidenceString+=date+chatItem;
			}
		}
		
		return evidenceString;
	}
	
	private static String getContentString(String metaTag, String titleResString) {

		String messageString = "";
		
		// Maps the tag prefix to a localized label after an opening bracket, and "img" and "gif"
		// share the image label. An unmatched tag leaves the string empty, and it is returned
		// without brackets.
		if (metaTag.startsWith("vcard")) {
			messageString = "["+ ResourceHelper.getString(R.string.text_chat_history_contact_info);

		} else if (metaTag.startsWith("doodle")) {
			messageString = "["+ ResourceHelper.getString(R.string.text_chat_history_doodle);

		} else if (metaTag.startsWith("img")) {
			messageString = "["+ ResourceHelper.getString(R.string.text_chat_history_image);

		} else if (metaTag.startsWith("gif")) {
			messageString = "["+ ResourceHelper.getString(R.string.text_chat_history_image);

		} else if (metaTag.startsWith("loc")) {
			messageString = "["+ ResourceHelper.getString(R.string.title_location);
		} else if (metaTag.startsWith("sticker")) {
			messageString = "["+ ResourceHelper.getString(R.string.text_chat_history_sticker);
		} else if (metaTag.startsWith("vn")) {
			messageString = "["+ ResourceHelper.getString(R.string.text_chat_history_voice_note);
		} else if (metaTag.startsWith("vcall")) {
			messageString = "["+ ResourceHelper.getString(R.string.text_chat_history_voice_call);
		}

		
		if(messageString != ""){
			if(titleResString!= null){
				messageString += " : "+titleResString;
			}
			messageString += "]";
		}
		
		return messageString;
	}
}

/*
 * Exports chat histories as CRLF-delimited text files in the backup folder, and shares such a file
 * through a chooser. Each export builds a name stem from the chat name and id and formats it with
 * the export-file-name string. It then lets createExportFile pick a usable path and writes a
 * two-line header from buildHeader, followed by one line per message. Messages fall under a day
 * line whenever the formatted day changes; text messages show their text or a whisper placeholder,
 * and other kinds go through buildMetaLabel. Each export returns the file path, or null if writing
 * fails.
 */
package com.veltenex.log;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.data.text.CommentSendTask;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chat.ChatItem;
import com.veltenex.orm.main.UserDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class DisplayNameUtil {
    /**
     * Joins name and id with a hyphen, e.g. "Team" and 42 give "Team-42", so chats with the same
     * title get different stems.
     */
    private static String buildFileStem(String chatName, long chatId) {
        long chkSum = chatId;
        return chatName + "-" + chkSum;
    }

    private static String exportBuddyChat(int userId, String chatName, boolean includeTimeOnEveryLine, boolean flushTimeDelimited) {
        List<BBBuddyChat> rchat = UserDatabase.getBuddyChatDao().getChatsWithUser(userId);
        // Sets this user's entry in the database's buddyChatCursors map to -1 as part of
        // exporting.
        UserDatabase.getInstance().buddyChatCursors.put(userId, Long.valueOf(-1L));
        String fileName = String.valueOf(buildFileStem(chatName, userId));
        String folderPath = StoragePaths.getInstance().getBackupPath("");
        // The stem goes through the localized export-file-name format; createExportFile then
        // strips characters from the result.
        fileName = ResourceUtil.formatString(StringRes.s_export_file_name, fileName);
        // Never null: createExportFile falls back to an app-named title when the chat name can't
        // be used.
        String filePath = createExportFile(folderPath, fileName);

        // The header shows the buddy's display name, not the chatName argument.
        String header = buildHeader(UserInfoManager.getInstance().getUserInfo(userId).getDisplayName());

        FileOutputStream o = null;
        try {
            o = new FileOutputStream(filePath);
            o.write(header.getBytes());

            // The empty start value means the first message always writes a day line.
            String prevDay = "";

            for (BBBuddyChat chat : rchat) {
                String currDay = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", (int) chat.getTimestamp());
                // A day line is written only when the formatted day changes, so messages from one
                // day are grouped only if they are adjacent in rchat; three Monday messages then
                // one Tuesday message give two day lines.
                if (!currDay.equals(prevDay)) {
                    String time = "\n" + currDay + (char)(13) + (char)(10);
                    o.write(time.getBytes());
                }
                prevDay = currDay;

                String content = "";
                // Type 1 text messages become the localized whisper label; other text goes through
                // CommentSendTask for its display text.
                if (chat.getMetatag().startsWith("text")) {
                    int type = chat.getType();
                    if (type != 1)
                        content = new CommentSendTask(chat).getText();
                    else content = "[" + ResourceUtil.getString(StringRes.text_chat_history_whisper) + "]";
                } else {
                    content = buildMetaLabel(chat.getMetatag(), null);
                }
                // fromId 0 marks the local user's own message, shown with the local nickname;
                // otherwise the buddy's display name is looked up by userId.
                String userFrom = chat.getFromId() == 0 ? MyInfoManager.getInstance().getNickname2() : UserInfoManager.getInstance().getUserInfo(chat.getUserId()).getDisplayName();
                // Time is right-aligned in 8 columns and sender in 16, e.g. "9:05" becomes four
                // spaces plus "9:05"; longer values are not cut. getBytes() uses the platform
                // default charset.
                String log = String.format("%8s %16s \t%s\r\n", TimeUtils.formatTime((int) chat.getTimestamp()), userFrom, content);
                o.write(log.getBytes());
            }

            // Closed here only on success; on IOException the catch closes it quietly and leaves
            // the partial file at filePath.
            o.close();
        } catch (IOException e) {
            Logger.exception(e);
            FileSystemManager.closeQuietly(o);
            return null;
        }
        return filePath;
    }

    public static String exportBuddyChat(int userId, String chatName) {
        return exportBuddyChat(userId, chatName, false, false);
    }

    /**
     * Builds two CRLF-terminated lines: the app name, the history label and the given name, then
     * the saved-on label with today's date as dd/MM/yyyy and the time of day.
     */
    private static String buildHeader(String userName) {
        long timestamp = TimeUtils.nowMillis();
        String header = "[" + ResourceUtil.getString(StringRes.title_app_name) + "] "
                + ResourceUtil.getString(StringRes.text_chat_history) + ": "
                + userName + (char)(13) + (char)(10)
                + ResourceUtil.getString(StringRes.text_chat_history_saved_on) + " :"
                + TimeUtils.formatWithPatternMillis("dd/MM/yyyy", timestamp)
                + " "
                + TimeUtils.formatTimeOfDay(timestamp)
                + (char)(13) + (char)(10);
        return header;
    }

    /**
     * Tries the name with punctuation stripped, then with anything outside letters, digits, dot,
     * hyphen and brackets turned to spaces, then a fixed app-named title; only an exception from
     * file creation moves on to the next try.
     */
    private static String createExportFile(String folderPath, String fileName) {
        String pattern = "[`~!@#$%^&*()_+\\\\;\'./{}|:\"<>?]";
        // Removes each listed symbol, including dot and underscore, e.g. "Bob's chat?" becomes
        // "Bobs chat".
        String cleanName = fileName.replaceAll(pattern, "");
        try {
            File export = new File(folderPath +
                    cleanName + ".txt");
            // createNewFile returns false without error when the file exists; FileOutputStream
            // later truncates it, so a repeat export overwrites the old file.
            export.createNewFile();
            return folderPath + cleanName + ".txt";
        } catch (Exception e) {
            try {
                pattern = "[^a-zA-Z0-9.\\-\\[\\]]";
                cleanName = fileName.replaceAll(pattern, " ").trim();
                // A name made only of replaced characters trims to nothing, so the fixed title is
                // used; that path is returned without being created, and FileOutputStream creates
                // it.
                if (cleanName.equals("")) {
                    String title = "["
                            + ResourceUtil.getString(StringRes.title_app_name)
                            + "] " + ResourceUtil.getString(StringRes.text_chat_history);
                    return (folderPath + title + ".txt");
                }
                File export = new File(folderPath +
                        cleanName + ".txt");
                export.createNewFile();
                return folderPath + cleanName + ".txt";
            } catch (Exception ee) {}
            String title = "["
                    + ResourceUtil.getString(StringRes.title_app_name)
                    + "] " + ResourceUtil.getString(StringRes.text_chat_history);
            return (folderPath + title + ".txt");
        }
    }

    /**
     * Same layout as exportBuddyChat, with the discussion's name from GroupChatInfo in the header
     * and CRLF before each day line.
     */
    public static String exportDiscussionChat(long discussionId, String chatName) {
        List<BBDiscussionChat> rchat = UserDatabase.getDiscussionChatDao().getChatsInDiscussion(discussionId);
        String fileName = String.valueOf(buildFileStem(chatName, discussionId));
        String folderPath = StoragePaths.getInstance().getBackupPath("");
        fileName = ResourceUtil.formatString(StringRes.s_export_file_name, fileName);
        String filePath = createExportFile(folderPath, fileName);

        GroupChatInfo chatInfo = GroupChatInfo.getInfo(discussionId);
        String discName = chatInfo.getName();
        String header = buildHeader(discName);

        FileOutputStream o = null;
        try {
            o = new FileOutputStream(filePath);
            o.write(header.getBytes());

            String prevDay = "";

            for (BBDiscussionChat chat : rchat) {
                String currDay = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", (int) chat.getTimestamp());
                if (!currDay.equals(prevDay)) {
                    String time = "\r\n" + currDay + (char)(13) + (char)(10);
                    o.write(time.getBytes());
                }
                prevDay = currDay;

                String metaTag = chat.getMetatag();
                String content = "";
                if (metaTag.startsWith("text")) {
                    if (chat.getType() != 1) {
                        // CommentSendTask receives a ChatItem built from the discussion message
                        // rather than the message itself.
                        ChatItem selfDiscussionChat = new ChatItem(chat);
                        content = new CommentSendTask(selfDiscussionChat).getText();
                    } else {
                        // Unlike the buddy export, this placeholder is a fixed English string, not
                        // a string resource.
                        content = "[Whisper]";
                    }
                } else {
                    content = buildMetaLabel(metaTag, null);
                }
                // userId 0 means the local user; other senders come from the message's own user
                // info.
                String userFrom = chat.getUserId() == 0 ? MyInfoManager.getInstance().getNickname2() : chat.getUserInfo().getDisplayName();
                String log = String.format("%8s %16s \t%s\r\n", TimeUtils.formatTime((int) chat.getTimestamp()), userFrom, content);
                o.write(log.getBytes());
            }

            o.close();
        } catch (IOException e) {
            Logger.exception(e);
            FileSystemManager.closeQuietly(o);
            return null;
        }
        return filePath;
    }

    /**
     * Exports a caller-supplied message list, using chatName for both the file stem and the
     * header, and userId only in the stem.
     */
    public static String exportChatList(int userId, String chatName, List<? extends ChatKeyHolder> rchat) {
        String fileName = String.valueOf(buildFileStem(chatName, userId));
        String folderPath = StoragePaths.getInstance().getBackupPath("");
        fileName = ResourceUtil.formatString(StringRes.s_export_file_name, fileName);
        String filePath = createExportFile(folderPath, fileName);

        String header = buildHeader(chatName);

        FileOutputStream o = null;
        try {
            o = new FileOutputStream(filePath);
            o.write(header.getBytes());

            String prevDay = "";
            for (ChatKeyHolder chat : rchat) {
                // The int timestamp from ChatKeyHolder is used as-is, while the other exports cast
                // a long to int.
                String currDay = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", chat.getTimestamp());
                if (!currDay.equals(prevDay)) {
                    String time = "\r\n" + currDay + (char)(13) + (char)(10);
                    o.write(time.getBytes());
                }
                prevDay = currDay;

                String metaTag = chat.getMetaTag();
                String content = "";
                if (metaTag.startsWith("text")) {
                    if (chat.getType() != 1) {
                        // Text comes from the first field of the result of the message's own
                        // content parser.
                        content = chat.getContentParser().parseText(chat.getContent()).first;
                    } else {
                        content = "[Whisper]";
                    }
                } else if (metaTag.startsWith("QuickCheckIn")) {
                    if (chat.getUserId() == 0 || MyInfoManager.getMyUserId() == chat.getUserId()) {
                        content = ResourceUtil.getString(StringRes.label_club_checkin_you);
                    } else {
                        content = chat.getUserInfo().getDisplayName() + " " + ResourceUtil.getString(StringRes.text_club_checkin_someone);
                    }
                } else {
                    content = buildMetaLabel(metaTag, null);
                }
                String userFrom = chat.getUserId() == 0 ? MyInfoManager.getInstance().getNickname2() : chat.getUserInfo().getDisplayName();
                String log = String.format("%8s %16s \t%s\r\n", TimeUtils.formatTime(chat.getTimestamp()), userFrom, content);
                o.write(log.getBytes());
            }

            o.close();
        } catch (IOException e) {
            Logger.exception(e);
            FileSystemManager.closeQuietly(o);
            return null;
        }
        return filePath;
    }

    /**
     * Maps a tag prefix to a bracketed localized label, e.g. "img" and "gif" tags both give the
     * image label; unknown prefixes return an empty string and skip the suffix. Every caller here
     * passes null for metaValue, so no " : value" part is added.
     */
    private static String buildMetaLabel(String metaTag, String metaValue) {
        String content = "";
        if (metaTag.startsWith("vcard")) {
            content = "[" + ResourceUtil.getString(StringRes.text_chat_history_contact_info);
        } else if (metaTag.startsWith("doodle")) {
            content = "[" + ResourceUtil.getString(StringRes.text_chat_history_doodle);
        } else if (metaTag.startsWith("img")) {
            content = "[" + ResourceUtil.getString(StringRes.text_chat_history_image);
        } else if (metaTag.startsWith("gif")) {
            content = "[" + ResourceUtil.getString(StringRes.text_chat_history_image);
        } else if (metaTag.startsWith("loc")) {
            content = "[" + ResourceUtil.getString(StringRes.title_location);
        } else if (metaTag.startsWith("sticker")) {
            content = "[" + ResourceUtil.getString(StringRes.text_chat_history_sticker);
        } else if (metaTag.startsWith("vn")) {
            content = "[" + ResourceUtil.getString(StringRes.text_chat_history_voice_note);
        } else if (metaTag.startsWith("vcall")) {
            content = "[" + ResourceUtil.getString(StringRes.text_chat_history_voice_call);
        } else {
            return content;
        }
        if (metaValue != null) {
            content += (" : " + metaValue);
        }
        content += "]";
        return content;
    }

    /**
     * Shares the file as a FileProvider URI through a chooser with an empty title; the subject is
     * the export-file-name format applied to fileName.
     */
    public static void shareFile(String filePath, Activity chatActivity, String fileName) {
        // Must match the authority of a FileProvider declared for this package; getUriForFile
        // throws IllegalArgumentException if the file lies outside that provider's configured
        // paths.
        String auth = AppConfig.packageName + ".share.file";
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(chatActivity, auth, file);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/richtext");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtil.formatString(StringRes.s_export_file_name, fileName));
        chatActivity.startActivity(Intent.createChooser(sendIntent, ""));
    }
}

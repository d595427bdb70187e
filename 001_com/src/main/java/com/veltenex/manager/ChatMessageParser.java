/*
 * Decodes and builds chat message payloads with one shared Wire protobuf parser. Most parse
 * methods decode an outer ChatItemInfo, then decode its content bytes as the specific payload
 * (image, voice, game data), and log and return null when parsing fails. The format methods turn
 * group system events and vote changes into localized text. They use the actor's display name,
 * with pl_have instead of pl_has when the actor is the current user. The create methods go the
 * other way: they wrap a TextInfo or LocalURLRawInfo in a ChatItemInfo, store it as the content of
 * a new BBDiscussionChat, and give it a fresh message id and the current times.
 */
package com.veltenex.manager;

import Discussion.Vote.VoteChanged;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo$Builder;

import android.text.TextUtils;

import com.zalsabex.resource.StringRes;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.ImageMessageData;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.sequence.MessageIdGenerator;
import com.veltenex.text.StringUtils2;
import com.squareup.wire.Wire;
import com.sellevel.discussion.C2S.DiscussionTopic;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.Info;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ChatItemInfo$Builder;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.local.TextInfo;
import com.sellevel.discussion.local.TextInfo$Builder;
import com.sellevel.discussion.local.VoiceInfo;

import java.io.IOException;
import java.util.ArrayList;

public final class ChatMessageParser {

    /**
     * A single parser instance shared by every static method in this class.
     */
    private static Wire wire = new Wire();

    /**
     * Catches any Exception, not only IOException, so a missing content field also yields null
     * instead of throwing.
     */
    public static ImageMessageData parseImageMessage(byte[] message) {
        ImageMessageData newRender = null;
        try {
            ChatItemInfo chatItemInfo = wire.parseFrom(message, ChatItemInfo.class);
            ImageInfo imageInfo = wire.parseFrom(chatItemInfo.content.toByteArray(), ImageInfo.class);
            newRender = new ImageMessageData();
            newRender.setImageUrl(imageInfo.ImageUrl);
            newRender.setThumbUrl(imageInfo.ThumbUrl);
            newRender.setSubTag(chatItemInfo.SubTag);
        } catch (Exception e) {
            Logger.error(e);
        }
        return newRender;
    }

    public static VoteChanged parseVoteChanged(byte[] message) {
        VoteChanged voteChanged = null;
        try {
            voteChanged = wire.parseFrom(message, VoteChanged.class);
        } catch (IOException e) {
            Logger.error("Protocol Error: %s", e);
        }
        return voteChanged;
    }

    public static int getVoteId(byte[] message) {
        VoteChanged voteChanged = parseVoteChanged(message);
        // Returns -1 when the bytes cannot be parsed as a VoteChanged.
        return voteChanged != null ? voteChanged.VoteId.intValue() : -1;
    }

    public static String parseVoiceUrl(byte[] message) {
        String url = null;
        try {
            // Only IOException is caught here, so other exceptions reach the caller.
            ChatItemInfo chatItemInfo = wire.parseFrom(message, ChatItemInfo.class);
            url = wire.parseFrom(chatItemInfo.content.toByteArray(), VoiceInfo.class).VoiceUrl;
        } catch (IOException e) {
            Logger.error(e);
        }
        return url;
    }

    /**
     * Returns null only when Info fails to parse. An unknown NewType gives the unsupported label.
     * Types 3 and 4 give "" when Content is missing or fails to decode.
     */
    public static String formatSystemMessage(byte[] userRequestMessage) {
        Info info = null;
        try {
            info = wire.parseFrom(userRequestMessage, Info.class);
        } catch (IOException e1) {
            Logger.error(e1);
            return null;
        }

        Language systemLanguage = LocaleHelper.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
        String formattedText = "";
        String formatName = UserInfoManager.getInstance().getUserInfo(info.FromId.intValue()).getContextDisplayName();
        int formatString = StringRes.pl_has;
        // For the current user, the name is capitalized and pl_have replaces pl_has. The
        // translated verb is passed as the last format argument.
        if (MyInfoManager.getInstance().isMe(info.FromId.intValue())) {
            formatName = StringUtils2.capitalize(formatName);
            formatString = StringRes.pl_have;
        }
        String translatedString = ResourceUtil.getString(formatString);

        // A missing NewType falls back to Info.DEFAULT_NEWTYPE before the branch below.
        int newType = info.NewType == null ? Info.DEFAULT_NEWTYPE.intValue() : info.NewType.intValue();
        // Each branch picks a template by NewType: 0 new members, 1 member left, 2 member removed,
        // 3 new group name, 4 topic change.
        if (newType == 3) {
            if (info.Content != null) {
                try {
                    DiscussionInfo detail = wire.parseFrom(info.Content.toByteArray(), 0, info.Content.toByteArray().length, DiscussionInfo.class);
                    String newName = detail.Title;

                    formattedText = DisplayFormat.formatWithLanguage(ResourceUtil.getString(StringRes.s_group_update_new_name), systemLanguage, formatName, newName, translatedString);
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        } else if (newType == 1) {
            formattedText = String.format(ResourceUtil.getString(StringRes.s_group_update_member_leave), formatName, translatedString);
        } else if (newType == 0) {
            formattedText = DisplayFormat.formatWithLanguage(ResourceUtil.getString(StringRes.s_group_update_new_member), systemLanguage, formatName, formatMemberNames(info), translatedString);
        } else if (newType == 2) {
            formattedText = DisplayFormat.formatWithLanguage(ResourceUtil.getString(StringRes.s_group_update_member_removed), systemLanguage, formatName, formatMemberNames(info), translatedString);
        } else if (newType == 4) {
            if (info.Content != null) {
                try {
                    DiscussionInfo detail = wire.parseFrom(info.Content.toByteArray(), 0, info.Content.toByteArray().length, DiscussionInfo.class);
                    String newTopicText = "";

                    DiscussionTopic data = wire.parseFrom(detail.Topic.toByteArray(), 0, detail.Topic.toByteArray().length, DiscussionTopic.class);
                    // Text is produced only when a non-default icon is set or the text is
                    // non-empty. With empty text this is the cleared-topic message; otherwise
                    // formattedText becomes "".
                    if (data.Icon != null && !data.Icon.equals(DiscussionTopic.DEFAULT_ICON) ||
                            !TextUtils.isEmpty(data.Text)) {
                        if (TextUtils.isEmpty(data.Text)) {
                            newTopicText = String.format(ResourceUtil.getString(StringRes.s_group_update_clear_topic), formatName, translatedString);
                        } else {
                            newTopicText = String.format(ResourceUtil.getString(StringRes.s_group_update_new_topic), formatName, data.Text, translatedString);
                        }
                    }
                    formattedText = newTopicText;
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        } else {
            formattedText = ResourceUtil.getString(StringRes.label_unsupported_message);
        }

        return formattedText;
    }

    /**
     * Joins the display names of Ids other than FromId with ", " and then replaces the last
     * separator with label_and. Example: ids [actor, A, B, C] build "A, B, C" with lastSeparator
     * 4, giving "A, B" + label_and + "C".
     */
    private static String formatMemberNames(Info info) {
        String names = "";
        int numMembers = info.Ids != null ? info.Ids.size() : 0;
        int lastSeparator = -1;
        for (int i = 0; i < numMembers; i++) {
            int userId = info.Ids.get(i).intValue();
            if (userId != info.FromId.intValue()) {
                String name = UserInfoManager.getInstance().getUserInfo(userId).getContextDisplayName();
                if (!names.isEmpty()) {
                    lastSeparator = names.length();
                }
                names = names.isEmpty() ? name : names + ", " + name;
            }
        }
        // joins the last name with "and" instead of a comma
        if (numMembers >= 2 && lastSeparator >= 0) {
            String lastValue = names.substring(lastSeparator + 1, names.length());
            String remainingValues = names.substring(0, lastSeparator).trim();
            names = remainingValues + ResourceUtil.getString(StringRes.label_and) + lastValue.trim();
        }
        return names;
    }

    /**
     * The chat gets a new generated id, state 0, user id 0 and metatag "text". Its content is a
     * ChatItemInfo wrapping a TextInfo with an empty tag list.
     */
    public static BBDiscussionChat createTextChat(long discussionId, String text) {
        long msgid = MessageIdGenerator.getInstance().nextId();

        BBDiscussionChat chat = new BBDiscussionChat();

        chat.setMsgid(msgid);
        chat.setDiscussionid(discussionId);
        chat.setState(0);
        chat.setUserId(0);

        TextInfo$Builder textBuilder = new TextInfo$Builder();
        textBuilder.Content(text);
        textBuilder.Tags(new ArrayList<>());

        ChatItemInfo$Builder chatItemBuilder = new ChatItemInfo$Builder();
        chatItemBuilder.content(okio.ByteString.of(textBuilder.build().toByteArray()));

        chat.setContent(chatItemBuilder.build().toByteArray());
        // Two clocks are stored: createtime in milliseconds and timestamp in Unix seconds.
        chat.setCreatetime(TimeUtils.nowMillis());
        chat.setMetatag("text");
        chat.setTimestamp(TimeUtils.currentUnixSeconds());

        return chat;
    }


    /**
     * Returns label_type_unsupported when parsing fails or Status is not 0 to 4. A Creator of 0,
     * or one with no user info, keeps the generic label_zalsabex_user name.
     */
    public static String formatVoteMessage(byte[] message) {
        Language lang = LocaleHelper.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
        // The unsupported label is set before parsing, so it is returned when parsing throws
        // IOException.
        String returnedText = ResourceUtil.getString(StringRes.label_type_unsupported), username;
        try {
            int postText = StringRes.pl_has;
            VoteChanged voteChange = wire.parseFrom(message, VoteChanged.class);
            username = ResourceUtil.getString(StringRes.label_zalsabex_user);
            if (voteChange.Creator != null && voteChange.Creator.intValue() != 0) {
                BBUserInfo info = UserInfoManager.getInstance().getUserInfo(voteChange.Creator.intValue());
                if (info != null) {
                    username = info.getContextDisplayName();
                }
                // Capitalization and pl_have apply only when user info was found for the creator.
                if (info != null && MyInfoManager.getInstance().isMe(voteChange.Creator.intValue())) {
                    username = StringUtils2.capitalize(username);
                    postText = StringRes.pl_have;
                }
            }
            // A missing Status uses VoteChanged.DEFAULT_STATUS. Statuses 3 and 4 return the
            // completed label, which carries no name.
            switch (voteChange.Status == null ? VoteChanged.DEFAULT_STATUS.intValue() : voteChange.Status.intValue()) {
                case 0:
                    returnedText = DisplayFormat.formatWithLanguage(ResourceUtil.getString(StringRes.s_group_update_vote_created), lang, username, ResourceUtil.getString(postText));
                    break;
                case 1:
                    returnedText = DisplayFormat.formatWithLanguage(ResourceUtil.getString(StringRes.s_group_update_vote_deleted), lang, username, ResourceUtil.getString(postText));
                    break;
                case 2:
                    returnedText = DisplayFormat.formatWithLanguage(ResourceUtil.getString(StringRes.s_group_update_vote_closed), lang, username, ResourceUtil.getString(postText));
                    break;
                case 3:
                case 4:
                    returnedText = ResourceUtil.getString(StringRes.label_vote_message_completed);
                    break;
            }
        } catch (IOException e) {
            Logger.error("exception %s", e);
        }
        return returnedText;
    }

    public static LocalGameFormattedRawInfo parseGameFormattedInfo(byte[] message) {
        LocalGameFormattedRawInfo gameFormattedRawInfo = null;
        try {
            ChatItemInfo chatItemInfo = wire.parseFrom(message, ChatItemInfo.class);
            // Same two-step decode as the other parsers: outer ChatItemInfo, then its content
            // bytes.
            gameFormattedRawInfo = wire.parseFrom(chatItemInfo.content.toByteArray(),
                    LocalGameFormattedRawInfo.class);
        } catch (IOException e) {
            Logger.error(e);
        }
        return gameFormattedRawInfo;
    }

    public static LocalGameImageRawInfo parseGameImageInfo(byte[] message) {
        LocalGameImageRawInfo info = null;
        try {
            ChatItemInfo chatItemInfo = wire.parseFrom(message, ChatItemInfo.class);
            info = wire.parseFrom(chatItemInfo.content.toByteArray(),
                    LocalGameImageRawInfo.class);
        } catch (IOException e) {
            // Logs a fixed message instead of the exception; the caller gets null.
            Logger.error("Square " + "Failed to parse Content LocalLocationRawInfo");
        }
        return info;
    }

    /**
     * Built like createTextChat but with metatag "url", submetatag "video" when isVideo, and outer
     * Tag "url". A ServiceId of -1 leaves that payload field unset.
     */
    public static BBDiscussionChat createUrlChat(Long discussionid, String title, String caption, String ThumbURL, String Url, int ServiceId, boolean isVideo) {
        long msgid = MessageIdGenerator.getInstance().nextId();

        BBDiscussionChat chat = new BBDiscussionChat();

        chat.setMsgid(msgid);

        chat.setState(0);
        chat.setCreatetime(TimeUtils.nowMillis());
        chat.setTimestamp(TimeUtils.currentUnixSeconds());
        chat.setUserId(0);
        chat.setMetatag("url");
        if (isVideo)
            chat.setSubMetaTag("video");
        chat.setDiscussionid(discussionid);

        LocalURLRawInfo$Builder textBuilder = new LocalURLRawInfo$Builder();
        textBuilder.Caption(caption);
        textBuilder.Title(title);
        textBuilder.URL(Url);
        textBuilder.ThumbURL(ThumbURL);
        if (ServiceId != -1)
            textBuilder.ServiceId(ServiceId);

        ChatItemInfo$Builder chatItemBuilder = new ChatItemInfo$Builder();
        chatItemBuilder.Tag("url");
        chatItemBuilder.content(okio.ByteString.of(textBuilder.build().toByteArray()));

        chat.setContent(chatItemBuilder.build().toByteArray());

        return chat;
    }

}

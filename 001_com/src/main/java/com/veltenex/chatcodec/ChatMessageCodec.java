/*
 * Converts chat messages between protobuf payloads and BBBuddyChat records in both directions.
 * Each create method builds an outgoing chat from plain arguments: it sets the metatag, sender id
 * 0 in most cases, the current Unix time and a state code, and serializes one protobuf record into
 * the chat's content. fromChatInfo goes the other way: it turns a received ChatInfo2 into a chat
 * whose metatag ends in ".r" and runs its payload through the decoder for its metatag. The extract
 * and parse methods read those payloads back, and on failure they log and return null, false or a
 * default. Every protobuf decode goes through the single shared Wire instance.
 */
package com.veltenex.chatcodec;

import Auth.Buddy.Common.MultiFormatChatItem;
import Auth.Buddy.Common.MultiFormatChatItem$Builder;
import Auth.Buddy.Common.MultiFormatChatList;
import Auth.Buddy.Common.MultiFormatChatList$Builder;
import Auth.Buddy.S2C.ChatInfo2;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalContactRawInfo;
import LocalApp.AuthCache.LocalContactRawInfo$Builder;
import LocalApp.AuthCache.LocalForumShareAttachment;
import LocalApp.AuthCache.LocalForumShareAttachment$Builder;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage$Builder;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl$Builder;
import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalForumShareInfo$Builder;
import LocalApp.AuthCache.LocalGameExtraInfo;
import LocalApp.AuthCache.LocalGameExtraInfo$Builder;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo$Builder;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo$Builder;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo$Builder;
import LocalApp.AuthCache.LocalLocationRawInfo;
import LocalApp.AuthCache.LocalLocationRawInfo$Builder;
import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMediaNetInfo$Builder;
import LocalApp.AuthCache.LocalMediaRawInfo;
import LocalApp.AuthCache.LocalMediaRawInfo$Builder;
import LocalApp.AuthCache.LocalMessageOptionsInfo;
import LocalApp.AuthCache.LocalStickerRawInfo;
import LocalApp.AuthCache.LocalStickerRawInfo$Builder;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo$Builder;
import LocalApp.AuthCache.LocalVoiceNoteRawInfo;
import LocalApp.AuthCache.LocalVoiceNoteRawInfo$Builder;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.media.codec.ImageItemDecoder;
import com.veltenex.media.codec.ItemDecoder;
import com.veltenex.media.codec.MapItemDecoder;
import com.veltenex.media.codec.PassthroughDecoder;
import com.veltenex.data.GameExtraData;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.GameFormattedData;
import com.veltenex.data.share.GameImageData;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.voice.TimedFlagCache;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatMessageCodec {
    /**
     * Shared by every parse call in the class. It is reached only through static methods and is
     * never reassigned.
     */
    private static Wire wire = new Wire();
    /**
     * Filled once, during class initialization, by the ParserRegistry constructor. fromChatInfo
     * only ever reads it, looking up a bare metatag with no ".r" suffix.
     */
    private static final Map<String, ItemDecoder> parsers = new ParserRegistry();

    /**
     * Joins the text parts of a multi-format chat list into one string and skips every item that
     * has some other format. When the bytes cannot be parsed, or the list holds no items, it
     * returns "" rather than null.
     */
    public static String extractPlainText(byte[] content) {
        String text = "";

        MultiFormatChatList list = null;
        try {
            list = wire.parseFrom(content, MultiFormatChatList.class);
        } catch (IOException | IllegalArgumentException e) {
            // The raw bytes are written to the log only in debug mode, while the exception is
            // always logged.
            if (SignatureVerifier.debugMode) {
                Logger.error(BytesFormatter.format(content));
            }
            Logger.exception(e);
            return text;
        }

        // A list parsed with no ChatItems field leaves this null, so it has to be checked before
        // the loop.
        List<MultiFormatChatItem> items = list.ChatItems;
        if (items == null) {
            return text;
        }

        for (MultiFormatChatItem item : items) {
            // An item is kept when its Format is null, empty or exactly "text". For example, items
            // {null, "Hi "}, {"img", ...} and {"text", "there"} give "Hi there". An item with no
            // Format counts as text, which matches encodeTextMessage, because that method never
            // sets Format.
            if (!(TextUtils.isEmpty(item.Format) || item.Format.equals("text"))) {
                continue;
            }
            text += DecodeUtils.decodeUtf8(item.Content);
        }
        return text;
    }

    /**
     * Reads the Message field of a LocalChatUpdateMsgInfo, which is the payload that
     * createInviteChat stores. It returns null when parsing throws IOException.
     */
    public static String getUpdateMessage(byte[] content) {
        LocalChatUpdateMsgInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalChatUpdateMsgInfo.class);
        } catch (IOException e) {
            if (SignatureVerifier.debugMode) {
                Logger.error(BytesFormatter.format(content));
            }
            Logger.exception(e);
            return null;
        }
        return DecodeUtils.decodeUtf8(pbContent.Message);
    }

    /**
     * Reads GenerateTime from the same LocalChatUpdateMsgInfo payload that getUpdateMessage reads.
     * When parsing throws IOException it returns the protobuf default, so the caller gets a number
     * in every case.
     */
    public static int getGenerateTime(byte[] content) {
        LocalChatUpdateMsgInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalChatUpdateMsgInfo.class);
        } catch (IOException e) {
            if (SignatureVerifier.debugMode) {
                Logger.error(BytesFormatter.format(content));
            }
            Logger.exception(e);
            return LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME;
        }
        return pbContent.GenerateTime;
    }

    /**
     * Decodes the bytes as UTF-8. It falls back to the platform default charset only if the
     * runtime rejects the "UTF-8" name. extractJsonMedia uses this to turn stored JSON bytes into
     * a string.
     */
    public static String decodeUtf8(byte[] content) {
        String text = null;
        try {
            text = new String(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            text = new String(content);
        }
        return text;
    }

    /**
     * Reads back the stickerURL that createStickerChat stores. It returns null when the bytes do
     * not parse.
     */
    public static String getStickerUrl(byte[] content) {
        LocalStickerRawInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalStickerRawInfo.class);
        } catch (IOException e) {
            Logger.exception(e);
            pbContent = null;
        }

        if (pbContent == null) {
            return null;
        }
        return pbContent.stickerURL;
    }

    /**
     * Builds the local record for a message received from the server. The metatag is stored with
     * ".r" appended, but the decoder lookup uses the bare tag: "img" is stored as "img.r" and
     * decoded by the "img" entry. An empty or missing MetaTag falls back to "text", so it is
     * stored as "text.r" and goes through the text decoder.
     */
    public static BBBuddyChat fromChatInfo(ChatInfo2 chatInfo) {
        final String RECEIVED_META_TAG_SUFFIX = ".r";

        String metatag = "text";
        if (!TextUtils.isEmpty(chatInfo.MetaTag)) {
            metatag = chatInfo.MetaTag;
        }

        // If the server sent no Timestamp, the time of arrival on this device is used instead.
        int time = 0;
        if (chatInfo.Timestamp != null) {
            time = chatInfo.Timestamp;
        } else {
            time = TimeUtils.currentUnixSeconds();
        }

        BBBuddyChat newChat = new BBBuddyChat();
        newChat.setMetatag(metatag + RECEIVED_META_TAG_SUFFIX);
        newChat.setFromId(chatInfo.FromId);
        newChat.setMsgid(chatInfo.MsgId);
        // State 6 is given to every received chat. The create methods use 0 or 2 for chats built
        // on this device.
        newChat.setState(6);
        newChat.setSubMetaTag(TextUtils.isEmpty(chatInfo.SubMetaTag) ? "" : chatInfo.SubMetaTag);
        newChat.setTimestamp(time);
        newChat.setType(chatInfo.type == null ? ChatInfo2.DEFAULT_TYPE : chatInfo.type);
        // Whisper-type chats start with a timer of 15. The options block below runs after this, so
        // a WhisperDuration sent with the message replaces that value.
        if (newChat.isWhisperType()) {
            newChat.setWhisperTimer(15);
        }

        // For a received video-call invite, the sender id and the message timestamp are passed to
        // TimedFlagCache.recordIfNewer.
        if (newChat.getMetatag().equals("vcinvite.r")) {
            TimedFlagCache.getInstance().recordIfNewer(newChat.getFromId(), (int) newChat.getTimestamp());
        }

        // Options come as a nested protobuf. Each field that is present replaces a value set
        // above: AnimationId, turned into a string, replaces SubMetaTag. If the options fail to
        // parse, this is only logged and the chat is still returned without them.
        if (chatInfo.Options != null) {
            try {
                LocalMessageOptionsInfo options = wire.parseFrom(chatInfo.Options.toByteArray(),
                        LocalMessageOptionsInfo.class);
                if (options.WhisperDuration != null) {
                    newChat.setWhisperTimer(options.WhisperDuration);
                }
                if (options.AnimationId != null) {
                    newChat.setSubMetaTag(String.valueOf(options.AnimationId));
                }
                if (options.AppKey != null) {
                    newChat.setAppKey(options.AppKey);
                }
            } catch (IOException e) {
                Logger.exception(e);
            }
        }

        // When no decoder is registered for the metatag, the raw message bytes are stored
        // unchanged as content.
        ItemDecoder parser = parsers.get(metatag);
        if (parser != null) {
            // Images are decoded with the static ImageItemDecoder.decodeImageItem rather than the
            // registered instance, because that call also needs to know whether the message is
            // private. It counts as private when the type, or its default if the type is null,
            // equals 1.
            if (metatag.equals("img")) {
                int msgTypePicked = (chatInfo.type == null ? ChatInfo2.DEFAULT_TYPE : chatInfo.type);
                boolean isPrivate = (msgTypePicked == 1);
                byte[] imgBytes = chatInfo.Message.toByteArray();
                newChat.getMsgid();
                byte[] imgItem = ImageItemDecoder.decodeImageItem(imgBytes, isPrivate);
                newChat.setContent(imgItem);
            } else {
                byte[] decoded_msg = parser.decode(chatInfo.Message.toByteArray());
                newChat.setContent(decoded_msg);
            }
        } else {
            newChat.setContent(chatInfo.Message.toByteArray());
        }

        return newChat;
    }

    /**
     * Wraps a string as a MultiFormatChatList holding one item with no Format set, which
     * extractPlainText then reads as text. The string is turned into bytes with the platform
     * default charset by String.getBytes().
     */
    private static okio.ByteString encodeTextMessage(String msg) {
        MultiFormatChatList$Builder chatsbuilder = new MultiFormatChatList$Builder();
        MultiFormatChatItem$Builder textChatItemBuilder = new MultiFormatChatItem$Builder();
        textChatItemBuilder.Content(okio.ByteString.of(msg.getBytes()));
        List<MultiFormatChatItem> items = new ArrayList<MultiFormatChatItem>();
        items.add(textChatItemBuilder.build());
        chatsbuilder.ChatItems(items);
        MultiFormatChatList multiList = chatsbuilder.build();
        Logger.debug("msg:%s", multiList);
        byte[] contents = multiList.toByteArray();
        return okio.ByteString.of(contents);
    }

    /**
     * Builds an outgoing text chat with sender id 0 and state 0. The caller supplies msgid.
     */
    public static BBBuddyChat createTextChat(Long msgid, String text) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat textChat = new BBBuddyChat();
        textChat.setMetatag("text");
        textChat.setFromId(0);

        okio.ByteString byteString = encodeTextMessage(text);
        byte[] content = byteString.toByteArray();
        textChat.setContent(content);
        textChat.setMsgid(msgid);
        textChat.setState(0);
        textChat.setTimestamp(time);
        return textChat;
    }

    /**
     * Wraps an invite update message in a chat with a local id from CurrentUserIdHolder and state
     * 2. A fromId of 0 gives the sent tag "v1.text.u", and any other id gives the received tag
     * "v1.text.u.r". The stored bytes are the serialized LocalChatUpdateMsgInfo, which
     * getUpdateMessage and getGenerateTime read back.
     */
    public static BBBuddyChat createInviteChat(LocalChatUpdateMsgInfo inviteMsg, int fromId) {
        Long localID = CurrentUserIdHolder.getInstance().nextLocalId();
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat textChat = new BBBuddyChat();
        textChat.setMetatag(fromId == 0 ? "v1.text.u" : "v1.text.u.r");
        textChat.setFromId(fromId);
        textChat.setContent(inviteMsg.toByteArray());
        textChat.setMsgid(localID);
        textChat.setState(2);
        textChat.setTimestamp(time);
        textChat.setSubMetaTag("invite_msg");
        return textChat;
    }

    /**
     * Records a video call as JSON content with "state" and "duration" keys, for example state 1
     * and duration 42 become {"state":1,"duration":42}. The sender id is set only for received
     * calls. For sent calls it keeps whatever default BBBuddyChat gives.
     */
    public static BBBuddyChat createVideoCallChat(int from, long duration, int state, boolean isReceived) {
        Long localID = CurrentUserIdHolder.getInstance().nextLocalId();
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat textChat = new BBBuddyChat();
        textChat.setMetatag(isReceived ? "vcall.r" : "vcall");
        if (isReceived) {
            textChat.setFromId(from);
        }
        JSONObject contents = new JSONObject();
        // JSONObject.put on an int or a long can throw JSONException only for non-finite numbers.
        // In that case the error is logged and the content keeps any keys already added.
        try {
            contents.put("state", state);
            contents.put("duration", duration);
        } catch (JSONException e) {
            Logger.exception(e);
        }
        textChat.setContent(contents.toString().getBytes());
        textChat.setMsgid(localID);
        textChat.setState(2);
        textChat.setTimestamp(time);
        return textChat;
    }

    /**
     * Prepares an existing image chat to be sent again. It resets the state to 0 and the timestamp
     * to now, and replaces sendContent with a LocalMediaNetInfo that holds the temporary path and
     * the thumbnail bytes. The chat's content is left as it was.
     */
    public static void fillMediaSendContent(byte[] thumb, String tmpImgPath, BBBuddyChat imgChat) {
        imgChat.setState(0);
        imgChat.setTimestamp(TimeUtils.currentUnixSeconds());

        LocalMediaNetInfo$Builder netInfo = new LocalMediaNetInfo$Builder();
        netInfo.Path(tmpImgPath);
        netInfo.Thumb(okio.ByteString.of(thumb));
        imgChat.setSendContent(netInfo.build().toByteArray());
    }

    /**
     * Stores two records on the chat. The content is a LocalMediaRawInfo whose Path is tmpImgPath
     * and whose Thumb is the stickerUrl string, and extractMediaInfo reads it back. The
     * sendContent is a LocalMediaNetInfo that carries the same path plus the raw thumbnail bytes,
     * and parseMediaNetInfo reads it back.
     */
    public static BBBuddyChat createImageChat(Long msgid, byte[] thumb, String tmpImgPath,
                                              String stickerUrl, String userImagePathStr, String areaIdStr) {

        BBBuddyChat imgChat = new BBBuddyChat();
        imgChat.setMetatag("img");
        imgChat.setFromId(0);

        final String imgPath = tmpImgPath;
        final String thumbPath = stickerUrl;

        LocalMediaRawInfo$Builder contentInfo = new LocalMediaRawInfo$Builder();
        contentInfo.Path(imgPath);
        contentInfo.Thumb(thumbPath);
        imgChat.setContent(contentInfo.build().toByteArray());

        imgChat.setMsgid(msgid);
        imgChat.setState(0);
        imgChat.setTimestamp(TimeUtils.currentUnixSeconds());

        LocalMediaNetInfo$Builder netInfo = new LocalMediaNetInfo$Builder();
        netInfo.Path(tmpImgPath);
        netInfo.Thumb(okio.ByteString.of(thumb));
        imgChat.setSendContent(netInfo.build().toByteArray());

        // The subMetaTag slot holds userImagePathStr. It is not a sub-type label here.
        imgChat.setSubMetaTag(userImagePathStr);

        // appKey is left unset unless an area id string is given. fromChatInfo fills the same
        // field from the AppKey option.
        if (!TextUtils.isEmpty(areaIdStr)) {
            imgChat.setAppKey(areaIdStr);
        }

        return imgChat;
    }

    /**
     * Builds an image chat with the same two-record layout as createImageChat, but with empty
     * strings and a zero-length thumbnail. This gives code that parses content or sendContent a
     * well-formed record to read.
     */
    public static BBBuddyChat createEmptyImageChat(Long msgid) {

        BBBuddyChat imgChat = new BBBuddyChat();
        imgChat.setMsgid(msgid);

        byte[] thumb = new byte[0];
        final String tmpImgPath = "";

        final String userImagePathStr = "";
        final String stickerUrl = "";
        final String areaIdStr = "";

        imgChat.setMetatag("img");
        imgChat.setFromId(0);

        final String imgPath = tmpImgPath;
        final String thumbPath = stickerUrl;

        LocalMediaRawInfo$Builder contentInfo = new LocalMediaRawInfo$Builder();
        contentInfo.Path(imgPath);
        contentInfo.Thumb(thumbPath);
        imgChat.setContent(contentInfo.build().toByteArray());

        imgChat.setMsgid(msgid);
        imgChat.setState(0);
        imgChat.setTimestamp(TimeUtils.currentUnixSeconds());

        LocalMediaNetInfo$Builder netInfo = new LocalMediaNetInfo$Builder();
        netInfo.Path(tmpImgPath);
        netInfo.Thumb(okio.ByteString.of(thumb));
        imgChat.setSendContent(netInfo.build().toByteArray());

        imgChat.setSubMetaTag(userImagePathStr);

        if (!TextUtils.isEmpty(areaIdStr)) {
            imgChat.setAppKey(areaIdStr);
        }

        return imgChat;
    }

    /**
     * Note the crossing of fields: the caption argument becomes the protobuf Title and the desc
     * argument becomes its Caption. An areaId of -1 means no ServiceId, so that field stays unset
     * in the encoded record. useVideoTag adds the sub-metatag "video", and otherwise the
     * subMetaTag is not touched. parseUrlInfo reads this payload back.
     */
    public static BBBuddyChat createUrlChat(Long msgid, String caption, String desc, String imageUrl, String urlToken, int areaId, boolean useVideoTag) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat urlChat = new BBBuddyChat();
        urlChat.setMetatag("url");
        if (useVideoTag) {
            urlChat.setSubMetaTag("video");
        }
        urlChat.setFromId(0);

        LocalURLRawInfo$Builder contentInfo = new LocalURLRawInfo$Builder();
        contentInfo.Caption(desc);
        contentInfo.Title(caption);
        contentInfo.URL(urlToken);
        contentInfo.ThumbURL(imageUrl);
        if (areaId != -1) {
            contentInfo.ServiceId(areaId);
        }

        urlChat.setContent(contentInfo.build().toByteArray());
        urlChat.setMsgid(msgid);
        urlChat.setTimestamp(time);
        urlChat.setState(0);
        return urlChat;
    }

    /**
     * Uses the same field layout as createUrlChat, including the caption-to-Title crossing, and
     * adds a nested GameExtra built from gameExtra, so gameExtra must not be null. The result is
     * tagged "game.url", and parseGameUrlInfo reads it back.
     */
    public static BBBuddyChat createGameUrlChat(Long msgid, String caption, String desc, String imageUrl, String urlToken, int areaId, GameExtraData gameExtra) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat urlChat = new BBBuddyChat();
        urlChat.setMetatag("game.url");
        urlChat.setFromId(0);

        LocalGameExtraInfo$Builder gameExtraInfo = new LocalGameExtraInfo$Builder();
        gameExtraInfo.GameId(gameExtra.getGameId());
        gameExtraInfo.OpenId(gameExtra.getOpenId());
        gameExtraInfo.MediaTagName(gameExtra.getMediaTagName());
        gameExtraInfo.MessageExt(gameExtra.getMessageExt());

        LocalGameURLRawInfo$Builder contentInfo = new LocalGameURLRawInfo$Builder();
        contentInfo.Caption(desc);
        contentInfo.Title(caption);
        contentInfo.URL(urlToken);
        contentInfo.ThumbURL(imageUrl);
        contentInfo.GameExtra(gameExtraInfo.build());
        if (areaId != -1) {
            contentInfo.ServiceId(areaId);
        }

        urlChat.setContent(contentInfo.build().toByteArray());
        urlChat.setMsgid(msgid);
        urlChat.setTimestamp(time);
        urlChat.setState(0);
        return urlChat;
    }

    /**
     * Chooses the share layout from the share type. Types 5 and 2 give a URL attachment, and type
     * 4 gives an image attachment marked "gif". Every other type, for example 3, gives an image
     * attachment marked "image".
     */
    public static BBBuddyChat createChatByType(Long sendMsgId, BuzzShareInfo shareInfo) {
        if (shareInfo.getType() == 5) {
            return createForumUrlShareChat(sendMsgId, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getBarId(), shareInfo.getThreadId(), shareInfo.getPostId(), shareInfo.getThumbUrl(), shareInfo.getUrl(), shareInfo.getBarCoverImgId(), shareInfo.getCountryCode());
        } else if (shareInfo.getType() == 2) {
            return createForumUrlShareChat(sendMsgId, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getBarId(), shareInfo.getThreadId(), shareInfo.getPostId(), shareInfo.getThumbUrl(), shareInfo.getUrl(), shareInfo.getBarCoverImgId(), shareInfo.getCountryCode());
        } else if (shareInfo.getType() == 4) {
            return createForumImageShareChat(sendMsgId, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getBarId(), shareInfo.getThreadId(), shareInfo.getPostId(), shareInfo.getFilename(), shareInfo.getBarCoverImgId(), shareInfo.getCountryCode(), "gif");
        }
        return createForumImageShareChat(sendMsgId, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getBarId(), shareInfo.getThreadId(), shareInfo.getPostId(), shareInfo.getFilename(), shareInfo.getBarCoverImgId(), shareInfo.getCountryCode(), "image");
    }

    /**
     * Builds a "forum.share" chat whose LocalForumShareInfo holds exactly one attachment tagged
     * "image". The attachment's info bytes are a serialized LocalForumShareAttachmentRawImage
     * holding the filename. The extId argument is stored as countryCode. To read it back, call
     * parseForumShareInfo and then parseForumShareImageAttachment on the attachment's info.
     */
    private static BBBuddyChat createForumImageShareChat(Long msgId, String title, String content, int barId, long threadId, long postId, String filename, String barImgId, String extId, String imageType) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat shareChat = new BBBuddyChat();
        shareChat.setMetatag("forum.share");
        shareChat.setFromId(0);

        LocalForumShareInfo$Builder contentInfo = new LocalForumShareInfo$Builder();
        contentInfo.barid(barId);
        contentInfo.threadid(threadId);
        contentInfo.postid(postId);
        contentInfo.title(title);
        contentInfo.content(content);
        contentInfo.barCoverImgID(barImgId);
        contentInfo.countryCode(extId);

        LocalForumShareAttachmentRawImage$Builder contentBuilder = new LocalForumShareAttachmentRawImage$Builder();
        contentBuilder.filename(filename);

        LocalForumShareAttachment$Builder attachmentBuilder = new LocalForumShareAttachment$Builder();
        attachmentBuilder.tag("image");
        attachmentBuilder.metaInfo(imageType);
        attachmentBuilder.info(okio.ByteString.of(contentBuilder.build().toByteArray()));
        List<LocalForumShareAttachment> list = new ArrayList<LocalForumShareAttachment>();
        list.add(attachmentBuilder.build());
        contentInfo.attachment(list);

        shareChat.setContent(contentInfo.build().toByteArray());
        shareChat.setMsgid(msgId);
        shareChat.setTimestamp(time);
        shareChat.setState(0);
        return shareChat;
    }

    /**
     * Same share header as createForumImageShareChat, but the single attachment is tagged "url"
     * and has no metaInfo. Its info bytes are a serialized LocalForumShareAttachmentRawUrl holding
     * the thumbnail URL and the link, which parseForumShareUrlAttachment reads back.
     */
    private static BBBuddyChat createForumUrlShareChat(Long msgId, String title, String content, int barId, long threadId, long postId, String thumbUrl, String url, String barImgId, String extId) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat shareChat = new BBBuddyChat();
        shareChat.setMetatag("forum.share");
        shareChat.setFromId(0);

        LocalForumShareInfo$Builder contentInfo = new LocalForumShareInfo$Builder();
        contentInfo.barid(barId);
        contentInfo.threadid(threadId);
        contentInfo.postid(postId);
        contentInfo.title(title);
        contentInfo.content(content);
        contentInfo.barCoverImgID(barImgId);
        contentInfo.countryCode(extId);

        LocalForumShareAttachmentRawUrl$Builder contentBuilder = new LocalForumShareAttachmentRawUrl$Builder();
        contentBuilder.thumbUrl(thumbUrl);
        contentBuilder.url(url);

        LocalForumShareAttachment$Builder attachmentBuilder = new LocalForumShareAttachment$Builder();
        attachmentBuilder.tag("url");
        attachmentBuilder.info(okio.ByteString.of(contentBuilder.build().toByteArray()));
        List<LocalForumShareAttachment> list = new ArrayList<LocalForumShareAttachment>();
        list.add(attachmentBuilder.build());
        contentInfo.attachment(list);

        shareChat.setContent(contentInfo.build().toByteArray());
        shareChat.setMsgid(msgId);
        shareChat.setTimestamp(time);
        shareChat.setState(0);
        return shareChat;
    }

    /**
     * Appends the Path and Thumb of a stored LocalMediaRawInfo to the caller's buffers, adding to
     * whatever they already hold. It returns false only when parsing fails, and then neither
     * buffer is changed. A missing field is passed to StringBuffer.append as null, which appends
     * the text "null".
     */
    public static boolean extractMediaInfo(byte[] content, StringBuffer fullPathbuf, StringBuffer thumbPathbuf) {
        LocalMediaRawInfo pbContent;
        try {
            pbContent = wire.parseFrom(content, LocalMediaRawInfo.class);
        } catch (IOException e) {
            Logger.exception(e);
            return false;
        }

        if (pbContent != null) {
            fullPathbuf.append(pbContent.Path);
        }

        if (pbContent != null) {
            thumbPathbuf.append(pbContent.Thumb);
        }
        return true;
    }

    /**
     * Returns the decoded game URL record, or null if the bytes do not parse.
     */
    public static LocalGameURLRawInfo parseGameUrlInfo(byte[] content) {
        LocalGameURLRawInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalGameURLRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalRawInfo");
            pbContent = null;
        }
        return pbContent;
    }

    /**
     * Reads image paths from JSON content. The "thumbnail" key goes to thumbPathbuf and the "img"
     * key goes to fullPathbuf, and either key may be missing. For example, {"img":"a.jpg"} fills
     * only fullPathbuf and returns true. Empty content or bad JSON returns false.
     */
    public static boolean extractJsonMedia(byte[] content, StringBuffer fullPathbuf, StringBuffer thumbPathbuf) {
        String jsonString = decodeUtf8(content);
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        JSONObject json;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            Logger.error(Arrays.toString(e.getStackTrace()));
            return false;
        }

        if (json.has("thumbnail")) {
            try {
                thumbPathbuf.append(json.getString("thumbnail"));
            } catch (JSONException e) {
                Logger.error(Arrays.toString(e.getStackTrace()));
                return false;
            }
        }
        // The thumbnail has already been appended by this point. If "img" then fails, false is
        // returned but thumbPathbuf keeps that text.
        if (json.has("img")) {
            try {
                fullPathbuf.append(json.getString("img"));
            } catch (JSONException e) {
                Logger.error(Arrays.toString(e.getStackTrace()));
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the voice note's Name, or null if it fails to parse. On success it also appends the
     * name and the length to the buffers. The length is written as plain digits using Locale.US,
     * for example 12 becomes "12". The parse runs before any append, so a failure leaves both
     * buffers unchanged.
     */
    public static String extractVoiceNote(byte[] content, StringBuffer filename, StringBuffer voiceLen) {
        LocalVoiceNoteRawInfo pbContent = null;
        String result = null;

        try {
            pbContent = wire.parseFrom(content, LocalVoiceNoteRawInfo.class);

            final int voiceLength = pbContent.VoiceLength;
            Logger.debug("Voice Length:%d id:%s", voiceLength, pbContent.Name);
            filename.append(pbContent.Name);
            voiceLen.append(String.format(Locale.US, "%d", voiceLength));
            result = pbContent.Name;
        } catch (IOException e) {
            Logger.exception(e);
        }

        return result;
    }

    /**
     * Makes a new outgoing "vn" chat that reuses the content bytes of the chat passed in. Only
     * those bytes are copied from it. The id, the time and the sender are set fresh.
     */
    public static BBBuddyChat copyAsVoiceChat(Long msgid, BBBuddyChat imgChat) {
        BBBuddyChat voiceChat = new BBBuddyChat();
        voiceChat.setMsgid(msgid);
        voiceChat.setMetatag("vn");
        voiceChat.setFromId(0);
        voiceChat.setContent(imgChat.getContent());
        voiceChat.setState(0);
        voiceChat.setTimestamp(TimeUtils.currentUnixSeconds());
        return voiceChat;
    }

    /**
     * Encoded the same way as createTextChat, but tagged "vcinvite". When a chat like this comes
     * back from the server as "vcinvite.r", fromChatInfo records it in TimedFlagCache.
     */
    public static BBBuddyChat createVideoInviteChat(Long msgid, String text) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat inviteChat = new BBBuddyChat();
        inviteChat.setMetatag("vcinvite");
        inviteChat.setFromId(0);

        okio.ByteString byteString = encodeTextMessage(text);
        byte[] content = byteString.toByteArray();
        inviteChat.setContent(content);
        inviteChat.setMsgid(msgid);
        inviteChat.setState(0);
        inviteChat.setTimestamp(time);
        return inviteChat;
    }

    /**
     * Stores the file name and length as a LocalVoiceNoteRawInfo. extractVoiceNote and
     * parseVoiceNoteName read it back.
     */
    public static BBBuddyChat createVoiceNoteChat(Long msgid, String filename, int voiceLen) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat voiceChat = new BBBuddyChat();
        voiceChat.setMetatag("vn");
        voiceChat.setFromId(0);

        LocalVoiceNoteRawInfo$Builder contentInfo = new LocalVoiceNoteRawInfo$Builder();
        contentInfo.Name(filename);
        contentInfo.VoiceLength(voiceLen);
        voiceChat.setContent(contentInfo.build().toByteArray());

        voiceChat.setMsgid(msgid);
        voiceChat.setState(0);
        voiceChat.setTimestamp(time);
        return voiceChat;
    }

    public static BBBuddyChat createLocationChat(Long msgid, String address, float lat,
                                                 float lng) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat locChat = new BBBuddyChat();
        locChat.setMetatag("loc");
        locChat.setFromId(0);

        LocalLocationRawInfo$Builder contentInfo = new LocalLocationRawInfo$Builder();
        // A null address leaves Title unset, so only the coordinates are encoded.
        // parseLocationInfo reads this payload back.
        if (address != null) {
            contentInfo.Title(address);
        }
        contentInfo.Latitude(lat);
        contentInfo.Longitude(lng);
        locChat.setContent(contentInfo.build().toByteArray());
        locChat.setMsgid(msgid);
        locChat.setState(0);
        locChat.setTimestamp(time);
        return locChat;
    }

    /**
     * The URL is stored in a LocalStickerRawInfo, which getStickerUrl reads back.
     */
    public static BBBuddyChat createStickerChat(Long msgid, String stickerUrl) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat stickerChat = new BBBuddyChat();
        stickerChat.setMetatag("sticker");
        stickerChat.setFromId(0);

        LocalStickerRawInfo$Builder contentInfo = new LocalStickerRawInfo$Builder();
        contentInfo.stickerURL(stickerUrl);
        stickerChat.setContent(contentInfo.build().toByteArray());
        stickerChat.setMsgid(msgid);
        stickerChat.setState(0);
        stickerChat.setTimestamp(time);
        return stickerChat;
    }

    /**
     * Only the contact's user id is stored, tagged "vcard". parseContactInfo reads it back.
     */
    public static BBBuddyChat createContactChat(Long msgid, int contactId) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat contactChat = new BBBuddyChat();
        contactChat.setMetatag("vcard");
        contactChat.setFromId(0);

        LocalContactRawInfo$Builder contentInfo = new LocalContactRawInfo$Builder();
        contentInfo.userid(contactId);
        contactChat.setContent(contentInfo.build().toByteArray());
        contactChat.setMsgid(msgid);
        contactChat.setTimestamp(time);
        contactChat.setState(0);
        return contactChat;
    }

    /**
     * Copies every field of gameFormatted into the protobuf, so the argument must not be null.
     * parseGameFormattedInfo reads the payload back.
     */
    public static BBBuddyChat createGameFormattedChat(Long msgid, GameFormattedData gameFormatted) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat formattedChat = new BBBuddyChat();
        formattedChat.setMetatag("game.formatted");
        formattedChat.setFromId(0);

        LocalGameFormattedRawInfo$Builder contentInfo = new LocalGameFormattedRawInfo$Builder();
        contentInfo.GameId(gameFormatted.getGameId());
        contentInfo.Url(gameFormatted.getUrl());
        contentInfo.Title(gameFormatted.getTitle());
        contentInfo.Detail(gameFormatted.getDetail());
        contentInfo.ThumbUrl(gameFormatted.getThumbUrl());
        contentInfo.OpenId(gameFormatted.getOpenId());
        contentInfo.MediaTagName(gameFormatted.getMediaTagName());
        contentInfo.MessageExt(gameFormatted.getMessageExt());
        formattedChat.setContent(contentInfo.build().toByteArray());
        formattedChat.setMsgid(msgid);
        formattedChat.setTimestamp(time);
        formattedChat.setState(0);
        return formattedChat;
    }

    /**
     * Copies the game image fields into a LocalGameImageRawInfo tagged "game.image", which
     * parseGameImageInfo reads back.
     */
    public static BBBuddyChat createGameImageChat(Long msgid, GameImageData imageData) {
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat imageChat = new BBBuddyChat();
        imageChat.setMetatag("game.image");
        imageChat.setFromId(0);

        LocalGameImageRawInfo$Builder contentInfo = new LocalGameImageRawInfo$Builder();
        contentInfo.GameId(imageData.getGameId());
        contentInfo.ThumbUrl(imageData.getThumbUrl());
        contentInfo.ImageUrl(imageData.getImageUrl());
        contentInfo.OpenId(imageData.getOpenId());
        contentInfo.MediaTagName(imageData.getMediaTagName());
        contentInfo.MessageExt(imageData.getMessageExt());
        imageChat.setContent(contentInfo.build().toByteArray());
        imageChat.setMsgid(msgid);
        imageChat.setTimestamp(time);
        imageChat.setState(0);
        return imageChat;
    }

    /**
     * A screenshot chat has no content set. It carries only the tag, a local id from
     * CurrentUserIdHolder, state 0 and the current time.
     */
    public static BBBuddyChat createScreenshotChat() {
        Long localID = CurrentUserIdHolder.getInstance().nextLocalId();
        int time = TimeUtils.currentUnixSeconds();
        BBBuddyChat urlChat = new BBBuddyChat();
        urlChat.setMetatag("screenshot");
        urlChat.setFromId(0);
        urlChat.setMsgid(localID);
        urlChat.setState(0);
        urlChat.setTimestamp(time);
        return urlChat;
    }

    /**
     * Each parse method from here to the end of the class returns the decoded record, or null when
     * parsing fails, so callers must check for null.
     */
    public static LocalContactRawInfo parseContactInfo(byte[] content) {
        LocalContactRawInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalContactRawInfo.class);
        } catch (IOException e) {
            Logger.exception(e);
            pbContent = null;
        }
        return pbContent;
    }

    public static LocalLocationRawInfo parseLocationInfo(byte[] content) {
        LocalLocationRawInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalLocationRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalLocationRawInfo");
            pbContent = null;
        }
        return pbContent;
    }

    public static LocalGameFormattedRawInfo parseGameFormattedInfo(byte[] content) {
        LocalGameFormattedRawInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalGameFormattedRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalLocationRawInfo");
            pbContent = null;
        }
        return pbContent;
    }

    public static LocalGameImageRawInfo parseGameImageInfo(byte[] content) {
        LocalGameImageRawInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalGameImageRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalLocationRawInfo");
            pbContent = null;
        }
        return pbContent;
    }

    public static LocalURLRawInfo parseUrlInfo(byte[] content) {
        LocalURLRawInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalURLRawInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content Sharing LocalURLRawInfo");
            pbContent = null;
        }
        return pbContent;
    }

    public static LocalMediaNetInfo parseMediaNetInfo(byte[] content) {
        LocalMediaNetInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalMediaNetInfo.class);
        } catch (IOException e) {
            Logger.error("Square Failed to parse Content LocalMediaNetInfo");
            pbContent = null;
        }
        return pbContent;
    }

    @Nullable
    public static LocalForumShareInfo parseForumShareInfo(byte[] content) {
        LocalForumShareInfo pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalForumShareInfo.class);
        } catch (IOException e) {
            Logger.error("Square failed to parse LocalForumShareInfo");
            pbContent = null;
        }
        return pbContent;
    }

    /**
     * This method, and parseForumShareImageAttachment below it, catch Exception rather than only
     * IOException. Any runtime error thrown while parsing therefore also comes back as null.
     */
    @Nullable
    public static LocalForumShareAttachmentRawUrl parseForumShareUrlAttachment(byte[] content) {
        LocalForumShareAttachmentRawUrl pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalForumShareAttachmentRawUrl.class);
        } catch (Exception e) {
            Logger.error("Square failed to parse LocalForumShareAttachmentRawUrl");
            pbContent = null;
        }
        return pbContent;
    }

    public static LocalForumShareAttachmentRawImage parseForumShareImageAttachment(byte[] content) {
        LocalForumShareAttachmentRawImage pbContent = null;
        try {
            pbContent = wire.parseFrom(content, LocalForumShareAttachmentRawImage.class);
        } catch (Exception e) {
            Logger.error("Square failed to parse LocalForumShareAttachmentRawImage");
            pbContent = null;
        }
        return pbContent;
    }

    /**
     * Reads only the Name field of a voice note. It returns null when parsing fails.
     */
    public static String parseVoiceNoteName(byte[] content) {
        String name = null;
        try {
            name = wire.parseFrom(content, LocalVoiceNoteRawInfo.class).Name;
        } catch (IOException e) {
            Logger.exception(e);
            name = null;
        }
        return name;
    }

    /**
     * The decoders fromChatInfo applies to received content, keyed by bare metatag (without
     * ".r"): images, locations and text.
     */
    private static final class ParserRegistry extends HashMap<String, ItemDecoder> {

        /**
         * Given because HashMap is Serializable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Registers the three decoders that the shared parsers map holds. A metatag added here
         * starts being decoded in fromChatInfo. The "img" entry is only used for that lookup,
         * because fromChatInfo calls the static ImageItemDecoder method for images.
         */
        ParserRegistry() {
            put("img", new ImageItemDecoder());
            put("loc", new MapItemDecoder());
            put("text", new PassthroughDecoder());
        }
    }
}

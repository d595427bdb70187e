/*
 * Keeps the recent-chat list stored in UserDatabase's recentInfoDao, with one record per session
 * keyed "u.<userId>", "d.<discussionId>" or "club.<clubId>". The update methods build a one-line
 * preview title from the message kind, set the time in milliseconds and store the message id as 8
 * bytes of content. They then save the record and post "recent_chat_update" on the network bus.
 * The three listeners registered at construction call back into updateUserRecent and
 * refreshRecentByMessage, which rebuild an entry only while its stored id equals the incoming
 * message's id. Option getters and setters keep a per-session integer on the same records, and the
 * remove methods delete records, some also posting the update event.
 */
package com.veltenex.manager;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppConfig;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.controller.NotifyHub;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.event.StickerSender;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecentChatManager {

  /**
   * Created eagerly when the class loads, so the private constructor, and with it the listener
   * registration, runs once per class loader.
   */
  private static RecentChatManager instance = new RecentChatManager();

  private Listener userChatListener;
  private MainThreadListener chatAckEventListener;
  private Listener messageListener;

  private boolean initialized = false;

  public static RecentChatManager getInstance() {
    return instance;
  }

  /**
   * Builds the three listeners, each holding this manager, and registers them with the buddy chat
   * notifier, the network bus under "chat_server_ack" and the message notifier; nothing in this
   * class unregisters them.
   */
  private RecentChatManager() {
    userChatListener = new UserChatAckListener(this);
    chatAckEventListener = new ChatAckEventListener(this);
    messageListener = new MessageFireListener(this);
    if (!initialized) {
      ManagerHub.getInstance().getBuddyChatNotifier().register(userChatListener);
      EventBus2.getNetworkBus().registerListener("chat_server_ack", chatAckEventListener);
      NotifyHub.getInstance().getMessageNotifier().register(messageListener);
      initialized = true;
    }
  }

  /**
   * Rebuilds the discussion or club entry for a message notification, using the same stored-id
   * check as the ack listeners so that only an entry still showing this message changes.
   */
  public final void refreshRecentByMessage(ChatKeyHolder holder) {

    String mSession = holder.getKey();
    // Keys starting with "discussion" map to "d.<id>", so id 12 gives "d.12"; any other key is
    // looked up as given, while the refresh below writes through updateClubRecent, which keys on
    // "club.<id>".
    boolean groupChat = mSession.startsWith("discussion");
    if (groupChat) {
      mSession = "d." + holder.getId();
    }
    final BBRecentInfo recentInfo = UserDatabase.getInstance().recentInfoDao.getOrCreate(mSession);

    // With no stored message id there is nothing to compare against, so the record is deleted
    // instead of rebuilt.
    if (recentInfo.getContent() == null) {
      UserDatabase.getInstance().recentInfoDao.deleteBySessionId(mSession);
    } else {
      // The content holds the id of the message shown in the entry
      ByteBuffer buffer = ByteBuffer.wrap(recentInfo.getContent());
      if (buffer != null) {
        // getLong reads the first 8 bytes big-endian; content shorter than 8 bytes throws
        // BufferUnderflowException.
        long msgId = buffer.getLong();
        if (msgId != holder.getMsgId()) {
          return;
        }
      } else {
        return;
      }
      // Refresh the entry only when it still shows this message
      if (groupChat) {
        // whisperMode is false here, so the masked whisper preview is never produced by this path.
        updateDiscussionRecent(holder.getId(), holder, false);
      } else {
        updateClubRecent(holder.getId(), holder, false);
      }
    }
  }

  /**
   * Rewrites the "u.<userId>" entry from a buddy chat. Unlike the discussion and club versions, it
   * saves without comparing against the stored timestamp. The time is seconds times 1000, so 1700
   * becomes 1700000 ms.
   */
  public final void updateUserRecent(Integer userId, BBBuddyChat chat, boolean whisperMode) {
    String userSessionId = "u." + userId.toString();
    final BBRecentInfo recentInfo = UserDatabase.getInstance().recentInfoDao.getOrCreate(userSessionId);
    if (recentInfo != null) {
      recentInfo.setTimestamp(chat.getTimestamp() * 1000L);
      recentInfo.setMetatag("chat");
      recentInfo.setSessionId(userSessionId);
      String prefix = "";
      // The title starts with the status glyph; the preview is then appended, or for some kinds
      // replaces it inside getChatPreview.
      prefix = appendStatusIcon(chat.getState(), prefix);
      // Full preview is used for type 0, for type 1 outside whisper mode, and for type 1 with
      // whisper 7. Type 1 in whisper mode with any other whisper value gets the masked form below.
      // Any other type keeps only the status glyph.
      if (chat.getType() == 0) {
        prefix = getChatPreview(chat, prefix);
      } else if (chat.getType() == 1 && !whisperMode) {
        prefix = getChatPreview(chat, prefix);
      } else if (chat.getType() == 1 && whisperMode && chat.getWhisper() != 7) {
        // Masked form: text shows the whisper label instead of the body, and most other kinds
        // append a glyph different from getChatPreview's. The status glyph is kept, and the first
        // matching metatag prefix wins.
        if (chat.getMetatag().startsWith("text")) {
          prefix += ResourceUtil.getString(StringRes.label_whisper);
        } else if (chat.getMetatag().startsWith("loc")) {
          prefix += '\uf549';
        } else if (chat.getMetatag().startsWith("vcard")) {
          prefix += '\uf547';
        } else if (chat.getMetatag().startsWith("vn") || chat.getMetatag().startsWith("ex.audio")) {
          prefix += '\uf550';
        } else if (chat.getMetatag().startsWith("img") ||
                   chat.getMetatag().startsWith("ex.img.r") ||
                   chat.getMetatag().startsWith("game.image")) {
          prefix += '\uf548';
        } else if (chat.getMetatag().startsWith("sticker")) {
          prefix += '\uf551';
        } else if (chat.getMetatag().startsWith("vcinvite")) {
          prefix += ResourceUtil.getString(StringRes.text_voice_call_invitation);
        } else if (chat.getMetatag().startsWith("vcall")) {
          prefix += '\uf546';
        } else if (chat.getMetatag().startsWith("ex.sm.r")) {
          prefix += getMediaTitle(chat);
        } else if (chat.getMetatag().startsWith("ex.li.r")) {
          prefix += getListTitle(chat);
        } else if (chat.getMetatag().startsWith("screenshot")) {
          prefix += String.format(ResourceUtil.getString(StringRes.s_screenshot), "");
        } else if (chat.getMetatag().startsWith("game.formatted") || chat.getMetatag().startsWith("ex.request")) {
          prefix += ResourceUtil.getString(StringRes.text_application_message);
        } else if (chat.getMetatag().startsWith("url")) {
          prefix += getUrlSummary(chat);
        } else if (chat.getMetatag().startsWith("game.url")) {
          prefix += getGameUrlSummary(chat);
        } else {
          prefix += ResourceUtil.getString(StringRes.label_message_unsupported);
        }
      } else if (chat.getType() == 1 && whisperMode &&
                 chat.getWhisper() == 7) {
        prefix = getChatPreview(chat, prefix);
      }

      recentInfo.setTitle(prefix);

      // The message id is kept as 8 big-endian bytes; refreshRecentByMessage and the ack listeners
      // read it back with getLong to decide whether the entry still shows a given message.
      byte[] arr = new byte[8];
      ByteBuffer.wrap(arr).putLong(chat.getMsgid());
      recentInfo.setContent(arr);
      UserDatabase.getInstance().recentInfoDao.save(recentInfo);

      // Posted with a null payload, so listeners learn only that the list changed, not which
      // entry.
      EventBus2.getNetworkBus().postEvent("recent_chat_update", (BusEvent) null);
    }
  }

  /**
   * When the parsed Title starts with "http" in any letter case, the Caption is shown; otherwise
   * the Title itself is shown. Either one follows the web-message label and a space.
   */
  private static String getUrlSummary(BBBuddyChat chat) {
    LocalURLRawInfo info = ChatMessageCodec.parseUrlInfo(chat.getContent());
    String caption = info.Caption;
    String url = info.Title;
    if (url.toLowerCase().startsWith("http")) {
      return String.format("%1$s %2$s", ResourceUtil.getString(StringRes.txt_recent_web_message), caption);
    } else {
      return String.format("%1$s %2$s", ResourceUtil.getString(StringRes.txt_recent_web_message), url);
    }
  }

  /**
   * Same http rule as getUrlSummary, applied to the game url payload.
   */
  private static String getGameUrlSummary(BBBuddyChat chat) {
    LocalGameURLRawInfo info = ChatMessageCodec.parseGameUrlInfo(chat.getContent());
    String caption = info.Caption;
    String url = info.Title;
    if (url.toLowerCase().startsWith("http")) {
      return String.format("%1$s %2$s", ResourceUtil.getString(StringRes.txt_recent_web_message), caption);
    } else {
      return String.format("%1$s %2$s", ResourceUtil.getString(StringRes.txt_recent_web_message), url);
    }
  }

  /**
   * Group form of the url summary: the sender tag, then the web-message label, then Caption or
   * Title chosen by the same "http" test.
   */
  private static String getSharedUrlSummary(ChatKeyHolder holder, String prefix) {
    LocalURLRawInfo info = holder.getContentParser().parseContentSharingInfo(holder.getContent());
    String caption = info.Caption;
    String url = info.Title;
    if (url.toLowerCase().startsWith("http")) {
      return String.format("%1$s %2$s %3$s", prefix, ResourceUtil.getString(StringRes.txt_recent_web_message), caption);
    } else {
      return String.format("%1$s %2$s %3$s", prefix, ResourceUtil.getString(StringRes.txt_recent_web_message), url);
    }
  }

  /**
   * Full preview for a buddy chat, matched by metatag prefix in order, so the first match wins.
   * Text, update and glyph kinds append to the incoming prefix. Forum share, media, list,
   * application, url, club invite and unsupported kinds return their own text and drop it.
   * Screenshot passes the prefix as the format argument.
   */
  private String getChatPreview(BBBuddyChat chat, String prefix) {
    if (chat.getMetatag().startsWith("text")) {
      return prefix + ChatMessageCodec.extractPlainText(chat.getContent());
    } else if (chat.getMetatag().startsWith("v1.text.u") || chat.getMetatag().startsWith("v1.text.u.r")) {
      return prefix + ChatMessageCodec.getUpdateMessage(chat.getContent());
    } else if (chat.getMetatag().startsWith("loc")) {
      return prefix + '\uf541';
    } else if (chat.getMetatag().startsWith("vcard")) {
      return prefix + '\uf539';
    } else if (chat.getMetatag().startsWith("vn") || chat.getMetatag().startsWith("ex.audio")) {
      return prefix + '\uf542';
    } else if (chat.getMetatag().startsWith("img") ||
               chat.getMetatag().startsWith("ex.img.r") ||
               chat.getMetatag().startsWith("game.image")) {
      return prefix + '\uf540';
    } else if (chat.getMetatag().startsWith("sticker")) {
      return prefix + '\uf543';
    } else if (chat.getMetatag().startsWith("vcinvite")) {
      return prefix + ResourceUtil.getString(StringRes.text_voice_call_invitation);
    } else if (chat.getMetatag().startsWith("vcall")) {
      return prefix + '\uf538';
    } else if (chat.getMetatag().startsWith("forum.share")) {
      return getForumShareTitle(ChatMessageCodec.parseForumShareInfo(chat.getContent()));
    } else if (chat.getMetatag().startsWith("ex.sm.r")) {
      return getMediaTitle(chat);
    } else if (chat.getMetatag().startsWith("ex.li.r")) {
      return getListTitle(chat);
    } else if (chat.getMetatag().startsWith("screenshot")) {
      return String.format(ResourceUtil.getString(StringRes.s_screenshot), prefix);
    } else if (chat.getMetatag().startsWith("game.formatted") || chat.getMetatag().startsWith("ex.request")) {
      return ResourceUtil.getString(StringRes.text_application_message);
    } else if (chat.getMetatag().startsWith("url")) {
      return getUrlSummary(chat);
    } else if (chat.getMetatag().startsWith("game.url")) {
      return getGameUrlSummary(chat);
    } else if (chat.getMetatag().startsWith("club.invite")) {
      return ResourceUtil.getString(StringRes.label_club_post_invite);
    } else {
      return ResourceUtil.getString(StringRes.label_message_unsupported);
    }
  }

  /**
   * Appends one glyph and a space for status 3 or 4, a different glyph and a space for status 0,
   * and nothing otherwise; status 1, for example, returns the prefix unchanged.
   */
  private static String appendStatusIcon(int status, String prefix) {
    String ret = prefix;
    if (status == 3 || status == 4) {
      ret += "\uf545 ";
    } else if (status == 0) {
      ret += "\uf544 ";
    }
    return ret;
  }

  /**
   * Reads the content as a UTF-8 JSON array and returns the "title" of its first object. Malformed
   * JSON, an empty array or a missing key is logged and yields the empty string.
   */
  private static String getListTitle(BBBuddyChat chat) {
    String title = "";
    String json = ChatMessageCodec.decodeUtf8(chat.getContent());
    try {
      JSONArray arr = new JSONArray(json);
      JSONObject item = arr.getJSONObject(0);
      title = item.getString("title");
    } catch (JSONException e) {
      Logger.logException(e);
    }

    return title;
  }

  /**
   * Reads the content as a UTF-8 JSON object, and an empty "title" is replaced by the generic
   * media label. A parse error or missing key returns the empty string, logged only when
   * SignatureVerifier.debugMode is set.
   */
  private static String getMediaTitle(BBBuddyChat chat) {
    String title = "";
    String json = ChatMessageCodec.decodeUtf8(chat.getContent());
    try {
      JSONObject obj = new JSONObject(json);
      if (obj.getString("title").equals("")) {
        title = ResourceUtil.getString(StringRes.txt_send_media_message);
      } else {
        title = obj.getString("title");
      }
    } catch (JSONException e) {
      if (SignatureVerifier.debugMode) {
        Logger.logException(e);
      }
    }

    return title;
  }

  /**
   * Prefixes the forum label; a null info leaves the title empty, giving the label followed by a
   * single space.
   */
  private static String getForumShareTitle(LocalForumShareInfo info) {
    String title = "";
    if (info != null) {
      title = info.title;
    }
    return String.format("%1$s %2$s", ResourceUtil.getString(StringRes.label_recent_chat_forum), title);
  }

  /**
   * True when a "d.<id>" record exists; relies on find returning null for a missing record rather
   * than going through getOrCreate.
   */
  public final boolean hasDiscussion(Long discussionId) {
    return getRecentInfo("d." + discussionId.toString()) != null;
  }

  /**
   * Rewrites the "d.<id>" entry. A null chat only sets the time to now and saves, leaving title
   * and content untouched. A chat older than the stored time changes nothing.
   */
  public final void updateDiscussionRecent(Long discussionId, ChatKeyHolder chat, boolean whisperMode) {
    String discussionSessionId = "d." + discussionId.toString();
    final BBRecentInfo recentInfo = UserDatabase.getInstance().recentInfoDao.getOrCreate(discussionSessionId);
    if (recentInfo == null) {
      Logger.debug("add discussion failed %s", discussionSessionId);
    } else {
      if (chat != null) {
        long timestamp = 0;
        // Messages whose from-user id is 0 get AppConfig.startupFlag added to their seconds before
        // conversion, so timestamp 100 with flag 5 gives (100+5)*1000 = 105000 ms.
        if (chat.getFromUserId() == 0) {
          timestamp = AppConfig.startupFlag;
        }
        timestamp = (chat.getTimestamp() + timestamp) * 1000L;
        // Returning here skips every write, so a late older message cannot replace a newer
        // preview; an equal time still overwrites.
        if (timestamp < recentInfo.getTimestamp())
            return;
        recentInfo.setTimestamp(timestamp);
      } else {
        recentInfo.setTimestamp(TimeUtils.nowMillis());
      }
      recentInfo.setMetatag("discussion");
      recentInfo.setSessionId(discussionSessionId);
      // Without a message, the record is saved with only the new time, metatag and session id.
      if (chat == null) {
        UserDatabase.getInstance().recentInfoDao.save(recentInfo);
        EventBus2.getNetworkBus().postEvent("recent_chat_update", (BusEvent) null);
        return;
      }

      String prefix = "";
      prefix = appendStatusIcon(chat.getState(), prefix);
      // Same type and whisper selection as updateUserRecent, with getPreviewText for the full
      // preview and getDiscussionPreview for the masked form.
      if (chat.getType() == 0) {
        prefix = getPreviewText(chat, prefix);
      } else if (chat.getType() == 1 && !whisperMode) {
        prefix = getPreviewText(chat, prefix);
      } else if (chat.getType() == 1 && whisperMode &&
                 chat.getWhisper() != 7) {
        prefix = getDiscussionPreview(chat, prefix);
      } else if (chat.getType() == 1 && whisperMode &&
                 chat.getWhisper() == 7) {
        prefix = getPreviewText(chat, prefix);
      }

      recentInfo.setTitle(prefix);

      byte[] arr = new byte[8];
      ByteBuffer.wrap(arr).putLong(chat.getMsgId());
      recentInfo.setContent(arr);
      UserDatabase.getInstance().recentInfoDao.save(recentInfo);

      EventBus2.getNetworkBus().postEvent("recent_chat_update", (BusEvent) null);
    }
  }

  /**
   * Masked group preview: "text" and "text.r" show the sender tag plus the whisper label instead
   * of the body, and other known kinds a glyph. "update" messages use the system text without the
   * tag, and unknown kinds drop both status and tag.
   */
  private String getDiscussionPreview(ChatKeyHolder holder, String prefix) {
    if (holder != null) {
      String prefixTag = prefix;

      // User id 0 is shown as "Me: "; any other sender is looked up through getUserInfo for its
      // display name.
      if (holder.getUserId() == 0) {
        prefixTag += "Me: ";
      } else {
        prefixTag += holder.getUserInfo().getDisplayName() + ": ";
      }

      if (holder.getMetaTag().equals("text") || holder.getMetaTag().equals("text.r")) {
        prefix = prefixTag + ResourceUtil.getString(StringRes.label_whisper);
      } else if (holder.getMetaTag().startsWith("update")) {
        prefix = ChatMessageParser.formatSystemMessage(holder.getContent());
      } else if (holder.getMetaTag().startsWith("vcard")) {
        prefix = prefixTag + '\uf547';
      } else if (holder.getMetaTag().startsWith("img") ||
                 holder.getMetaTag().startsWith("game.image")) {
        prefix = prefixTag + '\uf548';
      } else if (holder.getMetaTag().startsWith("sticker")) {
        prefix = prefixTag + '\uf551';
      } else if (holder.getMetaTag().startsWith("loc")) {
        prefix = prefixTag + '\uf549';
      } else if (holder.getMetaTag().startsWith("vn")) {
        prefix = prefixTag + '\uf550';
      } else if (holder.getMetaTag().startsWith("screenshot")) {
        prefix = String.format(ResourceUtil.getString(StringRes.s_screenshot), prefixTag);
      } else if (holder.getMetaTag().startsWith("game.formatted") || holder.getMetaTag().startsWith("ex.request")) {
        prefix = String.format("%1$s %2$s", ResourceUtil.getString(StringRes.text_application_message), prefixTag);
      } else if (holder.getMetaTag().startsWith("url")) {
        prefix = getSharedUrlSummary(holder, prefixTag);
      } else if (holder.getMetaTag().startsWith("game.url")) {
        prefix = prefixTag + ResourceUtil.getString(StringRes.txt_recent_web_message);
      } else {
        prefix = ResourceUtil.getString(StringRes.label_message_unsupported);
      }
    }
    return prefix;
  }

  /**
   * Full group and club preview: the status prefix plus a sender tag, then the body or a glyph
   * chosen by metatag in order. Text must equal "text" or "text.r" exactly. Update, vote, club
   * update and club invite kinds replace the whole title with their own text.
   */
  private String getPreviewText(ChatKeyHolder holder, String prefix) {
    if (holder != null) {
      String prefixTag = prefix;

      if (holder.getUserId() == 0) {
        prefixTag += "Me: ";
      } else {
        prefixTag += holder.getUserInfo().getDisplayName() + ": ";
      }

      String metaTag = holder.getMetaTag();
      if (metaTag.equals("text") || metaTag.equals("text.r")) {
        // Only the first field of what parseText returns is shown after the sender tag.
        prefix = prefixTag + holder.getContentParser().parseText(holder.getContent()).first;
      } else if (metaTag.startsWith("update")) {
        prefix = ChatMessageParser.formatSystemMessage(holder.getContent());
      } else if (metaTag.startsWith("vcard")) {
        prefix = prefixTag + '\uf539';
      } else if (metaTag.startsWith("img") ||
          metaTag.startsWith("game.image")) {
        prefix = prefixTag + '\uf540';
      } else if (metaTag.startsWith("sticker")) {
        prefix = prefixTag + '\uf543';
      } else if (metaTag.startsWith("loc")) {
        prefix = prefixTag + '\uf541';
      } else if (metaTag.startsWith("vn")) {
        prefix = prefixTag + '\uf542';
      } else if (metaTag.startsWith("screenshot")) {
        prefix = String.format(ResourceUtil.getString(StringRes.s_screenshot), prefixTag);
      } else if (metaTag.startsWith("vote")) {
        prefix = ChatMessageParser.formatVoteMessage(holder.getContent());
      } else if (metaTag.startsWith("vote_update")) {
        prefix = ChatMessageParser.formatVoteMessage(holder.getContent());
      } else if (metaTag.startsWith("game.formatted") || metaTag.startsWith("ex.request")) {
        prefix = String.format("%1$s %2$s", ResourceUtil.getString(StringRes.text_application_message), prefixTag);
      } else if (metaTag.startsWith("url")) {
        prefix = getSharedUrlSummary(holder, prefixTag);
      } else if (metaTag.startsWith("game.url")) {
        // Same http rule as getSharedUrlSummary, applied to the game url payload, with the sender
        // tag first.
        LocalGameURLRawInfo info = holder.getContentParser().parseGameUrlSharingInfo(holder.getContent());
        String caption = info.Caption;
        String url = info.Title;
        if (url.toLowerCase().startsWith("http")) {
          prefix = String.format("%1$s %2$s %3$s", prefixTag, ResourceUtil.getString(StringRes.txt_recent_web_message), caption);
        } else {
          prefix = String.format("%1$s %2$s %3$s", prefixTag, ResourceUtil.getString(StringRes.txt_recent_web_message), url);
        }
      } else if (metaTag.startsWith("club_update")) {
        // new String(byte[]) decodes with the platform default charset.
        prefix = new String(holder.getSendContent());
      } else if (metaTag.startsWith("club.invite")) {
        String update = new String(holder.getSendContent());
        prefix = update;
      } else if (metaTag.startsWith("club.buzz")) {
        // These kinds decide "me" with MyInfoManager.isMe on the user info rather than the user id
        // 0 test above, and build their title without the status prefix.
        if (MyInfoManager.getInstance().isMe(holder.getUserInfo().getUserId())) {
          prefix = ResourceUtil.getString(StringRes.label_me) + ": ";
        } else {
          prefix = holder.getUserInfo().getDisplayName() + ": ";
        }
        prefix = prefix + ResourceUtil.getString(StringRes.label_new_post_in_buzz);
      } else if (metaTag.startsWith("forum.share")) {
        prefix = prefixTag + getForumShareTitle(holder.getContentParser().parseForumSharingInfo(holder.getContent()));
      } else if (metaTag.startsWith("QuickCheckIn")) {
        if (MyInfoManager.getInstance().isMe(holder.getUserInfo().getUserId())) {
          prefix = ResourceUtil.getString(StringRes.label_club_checkin_you);
        } else {
          prefix = holder.getUserInfo().getDisplayName() + " " + ResourceUtil.getString(StringRes.text_club_checkin_someone);
        }
      } else {
        prefix = ResourceUtil.getString(StringRes.label_message_unsupported);
      }
    }
    return prefix;
  }

  /**
   * Loads every record and sorts the list in place with BBRecentInfo's comparator; a null result
   * from getAll is returned as is.
   */
  public final List<BBRecentInfo> getRecentList() {
    List<BBRecentInfo> result = UserDatabase.getInstance().recentInfoDao.getAll();
    if (result != null) {
      Collections.sort(result, new BBRecentInfo.BBRecentInfoComparable());
    }
    return result;
  }

  /**
   * Keeps only records whose metatag is "discussion", the tag updateDiscussionRecent writes, in
   * the sorted order from getRecentList.
   */
  public final List<BBRecentInfo> getDiscussionList() {
    List<BBRecentInfo> recentList = getRecentList();
    List<BBRecentInfo> discussions = new ArrayList<BBRecentInfo>();
    for (BBRecentInfo info : recentList) {
      if (info.getMetatag().equals("discussion")) {
        discussions.add(info);
      }
    }
    return discussions;
  }

  public static BBRecentInfo getRecentInfo(String sessionId) {
    return UserDatabase.getInstance().recentInfoDao.find(sessionId);
  }

  /**
   * Fetches the record by id and hands it to removeRecent, which deletes it and posts
   * "recent_chat_update".
   */
  public final void removeRecentBySessionId(String sessionId) {
    BBRecentInfo selected = UserDatabase.getInstance().recentInfoDao.getOrCreate(sessionId);
    removeRecent(selected);
  }

  /**
   * Rebuilds the one-to-one entry of userId from the last message left in the chat (after one was
   * deleted), or removes the entry when no message is left.
   */
  public final void refresh(int userId) {
    List<ChatItem> list = ChatManager.getInstance().getChatListForUser(userId);
    // Walks from the end of the list, so the first item with a chat is the latest message; items
    // without a chat are skipped.
    for (int i = list.size() - 1; i >= 0; i--) {
      if (list.get(i).chat != null) {
        updateUserRecent(userId, list.get(i).chat, false);
        return;
      }
    }
    // Reached only when no item has a chat, including when the list is empty.
    removeRecentBySessionId(toUserSessionId(userId));
  }

  /**
   * Deletes the "u.<userId>" record directly and, unlike removeRecent, posts no
   * "recent_chat_update".
   */
  public final void removeUserRecent(int userId) {
    UserDatabase.getInstance().recentInfoDao.deleteBySessionId(toUserSessionId(userId));
  }

  public static void removeRecent(BBRecentInfo selected) {
    UserDatabase.getInstance().recentInfoDao.delete(selected);
    EventBus2.getNetworkBus().postEvent("recent_chat_update", (BusEvent) null);
  }

  /**
   * Deletes the "d.<id>" record without posting the update event.
   */
  public final void removeDiscussionRecent(Long discussionId) {
    UserDatabase.getInstance().recentInfoDao.deleteBySessionId(
        toDiscussionSessionId(discussionId));
  }

  private static String toDiscussionSessionId(Long discussionId) {
    return "d." + discussionId.toString();
  }

  private static String toUserSessionId(int userId) {
    return "u." + userId;
  }

  /**
   * Options sit on the same "club.<id>" record that updateClubRecent writes, so setting one keeps
   * that record's title, time and stored id.
   */
  public static int getClubOption(int clubId) {
    return UserDatabase.getInstance().recentInfoDao.getOrCreate("club." + clubId).getOption();
  }

  public static void setClubOption(int clubId, int option) {
    BBRecentInfo info = UserDatabase.getInstance().recentInfoDao.getOrCreate("club." + clubId);
    info.setOption(option);
    UserDatabase.getInstance().recentInfoDao.save(info);
  }

  /**
   * Discussion counterpart of the club option accessors, keyed "d.<id>".
   */
  public final int getDiscussionOption(Long discussionId) {
    return UserDatabase.getInstance().recentInfoDao.getOrCreate(
        toDiscussionSessionId(discussionId)).getOption();
  }

  public final void setDiscussionOption(long discussionId, int option) {
    BBRecentInfo info = UserDatabase.getInstance().recentInfoDao.getOrCreate(
        toDiscussionSessionId(discussionId));
    info.setOption(option);
    UserDatabase.getInstance().recentInfoDao.save(info);
  }

  /**
   * One-to-one counterpart of the option accessors, keyed "u.<userId>".
   */
  public final int getUserOption(int userId) {
    return UserDatabase.getInstance().recentInfoDao.getOrCreate(toUserSessionId(userId)).getOption();
  }

  public final void setUserOption(int userId, int option) {
    BBRecentInfo info = UserDatabase.getInstance().recentInfoDao.getOrCreate(toUserSessionId(userId));
    info.setOption(option);
    UserDatabase.getInstance().recentInfoDao.save(info);
  }

  public static boolean hasRecent() {
    return UserDatabase.getInstance().recentInfoDao.hasRecords();
  }

  /**
   * Club counterpart of updateDiscussionRecent, with the same startupFlag offset, staleness check
   * and preview selection, but stored under "club.<id>" with metatag "club".
   */
  public final void updateClubRecent(long clubId, ChatKeyHolder holder, boolean whisperMode) {
    String clubSessionId = "club." + clubId;
    final BBRecentInfo recentInfo = UserDatabase.getInstance().recentInfoDao.getOrCreate(clubSessionId);
    if (recentInfo == null) {
      Logger.debug("add discussion failed %s", clubSessionId);
    } else {
      if (holder != null) {
        long timestamp = 0;
        if (holder.getFromUserId() == 0) {
          timestamp = AppConfig.startupFlag;
        }
        // Seconds become milliseconds, so 1000 s with no offset gives 1000000 ms; this value is
        // compared with the stored time before anything is saved.
        timestamp = (holder.getTimestamp() + timestamp) * 1000L;
        if (timestamp < recentInfo.getTimestamp())
            return;
        recentInfo.setTimestamp(timestamp);
      } else {
        recentInfo.setTimestamp(TimeUtils.nowMillis());
      }
      recentInfo.setMetatag("club");
      recentInfo.setSessionId(clubSessionId);
      if (holder == null) {
        UserDatabase.getInstance().recentInfoDao.save(recentInfo);
        EventBus2.getNetworkBus().postEvent("recent_chat_update", (BusEvent) null);
        return;
      }

      String prefix = "";
      prefix = appendStatusIcon(holder.getState(), prefix);
      if (holder.getType() == 0) {
        prefix = getPreviewText(holder, prefix);
      } else if (holder.getType() == 1 && !whisperMode) {
        prefix = getPreviewText(holder, prefix);
      } else if (holder.getType() == 1 && whisperMode &&
                 holder.getWhisper() != 7) {
        prefix = getDiscussionPreview(holder, prefix);
      } else if (holder.getType() == 1 && whisperMode &&
                 holder.getWhisper() == 7) {
        prefix = getPreviewText(holder, prefix);
      }

      recentInfo.setTitle(prefix);

      // This stored id is what refreshRecentByMessage compares for non-discussion messages.
      byte[] arr = new byte[8];
      ByteBuffer.wrap(arr).putLong(holder.getMsgId());
      recentInfo.setContent(arr);
      UserDatabase.getInstance().recentInfoDao.save(recentInfo);

      EventBus2.getNetworkBus().postEvent("recent_chat_update", (BusEvent) null);
    }
  }

  /**
   * Removes every one-to-one ("u.") entry whose user is a service user; each removal posts its
   * own "recent_chat_update". Entries whose user is unknown are kept.
   */
  public final void removeServiceRecents() {
    List<BBRecentInfo> recentList = UserDatabase.getInstance().recentInfoDao.getAll();
    for (BBRecentInfo recent : recentList) {
      // Only one-to-one entries are considered; "d." and "club." records are skipped.
      if (!recent.getSessionId().startsWith("u.")) {
        continue;
      }
      // Integer.valueOf throws NumberFormatException if the numeric part of the session id is not
      // a valid int.
      int userId = Integer.valueOf(recent.getNumericSessionId());
      BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
      if (userInfo != null) {
        if (userInfo.isService()) {
          removeRecent(recent);
        }
      }
    }
    // Dispatches a null payload to the sticker sender's notifier once after the loop, whether or
    // not anything was removed.
    StickerSender.getInstance().getNotifier().dispatch((Object) null);
  }
}

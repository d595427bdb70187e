/*
 * Handles the server's reply to a request for discussion or club message bodies. The request id is
 * matched against the discussion proxy first and then the club proxy, and whichever knows it
 * decides whether the reply is treated as discussion or club traffic. Each returned message is
 * decoded and its id struck from the requested list; discussion bodies become chats, while club
 * bodies and unknown sub-commands go to the TCP dispatcher. Ids left without a body are deleted
 * locally, and the newest chat per discussion updates the recent list. MessageRemovalTask later
 * acks the request, saves the chats and posts the received event on the scheduler loop.
 */
package com.zalsabex.chat.processor2;

import RalriZo.IdInfo;
import RalriZo.IdInfo$Builder;
import RalriZo.MessageCS;
import RalriZo.RequestMessage;
import RalriZo.RequestMessage$Builder;
import RalriZo.ResponseMessage;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.chat.ChatStore;
import com.veltenex.chat.ChatItem;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.net.DiscussionChatProxy;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.chat.DiscussionChatManager;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.S2C.Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ChatMessageAckProcessor extends ResponseHandler {
   /**
    * Turns the IdInfo list into plain message ids, looks up the stored rows for them, and removes
    * each row's message from its in-memory session by message id.
    */
   private static void deleteLocalMessages(boolean isDiscussion, List ids) {
      ArrayList msgIds = new ArrayList();
      Iterator idIterator = ids.iterator();

      while(idIterator.hasNext()) {
         Long msgId = ((IdInfo)idIterator.next()).message_id;
         msgIds.add(msgId);
      }

      // The flag picks the store: discussion chats come from the user database and map to sessions
      // by discussion id, while club rows come from the club chat DAO and map to sessions by club
      // id.
      if(isDiscussion) {
         Iterator chatIterator = UserDatabase.getInstance().getChatsByMsgIds(msgIds).iterator();

         while(chatIterator.hasNext()) {
            BBDiscussionChat chat = (BBDiscussionChat)chatIterator.next();
            ChatStore chatStore = ChatStore.getInstance();
            long discussionId = chat.getDiscussionid();
            GroupChatInfo session = chatStore.getDiscussion(discussionId);
            long chatMsgId = chat.getMsgid();
            session.delete(chatMsgId);
         }
      } else {
         Iterator chatIterator = DatabaseManager.getInstance().getClubChatInfoDao().getList(msgIds).iterator();

         while(chatIterator.hasNext()) {
            DBClubChatInfo chatInfo = (DBClubChatInfo)chatIterator.next();
            ChatStore chatStore = ChatStore.getInstance();
            long clubId = (long)chatInfo.getClubid();
            GroupChatInfo session = chatStore.getClub(clubId);
            long chatMsgId = chatInfo.getMsgid();
            session.delete(chatMsgId);
         }

      }
   }

   @Override
   public final int getCommand() {
      // Command 55 is used both as the normal and as the error command for this handler.
      return 55;
   }

   @Override
   public final int getErrorCommand() {
      return 55;
   }

   @Override
   protected final void handleResponse(byte[] data, int length) throws Exception {
      ResponseMessage response = MediaProtocol.wire.parseFrom(data, 0, length, ResponseMessage.class);
      RequestId requestId = new RequestId(response.request_id);
      // A null result from the discussion proxy means the id is not pending there, so the club
      // proxy is asked next. If neither knows the id, isDiscussion stays false and ids is an empty
      // list, so nothing is deleted.
      RequestMessage$Builder request = DiscussionChatProxy.getInstance().checkMessage(requestId);
      boolean isDiscussion;
      if(request == null) {
         request = BBClubChatProxyManager.getInstance().checkMessage(requestId);
         isDiscussion = false;
      } else {
         isDiscussion = true;
      }

      List ids;
      if(request == null) {
         ids = new ArrayList();
      } else {
         ids = request.ids;
      }

      // A null message list means the server sent no bodies. Every requested id is deleted
      // locally, the owning proxy acks, and the received event with result 0 is posted at once
      // rather than through the scheduler.
      if(response.messages == null) {
         StringBuilder removeText = (new StringBuilder()).append("Remove message id=").append(ids).append(", isDiscussion=");
         String removeMessage = removeText.append(isDiscussion).toString();
         Logger.debug(removeMessage);
         deleteLocalMessages(isDiscussion, ids);
         if(isDiscussion) {
            DiscussionChatProxy.getInstance().ackMessage(requestId);
         } else {
            BBClubChatProxyManager.getInstance().ackMessage(requestId);
         }

         EventBus2.post("core_on_message_received", new CommandResult(requestId, 0), BusType.NETWORK_BUS);
         Logger.warn("messages is null");
      } else {
         ArrayList receivedChats = new ArrayList();
         // Maps discussion id to the chat with the highest display order seen in this reply; for
         // example, orders 7 then 5 for one discussion keep the 7.
         HashMap latestChats = new HashMap();
         Iterator messageIterator = response.messages.iterator();

         while(messageIterator.hasNext()) {
            MessageCS message = MediaProtocol.wire.parseFrom(((okio.ByteString)messageIterator.next()).toByteArray(), MessageCS.class);
            byte[] content = message.content.toByteArray();
            IdInfo idInfo = (new IdInfo$Builder()).from_user_id(message.from_user_id).message_id(message.message_id).build();
            // Matching on sender and message id leaves only the requested ids the server sent no
            // body for; these are deleted locally at the end.
            ids.remove(idInfo);
            StringBuilder messageText = (new StringBuilder()).append("message=");
            String messageLog = messageText.append(message).toString();
            Logger.debug(messageLog);
            // Command 160 carries a discussion message, but only a stored row flagged
            // isReceiveIdOnly is filled in. For any other row the body is skipped, and because its
            // id was already removed it is not deleted either.
            if(message.command.intValue() == 160) {
               BBDiscussionChat storedChat = UserDatabase.getInstance().getChatByMsgId(message.message_id.longValue());
               if(storedChat.isReceiveIdOnly()) {
                  // The first content byte is the sub-command, and the protobuf body is the rest,
                  // read from offset 1 with length content.length - 1.
                  byte subCommand = content[0];
                  if(subCommand == 8) {
                     // Sub-command 8 is decoded as ChatInfo and merged with the stored row by
                     // fromChatInfo; a null result adds nothing.
                     ChatInfo chatInfo = MediaProtocol.wire.parseFrom(content, 1, content.length - 1, ChatInfo.class);
                     DiscussionManager.getInstance();
                     BBDiscussionChat chat = DiscussionManager.fromChatInfo(chatInfo, storedChat);
                     if(chat != null) {
                        receivedChats.add(chat);
                        BBDiscussionChat previous = (BBDiscussionChat)latestChats.get(chat.getDiscussionid());
                        if(previous == null || previous.getDisplayOrder() < chat.getDisplayOrder()) {
                           Long discussionId = chat.getDiscussionid();
                           latestChats.put(discussionId, chat);
                        }
                     }
                  } else {
                     byte infoCommand = 12;
                     if(subCommand == infoCommand) {
                        // Sub-command 12 is decoded as Info and converted without using the stored
                        // row.
                        Info info = MediaProtocol.wire.parseFrom(content, 1, content.length - 1, Info.class);
                        DiscussionManager.getInstance();
                        BBDiscussionChat chat = DiscussionManager.fromInfo(info);
                        if(chat != null) {
                           receivedChats.add(chat);
                           BBDiscussionChat previous = (BBDiscussionChat)latestChats.get(chat.getDiscussionid());
                           if(previous == null || previous.getDisplayOrder() < chat.getDisplayOrder()) {
                              Long discussionId = chat.getDiscussionid();
                              latestChats.put(discussionId, chat);
                           }
                        }
                     } else {
                        // Any other sub-command is logged and the whole content, first byte
                        // included, is passed to the dispatcher under the outer command.
                        StringBuilder unknownText = (new StringBuilder()).append("Unknown sub command=");
                        byte unknownCommand = content[0];
                        String unknownMessage = unknownText.append(unknownCommand).toString();
                        Logger.warn(unknownMessage);
                        Integer command = message.command;
                        int contentLength = content.length;
                        TcpClient.getInstance().getDispatcher().onReceivePacket(command, content, contentLength);
                     }
                  }
               }
            } else if(message.command.intValue() == 162) {
               // For command 162 the first byte is only logged; the content goes unchanged to the
               // TCP dispatcher, which handles the club message.
               StringBuilder clubText = (new StringBuilder()).append("Receive club message, command=");
               byte clubCommand = content[0];
               String clubMessage = clubText.append(clubCommand).toString();
               Logger.debug(clubMessage);
               Integer command = message.command;
               int contentLength = content.length;
               TcpClient.getInstance().getDispatcher().onReceivePacket(command, content, contentLength);
            } else {
               // Other commands are logged and dropped; because their ids were already removed,
               // their local rows are kept.
               StringBuilder unknownText = (new StringBuilder()).append("Unknown command=");
               Integer command = message.command;
               String unknownMessage = unknownText.append(command).toString();
               Logger.error(unknownMessage);
            }
         }

         // Each discussion's newest chat from this reply is compared with the latest stored chat.
         // An equal or higher display order updates the recent list and is announced to
         // DiscussionChatManager; for example, 12 against a stored 10 updates, but 9 against 10
         // does not.
         Iterator keyIterator = latestChats.keySet().iterator();

         while(keyIterator.hasNext()) {
            Long discussionId = (Long)keyIterator.next();
            BBDiscussionChat storedLatest = UserDatabase.getInstance().getLatestChat(discussionId.longValue());
            BBDiscussionChat latest = (BBDiscussionChat)latestChats.get(discussionId);
            long newOrder = latest.getDisplayOrder();
            long storedOrder = storedLatest.getDisplayOrder();
            if(newOrder >= storedOrder) {
               ChatItem chatItem = new ChatItem((BBDiscussionChat)latestChats.get(discussionId));
               RecentChatManager.getInstance().updateDiscussionRecent(discussionId, chatItem, true);
               DiscussionChatManager.getInstance().handleMessageArrival(chatItem);
            }
         }

         // Deletion happens now, while the ack, the saving of receivedChats and the event run
         // later, in that order, on the scheduler loop.
         deleteLocalMessages(isDiscussion, ids);
         LoopScheduler.getInstance().post(new MessageRemovalTask(this, requestId, receivedChats));
      }
   }

   @Override
   protected final void onTimeoutMessage(String requestId) {
      // A timeout is only logged; nothing is acked or deleted.
      Logger.error("Timed out");
   }
}

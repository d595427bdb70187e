/*
 * Processes the server's list of message ids per group (command 53), creating placeholder rows for
 * ids not yet stored and queueing some of them so their bodies get fetched. obj_type 1 lists
 * discussions and is handled inline with DiscussionChatProxy and the user database. obj_type 2
 * lists clubs and goes to syncClubMessageIds with BBClubChatProxyManager and the club chat DAO;
 * any other type is only logged. Both paths first gather every id so existence is checked in one
 * query, then walk each group to add state 8 placeholders with new display orders and raise unread
 * counts. They then save, clean up stale rows and post grp_msg_arrival.
 */
package com.zalsabex.chat.processor2;

import RalriZo.IdInfo;
import RalriZo.ObjMessageIdList;
import RalriZo.ResponseMessageIdList;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.chat.ChatStore;
import com.veltenex.chat.ChatItem;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.net.DiscussionChatProxy;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GroupMessageIdSyncProcessor extends ResponseHandler {
   @Override
   protected final void handleResponse(byte[] data, int length) throws Exception {
      ResponseMessageIdList response = MediaProtocol.wire.parseFrom(data, 0, length, ResponseMessageIdList.class);
      if(response.obj_type.intValue() == 1) {
         List objLists = response.obj_list.obj_list;
         Logger.debug("msgIds=%s", new Object[]{objLists});
         // A null list leaves only deleteStale to run; no rows are created and no event is posted.
         if(objLists == null) {
            UserDatabase.getInstance().deleteStale();
         } else {
            ArrayList newChats = new ArrayList();
            DiscussionChatProxy proxy = DiscussionChatProxy.getInstance();
            // Ids from all discussions are collected first so existence is checked with a single
            // getExistingMsgIds call instead of one per discussion.
            ArrayList allMsgIds = new ArrayList();
            Iterator objIterator = objLists.iterator();

            while(objIterator.hasNext()) {
               Iterator idIterator = ((ObjMessageIdList)objIterator.next()).message_id_list.iterator();

               while(idIterator.hasNext()) {
                  IdInfo idInfo = (IdInfo)idIterator.next();
                  allMsgIds.add(idInfo.message_id);
               }
            }

            Set existingIds = UserDatabase.getInstance().getExistingMsgIds(allMsgIds);
            Iterator listIterator = objLists.iterator();

            while(listIterator.hasNext()) {
               ObjMessageIdList objList = (ObjMessageIdList)listIterator.next();
               List ids = objList.message_id_list;
               long discussionId = objList.obj_id.longValue();
               GroupChatInfo session = ChatStore.getInstance().getDiscussion(discussionId);
               int unreadCount;
               // Lists of 10 or fewer are queued whole, so the head and tail split only applies
               // from 11 ids up.
               if(ids.size() <= 10) {
                  proxy.addPendingMessageIds(discussionId, ids);
                  unreadCount = 0;
               } else {
                  // long lists: only the first and last five ids are queued
                  List headIds = ids.subList(0, 5);
                  // For 12 ids the tail is subList(7, 12), so indices 5 and 6 fall in neither
                  // part, yet they still get placeholder rows below.
                  List tailIds = ids.subList(ids.size() - 5, ids.size());
                  proxy.addPendingMessageIds(discussionId, headIds);
                  proxy.addPendingMessageIds(discussionId, tailIds);
                  unreadCount = 0;
               }

               Iterator idIterator = ids.iterator();

               while(idIterator.hasNext()) {
                  IdInfo idInfo = (IdInfo)idIterator.next();
                  // Only ids missing from the store become chats. Each takes the next value of the
                  // shared DiscussionManager.displayOrder counter, which is pre-incremented so
                  // orders keep rising across calls, joins the session at once and is saved in one
                  // batch later.
                  if(!existingIds.contains(idInfo.message_id)) {
                     ++unreadCount;
                     BBDiscussionChat chat = new BBDiscussionChat();
                     chat.setMsgid(idInfo.message_id.longValue());
                     chat.setUserId(idInfo.from_user_id.intValue());
                     chat.setDiscussionid(discussionId);
                     chat.setState(8);
                     long displayOrder = ++DiscussionManager.getInstance().displayOrder;
                     chat.setDisplayOrder(displayOrder);
                     newChats.add(chat);
                     session.addChat(new ChatItem(chat));
                  }
               }

               // Unread grows only by the number of new placeholders; ids already stored add
               // nothing.
               session.increaseUnread(unreadCount);
            }

            // Placeholders are saved before the pending fetch starts; when the bodies come back,
            // ChatMessageAckProcessor looks these rows up by message id.
            UserDatabase.getInstance().saveChats(newChats);
            DiscussionChatProxy.requestPendingMessages();
            UserDatabase.getInstance().deleteStale();
            EventBus2.getNetworkBus().postEvent("grp_msg_arrival", (BusEvent)null);
         }
      } else if(response.obj_type.intValue() == 2) {
         List clubLists = response.obj_list.obj_list;
         this.syncClubMessageIds(clubLists);
      } else {
         StringBuilder logText = (new StringBuilder()).append("Unknown obj_type=");
         Integer objType = response.obj_type;
         String logMessage = logText.append(objType).toString();
         Logger.warn(logMessage);
      }
   }

   /**
    * Entries with obj_id -1 hold ids tied to no club. They are gathered in unassignedIds and
    * struck from it when the same IdInfo is found stored under a real club, or is negative and
    * queued there. Real clubs get placeholder rows for unknown ids, with the first five, the last
    * five and any negative ids queued for fetching. Unassigned ids still not stored are queued and
    * saved under club -1.
    */
   private void syncClubMessageIds(List objLists) {
      String format = "club msgIds=%s";
      Object[] args = new Object[]{objLists};
      Logger.debug(format, args);
      ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
      // A null list only clears the DAO; nothing is queued and no event is posted.
      if(objLists == null) {
         dao.delete();
      } else {
         ArrayList clubChats = new ArrayList();
         BBClubChatProxyManager proxy = BBClubChatProxyManager.getInstance();
         ArrayList allMsgIds = new ArrayList();
         List unassignedIds = new ArrayList();
         Iterator objIterator = objLists.iterator();

         while(objIterator.hasNext()) {
            ObjMessageIdList objList = (ObjMessageIdList)objIterator.next();
            // Ids under -1 are copied to unassignedIds, but they also go into allMsgIds so the one
            // existence query covers them.
            if(objList.obj_id.longValue() == -1L) {
               List ids = objList.message_id_list;
               unassignedIds.addAll(ids);
            }

            Iterator idIterator = objList.message_id_list.iterator();

            while(idIterator.hasNext()) {
               IdInfo idInfo = (IdInfo)idIterator.next();
               List target = allMsgIds;
               Long msgId = idInfo.message_id;
               target.add(msgId);
            }
         }

         Set existingIds = dao.getMsgIds(allMsgIds);
         Iterator listIterator = objLists.iterator();

         while(listIterator.hasNext()) {
            ObjMessageIdList objList = (ObjMessageIdList)listIterator.next();
            long clubId = objList.obj_id.longValue();
            // The -1 entry is skipped here and handled after this loop.
            if(clubId != -1L) {
               GroupChatInfo session = ChatStore.getInstance().getClub(clubId);
               List ids = objList.message_id_list;
               int index = 0;
               int unreadCount = 0;

               while(index < ids.size()) {
                  IdInfo idInfo = (IdInfo)ids.get(index);
                  Long msgId = idInfo.message_id;
                  // A stored id makes no row, and it is struck from unassignedIds.
                  if(existingIds.contains(msgId)) {
                     unassignedIds.remove(idInfo);
                  } else {
                     // only the first and last five ids, and negative ones, are queued as pending
                     boolean queue = index < 5 || index >= ids.size() - 5 || idInfo.message_id.longValue() < 0L;
                     // With 12 ids, indices 0-4 and 7-11 are queued, and 5 or 6 only if negative;
                     // with 10 or fewer ids, every index passes.
                     if(queue) {
                        proxy.addPendingMessageIds(clubId, idInfo);
                        // A negative id queued under a real club is removed from unassignedIds so
                        // it is not queued a second time under -1.
                        if(idInfo.message_id.longValue() < 0L) {
                           unassignedIds.remove(idInfo);
                        }
                     }

                     // Every unknown id counts as unread and gets a row, whether or not it was
                     // queued.
                     ++unreadCount;
                     DBClubChatInfo chatInfo = buildClubChatInfo((int)clubId, idInfo);
                     clubChats.add(chatInfo);
                  }

                  ++index;
               }

               session.increaseUnread(unreadCount);
            }
         }

         // Whatever is still unassigned and not stored yet is queued under -1 and saved with club -1.
         ArrayList unassignedChats = new ArrayList();
         Iterator unassignedIterator = unassignedIds.iterator();

         while(unassignedIterator.hasNext()) {
            IdInfo idInfo = (IdInfo)unassignedIterator.next();
            if(existingIds.contains(idInfo.message_id)) {
               continue;
            }
            // The leftover ids are queued under -1, and their rows take display orders from the
            // same incAndGetDisplayOrder counter before the club rows below.
            proxy.addPendingMessageIds(-1L, idInfo);
            DBClubChatInfo chatInfo = buildClubChatInfo(-1, idInfo);
            BTClubChatManager chatManager = BTClubChatManager.getInstance();
            int displayOrder = chatManager.incAndGetDisplayOrder();
            chatInfo.setDisplayOrder(displayOrder);
            unassignedChats.add(chatInfo);
         }

         dao.save(unassignedChats);
         Iterator chatIterator = clubChats.iterator();

         // Club rows get their display orders only here, after all unassigned rows; each is then
         // added to its club session and the batch is saved.
         while(chatIterator.hasNext()) {
            DBClubChatInfo chatInfo = (DBClubChatInfo)chatIterator.next();
            BTClubChatManager chatManager = BTClubChatManager.getInstance();
            int displayOrder = chatManager.incAndGetDisplayOrder();
            chatInfo.setDisplayOrder(displayOrder);
            ChatStore chatStore = ChatStore.getInstance();
            long chatClubId = chatInfo.getClubid();
            chatStore.getClub(chatClubId).addChat(new BTClubChatItem(chatInfo));
         }

         dao.save(clubChats);
         dao.delete();
         proxy.removeMessageIds();
         EventBus2.getNetworkBus().postEvent("grp_msg_arrival", (BusEvent)null);
      }
   }

   /**
    * Builds a placeholder club row with the message id, sender id and club id, and the same state
    * 8 used for discussion placeholders; the caller sets the display order.
    */
   private static DBClubChatInfo buildClubChatInfo(int clubId, IdInfo idInfo) {
      DBClubChatInfo chatInfo = new DBClubChatInfo();
      Long msgId = idInfo.message_id;
      chatInfo.setMsgid(msgId.longValue());
      Integer fromId = idInfo.from_user_id;
      chatInfo.setFromId(fromId.intValue());
      chatInfo.setClubid(clubId);
      chatInfo.setState(8);
      return chatInfo;
   }

   @Override
   public final int getCommand() {
      return 53;
   }

   @Override
   public final int getErrorCommand() {
      // Error command 0 and the empty timeout handler mean timeouts for this response are ignored.
      return 0;
   }

   @Override
   protected final void onTimeoutMessage(String requestId) {}
}

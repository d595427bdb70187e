/*
 * Routes event-bus events for the live-show chat room to its manager. getFilter registers the
 * event names, and onEvent switches on each event's name. It takes the payload out by key, mostly
 * "data", or through an extractor helper, then hands it to the manager, its mobile stream, its
 * viewer manager or its profile views. Every name in the filter has a case in onEvent, so adding
 * an event means changing both. Manager fields that may be null, such as service, userProfileView
 * and endStreamWatcher, are checked before use.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;
import android.util.Pair;

import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.data.Message2;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.SingerInfoEvents;
import com.ixtefen.android.talktalk.plugin.network.MissionListResponse;
import com.ixtefen.android.talktalk.plugin.network.handler.event.LeaveChannelEvents;
import com.ixtefen.android.talktalk.plugin.network.handler.event.SendGiftResponseEvents;
import com.ixtefen.android.talktalk.plugin.network.handler.event.WeeklyTopGuardiansEvents;
import com.ixtefen.android.talktalk.plugin.network.request.packet.AllowUserS2CExtractor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.FollowNotifyExtractor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.UserFollowInfoExtractor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.UserFollowInfoTask;
import com.ixtefen.android.talktalk.plugin.service.GiftPayload;
import com.ixtefen.android.talktalk.plugin.service.JoinChannelEvents;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelPushUserInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;

import java.util.List;

final class LiveShowChatRoomEventReceiver extends EventReceiver {
   /**
    * This is the only state the receiver holds, and each case reads the manager's fields when the
    * event arrives, not when the receiver is built.
    */
   final LiveShowChatRoomManager manager;

   LiveShowChatRoomEventReceiver(LiveShowChatRoomManager manager) {
      this.manager = manager;
   }

   @Override
   protected final void onEvent(Context context, Event2 event) {
      // Used only by the EVENT_ALLOW_USER case.
      boolean canVoice;
      // A String switch compares with equals, so the names must match the filter's strings
      // exactly, including case; any other name falls to the default and is ignored.
      switch(event.getName()) {
      case "ParsedChatMessageEvent":
         // The payload under "data" must be a Message2 or null; any other type throws
         // ClassCastException out of onEvent, and the same holds for the other casts below.
         Message2 message = (Message2)event.get("data");
         manager.mobileStream.onParsedMessage(message);
         break;
      case "GiftSentEvent":
         manager.mobileStream.onSendGiftResponse(SendGiftResponseEvents.getSendGiftResponse(event));
         break;
      case "EVENT_ALLOW_USER":
         AllowUserS2CAction action = AllowUserS2CExtractor.extract(event);
         // Applies only to the signed-in user, and a null UserId skips the case. Chat is enabled
         // when either voice or text chat is granted, with a null flag counting as false. For
         // example, CanVoice null and CanTextChat true give true, while both false or null give
         // false.
         if(action.UserId != null && action.UserId.intValue() == manager.dataStore.getId()) {
            canVoice = action.CanVoice != null && action.CanVoice.booleanValue()
                  || action.CanTextChat != null && action.CanTextChat.booleanValue();
            manager.setChatEnabled(canVoice);
         }
         break;
      case "UserFollowInfoEvent":
         UserFollowInfoReply reply = UserFollowInfoExtractor.extract(event);
         manager.updateFollowInfo(reply);
         break;
      case "EVENT_NOTIFY_ALL_AUDIENCE":
         BroadcastResult result = (BroadcastResult)event.get("data");
         LiveShowChatRoomManager.handleBroadcast(manager, result);
         break;
      case "DataSingerInfoEvent":
         Participant participant = SingerInfoEvents.getSingerInfo(event);
         // The mobile stream is told even when participant is null; only the follow-info request
         // needs a participant's userId.
         manager.mobileStream.onSingerChanged(participant);
         if(participant != null) {
            // Builds a protocol request for the singer's userId and executes it; nothing here
            // waits for or reads its result.
            UserFollowInfoRequest request = new UserFollowInfoRequest.Builder().UserId(participant.userId).build();
            (new UserFollowInfoTask(request)).execute();
         }

         // Runs whether or not a participant was found, so the handler receives this message on
         // every singer event.
         manager.handler.sendEmptyMessage(1);
         break;
      case "StreamingRoomTip":
         // A missing tip becomes null instead of throwing, so null reaches setChatBanner when the
         // key is absent.
         String tip = event.getString("PARAM_TIP", null);
         manager.setChatBanner(tip);
         break;
      case "SendFlowerEvent":
         manager.mobileStream.sendFlowers();
         break;
      case "DataFollowSingerEvent":
         // Ignored while no profile view is shown, and the extractor runs only inside the check;
         // the pair packs the follow status with the follower count.
         if (manager.userProfileView != null) {
            FollowNotify notify = FollowNotifyExtractor.extract(event);
            Pair<FollowStatus, Integer> followInfo = new Pair<FollowStatus, Integer>(notify.Status, notify.FollowerNum);
            manager.userProfileView.setFollowInfo(followInfo);
         }
         break;
      case "FollowSingerResponseEvent":
         // An unchecked raw Pair: the same object goes to the stream and, if one is set, to the
         // end-stream watcher.
         Pair followResponse = (Pair)event.get("data");
         manager.mobileStream.onFollowInfo(followResponse);
         if (manager.endStreamWatcher != null) {
            manager.endStreamWatcher.update(followResponse);
         }
         break;
      case "GiftSendErrorEvent":
         // When no int is stored under "data", -1 is used and still forwarded to the stream.
         int giftId = event.getInt("data", -1);
         manager.mobileStream.onGiftSendError(giftId);
         break;
      case "BUBBLE_LEVEL_UP_TIP":
         BubbleInfo bubble = (BubbleInfo)event.get("bubbleInfo");
         // Both values may come back null if their keys are absent, and they are passed on as they
         // are.
         String name = event.getString("userName", null);
         manager.mobileStream.showLevelUpMessage(bubble, name);
         break;
      case "BannerNotifyEvent":
         manager.clearDisplay();
         break;
      case "UiVipEvent":
         List vips = (List)event.get("data");
         manager.viewerManager.setVips(vips);
         break;
      case "UiReceiveInputConfigEvent":
         ChannelTextControlInfo text = (ChannelTextControlInfo)event.get("data");
         manager.mobileStream.setTextControlInfo(text);
         break;
      case "GiftSendButtonClickedEvent":
         manager.mobileStream.showChat();
         break;
      case "UiUserListEvent":
         // The pair's first element is the viewer list, and the whole pair goes to
         // updateParticipants; a null payload throws NullPointerException on first.
         Pair userListPair = (Pair)event.get("data");
         manager.viewerManager.setViewers((List)userListPair.first);
         manager.updateParticipants(userListPair);
         break;
      case "UiJoinEvent":
         Participant joined = (Participant)event.get("data");
         manager.showParticipant(joined);
         break;
      case "OtherUserLeaveChannelEvent":
         LeaveChannelResult leaveChannelResult = LeaveChannelEvents.getLeaveChannelResult(event);
         // Only leaves from the sub-channel the bound service is in are handled, and with no
         // service the event is dropped. SubChannelId is unboxed, so a null value throws
         // NullPointerException.
         if (manager.service != null && manager.service.getSubChannelId() == leaveChannelResult.SubChannelId.intValue()) {
            manager.onLeaveChannel(leaveChannelResult);
         }
         break;
      case "SendGiftResponseEvent":
         GiftRecord giftRecord = (GiftRecord)event.get("data");
         manager.mobileStream.onGiftRecord(giftRecord);
         break;
      case "SuperGiftResponseEvent":
         GiftPayload giftPayload = (GiftPayload)event.get("data");
         manager.mobileStream.onSuperGift(giftPayload);
         break;
      case "ChannelWeeklyTopGuardiansEvent":
         ChannelWeeklyTopGuardians topGuardians = WeeklyTopGuardiansEvents.getWeeklyTopGuardians(event);
         manager.viewerManager.setGuardians(topGuardians);
         break;
      case "LevelUpNotifyEvent":
         ChannelPushUserInfo.ChannelSpenderInfo spenderInfo = (ChannelPushUserInfo.ChannelSpenderInfo)event.get("data");
         // Badge and bubble are looked up by the spender's UserId; with no service both are null
         // but are still passed to showSpender. spenderInfo and its UserId must be non-null.
         BadgeInfo badgeInfo = manager.service == null ? null : manager.service.getBadgeInfo(spenderInfo.UserId.intValue());
         BubbleInfo bubbleInfo2 = manager.service == null?null:manager.service.getBubbleInfo(spenderInfo.UserId.intValue());
         LiveShowChatRoomManager.showSpender(manager, spenderInfo, badgeInfo, bubbleInfo2);
         break;
      case "ComboInterruptedEvent":
         manager.mobileStream.showComboInterrupted();
         break;
      case "ComboSenderReceivedEvent":
         // The Integer values are unboxed into int, so a missing "from" or "to" key throws
         // NullPointerException.
         int from = (Integer)event.get("from");
         int to = (Integer)event.get("to");
         this.manager.updateStats(from, to);
         break;
      case "FOLLOW_USER_FAIL":
         if (manager.userProfileView != null) {
         }
         break;
      case "msdk_sale_available":
         // The available and unavailable events drive one flag: true for the first, false for the
         // second.
         manager.mobileStream.setGiftViewMode(true);
         break;
      case "msdk_sale_unavailable":
         manager.mobileStream.setGiftViewMode(false);
         break;
      case "MissionUpdateEvent":
         MissionListResponse listResponse = (MissionListResponse)event.get("data");
         manager.mobileStream.showMission(listResponse);
         break;
      case "UiJoinChannelResultEvent":
         manager.mobileStream.onJoinedChannel(JoinChannelEvents.getJoinChannelResult(event));
         break;
      default:
         break;
      }
   }

   @Override
   protected final EventFilter getFilter() {
      // Each addAction subscribes the receiver to one event name, and the list mirrors the cases
      // in onEvent.
      EventFilter filter = new EventFilter();
      filter.addAction("DataSingerInfoEvent");
      filter.addAction("StreamingRoomTip");
      filter.addAction("UserFollowInfoEvent");
      filter.addAction("UiJoinEvent");
      filter.addAction("OtherUserLeaveChannelEvent");
      filter.addAction("UiVipEvent");
      filter.addAction("UiUserListEvent");
      filter.addAction("ChannelWeeklyTopGuardiansEvent");
      filter.addAction("ParsedChatMessageEvent");
      filter.addAction("UiReceiveInputConfigEvent");
      filter.addAction("SendGiftResponseEvent");
      filter.addAction("GiftSendErrorEvent");
      filter.addAction("BannerNotifyEvent");
      filter.addAction("FollowSingerResponseEvent");
      filter.addAction("SendFlowerEvent");
      filter.addAction("GiftSendButtonClickedEvent");
      filter.addAction("UiJoinChannelResultEvent");
      filter.addAction("EVENT_NOTIFY_ALL_AUDIENCE");
      filter.addAction("EVENT_ALLOW_USER");
      filter.addAction("DataFollowSingerEvent");
      filter.addAction("FOLLOW_USER_FAIL");
      filter.addAction("msdk_sale_available");
      filter.addAction("msdk_sale_unavailable");
      filter.addAction("LevelUpNotifyEvent");
      filter.addAction("ComboInterruptedEvent");
      filter.addAction("ComboSenderReceivedEvent");
      filter.addAction("GiftSendErrorEvent");
      filter.addAction("GiftSentEvent");
      filter.addAction("BUBBLE_LEVEL_UP_TIP");
      filter.addAction("MissionUpdateEvent");
      filter.addAction("SuperGiftResponseEvent");

      return filter;
   }
}

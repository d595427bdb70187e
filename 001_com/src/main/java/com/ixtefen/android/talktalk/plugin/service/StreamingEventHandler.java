/*
 * Event receiver for a streaming service: getFilter names the bus events it takes, and onEvent
 * dispatches each by name, casting the payload stored under "data" or another key and handing it
 * to the service, its channel roster or the background executor. Several branches also turn
 * incoming data into new bus events, such as tips, level-up notices and mission updates, which UI
 * code listens for. The payload casts are unchecked, so each event name must carry the type its
 * branch expects.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.Context;
import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.SingerInfoEvents;
import com.ixtefen.android.talktalk.plugin.network.MissionListResponse;
import com.ixtefen.android.talktalk.plugin.network.Mission2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.event.LeaveChannelEvents;
import com.ixtefen.android.talktalk.plugin.network.handler.event.SendGiftResponseEvents;
import com.ixtefen.android.talktalk.plugin.network.handler.event.WeeklyTopGuardiansEvents;
import com.ixtefen.android.talktalk.plugin.network.request.packet.FollowNotifyExtractor;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelPushSingerInfo;
import com.ixtefen.android.talktalk.protocol.ChannelPushUserInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.MicQueueInfo;
import com.ixtefen.android.talktalk.protocol.Mission;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class StreamingEventHandler extends EventReceiver {

  final StreamingBaseService service;

  StreamingEventHandler(StreamingBaseService service) {
    this.service = service;
  }

  @Override
  protected final void onEvent(Context context, Event2 event) {
    switch (event.getName()) {
      case "ChannelUserListEvent":
        // The participant list is stored under PARAM_USERLIST rather than the usual "data" key.
        service.onParticipantList((ArrayList<Participant>) event.get("PARAM_USERLIST"));
        break;

      case "OtherUserJoinChannelEvent":
        service.onParticipantJoin((Participant) event.get("data"));
        break;
      case "ChannelServerConnectedEvent":
        service.onChannelServerConnected();
        break;

      case "MicQueueInfoIncomingEvent": {
        MicQueueInfo queueInfo = (MicQueueInfo)event.get("data");
        Logger.debug("MicQueueInfo %s", queueInfo);
        service.channelRoster.setMicQueue(queueInfo);
      }break;

      case "MicQueueJoinEvent": {
        JoinMicQueue joinMicQueue = (JoinMicQueue)event.get("data");
        Logger.debug("onMicQueueJoin %s", joinMicQueue);
        service.channelRoster.joinMicQueue(joinMicQueue);
      } break;

      case "OtherUserLeaveChannelEvent": {
        LeaveChannelResult leaveChannelResult = LeaveChannelEvents.getLeaveChannelResult(event);
        service.onParticipantLeave(leaveChannelResult);

      } break;
      case "ChannelWeeklyTopGuardiansEvent": {
        ChannelWeeklyTopGuardians weeklyTopGuardians = WeeklyTopGuardiansEvents.getWeeklyTopGuardians(event);
        service.channelRoster.setWeeklyTopGuardians(weeklyTopGuardians);
      }break;
      case "DataReceiveVIPUpdateEvent": {
        UpdateVIP vipinfo = (UpdateVIP)event.get("data");
        service.onVipUpdate(vipinfo);
      }break;
      case "ReceivePublicChatEvent":
        service.onPublicChat((RecvPublicChat) event.get("data"));
        break;
      case "GiftSentEvent":
        // Successful sends go to the service with their response; failures arrive separately as
        // GiftSendErrorEvent carrying only an int.
        service.onSendGiftResponse(SendGiftResponseEvents.getSendGiftResponse(event));
        break;

      case "GiftSendErrorEvent":
        // A missing "data" value becomes -1 before the service cancels the gift timeout.
        StreamingBaseService.cancelGiftTimeout(service, event.getInt("data", -1));
        break;

      case "DataFollowSingerEvent": {
        FollowNotify followNotify = FollowNotifyExtractor.extract(event);
        service.onFollowNotify(followNotify);
      } break;
      case "DataSingerInfoEvent": {
        Participant participant = SingerInfoEvents.getSingerInfo(event);
        // The task performs a network call, so it runs on the background executor instead of
        // inside event dispatch.
        TaskExecutors.background.submit(new ParticipantInfoTask(this, participant));
      }break;
      case "ChannelServerDisconnectedEvent": {
        // Disconnection is only logged here; no service or roster state is reset.
        Logger.debug("streaming-service channel server disconnected");
        break;
      }
      case "DataBannerNotifyEvent": {
        LevelItem item = (LevelItem)event.get("data");
        StreamingBaseService.onGiftNotice(service, item);
      }break;
      case "UserInfoUpdateEvent": {
        ChannelPushUserInfo userInfo = (ChannelPushUserInfo) event.get("data");
        // Type 1 is a spender level change and needs SpenderInfo; the tip shows the nickname, or
        // the account name when the nickname is empty.
        if (userInfo.Type == 1 && userInfo.SpenderInfo != null){
          EventBus2.post(StreamingTipEvents.newStreamingTipEvent(service.getString(StringRes.tt_level_up_to, TextUtils.isEmpty(userInfo.SpenderInfo.Nickname) ? userInfo.SpenderInfo.Name : userInfo.SpenderInfo.Nickname, userInfo.SpenderInfo.Level)));
          //LEVEL POP-UP NOTIFICATION
          if (userInfo.SpenderInfo.Level >= 10){
              // Levels of 10 and above also get a pop-up event carrying the whole spender info;
              // level 9 yields only the tip, level 10 both.
              ChannelPushUserInfo.ChannelSpenderInfo spenderInfo = userInfo.SpenderInfo;
              Event2 levelUpNotifyEvent = new Event2("LevelUpNotifyEvent");
              levelUpNotifyEvent.put("data", spenderInfo);
              EventBus2.post(levelUpNotifyEvent);
          }
          // The cached participant's spend level is updated only if the roster knows this user id.
          Participant participant = service.channelRoster.getParticipant(userInfo.SpenderInfo.UserId);
          if (participant != null) {
            participant.spendLevel = userInfo.SpenderInfo.Level;
          }
        } else if (userInfo.Type == 2) {
          // Type 2 carries optional badge and bubble data under their own keys; any other type
          // does nothing in this branch.
          List<BadgeInfo> badgeInfoList = (List<BadgeInfo>) event.get("badgeInfo");
          if (badgeInfoList != null) {
            for (BadgeInfo info : badgeInfoList) {
              // Each badge is stored in list order; the family badge read back after the loop is
              // whatever the roster then holds for the user.
              service.channelRoster.setBadge(userInfo.UserInfo.UserId, info);
            }
              String nickname = service.channelRoster.getParticipantName(userInfo.UserInfo.UserId);
            BadgeInfo familyBadge = service.channelRoster.getBadge(userInfo.UserInfo.UserId);

            // The tip needs both a known name and a stored badge, so updates for users missing
            // from the roster stay silent.
            if (!TextUtils.isEmpty(nickname) && familyBadge != null) {
              EventBus2.post(StreamingTipEvents
                  .newStreamingTipEvent(context.getString(StringRes.tt_family_badge_level_up, nickname, familyBadge.level)));
            }
          }

          BubbleInfo bubbleInfo = (BubbleInfo) event.get("bubbleInfo");
          if (bubbleInfo != null) {
            // The bubble is stored even when the name is unknown; only the tip depends on the
            // name.
            service.channelRoster.setBubble(userInfo.UserInfo.UserId, bubbleInfo);
            String nickname = service.channelRoster.getParticipantName(userInfo.UserInfo.UserId);
            if (!TextUtils.isEmpty(nickname)) {
              Event2 levelUpEvent = new Event2("BUBBLE_LEVEL_UP_TIP");
              levelUpEvent.put("bubbleInfo", bubbleInfo);
              levelUpEvent.put("userName", nickname);
              EventBus2.post(levelUpEvent);
            }
          }
        }
      }break;
      case "SingerInfoUpdateEvent": {
        ChannelPushSingerInfo singerInfo = (ChannelPushSingerInfo) event.get("data");
        if (singerInfo.Mission != null) {
          try {
            // The nested Mission message is serialized to bytes and parsed again as the protocol
            // Mission class.
            Mission mission = PacketRegistry.wire.parseFrom(singerInfo.Mission.toByteArray(), Mission.class);
            Mission2 currentMission = new Mission2();
            Mission.DailyMissionItem item = null;
            // The next daily item wins over the current one, so once a mission is done the
            // upcoming one is shown; with neither present only a debug line is logged.
            if (mission.daily_missions.next != null) {
              item = mission.daily_missions.next;
            } else {
              item = mission.daily_missions.current;
            }
            if (item == null) {
              Logger.debug("cannot find current task");
            } else {
              currentMission.itemId = item.item_id;
              currentMission.title = item.title;
              currentMission.index = item.index;
              currentMission.target = item.times;
              currentMission.current = item.current;
              // A one-item list shaped like the network response lets the same mission update
              // event serve both this push and the fetch in ParticipantInfoTask; current holds the
              // item index, total the daily count.
              MissionListResponse missionListResponse = new MissionListResponse();
              missionListResponse.missions = new ArrayList<>();
              missionListResponse.missions.add(currentMission);
              missionListResponse.total = mission.daily_missions.total;
              missionListResponse.current = currentMission.index;
              EventBus2.post(MissionEvents.newMissionUpdateEvent(missionListResponse));
            }

          } catch (IOException e) {
            // A parse failure is logged and this push is ignored.
            Logger.error(e);
          }
        }
      } break;

      case "SEND_GIFT_COMBO_EVENT": {
        // Both values are unboxed, so the event must carry integers under these two keys.
        int gift_count = (int)event.get("gift_count");
        int max_combo =  (int)event.get("max_combo");
        StreamingBaseService.requestGift(service, gift_count, max_combo);
      } break;

      case "GiftComboResetEvent": {
        service.resetGiftState();
      } break;
      default:
        break;
    }
  }

  @Override
  protected final EventFilter getFilter() {
    // The filter names the events this receiver subscribes to, and a new case in onEvent needs its
    // name added here too. ReceiveChannelConfigEvent, VideoBroadcastStateEvent and
    // EVENT_ALLOW_USER have no case in onEvent and end in default.
    EventFilter f = new EventFilter();
    f.addAction("ChannelServerConnectedEvent");
    f.addAction("DataSingerInfoEvent");
    f.addAction("ChannelUserListEvent");
    f.addAction("OtherUserJoinChannelEvent");
    f.addAction("OtherUserLeaveChannelEvent");
    f.addAction("MicQueueInfoIncomingEvent");
    f.addAction("ChannelWeeklyTopGuardiansEvent");
    f.addAction("DataReceiveVIPUpdateEvent");
    f.addAction("ReceivePublicChatEvent");

    //For receive channel config
    f.addAction("ReceiveChannelConfigEvent");

    //For gift
    f.addAction("GiftSentEvent");
    f.addAction("GiftSendErrorEvent");

    //For follow singer
    f.addAction("DataFollowSingerEvent");

    //For video broadcasting
    f.addAction("VideoBroadcastStateEvent");

    // Server disconnected
    f.addAction("ChannelServerDisconnectedEvent");

    // Action to allow user
    f.addAction("EVENT_ALLOW_USER");

    // Mic slot queue
    f.addAction("MicQueueJoinEvent");

    // LEVEL UP TIP
    f.addAction("DataBannerNotifyEvent");


    f.addAction("UserInfoUpdateEvent");

    // mission
    f.addAction("SingerInfoUpdateEvent");

    // gift
    f.addAction("SEND_GIFT_COMBO_EVENT");

    // gift combo reset
    f.addAction("GiftComboResetEvent");
    return f;
  }
}

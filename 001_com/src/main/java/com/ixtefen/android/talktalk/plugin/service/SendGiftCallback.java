/*
 * Handles a finished GiftRecord task for a send-gift response. It marks and records the gift, then
 * takes one of two paths: combo gifts are queued as banners and held in pendingComboCache, while
 * single gifts are posted at once. When the local user's in-flight gift is confirmed, the same
 * callback also clears the in-flight state.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.util.Pair;

import bolts.Continuation;
import bolts.Task;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.data.Level;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

final class SendGiftCallback implements Continuation {
  final Participant fromParticipant;
  final SendGiftResponse response;
  final StreamingBaseService service;
  final Participant toParticipant;

  SendGiftCallback(
      StreamingBaseService service,
      SendGiftResponse response,
      Participant fromParticipant,
      Participant toParticipant) {
    this.service = service;
    this.response = response;
    this.fromParticipant = fromParticipant;
    this.toParticipant = toParticipant;
  }

  @Override
  public final Object then(Task task) {
    // A null record, such as an unknown gift from GiftItemTask, skips everything below.
    GiftRecord record = (GiftRecord) task.getResult();
    if (record != null) {
      if (service.chatHistory.dispatch(record)) {
        record.setHighlighted(true);
      }
      // The roster is updated for every record before the combo and single-gift paths split.
      service.channelRoster.onGiftSent(response.ChannelId.intValue(), response.SubChannelId.intValue(), record);
      // A ComboTimes value that is null or zero takes the single-gift path.
      if (response.ComboTimes != null && response.ComboTimes.intValue() > 0) {
        ComboMessage comboMessage = new ComboMessage(
            fromParticipant.displayName,
            toParticipant.displayName,
            fromParticipant.avatarUrl,
            response.Quantity,
            record.getGift(),
            Level.COMBO,
            response.FromUser,
            response.ComboTimes,
            response.ComboTimes.intValue() - response.Quantity.intValue() + 1,
            service.channelId);
        service.giftQueue.add((LevelItem) comboMessage);
        EventBus2.post(BannerEvents.newBannerNotifyEvent());
        // The size is checked before the put below, so only the first cached combo schedules the
        // runnable that ExpiredComboCleanupTask reposts while entries remain.
        if (service.pendingComboCache.size() == 0) {
          service.handler.postDelayed(service.rejoinRunnable, 1000L);
        }
        // The cached record carries the running combo total, not this response's quantity.
        record.setCount(response.ComboTimes.intValue());
        // The cache is keyed by sender, so a newer combo from the same user replaces the earlier
        // entry and restarts its four-second wait.
        service.pendingComboCache.put(response.FromUser,
            new Pair(System.currentTimeMillis(), record));
        if (service.profileProvider.getId() == response.FromUser.intValue()) {
          // Only the response whose Timestamp matches the stored giftTimestamp clears the
          // in-flight state and cancels giftRunnable; other combos from the same user do not.
          if (service.giftTimestamp == response.Timestamp.intValue()) {
            StreamingBaseService.clearGiftInFlight(service, false);
            service.handler.removeCallbacks(service.giftRunnable);
            int from = response.ComboTimes.intValue() - response.Quantity.intValue() + 1;
            int to = response.ComboTimes;
            // Listeners get the same from/to range as the banner, for example 8 and 10.
            Event2 bus2Event = new Event2("ComboSenderReceivedEvent");
            bus2Event.put("from", Integer.valueOf(from));
            bus2Event.put("to", Integer.valueOf(to));
            EventBus2.post(bus2Event);
          }
        }
      } else {
        EventBus2.post(SendGiftEvents.newSendGiftEvent(record));
        // Only rank-0 gifts that chatHistory did not highlight get a LEVEL0 banner; other single
        // gifts are only posted as events.
        if (record.getRank() == 0 && !record.isHighlighted()) {
          LevelItem levelItem = new LevelItem(fromParticipant.displayName,
              toParticipant.displayName, fromParticipant.avatarUrl,
              response.Quantity,
              record.getGift(),
              Level.LEVEL0,
              service.channelId);
          service.giftQueue.add(levelItem);
         EventBus2.post(BannerEvents.newBannerNotifyEvent());
        }
      }
      if (!service.profileProvider.isGuest()) {
        response.FromUser.equals(service.profileProvider.getId());
      }
    }
    return null;
  }
}

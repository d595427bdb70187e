/*
 * Keeps client state for one channel and subchannel: participants by user id, a microphone queue
 * whose head is the current singer, VIP seats, follow statuses, per-user values and stream stats
 * for a moderator channel. switchChannel resets all of it when the ids change, then replays
 * participants, entries and a mic queue that arrived while the session was the -1 placeholder.
 * Joins and leaves move VIP entries between seats and pendingSeats and raise the dirty flag, which
 * callers read with isDirty and reset with clearDirty. When the mic queue head changes,
 * refreshCurrentUser updates the singer and posts a singer-info event for an empty queue or a
 * known singer.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.util.DateParser;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ModeratorChecker;
import com.ixtefen.android.talktalk.plugin.util.SessionManager;
import com.ixtefen.android.talktalk.plugin.util.TimeZoneConverter;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.ixtefen.android.talktalk.protocol.MicQueueInfo;
import com.ixtefen.android.talktalk.protocol.SubChannelInfo;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;
import com.ixtefen.android.talktalk.protocol.VIPshipInfo;
import com.ixtefen.android.talktalk.protocol.VIPshipList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class ChannelManager {

  /**
   * Keyed by userId; a second Participant with an id already present is ignored, so the first
   * object stays.
   */
  private HashMap<Integer, Participant> participants;
  private ChannelSession session;
  /**
   * Filled only while the session is invalid and drained by switchChannel, which drops items not
   * meant for the new channel.
   */
  private ArrayList<Participant> pendingParticipants;
  /**
   * Each buffered entry keeps its channel and subchannel ids so the replay can filter by them.
   */
  private List<Pair<Pair<Integer, Integer>, Participant>> pendingEntries;
  /**
   * VIP entries whose member is present; seatedIds mirrors their getRank values for isSeated, and
   * pendingSeats holds entries waiting for that user to join.
   */
  private List<VipRank> seats;
  /**
   * Last VIP update received, kept so it can be applied again each time the singer changes, since
   * applyVipInfo filters by currentUserId.
   */
  private UpdateVIP vipInfo;
  private HashMap<Pair<Integer, Integer>, String> nicknames;
  private String currentName;
  /**
   * User id at the head of micQueue, or -1 when the queue is empty.
   */
  private int currentUserId;
  private HashMap<Integer, FollowStatus> followStatuses;
  private HashMap<Integer, Integer> userValues;
  private SessionManager sessionManager;
  private LinkedList<Integer> micQueue;
  /**
   * Queue received before a valid session; a later one overwrites it, so only the newest is
   * replayed.
   */
  private MicQueueInfo pendingMicQueue;
  private HashSet<Integer> seatedIds;
  private HashSet<VipRank> pendingSeats;
  /**
   * -1 until switchChannel first runs for a channel, then that time.
   */
  private long lastUpdateTime;
  private CurrentMobileStreamStats streamStats;
  /**
   * True once the local profile became the singer in a moderator channel; gates stats updates in
   * setUserValue and onGiftSent.
   */
  private boolean statsActive;
  private boolean dirty;
  /**
   * Every user id seen in this session: removeParticipant leaves ids here and only a channel
   * switch clears it, so getAudienceCount also counts users who have left.
   */
  private Set<Integer> participantIds;
  /**
   * Makes only the singer's first value after taking the mic the stats start value; cleared in
   * refreshCurrentUser.
   */
  private boolean statsReported;
  private ChannelAllInfo channelInfo;
  private ChannelWeeklyTopGuardians topGuardians;
  com.birbit.android.jobqueue.JobManager analytics;
  MyProfile config;
  EventBus2 gateway;

  public ChannelManager() {
    participants = new HashMap<>();
    session = new ChannelSession(this);
    pendingParticipants = new ArrayList<>();
    pendingEntries = new ArrayList<>();
    seats = new ArrayList<>();
    vipInfo = null;
    nicknames = new HashMap<>();
    currentName = null;
    currentUserId = -1;
    followStatuses = new HashMap<>();
    userValues = new HashMap<>();
    sessionManager = SessionManager.getInstance();
    micQueue = new LinkedList<>();
    pendingMicQueue = null;
    seatedIds = new HashSet<>();
    pendingSeats = new HashSet<>();
    lastUpdateTime = -1;
    streamStats = new CurrentMobileStreamStats();
    statsActive = false;
    dirty = false;
    participantIds = new HashSet<>();
    analytics = AppContext.getInstance().getTracker();
    config = AppContext.getInstance().getProfile();
    gateway = AppContext.getInstance().getServiceManager();
  }

  /**
   * Nothing is reset when the ids equal the current session, so repeated calls for the same
   * channel keep all state.
   */
  public final void switchChannel(int channelId, int subChannelId, String channelName,
      Bundle args) {
    if (!session.matches(channelId, subChannelId)) {
      participants.clear();
      participantIds.clear();
      session = new ChannelSession(this);
      seats.clear();
      topGuardians = null;
      vipInfo = null;
      currentUserId = -1;
      currentName = null;
      pendingSeats.clear();
      seatedIds.clear();
      sessionManager.reset();
      micQueue.clear();
      followStatuses.clear();
      userValues.clear();
      statsActive = false;
      lastUpdateTime = -1;
      // The valid session must be set before the replay below, or the add methods would just
      // buffer the items again.
      session = new ChannelSession(this, channelId, subChannelId, null, null);
      // The whole buffered list is accepted or dropped by the ids of its first participant.
      addParticipants(pendingParticipants);
      pendingParticipants.clear();
      // Entries for another channel are skipped, since addParticipant only stores those matching
      // the new session.
      for (Pair<Pair<Integer, Integer>, Participant> p : pendingEntries) {
        addParticipant(p.first.first, p.first.second, p.second);
      }
      pendingEntries.clear();
      if (pendingMicQueue != null) {
        // setMicQueue checks only the subchannel id, then recomputes the singer.
        setMicQueue(pendingMicQueue);
        pendingMicQueue = null;
      }
      // In a moderator channel the singer is recomputed even when no buffered data triggered it.
      if (ModeratorChecker.isModeratorId(session.channelId)) {
        refreshCurrentUser();
      }
    }
    // The -1 reset above makes a switch record a fresh time, while later calls for the same
    // channel keep the first one.
    if (lastUpdateTime == -1) {
      lastUpdateTime = System.currentTimeMillis();
    }
  }

  /**
   * Null or empty input changes nothing and skips refreshCurrentUser; with an invalid session the
   * whole list is buffered.
   */
  public final void addParticipants(ArrayList<Participant> users) {
    boolean isDirty = false;
    if (users != null) {
      if (!users.isEmpty()) {
        if (!session.isValid()) {
          pendingParticipants.addAll(users);
        } else if (session.matches(users.get(0).channelId, users.get(0).subChannelId)) {
          for (Participant p : users) {
            if (participants.get(p.userId) == null) {
              participants.put(p.userId, p);
              if (!participantIds.contains(p.userId)) {
                participantIds.add(p.userId);
              }
              // A pending VIP seat whose rank equals the new user's id is moved into seats.
              Iterator itr = pendingSeats.iterator();
              while (itr.hasNext()) {
                VipRank vip = (VipRank) itr.next();
                if (vip.getRank() == p.userId) {
                  vip.setParticipant(p);
                  seats.add(vip);
                  seatedIds.add(vip.getRank());
                  pendingSeats.remove(vip);
                  isDirty = true;
                  // Leaving the loop right after removing from the set avoids a
                  // ConcurrentModificationException on the next itr.next().
                  break;
                }
              }
            }
          }
        }
        dirty |= isDirty;
        // Runs after every non-empty batch, even one rejected for another channel, so the singer
        // is re-read from the mic queue.
        refreshCurrentUser();
      }
    }
  }

  /**
   * Returns false when the entry is buffered or the user is already present, and true when it is
   * added or belongs to another channel and is ignored; with session (3,1), a new user 8 gives
   * true, the same call again gives false. Unlike addParticipants it does not call
   * refreshCurrentUser.
   */
  public final boolean addParticipant(int channelId, int subChannelId, Participant participant) {
    boolean isDirty = false;
    if (!session.isValid()) {
      pendingEntries
          .add(new Pair(new Pair(channelId, subChannelId), participant));
    } else if (session.matches(channelId, subChannelId)) {
      if (participants.get(participant.userId) == null) {
        participants.put(participant.userId, participant);
        if (!participantIds.contains(participant.userId)) {
          participantIds.add(participant.userId);
        }
        Iterator itr = pendingSeats.iterator();
        while (itr.hasNext()) {
          VipRank vip = (VipRank) itr.next();
          if (vip.getRank() == participant.userId) {
            vip.setParticipant(participant);
            seats.add(vip);
            seatedIds.add(vip.getRank());
            pendingSeats.remove(vip);
            isDirty = true;
            break;
          }
        }
        dirty |= isDirty;
        return true;
      }
    } else {
      return true;
    }
    return false;
  }

  /**
   * Only acts for the current session; the user's seated VIP entry goes back to pendingSeats so it
   * is seated again when the user rejoins.
   */
  public final void removeParticipant(int channelId, int subChannelId, int participant) {
    boolean isDirty = false;
    if (session.matches(channelId, subChannelId)) {
      participants.remove(participant);
      // findSeat returns the seat object; the loop then finds its index by rank to remove it.
      VipRank vip = findSeat(participant);
      if (vip != null) {
        for (int i = 0; i < seats.size(); i++) {
          if (seats.get(i).getRank() == vip.getRank()) {
            seats.remove(i);
            seatedIds.remove(vip.getRank());
            break;
          }
        }
        pendingSeats.add(vip);
        isDirty = true;
      }
    }
    dirty |= isDirty;
  }

  /**
   * Set by any seat change and by every applyVipInfo; stays true until clearDirty.
   */
  public final boolean isDirty() {
    return dirty;
  }

  public final void clearDirty() {
    dirty = false;
  }

  public final void setChannelInfo(ChannelAllInfo channelInfo) {
    this.channelInfo = channelInfo;
  }

  public final int getCurrentUserId() {
    return currentUserId;
  }

  public final void setFollowStatus(int userId, FollowStatus status) {
    followStatuses.put(userId, status);
  }

  /**
   * Stored for any user; for the current singer in a moderator channel with stats active, only the
   * first value after the singer took the mic becomes the stream start value.
   */
  public final void setUserValue(int userId, int value) {
    userValues.put(userId, value);
    if (userId == currentUserId) {
      if (ModeratorChecker
          .isModeratorId(session.channelId)) {
        if (statsActive) {
          if (streamStats != null) {
            if (!statsReported) {
              streamStats.setStartValue(value);
              statsReported = true;
            }
          }
        }
      }
    }
  }

  /**
   * Linear search by rank; null when the user has no seat.
   */
  private VipRank findSeat(int uid) {
    for (int i = 0; i < seats.size(); i++) {
      if (seats.get(i).getRank() == uid) {
        return seats.get(i);
      }
    }
    return null;
  }

  public final boolean isSeated(int uid) {
    return seatedIds.contains(uid);
  }

  /**
   * Looks for the Children entry with the session's subchannel id; null when no channel info was
   * set or none matches.
   */
  public final ChannelTextControlInfo getTextControlInfo() {
    if (channelInfo != null) {
      Logger.debug("text_control %d %d", session.channelId, session.subChannelId);
      for (SubChannelInfo subChannelInfo : channelInfo.Children) {
        if (subChannelInfo.SubChannelId == session.subChannelId) {
          Logger.debug("text_control found %d %d", session.channelId, session.subChannelId);
          return subChannelInfo.Control.MemberControl;
        }
      }
    }
    return null;
  }

  @Nullable
  public final Participant getParticipant(int participantId) {
    return participants.get(participantId);
  }

  /**
   * Null for an unknown id; otherwise displayName as stored, which may be empty.
   */
  public final String getParticipantName(int participantId) {
    String result;
    if (participants.get(participantId) == null) {
      result = null;
    } else {
      result = participants.get(participantId).displayName;
      if (TextUtils.isEmpty(result)) {
        result = participants.get(participantId).displayName;
      }
    }
    return result;
  }

  /**
   * A live view of the map's values, so later joins and removals show through it.
   */
  public final Collection<Participant> getParticipants() {
    return participants.values();
  }

  public final FollowStatus getFollowStatus(int uid) {
    return followStatuses.get(uid);
  }

  /**
   * -1 when no value was recorded for the user.
   */
  public final int getUserValue(int uid) {
    return userValues.get(Integer.valueOf(uid)) == null ? -1
        : userValues.get(Integer.valueOf(uid)).intValue();
  }

  public final int getChannelId() {
    return session.channelId;
  }

  /**
   * Before a valid session the queue is held in pendingMicQueue; afterwards it is applied only if
   * its subchannel matches, and it replaces the whole queue in order.
   */
  public final void setMicQueue(MicQueueInfo queue) {
    Logger.info("setMicQueue " + queue);
    if (!session.isValid()) {
      pendingMicQueue = queue;
    } else if (queue.SubChannelId.intValue() == session.subChannelId) {
      micQueue.clear();
      micQueue.addAll(queue.UserId);

      refreshCurrentUser();
    }
  }

  /**
   * Each listed id is moved to the tail, so it appears once and the event's order is kept: queue
   * [5,7,9] with event [7,3] gives [5,9,7,3], and event [5] gives [7,9,5], making 7 the singer.
   * Unlike setMicQueue, nothing is buffered here.
   */
  public final void joinMicQueue(JoinMicQueue event) {
    Logger.info("joinMicQueue " + event);
    if (event.SubChannelId.intValue() == session.subChannelId) {
      List<Integer> useridList = event.UserId;
      for (Integer uid : useridList) {
        micQueue.removeFirstOccurrence(uid);
        micQueue.addLast(uid);
      }
      refreshCurrentUser();
    }
  }

  /**
   * Counts only for the current moderator channel while stats are active: read gifts add their
   * count, unread ones their total exp, and flower records are always read, so they add to the
   * count.
   */
  public final void onGiftSent(int channelId, int subChannelId, GiftRecord gift) {
    if (session.matches(channelId, subChannelId) && ModeratorChecker.isModeratorId(channelId)
        && statsActive && streamStats != null) {
      if (gift.isRead()) {
        streamStats.addGiftCount(gift.getCount());
      } else {
        streamStats.addExp(gift.getTotalExp());
      }
    }
  }

  /**
   * Applied at once only when a singer is set; otherwise refreshCurrentUser applies it when a
   * known singer takes the mic.
   */
  public final void setVipInfo(UpdateVIP info) {
    vipInfo = info;
    if (currentUserId != -1) {
      applyVipInfo();
    }
  }

  /**
   * Adds seats for new ranks; for a rank already seated only its VIP data is replaced, keeping the
   * seated object and its participant.
   */
  private void addSeats(List<VipRank> activeVips) {
    for (VipRank vipshipList : activeVips) {
      VipRank existingEntry = findSeat(vipshipList.getRank());
      if (existingEntry == null) {
        seats.add(vipshipList);
        seatedIds.add(vipshipList.getRank());
      } else {
        existingEntry.setVip(vipshipList.getVip());
      }
    }
  }

  /**
   * Same merge for entries whose member is absent: an existing pending entry with the rank gets
   * the new VIP data, otherwise the entry is added.
   */
  private void addPendingSeats(List<VipRank> pendingVips) {
    for (VipRank vipshipList : pendingVips) {
      boolean entryExists = false;
      Iterator itr = pendingSeats.iterator();
      while (itr.hasNext()) {
        VipRank p = (VipRank) itr.next();
        if (p.getRank() == vipshipList.getRank()) {
          p.setVip(vipshipList.getVip());
          entryExists = true;
          break;
        }
      }
      if (!entryExists) {
        pendingSeats.add(vipshipList);
      }
    }
  }

  public final void setWeeklyTopGuardians(ChannelWeeklyTopGuardians top) {
    topGuardians = top;
  }

  public final List<VipRank> getSeats() {
    return seats;
  }

  public final ChannelWeeklyTopGuardians getWeeklyTopGuardians() {
    return topGuardians;
  }

  /**
   * Ids seen minus one, never below 1: 0, 1 or 2 ids give 1, and 5 ids give 4.
   */
  public final int getAudienceCount() {
    int size = participantIds.size() - 1;
    return size <= 0 ? 1 : size;
  }

  /**
   * Only acts when the mic queue head differs from currentUserId. An empty queue posts an event
   * with a null singer, and a head without a participant record becomes currentUserId without any
   * event.
   */
  private void refreshCurrentUser() {
    int newUserId = micQueue.size() == 0 ? -1 : micQueue.getFirst().intValue();
    if (currentUserId != newUserId) {
      currentUserId = newUserId;
      if (currentUserId == -1) {
        Event2 event = SingerInfoEvents.createSingerInfoEvent((Participant) null);
        EventBus2.post(event);
      } else if (participants.get(currentUserId) != null) {
        currentName = getParticipantName(currentUserId);
        if (ModeratorChecker.isModeratorId(session.channelId)) {
          // Stats start only when the local profile is the singer; statsReported is cleared so the
          // next setUserValue for this user sets the start value.
          if (config.getId() == currentUserId) {
            statsActive = true;
            streamStats.setSingerName(currentName);
            statsReported = false;
          }
        }
        // VIP seats depend on who is singing, so they are rebuilt for the new singer.
        if (vipInfo != null) {
          applyVipInfo();
        }
        Event2 event = SingerInfoEvents.createSingerInfoEvent(participants.get(currentUserId));
        EventBus2.post(event);
        if (getFollowStatus(currentUserId) != null) {
          getUserValue(currentUserId);
        }
      }
    }
  }

  /**
   * For each VIP list, takes the first entry whose VIPerId is the current singer and keeps it only
   * if now lies strictly between its birth and expire times; each kept entry becomes a VipRank
   * ranked by the list's VIPId. Ranks with a present participant merge into seats, the rest into
   * pendingSeats, and dirty is set even if nothing changed.
   */
  private void applyVipInfo() {
    List activeVips = new ArrayList();
    List pendingVips = new ArrayList();
    for (VIPshipList vipList : vipInfo.VIPship) {
      activeVips.add(vipList.VIPId);
      VIPshipInfo matchingEntry = null;
      for (VIPshipInfo entry : vipList.VIPship) {
        if (entry.VIPerId.intValue() == currentUserId) {
          // Both times are UTF-8 decoded, parsed in GMT and compared with
          // System.currentTimeMillis.
          long startTime = TimeZoneConverter
              .parseTime(DateParser.decodeUtf8(entry.UTCBirthTime), "GMT");
          long endTime = TimeZoneConverter
              .parseTime(DateParser.decodeUtf8(entry.UTCExpireTime), "GMT");
          if (endTime > System.currentTimeMillis() && startTime < System.currentTimeMillis()) {
            matchingEntry = entry;
          }
          // only the first entry of the current user is considered
          break;
        }
      }
      if (matchingEntry != null) {
        pendingVips.add(new VipRank(vipList.VIPId.intValue(), matchingEntry));
      }
    }
    List<VipRank> visibleVips = new ArrayList<>();
    List<VipRank> invisibleVips = new ArrayList<>();
    for (VipRank vipshipList : (List<VipRank>) pendingVips) {
      // Absent members wait in pendingSeats until addParticipant or addParticipants seats them.
      Participant user = getParticipant(vipshipList.getRank());
      if (user != null) {
        vipshipList.setParticipant(user);
        visibleVips.add(vipshipList);
      } else {
        invisibleVips.add(vipshipList);
      }
    }
    addSeats(visibleVips);
    addPendingSeats(invisibleVips);
    dirty = true;
  }

  /**
   * Only with a singer id above 0: returns the participant's badge whose singer is the current
   * singer, and null otherwise, including for unknown participants or an empty badge list.
   */
  public final BadgeInfo getBadge(Integer uid) {
    int local = currentUserId;
    if (local > 0) {
      Participant p = participants.get(uid);
      if (p != null && p.badges != null) {
        if (p.badges.size() <= 0) {
          return null;
        }
        Iterator badges = p.badges.iterator();
        while (badges.hasNext()) {
          BadgeInfo badgeInfo = (BadgeInfo) badges.next();
          if (local == badgeInfo.singer.intValue()) {
            return badgeInfo;
          }
        }
      }
    }
    return null;
  }

  /**
   * Updates in place the badge with the same singer, copying every field, or appends a new one;
   * unknown senders are ignored.
   */
  public final void setBadge(Integer senderId, BadgeInfo badge) {
    Participant p = participants.get(senderId);
    if (p != null) {
      boolean found = false;
      for (int i = 0; i < p.badges.size(); i++) {
        BadgeInfo badge2 = p.badges.get(i);
        if (badge.singer.intValue() == badge2.singer.intValue()) {
          found = true;
          badge2.singer = badge.singer;
          badge2.title = badge.title;
          badge2.level = badge.level;
          badge2.expire = badge.expire;
          badge2.start = badge.start;
          badge2.update_time = badge.update_time;
          break;
        }
      }
      if (!found) {
        p.badges.add(badge);
      }
    }
  }

  public final BubbleInfo getBubble(Integer senderId) {
    Participant p = participants.get(senderId);
    return p != null ? p.bubble : null;
  }

  /**
   * Unknown senders are ignored, as in setBadge.
   */
  public final void setBubble(Integer senderId, BubbleInfo bubble) {
    Participant p = participants.get(senderId);
    if (p != null) {
      p.bubble = bubble;
    }
  }
}

/*
 * Base service for one streaming channel session. onCreate pulls shared collaborators from
 * AppContext and registers an EventBus2 receiver; initChannel creates a fresh ChannelManager
 * roster and starts connecting on a background task, and onChannelServerConnected either releases
 * the first-connection latch or rejoins. Incoming protocol messages for the current channel and
 * subchannel update the roster and are republished as EventBus2 events, with parsing and list
 * sorting done in bolts background tasks and results continued on the UI thread. Sending silver
 * gifts keeps combo state in giftInFlight, lastComboTimes and giftTimestamp, with a delayed task
 * posted on the main-looper handler after each send.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.BlacklistStore;
import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.core.FollowNotifyManager;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.plugin.core.LoginSession;
import com.ixtefen.android.talktalk.plugin.core.VersionChecker;
import com.ixtefen.android.talktalk.plugin.data.ChannelManager;
import com.ixtefen.android.talktalk.plugin.data.ChatMessageBuilder;
import com.ixtefen.android.talktalk.plugin.data.ComboTracker;
import com.ixtefen.android.talktalk.plugin.data.GiftDispatcher;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.data.HostAddress;
import com.ixtefen.android.talktalk.plugin.data.Message2;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.event.GiftErrorEvents;
import com.ixtefen.android.talktalk.plugin.network.request.packet.JoinChannelTask;
import com.ixtefen.android.talktalk.plugin.network.request.packet.SendGiftRequest;
import com.ixtefen.android.talktalk.plugin.util.DateParser;
import com.ixtefen.android.talktalk.plugin.util.EmojiIconMap;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ModeratorChecker;
import com.ixtefen.android.talktalk.plugin.util.RegionUtil;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatItem;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatList;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.io.IOException;

public class StreamingBaseService
  extends Service
{
  /**
   * Registered in onCreate and unregistered in onDestroy, so it receives events only while the
   * service exists.
   */
  private EventReceiver eventListener = new StreamingEventHandler(this);
  protected VersionChecker versionProvider;
  protected NetworkManager networkManager;
  protected FollowNotifyManager settingsProvider;
  protected LoginSession tokenProvider;
  protected MyProfile profileProvider;
  protected BlacklistStore statusResolver;
  protected ChannelManager channelRoster;
  protected EventBus2 eventBus;
  /**
   * -1 means no subchannel: joinChannel then omits ChildId, and roster events must still carry -1
   * to match.
   */
  protected int subChannelId;
  protected int channelId;
  protected HostAddress channelInfo;
  /**
   * Count of one: the first server connection counts it down, and every later connection takes the
   * rejoin path instead.
   */
  protected CountDownLatch connectedLatch;
  ComboTracker giftQueue;
  protected GiftDispatcher chatHistory;
  HashMap<Integer, Pair<Long, GiftRecord>> pendingComboCache;
  Handler handler;
  Runnable rejoinRunnable;
  /**
   * Seconds since the epoch at the start of the current combo, or -1 after resetGiftState; every
   * request of the combo carries it.
   */
  int giftTimestamp;
  /**
   * Set by each send and blocks further sends until clearGiftInFlight or resetGiftState clears it.
   */
  boolean giftInFlight;
  /**
   * Combo count of the last request sent, or -1 when no combo is running; sendGift reads it to
   * work out the next request's quantity.
   */
  private int lastComboTimes;
  Runnable giftRunnable;
  GiftInfo pendingGift;
  private PhoneCallBroadcastReceiver phoneCallReceiver;
  
  public StreamingBaseService()
  {
    this.giftQueue = new ComboTracker();
    this.connectedLatch = new CountDownLatch(1);
    this.subChannelId = -1;
    this.chatHistory = new GiftDispatcher();
    this.pendingComboCache = new HashMap();
    this.rejoinRunnable = new ExpiredComboCleanupTask(this);
    this.giftInFlight = false;
    this.lastComboTimes = -1;
  }
  
  /**
   * Removes every pending post of the delayed gift task, if it was ever created, and then clears
   * in-flight and combo state.
   */
  static void cancelGiftTimeout(StreamingBaseService paramService, int paramInt)
  {
    if (paramService.giftRunnable != null) {
      paramService.handler.removeCallbacks(paramService.giftRunnable);
    }
    paramService.resetGiftState();
  }
  
  /**
   * Without a preselected gift, the gift is looked up on a background task and GiftSelectCallback
   * gets the result on the UI thread with both counts; otherwise the preselected gift is sent at
   * once with the same counts.
   */
  static void requestGift(StreamingBaseService paramService, int paramInt1, int paramInt2)
  {
    if (paramService.pendingGift == null) {
      bolts.Task.callInBackground(new ClappingGiftTask(paramService)).continueWith(new GiftSelectCallback(paramService, paramInt1, paramInt2), bolts.Task.UI_THREAD_EXECUTOR);
    } else {
      paramService.sendGift(paramService.pendingGift, paramInt1, paramInt2);
    }
  }
  
  /**
   * Every notice is queued and triggers a banner event; only notices with a config and a level
   * value of at least 3 go further.
   */
  static void onGiftNotice(StreamingBaseService paramService, LevelItem paramGiftNotice)
  {
    paramService.giftQueue.add(paramGiftNotice);
    EventBus2.post(BannerEvents.newBannerNotifyEvent());
    int i = paramGiftNotice.getLevel().getValue();
    if ((paramGiftNotice.getConfig() != null) && (i >= 3))
    {
      GiftInfo localGiftInfo = GiftCache.getGift(paramGiftNotice.getValue());
      // only gifts sent in the current channel raise the super gift event
      if (paramGiftNotice.getIndex() == paramService.channelId)
      {
        // The image path is filled with the region and the gift id, and the level and quantity
        // travel with it; for example a level 4 notice for channel 10 while this service holds
        // channel 10 posts one SuperGiftResponseEvent.
        GiftPayload localSuperGiftData = new GiftPayload(String.format(Locale.ENGLISH, "http://cdn.media.example/talktalk/talktalk_android/super_gift/%1$s/%2$d.png", RegionUtil.getRegion(), Integer.valueOf(localGiftInfo.giftId)), i, paramGiftNotice.getQuantity());
        Event2 localEvent2 = new Event2("SuperGiftResponseEvent");
        localEvent2.put("data", localSuperGiftData);
        EventBus2.post(localEvent2);
      }
    }
  }
  
  static void dispatchGift(StreamingBaseService paramService, GiftInfo paramGiftInfo, int paramInt1, int paramInt2)
  {
    paramService.sendGift(paramGiftInfo, paramInt1, paramInt2);
  }
  
  /**
   * Clears the flag whatever the argument is and always returns false.
   */
  static boolean clearGiftInFlight(StreamingBaseService paramService, boolean paramBoolean)
  {
    paramService.giftInFlight = false;
    return false;
  }
  
  /**
   * Builds one JoinChannel request with the token, channel id, local version code and client type,
   * adding ChildId only for a subchannel of 0 or more and Nickname only when the display name is
   * not empty.
   */
  static void joinChannel(StreamingBaseService paramService)
    throws InterruptedException
  {
    Logger.info("try to join Channel");
    int i = paramService.versionProvider.getLocalVersion().getVersionCode();
    JoinChannel.Builder localBuilder = new JoinChannel.Builder();
    localBuilder.Token(paramService.tokenProvider.getToken());
    localBuilder.ChannelId(paramService.channelId);
    localBuilder.Version(i);
    localBuilder.ClientType(AppConfig.clientType);
    if (paramService.subChannelId >= 0) {
      localBuilder.ChildId(paramService.subChannelId);
    }
    if (!TextUtils.isEmpty(paramService.profileProvider.getDisplayName())) {
      localBuilder.Nickname(paramService.profileProvider.getDisplayName());
    }
    localBuilder.MacAddress("");
    JoinChannelResult localJoinChannelResult = null;
    // The same request object is reused for each attempt, and getResult returning null counts as a
    // timeout; with two timeouts the loop sleeps twice, about two seconds in all, and returns
    // without error, while an interrupt during a sleep propagates.
    JoinChannelTask localJoinChannelRequest = new JoinChannelTask(localBuilder.build());
    // at most two attempts, one second apart
    for (int j = 2; (localJoinChannelResult == null) && (j > 0); j--)
    {
      Logger.info("streaming-service: join channel request %d", paramService.channelId);
      localJoinChannelResult = localJoinChannelRequest.getResult();
      if (localJoinChannelResult == null)
      {
        Logger.error("unable to join channel due to timeout");
        Thread.sleep(1000L);
      }
    }
  }
  
  @Override
  @Nullable
  public IBinder onBind(Intent paramIntent)
  {
    return null;
  }
  
  /**
   * Fetches collaborators once per service instance; the handler is bound to the main looper, so
   * the gift delayed task runs and is removed on the main thread. channelRoster is not set here,
   * so roster-based handlers need initChannel to have run first.
   */
  @Override
  public void onCreate()
  {
    super.onCreate();
    Logger.debug("streaming service created");
    this.settingsProvider = AppContext.getInstance().getFollowNotify();
    this.eventBus = AppContext.getInstance().getServiceManager();
    this.networkManager = AppContext.getInstance().getNetwork();
    this.statusResolver = AppContext.getInstance().getBlacklistStore();
    this.versionProvider = AppContext.getInstance().getVersionChecker();
    this.tokenProvider = AppContext.getInstance().getSession();
    this.profileProvider = AppContext.getInstance().getProfile();
    this.handler = new Handler(Looper.getMainLooper());
    EventBus2.register(this.eventListener);
  }
  
  /**
   * A null token drops every callback and message on this handler, including any pending gift
   * delayed task.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    EventBus2.unregister(this.eventListener);
    this.handler.removeCallbacksAndMessages(null);
  }
  
  /**
   * Parses the chat's nested bytes as a MultiFormatChatList and flattens it into one text: text
   * items are appended, eicon items become pairs of current text length and icon resource, and
   * other formats show as their name in braces; for example text "hi", an eicon with a known name,
   * then text "!" gives "hi!" with the icon at offset 2, while unknown icon names are dropped.
   */
  protected final Message2 buildPublicChatMessage(String paramString, RecvPublicChat paramRecvPublicChat, int paramInt) throws IOException
  {
    byte[] arrayOfByte = paramRecvPublicChat.Message.toByteArray();
    MultiFormatChatList localMultiFormatChatList = PacketRegistry.wire.parseFrom(arrayOfByte, 0, arrayOfByte.length, MultiFormatChatList.class);
    String str = "";
    List localList = new ArrayList();
    for (MultiFormatChatItem localMultiFormatChatItem : localMultiFormatChatList.ChatItems)
    {
      if (localMultiFormatChatItem.Format.equals("text"))
      {
        str = str + DateParser.decodeUtf8(localMultiFormatChatItem.Content);
      }
      else if (localMultiFormatChatItem.Format.equals("eicon"))
      {
        int j = EmojiIconMap.getIconRes(DateParser.decodeUtf8(localMultiFormatChatItem.Content));
        if (j != -1) {
          localList.add(new Pair(Integer.valueOf(str.length()), Integer.valueOf(j)));
        }
      }
      else
      {
        str = str + "{" + localMultiFormatChatItem.Format + "}";
      }
    }
    // The VIP flag is whether the sender is seated; bubble and badge come from the roster by
    // sender id.
    return new ChatMessageBuilder().withText(str).withEmoticons(localList).withVip(this.channelRoster.isSeated(paramRecvPublicChat.UserId.intValue())).withBubble(this.channelRoster.getBubble(paramRecvPublicChat.UserId)).withBadge(this.channelRoster.getBadge(paramRecvPublicChat.UserId)).build(paramRecvPublicChat.UserId.intValue(), paramString, paramInt);
  }
  
  /**
   * Acts only when the followed user is the roster's current user, updating status and FollowerNum
   * in the roster before posting both as a Pair.
   */
  protected final void onFollowNotify(FollowNotify paramFollowNotify)
  {
    if (paramFollowNotify.FollowUserId.intValue() == this.channelRoster.getCurrentUserId())
    {
      this.channelRoster.setFollowStatus(paramFollowNotify.FollowUserId.intValue(), paramFollowNotify.Status);
      this.channelRoster.setUserValue(paramFollowNotify.FollowUserId.intValue(), paramFollowNotify.FollowerNum.intValue());
      Pair localPair = new Pair(paramFollowNotify.Status, paramFollowNotify.FollowerNum);
      Event2 localEvent2 = new Event2("FollowSingerResponseEvent");
      localEvent2.put("data", localPair);
      EventBus2.post(localEvent2);
    }
  }
  
  /**
   * Republishes the participant list with false as the sort flag, then flushes seats if the roster
   * is dirty.
   */
  protected final void refreshParticipants()
  {
    pushParticipants(false);
    flushRoster();
  }
  
  /**
   * The first entry's channel and subchannel decide for the whole list; a null or empty list, or
   * one for another channel, is ignored.
   */
  protected final void onParticipantList(ArrayList<Participant> paramArrayList)
  {
    Logger.debug("receive user list in service %d", this.channelId);
    if ((paramArrayList != null) && (!paramArrayList.isEmpty()))
    {
      int j = paramArrayList.get(0).channelId;
      int i = paramArrayList.get(0).subChannelId;
      if ((j == this.channelId) && (i == this.subChannelId))
      {
        this.channelRoster.addParticipants(paramArrayList);
        pushParticipants(true);
        flushRoster();
      }
    }
  }
  
  protected final void onParticipantJoin(Participant paramParticipant)
  {
    if ((paramParticipant.channelId == this.channelId) && (paramParticipant.subChannelId == this.subChannelId))
    {
      // canChat is filled from the blacklist only when addParticipant returns true, but
      // UiJoinEvent is posted for every matching join.
      if (this.channelRoster.addParticipant(paramParticipant.channelId, paramParticipant.subChannelId, paramParticipant))
      {
        paramParticipant.canChat = this.statusResolver.isNotBlacklisted(paramParticipant.channelId, paramParticipant.userId);
        flushRoster();
      }
      Event2 localEvent2 = new Event2("UiJoinEvent");
      localEvent2.put("data", paramParticipant);
      EventBus2.post(localEvent2);
    }
  }
  
  protected final void onParticipantLeave(LeaveChannelResult paramLeaveChannelResult)
  {
    // Leaves for other channels or subchannels are ignored.
    if ((paramLeaveChannelResult.ChannelId.intValue() == this.channelId) && (paramLeaveChannelResult.SubChannelId.intValue() == this.subChannelId))
    {
      Logger.debug("receive user leave event in service %d", this.channelId);
      this.channelRoster.removeParticipant(paramLeaveChannelResult.ChannelId.intValue(), paramLeaveChannelResult.SubChannelId.intValue(), paramLeaveChannelResult.UserId.intValue());
      flushRoster();
    }
  }
  
  /**
   * Applied without a channel check, unlike joins and leaves.
   */
  protected final void onVipUpdate(UpdateVIP paramUpdateVIP)
  {
    this.channelRoster.setVipInfo(paramUpdateVIP);
    flushRoster();
  }
  
  protected final void onChannelServerConnected()
  {
    Logger.debug("streaming-service: channel server connected %d", this.channelId);
    // The latch is counted down only on the first connection; after that a known channel address
    // leads to a background RefreshTask, and without one initChannel starts over with an empty
    // roster, while the keepalive broadcast is sent in all three cases.
    if ((this.connectedLatch != null) && (this.connectedLatch.getCount() > 0L))
    {
      this.connectedLatch.countDown();
    }
    else if (this.channelInfo != null)
    {
      Logger.info("streaming-service: rejoin channel %d server %s", this.channelId, this.channelInfo.getAddress());
      bolts.Task.callInBackground(new RefreshTask(this));
    }
    else
    {
      Logger.error("the channel information is not available, try to initialize again");
      initChannel();
    }
    sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.channel.keepalive"));
  }
  
  /**
   * Each call replaces the roster with an empty ChannelManager, so earlier participants are lost;
   * the phone state receiver is registered only while the field is null, which keeps repeated
   * calls from registering it twice.
   */
  protected final void initChannel()
  {
    this.channelRoster = new ChannelManager();
    Logger.debug("streaming-service: initialize channel connection");
    bolts.Task.callInBackground(new ChannelConnectTask(this));
    if (this.phoneCallReceiver == null)
    {
      this.phoneCallReceiver = new PhoneCallBroadcastReceiver();
      registerReceiver(this.phoneCallReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
    }
  }
  
  /**
   * The field is cleared only when unregistering succeeds; if the platform throws because the
   * receiver is not registered, the error is logged and the reference is kept.
   */
  protected final void unregisterPhoneCallReceiver()
  {
    if (this.phoneCallReceiver != null) {
      try
      {
        unregisterReceiver(this.phoneCallReceiver);
        this.phoneCallReceiver = null;
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        Logger.error(localIllegalArgumentException);
      }
    }
  }
  
  /**
   * A sender missing from the roster, or one with an empty display name, is logged and dropped;
   * otherwise the message is built on a background task and GiftMessageCallback receives it on the
   * UI thread.
   */
  protected final void onPublicChat(RecvPublicChat paramRecvPublicChat)
  {
    Logger.info("receive public chat message");
    Participant localParticipant = this.channelRoster.getParticipant(paramRecvPublicChat.UserId.intValue());
    if (localParticipant == null)
    {
      Logger.error("unable to find user info about the sender");
      return;
    }
    String str = localParticipant.displayName;
    int i = localParticipant.spendLevel;
    if (TextUtils.isEmpty(str))
    {
      Logger.error("unable to find user info about the sender");
      return;
    }
    bolts.Task.callInBackground(new PublicChatTask(this, str, paramRecvPublicChat, i)).continueWith(new GiftMessageCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null);
  }
  
  /**
   * Both sender and receiver must be in the roster; otherwise the response is logged and dropped
   * before any background work.
   */
  protected final void onSendGiftResponse(SendGiftResponse paramSendGiftResponse)
  {
    Participant localParticipant1 = this.channelRoster.getParticipant(paramSendGiftResponse.FromUser.intValue());
    Participant localParticipant2 = this.channelRoster.getParticipant(paramSendGiftResponse.ToUser.intValue());
    if (localParticipant1 == null)
    {
      Logger.error("sender id %d cannot be found", paramSendGiftResponse.FromUser);
      return;
    }
    if (localParticipant2 == null)
    {
      Logger.error("receiver id %d cannot be found", paramSendGiftResponse.ToUser);
      return;
    }
    Logger.info("gift response " + paramSendGiftResponse);
    bolts.Task.callInBackground(new GiftItemTask(this, paramSendGiftResponse, localParticipant1)).continueWith(new SendGiftCallback(this, paramSendGiftResponse, localParticipant1, localParticipant2), bolts.Task.UI_THREAD_EXECUTOR, null);
  }
  
  /**
   * This base version always throws, so any subclass whose flow reaches it must override it.
   */
  protected void onStreamingReady()
  {
    throw new RuntimeException();
  }
  
  /**
   * Returns gift state to idle; unlike cancelGiftTimeout, it leaves any pending delayed task in
   * place.
   */
  final void resetGiftState()
  {
    this.giftInFlight = false;
    this.lastComboTimes = -1;
    this.giftTimestamp = -1;
  }
  
  /**
   * Checks cost against silver first, so a short balance posts NotEnoughSilverCoins even while
   * another send is in flight; the check uses the quantity as passed, before any combo adjustment.
   */
  private void sendGift(GiftInfo paramGiftInfo, int paramInt1, int paramInt2)
  {
    long l = paramGiftInfo.silverCost * paramInt1;
    if (this.profileProvider.getSilver() < l)
    {
      EventBus2.post(GiftErrorEvents.buildErrorEvent(SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins));
      return;
    }
    if (this.giftInFlight) {
      return;
    }
    // Quantity equal to combo count marks the first request of a combo, for example 1 and 1, and
    // stamps a new timestamp; later, with a last combo count of 3 and a combo count of 5, the
    // quantity becomes 2.
    if (paramInt1 == paramInt2) {
      this.giftTimestamp = ((int)(System.currentTimeMillis() / 1000L));
    } else if (this.lastComboTimes != -1) {
      // a running combo only sends the increment since the last request
      paramInt1 = paramInt2 - this.lastComboTimes;
    }
    this.giftInFlight = true;
    // The request always targets the roster's current user, in silver, with the gift's id in
    // NewGiftId next to a fixed GiftId.
    SendGift localSendGift = new SendGift.Builder().ToUserId(this.channelRoster.getCurrentUserId()).GiftId(GiftType.GIFT_DUMMY).Quantity(paramInt1).ComboTimes(paramInt2).Currency(CurrencyType.CURRENCY_SILVER).NewGiftId(paramGiftInfo.giftId).Timestamp(this.giftTimestamp).build();
    new SendGiftRequest(localSendGift).execute();
    this.lastComboTimes = paramInt2;
    if (this.giftRunnable == null) {
      this.giftRunnable = new ComboInterruptTask(this);
    }
    // Each send posts the same runnable again without removing earlier posts; cancelGiftTimeout
    // removes all of them.
    this.handler.postDelayed(this.giftRunnable, 12000L);
  }
  
  /**
   * Does nothing unless the roster is dirty; the flag is cleared before copying, so changes after
   * this point mark it dirty again, and the seats are copied into a new list handed to
   * VipListSortTask on the background executor.
   */
  private void flushRoster()
  {
    if (this.channelRoster.isDirty())
    {
      this.channelRoster.clearDirty();
      List localList = new ArrayList();
      localList.addAll(this.channelRoster.getSeats());
      bolts.Task.call(new VipListSortTask(this, localList), bolts.Task.BACKGROUND_EXECUTOR);
    }
  }
  
  /**
   * For channel ids that ModeratorChecker accepts, seated participants are left out of the list;
   * otherwise every participant is included, and the new list and the flag go to UserListSortTask
   * on the background executor.
   */
  private void pushParticipants(boolean paramBoolean)
  {
    List localList = new ArrayList();
    if (ModeratorChecker.isModeratorId(this.channelRoster.getChannelId()))
    {
      for (Participant localParticipant : this.channelRoster.getParticipants()) {
        if (!this.channelRoster.isSeated(localParticipant.userId)) {
          localList.add(localParticipant);
        }
      }
    }
    else
    {
      localList.addAll(this.channelRoster.getParticipants());
    }
    bolts.Task.call(new UserListSortTask(this, localList, paramBoolean), bolts.Task.BACKGROUND_EXECUTOR);
  }
}

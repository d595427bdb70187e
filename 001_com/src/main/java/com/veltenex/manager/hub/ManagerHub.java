package com.veltenex.manager.hub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app-wide meeting point of managers and screens: one channel (HubNotifier) per kind of
 * event, which screens listen to and managers fire, and access to the shared managers.
 */
public final class ManagerHub {

    private static final ManagerHub INSTANCE = new ManagerHub();

    public static ManagerHub getInstance() {
        return INSTANCE;
    }

    /** Connection came online / was closed. */
    public static final class ConnectionEvents {
        private final HubNotifier online = new HubNotifier("connection_online");
        private final HubNotifier closed = new HubNotifier("connection_closed");

        public HubNotifier getOnlineNotifier() { return online; }
        public HubNotifier getClosedNotifier() { return closed; }
    }

    /** Like and avatar state changes of the flip (profile card) screen. */
    public static final class FlipStateEvents {
        private final HubNotifier like = new HubNotifier("flip_like");
        private final HubNotifier avatar = new HubNotifier("flip_avatar");

        public HubNotifier likeEvent() { return like; }
        public HubNotifier avatarEvent() { return avatar; }
    }

    /** A batch of flip cards is ready at a position. */
    public static final class FlipEvents {
        private final HubNotifier batchReady = new HubNotifier("flip_batch_ready");

        public HubNotifier getBatchReadyEvent() { return batchReady; }
    }

    /** Messages about a user (e.g. "likes my message"), dispatched by user id. */
    public static final class MessageEvent {
        private final HubNotifier dispatcher = new HubNotifier("message_event");

        public HubNotifier getDispatcher() { return dispatcher; }
    }

    /** Voice call notifications. */
    public static final class CallNotifiers {
        private final HubNotifier callTimeout = new HubNotifier("call_timeout");
        private final HubNotifier phoneCallState = new HubNotifier("phone_call_state");

        public HubNotifier callTimeout() { return callTimeout; }
        public HubNotifier phoneCallState() { return phoneCallState; }
    }

    /** A sticker was picked in the sticker gallery. */
    public static final class StickerEvents {
        private final HubNotifier picked;

        StickerEvents(HubNotifier picked) { this.picked = picked; }

        public void fireStickerPicked(Object selection) { picked.fire(selection); }
    }

    /** An album was clicked in the gallery. */
    public static final class AlbumEvents {
        private final HubNotifier clicked = new HubNotifier("album_clicked");

        public void fireAlbumClicked(Object album) { clicked.fire(album); }
    }

    public final ConnectionEvents connectionManager = new ConnectionEvents();
    public final FlipStateEvents events = new FlipStateEvents();
    public final FlipEvents flipEvents = new FlipEvents();
    public final MessageEvent messageEvent = new MessageEvent();
    public final CallNotifiers notifiers = new CallNotifiers();

    private final HubNotifier backgroundChanged = new HubNotifier("background_changed");
    private final HubNotifier block = new HubNotifier("block");
    private final HubNotifier buddyInfoChanged = new HubNotifier("buddy_info_changed");
    private final HubNotifier buddyList = new HubNotifier("buddy_list");
    private final HubNotifier chatInfoChanged = new HubNotifier("chat_info_changed");
    private final HubNotifier chatInvalidate = new HubNotifier("chat_invalidate");
    private final HubNotifier chat = new HubNotifier("chat");
    private final HubNotifier chatRead = new HubNotifier("chat_read");
    /** Chats that failed to send (state 3) and were queued again. */
    private final HubNotifier chatQueue = new HubNotifier("chat_queue");
    private final HubNotifier flakeReceived = new HubNotifier("flake_received");
    private final HubNotifier localChat = new HubNotifier("local_chat");
    private final HubNotifier locationClick = new HubNotifier("location_click");
    private final HubNotifier messageAdded = new HubNotifier("message_added");
    private final HubNotifier messageDeleted = new HubNotifier("message_deleted");
    private final HubNotifier messageFailed = new HubNotifier("message_failed");
    private final HubNotifier messageRecalled = new HubNotifier("message_recalled");
    private final HubNotifier messageSent = new HubNotifier("message_sent");
    private final HubNotifier messageStatus = new HubNotifier("message_status");
    private final HubNotifier messageUpdated = new HubNotifier("message_updated");
    private final HubNotifier chatSelected = new HubNotifier("chat_selected");
    private final HubNotifier onlineStatus = new HubNotifier("online_status");
    private final HubNotifier readReceipt = new HubNotifier("read_receipt");
    private final HubNotifier status = new HubNotifier("status");
    private final HubNotifier typingStatus = new HubNotifier("typing_status");
    private final HubNotifier voteCreated = new HubNotifier("vote_created");
    private final HubNotifier voteUpdated = new HubNotifier("vote_updated");
    private final HubNotifier whisper = new HubNotifier("whisper");
    private final HubNotifier whisperRead = new HubNotifier("whisper_read");

    private final HubNotifier arrivalHandler = new HubNotifier("chat_arrival");
    private final HubNotifier foregroundUi = new HubNotifier("chat_foreground_ui");
    private final HubNotifier backgroundUi = new HubNotifier("chat_background_ui");
    private final HubNotifier foregroundDisplay = new HubNotifier("chat_foreground_display");
    private final HubNotifier backgroundDisplay = new HubNotifier("chat_background_display");
    private final HubNotifier failHandler = new HubNotifier("chat_failed");
    private final HubNotifier buddyChat = new HubNotifier("buddy_chat");
    private final HubNotifier connectionState = new HubNotifier("connection_state");
    /** The device's network came up (true) or went down (false). */
    private final HubNotifier networkStatus = new HubNotifier("network_status");
    private final HubNotifier doNotDisturb = new HubNotifier("do_not_disturb");
    private final HubNotifier gameCenterMessage = new HubNotifier("game_center_message");
    /** A flash image cell was tapped; carries the Pair of its image path and the cell. */
    private final HubNotifier flashImage = new HubNotifier("flash_image");
    private final HubNotifier imageChecked = new HubNotifier("image_checked");
    private final HubNotifier imagePicked = new HubNotifier("image_picked");
    private final HubNotifier invisible = new HubNotifier("invisible");
    private final HubNotifier linkInfo = new HubNotifier("link_info");
    private final HubNotifier mainAction = new HubNotifier("main_action");
    private final HubNotifier notificationSetting = new HubNotifier("notification_setting");
    private final HubNotifier notifier = new HubNotifier("notifier");
    private final HubNotifier shareResult = new HubNotifier("share_result");
    private final HubNotifier stickerPick = new HubNotifier("sticker_pick");
    private final HubNotifier tabSelect = new HubNotifier("tab_select");
    private final HubNotifier unread = new HubNotifier("unread");
    private final HubNotifier voiceNote = new HubNotifier("voice_note");

    private final StickerEvents stickerEvents = new StickerEvents(stickerPick);
    private final AlbumEvents albumEvents = new AlbumEvents();
    private final HubNotifier captureRate = new HubNotifier("capture_rate");
    private final List<String> flakeHistory = Collections.synchronizedList(new ArrayList<String>());

    private ManagerHub() {
    }

    public HubNotifier backgroundChangedEvent() { return backgroundChanged; }
    public HubNotifier blockNotifier() { return block; }
    public HubNotifier buddyInfoChangedEvent() { return buddyInfoChanged; }
    public HubNotifier buddyListNotifier() { return buddyList; }
    public HubNotifier chatInfoChangedEvent() { return chatInfoChanged; }
    public HubNotifier chatInvalidateNotifier() { return chatInvalidate; }
    public HubNotifier chatNotifier() { return chat; }
    public HubNotifier chatReadNotifier() { return chatRead; }
    public HubNotifier getChatQueue() { return chatQueue; }
    public HubNotifier flakeReceivedEvent() { return flakeReceived; }
    public HubNotifier localChatNotifier() { return localChat; }
    public HubNotifier locationClickEvent() { return locationClick; }
    public HubNotifier messageAddedEvent() { return messageAdded; }
    public HubNotifier messageDeletedEvent() { return messageDeleted; }
    public HubNotifier messageFailedEvent() { return messageFailed; }
    public HubNotifier messageRecalledEvent() { return messageRecalled; }
    public HubNotifier messageSentEvent() { return messageSent; }
    public HubNotifier messageStatusEvent() { return messageStatus; }
    public HubNotifier messageUpdatedEvent() { return messageUpdated; }
    public HubNotifier onChatSelected() { return chatSelected; }
    public HubNotifier onlineStatusNotifier() { return onlineStatus; }
    public HubNotifier readReceiptEvent() { return readReceipt; }
    public HubNotifier statusNotifier() { return status; }
    public HubNotifier typingStatusEvent() { return typingStatus; }
    public HubNotifier voteCreatedEvent() { return voteCreated; }
    public HubNotifier voteUpdatedEvent() { return voteUpdated; }
    public HubNotifier whisperNotifier() { return whisper; }
    public HubNotifier whisperReadEvent() { return whisperRead; }

    /** Every arrived chat, after it was stored. */
    public HubNotifier getArrivalHandler() { return arrivalHandler; }
    /** Chats of the conversation open on screen. */
    public HubNotifier getForegroundUi() { return foregroundUi; }
    /** Chats of conversations not on screen. */
    public HubNotifier getBackgroundUi() { return backgroundUi; }
    public HubNotifier getForegroundDisplay() { return foregroundDisplay; }
    public HubNotifier getBackgroundDisplay() { return backgroundDisplay; }
    /** Chats that failed to send. */
    public HubNotifier getFailHandler() { return failHandler; }
    public HubNotifier getBuddyChatNotifier() { return buddyChat; }
    public HubNotifier getConnectionStateEvent() { return connectionState; }
    public HubNotifier getNetworkStatusEvent() { return networkStatus; }
    public HubNotifier getDoNotDisturbEvent() { return doNotDisturb; }
    public HubNotifier getGameCenterMessageNotifier() { return gameCenterMessage; }
    public HubNotifier getFlashImageEvent() { return flashImage; }
    public HubNotifier getImageCheckedNotification() { return imageChecked; }
    public HubNotifier getImagePickedNotification() { return imagePicked; }
    /** The "invisible" (look-around off) flag changed; carries the new Boolean. */
    public HubNotifier getInvisibleEvent() { return invisible; }
    public HubNotifier getInvisibleState() { return invisible; }
    public HubNotifier getLinkInfoNotifier() { return linkInfo; }
    public HubNotifier getMainActionNotifier() { return mainAction; }
    public HubNotifier getNotificationSettingEvent() { return notificationSetting; }
    public HubNotifier getNotifier() { return notifier; }
    public HubNotifier getShareResultEvent() { return shareResult; }

    private final ImageDisplayer imageDisplayer = new ImageDisplayer();

    public ImageDisplayer getImageDisplayer() { return imageDisplayer; }
    public HubNotifier getStickerPickNotification() { return stickerPick; }
    public HubNotifier getTabSelectNotifier() { return tabSelect; }
    /** Posts the key (or key prefix) whose unread count changed. */
    public HubNotifier getUnreadNotifier() { return unread; }
    /** Voice-note playback state, shared by the buzz screens. */
    public HubNotifier getVoiceNoteNotifier() { return voiceNote; }
    public HubNotifier getVoiceNoteNotification() { return voiceNote; }

    public StickerEvents getStickerEvents() { return stickerEvents; }
    public AlbumEvents getAlbumEvents() { return albumEvents; }
    /** Album taps of the gallery (AlbumEvents.fireAlbumClicked): carries the album. */
    public HubNotifier getMediaNotifier() { return albumEvents.clicked; }
    /** The camera capture's bytes a second, as the native engine's capture test measures them. */
    public HubNotifier getCaptureRateEvent() { return captureRate; }
    /** Names of flakes sent lately. */
    public List<String> getFlakeHistory() { return flakeHistory; }
}

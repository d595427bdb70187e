package com.veltenex.manager.registry;

import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.hub.HubNotifier;

/**
 * The app-wide event channels of the managers: connection state, sticker downloads, voice-note
 * playback, profile editing, bar and toolbar visibility and the like. Senders fire, post or
 * publish into a channel; screens add a listener while they are shown.
 */
public final class ManagerRegistry {

    private static final ManagerRegistry INSTANCE = new ManagerRegistry();

    public static ManagerRegistry getInstance() {
        return INSTANCE;
    }

    private final HubNotifier connectionBus = new HubNotifier("connection_state");
    private final HubNotifier eventBus = new HubNotifier("manager_events");
    private final HubNotifier notifier = new HubNotifier("club_footer_visibility");
    private final HubNotifier buddyRequestAdded = new HubNotifier("buddy_request_added");
    private final HubNotifier friendRequestAccepted = new HubNotifier("friend_request_accepted");
    private final HubNotifier titleUpdated = new HubNotifier("title_updated");
    private final HubNotifier greetingEditState = new HubNotifier("greeting_edit_state");
    private final HubNotifier selectedUserEvents = new HubNotifier("selected_user");
    private final HubNotifier aliasSavedEvent = new HubNotifier("alias_saved");
    private final HubNotifier aliasEditingEvent = new HubNotifier("alias_editing");
    private final HubNotifier toolbarVisibilityNotifier = new HubNotifier("toolbar_visibility");
    private final HubNotifier visibilityBus = new HubNotifier("image_action_bar_visibility");
    private final HubNotifier actionBarVisibilityEvent = new HubNotifier("action_bar_visibility");
    private final HubNotifier footerToggleNotifier = new HubNotifier("footer_toggle");
    private final HubNotifier voiceNoteEvent = new HubNotifier("voice_note_progress");
    private final HubNotifier playStopEvent = new HubNotifier("play_stop");
    private final HubNotifier playProgressEvent = new HubNotifier("play_progress");
    private final HubNotifier stickerReadyEvent = new HubNotifier("sticker_ready");
    private final HubNotifier stickerDownloadEvent = new HubNotifier("sticker_download");
    private final HubNotifier imageRequestHandler = new HubNotifier("image_request");
    private final HubNotifier mediaQueue = new HubNotifier("media_queue");
    private final StickerDownloadRelay downloadRelay = new StickerDownloadRelay(stickerDownloadEvent, stickerReadyEvent);

    private ManagerRegistry() {
    }

    public HubNotifier getConnectionBus() { return connectionBus; }
    public HubNotifier getEventBus() { return eventBus; }
    public HubNotifier getNotifier() { return notifier; }
    /** The chat manager's notifier, the one ChatManagerHolder hands out. */
    public HubNotifier getChatManager() { return ChatManagerHolder.getInstance().getChatManager().getNotifier(); }
    public HubNotifier onBuddyRequestAdded() { return buddyRequestAdded; }
    public HubNotifier onFriendRequestAccepted() { return friendRequestAccepted; }
    public HubNotifier onTitleUpdated() { return titleUpdated; }
    public HubNotifier getGreetingEditState() { return greetingEditState; }
    public HubNotifier getSelectedUserEvents() { return selectedUserEvents; }
    /** The add-buddy requests the profile's greeting sends: the notifier the profile hears them on. */
    public HubNotifier getFriendRequestEvents() { return buddyRequestAdded; }
    public HubNotifier getAliasSavedEvent() { return aliasSavedEvent; }
    public HubNotifier getAliasEditingEvent() { return aliasEditingEvent; }
    public HubNotifier getToolbarVisibilityNotifier() { return toolbarVisibilityNotifier; }
    public HubNotifier getVisibilityBus() { return visibilityBus; }
    public HubNotifier getActionBarVisibilityEvent() { return actionBarVisibilityEvent; }
    public HubNotifier getFooterToggleNotifier() { return footerToggleNotifier; }
    public HubNotifier getVoiceNoteEvent() { return voiceNoteEvent; }
    public HubNotifier getPlayStopEvent() { return playStopEvent; }
    public HubNotifier getPlayProgressEvent() { return playProgressEvent; }
    public HubNotifier getStickerReadyEvent() { return stickerReadyEvent; }
    public HubNotifier getStickerDownloadEvent() { return stickerDownloadEvent; }
    public HubNotifier getImageRequestHandler() { return imageRequestHandler; }
    public HubNotifier getMediaQueue() { return mediaQueue; }

    /** Hears a sticker package's download progress; passes it on to the sticker download event. */
    public StickerDownloadRelay getDownloadProgressListener() { return downloadRelay; }

    /** Hears a finished sticker package; passes it on to the sticker ready event. */
    public StickerDownloadRelay getDownloadCompleteListener() { return downloadRelay; }
}

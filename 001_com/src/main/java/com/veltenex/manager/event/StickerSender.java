package com.veltenex.manager.event;

import com.veltenex.manager.hub.HubNotifier;

/**
 * The chat screen's event channels: stickers sent and downloaded, rich-content clicks, read state,
 * the recent list's refresh and the public-account list's updates. Managers and cells fire or post
 * into a channel; screens add a listener while they are shown.
 */
public final class StickerSender {

    private static final StickerSender INSTANCE = new StickerSender();

    public static StickerSender getInstance() {
        return INSTANCE;
    }

    private final HubNotifier controller = new HubNotifier("pa_chat_update");
    private final HubNotifier notifier = new HubNotifier("recent_chat_changed");
    private final HubNotifier sender = new HubNotifier("buddy_recommend");
    private final HubNotifier readState = new HubNotifier("read_state");
    private final HubNotifier richContentClick = new HubNotifier("rich_content_click");
    private final HubNotifier stickerDownloaded = new HubNotifier("sticker_downloaded");
    private final HubNotifier stickerSent = new HubNotifier("sticker_sent");
    private final HubNotifier refresh = new HubNotifier("recommend_refresh");

    private StickerSender() {
    }

    public HubNotifier getController() { return controller; }
    public HubNotifier getNotifier() { return notifier; }
    public HubNotifier getSender() { return sender; }
    public HubNotifier readStateNotifier() { return readState; }
    public HubNotifier richContentClickEvent() { return richContentClick; }
    public HubNotifier stickerDownloadedEvent() { return stickerDownloaded; }
    public HubNotifier stickerSentEvent() { return stickerSent; }
    public HubNotifier getRefreshNotifier() { return refresh; }
}

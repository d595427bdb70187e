package com.veltenex.manager.event;

import com.veltenex.manager.hub.HubNotifier;
import com.veltenex.notify.Listener;

/**
 * App-wide channels of the chat screens: sticker download/send, rich-content clicks, read state,
 * recent-list refresh, and the public-account URL handler. Managers fire, screens listen.
 */
public final class StickerSender {

    private static final StickerSender INSTANCE = new StickerSender();

    public static StickerSender getInstance() {
        return INSTANCE;
    }

    /** The recent public-account list: setSticker tells its listeners the selection changed. */
    public static final class Controller {
        private final HubNotifier notifier = new HubNotifier("sticker_controller");

        public void addListener(Listener listener) { notifier.addListener(listener); }
        public void removeListener(Listener listener) { notifier.removeListener(listener); }
        public void setSticker(Object sticker) { notifier.fire(sticker); }
    }

    /** Asks the listeners to (re)send; the payload may be null. */
    public static final class Sender {
        private final HubNotifier notifier = new HubNotifier("sticker_sender");

        public void addListener(Listener listener) { notifier.addListener(listener); }
        public void removeListener(Listener listener) { notifier.removeListener(listener); }

        public void send(Object data) { notifier.fire(data); }
    }

    /** Hands a URL tapped in a public-account message to the listeners that open it. */
    public static final class UrlHandler {
        private final HubNotifier notifier = new HubNotifier("url_handler");

        public void addListener(Listener listener) { notifier.addListener(listener); }
        public void removeListener(Listener listener) { notifier.removeListener(listener); }

        public void openUrl(String url) { notifier.fire(url); }
    }

    private final Controller controller = new Controller();
    private final Sender sender = new Sender();
    private final UrlHandler urlHandler = new UrlHandler();
    private final HubNotifier stickerDownloaded = new HubNotifier("sticker_downloaded");
    private final HubNotifier stickerSent = new HubNotifier("sticker_sent");
    private final HubNotifier richContentClick = new HubNotifier("rich_content_click");
    private final HubNotifier readState = new HubNotifier("read_state");
    private final HubNotifier refresh = new HubNotifier("refresh");
    private final HubNotifier notifier = new HubNotifier("sticker_notifier");

    public Controller getController() { return controller; }
    public Sender getSender() { return sender; }
    public UrlHandler getUrlHandler() { return urlHandler; }
    public HubNotifier stickerDownloadedEvent() { return stickerDownloaded; }
    public HubNotifier stickerSentEvent() { return stickerSent; }
    public HubNotifier richContentClickEvent() { return richContentClick; }
    public HubNotifier readStateNotifier() { return readState; }
    public HubNotifier getRefreshNotifier() { return refresh; }
    public HubNotifier getNotifier() { return notifier; }
}

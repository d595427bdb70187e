package com.veltenex.manager.chat;

import com.veltenex.manager.hub.HubNotifier;
import com.veltenex.notify.Listener;

/**
 * Holds the chat side's event channels (buddies, contacts, authentication, binding, reports,
 * look-around and location answers) and the handlers the protocol processors hand their results
 * to. Screens listen on a channel; processors and managers fire or post into it.
 */
public final class ChatManagerHolder {

    private static final ChatManagerHolder INSTANCE = new ChatManagerHolder();

    public static ChatManagerHolder getInstance() {
        return INSTANCE;
    }

    /** Look-around and location answers as they arrive from the server. */
    public static final class Subjects {
        private final HubNotifier lookAround = new HubNotifier("look_around_result");
        private final HubNotifier location = new HubNotifier("location_result");

        public HubNotifier lookAroundSubject() { return lookAround; }
        public HubNotifier locationSubject() { return location; }
    }

    /** The chat manager's channels; listeners added to it hear its chat notifier. */
    public static final class ChatChannels {
        private final HubNotifier notifier = new HubNotifier("chat_manager");
        private final HubNotifier connection = new HubNotifier("chat_connection");
        private final HubNotifier location;

        ChatChannels(HubNotifier location) { this.location = location; }

        public HubNotifier getNotifier() { return notifier; }
        public HubNotifier getConnection() { return connection; }
        public HubNotifier getLocationNotifier() { return location; }

        public void addListener(Listener listener) { notifier.addListener(listener); }
        public void removeListener(Listener listener) { notifier.removeListener(listener); }
    }

    /** The buddy manager's channels. */
    public static final class BuddyChannels {
        private final HubNotifier eventBus = new HubNotifier("buddy_online");
        private final HubNotifier lookAround;

        BuddyChannels(HubNotifier lookAround) { this.lookAround = lookAround; }

        public HubNotifier getEventBus() { return eventBus; }
        /** Hears what events.lookAroundSubject() posts. */
        public HubNotifier getLookAroundNotifier() { return lookAround; }
    }

    /** Tells the star label's listeners to refresh the star counts. */
    public static final class StarCountChannel {
        private final HubNotifier notifier = new HubNotifier("star_count");

        public HubNotifier getNotifier() { return notifier; }

        public void refresh(Object data) { notifier.post(data); }
    }

    /** Tells the chat sessions' listeners that a buddy invitation was accepted here. */
    public static final class SessionChannel {
        private final HubNotifier notifier = new HubNotifier("buddy_accepted");

        public HubNotifier getNotifier() { return notifier; }

        public void onBuddyAccepted(int buddyId) { notifier.post(Integer.valueOf(buddyId)); }
    }

    public final Subjects events = new Subjects();
    public final ChatChannels chatManager = new ChatChannels(events.locationSubject());
    public final BuddyChannels manager = new BuddyChannels(events.lookAroundSubject());

    private final StarCountChannel starCount = new StarCountChannel();
    private final SessionChannel session = new SessionChannel();
    private final HubNotifier contactChange = new HubNotifier("contact_change");
    private final HubNotifier relationChange = new HubNotifier("relation_change");
    private final HubNotifier userNotFound = new HubNotifier("user_not_found");
    private final HubNotifier historyLoaded = new HubNotifier("history_loaded");
    private final HubNotifier aliasResult = new HubNotifier("alias_result");
    private final HubNotifier authError = new HubNotifier("auth_error");
    private final HubNotifier auth = new HubNotifier("auth");
    private final HubNotifier ban = new HubNotifier("ban_list");
    private final HubNotifier buddyList = new HubNotifier("buddy_list");
    private final HubNotifier connection = new HubNotifier("connection");
    private final HubNotifier contact = new HubNotifier("contact");
    private final HubNotifier eventBus = new HubNotifier("account_events");
    private final HubNotifier flipQueue = new HubNotifier("flip_queue");
    private final HubNotifier friendList = new HubNotifier("friend_list");
    private final HubNotifier group = new HubNotifier("pending_requests");
    private final HubNotifier login = new HubNotifier("login");
    private final HubNotifier loginStatus = new HubNotifier("login_status");
    private final HubNotifier notifier = new HubNotifier("buzz_image");
    private final HubNotifier recommendList = new HubNotifier("recommend_list");
    private final HubNotifier reportDismiss = new HubNotifier("report_dismiss");
    private final HubNotifier reportSuccess = new HubNotifier("report_success");
    private final HubNotifier request = new HubNotifier("request_result");

    private final HubNotifier requestAckHandler = new HubNotifier("request_ack");
    private final HubNotifier authStateHandler = new HubNotifier("auth_state");
    private final HubNotifier requestIdHandler = new HubNotifier("request_id");
    private final HubNotifier errorHandler10 = new HubNotifier("error_10");
    private final HubNotifier errorHandler14 = new HubNotifier("error_14");
    private final HubNotifier errorHandler81 = new HubNotifier("error_81");
    private final HubNotifier defaultErrorHandler = new HubNotifier("error");

    private ChatManagerHolder() {
    }

    public HubNotifier contactChangeNotifier() { return contactChange; }

    private final ImageViewer imageViewer = new ImageViewer();

    public ImageViewer getImageViewer() { return imageViewer; }
    public HubNotifier relationChangeNotifier() { return relationChange; }
    public HubNotifier onUserNotFound() { return userNotFound; }
    public HubNotifier historyLoadedEvent() { return historyLoaded; }

    public ChatChannels getChatManager() { return chatManager; }
    public StarCountChannel getStarCountManager() { return starCount; }
    public SessionChannel getSessionManager() { return session; }
    public HubNotifier getAliasResultEvent() { return aliasResult; }
    public HubNotifier getAuthErrorNotifier() { return authError; }
    /** A failed login's error code: the errors' default channel (ErrorInfoHandler fires it). */
    public HubNotifier getAuthFailedNotifier() { return defaultErrorHandler; }
    public HubNotifier getAuthNotifier() { return auth; }
    /** A finished login: the auth-state channel (AuthStateNotifyTask fires it). */
    public HubNotifier getAuthSuccessNotifier() { return authStateHandler; }
    public HubNotifier getBanNotifier() { return ban; }
    /** A refused bind's error code: the errors' default channel (ErrorInfoHandler fires it). */
    public HubNotifier getBindResultNotifier() { return defaultErrorHandler; }
    public HubNotifier getBuddyListEvent() { return buddyList; }
    public HubNotifier getConnection() { return connection; }
    public HubNotifier getContactNotifier() { return contact; }
    public HubNotifier getEventBus() { return eventBus; }
    public HubNotifier getFlipQueueEvent() { return flipQueue; }
    public HubNotifier getFriendListNotifier() { return friendList; }
    public HubNotifier getGroupNotifier() { return group; }
    public HubNotifier getLoginNotifier() { return login; }
    public HubNotifier getLoginStatusNotifier() { return loginStatus; }
    public HubNotifier getNotifier() { return notifier; }
    public HubNotifier getRecommendListSignal() { return recommendList; }
    public HubNotifier getReportDismissEvent() { return reportDismiss; }
    public HubNotifier getReportSuccessEvent() { return reportSuccess; }
    public HubNotifier getRequestEvent() { return request; }

    public HubNotifier getRequestAckHandler() { return requestAckHandler; }
    public HubNotifier getAuthStateHandler() { return authStateHandler; }
    public HubNotifier getRequestIdHandler() { return requestIdHandler; }
    public HubNotifier getErrorHandler10() { return errorHandler10; }
    public HubNotifier getErrorHandler14() { return errorHandler14; }
    public HubNotifier getErrorHandler81() { return errorHandler81; }
    public HubNotifier getDefaultErrorHandler() { return defaultErrorHandler; }
}

package com.veltenex.manager.events;

import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.NotificationCenter;

/**
 * The sign-in flow's notifications, each a NotificationCenter its listeners add themselves to:
 * login (data: an ErrorInfo), online (data: the Integer error code of a failed auth), profile
 * (data: an Integer step), connection (data: the RequestId of an unbound third-party account)
 * and contact (data: an ErrorInfo carrying OAuth infos).
 */
public final class LoginEventManager {

    private static volatile LoginEventManager instance;

    private final NotificationCenter loginEvent = new NotificationCenter("login_event");
    private final NotificationCenter onlineEvent = new NotificationCenter("online_event");
    private final NotificationCenter profileEvent = new NotificationCenter("profile_event");
    private final NotificationCenter connectionEvent = new NotificationCenter("connection_event");
    private final NotificationCenter contactEvent = new NotificationCenter("contact_event");

    /** Kept here: the channels hold their listeners weakly. */
    private final Listener[] forwards = {new Forward(loginEvent), new Forward(onlineEvent), new Forward(contactEvent)};

    /**
     * The server's errors reach these events through the channels ErrorInfoHandler fires: type 10
     * (an ErrorInfo) as login, 14 (an ErrorInfo) as contact, any other type (its Integer) as online.
     */
    private LoginEventManager() {
        ChatManagerHolder.getInstance().getErrorHandler10().addListener(forwards[0]);
        ChatManagerHolder.getInstance().getDefaultErrorHandler().addListener(forwards[1]);
        ChatManagerHolder.getInstance().getErrorHandler14().addListener(forwards[2]);
    }

    private static final class Forward implements Listener {
        private final NotificationCenter event;

        Forward(NotificationCenter event) {
            this.event = event;
        }

        @Override
        public void fire(Object data) {
            event.fire(data);
        }
    }

    public static LoginEventManager getInstance() {
        if (instance == null) {
            synchronized (LoginEventManager.class) {
                if (instance == null) {
                    instance = new LoginEventManager();
                }
            }
        }
        return instance;
    }

    public NotificationCenter getLoginEvent() {
        return loginEvent;
    }

    public NotificationCenter getOnlineEvent() {
        return onlineEvent;
    }

    public NotificationCenter getProfileEvent() {
        return profileEvent;
    }

    public NotificationCenter getConnectionEvent() {
        return connectionEvent;
    }

    public NotificationCenter getContactEvent() {
        return contactEvent;
    }
}

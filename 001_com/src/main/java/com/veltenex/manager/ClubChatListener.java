package com.veltenex.manager;

/**
 * A club-side manager that holds per-account state: ListenerRegistry calls logout() on it when
 * the account logs out, so it can drop that state.
 */
public interface ClubChatListener {
    void logout();
}

/*
 * Phases of the contact sync reported by ContactManager.getState: importing during importContacts,
 * updating while uploads are queued, and silence otherwise.
 */
package com.zalsabex.features;

public enum ContactState {
    importing,
    updating,
    silence;

    private ContactState() {
    }
}

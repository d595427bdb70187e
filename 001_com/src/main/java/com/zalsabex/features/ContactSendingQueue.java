/*
 * Sends contact changes to the server in batches through the SendingQueue base class, and updates
 * the local database when each batch is acked. enqueueContacts splits a list into batches of 250
 * and pushes each under a fresh id. _SendingNow turns an item into a contact update request
 * carrying the stored contact version. handleAck deletes removed contacts or marks added ones as
 * state 0, and resets ContactManager to silence when nothing is left. A version error from the
 * network restarts the whole upload through ContactQueueErrorListener.
 */
package com.zalsabex.features;

import AccountBinding.Contact;
import AccountBinding.ContactUpdateRequest$Builder;
import AccountBinding.Contact$Builder;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.data.RequestId;
import com.veltenex.notify.Listener;
import com.veltenex.chatcodec.CurrentUserIdHolder;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.event.NetworkEventManager;
import com.veltenex.manager.queue.SendingQueue;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.TcpClient;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.orm.main.LocalContactDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactSendingQueue extends SendingQueue implements LogoutListener {
    private static ContactSendingQueue instance;
    /**
     * Registered in the constructor and unregistered by _onAppTerminate.
     */
    private Listener versionErrorListener = new ContactQueueErrorListener(this);

    @Override
    protected final int _SendingNow(long itemId, Object data) {
        ContactSendingItem item = (ContactSendingItem) data;
        ContactUpdateRequest$Builder request = AuthRequests.getInstance().buildContactUpdateRequest(item.platform);
        int version = UserDatabase.getInstance().getVersion(3);
        if (version < 0) {
            version = 0;
        }

        request.old_version(version);
        request.request_id(okio.ByteString.of(item.requestId.getBytes()));

        List<Contact> contacts;
        if (item.type.equals("1")) {
            contacts = new ArrayList<>();

            for (BBLocalContactInfo contactInfo : item.contacts) {
                Contact$Builder contactBuilder = new Contact$Builder();
                contactBuilder.account(contactInfo.getNumber());
                contacts.add(contactBuilder.build());
            }

            request.removed_contacts(contacts);
        } else {
            contacts = new ArrayList<>();

            for (BBLocalContactInfo contactInfo : item.contacts) {
                Contact$Builder contactBuilder = new Contact$Builder();
                contactBuilder.account(contactInfo.getNumber());
                contacts.add(contactBuilder.build());
            }

            request.added_contacts(contacts);
        }

        // request.build() runs here for logging and runs again for sending.
        Logger.debug("upload contact req=%s", new Object[]{request.build().toString()});
        return TcpClient.getInstance().sendCommand(65, request.build()) ? 6000 : 12000;
    }

    @Override
    protected final void _onAppTerminate(long itemId, Object data) {
        // Unregisters the version-error listener, so a terminated queue no longer restarts on
        // error 11.
        NetworkEventManager.getInstance().getErrorEvent().unregister(versionErrorListener);
    }

    @Override
    protected final void _onItemSendingError(long itemId, Object data) {
        Logger.debug("post item:%d error.", new Object[]{Long.valueOf(itemId)});
    }

    @Override
    public final Object ack(long itemId) {
        return this.handleAck(itemId);
    }

    /**
     * Private so that instances come only from getInstance, which also enqueues the stored pending
     * rows and registers for logout.
     */
    private ContactSendingQueue() {
        NetworkEventManager.getInstance().getErrorEvent().register(versionErrorListener);
        this.setLimitSendingTimes(true);
    }

    public static ContactSendingQueue getInstance() {
        if (instance == null) {
            instance = new ContactSendingQueue();
            // A new queue starts by enqueueing every stored state "1" and "2" contact for both
            // platforms, so rows still waiting in the database are sent again.
            instance.enqueueAllPending();
            LogoutManager.getInstance().register(instance);
        }

        return instance;
    }

    /**
     * super.ack hands back the item for the id; a null result is only logged. For type "1" the
     * acked contacts are deleted from the contact table, and a delete failure is only logged. For
     * type "2" each contact is set to state 0 and saved.
     */
    public final ContactSendingItem handleAck(long itemId) {
        Logger.debug("BBContactSendingQueue: ack request: " + itemId);
        ContactSendingItem item = (ContactSendingItem) super.ack(itemId);
        if (item == null) {
            Logger.error("contact-sending-queue ack failed ");
            item = null;
        } else {
            if (item.type.equals("1")) {
                LocalContactDao contactDao = UserDatabase.getContactDao();
                List<BBLocalContactInfo> removed = item.contacts;
                try {
                    contactDao.getDao().delete(removed);
                } catch (Exception e) {
                    Logger.error("delete outdated contact info:%s", e);
                }
            }

            if (item.type.equals("2")) {
                Iterator<BBLocalContactInfo> iterator = item.contacts.iterator();

                while (iterator.hasNext()) {
                    BBLocalContactInfo contact = iterator.next();
                    contact.setState(0);
                }

                UserDatabase.getContactDao().saveAll(item.contacts);
            }

            // Once the sending list is empty, the last upload time is stored in ContactManager's
            // preferences and its state returns to silence.
            if (m_sendingList.isEmpty()) {
                ContactManager.getInstance()._setInt("last_upload", TimeUtils.currentUnixSeconds());
                ContactManager.getInstance().setState(ContactState.silence);
            }
        }

        return item;
    }

    public final void enqueueContacts(List<BBLocalContactInfo> contacts, String type, String platform) {
        if (contacts != null && !contacts.isEmpty()) {
            // Example: 600 contacts give ceil(2.4) = 3 batches, [0,250), [250,500) and [500,600).
            // Exactly 500 give two full batches, because the last one uses contacts.size() as its
            // end.
            int batchCount = (int) Math.ceil((double) contacts.size() * 1.0D / 250.0D);

            for (int batch = 0; batch < batchCount; ++batch) {
                List<BBLocalContactInfo> batchContacts;
                if ((batch + 1) * 250 < contacts.size()) {
                    // subList returns views backed by contacts, so the caller's list must not be
                    // structurally changed while these items are queued.
                    batchContacts = contacts.subList(batch * 250, (batch + 1) * 250);
                } else {
                    batchContacts = contacts.subList(batch * 250, contacts.size());
                }

                // Each batch gets its own id from CurrentUserIdHolder, used both as the push key
                // and inside the RequestId sent with the request.
                long requestId = CurrentUserIdHolder.getInstance().nextId();
                this.push(requestId, new ContactSendingItem(batchContacts, type, platform, new RequestId(requestId)));
            }

        }
    }

    /**
     * Does nothing while m_sendingList is null. Otherwise it queues stored state "1" rows as type
     * "1" and state "2" rows as type "2", mobile (dao flag 0) before facebook (1).
     */
    public final void enqueueAllPending() {
        if (m_sendingList != null) {
            this.enqueueContacts(UserDatabase.getContactDao().findByState("1", 0), "1", "mobile");
            this.enqueueContacts(UserDatabase.getContactDao().findByState("1", 1), "1", "facebook");
            this.enqueueContacts(UserDatabase.getContactDao().findByState("2", 0), "2", "mobile");
            this.enqueueContacts(UserDatabase.getContactDao().findByState("2", 1), "2", "facebook");
        }
    }

    @Override
    public final void logout() {
        // Runs the queue's terminate step, then drops the singleton so the next getInstance builds
        // a new queue and reloads the pending rows.
        this.onAppTerminate();
        instance = null;
    }
}

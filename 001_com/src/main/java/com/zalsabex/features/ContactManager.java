/*
 * Imports the device's phone contacts, turns each number into digits-only E.164 form, and queues
 * the changes for upload through ContactSendingQueue. importContacts reads the contacts provider,
 * compares the result with stored contacts and fills localContacts and pendingContacts.
 * flushPendingUploads then sends the first list as type "2" and the second as type "1" and drops
 * both. syncContacts chooses between importing now and deferring the import to the next background
 * event, and the state field tracks the phases across these steps and the queue's acks.
 */
package com.zalsabex.features;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.veltenex.app.AppContext;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LifecycleListener;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.account.AccountBindingManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.orm.main.UserDatabase;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactManager extends BasePreferences implements LogoutListener {
    private static volatile ContactManager instance;
    /**
     * Set by syncContacts when the import is put off; ContactBackgroundListener reads it on each
     * background event.
     */
    boolean deferredImport;
    public LifecycleListener terminateListener;
    public LifecycleListener backgroundListener;
    /**
     * Read by callers through getState; ContactSendingQueue sets it back to silence once its last
     * item is acked.
     */
    private ContactState state;
    private List<BBLocalContactInfo> localContacts;
    private List<BBLocalContactInfo> pendingContacts;

    public static ContactManager getInstance() {
        if (instance == null) {
            synchronized (ContactManager.class) {
                if (instance == null) {
                    instance = new ContactManager();
                }
            }
        }

        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "contact";
    }

    private ContactManager() {
        deferredImport = false;
        state = ContactState.silence;
        terminateListener = new ContactTerminateListener(this);
        backgroundListener = new ContactBackgroundListener(this);
        this.check();
        LogoutManager.getInstance().register(this);
        // The lifecycle listeners are scheduled only when the privacy settings allow sharing
        // contacts. Without that permission, this constructor sets up no background import or
        // terminate step.
        if (PrivacySettings.getInstance().canShareContact()) {
            AppStateManager.getInstance().scheduleTask(backgroundListener, 10000L);
            AppStateManager.getInstance().scheduleTask(terminateListener, 120000L);
        }

    }

    /**
     * Runs the whole import on the calling thread, issuing one extra phone query for each contact
     * that has a number.
     */
    final void importContacts() {
        state = ContactState.importing;
        int lastImport = _getInt("last_import", 0);
        // The window is 3600 seconds, or 1200 in debug mode. Example: an import 600 seconds ago is
        // inside the window, so the stored state rows are loaded first; the two lists are assigned
        // again further down in either case.
        if (!(TimeUtils.currentUnixSeconds() - lastImport > (SignatureVerifier.debugMode ? 1200 : 3600))) {
            loadPendingContacts();
        }

        // Every contact parsed in this run gets this same stamp, which is then passed to
        // findOlderThan when reading the stored contacts.
        long version = TimeUtils.nowMillis();
        String[] fetchFields = new String[]{"", ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER};
        String phoneCountryCode;
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        // Only contacts flagged as having a phone number are returned.
        Cursor phones = resolver.query(ContactsContract.Contacts.CONTENT_URI, fetchFields, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "='1'", null, null);
        List<BBLocalContactInfo> parsedContactList = new ArrayList<>();
        if (phones != null) {
            // The country code of the user's own account number is the fallback for numbers stored
            // without one.
            phoneCountryCode = MyInfoManager.getInstance().getAccount2();
            phoneCountryCode = countryCodeOf(phoneCountryCode);
            while (phones.moveToNext()) {
                String id = phones.getString(phones.getColumnIndex(""));
                String name = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // Despite its name, this cursor holds the phone rows of one contact, selected by
                // that contact's id.
                Cursor emails = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

                if (emails != null) {
                    // The inner do-while skips numbers that normalizeNumber rejects with null.
                    // When the cursor runs out, break rows leaves both loops so the cursor is
                    // closed below.
                    rows:
                    while (true) {
                        while (true) {
                            String account;
                            do {
                                if (!emails.moveToNext()) {
                                    break rows;
                                }

                                String rawNumber = emails.getString(
                                        emails.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                String tempNumber = rawNumber.replaceAll("", "");
                                if (rawNumber.startsWith("+")) {
                                    tempNumber = "" + tempNumber;
                                }

                                account = ContactManager.normalizeNumber(tempNumber, phoneCountryCode);
                            } while (account == null);

                            BBLocalContactInfo newContact = new BBLocalContactInfo();
                            newContact.setDisplayname(name);
                            newContact.setNumber(account);
                            newContact.setVersion(version);
                            newContact.setType(0);

                            // The user's own number is not added to the contacts list
                            if (!MyInfoManager.getInstance().getAccount2().equals(account)) {
                                parsedContactList.add(newContact);
                            }

                            // Save the contact name as alias of a known buddy with this number
                            AccountBindingManager.getInstance();
                            BBAccountInfo buddy = AccountBindingManager.getAccountByProvider(account,
                                    BBAccountInfo.ACCOUNT_TYPE_MOBILE);
                            if (buddy != null) {
                                BuddyManager.getInstance().saveAlias(buddy.getUserId(), name, 1);
                            }
                        }
                    }

                    emails.close();
                }
            }

            phones.close();
        }

        // Stored contacts from earlier runs are compared with this run's list by filterDuplicated,
        // which fills the three output lists. localContacts and pendingContacts are what
        // flushPendingUploads later sends as types "2" and "1".
        List<BBLocalContactInfo> oldContacts = UserDatabase.getContactDao().findOlderThan(version, 0);
        List<BBLocalContactInfo> dups = new ArrayList<>();
        localContacts = new ArrayList<>();
        pendingContacts = new ArrayList<>();
        BBLocalContactInfo.filterDuplicated(parsedContactList, oldContacts, localContacts, dups, pendingContacts);
        UserDatabase.getContactDao().saveAll(dups);
        UserDatabase.getContactDao().saveAll(localContacts);
        if (!localContacts.isEmpty()) {
            UserDatabase.getContactDao().markRemoved(localContacts, false);
        }

        if (!pendingContacts.isEmpty()) {
            UserDatabase.getContactDao().markRemoved(pendingContacts, true);
        }

        // The import time is written at the end, so the recent-import check above measures from
        // the last finished import.
        _setInt("last_import", TimeUtils.currentUnixSeconds());
        // Posted on the network bus under exactly this event name, so listeners must subscribe
        // with the same string.
        EventBus2.getNetworkBus().postEvent("contract_upadte", new BusEvent("LOCAL_IMPORTED"));
        state = ContactState.silence;
    }

    public final void setState(ContactState state) {
        this.state = state;
    }

    public final ContactState getState() {
        return state;
    }

    /**
     * When checkVersion is true and getVersion(3) returns NO_VERSION, it imports now. When a
     * version is present, it only reloads the state rows from the database, uploads them, and sets
     * deferredImport so the next background event runs the import. When checkVersion is false, it
     * always imports now.
     */
    public final void syncContacts(boolean checkVersion) {
        if (checkVersion) {
            if (UserDatabase.getInstance().getVersion(3) == UserDatabase.NO_VERSION) {
                deferredImport = false;
                importContacts();
                flushPendingUploads();
            } else {
                deferredImport = true;
                this.loadPendingContacts();
                flushPendingUploads();
            }
        } else {
            importContacts();
            flushPendingUploads();
            deferredImport = false;
        }

    }

    /**
     * Rows with state "2" become localContacts and rows with state "1" become pendingContacts,
     * matching the types flushPendingUploads sends them as.
     */
    private void loadPendingContacts() {
        localContacts = UserDatabase.getContactDao().findByState("2", 0);
        pendingContacts = UserDatabase.getContactDao().findByState("1", 0);
        state = ContactState.silence;
    }

    /**
     * Each non-empty list is split into batches by enqueueContacts and then dropped, so a second
     * call sends nothing until another import or reload fills the lists. The state becomes
     * updating only when something was queued.
     */
    final void flushPendingUploads() {
        if (localContacts != null && !localContacts.isEmpty()) {
            state = ContactState.updating;
            ContactSendingQueue.getInstance().enqueueContacts(this.localContacts, "2", "mobile");
            localContacts = null;
        }

        if (pendingContacts != null && !pendingContacts.isEmpty()) {
            state = ContactState.updating;
            ContactSendingQueue.getInstance().enqueueContacts(this.pendingContacts, "1", "mobile");
            pendingContacts = null;
        }

    }

    public static List<BBLocalContactInfo> loadAllContacts() {
        return UserDatabase.getContactDao().loadAll(true);
    }

    @Override
    public void logout() {
        // Clears both lists and the singleton; the next getInstance builds a new manager, which
        // registers for logout again.
        localContacts = null;
        pendingContacts = null;
        instance = null;
    }

    /**
     * Returns a new list holding the contacts whose getType equals type, in input order; a null
     * input yields an empty list.
     */
    public static List<BBLocalContactInfo> filterByType(List<BBLocalContactInfo> contacts, int type) {
        ArrayList<BBLocalContactInfo> result = new ArrayList<>();
        if (contacts != null) {
            Iterator<BBLocalContactInfo> iterator = contacts.iterator();

            while (iterator.hasNext()) {
                BBLocalContactInfo contact = iterator.next();
                if (contact.getType() == type) {
                    result.add(contact);
                }
            }
        }

        return result;
    }

    /**
     * Prefixes '+' so the library reads the country code from the account number itself, then
     * returns that code as a decimal string. Example: "447700900123" becomes "+447700900123",
     * giving "44". A parse failure is logged and returns "".
     */
    private static String countryCodeOf(String account) {
        PhoneNumber accountNumber;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        account = '+' + account;

        int countryCode;
        try {
            accountNumber = phoneUtil.parse(account, "");
            countryCode = accountNumber.getCountryCode();
        } catch (NumberParseException e) {
            Logger.exception(e);
            return "";
        }

        return String.valueOf(countryCode);
    }

    /**
     * First tries the number as international, adding '+' if missing. If that fails to parse or is
     * not valid, it retries with the account's country code in front of the digits. A number the
     * library accepts is formatted as E.164 with the '+' removed, so a valid +44 7700 900123
     * becomes 447700900123. Returns null for an empty number, an invalid retry, or a retry that
     * fails to parse.
     */
    private static String normalizeNumber(String number, String countryCode) {
        String normalized = null;
        if (!TextUtils.isEmpty(number)) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            PhoneNumber parsed;
            boolean parseFailed = true;

            try {
                if (number.startsWith("+")) {
                    parsed = phoneUtil.parse(number, "");
                } else {
                    parsed = phoneUtil.parse('+' + number, "");
                }

                parseFailed = false;
            } catch (NumberParseException e) {
                parsed = null;
            }

            if (!parseFailed && phoneUtil.isValidNumber(parsed)) {
                normalized = phoneUtil.format(parsed, PhoneNumberFormat.E164).replace("+", "");
            } else {
                String digits = number.replace("+", "");
                PhoneNumber withCountryCode;

                try {
                    // Fallback example: digits "7700900123" with countryCode "44" are parsed as
                    // "+447700900123".
                    withCountryCode = phoneUtil.parse('+' + countryCode + digits, "");
                } catch (NumberParseException e) {
                    return normalized;
                }

                if (!phoneUtil.isValidNumber(withCountryCode)) {
                    // An invalid fallback is only logged; normalized stays null and the caller
                    // skips the number.
                    Logger.debug("number invalid %s", new Object[]{digits});
                } else {
                    normalized = phoneUtil.format(withCountryCode, PhoneNumberFormat.E164).replace("+", "");
                }
            }
        }

        return normalized;
    }
}

/*
 * Keeps the user's buddy records: it saves and imports server buddy lists into the buddy store of
 * UserDatabase, derives alias names from local contacts, builds sorted lists for display, and
 * forwards invitation replies and buddy requests to the network layer. Most static helpers go
 * through the singleton and UserDatabase.getInstance().buddyStore. Per-buddy unread marks in
 * UnreadCountManager use keys such as "buddy_recommend"+id and "buddy_req"+id. The singleton and
 * its in-memory pending id list are shared state. Both are dropped on logout, so the next
 * getInstance call starts from an empty list.
 */
package com.veltenex.manager;

import AccountBinding.Buddy;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalsabex.resource.StringRes;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.net.AuthRequests;
import com.veltenex.request.AddBuddyRequest;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BuddyManager implements LogoutListener {

    /**
     * Lazily created by getInstance and set back to null in logout, so the first call after a
     * logout builds and registers a new manager.
     */
    private static BuddyManager instance = null;

    /**
     * In-memory pending buddy ids. addPendingBuddy adds to it without duplicates, removeBuddyIds
     * trims it, and logout sets it to null.
     */
    private ArrayList<Integer> buddyIds;

    public static BuddyManager getInstance() {
        if (instance == null) {
            instance = new BuddyManager();
        }
        return instance;
    }

    /**
     * The constructor registers the listener, so every instance receives logout(), including one
     * built with new instead of getInstance.
     */
    public BuddyManager() {
        buddyIds = new ArrayList<Integer>();
        LogoutManager.getInstance().addListener(this);
    }

    /**
     * Saves new buddies to database, and fetches the buddies who are not yet in
     * the user info database.
     */
    public static void saveBuddies(List<Buddy> buddies, int source, int type) {

        // A null list does nothing: nothing is saved and no user info fetch is started.
        if (buddies != null) {
            ArrayList<Integer> buddyIds = new ArrayList<Integer>();
            for (Buddy buddy : buddies) {
                // buddies which have no accounts linked are ignored
                if (buddy.account == null) {
                    continue;
                }

                // Buddies whose user info version is unset are queued for a fetch. For the others,
                // the display name that the local contact store holds for their account, if any,
                // is saved as their alias.
                if (UserInfoManager.getInstance().isVersionUnset(buddy.userId.intValue())) {
                    buddyIds.add(buddy.userId);
                } else {
                    String displayName = UserDatabase.getLocalContactStore().getDisplayNameByAccount(buddy.account, 0);
                    if (!TextUtils.isEmpty(displayName)) {
                        // This calls the BuddyManager in the account package, a different class
                        // with the same simple name.
                        com.veltenex.manager.account.BuddyManager.getInstance().saveAlias(buddy.userId.intValue(), displayName, 1);
                    }
                }
            }

            // The whole input list is saved, including buddies without an account that the loop
            // skipped.
            UserDatabase.getInstance().buddyStore.saveBuddies(buddies, source, type, null);

            // fetch unknown user info
            UserInfoManager.getInstance().markAndFetchUsers(new RequestId(), buddyIds);
        }
    }

    /*
     * Marks buddies that are not yet extra buddies as recommended
     * and schedules a notification if any of them is new
     */
    public final void scheduleRecommendations(List<Buddy> buddies) {
        boolean schedule = false;
        // A buddy that already has an extra buddy record is skipped. For the others the
        // "buddy_recommend"+userId mark is set only once, so seeing the same buddy again does not
        // set schedule.
        for (Buddy buddy : buddies) {
            if (BuddyManager.getInstance().getBuddyInfo(buddy.userId) != null) {
                continue;
            }
            if (!UnreadCountManager.getInstance().hasUnread("buddy_recommend" + buddy.userId)) {
                UnreadCountManager.getInstance().incrementUnread("buddy_recommend" + buddy.userId);
                schedule = true;
            }
        }
        // At most one task is scheduled per call, and only when a new mark was added; an empty
        // list schedules nothing.
        if (schedule) {
            LoopScheduler.getInstance().schedule(new BuddyRecommendTask(this));
        }
    }

    public static void importBuddies(List<Buddy> buddies, int source, String type) {
        List<Buddy> newBuddies = new ArrayList<Buddy>(buddies.size());
        int accountType;

        // Maps the import type to the account type used for contact matching: "facebook" to 1,
        // "system" to 3, "mobile" and any other string to 0. A null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "facebook":
                accountType = 1;
                break;
            case "mobile":
                accountType = 0;
                break;
            case "system":
                accountType = 3;
                break;
            default:
                accountType = 0;
        }

        // Keeps a buddy only if it is not the current user, not blacklisted, its account matches a
        // local contact of that account type, and it has no extra buddy record yet.
        for (Buddy buddy : buddies) {
            if (MyInfoManager.getInstance().getUserId2() == buddy.userId) {
                continue;
            }
            if (com.veltenex.manager.account.BuddyManager.getInstance().isBlacklisted(buddy.userId.intValue())) {
                continue;
            }

            String account = buddy.account;
            final boolean matches = UserDatabase.getLocalContactStore().matchesAccount(account, accountType);
            final boolean isBuddy = BuddyManager.getInstance().getBuddyInfo(buddy.userId) != null;
            if (matches && !isBuddy) {
                newBuddies.add(buddy);
            }
        }
        // Only the filtered buddies are recommended and saved, with 3 as the second store
        // argument. Account binding below gets the full unfiltered list.
        BuddyManager.getInstance().scheduleRecommendations(newBuddies);
        UserDatabase.getInstance().buddyStore.saveBuddies(newBuddies, 3, source, type);

        // updated account binding
        com.veltenex.manager.account.AccountBindingManager.getInstance();
        com.veltenex.manager.account.AccountBindingManager.bindBuddies(buddies, type);

        //update count for where sync was called
        if (type.equals("facebook")) {
            // Count key 11 is facebook and 10 is mobile, the same keys isSyncEnabled reads;
            // "system" and other types update no count.
            UserDatabase.getInstance().updateCount(11, source);
        }
        else if (type.equals("mobile")) {
            UserDatabase.getInstance().updateCount(10, source);
        }
    }

    /**
     * Binary search of the contacts by number, using String.compareTo against the account name, so
     * the list must be sorted by number in that order. It returns "" when nothing matches.
     */
    private static String findDisplayNameByNumber(BBAccountInfo accInfo, List<BBLocalContactInfo> list) {
        int first = 0;
        int left = first;
        int right = list.size()-1;
        int size = right+1;
        int mid;
        String name = "";
        BBLocalContactInfo leftMin;
        BBLocalContactInfo rightMin;

        while (left <= right) {
            mid = (right + left) / 2;
            if (accInfo.getAccountName().compareTo(list.get(mid).getNumber()) < 0) {
                right = mid - 1;
            } else if (accInfo.getAccountName().compareTo(list.get(mid).getNumber()) > 0) {
                left = mid + 1;
            } else {
                // Matching entry found
                name = list.get(mid).getDisplayname();
                // upper marks the right end of the run of equal numbers while mid moves left to
                // mark its left end.
                int upper = mid;

                // Scan neighbouring entries with the same number and keep the longest name
                while (mid > 0 && upper < size - 1) {
                    leftMin = list.get(mid -1);
                    rightMin = list.get(upper +1);
                    if (leftMin.getNumber().equals(accInfo.getAccountName())) {
                        mid --;
                        if (leftMin.getDisplayname().length() > name.length()) {
                            name = leftMin.getDisplayname();
                        }
                    }
                    if (rightMin.getNumber().equals(accInfo.getAccountName())) {
                        upper ++;
                        if (rightMin.getDisplayname().length() > name.length()) {
                            name = rightMin.getDisplayname();
                        }
                    }
                    if (!leftMin.getNumber().equals(accInfo.getAccountName()) && !rightMin.getNumber().equals(accInfo.getAccountName())) {
                        break;
                    }
                }

                // The first match ends the outer search.
                break;
            }
        }
        return name;
    }

    /**
     * Reads the stored count for key 11 (facebook), 10 (mobile) or 0 otherwise, and returns
     * whatever requestContactList returns for that count and type.
     */
    public static boolean isSyncEnabled(String type) {
        int getCount = 0;
        if (type.equals("facebook")) {
            getCount = UserDatabase.getInstance().getCount(11);
        }
        else if (type.equals("mobile")) {
            getCount = UserDatabase.getInstance().getCount(10);
        }
        AuthRequests.getInstance();
        return AuthRequests.requestContactList(getCount, type);
    }

    /**
     * A merge walk: the sorted buddy ids are paired with the mobile account list by a forward-only
     * index. Every pair is found only if accInfos is also ascending by user id.
     */
    public final void updateBuddyDisplayNames(List<Buddy> buddies) {
        if (buddies==null) return;
        Logger.info("Updating %d buddies", buddies.size());

        com.veltenex.manager.account.AccountBindingManager.getInstance();
        List<BBAccountInfo> accInfos = com.veltenex.manager.account.AccountBindingManager.getAccounts(BBAccountInfo.ACCOUNT_TYPE_MOBILE.intValue());
        List<BBLocalContactInfo> localInfos = UserDatabase.getLocalContactStore().getAllContacts(0);

        // Sorting a copy leaves the caller's list order untouched.
        List<Buddy> buddiesCopy = new ArrayList<Buddy>(buddies);
        try {
            Collections.sort(buddiesCopy, new BuddyUserIdComparator(this));
        }
        catch (Exception e) {
            Logger.error(e);
        }

        int sizeB = buddiesCopy.size();
        int sizeA = accInfos.size();
        int i = 0;

        for (int j = 0; j < sizeB; j++) {
            int userId = buddiesCopy.get(j).userId;
            // Example: buddy ids [5, 9] and account ids [3, 5, 8, 9]. For 5, i moves from 0 to 1
            // and matches. For 9, i moves on to 3 and matches. i never moves back.
            while ((i < sizeA) && (accInfos.get(i).getUserId() < userId)) {
                i++;
            }
            if ((i < sizeA) && (userId == accInfos.get(i).getUserId())) {
                // The contact name is looked up among all local contacts of type 0. An alias is
                // saved even when the lookup returns "".
                String dispName = findDisplayNameByNumber(accInfos.get(i), localInfos);
                try {
                    com.veltenex.manager.account.BuddyManager.getInstance().saveAlias(userId, dispName, 1);
                }
                catch (Exception e) {
                    Logger.error(Arrays.toString(e.getStackTrace()));
                }
            }
        }
    }

    /**
     * Removes the ids from the store, clears each "buddy_req" unread mark, and drops the ids from
     * the pending list.
     */
    public final void removeBuddyIds(List<Integer> buddies) {
        UserDatabase.getInstance().buddyStore.removeBuddies(buddies);

        for (int userId : buddies) {
            UnreadCountManager.getInstance().removeUnread("buddy_req" + userId);
        }

        buddyIds.removeAll(buddies);
    }

    /**
     * Sets the "non_buddy_msg." and "buddy_req" unread marks for the user, each only if it is not
     * already set. It then hands the id and message to the store's clearRequest.
     */
    public static void clearBuddyRequest(int userId, String message) {
        if (!UnreadCountManager.getInstance().hasUnread("non_buddy_msg." + userId)) {
            UnreadCountManager.getInstance().incrementUnread("non_buddy_msg." + userId);
        }
        if (!UnreadCountManager.getInstance().hasUnread("buddy_req" + userId)) {
            UnreadCountManager.getInstance().incrementUnread("buddy_req" + userId);
        }

        UserDatabase.getInstance().buddyStore.clearRequest(userId, message);
    }

    public static BBExtraBuddyInfo getExtraBuddyInfo(int userId, int source, int type) {
        // Passes type where addPendingBuddy passes the state, and 0 where it passes the timestamp.
        // The returned info comes straight from updateState.
        return UserDatabase.getInstance().buddyStore.updateState(userId, type, 0, source);
    }


    /**
     * Stores a buddy with state 1 in the buddy store and adds its id to the pending list.
     */
    public final void addPendingBuddy(int buddyId, int source, int requestTimestamp) {
        // The state and timestamp are written even when the id is already pending.
        UserDatabase.getInstance().buddyStore.updateState(buddyId, 1, requestTimestamp, source);
        // contains autoboxes the int, so ids are compared by value and each id is listed once.
        if (!buddyIds.contains(buddyId)) {
            buddyIds.add(buddyId);
        }
    }

    public final List<Integer> getPendingBuddyIds() {
        // Returns the live list, not a copy: callers see and make changes, and the result is null
        // after logout.
        return this.buddyIds;
    }

    /**
     * Store types 5 and 6 (flagged) come first, then system (3) and facebook (1) imports minus
     * that group. These are sorted newest first by ExtraBuddyComparator. Pending (4) items minus
     * the same group are appended after the sort, so they end the list in store order.
     */
    public final List<BBExtraBuddyInfo> getBuddyList() {
        List<BBExtraBuddyInfo> returnedItems = new ArrayList<BBExtraBuddyInfo>();
        List<BBExtraBuddyInfo> systemImportItems = UserDatabase.getInstance().buddyStore.getByType(3);
        List<BBExtraBuddyInfo> facebookImportItems = UserDatabase.getInstance().buddyStore.getByType(1);
        List<BBExtraBuddyInfo> pendingItems = UserDatabase.getInstance().buddyStore.getByType(4);
        List<BBExtraBuddyInfo> contactItems = UserDatabase.getInstance().buddyStore.getByTypeWithFlag(5);
        List<BBExtraBuddyInfo> recommendItems = UserDatabase.getInstance().buddyStore.getByTypeWithFlag(6);
        List<BBExtraBuddyInfo> likeAndContactItems = new ArrayList<BBExtraBuddyInfo>();
        if (contactItems != null) {
            likeAndContactItems.addAll(contactItems);
        }
        if (recommendItems != null) {
            likeAndContactItems.addAll(recommendItems);
        }

        returnedItems.addAll(likeAndContactItems);

        if (systemImportItems != null) {
            if (!likeAndContactItems.isEmpty()) {
                // Only the type 5 and 6 group is removed here, matched by BBExtraBuddyInfo
                // equality, not items already added from the other import list.
                systemImportItems.removeAll(likeAndContactItems);
            }
            returnedItems.addAll(systemImportItems);
        }
        if (facebookImportItems != null) {
            if (!likeAndContactItems.isEmpty()) {
                facebookImportItems.removeAll(likeAndContactItems);
            }
            returnedItems.addAll(facebookImportItems);
        }


        Collections.sort(returnedItems, new ExtraBuddyComparator(this));



        if (pendingItems != null) {
            if (!likeAndContactItems.isEmpty()) {
                pendingItems.removeAll(likeAndContactItems);
            }
            returnedItems.addAll(pendingItems);
        }

        return returnedItems;
    }

    public static boolean hasExtraBuddies() {
        // True when the pending count plus the type 5 count is above zero; the sum is compared as
        // a long.
        return UserDatabase.getInstance().buddyStore.getPendingCount() + UserDatabase.getInstance().buddyStore.countByType(5) > 0L;
    }

    /**
     * Merges every store record from getAll with the type 5 records and sorts them with
     * LastUpdateTimeComparator. Never returns null: when both lookups return null, the result is
     * an empty list.
     */
    @NonNull
    public static List<BBExtraBuddyInfo> getExtraBuddyList() {
        List<BBExtraBuddyInfo> returnedItems = new ArrayList<BBExtraBuddyInfo>();
        List<BBExtraBuddyInfo> pendingItems = UserDatabase.getInstance().buddyStore.getAll();
        List<BBExtraBuddyInfo> recommendItems = UserDatabase.getInstance().buddyStore.getByType(5);

        if (pendingItems != null) {
            returnedItems.addAll(pendingItems);
        }

        if (recommendItems != null) {
            returnedItems.addAll(recommendItems);
        }

        Collections.sort(returnedItems, new LastUpdateTimeComparator());

        return returnedItems;
    }

    /**
     * Sends the reply to a buddy request.
     *
     * @param buddyId
     *            the id of the buddy
     * @param accountSource
     *            the source of the request, -1 to take it from the stored buddy info
     */
    public final boolean acceptBuddyInvitation(int buddyId, boolean isAccept, int accountSource, RequestId rid) {
        BBExtraBuddyInfo existentInfo = getBuddyInfo(buddyId);
        // Resolves the source. -1 takes the stored info's source, or 8 when nothing is stored, and
        // a stored -1 also becomes 8. Example: -1 with no record gives 8; 4 stays 4. Source 8 maps
        // to the "others" label in getSourceLabelRes.
        int accountSourceFixed = accountSource==-1? (existentInfo != null? existentInfo.getSource() : 8) : accountSource;
        if (accountSourceFixed==-1) accountSourceFixed=8;

        if (existentInfo!=null) {
            // The flag is set on the object that getBuddyInfo returned, before the request is
            // sent.
            existentInfo.acceptingInvitation = true;
        }

        AuthRequests.getInstance();
        return AuthRequests.sendAddBuddyResult(buddyId, accountSourceFixed, rid);
    }

    /**
     * Updates the buddy state in the BuddyStore and sends the buddy request
     * to the server.
     *
     * @param buddyId
     *            the id of the buddy to be updated
     * @param value a string to be sent with the request
     */
    public static boolean updateBuddyState(int buddyId, final String value, int source, boolean wantToSend)
            throws InterruptedException {
        boolean requestSentSuccessfully = false;
        // wantToSend writes state 3, otherwise 2. The store is updated before the request, so the
        // new state stays even when send returns false.
        if (wantToSend) {
            UserDatabase.getInstance().buddyStore.updateState(buddyId, 3, 0, source);
        }
        else {
            UserDatabase.getInstance().buddyStore.updateState(buddyId, 2, 0, source);
        }

        requestSentSuccessfully = new AddBuddyRequest(buddyId, value, source, null).send();
        return requestSentSuccessfully;
    }

    public static void deleteBuddyInfo(int buddyId, RequestId requestId) {
        AuthRequests.getInstance();
        AuthRequests.addService(buddyId, requestId);
    }

    public static void queryBuddyInfo() {
        AuthRequests.getInstance();
        AuthRequests.requestMyServices(null);
    }

    /**
     * Retrieves buddy information from the buddy store
     */
    public static BBExtraBuddyInfo getBuddyInfo(int buddyId) {
        return UserDatabase.getInstance().buddyStore.getExtraBuddy(buddyId);
    }

    /**
     * Maps a source code to a label string resource. 9 and 10 share the like label; 8 and any
     * unlisted code fall to label_source_others.
     */
    public static int getSourceLabelRes(int source) {
        switch (source) {
            case 0:
                return StringRes.label_source_mobile_import;
            case 1:
                return StringRes.label_source_facebook_import;
            case 2:
                return StringRes.label_source_look_around;
            case 3:
                return StringRes.label_source_share_contact;
            case 4:
                return StringRes.label_source_search;
            case 5:
                return StringRes.label_source_qr_code;
            case 6:
                return StringRes.title_shake;
            case 7:
                return StringRes.label_source_mobile_request;
            case 9:
                return StringRes.label_source_like;
            case 10:
                return StringRes.label_source_like;
            case 11:
                return StringRes.title_radar;
            case 12:
                return StringRes.label_source_forum;
            case 13:
                return StringRes.label_recommended;
            default:
                return StringRes.label_source_others;
        }
    }

    @Override
    public final void logout() {
        // With both fields null, the next getInstance builds a fresh manager with an empty pending
        // list.
        buddyIds = null;
        instance = null;
    }

}

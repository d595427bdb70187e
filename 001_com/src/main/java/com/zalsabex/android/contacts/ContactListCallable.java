/*
 * Builds the full, ordered row list for the contacts screen from several singletons. The list
 * holds an optional privacy or empty-state header, special entry rows, an online section, a new
 * contacts section, alphabetical buddy sections, a footer and, for long lists, a count row. Buddy
 * and title rows are first gathered as intermediate ContactItem objects, then converted to
 * ContactListItem rows in one pass that also hides dividers above section titles. As a side effect
 * it rebuilds the ContactSectionManager singleton, recording where each letter's title sits in the
 * intermediate list.
 */
package com.zalsabex.android.contacts;

import com.zalsabex.R;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.ui.view.contact.ContactSectionManager;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactBuddyEntry;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.LabelItem;
import com.zalsabex.ui.view.contact.item.NewBuddyEntry;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state, so the single shared instance can serve every load.
 */
final class ContactListCallable<V> implements Callable {
    public static final ContactListCallable INSTANCE = new ContactListCallable<>();

    @Override
    public final Object call() {
        ArrayList items = new ArrayList();
        PrivacySettings privacySettings = PrivacySettings.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(privacySettings, "BBPrivacyManager.getInstance()");
        // At most one of these two rows is added: the privacy row takes precedence, and the
        // divider appears only when sharing is allowed and there are no buddies.
        if (!privacySettings.canShareContact()) {
            items.add(new ContactsFooterItem());
        } else if (BuddyManager.getInstance().getBuddyCount() == 0) {
            items.add(new ContactsDividerItem());
        }
        SpecialContactItem requestItem = new SpecialContactItem();
        requestItem.setIconResId(R.drawable.icon_friend_requests);
        String string = ResourceUtil.getString(R.string.label_friend_requests);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "BBAppResource.string(R.s…ng.label_friend_requests)");
        requestItem.setLabel(string);
        // The badge comes from the unread total for the "buddy_req" prefix.
        requestItem.setBadgeCount(UnreadCountManager.getInstance().getUnreadTotalByPrefix("buddy_req"));
        items.add(requestItem);
        com.veltenex.manager.BuddyManager.getInstance();
        // The recommendations row is added only when hasExtraBuddies reports true.
        if (com.veltenex.manager.BuddyManager.hasExtraBuddies()) {
            SpecialContactItem recommendItem = new SpecialContactItem();
            recommendItem.setIconResId(R.drawable.icon_friend_recommend);
            String string2 = ResourceUtil.getString(R.string.label_recommended_friends);
            Intrinsics.checkExpressionValueIsNotNull((Object) string2, "BBAppResource.string(R.s…abel_recommended_friends)");
            recommendItem.setLabel(string2);
            recommendItem.setBadgeCount(UnreadCountManager.getInstance().getUnreadTotalByPrefix("buddy_recommend"));
            items.add(recommendItem);
        }
        List<BBBuddyIdInfo> services = new ArrayList<>();
        BuddyManager.getInstance().getServices(services);
        // The public accounts row appears only if getServices filled in at least one entry, and
        // its badge is always 0.
        if (services.size() > 0) {
            SpecialContactItem publicItem = new SpecialContactItem();
            publicItem.setIconResId(R.drawable.icon_public_account);
            String string3 = ResourceUtil.getString(R.string.label_public_accounts);
            Intrinsics.checkExpressionValueIsNotNull((Object) string3, "BBAppResource.string(R.s…ng.label_public_accounts)");
            publicItem.setLabel(string3);
            publicItem.setBadgeCount(0);
            items.add(publicItem);
        }
        if (AppConfig.betaMode) {
            List clubIds = new ClubAPI().getAllClubIds();
            SpecialContactItem clubItem = new SpecialContactItem();
            clubItem.setIconResId(R.drawable.icon_clubs);
            String string4;
            // With no club ids the plain label is used; with three ids the label gets " (3)"
            // appended.
            if (clubIds.size() == 0) {
                string4 = ResourceUtil.getString(R.string.label_clubs);
                Intrinsics.checkExpressionValueIsNotNull((Object) string4, "BBAppResource.string(R.string.label_clubs)");
            } else {
                string4 = ResourceUtil.getString(R.string.label_clubs) + " (" + clubIds.size() + ")";
            }
            clubItem.setLabel(string4);
            int badgeCount = UnreadCountManager.getInstance().getUnreadCount("CLUB_ACTIVITY_PUSH");
            int activityCount = UnreadCountManager.getInstance().getUnreadCount("CLUB_ACTIVITY");
            // A positive push count is used as is. Otherwise the badge is -1 when the activity
            // count is positive and 0 when not: push 0 with activity 2 gives -1, and push 4 gives
            // 4 whatever the activity count.
            if (badgeCount <= 0) {
                badgeCount = activityCount > 0 ? -1 : 0;
            }
            clubItem.setBadgeCount(badgeCount);
            items.add(clubItem);
        }
        DiscussionManager discussionManager = DiscussionManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(discussionManager, "BBDiscussionManager.getInstance()");
        Iterable<GroupChatInfo> list = discussionManager.getList();
        Intrinsics.checkExpressionValueIsNotNull(list, "BBDiscussionManager.getInstance().list");
        int groupCount = 0;
        // The check only skips the loop for an empty collection. Only entries whose isGroup is
        // true are counted, and the groups row is shown only when that count is positive.
        if (!((list instanceof Collection) && ((Collection) list).isEmpty())) {
            for (GroupChatInfo chatInfo : list) {
                Intrinsics.checkExpressionValueIsNotNull(chatInfo, "it");
                if (chatInfo.isGroup()) {
                    groupCount++;
                }
            }
        }
        if (groupCount > 0) {
            SpecialContactItem groupItem = new SpecialContactItem();
            groupItem.setIconResId(R.drawable.icon_contacts_groups);
            groupItem.setLabel(ResourceUtil.getString(R.string.label_groups) + " (" + groupCount + ")");
            items.add(groupItem);
        }
        // The requests row is always added, so items is never empty here and its last element is
        // always a special row; that row loses its divider.
        if (CollectionsKt.last(items) instanceof SpecialContactItem) {
            ((ContactListItem) CollectionsKt.last(items)).setDividerVisible(false);
        }
        List<BBBuddyIdInfo> buddies = new ArrayList<>();
        BuddyManager.getInstance().getBuddies(buddies);
        BuddyManager.getInstance();
        // Sorting happens before both passes below, so the online section and the letter sections
        // follow the same order.
        BuddyManager.sortAlphabetically(buddies);
        List arrayList = new ArrayList();
        // The shared section registry is reset before this build registers its own sections.
        ContactSectionManager.getInstance().clear();
        ContactSectionManager.getInstance().clear();
        String headLetter = "";
        // The online title is added up front and removed again below if no buddy qualifies.
        arrayList.add(new LabelItem(ResourceUtil.getString(R.string.label_online)));
        boolean hasOnline = false;
        for (BBBuddyIdInfo buddy : buddies) {
            Intrinsics.checkExpressionValueIsNotNull((Object) buddy, "buddy");
            // A buddy counts as online only when isOnline is true and its user info has last-seen
            // state ENABLED. Such buddies appear again in their letter section.
            if (buddy.isOnline()) {
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(buddy.getUserId());
                Intrinsics.checkExpressionValueIsNotNull((Object) userInfo, "userInfo");
                if (userInfo.getLastSeenState() == BBUserInfo.LAST_SEEN_STATE.ENABLED) {
                    arrayList.add(new ContactBuddyEntry(buddy));
                    hasOnline = true;
                }
            }
        }
        if (!hasOnline) {
            // Nothing was appended after the online title, so the last element is that title.
            arrayList.remove(arrayList.size() - 1);
        }
        com.veltenex.manager.BuddyManager extraBuddyManager = com.veltenex.manager.BuddyManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(extraBuddyManager, "BBExtraBuddyManager.getInstance()");
        List<Integer> pendingBuddyIds = extraBuddyManager.getPendingBuddyIds();
        if (!pendingBuddyIds.isEmpty()) {
            arrayList.add(new LabelItem(ResourceUtil.getString(R.string.label_new_contacts)));
            Intrinsics.checkExpressionValueIsNotNull(pendingBuddyIds, "newBuddies");
            // Pending ids are mapped lazily through BuddyInfoLookup as the loop iterates, so a
            // null id throws during iteration.
            Iterator iterator = kotlin.sequences.SequencesKt.map(CollectionsKt.asSequence((Iterable) pendingBuddyIds), (kotlin.jvm.functions.Function1) BuddyInfoLookup.INSTANCE).iterator();
            while (iterator.hasNext()) {
                arrayList.add(new NewBuddyEntry((BBBuddyIdInfo) iterator.next()));
            }
        }
        // ListIndex is the position the next element will take in arrayList, not in items, which
        // already holds the header and special rows. With the online title and two online buddies
        // present it starts at 3: the first letter is recorded at 3, and after that title and one
        // buddy it is 5.
        int ListIndex = arrayList.size();
        for (BBBuddyIdInfo buddy2 : buddies) {
            Intrinsics.checkExpressionValueIsNotNull((Object) buddy2, "buddy");
            String alphabet = buddy2.getAlphabet();
            // Consecutive buddies with the same alphabet value share one title; a change of value
            // starts a new section.
            if (!Intrinsics.areEqual((Object) alphabet, (Object) headLetter)) {
                arrayList.add(new LabelItem(alphabet));
                Intrinsics.checkExpressionValueIsNotNull((Object) alphabet, "headLetter");
                ContactSectionManager.getInstance().addSection(alphabet, ListIndex);
                ListIndex++;
            } else {
                alphabet = headLetter;
            }
            arrayList.add(new BuddyItem(buddy2));
            headLetter = alphabet;
            ListIndex++;
        }
        // finish runs once every section has been registered.
        ContactSectionManager.getInstance().finish();
        Iterator it = arrayList.iterator();
        ContactListItem previousItem = null;
        while (it.hasNext()) {
            ContactItem contactItem = (ContactItem) it.next();
            ContactListItem contactListItem;
            // ContactBuddyEntry is tested first, so online entries become distance rows while
            // plain BuddyItem entries become ordinary buddy rows.
            if (contactItem instanceof ContactBuddyEntry) {
                ContactBuddyRowItem contactBuddyRowItem = new ContactBuddyRowItem();
                contactBuddyRowItem.bindContactBuddy((ContactBuddyEntry) contactItem);
                items.add(contactBuddyRowItem);
                contactListItem = contactBuddyRowItem;
            } else if (contactItem instanceof BuddyItem) {
                ContactBuddyItem contactBuddyItem = new ContactBuddyItem();
                contactBuddyItem.bindBuddy((BuddyItem) contactItem);
                items.add(contactBuddyItem);
                contactListItem = contactBuddyItem;
            } else if (contactItem instanceof NewBuddyEntry) {
                NewBuddyRowItem newBuddyRowItem = new NewBuddyRowItem();
                newBuddyRowItem.bindNewBuddy((NewBuddyEntry) contactItem);
                items.add(newBuddyRowItem);
                contactListItem = newBuddyRowItem;
            } else if (contactItem instanceof LabelItem) {
                ContactTitleItem contactTitleItem = new ContactTitleItem();
                String labelName = ((LabelItem) contactItem).getLabelName();
                Intrinsics.checkExpressionValueIsNotNull((Object) labelName, "item.labelName");
                contactTitleItem.setTitle(labelName);
                items.add(contactTitleItem);
                // the buddy row right above a section title has no divider
                if (previousItem instanceof ContactBuddyItem) {
                    previousItem.setDividerVisible(false);
                }
                contactListItem = contactTitleItem;
            } else {
                // Any other item type is skipped and does not become previousItem.
                continue;
            }
            previousItem = contactListItem;
        }
        ContactFooterItem contactFooterItem = new ContactFooterItem();
        // The footer row is always added; only its visibility depends on the share app check.
        contactFooterItem.setVisible(ShareAppsKt.isTwitterShareAvailable());
        items.add(contactFooterItem);
        // The count row is added only when at least 30 rows precede it and carries that count: 42
        // rows give a count of 42 and a final size of 43.
        if (items.size() >= 30) {
            ContactCountItem contactCountItem = new ContactCountItem();
            contactCountItem.setUnreadCount(items.size());
            items.add(contactCountItem);
        }
        // A separate list is returned, so the caller never holds the working list.
        return CollectionsKt.toList((Iterable) items);
    }
}

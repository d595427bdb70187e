/*
 * Row model for one buddy in the contacts list. bindBuddy fills it from a BuddyItem, and the
 * list's view code then reads it through the getters. Every string field starts empty, so reads
 * made before binding return "" rather than null, unless bindBuddy copies a null in. bindBuddy
 * never touches alias or the loaded flag; code outside this class sets them.
 */
package com.zalsabex.android.contacts;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;

import java.io.File;

public class ContactBuddyItem extends ContactListItem {

    private long userId;

    /**
     * Avatar number used only to build avatarPath in bindBuddy; it is 1 until the item is bound.
     */
    private long avatar = 1L;

    private String avatarPath = "";

    private String signature = "";

    private String displayName = "";

    private String alias = "";

    /**
     * Gender code, 2 until bindBuddy copies in the user's value.
     */
    private int gender = 2;

    private String birthday = "";

    private BBUserInfo.CLUB_STATE clubState = BBUserInfo.CLUB_STATE.NO_CLUB;

    private boolean joinedForum;

    private boolean publicBuzzAvailable;

    private boolean loaded;

    public final long getUserId() {
        return this.userId;
    }

    public final String getAvatarPath() {
        return this.avatarPath;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setAlias(String str) {
        this.alias = str;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final int getGender() {
        return this.gender;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final BBUserInfo.CLUB_STATE getClubState() {
        return this.clubState;
    }

    public final boolean isJoinedForum() {
        return this.joinedForum;
    }

    public final boolean isPublicBuzzAvailable() {
        return this.publicBuzzAvailable;
    }

    public final void setLoaded(boolean z) {
        this.loaded = z;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Copies each shown field from the buddy's user info in one pass. avatarPath is derived last,
     * from the avatar that was just copied, so call this before relying on any getter.
     */
    public final void bindBuddy(BuddyItem contactBuddy) {
        // The id arrives as an Integer and is widened to long, so it must be non-null or intValue
        // throws.
        this.userId = (long) contactBuddy.getBuddyInfo().getUserInfo().getUserId().intValue();
        this.avatar = contactBuddy.getBuddyInfo().getUserInfo().getAvatar();
        // Only the signature is null-guarded; the display name and birthday are stored exactly as
        // returned.
        String str = contactBuddy.getBuddyInfo().getUserInfo().getSignature() != null ? contactBuddy.getBuddyInfo().getUserInfo().getSignature() : "";
        this.signature = str;
        str = contactBuddy.getBuddyInfo().getDisplayName();
        this.displayName = str;
        BBUserInfo userInfo = contactBuddy.getBuddyInfo().getUserInfo();
        this.gender = userInfo.getGender();
        String birthday = contactBuddy.getBuddyInfo().getUserInfo().getBirthday();
        this.birthday = birthday;
        BBUserInfo.CLUB_STATE clubState = contactBuddy.getBuddyInfo().getUserInfo().getClubState();
        this.clubState = clubState;
        // Forum membership counts only while AppConfig.notifyEnabled is true, so a member reports
        // false when that flag is off.
        this.joinedForum = contactBuddy.getBuddyInfo().getUserInfo().isUserJointAForum() && AppConfig.notifyEnabled;
        this.publicBuzzAvailable = contactBuddy.getBuddyInfo().getUserInfo().isPublicBuzzAvailable();
        // The path is the store host, the platform file separator and the avatar number, e.g. host
        // + "/" + 42 where the separator is a slash.
        this.avatarPath = AppConfig.fileStoreHost + File.separator + this.avatar;
    }
}

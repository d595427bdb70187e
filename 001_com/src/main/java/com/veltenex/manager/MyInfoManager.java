/*
 * Holds the signed-in user's own profile twice: a BBMyInfo loaded lazily from LocalPrefs and a
 * BBUserInfo fetched from UserInfoManager for the same user id. Most setters write both copies but
 * only some persist; saveMyInfo writes BBMyInfo to LocalPrefs and passes the user info to
 * UserInfoManager.cacheAndSaveUser. updateFromLogin fills the stored record from the login
 * response and drops both in-memory copies so the next read reloads them, while applyChanges
 * merges a server change notice field by field and saves once at the end.
 */
package com.veltenex.manager;

import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.MyInfoChanged$MyInfo;
import Auth.Buddy.S2C.UserInfo2;
import Auth.S2C.LoginUserInfo;

import TOKEN.S.UserInfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.DecodeUtils;
import com.veltenex.net.AuthRequests;
import com.veltenex.orm.main.UserDatabase;

public class MyInfoManager {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile MyInfoManager instance = null;

    private int cachedId;

    /**
     * Null means the next access reloads from LocalPrefs.
     */
    private BBMyInfo myInfo;

    private BBUserInfo cachedUserInfo;

    public static MyInfoManager getInstance() {
        if (instance == null) {
            synchronized (MyInfoManager.class) {
                if (instance == null) {
                    instance = new MyInfoManager();

                }
            }
        }
        return instance;
    }

    private MyInfoManager() {
        cachedId = -1;
    }

    /**
     * Installs an empty BBMyInfo rather than null, so reads return empty values instead of
     * reloading prefs until updateFromLogin clears it.
     */
    public final void reset() {
        myInfo = new BBMyInfo();
        cachedUserInfo = null;
    }

    final int getCachedId() {
        return this.cachedId;
    }

    final void setCachedId(int id) {
        this.cachedId = id;
    }

    @NonNull
    public static String getCountryCode() {
        // Region is derived from the stored account string, which getPhoneNumber treats as the
        // phone number.
        String cc = PhoneRegionHelper.getInstance().getRegionForNumber(getInstance().getAccount2(),
                "SG");
        return cc;
    }

    /**
     * Memory, then LocalPrefs, then a new empty record; never returns null.
     */
    private BBMyInfo getOrLoadMyInfo() {
        if (myInfo == null) {
            myInfo = LocalPrefs.getMyInfo();
        }
        if (myInfo == null) {
            myInfo = new BBMyInfo();
        }
        return myInfo;
    }

    /**
     * Update my info from login response.
     */
    public final void updateFromLogin(LoginUserInfo loginResponse) {
        UserInfo myinfo = loginResponse.MyInfo;
        // Starts from the existing record so fields the login response doesn't carry, such as
        // cover or signature, keep their stored values.
        BBMyInfo info = getOrLoadMyInfo();
        info.setUserId(myinfo.UserId);
        info.setName(myinfo.Name);
        // Account also takes the login Name, which getAccount2, getPhoneNumber and getCountryCode
        // then read.
        info.setAccount(myinfo.Name);
        info.setAvatar(myinfo.Icon);

        int gender = myinfo.Gender == null ? UserInfo.DEFAULT_GENDER : myinfo.Gender;
        info.setGender(gender);

        String strNickname = (TextUtils.isEmpty(myinfo.NickName)) ? "" : myinfo.NickName;
        info.setNickname(strNickname);

        // Private when bit 0x200 (512) of Exp is set: Exp 0x201 gives true, 0x001 false, null
        // false.
        boolean isPrivate = (myinfo.Exp != null && (myinfo.Exp & 0x200) == 512);
        info.setIsPrivateAccount(isPrivate);
        LocalPrefs.saveMyInfo(info);
        // Dropping both copies makes the next read reload the saved record and refetch the user
        // info.
        myInfo = null;
        cachedUserInfo = null;
    }

    public final BBUserInfo getUserInfo() {
        // Fetched on first use and reused until reset or updateFromLogin clears it.
        if (cachedUserInfo == null) {
            cachedUserInfo = UserInfoManager.getInstance().getUserInfo(
                    getOrLoadMyInfo().getUserId());
        }
        return cachedUserInfo;
    }

    public final int getUserId2() {
        return getOrLoadMyInfo().getUserId();
    }

    public final String getAccount2() {
        return getOrLoadMyInfo().getAccount();
    }

    /** The account name of this user is the phone number it signed up with. */
    public final String getPhoneNumber() {
        return getAccount2();
    }

    public final void setAccount2(String account) {
        getOrLoadMyInfo().setAccount(account);
    }

    public final void setPassword2(String password) {
        getOrLoadMyInfo().setPassword(password);
    }

    public final boolean isMe(int uid) {
        return getOrLoadMyInfo().getUserId() == uid;
    }

    public final void setSignature2(String signature) {
        // Not persisted here; applyChanges saves at its end.
        getOrLoadMyInfo().setSignature(signature);
        getUserInfo().setSignature(signature);
    }

    public final long getAvatar2() {
        return getOrLoadMyInfo().getAvatar();
    }

    public final long getCover2() {
        return getOrLoadMyInfo().getCover();
    }

    public final void setCover2(long cover) {
        getOrLoadMyInfo().setCover(cover);
        getUserInfo().setCover(cover);
        // Unlike most setters, cover is saved immediately.
        this.saveMyInfo();
    }

    public final void setBirthday2(int birthday) {
        BBMyInfo mi = getOrLoadMyInfo();
        mi.setBirthday(birthday);
        // The user info takes the birthday as a decimal string, e.g. 19900101 becomes "19900101".
        getUserInfo().setBirthday(Integer.toString(birthday));
    }

    public static boolean isRelationshipLinked(int reljb) {
        // True only for 5, 6 and 7.
        switch (reljb) {
        case 5:
        case 6:
        case 7:
            return true;
        }
        return false;
    }

    public final void setRelationship2(int relationship) {
        // When the region is "IR" and the value is 5, 6 or 7, the server is asked to set
        // relationship 0 and neither local copy changes; otherwise both copies take the value
        // without saving.
        if ("IR".equals(this.getCountryCode()) && isRelationshipLinked(relationship)) {
            AuthRequests.getInstance().changeRelationship(0);
        } else {
            getOrLoadMyInfo().setRelationship(relationship);
            getUserInfo().setRelationship(relationship);
        }
    }

    public final String getNickname2() {
        return getOrLoadMyInfo().getNickname();
    }

    public final void setProvider2(String provider) {
        getOrLoadMyInfo().setProvider(provider);
    }

    public final String getCustomizedId2() {
        return getOrLoadMyInfo().getCustomizedId();
    }

    public final void setCustomizedId2(String customizedId) {
        getOrLoadMyInfo().setCustomizedId(customizedId);
        getUserInfo().setCustomizedId(customizedId);
    }

    /**
     * Each field is applied only when present in the notice; the whole record is saved once at the
     * end.
     */
    public final void applyChanges(MyInfoChanged$MyInfo newInfo) {
        if (newInfo.Signature != null) {
            // Signature arrives encoded and is decoded as UTF-8 first.
            final String signature = DecodeUtils.decodeUtf8(newInfo.Signature);
            this.setSignature2(signature);
        }

        if (newInfo.UserInfo != null) {
            Auth.Buddy.S2C.UserInfo info = newInfo.UserInfo;
            if (info.Icon != null) {
                long avatar = info.Icon;
                getOrLoadMyInfo().setAvatar(avatar);
                getUserInfo().setAvatar(avatar);
                this.saveMyInfo();
            }

            // UniqueId is read from the outer notice but only applied when UserInfo is present.
            if (!TextUtils.isEmpty(newInfo.UniqueId)) {
                this.setCustomizedId2(newInfo.UniqueId);
            }

            if (!TextUtils.isEmpty(info.Nickname)) {
                String nickname = info.Nickname;
                getOrLoadMyInfo().setNickname(nickname);
                // The nickname becomes the user info's name.
                getUserInfo().setName(nickname);
            }

            if (info.Gender != null) {
                int gender = info.Gender;
                getOrLoadMyInfo().setGender(gender);
                getUserInfo().setGender(gender);
            }

            if (info.Cover != null) {
                this.setCover2(info.Cover);
            }

            // Only non-negative birthdays are applied, after conversion with toGregorianBirthday.
            if (info.Birthday >= 0) {
                int birthday = UserInfoManager.toGregorianBirthday(info.Birthday);
                this.setBirthday2(birthday);
            }

            // Relationship is applied whenever UserInfo is present, under the same region rule as
            // setRelationship2.
            this.setRelationship2(info.Relationship);
        }

        if (newInfo.UserInfo2 != null) {
            UserInfo2 info2 = newInfo.UserInfo2;
            BBUserExtendedInfo oldInfo = UserInfoManager
                    .createExtendedInfo(getUserInfo().getUserId());
            oldInfo.setUserId(getUserInfo().getUserId());

            // Extra info and icon list are copied only when their text form is non-empty, and the
            // record is saved only when Version is non-negative.
            if (info2.ExtraInfo != null && !TextUtils.isEmpty(info2.ExtraInfo.toString())) {
                oldInfo.setExtraInfo(info2.ExtraInfo.toByteArray());
            }

            if (info2.IconList != null && !TextUtils.isEmpty(info2.IconList.toString())) {
                oldInfo.setIconList(info2.IconList.toByteArray());
            }

            if (info2.Version >= 0) {
                oldInfo.setVersion(info2.Version);
                UserDatabase.getInstance().userExtendedInfoDao.save(oldInfo);
            }
        }

        this.saveMyInfo();
    }

    public final int getGender2() {
        return getOrLoadMyInfo().getGender();
    }

    public final boolean isPrivateAccount2() {
        return getOrLoadMyInfo().isPrivateAccount();
    }

    public final void setPrivateAccount(boolean value) {
        getOrLoadMyInfo().setIsPrivateAccount(value);
    }

    public final void saveMyInfo() {
        LocalPrefs.saveMyInfo(this.getOrLoadMyInfo());

        UserInfoManager.getInstance().cacheAndSaveUser(this.getUserInfo());
    }

    public static String getAccountKey() {
        // Prefixes "+" to the stored account before formatting.
        return PhoneRegionHelper.formatPhoneForDisplay("+" + getInstance().getAccount2());
    }

    public static int getMyUserId() {
        return getInstance().getUserId2();
    }
}

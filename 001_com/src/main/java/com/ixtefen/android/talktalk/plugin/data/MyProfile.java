/*
 * Holds the signed-in user's profile, balances and messaging-service credentials, and Gson fills
 * the fields from the JSON keys named in the annotations. updateFromLogin overwrites identity
 * fields from a login response, updateCurrency and updateBalance refresh the money values, and
 * copyFrom replaces all state with another profile's. The defaults describe a guest with id -1
 * until a login or a copy changes them.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;
import com.google.gson.annotations.SerializedName;

public class MyProfile {

    @SerializedName("is_guest") protected boolean mIsGuest = true;
    /**
     * Stays -1 until updateFromLogin or copyFrom sets an id.
     */
    @SerializedName("uid") protected int mId = -1;
    @SerializedName("nick_name") protected String mNickName;
    @SerializedName("name") protected String mName = "";
    @SerializedName("profile_img_url") protected String mAvatarURL;
    @SerializedName("gold") protected long mGold;
    @SerializedName("silver") protected long mSilver;
    @SerializedName("is_streaming") protected boolean mIsSinger = false;
    @SerializedName("shell") protected int mShell;

    /**
     * These credential fields are package-private, and they stay null or empty strings until a
     * login response or a copy fills them.
     */
    @SerializedName("tencent_app_id")
    Integer mTencentAppId;
    @SerializedName("tencent_sig")
    String mTencentSignature = "";
    @SerializedName("tencent_id")
    String mTencentIdentifierForGuest = "";
    @SerializedName("tencent_account")
    String mTencentAccountType = "";

    /**
     * Every call sets the singer flag and clears the guest flag, whatever the response contains.
     */
    public final void updateFromLogin(ZalsabexLoginResponse loginResponse) {
        mName = loginResponse.UserName;
        mNickName = loginResponse.NickName;
        mId = loginResponse.UserId;
        mIsSinger = true;
        mIsGuest = false;
        // An empty icon keeps the previous avatar URL rather than clearing it.
        if (!TextUtils.isEmpty(loginResponse.Icon)) {
            mAvatarURL = AvatarUrlBuilder.build(loginResponse.Icon, loginResponse.UserId);
        }
        // Without the nested credential record the old values stay. The guest identifier is not
        // touched here, only by copyFrom.
        if (loginResponse.Tencent != null) {
            mTencentSignature = loginResponse.Tencent.Signature;
            mTencentAccountType = loginResponse.Tencent.AccountType;
            mTencentAppId = loginResponse.Tencent.AppId;
        }
    }

    public final int getId() {
        return mId;
    }

    /**
     * Falls back to the account name when the nickname is null or empty.
     */
    public final String getDisplayName() {
        return TextUtils.isEmpty(mNickName) ? mName : mNickName;
    }

    public final boolean isGuest() {
        return mIsGuest;
    }


    /**
     * A null field in the reply resets that value to 0, whereas updateBalance skips nulls.
     */
    public final void updateCurrency(UserCurrencyReply reply) {
        mGold = reply.Gold == null ? 0 : reply.Gold;
        mSilver = reply.Silver == null ? 0 : reply.Silver;
        mShell = reply.Shells == null ? 0 : reply.Shells;
    }

    /**
     * A null argument leaves that balance unchanged, so a caller can update one currency alone.
     */
    public final void updateBalance(final Long gold, final Long silver) {
        if (gold != null) {
            mGold = gold;
        }
        if (silver != null) {
            mSilver = silver;
        }
    }

    public final int getShells() {
        return mShell;
    }

    public final long getSilver() {
        return mSilver;
    }

    /**
     * Copies every field, credentials and balances included; userProfile must not be null.
     */
    public final void copyFrom(MyProfile userProfile) {
        mNickName = userProfile.mNickName;
        mName = userProfile.mName;
        mAvatarURL = userProfile.mAvatarURL;
        mIsGuest = userProfile.mIsGuest;
        mIsSinger = userProfile.mIsSinger;
        mId = userProfile.mId;
        mTencentSignature = userProfile.mTencentSignature;
        mTencentIdentifierForGuest = userProfile.mTencentIdentifierForGuest;
        mTencentAppId = userProfile.mTencentAppId;
        mTencentAccountType = userProfile.mTencentAccountType;
        mShell = userProfile.mShell;
        mGold = userProfile.mGold;
        mSilver = userProfile.mSilver;
    }

    @Override
    public String toString() {
        return "MyProfile{" +
                "mId=" + mId +
                ", mAvatarURL='" + mAvatarURL + '\'' +
                ", mIsGuest=" + mIsGuest +
                ", mIsSinger=" + mIsSinger +
                ", mName='" + mName + '\'' +
                ", mNickName='" + mNickName + '\'' +
                ", mGold=" + mGold +
                ", mSilver=" + mSilver +
                ", mShell=" + mShell +
                ", mTencentSignature='" + mTencentSignature + '\'' +
                ", mTencentIdentifierForGuest='" + mTencentIdentifierForGuest + '\'' +
                ", mTencentAccountType='" + mTencentAccountType + '\'' +
                ", mTencentAppId=" + mTencentAppId +
                '}';
    }
}

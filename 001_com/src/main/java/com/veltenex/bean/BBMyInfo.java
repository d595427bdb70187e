/*
 * Holds the signed-in user's own profile fields and serializes them to a flat JSON string, one key
 * per field, through BBIJSONSerializable. fromJSON overwrites every field and falls back to a
 * zero, an empty or a false default for keys that are absent. isValid treats a record with no user
 * id as empty.
 */
package com.veltenex.bean;

import com.veltenex.config.BBIJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BBMyInfo implements BBIJSONSerializable {

    /**
     * 0 stands for no user; isValid rejects it.
     */
    private int userId = 0;
    /**
     * Starts as "" rather than null. The account check in isValid therefore fails only after an
     * explicit setAccount(null).
     */
    private String account = "";
    private String password;
    private String name;
    private long avatar;
    private long cover = 0;
    private int gender;
    private String provider;
    private String nickname;
    private String signature;
    private String customizedId;
    private int birthday;
    private int relationship;
    private boolean isPrivateAccount;

    public BBMyInfo() {

    }
    /**
     * Covers every field except nickname. From signature onward the labels carry no "=" and the
     * values are wrapped in single quotes, numbers included.
     */
    @Override
    public String toString() {
        StringBuilder strRet = new StringBuilder();

        strRet.append("BBMyInfo{");
        strRet.append("userId=").append(userId);
        strRet.append(", account=\'").append(account).append('\'');
        strRet.append(", password=\'").append(password).append('\'');
        strRet.append(", name=\'").append(name).append('\'');
        strRet.append(", avatar=").append(avatar);
        strRet.append(", cover=").append(cover);
        strRet.append(", gender=").append(gender);
        strRet.append(", provider=").append("\'").append(provider).append('\'');
        strRet.append(", signature").append("\'").append(signature).append('\'');
        strRet.append(", customizedId").append("\'").append(customizedId).append('\'');
        strRet.append(", birthday").append("\'").append(birthday).append('\'');
        strRet.append(", relationship").append("\'").append(relationship).append('\'');
        strRet.append(", isPrivateAccount").append("\'").append(isPrivateAccount).append('\'');
        strRet.append('}');
        return strRet.toString();
    }

    public String getCustomizedId() {
        return customizedId;
    }

    public void setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
    }

    @Override
    public String toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", this.userId);
        json.put("account", this.account);
        json.put("password", this.password);
        json.put("name", this.name);
        json.put("avatar", this.avatar);
        json.put("cover", this.cover);
        json.put("gender", this.gender);
        json.put("provider", this.provider);
        json.put("nickname", this.nickname);
        json.put("signature", this.signature);
        json.put("customizedId", this.customizedId);
        json.put("birthday", this.birthday);
        json.put("relationship", this.relationship);
        json.put("isPrivateAccount", this.isPrivateAccount);
        return json.toString();
    }

    @Override
    public void fromJSON(String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        this.userId = json.optInt("userId");
        this.account = json.optString("account");
        this.password = json.optString("password");
        this.name = json.optString("name");
        this.provider = json.optString("provider");
        this.nickname = json.optString("nickname");
        this.avatar = json.optLong("avatar");
        this.cover = json.optLong("cover");
        this.gender = json.optInt("gender");
        this.signature = json.optString("signature");
        this.customizedId = json.optString("customizedId");
        this.birthday = json.optInt("birthday");
        this.relationship = json.optInt("relationship");
        this.isPrivateAccount = json.optBoolean("isPrivateAccount");
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getAvatar() {
        return avatar;
    }

    public void setAvatar(long avatar) {
        this.avatar = avatar;
    }

    public long getCover() {
        return this.cover;
    }

    public void setCover(long coverId) {
        this.cover = coverId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The int field is boxed on return. setUserId unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getBirthday() {
        return this.birthday;
    }

    public int getRelationship() {
        return this.relationship;
    }

    public boolean isPrivateAccount() {
        return this.isPrivateAccount;
    }

    public void setIsPrivateAccount(boolean value) {
        this.isPrivateAccount = value;
    }

    /**
     * Requires a non-null account and a non-zero id. For example, fromJSON("{}") leaves account ""
     * and userId 0, so the result is false.
     */
    public boolean isValid() {
        if (account == null || userId == 0) {
            return false;
        }
        return true;
    }
}

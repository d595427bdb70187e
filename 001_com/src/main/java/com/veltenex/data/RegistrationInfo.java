package com.veltenex.data;

/**
 * What the last registration step sends (AuthRequests.fillFinishRegistration): the new user id,
 * nickname, gender (0 male, 1 female), avatar id and the login type it was made with.
 */
public class RegistrationInfo {
    private int userId;
    private String nickname;
    private int gender;
    private long avatarId;
    private int loginType;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setName(String name) {
        this.nickname = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(long avatarId) {
        this.avatarId = avatarId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}

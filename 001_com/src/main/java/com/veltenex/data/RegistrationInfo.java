package com.veltenex.data;

/**
 * What the last registration step collects (nickname, gender, avatar) for the server's
 * FillFinishReg request, with the user id the server gave the new account.
 */
public class RegistrationInfo {

	private int userId;
	private String nickname;
	private int gender;
	/** 1 is the placeholder avatar: none was uploaded. */
	private long avatarId = 1L;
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

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
}

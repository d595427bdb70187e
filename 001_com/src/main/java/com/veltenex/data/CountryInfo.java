package com.veltenex.data;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/** A country: its ISO region code, its display name and its phone dialling code. */
public final class CountryInfo {

	private final String iso;
	private final String name;
	private final int code;

	/** The dialling code is looked up from the region; an unknown region gives 0. */
	public CountryInfo(String iso, String name) {
		this(iso, name, PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso));
	}

	public CountryInfo(String iso, String name, int code) {
		this.iso = iso;
		this.name = name;
		this.code = code;
	}

	public String getIso() {
		return iso;
	}

	public String getCountryCode() {
		return iso;
	}

	public String getRegionCode() {
		return iso;
	}

	public String getName() {
		return name;
	}

	public String getCountryName() {
		return name;
	}

	public int getCode() {
		return code;
	}

	public int getDialCode() {
		return code;
	}

	public int getAreaCode() {
		return code;
	}
}

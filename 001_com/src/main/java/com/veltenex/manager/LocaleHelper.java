/*
 * Maps between a stored integer language code, a Language value and a java.util.Locale, and keeps
 * language, country and timezone choices in the private SharedPreferences files "lang", "mylocale"
 * and "timezone". getCurrentLocale and getLanguageCode both go through getLanguage, which reads
 * "lang_code" and, when that code is unrecognised, falls back according to LanguageDefault.
 * AppConfig.useDevServer picks that fallback: Burmese for dev server builds, otherwise the device
 * language or English. resolveLocale lets a Locale set through setOverrideLocale replace a given
 * locale, but only for a fixed set of language prefixes. getUserLocale adds a country, either read
 * from storage or derived from the timezone and then saved.
 */
package com.veltenex.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class LocaleHelper {
	private static final LocaleHelper instance = new LocaleHelper();

	/** For the callers that reach the static methods through an instance. */
	public static LocaleHelper getInstance() {
		return instance;
	}

	public static final Locale ENGLISH_LOCALE = Locale.ENGLISH;
	
	/**
	 * Set through setOverrideLocale. While this is null, resolveLocale returns its argument
	 * unchanged.
	 */
	private static Locale overrideLocale = null;

	public static boolean isLocaleOverridden() {
		return false;
	}

	public static void setOverrideLocale(Locale value) {
		overrideLocale = value;
	}

	/**
	 * Returns the override only when one is set and its language starts with one of the six listed
	 * prefixes. For example, an override with language "ko" is ignored and originalLocale is
	 * returned.
	 */
	private static Locale resolveLocale(Locale originalLocale) {
		boolean acceptOverriddenLocale = false;

		if (overrideLocale != null) {
			String language = overrideLocale.getLanguage();
			
			if (language.startsWith("en") ||
				language.startsWith("th") ||
				language.startsWith("vi") ||
				language.startsWith("in") ||
				language.startsWith("ms") ||
				language.startsWith("zh")
			   )
			{
				acceptOverriddenLocale = true;
			}
		}

		if (acceptOverriddenLocale) {
			return overrideLocale;
		} else {
			return originalLocale;
		}
	}

	@SuppressWarnings("incomplete-switch")
	public static Language detectLanguage(Language defaultValue) {
		Language language = defaultValue;
		Locale locale = resolveLocale(Locale.getDefault());
		if (locale != null) {
			String defaultLangIf = locale.getLanguage();
			if (defaultLangIf.startsWith("en")) {
				language = Language.LANG_SUPPORT_ENGLISH;
			} else if (defaultLangIf.startsWith("zh")) {
				language = Language.LANG_SUPPORT_TRADITIONAL_CHINESE;
			} else if (defaultLangIf.startsWith("th")) {
				language = Language.LANG_SUPPORT_THAI;
			} else if (defaultLangIf.startsWith("vi")) {
				language = Language.LANG_SUPPORT_VN;
			} else if (defaultLangIf.startsWith("in")) {
				language = Language.LANG_SUPPORT_BAHASA_INDONESIA;
			} else if (defaultLangIf.startsWith("ms")) {
				language = Language.LANG_SUPPORT_MALAY;
			}
		}
		return language;
	}

	@SuppressWarnings("incomplete-switch")
	public static Language getLanguage(LanguageDefault defaultOpt) {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE);
		// -1 is the result when no code has been stored yet.
		int langInteger = preferences.getInt("lang_code", -1);

		Language language = Language.LANG_SUPPORT_UNKNOWN;
		// Only codes 0 to 5 and 13 are recognised. Any other value, including -1, leaves the
		// result UNKNOWN.
		switch (langInteger) {
			case 0:
				language = Language.LANG_SUPPORT_ENGLISH;
				break;
			case 1:
				language = Language.LANG_SUPPORT_TRADITIONAL_CHINESE;
				break;
			case 2:
				language = Language.LANG_SUPPORT_SIMPLIFIED_CHINESE;
				break;
			case 3:
				language = Language.LANG_SUPPORT_THAI;
				break;
			case 4:
				language = Language.LANG_SUPPORT_VN;
				break;
			case 5:
				language = Language.LANG_SUPPORT_BAHASA_INDONESIA;
				break;
			case 13:
				language = Language.LANG_SUPPORT_MALAY;
				break;
		}

		// With DEFAULT_UNKNOWN the result stays UNKNOWN.
		if (language == Language.LANG_SUPPORT_UNKNOWN) {
			if (defaultOpt == LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH) {
				// Example: no stored code and a device locale of th_TH give LANG_SUPPORT_THAI. A
				// device locale of de_DE gives English.
				language = detectLanguage(Language.LANG_SUPPORT_ENGLISH);
			} else if (defaultOpt == LanguageDefault.DEFAULT_SYSTEM_OR_BURMESE) {
				language = Language.LANG_SUPPORT_BURMESE;
			}
		}
		return language;
	}

	@SuppressLint("CommitPrefEdits")
	public static void markLanguageSetByUser() {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("set_by_user", true);
		editor.commit();
	}

	public static boolean isLanguageSetByUser() {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE);
		return preferences.getBoolean("set_by_user", false);
	}

	@SuppressLint("CommitPrefEdits")
	@SuppressWarnings("incomplete-switch")
	public static void setLanguage(Language language) {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();

		// A language with no case below, such as Burmese or Korean, stores -1. getLanguage then
		// reads that back as unknown and returns its fallback instead.
		int langInteger = -1;
		// Switching on a null language throws NullPointerException.
		switch (language) {
			case LANG_SUPPORT_ENGLISH:
				langInteger = 0;
				break;
			case LANG_SUPPORT_TRADITIONAL_CHINESE:
				langInteger = 1;
				break;
			case LANG_SUPPORT_SIMPLIFIED_CHINESE:
				langInteger = 2;
				break;
			case LANG_SUPPORT_THAI:
				langInteger = 3;
				break;
			case LANG_SUPPORT_VN:
				langInteger = 4;
				break;
			case LANG_SUPPORT_BAHASA_INDONESIA:
				langInteger = 5;
				break;
			case LANG_SUPPORT_MALAY:
				langInteger = 13;
				break;
		}

		editor.putInt("lang_code", langInteger);
		editor.commit();
	}
	/**
	 * Turns the language from getLanguage into a Locale. Most cases carry both a language and a
	 * country, for example Thai becomes th_TH. Any language without a case becomes plain English.
	 */
	public static Locale getCurrentLocale() {
		LanguageDefault defaultIfAny;
		// Dev server builds fall back to Burmese when no code is stored. Other builds fall back to
		// the device language, or English.
		if (AppConfig.useDevServer) {
			defaultIfAny = LanguageDefault.DEFAULT_SYSTEM_OR_BURMESE;
		} else {
			defaultIfAny = LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH;
		}
		Language lang = getLanguage(defaultIfAny);
		Locale locale;

		switch (lang) {
			case LANG_SUPPORT_ENGLISH:
				locale = Locale.ENGLISH;
				break;
			case LANG_SUPPORT_UNKNOWN:
				locale = resolveLocale(Locale.ENGLISH);
				break;
			case LANG_SUPPORT_BAHASA_INDONESIA:
				locale = new Locale("in", "ID");
				break;
			case LANG_SUPPORT_MALAY:
				locale = new Locale("ms", "MY");
				break;
			case LANG_SUPPORT_BENGALI:
				locale = new Locale("bn", "BD");
				break;
			case LANG_SUPPORT_KOREAN:
				locale = Locale.KOREA;
				break;
			case LANG_SUPPORT_RUSSIAN:
				locale = new Locale("ru", "RU");
				break;
			case LANG_SUPPORT_THAI:
				locale = new Locale("th", "TH");
				break;
			case LANG_SUPPORT_FILIPINO:
				locale = new Locale("ph", "PH");
				break;
			case LANG_SUPPORT_TRADITIONAL_CHINESE:
				locale = Locale.TRADITIONAL_CHINESE;
				break;
			case LANG_SUPPORT_SIMPLIFIED_CHINESE:
				locale = Locale.SIMPLIFIED_CHINESE;
				break;
			case LANG_SUPPORT_VN:
				locale = new Locale("vi", "VN");
				break;
			case LANG_SUPPORT_JAPANESE:
				locale = Locale.JAPAN;
				break;
			case LANG_SUPPORT_PERSIAN:
				locale = new Locale("fa", "IR");
				break;
			case LANG_SUPPORT_BURMESE:
				locale = new Locale("my", "MM");
				break;
			default:
				locale = Locale.ENGLISH;
				break;
		}
		return locale;
	}

	@SuppressWarnings("incomplete-switch")
	public static int getLanguageCode() {
		int langInteger = 0;
		LanguageDefault defaultIfAny;
		if (AppConfig.useDevServer) {
			defaultIfAny = LanguageDefault.DEFAULT_SYSTEM_OR_BURMESE;
		} else {
			defaultIfAny = LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH;
		}
		Language lang = getLanguage(defaultIfAny);
		switch (lang) {
			case LANG_SUPPORT_ENGLISH:
				langInteger = 0;
				break;
			case LANG_SUPPORT_UNKNOWN: {
				// Uses the override when it is accepted, otherwise English. For example, an
				// accepted override with language "vi" gives 4.
				String defaultLangIf = resolveLocale(Locale.ENGLISH).getLanguage();
				if (defaultLangIf.startsWith("en")) {
					langInteger = 0; // English
				} else if (defaultLangIf.startsWith("zh")) {
					langInteger = 1; // Tw chinese
				} else if (defaultLangIf.startsWith("th")) {
					langInteger = 3; // Thai
				} else if (defaultLangIf.startsWith("vi")) {
					langInteger = 4; // Vietnamese
				} else if (defaultLangIf.startsWith("in")) {
					langInteger = 5; // Bahasa
				} else if (defaultLangIf.startsWith("ms")) {
					langInteger = 13; // Malay
				} else {
					langInteger = 0; // English
				}
			}
			break;
			case LANG_SUPPORT_BAHASA_INDONESIA:
				langInteger = 5;
				break;
			case LANG_SUPPORT_MALAY:
				langInteger = 13;
				break;
			case LANG_SUPPORT_THAI:
				langInteger = 3;
				break;
			case LANG_SUPPORT_TRADITIONAL_CHINESE:
				langInteger = 1;
				break;
			case LANG_SUPPORT_SIMPLIFIED_CHINESE:
				langInteger = 2;
				break;
			case LANG_SUPPORT_VN:
				langInteger = 4;
				break;
		}
		return langInteger;
	}

	@SuppressLint("CommitPrefEdits")
	public static void saveCountry(Locale locale) {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("mylocale", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// A locale with no country, such as plain English, stores an empty string. getUserLocale
		// treats an empty string as nothing saved and derives the country again on its next call.
		editor.putString("country", locale.getCountry());
		editor.commit();
		Logger.country = locale.getCountry();
	}

	/**
	 * Combines the language of getCurrentLocale with a country. For example, language "th" and a
	 * stored country "TH" give th_TH.
	 */
	public static Locale getUserLocale() {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("mylocale", Context.MODE_PRIVATE);
		String countryCode = preferences.getString("country", "");
		Locale locale = getCurrentLocale();
		if (!TextUtils.isEmpty(countryCode)) {
			locale = new Locale(locale.getLanguage(), countryCode);
		} else {
			String timezone = TimeZone.getDefault().getID();
			String[] languages = PhoneRegionHelper.getInstance().getLanguages();
			HashMap<String, String> regions = PhoneRegionHelper.getInstance().getRegions();

			// A country is added only when the timezone ID is a key in the region table and the
			// current language is in the PhoneRegionHelper language list. Otherwise the locale
			// from getCurrentLocale is kept unchanged.
			if (regions.containsKey(timezone)) {
				for (String lang : languages) {
					if (locale.getLanguage().equals(lang)) {
						locale = new Locale(lang, regions.get(timezone));
						break;
					}
				}
			}
			// Runs even when no region matched, so the country that gets saved may be empty.
			saveCountry(locale);
		}
		return locale;
	}

	public static void saveTimeZone(String timezone) {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("timezone", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("timezone_code", timezone);
		// apply writes in the background, unlike the commit calls elsewhere here, but getTimeZone
		// sees the new value at once because the in-memory preferences are updated immediately.
		editor.apply();
	}

	public static String getTimeZone() {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("timezone", Context.MODE_PRIVATE);
		// Falls back to the device's current timezone ID when nothing has been saved.
		return preferences.getString("timezone_code", TimeZone.getDefault().getID());
	}
}

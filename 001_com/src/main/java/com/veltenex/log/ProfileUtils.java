/*
 * Profile display helpers map gender codes to icons and colors, message-type keys to label string
 * resources, YYYYMMDD birthday strings to an age or zodiac label, coordinates to a great-circle
 * distance and that distance to localized text, and an online status code to a label. All methods
 * are static, and the only shared state is the label map, which is filled once when the class
 * loads. Strings, drawables and colors are all fetched through ResourceUtil.
 */
package com.veltenex.log;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.chatcodec.DensityUtil;

import java.util.Calendar;
import java.util.HashMap;

public final class ProfileUtils {
	/**
	 * Maps a last-message type key to its string resource, and getLabelResForKey reads it; keys
	 * missing here fall back to the generic message label.
	 */
	private static HashMap<String, Integer> stringResIds = new HashMap<String, Integer>();
	
	static {
		stringResIds.put("sticker.r", StringRes.label_sticker);
		stringResIds.put("img.r", StringRes.label_picture);
		stringResIds.put("vcard.r", StringRes.label_contact);
		stringResIds.put("vn.r", StringRes.label_voice_note);
		stringResIds.put("loc.r", StringRes.bt_location);
		stringResIds.put("text.r", StringRes.label_message);
	}
	
	/** Size interpolated from 70 at progress 1 to 150 at progress 60 (exponentially) */
	public static int computeScaledSize(final int progress) {
		DensityUtil.getInstance();
		// The start size is the 150dp end and the end size is the 70dp end, so the curve grows
		// from small to large as progress rises.
		final int start = DensityUtil.dpToPx(150);
		DensityUtil.getInstance();
		final int end = DensityUtil.dpToPx(70);
		final int length = 60;
		// The 5/7 power rises quickly at low progress and then flattens. Progress 1 gives 0, so
		// the result is the 70dp size, and progress 60 gives 1, so it is the 150dp size. Progress
		// 0 takes a fractional power of a negative base, which is NaN; the int cast turns it into
		// 0, so the result is also 70dp. Progress above 60 goes past 150dp.
		final double scaleFactor = (start - end) * Math.pow(((double)progress - 1) / (length - 1), 5d/7);
		return (int)scaleFactor + end;
	}

	/** Small gender icon, null for gender 2 */
	public static Drawable getGenderSmallIcon(final int gender) {
		if (gender == 2) {
			return null;
		}
		return ResourceUtil.getDrawable(gender == 1 ? DrawableRes.female_icon_s : DrawableRes.male_icon_s);
	}

	/** Large gender icon, null for gender 2 */
	public static Drawable getGenderLargeIcon(final int gender) {
		if (gender == 2) {
			return null;
		}
		return ResourceUtil.getDrawable(gender == 1 ? DrawableRes.female_icon_l : DrawableRes.male_icon_l);
	}

	public static Drawable getGenderIcon(final int gender) {
		// Codes 1 and 2 both get the female symbol and all other codes the male one, unlike the
		// small and large icons above, which return null for 2.
		return ResourceUtil.getDrawable(gender == 1 || gender == 2 ? DrawableRes.gender_female : DrawableRes.gender_male);
	}

	public static int getGenderBgColor(final int gender) {
		return ResourceUtil.getColor(gender == 1 || gender == 2 ? ColorRes.zalsabex_female_bg : ColorRes.zalsabex_male_bg);
	}
	
	/** Get string res for the chat session based on last message type key */
	public static int getLabelResForKey(String messageType) {
		// A null key is never in the map, so it also yields the default label.
		if (stringResIds.containsKey(messageType)) {
			return stringResIds.get(messageType);
		}
		return StringRes.bt_message;
	}
	
	/** Calculates age from a 19920102 type string birthday */
	public static int getAgeFromBirthday(final String fromBirthday) {
		if (TextUtils.isEmpty(fromBirthday)) {
			return 0;
		}
		// A non-numeric string throws NumberFormatException here; only empty or null input is
		// caught above.
		final int birthday = Integer.parseInt(fromBirthday);
		if (birthday == 0) {
			return 0;
		}
		final Calendar cal = java.util.Calendar.getInstance();
		// Today is packed as YYYYMMDD and the birthday is subtracted from it, so integer division
		// by 10000 gives whole years. The month-day part lowers the result by one only while
		// today's MMDD is still before the birthday's. A difference of 249999 gives 24.
		return (cal.get(java.util.Calendar.YEAR) * 10000 + 
				(cal.get(java.util.Calendar.MONTH) + 1) * 100 +
				cal.get(java.util.Calendar.DAY_OF_MONTH) - birthday) / 10000;
	}

	/** Calculates zodiac sign from the birthday info */
	public static String getZodiacSign(final String fromBirthdayString) {
		if (TextUtils.isEmpty(fromBirthdayString)) {
			return "";
		}
		final int birthdayNumber = Integer.parseInt(fromBirthdayString);
		if (birthdayNumber == 0) {
			return "";
		}
		// The remainder keeps MMDD as a number, so a value ending in 0315 becomes 315, which the
		// chain below places in the range up to 320.
		final int birthday = birthdayNumber % 10000; // take out year

		int result = StringRes.label_zodiac_capricorn; 
		// Values up to 119 skip the chain and stay capricorn, and so do values above 1221 through
		// the final else. The upper bounds are inclusive month-day cut-offs checked in ascending
		// order.
		if (birthday > 119) {
			if (birthday <= 218){
				result = StringRes.label_zodiac_aquarius;
			} else if (birthday <= 320) {
				result = StringRes.label_zodiac_pisces;
			} else if (birthday <= 419) {
				result = StringRes.label_zodiac_aries;
			} else if (birthday <= 520) {
				result = StringRes.label_zodiac_taurus;
			} else if (birthday <= 621) {
				result=  StringRes.label_zodiac_gemini;
			} else if (birthday <= 722) {
				result = StringRes.label_zodiac_cancer;
			} else if (birthday <= 822) {
				result = StringRes.label_zodiac_leo;
			} else if (birthday <= 922) {
				result = StringRes.label_zodiac_virgo;
			} else if (birthday <= 1023) {
				result = StringRes.label_zodiac_libra;
			} else if (birthday <= 1121) {
				result = StringRes.label_zodiac_scorpio;
			} else if (birthday <= 1221) {
				result = StringRes.label_zodiac_sagittarius;
			} else {
				result = StringRes.label_zodiac_capricorn;
			}
		}
		// else capricorn
		return ResourceUtil.getString(result);
	}

	/** Distance in kilometers between two lat lng points */
	public static double distanceKm(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
		final double EARTH_RADIUS_KM = 6378.16;
		final double dLat = Math.toRadians(latitude2 - latitude1);  
		final double dLong = Math.toRadians(longitude2 - longitude1);  
		final double _lat1 = Math.toRadians(latitude1);  
		final double _lat2 = Math.toRadians(latitude2);  
		// Haversine formula: a is the squared half-chord between the points and c is the central
		// angle in radians; multiplying c by the radius gives kilometres.
		final double a = Math.sin(dLat/2) * Math.sin(dLat/2) +  
		Math.sin(dLong/2) * Math.sin(dLong/2) * Math.cos(_lat1) * Math.cos(_lat2);  
		final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));  
		return EARTH_RADIUS_KM * c;
	}
	

	/** Distance text, empty string if the distance is not positive */
	public static String formatDistance(double distance) {
		String result = "";
		if (distance > 0) {
			// The ranges are: 1000 and over uses the extra-long format, above 1 up to 1000 the
			// long format, and above 0 up to 1 the short one.
			if (distance >= 1000) {
				result = String.format(ResourceUtil.getString(StringRes.label_location_extra_long_distance_shorthand), distance);
			} else if (distance > 1) {
				result = String.format(ResourceUtil.getString(StringRes.label_location_long_distance_shorthand), distance);
			} else {
				// The short format gets the value times 1000, so 0.25 is passed as 250.0.
				result = String.format(ResourceUtil.getString(StringRes.label_location_short_distance_shorthand), distance * 1000.0);
			}
		}
		return result;
	}
	
	/** Get the text representation of online status, empty string if it is offline */
	public static String getOnlineStatusText(final int status) {
		String result = "";
		// Only status 1 produces text; 0 and every other code give the empty string.
		switch (status) {
		case 1:
			result = ResourceUtil.getString(StringRes.label_online);
			break;
		
		case 0:
		default:
			result = "";
			break;
		}
		return result;
	}
}

/*
 * Maps phone numbers and locales to regions and calling codes, and formats numbers with the
 * libphonenumber library. Prefix lookups use a static table from calling-code prefix to region
 * code, filled when the class loads. The single instance lazily caches country, language and
 * region lists read from string-array resources, plus a region override used in debug mode.
 * Several lookups read the user's own number from MyInfoManager, and getCountryCode caches its
 * result there.
 */
package com.veltenex.manager;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.data.CountryInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.zalsabex.resource.ArrayRes;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class PhoneRegionHelper
{
    private static volatile PhoneRegionHelper instance = null;
    /**
     * Keys are calling-code prefixes of one to three digits and values are two-letter region
     * codes; lookups test phoneNumber.startsWith(key).
     */
    private static HashMap<String, String> countryCodeToRegion = null;
    private String[] languages;
    private ArrayList<CountryInfo> countryList;
    private Locale locale;
    private HashMap<String, String> regionMap;
    /**
     * Region that getRegionForNumber returns in debug mode; null until it is computed or set.
     */
    private String customRegion = null;

    private PhoneRegionHelper()
    {
    }

    public static PhoneRegionHelper getInstance() {
        if (instance == null)
            synchronized (PhoneRegionHelper.class)
            {
                if (instance == null)
                    instance = new PhoneRegionHelper();
            }
        return instance;
    }

    /**
     * Rebuilds countryList for the given locale, or for ResourceUtil's locale when null, and
     * records that locale so getCountryList can tell when to rebuild.
     */
    private void loadCountries(Locale paramLocale) {
        if(paramLocale == null) {
            paramLocale = ResourceUtil.getLocale();
        }
        this.locale = paramLocale;
        this.countryList = new ArrayList();

        String[] countryArray = ResourceUtil.getStringArray(ArrayRes.countries);
        for(String countryStr: countryArray) {
            // Each entry has the form code:name, and the code comes before the ':'.
            String[] arrayOfCountry = countryStr.split(":");
            try {
                // The display name comes from the locale; the name after the ':' is used only when
                // building this entry throws.
                this.countryList.add(new CountryInfo(arrayOfCountry[0], new Locale("", arrayOfCountry[0]).getDisplayCountry(paramLocale)));
            } catch (Exception localException) {
                this.countryList.add(new CountryInfo(arrayOfCountry[0], arrayOfCountry[1]));
            }
        }

    }

    public final String[] getLanguages() {
        if (languages == null) {
            this.languages = ResourceUtil.getStringArray(ArrayRes.languages);
        }
        return this.languages;
    }

    /**
     * Built once from code:name entries; a later duplicate code replaces the earlier name.
     */
    public final HashMap<String, String> getRegions()
    {
        if (this.regionMap == null) {
            String[] arrayOfRegion = ResourceUtil.getStringArray(ArrayRes.regions);
            this.regionMap = new HashMap();
            for (String str : arrayOfRegion) {
                String[] arrayOfString = str.split(":");
                this.regionMap.put(arrayOfString[0], arrayOfString[1]);
            }

        }

        return this.regionMap;
    }

    public static CountryInfo getCountryInfo(Locale paramLocale)
    {
        CountryInfo localCountryInfo = null;
        try {
            String str1 = paramLocale.getCountry();
            int i = PhoneNumberUtil.getInstance().getCountryCodeForRegion(str1);
            localCountryInfo = new CountryInfo(str1, paramLocale.getDisplayCountry(paramLocale), i);
            return localCountryInfo;
        } catch (Exception localException) {
            Logger.error("Exception encountered: %s", localException);
            // Any failure, such as a null locale, gives Singapore with calling code 65.
            localCountryInfo = new CountryInfo("SG", "Singapore", 65);
        }
        return localCountryInfo;
    }

    public static String formatPhoneNumber(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            String country = LocaleHelper.getUserLocale().getCountry();
            // The number is parsed with a leading + so that its own calling code decides the
            // result; 6591234567 becomes "+65 91234567". On a parse failure the input comes back
            // unchanged.
            Phonenumber.PhoneNumber parsed = phoneUtil.parse("+" + phoneNumber, country);
            return String.format("+%d %d", new Object[] { Integer.valueOf(parsed.getCountryCode()), Long.valueOf(parsed.getNationalNumber()) });
        } catch (NumberParseException e) { Logger.exception(e); }
        return phoneNumber;
    }

    public static String formatPhoneForDisplay(String paramString) {
        String str1 = paramString;

        // Without a leading +, the empty default region leaves the calling code unknown, the parse
        // fails and the input is returned as is.
        try { Phonenumber.PhoneNumber localPhoneNumber = PhoneNumberUtil.getInstance().parse(paramString, "");
            String str2 = PhoneNumberUtil.getInstance().format(localPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            int i = str2.indexOf(" ");
            if (i == -1) {
                str1 = str2;
                return str2;
            }

            // The calling code is put in brackets, so "+65 9123 4567" becomes "(+65) 9123 4567";
            // formatted text with no space is returned unchanged.
            str1 = "(" + str2.substring(0, i) + ")" + str2.substring(i);
        } catch (NumberParseException localNumberParseException) {
            Logger.exception(localNumberParseException);
        }

        return str1;
    }

    public final ArrayList<CountryInfo> getCountryList(Locale paramLocale)
    {
        // Reloads when nothing is cached or the locale differs; a null argument never equals the
        // cached locale, so it reloads on every call.
        if ((this.countryList == null) || (this.locale == null) || (!this.locale.equals(paramLocale))) {
            loadCountries(paramLocale);
        }

        return this.countryList;
    }

    public final void setCustomRegion(String paramString) {
        this.customRegion = paramString;
    }

    public static int getCountryCode(String paramString) {
        int i = -1;
        // A cached id of -1 means not yet computed; once set, the cached value is returned and
        // paramString is not looked at.
        if (MyInfoManager.getInstance().getCachedId() == -1) {
            i = -1;
            for (String key : countryCodeToRegion.keySet()) {
                // No key in the table is a prefix of another, so at most one key matches; with no
                // match, 252 is cached.
                i = paramString.startsWith(key) ? Integer.parseInt(key) : i;
            }
            if (i == -1) {
                i = 252;
            }
            MyInfoManager.getInstance().setCachedId(i);
            return i;
        }
        return MyInfoManager.getInstance().getCachedId();
    }

    public final String getRegionForNumber(String phoneNumber, String currentCountryCode) {
        // In debug mode the number argument is ignored and customRegion is returned. Unless
        // setCustomRegion set it, it is derived once from the user's own number, with SG as
        // fallback.
        if (SignatureVerifier.debugMode) {
            if (this.customRegion == null) {
                this.customRegion = getRegionFromCode(MyInfoManager.getInstance().getPhoneNumber(), "SG");
            }
            return this.customRegion;
        }
        return getRegionFromCode(phoneNumber, currentCountryCode);
    }

    public static int getCurrentCountryCode() {
        String str = MyInfoManager.getInstance().getPhoneNumber();
        int i = -1;

        // In debug mode a number starting with 6500 loses those four digits before the lookup, so
        // 65006612345 is looked up as 6612345 and gives 66.
        if ((SignatureVerifier.debugMode) && (str.startsWith("6500"))) {
            str = str.substring(4);
        }

        Iterator<String> localIterator = countryCodeToRegion.keySet().iterator();

        while (localIterator.hasNext()) {
            String str1 = localIterator.next();
            if (str.startsWith(str1)) {
                i = Integer.parseInt(str1);
                break;
            }
        }
        // -1 when no prefix matches.
        return i;
    }

    public static String getRegionFromCode(String phoneNumber, String currentCountryCode) {
        // Returns the region for the matching prefix, or currentCountryCode when none matches;
        // 8529876543 gives HK.
        for (String key : countryCodeToRegion.keySet()) {
            if (phoneNumber.startsWith(key)) {
                return countryCodeToRegion.get(key);
            }
        }
        return currentCountryCode;
    }

    public static String getRegionFromNumber(String paramString1, String paramString2)
    {
        String str = paramString1;

        // Same 6500 stripping as getCurrentCountryCode, so 65006612345 gives TH.
        if ((SignatureVerifier.debugMode) && (paramString1.startsWith("6500")))
            str = paramString1.substring(4);
        return getRegionFromCode(str, paramString2);
    }

    static
    {
        countryCodeToRegion = new HashMap();
        countryCodeToRegion.put("65", "SG");
        countryCodeToRegion.put("66", "TH");
        countryCodeToRegion.put("886", "TW");
        countryCodeToRegion.put("84", "VN");
        countryCodeToRegion.put("62", "ID");
        countryCodeToRegion.put("60", "MY");
        countryCodeToRegion.put("82", "KR");
        countryCodeToRegion.put("81", "JP");
        countryCodeToRegion.put("7", "RU");
        countryCodeToRegion.put("63", "PH");
        countryCodeToRegion.put("95", "MM");
        countryCodeToRegion.put("86", "CN");
        countryCodeToRegion.put("852", "HK");
        countryCodeToRegion.put("1", "US");
        countryCodeToRegion.put("98", "IR");
        countryCodeToRegion.put("856", "LA");
        countryCodeToRegion.put("880", "BD");
    }
}

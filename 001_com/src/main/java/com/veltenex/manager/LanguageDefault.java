/*
 * Fallback that LocaleHelper.getLanguage uses when no stored language code is recognised.
 */
package com.veltenex.manager;

public enum LanguageDefault {
	DEFAULT_UNKNOWN,
	DEFAULT_SYSTEM_OR_ENGLISH,
	DEFAULT_SYSTEM_OR_BURMESE,
}

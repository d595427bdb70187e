package com.zalsabex.club.ui.buzz;

/**
 * The screen that hosts a BTClubBuzzActionDelegate: it shows its loading indicator while a buzz
 * request the delegate sent (delete, sticky) is on its way.
 */
public interface BTClubBuzzActionDelegate$IOpLoading {

	void displayOp();
}

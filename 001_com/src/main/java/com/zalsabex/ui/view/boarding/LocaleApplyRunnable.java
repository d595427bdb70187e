/*
 * Looks up country information for the user's locale through PhoneRegionHelper. The returned value
 * is not kept, so any effect of run comes from the lookup itself.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.LocaleHelper;

import java.util.Locale;

final class LocaleApplyRunnable
        implements Runnable {

    final BTBoardingActivity owner;

    LocaleApplyRunnable(final BTBoardingActivity view) {
        owner = view;
    }

    @Override
    public final void run() {
        Locale userLocale = LocaleHelper.getUserLocale();
        PhoneRegionHelper.getInstance().getCountryInfo(userLocale);
    }

}

package com.zalsabex.host;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's Google Play services, as on a phone that has them: available. Robolectric's phone
 * has neither Play services nor the Play Store, and the served play-services-base checks Google's
 * signature on the installed package, which no package installed here can carry (Robolectric's
 * own ShadowGoogleApiAvailability, shadows-playservices, is not served for its version). The
 * library's other calls are its own.
 */
@Implements(GoogleApiAvailability.class)
public class PhonePlayServices {

	@Implementation
	protected int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}

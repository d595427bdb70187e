/*
 * Quantises animation progress into six equal steps. For example, p=0.9 gives floor(5.4)/6 = 5/6,
 * so the spinner ticks instead of turning smoothly.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.animation.Interpolator;

final class StepInterpolator
        implements Interpolator
{

    StepInterpolator ( BTProxyAuthActivity btproxyauthactivity  )
    {
        activity = btproxyauthactivity;
    }

    public final float getInterpolation( float p )
    {
        return(float)Math.floor(p * 6F) / 6F;
    }

    private final BTProxyAuthActivity activity;
}

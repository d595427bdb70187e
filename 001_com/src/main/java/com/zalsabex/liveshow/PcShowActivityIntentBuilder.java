package com.zalsabex.liveshow;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.a.a_2;
import org.androidannotations.api.a.d_2;

/**
 * Builds the intent that opens PcShowActivity_. Each setter adds one extra and returns the builder
 * for chaining.
 */
public final class PcShowActivityIntentBuilder extends a_2<PcShowActivityIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PcShowActivityIntentBuilder(Context ctx) {
        super(ctx, PcShowActivity_.class);
    }

    /**
     * Launch order: support fragment, then platform fragment, then an Activity context, else a
     * plain startActivity.
     */
    public final d_2 a(int reqCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, -1);
        } else if (fragment != null) {
            fragment.startActivityForResult(c, -1, a);
        } else if (b instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) b, c, -1, a);
        } else {
            // A non-Activity context cannot receive results, so this path only starts the screen.
            b.startActivity(c, a);
        }

        return new d_2(b);
    }

    /**
     * Extra key strings must match the ones PcShowActivity_ reads back.
     */
    public final PcShowActivityIntentBuilder channelId(int channelId) {
        return super.a("channelId", channelId);
    }

    public final PcShowActivityIntentBuilder subChannelId(int subChannelId) {
        return super.a("subChannelId", subChannelId);
    }

    public final PcShowActivityIntentBuilder endPointIp(String endPointIp) {
        return super.a("endPointIp", endPointIp);
    }

    public final PcShowActivityIntentBuilder endPointPort(int endPointPort) {
        return super.a("endPointPort", endPointPort);
    }

    public final PcShowActivityIntentBuilder avatarURL(String avatarURL) {
        return super.a("avatarURL", avatarURL);
    }

    public final PcShowActivityIntentBuilder channelName(String channelName) {
        return super.a("channelName", channelName);
    }

    public final PcShowActivityIntentBuilder singerId(int singerId) {
        return super.a("singerId", singerId);
    }

    public final PcShowActivityIntentBuilder disableFacebookShare(boolean disableFacebookShare) {
        return super.a("disableFacebookShare", true);
    }
}

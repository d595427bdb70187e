/*
 * Fluent builder on the AndroidAnnotations intent builder that targets PcShowActivity_. It fills
 * the intent with channel, endpoint, avatar, name, singer and share-flag extras, then starts the
 * activity. Each setter stores one extra under a key spelled like its parameter and returns the
 * builder for chaining. The start step picks its launcher in a fixed order: a support fragment,
 * then a platform fragment, then an activity context, and finally any other context.
 */
package com.zalsabex.liveshow;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class PcShowActivityIntentBuilder extends ActivityIntentBuilder<PcShowActivityIntentBuilder> {
    /**
     * When a fragment is set, the launch goes through it rather than the context. The result is
     * then delivered to that fragment.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PcShowActivityIntentBuilder(Context ctx) {
        super(ctx, PcShowActivity_.class);
    }

    public final PostActivityStarter startForResult(int reqCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, reqCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, reqCode, lastOptions);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, reqCode, lastOptions);
        } else {
            // A plain context cannot receive results, so the request code is dropped and the
            // activity is started normally.
            context.startActivity(intent, lastOptions);
        }

        // The returned starter wraps the same context so callers can chain follow-up calls after
        // the launch.
        return new PostActivityStarter(context);
    }

    public final PcShowActivityIntentBuilder channelId(int channelId) {
        return super.extra("channelId", channelId);
    }

    public final PcShowActivityIntentBuilder subChannelId(int subChannelId) {
        return super.extra("subChannelId", subChannelId);
    }

    public final PcShowActivityIntentBuilder endPointIp(String endPointIp) {
        return super.extra("endPointIp", endPointIp);
    }

    public final PcShowActivityIntentBuilder endPointPort(int endPointPort) {
        return super.extra("endPointPort", endPointPort);
    }

    public final PcShowActivityIntentBuilder avatarURL(String avatarURL) {
        return super.extra("avatarURL", avatarURL);
    }

    public final PcShowActivityIntentBuilder channelName(String channelName) {
        return super.extra("channelName", channelName);
    }

    public final PcShowActivityIntentBuilder singerId(int singerId) {
        return super.extra("singerId", singerId);
    }

    public final PcShowActivityIntentBuilder disableFacebookShare(boolean disableFacebookShare) {
        return super.extra("disableFacebookShare", disableFacebookShare);
    }
}

package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.buzz.post.BTBuzzPostActivity;

/**
 * Intents the timeline's compose shortcuts start.
 */
final class BBBuzzUtils {

    private BBBuzzUtils() {
    }

    /**
     * The buzz composer for a status (words) post.
     */
    static Intent getStatusActivityIntent(Context context) {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra(BTBuzzPostActivity.BUNDLE_KEY_TYPE, BTBuzzPostActivity.TYPE_WORDS);
        return intent;
    }
}

package com.zalsabex.video.editing;

/**
 * Posted with a delay while the description is typed: looks up hashtag hints for the tag being
 * typed, or the top hints when the query is empty.
 */
final class HashTagUpdater implements Runnable {
    final BTVideoEditActivity activity;
    String query = "";

    HashTagUpdater(BTVideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hashTagViewModel.searchTags(query);
    }
}

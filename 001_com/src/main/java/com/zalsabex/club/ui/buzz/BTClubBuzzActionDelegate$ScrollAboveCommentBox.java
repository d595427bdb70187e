package com.zalsabex.club.ui.buzz;

/**
 * After the comment box shows: scrolls the list so that the post being answered ends just above the
 * box.
 */
class BTClubBuzzActionDelegate$ScrollAboveCommentBox implements Runnable {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$ScrollAboveCommentBox(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void run() {
        int[] box = new int[2];
        int[] list = new int[2];
        this$0.mCommentBox.getLocationInWindow(box);
        this$0.mListView.getLocationInWindow(list);
        this$0.mScroll.scrollBy(list[1] + this$0.mBottom - box[1]);
    }
}

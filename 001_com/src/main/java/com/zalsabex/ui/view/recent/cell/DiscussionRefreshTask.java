/*
 * Deferred refresh for a discussion row: once scheduled, it recomputes the owner cell's muted
 * flag, member count and name from its group, then rebinds the captured view.
 */
package com.zalsabex.ui.view.recent.cell;

final class DiscussionRefreshTask implements Runnable {

    final RecentDiscussionCell owner;
    final BTRecentDiscussionUIView view;

    DiscussionRefreshTask(RecentDiscussionCell owner, BTRecentDiscussionUIView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        this.owner.muted = (this.owner.group.isMuted() || this.owner.group.isInSilentMode());
        this.owner.memberCount = this.owner.group.getMembers().size();
        this.owner.groupName = this.owner.group.getName();

        this.owner.bindView(this.view);
    }

}

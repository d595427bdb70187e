/*
 * Passed to loadDiscussionInfo; when run it rebinds the row through bindView, which skips the row
 * if it now shows a different group.
 */
package com.zalsabex.ui.view.buzz.circle.group;

final class GroupItemBindRunnable implements Runnable
{
    final GroupListItem item;
    final GroupItemView itemView;
    
    GroupItemBindRunnable(GroupListItem item, GroupItemView itemView)
    {
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public final void run()
    {
        this.item.bindView(this.itemView);
    }
}

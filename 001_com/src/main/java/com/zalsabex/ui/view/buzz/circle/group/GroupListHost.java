/*
 * Controller for the group picker list; it builds its section and adapter in the constructor. A
 * click on a row collects that group's member ids and adds them to the shared neighbour id list.
 * It then returns the ids with the group id as an OK result and closes the screen.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.ui.base.ListSectionController;

import java.util.ArrayList;

final class GroupListHost extends ListSectionController
{
    
    public GroupListHost(BTBuzzGroupListView view)
    {
        super();
        this.view = view;
        this.m_section = new GroupListSection(view, (byte) 0);
        this.m_adapter = new GroupListAdapter(this, (byte) 0);
    }
    
    final BTBuzzGroupListView view;
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes the section's items, and the group is looked up again so the
        // current member list is read.
        long groupId = ((GroupListItem) this.m_section.getItem(position)).getData().getId();
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (BBDiscussionMemberInfo member : DiscussionManager.getInstance().getDiscussion(groupId).getMembers())
        {
            list.add(Integer.valueOf(member.getMemberid()));
        }
        DailyLifeManager.getInstance().addNeighbourIds(list);
        Intent intent = new Intent();
        // The member_list key is the one MemberSelectResultCallback reads from the returned
        // intent.
        intent.putIntegerArrayListExtra("member_list", list);
        intent.putExtra("group_id", groupId);
        // -1 is Activity.RESULT_OK, the code MemberSelectResultCallback checks for.
        this.view.getActivity().setResult(-1, intent);
        this.view.finishActivity();
    }
}

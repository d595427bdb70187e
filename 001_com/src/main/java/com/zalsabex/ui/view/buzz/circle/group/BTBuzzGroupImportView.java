/*
 * Screen that builds a new circle from a group chat's members. On init it fills the member grid
 * with those group members who are buddies and not the user, and fills the name field with the
 * group's name. On show it adds stored neighbour ids to the grid, and on hide it writes the grid's
 * users back as neighbour ids. The done action calls createCircle, which sends the create request
 * and reuses one CreateCircleEventHandler; a success reply leads to onCreateCircleSuccess.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalsabex.R;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.data.RequestId;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.BBUserGridView;

import java.util.ArrayList;
import java.util.Iterator;

public class BTBuzzGroupImportView extends BBBaseCloseActionView
{
    
    /**
     * Id of the group chat whose members and name seed the screen in onViewInit.
     */
    private long groupId;
    EditText nameEdit;
    BBUserGridView memberGrid;
    /**
     * Created on the first create and then reused; its requestId is replaced on each attempt.
     */
    CreateCircleEventHandler createHandler;
    
    public BTBuzzGroupImportView(Context context, long groupId)
    {
        super(context);
        this.groupId = groupId;
    }
    
    /**
     * Handles the result of the buddy selection that PlusButtonClickListener opens.
     */
    ResultCallback memberSelectCallback = new MemberSelectResultCallback(this);
    
    // Creates a circle from the entered name and the selected members.
    static void createCircle(BTBuzzGroupImportView view)
    {
        String name = view.nameEdit.getText().toString().trim();
        // A blank or whitespace-only name is replaced by the default circle name and written back
        // into the field, so the field shows the name that is sent.
        if (TextUtils.isEmpty(name))
        {
            name = ResourceUtil.getString(R.string.text_new_circle);
            view.nameEdit.setText(name);
        }
        ArrayList<Integer> group = view.memberGrid.getUserList();
        // A circle with no members is rejected with a toast before any request is sent.
        if (group.size() == 0)
        {
            ToastManager.showToast(ResourceUtil.getString(R.string.circle_zero_members_error_msg));
        }
        else
        {
            RequestId requestId = new RequestId();
            if (view.createHandler == null)
            {
               view.createHandler = new CreateCircleEventHandler(view, (byte) 0);
               view.register("on_operation_error", view.createHandler, BusType.NETWORK_BUS);
               view.register("on_operation_success", view.createHandler, BusType.NETWORK_BUS);
            }
            
            // Set before the request goes out so the handler can match the reply to this attempt.
            view.createHandler.requestId = requestId;
            BBBuzzNetworkAction.getInstance().createCircle(requestId, name, group);
            view._displayOp(ResourceUtil.getString(R.string.text_creating_circle), false);
        }
    }
    
    /**
     * Called by CreateCircleEventHandler after a zero error code. It shows a success toast, starts
     * a circle sync, opens the choose-circle screen and closes this one.
     */
    static void onCreateCircleSuccess(BTBuzzGroupImportView view)
    {
        ToastManager.showToastRes(R.string.hud_buzz_create_circle_success);
        BBBuzzNetworkAction.getInstance().syncCircle(new RequestId());
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
        // activities above it are finished instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityRouter.getInstance().startActivityForResultByName("BTBuzzChooseCircleActivity", intent, 0, view.getActivity());
        view.finishActivity();
    }
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_circle_import_group;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceUtil.getString(R.string.label_circle_info));
        this.m_actionBar.addActionItem(new ImportDoneAction(this));
        
        GroupChatInfo groupInfo = DiscussionManager.getInstance().getDiscussion(groupId);
        this.memberGrid = (BBUserGridView) findViewById(R.id.dl_circle_members);
        this.memberGrid.setPlusBtnOnClick(new PlusButtonClickListener(this));
        ArrayList<Integer> group = new ArrayList<Integer>();
        for (BBDiscussionMemberInfo member : groupInfo.getMembers())
        {
            int memberId = member.getMemberid();
            // Only buddies other than the user go into the initial grid; the same rule filters ids
            // in onShowView and in MemberSelectResultCallback.
            if (BuddyManager.getInstance().isBuddy(memberId)
                    && !MyInfoManager.getInstance().isMe(memberId))
            {
                group.add(member.getMemberid());
            }
        }
        this.memberGrid.setUserList(group);
        this.nameEdit = (EditText) findViewById(R.id.dl_circle_name);
        this.nameEdit.setText(groupInfo.getName());
    }
    
    @Override
    public void onShowView()
    {
        super.onShowView();
        // Neighbour ids hand members between screens; GroupListHost and onHideView both write to
        // this list.
        ArrayList<Integer> list = DailyLifeManager.getInstance().getNeighbourIds();
        if ((list != null) && (list.size() != 0))
        {
            // Removes ids that fail the buddy-and-not-me rule from the returned list itself before
            // the rest are added to the grid.
            Iterator<Integer> iter = list.iterator();
            while (iter.hasNext())
            {
                Integer id = iter.next();
                if (!BuddyManager.getInstance().isBuddy(id) || MyInfoManager.getInstance().isMe(id))
                {
                    iter.remove();
                }
            }
            this.memberGrid.addUsers(list);
        }
    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
        // Replaces the stored neighbour ids with the grid's current users, which onShowView reads
        // back the next time the screen is shown.
        DailyLifeManager.getInstance().clearNeighbourIds();
        DailyLifeManager.getInstance().addNeighbourIds(this.memberGrid.getUserList());
    }
    
}

/*
 * Edits a circle's name and members and sends the changes to the server. A circleId of 0 means a
 * new circle, created by a single createCircle request. A non-zero id, set through setCircleId,
 * makes submit diff the grid against the stored members and send up to three requests (rename,
 * add, remove); updateOp tracks them under a timeout scaled by their count. Helper listener
 * classes in this package use the package-private fields. The member list round-trips through
 * DailyLifeManager neighbour ids when the view hides and shows, and through the saved-instance
 * bundle.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusType;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class BTBuzzCircleInfoView extends BBBaseCloseActionView {
    
    /**
     * Intent and bundle key for the member id list, shared by the activity's launcher, saveState
     * and restoreState.
     */
    final static String KEY_BUDDIES = "buddies";
    final static String KEY_CIRCLE_ID = "cid";
    
    BBUserGridView memberGrid;
    private EditText circleNameInput;
    /**
     * 0 marks a new circle; any other value is the id of the circle being edited.
     */
    int circleId = 0;

    private ConfirmBoxCallback exitConfirmCallback = new ExitConfirmCallback(this);
    private ActivityResultCallback registerResultListener = new MemberSelectResultListener(this);
    ConfirmBoxCallback deleteConfirmCallback = new CircleDeleteConfirmListener(this);
    
    /**
     * Handler for the create request. It is registered on the network bus at the first create
     * submit and dropped in onFreeBBNotification.
     */
    private QuitCircleEventHandler createOp;
    /**
     * Collects the request ids of the rename, add and remove requests sent by submit.
     */
    UpdateCircleEventHandler updateOp;
    RemoveCircleEventHandler pendingOp;
    
    /**
     * Non-null while an edit timeout is scheduled. Once clearTimeoutTask resets it, a later submit
     * schedules a new one.
     */
    NetworkTimeoutRunnable timeoutTask;
    
    final void clearTimeoutTask() {
        timeoutTask = null;
    }
    
    final void onCreateCircleError(int errorCode) {
        Logger.log("create circle err %d", errorCode);
        ToastManager.showToastRes(R.string.server_no_response);
    }
    
    /**
     * Requests a circle sync with a fresh RequestId before closing the screen.
     */
    final void onCreateCircleSuccess() {
        ToastManager.showToastRes(R.string.hud_buzz_create_circle_success);
        BBBuzzNetworkAction.getInstance().syncCircle(new RequestId());
        finishActivity();
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_circle_info;
    }
    
    public BTBuzzCircleInfoView(Context context) {
        super(context);
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_circle_info));
        // The home action and the back key both go through showExitPrompt, so leaving asks for
        // confirmation either way.
        m_actionBar.setHomeAction(new ExitPromptClickListener(this));
        m_actionBar.addActionItem(new DoneActionButton(this));
        
        memberGrid = (BBUserGridView) findViewById(R.id.dl_circle_members);
        
        // Results for request code 1041 go to MemberSelectResultListener, which adds the returned
        // buddies to memberGrid.
        registerActivityForResultCallback(1041, registerResultListener);
        
        memberGrid.setPlusBtnOnClick(new MemberPickClickListener(this));
        
        circleNameInput = (EditText) findViewById(R.id.dl_circle_name);
        // Clearing and then appending leaves the cursor at the end of the default name.
        circleNameInput.setText("");
        circleNameInput.append(ResourceUtil.getString(R.string.text_new_circle));
    }
    
    /**
     * Loads an existing circle: its name replaces the default, its stored members are filtered
     * through setMembers and the delete button is shown. A cid of 0 only stores the id.
     * getCircleInfo must find the circle, since its result is used without a null check.
     */
    public void setCircleId(int cid) {
        circleId = cid;
        
        if (circleId != 0) {
            BBBuzzCircleManager circleManager = BBBuzzCircleManager.getInstance();
            BBBuzzCircleInfo circleInfo = circleManager.getCircleInfo(circleId);
            circleNameInput.setText("");
            circleNameInput.append(circleInfo.getCircleName());
            
            List<BBBuzzCircleUserInfo> users = circleManager.getReadonlyUsers(circleId);
            ArrayList<Integer> uids = new ArrayList<Integer>();
            for (BBBuzzCircleUserInfo user : users) {
                uids.add(user.getUserId());
            }
            
            setMembers(uids);
            
            ViewUtils.setVisibilityById(this, R.id.delete_circle, View.VISIBLE);
            ViewUtils.setClickListenerById(this, R.id.delete_circle, new DeleteCircleClickListener(this));
        }
    }
    
    /**
     * Filters the given list in place, dropping ids that are not buddies or belong to the current
     * user, then makes it the grid's list. E.g. [5, 7, self] with 7 not a buddy becomes [5]. The
     * caller's list is changed.
     */
    public void setMembers(ArrayList<Integer> members) {
        BuddyManager buddymgr = BuddyManager.getInstance();
        Iterator<Integer> iter = members.iterator();
        while (iter.hasNext()) {
            int uid = iter.next();
            if (!buddymgr.isBuddy(uid) || MyInfoManager.getInstance().isMe(uid)) {
                iter.remove();
            }
        }
        memberGrid.setUserList(members);
    }
    
    /**
     * Validates the form and sends the create or edit requests. DoneActionButton calls it only
     * when a network is available.
     */
    public final void submit() {
        String circleName = circleNameInput.getText().toString().trim();
        
        // The name is trimmed first, so a name of only spaces also falls back to the default text.
        if (TextUtils.isEmpty(circleName)) {
            circleName = ResourceUtil.getString(R.string.text_new_circle);
            circleNameInput.setText(circleName);
        }
        
        ArrayList<Integer> members = memberGrid.getUserList();
        // Nothing is sent for an empty member list, whether the circle is new or existing.
        if (members.size() == 0) {
            ToastManager.showToast(ResourceUtil.getString(R.string.circle_zero_members_error_msg));
        } else {
            if (circleId == 0) {
                RequestId requestId = new RequestId();
                // The handler is registered once. Later submits only replace pendingRequestId, so
                // it holds the latest create request's id.
                if (createOp == null) {
                    createOp = new QuitCircleEventHandler(this, (byte) 0);
                    register("on_operation_error", createOp, BusType.NETWORK_BUS);
                    register("on_operation_success", createOp, BusType.NETWORK_BUS);
                }
                createOp.pendingRequestId = requestId;
                
                BBBuzzNetworkAction.getInstance().createCircle(requestId, circleName, members);
                _displayOp(ResourceUtil.getString(R.string.text_creating_circle), false);
            } else {
                boolean dirty = false;
                HashSet<Integer> memberSet = new HashSet<Integer>();
                memberSet.addAll(members);
                
                BBBuzzCircleManager circleMgr = BBBuzzCircleManager.getInstance();
                BBBuzzCircleInfo circleInfo = circleMgr.getCircleInfo(circleId);
                // The new name is set on the circleInfo object returned by the manager before the
                // update request is sent.
                if (!circleName.equals(circleInfo.getCircleName())) {
                    circleInfo.setCircleName(circleName);
                    RequestId requestId = new RequestId();
                    BBBuzzNetworkAction.getInstance().updateCircleInfo(requestId, circleInfo);
                    if (updateOp == null) {
                        updateOp = new UpdateCircleEventHandler(this, (byte) 0);
                    }
                    updateOp.pendingRequests.add(requestId);
                    dirty = true;
                }
                // memberSet starts as the grid's members. Each stored member missing from it goes
                // to removeList, and each one present is taken out, so memberSet ends as the
                // additions. E.g. stored {1, 2, 3} and grid {2, 3, 4} give removeList [1] and
                // memberSet {4}.
                ArrayList<Integer> removeList = new ArrayList<Integer>();
                List<BBBuzzCircleUserInfo> users = circleMgr.getReadonlyUsers(circleInfo.getCircleId());
                for (BBBuzzCircleUserInfo user : users) {
                    if (!memberSet.contains(user.getUserId())) {
                        removeList.add(user.getUserId());
                    } else {
                        memberSet.remove(user.getUserId());
                    }
                }
                
                if (memberSet.size() > 0) {
                    RequestId requestId = new RequestId();
                    BBBuzzNetworkAction.getInstance().addCircleMembers(requestId
                            , new ArrayList<Integer>(memberSet), circleId);
                    
                    if (updateOp == null) {
                        updateOp = new UpdateCircleEventHandler(this, (byte) 0);
                    }
                    updateOp.pendingRequests.add(requestId);
                    dirty = true;
                }
                
                if (removeList.size() > 0) {
                    RequestId requestId = new RequestId();
                    BBBuzzNetworkAction.getInstance().removeCircleMembers(requestId
                            , removeList, circleId);
                    
                    if (updateOp == null) {
                        updateOp = new UpdateCircleEventHandler(this, (byte) 0);
                    }
                    updateOp.pendingRequests.add(requestId);
                    dirty = true;
                }
                
                // dirty stays false when the name and members match the stored circle, and the
                // screen simply closes.
                if (dirty) {
                    register("on_operation_error", updateOp, BusType.NETWORK_BUS);
                    register("on_operation_success", updateOp, BusType.NETWORK_BUS);
                    
                    // timeout grows with the number of pending requests
                    if (timeoutTask == null) {
                        // E.g. a rename plus additions gives two pending requests and a 6000 ms
                        // delay. The task is scheduled only when none is pending, so a repeated
                        // submit keeps the earlier delay.
                        timeoutTask = new NetworkTimeoutRunnable(this, (byte) 0);
                        LoopScheduler.getInstance().schedule(timeoutTask
                                , updateOp.pendingRequests.size() * 3000);
                    }
                    _displayOp(ResourceUtil.getString(R.string.text_circle_info_updating), false);
                } else {
                    finishActivity();
                }
            }
        }
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
    }
    
    /**
     * Unregisters the operation handlers from the network bus. createOp and updateOp are nulled,
     * so the next submit creates and registers new ones.
     */
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        
        if (createOp != null) {
            unregister("on_operation_error", createOp, BusType.NETWORK_BUS);
            unregister("on_operation_success", createOp, BusType.NETWORK_BUS);
            createOp = null;
        }
        
        if (updateOp != null) {
            unregister("on_operation_error", updateOp, BusType.NETWORK_BUS);
            unregister("on_operation_success", updateOp, BusType.NETWORK_BUS);
            updateOp = null;
        }
        
        if (pendingOp != null) {
            unregister("on_operation_error", pendingOp, BusType.NETWORK_BUS);
            unregister("on_operation_success", pendingOp, BusType.NETWORK_BUS);
        }
        
    }
    
    /**
     * Adds the neighbour ids stored by onHideView to the grid, after dropping non-buddies and the
     * current user in place.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        BuddyManager buddymgr = BuddyManager.getInstance();
        ArrayList<Integer> neighbourIds = DailyLifeManager.getInstance().getNeighbourIds();
        if (neighbourIds != null && neighbourIds.size() != 0) {
            Iterator<Integer> iter = neighbourIds.iterator();
            while (iter.hasNext()) {
                int uid = iter.next();
                if (!buddymgr.isBuddy(uid) || MyInfoManager.getInstance().isMe(uid)) {
                    iter.remove();
                }
            }
            memberGrid.addUsers(neighbourIds);
        }
    }
    
    @Override
    public void onHideView() {
        super.onHideView();
        
        // Replaces the shared neighbour ids with the current members so onShowView can restore
        // them. The activity clears them once it finishes.
        DailyLifeManager.getInstance().clearNeighbourIds();
        DailyLifeManager.getInstance().addNeighbourIds(memberGrid.getUserList());
    }
    
    public final void saveState(Bundle outState) {
        outState.putIntegerArrayList(KEY_BUDDIES, memberGrid.getUserList());
    }
    
    /**
     * Replaces the grid's list with the saved ids, which are not filtered again here.
     */
    public final void restoreState(Bundle inState) {
        ArrayList<Integer> members = inState.getIntegerArrayList(KEY_BUDDIES);
        memberGrid.setUserList(members);
    }
    
    /**
     * Opens a confirm box; ExitConfirmCallback closes the activity only on confirm.
     */
    public final void showExitPrompt() {
        BaseConfirmBox confirm = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.alert_circle_exit));
        confirm.setCallback(exitConfirmCallback);
        confirm.showAtCenter(this);
    }
    
    @Override
    public void onDestroy() {
        // The grid gets its own onDestroy before the reference is dropped. The null check covers a
        // view destroyed before onViewInit assigned it.
        if (memberGrid != null) {
            memberGrid.onDestroy();
            memberGrid = null;
        }
        circleNameInput = null;
        super.onDestroy();
    }
    
}

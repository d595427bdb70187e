/*
 * Shows a bar's profile screen and lets an owner or admin edit it, keeping one state object in
 * step with the stored bar info and with server responses. The constructor loads the stored bar,
 * seeds the state from it and builds the host section. It also registers activity handlers for
 * join, leave and kick-or-ban. onViewInit then draws from that cached state and starts the server
 * requests, whose handlers redraw through updateUI. While the view is shown, field edits arrive
 * through the PROFILE_TEXT_EDIT event; the confirm action uploads any changed images first and
 * then submits the bar info update.
 */
package com.zalsabex.bars.ui.profile;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetAdminListRequest;
import com.zalsabex.bars.network.bar.GetBarAuditInfoRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetCategoryRequest;
import com.zalsabex.bars.network.bar.GetMemberListRequest;
import com.zalsabex.bars.network.bar.JoinBarRequest;
import com.zalsabex.bars.network.bar.LeaveBarRequest;
import com.zalsabex.bars.network.bar.UpdateBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.dao.BarMemberDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.veltenex.app.Session;
import com.veltenex.log.Dimens;
import com.veltenex.util.ResourceHelper;
import com.veltenex.notify.core.EventCenter;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.manager.upload.ImageUploader;
import com.veltenex.event.ChangeListener;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxListener;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.profile.BBProfileBaseView;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarProfileView extends BBProfileBaseView 
{        
    /**
     * Redraws only when the kick or ban event carries this view's barId; events for other bars are
     * ignored. The constructor registers it with the activity under "kick_or_ban".
     */
    private EventHandler onKickOrBan = new EventHandler()
    {
        @Override
        public void onEvent(BaseEvent msg)
        {
            if (msg != null && msg instanceof KickOrBanEvent)
            {
                if(((KickOrBanEvent) msg).barId == barId)
                    updateUI();
            }
        }
    };
	/**
	 * A null state is replaced by a new one. Either way, fromBarInfo is then applied with the bar
	 * stored for barId, so a passed-in state is reseeded from the database too.
	 */
	public BTBarProfileView(Context context, int barId, BTBarProfileView$State state)
	{
		super(context);
		this.state = state;
		if (this.state == null)
			this.state = new BTBarProfileView$State();
        mToastDelegate = new BTBarToastActionDelegate();
        this.barId = barId;
		// dbBarInfo must be set here, before any redraw, because updateEditableMode reads its name
		// and id on every updateUI.
		this.dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
		this.state.fromBarInfo(this.dbBarInfo);
		
		mSection = new BTBarProfileHostSection(this.state);
		// The category request is skipped when the session flag says categories were already
		// requested. Its response only triggers a redraw.
		if (!BTBarSessionManager.categoryRequested)
		{
			new GetCategoryRequest(new EventHandler() {
                public void onEvent(BaseEvent msg)
                {
                	updateUI();
                }
            }).start();
		}
		
		((BTBarProfileActivity)getActivity()).register("join_clicked", new EventHandler() {
            public void onEvent(final BaseEvent msg) {
                // The join goes ahead only when showKickOrBanDialog returns false. msg.data
                // carries the bar id as an Integer.
                if( BTBarManager.showKickOrBanDialog(barId, getRootView()) == false ) {
	 
		            new JoinBarRequest((Integer)msg.data, new EventHandler()
		            {
		                @Override
		                public void onEvent(BaseEvent msg)
		                {
		                    if (null == msg)
		                    {
		                        AlertManager.getInstance().show(R.string.label_network_error);
		                    }
		                    else
		                    {
		                        NetworkEvent ne = (NetworkEvent)msg;
		                        if (ne.getErrorCode() == 0)
		                        {
		                            // A successful join updates the member count and preview list
		                            // locally instead of refetching them. The contains check keeps
		                            // the current user from being listed twice.
		                            BTBarProfileView.this.state.memberCount++;
		                            if (!BTBarProfileView.this.state.previewMembers.contains(Session.userId))
		                            {
                                        BTBarProfileView.this.state.previewMembers.add(Session.userId);
		                            }
		                            updateUI();
		                            AlertManager.getInstance().show(R.string.bt_bar_join_successfully);
		                        }
		                    }
		                }
		            }).start();
                }
            }
		});
		
		((BTBarProfileActivity)getActivity()).register("leave_clicked", new EventHandler() {
            public void onEvent(BaseEvent msg) {
                new LeaveBarRequest((Integer)msg.data, new EventHandler() {
   
                    public void onEvent(BaseEvent msg) {
                        // Failure means a null response or a NetworkEvent with a nonzero code. Any
                        // other non-null event is treated as a successful leave.
                        if (msg == null || (msg instanceof NetworkEvent && ((NetworkEvent)msg).getErrorCode() != 0)) {
                            AlertManager.getInstance().show(R.string.label_network_error);
                        }
                        else {
                            AlertManager.getInstance().show(R.string.bt_bar_leave_successfully);
                            // A successful response closes the screen.
                            finishActivity();
                        }
                    }
                    
                }).start();
            }
        });
		
		((LinearLayout)this.findViewById(R.id.contentView)).setPadding(Dimens.sidePadding, 0, Dimens.sidePadding, Dimens.spacingUnit * 3);
		
		 ((BTBarBaseActivity)this.getActivity()).register("kick_or_ban", this.onKickOrBan);
	}
	
    /**
     * The first draw uses the cached state, so stored data shows until the responses below arrive
     * and redraw.
     */
    public void onViewInit()
    {
		super.onViewInit();      
		this.setBackgroundColor(ResourceHelper.getColor(R.color.bar_deeper_grey_color));
        updateUI();
        sendRequest();
    }
    
    private BTBarToastActionDelegate mToastDelegate;
    /**
     * The toast delegate is registered on show and unregistered on hide, so it is active only
     * while the view is visible.
     */
    public void onShowView() {
        super.onShowView();
        EventCenter.register("PROFILE_TEXT_EDIT", mOnEditSuccess);
        if (mToastDelegate != null) {
            mToastDelegate.register();
        }
    }
    
    public void onHideView() {
        super.onHideView();
        if (mToastDelegate != null) {
            mToastDelegate.unregister();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        EventCenter.unregister("PROFILE_TEXT_EDIT", mOnEditSuccess);
    }
    
	
	/**
	 * Expects a Pair whose first element is the string resource id naming the edited field and
	 * whose second is the new value, an Integer category id or a String description. Any pair sets
	 * isModified, so the confirm button then submits. For example, (R.string.bt_bar_description,
	 * "Quiet pub") sets the description.
	 */
	private ChangeListener mOnEditSuccess = new ChangeListener() {
        
        @Override
        @SuppressWarnings("unchecked")
        public void fire(Object arg) {
            state.isModified = true;
            Pair<Integer, Object> pair = (Pair<Integer, Object>) arg;
            if (pair.first.equals(R.string.bt_bar_category)) {
                state.categoryId = (Integer) pair.second;
            }
            else if (pair.first.equals(R.string.bt_bar_description)) {
                state.description = (String) pair.second;
            }
        }
    };

	
	int barId;
	BTBarProfileView$State state;
	DBBarInfo dbBarInfo;
	
	/**
	 * The four requests start independently and their responses may arrive in any order; each
	 * handler redraws on its own.
	 */
	private void sendRequest()
	{
		new GetAdminListRequest(dbBarInfo.getBarId(), new EventHandler()
		{
            @Override
            public void onEvent(BaseEvent msg)
            {
            	if (msg != null)
            	{
            		@SuppressWarnings("unchecked")
					List<MemberInfo> memberInfos = (List<MemberInfo>)msg.data;
            		BarMemberDao barMemberDao = DatabaseManager.getInstance().getBarMemberDao();
            		List<DBBarMemberInfo> barMemberInfos = new ArrayList<DBBarMemberInfo>();
            		// Each admin's row is fetched or created by bar id and user id and given the
            		// reported role. All rows are then saved in one batch before the redraw.
            		for(MemberInfo info : memberInfos)
            		{
            			DBBarMemberInfo dbBarMemberInfo = barMemberDao.getOrCreate(dbBarInfo.getBarId(), info.userid);
            			dbBarMemberInfo.setRole(info.role);
            			barMemberInfos.add(dbBarMemberInfo);
            		}
            		barMemberDao.createOrUpdateBarMembers(barMemberInfos);
                	updateUI();
            	}
            }
        }).start();
		
		new GetMemberListRequest(barId, new EventHandler()
        {
            @Override
            public void onEvent(BaseEvent msg)
            {
                if (msg != null && msg instanceof MemberRoleEvent)
                {
                    MemberRoleEvent e = (MemberRoleEvent)msg;
                    // The preview list is replaced, not merged, with the user ids from the member
                    // roles in response order; the role strings are not kept.
                    state.previewMembers = new ArrayList<Integer>();
                    for (Pair<Integer, String> pair : e.memberRoles)
                    {
                    	state.previewMembers.add(pair.first);
                    }
                    updateUI();
                }
            }
        }).start();
		
		// Audit info is requested only when the current user is the bar's owner or an admin.
		if (BTBarManager.isOwnerOrAdmin(barId))
		{
			new GetBarAuditInfoRequest(state.barId, new EventHandler()
	        {
	            @Override
	            public void onEvent(BaseEvent msg)
	            {
	            	updateUI();
	            }
	            
	        }).start();
		}
		
		new GetBarInfoRequest(state.barId, new EventHandler()
        {
            @Override
            public void onEvent(BaseEvent msg)
            {
        		// The handler ignores msg and rereads the bar from the database, so the request
        		// must have stored the fresh bar info before this runs.
        		dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        		state.fromBarInfo(dbBarInfo);
            	updateUI();
            }
            
        }).start();
	}
	
	/**
	 * The section receives the state first, then the action bar is rebuilt, then the data is
	 * bound, so both read the same state.
	 */
	final void updateUI()
	{
		((BTBarProfileHostSection)mSection).setState(this.state);		
		this.updateEditableMode();
		this.bindData();
	}
	
    private void updateEditableMode()
    {

    	m_actionBar.setTitle(dbBarInfo.getName());
    	// Clearing the actions first keeps repeated updateUI calls from stacking duplicate
    	// buttons.
    	m_actionBar.removeAllActions();
        if (!state.isInEditMode)
        {
            m_actionBar.setHomeAction(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                	finishActivity();
                }
            });
            // Only owners and admins get the settings icon; tapping it turns on edit mode and
            // redraws.
            if( BTBarManager.isOwnerOrAdmin(dbBarInfo.getBarId(), Session.userId.intValue()) )
            {
	            m_actionBar.addAction(new ActionBarAction()
	            {
	                @Override
	                public int getDrawable()
	                {
	                    return R.drawable.profile_settings_icon;
	                }
	                
	                @Override
	                public void doAction(View v)
	                {
	                    state.isInEditMode = true;
	                    updateUI();
	                }
	            });
            }
        }
        else
        {
            // In edit mode the home button goes through onBackPressed, which may ask before
            // dropping unsaved edits.
            m_actionBar.setHomeAction(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                	onBackPressed();
                }
            });
            m_actionBar.addAction(new ActionBarAction()
            {
                @Override
                public int getDrawable()
                {
                    return R.drawable.ok_btn;
                }
                
                @Override
                public void doAction(View v)
                {
                    // With nothing modified, confirm just leaves edit mode and sends no request.
                    if (state.isModified)
                    {
                        submitModification();
                    }
                    else
                    {
                        state.isInEditMode = false;
                        updateUI();
                    }
                }
            });
        }
    }
    
    final void submitModification()
    {
        // The map is keyed by image id and holds the bytes of the avatar, the cover, or both. With
        // neither changed the update is sent at once; otherwise it waits for the upload to finish.
        HashMap<String, byte[]> images = new HashMap<String, byte[]>();
        if (state.isAvatarModified)
        {
            images.put(state.avatarId, BTBarImageManager.getInstance().loadImageData(state.avatarId));
        }
        if (state.isCoverModified)
        {
            images.put(state.coverId, BTBarImageManager.getInstance().loadImageData(state.coverId));
        }        
        if (images.size() == 0)
        {
            applyUpdate();
        }
        else
        {
            ImageUploader.getInstance().upload(images, new BBUploadFileEvent()
            {
                @Override
                public void onFinish()
                {
                    applyUpdate();
                }
                
                @Override
                public void onError(int error)
                {                    
                    // On upload failure the progress indicator is hidden and the error shown. The
                    // view stays in edit mode with the edits kept, so the user can confirm again.
                    _hideOp();
                    AlertManager.getInstance().show(R.string.label_network_error);
                }
                
                @Override
                public void onDestroy()
                {
                }
                
                @Override
                public void onUploading(int progress, int max)
                {
                }
            });
        }
    }

    final void applyUpdate()
    {
        // The description is cut to 200 characters before sending, and the state keeps the cut
        // text. For example, 250 characters become the first 200.
        if(state.description.length() > 200)
        {
            state.description = state.description.substring(0, 200);
        }
        new UpdateBarInfoRequest(state.barId, state.avatarId, state.coverId, state.categoryId, state.description, new EventHandler() {
            public void onEvent(BaseEvent msg) {
            	// The progress indicator is hidden on every response. A null response shows the
            	// network error alert and stays in edit mode.
            	_hideOp();
                if (null != msg)
                {
                    // msg.data is the result code as an Integer. Zero clears both flags and leaves
                    // edit mode; any other value shows the network error and keeps the edits.
                    if ((Integer)msg.data == 0)
                    {
                        state.isModified = false;
                        state.isInEditMode = false;
                        AlertManager.getInstance().show(R.string.alert_bar_update_submitted);
                        updateUI();
                    }
                    else
                    {
                        AlertManager.getInstance().show(R.string.label_network_error);
                    }
                }
                else
                {
                    AlertManager.getInstance().show(R.string.label_network_error);
                }
            }
        }).start();        
    }
    
    /**
     * Does nothing outside edit mode. With no changes it leaves edit mode directly; with changes
     * it asks for confirmation first.
     */
    final void onBackPressed()
    {
        if (state.isInEditMode)      
        {
            if (state.isModified)
            {
                ConfirmBox confirmBox = new ConfirmBox(getContext(), ResourceHelper.getString(R.string.alert_exit_edit_bar));
                
                confirmBox.setCallback(new ConfirmBoxListener()
                {
                    @Override
                    public void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
                    {
                        // Confirm (false) leaves edit mode and reloads the stored bar info,
                        // dropping the edits. Cancel keeps editing with the edits as they are.
                        if (isCancel == false)
                        {
                            state.isInEditMode = false;
                            // reset the values from the stored bar info
                            state.fromBarInfo(dbBarInfo);
                            state.isModified = false;
                            updateUI();
                        }
                    }
                });
                // The dialog is shown centred over this view. The edit state changes only in its
                // callback, after the user answers.
                confirmBox.showAtCenter(this);
                
            }
            else
            {
                state.isInEditMode = false;
                updateUI();
            }
        }
    }

    /**
     * Returns the live state object, so changes made by the caller affect what the next updateUI
     * shows.
     */
    public BTBarProfileView$State getState() {
        return this.state;
    }
}

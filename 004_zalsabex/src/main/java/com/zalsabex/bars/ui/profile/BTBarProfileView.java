/*
 * Shows one bar's profile page and lets owners and admins edit it. The view and its listener
 * classes share one state object: each network or UI handler changes it and then calls updateUI,
 * which redraws the host section and the action bar. Categories are requested in the constructor,
 * and admins, members, audit info and bar info in onViewInit. Response subscribers are registered
 * in onInstallBBNotification, but the join and member-list listeners are attached only between
 * onShowView and onHideView. Submitting runs submitModification, which uploads changed images
 * before applyUpdate sends the update, and a successful response returns the view to read mode.
 */
package com.zalsabex.bars.ui.profile;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.ApplyUpdateBarRequest;
import com.zalsabex.bars.network.GetAdminListRequest;
import com.zalsabex.bars.network.GetBarAuditInfoRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetCategoryRequest;
import com.zalsabex.bars.network.GetMemberListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.file.UploadManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.protocol.notification.NotificationDispatcher;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.profile.BBProfileBaseView;

import java.util.HashMap;

public class BTBarProfileView extends BBProfileBaseView {
    /**
     * Each subscriber built with FIRE_FOR_ONE_REQUEST_ID is given a request id through
     * addRequestId when the request is sent; onGetCategory gets one only if the constructor finds
     * that categories were not yet requested.
     */
    private final BTBarEventUISubscriber onGetCategory = new BTBarProfileView$CategoryReceived(this,
            OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    /**
     * True between onShowView and onHideView; BarRemovedDetected uses it to choose between warning
     * the user and closing at once.
     */
    protected boolean mShowView = false;
    private BTBarEventUISubscriber onApplyUpdateBar = new BTBarProfileView$UpdateBarReceived(this,
            OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    private BTBarEventUISubscriber onGetAdmin = new BTBarProfileView$AdminReceived(this,
            OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    private BTBarEventUISubscriber onGetBarAudit = new BTBarProfileView$BarAuditReceived(this,
            OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    /**
     * Package-private because JoinClicked and LeaveClicked add their request ids to these.
     */
    BTBarEventUISubscriber onJoinBar = new BTBarProfileView$JoinBarReceived(this,
            OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    BTBarEventUISubscriber onLeaveBar = new BTBarProfileView$LeaveBarReceived(this,
            OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    /**
     * These are plain bus listeners with no request ids; sendRequest records no id for the
     * member-list request, and MemberListReceived takes any successful MemberRoleEvent.
     */
    private MainThreadListener onGetMemberList = new BTBarProfileView$MemberListReceived(this);
    private MainThreadListener onKickOrBan = new BTBarProfileView$KickOrBanReceived(this);
    private MainThreadListener mBarIsRemovedDetected = new BTBarProfileView$BarRemovedDetected(this);
    private BTBarEventUISubscriber mBarInfoReceived = new BTBarProfileView$BarInfoReceived(this,
            OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    /**
     * Registered under PROFILE_TEXT_EDIT in onShowView; FieldEdited writes the edited category and
     * description into state.
     */
    private Listener mOnEditSuccess = new BTBarProfileView$FieldEdited(this);

    /**
     * The bar record from the local database, read in the constructor and again by
     * BarInfoReceived; it restores state on cancel or after an update and supplies the action bar
     * title.
     */
    DBBarInfo dbBarInfo;
    int barId;
    /**
     * Supplied by the caller or created when null; getState returns this same object.
     */
    BTBarProfileView$State state;
    private BTBarToastActionDelegate mToastDelegate;
    /** The discard-edits prompt's callback; the box holds it only weakly. */
    private BTBarProfileView$ExitEditCallback mExitEditCallback;

    public BTBarProfileView(Context context, int barId, BTBarProfileView$State state) {
        super(context);
        this.state = state;
        if (this.state == null) {
            this.state = new BTBarProfileView$State();
        }
        mToastDelegate = new BTBarToastActionDelegate();
        this.barId = barId;
        // The state is refilled from the stored record even when the caller passed one in, and
        // this happens before the host section is built from it.
        this.dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        this.state.fromBarInfo(dbBarInfo);
        mSection = new BTBarProfileHostSection(this.state);
        // Categories are fetched only while BTBarSessionManager.categoryRequested is false, with
        // the request id added to onGetCategory before start().
        if (!BTBarSessionManager.categoryRequested) {
            GetCategoryRequest getCatRequest = new GetCategoryRequest();
            onGetCategory.addRequestId(getCatRequest.getId());
            getCatRequest.start();
        }
        ((BTBarProfileActivity) getActivity()).register("join_clicked", new BTBarProfileView$JoinClicked(this, barId));
        ((BTBarProfileActivity) getActivity()).register("leave_clicked", new BTBarProfileView$LeaveClicked(this));

        ((LinearLayout) this.findViewById(R.id.contentView)).setPadding(Dimens.largeSpacing, 0, Dimens.largeSpacing, 3 * Dimens.spacingUnit);
        ((BTBarBaseActivity) getActivity()).register("kick_or_ban", onKickOrBan);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.setBackgroundColor(ResourceUtil.getColor(R.color.bar_deeper_grey_color));
        // updateUI runs before sendRequest, so the page first draws from the stored record and the
        // handlers redraw it as responses arrive.
        updateUI();
        sendRequest();
    }

    @Override
    public void onShowView() {
        super.onShowView();
        NotificationDispatcher.registerNotification("PROFILE_TEXT_EDIT", mOnEditSuccess);
        if (this.mToastDelegate != null) {
            this.mToastDelegate.register();
        }
        mShowView = true;
        // Join and member-list responses are handled only while the view is shown, because these
        // registrations are undone in onHideView.
        register("join_bar_received", onJoinBar, BusType.NETWORK_BUS);
        register("get_member_list_received", onGetMemberList, BusType.NETWORK_BUS);

    }

    @Override
    public void onHideView() {
        super.onHideView();
        if (this.mToastDelegate != null) {
            this.mToastDelegate.unregister();
        }
        mShowView = false;
        unregister("join_bar_received", onJoinBar, BusType.NETWORK_BUS);
        unregister("get_member_list_received", onGetMemberList, BusType.NETWORK_BUS);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // These subscriptions last from onInstallBBNotification to onFreeBBNotification, so
        // removal, update, admin, audit, category, leave and bar-info responses are handled even
        // while the view is hidden.
        register("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        register("apply_update_bar_received", onApplyUpdateBar, BusType.NETWORK_BUS);
        register("get_admin_received", onGetAdmin, BusType.NETWORK_BUS);
        register("get_bar_audit_info_received", onGetBarAudit, BusType.NETWORK_BUS);
        register("get_category_received", onGetCategory, BusType.NETWORK_BUS);
        register("leave_bar_received", onLeaveBar, BusType.NETWORK_BUS);
        register("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        // Each unregister matches one register in onInstallBBNotification, with the same key,
        // listener and bus.
        unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        unregister("apply_update_bar_received", onApplyUpdateBar, BusType.NETWORK_BUS);
        unregister("get_admin_received", onGetAdmin, BusType.NETWORK_BUS);
        unregister("get_bar_audit_info_received", onGetBarAudit, BusType.NETWORK_BUS);
        unregister("get_category_received", onGetCategory, BusType.NETWORK_BUS);
        unregister("leave_bar_received", onLeaveBar, BusType.NETWORK_BUS);
        unregister("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
    }

    private void sendRequest() {

        GetAdminListRequest getAdminRequest = new GetAdminListRequest(dbBarInfo.getBarId());
        getAdminRequest.start();
        onGetAdmin.addRequestId(getAdminRequest.getId());

        GetMemberListRequest getMemberListRequest = new GetMemberListRequest(barId, false);
        getMemberListRequest.start();

        // Audit info is requested only when the current user owns or administers this bar.
        if (BTBarManager.isOwnerOrAdmin(barId)) {
            GetBarAuditInfoRequest getAuditInfoRequest = new GetBarAuditInfoRequest(state.barId);
            getAuditInfoRequest.start();
            onGetBarAudit.addRequestId(getAuditInfoRequest.getId());
        }
        GetBarInfoRequest getBarInfoRequest = new GetBarInfoRequest(state.barId);
        mBarInfoReceived.addRequestId(getBarInfoRequest.getId());
        getBarInfoRequest.start();
    }

    /**
     * Pushes state into the host section, rebuilds the action bar for the current mode, then binds
     * the data; the handlers call this after they change state.
     */
    final void updateUI() {
        ((BTBarProfileHostSection) mSection).setState(state);
        updateEditableMode();
        bindData();
    }

    private void updateEditableMode() {
        // The actions are cleared first so repeated calls do not pile them up. Read mode gets a
        // close home action, plus settings if AppConfig.counter owns or administers the bar; edit
        // mode gets a back home action and submit.
        m_actionBar.setTitle(dbBarInfo.getName());
        m_actionBar.clearActions();
        if (!state.isInEditMode) {
            m_actionBar.setHomeAction(new BTBarProfileView$CloseClick(this));
            if (BTBarManager.isOwnerOrAdmin(dbBarInfo.getBarId(), AppConfig.counter)) {
                m_actionBar.addAction(new BTBarProfileView$SettingsAction(this));
            }
        } else {
            m_actionBar.setHomeAction(new BTBarProfileView$BackClick(this));
            m_actionBar.addAction(new BTBarProfileView$SubmitAction(this));
        }
    }

    final void submitModification() {
        // Only images flagged as modified are loaded into the map, keyed by their image ids; e.g.
        // a new avatar alone gives a one-entry map.
        HashMap<String, byte[]> imageData = new HashMap<String, byte[]>();
        if (state.isAvatarModified) {
            imageData.put(state.avatarId, BTBarImageManager.getInstance().loadImageData(state.avatarId));
        }
        if (state.isCoverModified) {
            imageData.put(state.coverId, BTBarImageManager.getInstance().loadImageData(state.coverId));
        }
        // With no images the update goes out at once; otherwise ImagesUploaded calls applyUpdate
        // only after the upload finishes.
        if (imageData.size() == 0) {
            applyUpdate();
        } else {
            UploadManager.getInstance().uploadDataMap(imageData, new BTBarProfileView$ImagesUploaded(this));
        }
    }

    final void applyUpdate() {
        String desc = state.description;
        // description is capped at 200 characters
        if (desc.length() > 200) {
            desc = desc.substring(0, 200);
        }
        final ApplyUpdateBarRequest updateRequest = new ApplyUpdateBarRequest(state.barId, state.avatarId, state.coverId, state.categoryId, desc);
        updateRequest.start();
        // onApplyUpdateBar holds this id, so UpdateBarReceived handles the response.
        onApplyUpdateBar.addRequestId(updateRequest.getId());
    }

    /**
     * Does nothing outside edit mode. In edit mode, unsaved changes bring up a confirmation whose
     * callback is stored in mExitEditCallback; with no changes the view leaves edit mode directly.
     */
    final void onBackPressed() {
        if (state.isInEditMode) {
            if (state.isModified) {
                ConfirmPopup messageBox = new ConfirmPopup(getContext(), ResourceUtil.getString(R.string.alert_exit_edit_bar));
                messageBox.setCallback(mExitEditCallback = new BTBarProfileView$ExitEditCallback(this));
                messageBox.showAtCenter(this);
            } else {
                state.isInEditMode = false;
                updateUI();
            }

        }
    }

    /**
     * Returns the shared state field itself, so the caller sees later changes made by the
     * handlers.
     */
    public BTBarProfileView$State getState() {
        return state;
    }
}

/*
 * Drop-down popup listing chat members who have a recent location, each with distance and age of
 * the fix. show opens the window and starts loadMembers, a three-step bolts chain. The chain shows
 * a loading view, builds sorted MemberGeoItem cells in the background, then stores memberIds and
 * memberItems and redraws on the UI thread. Location replies matched to memberSnapshot, and
 * user-info results matched to pendingRequest, each trigger loadMembers(false). listContainer
 * holds at most one child (the loading view, the list or the no-location view), with headerText
 * below it showing the member count.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;
import android.location.Location;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.ui.control.BBLoadMoreView;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.base.ActionCallback;
import com.veltenex.ui.base.PopupHelper;
import com.ixtefen.android.widget.BButton;
import com.ixtefen.android.widget.BTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OnlineMemberPopup
{
    /**
     * Held weakly so the popup does not keep its host alive. Every read of it here checks for null
     * and stops, or closes the popup, once the host is gone.
     */
    WeakReference<OnlineMemberHost> hostRef;

    Activity activity;

    private PopupContainerLayout contentContainer;

    BTextView headerText;

    ListView listView;

    private PopupHelper popupWindow;

    View noLocationView;

    BBLoadMoreView loadMoreView;

    LinearLayout listContainer;

    /**
     * Id of the latest location request. MemberListChangeListener ignores replies carrying any
     * other id, so answers to earlier requests are dropped.
     */
    com.veltenex.data.RequestId memberSnapshot;

    /**
     * Id of the latest user-info fetch, matched by RequestSuccessHandler. It is replaced on every
     * full load that has members, even when nothing needs fetching.
     */
    com.veltenex.data.RequestId pendingRequest;

    /**
     * All member ids the host reported, including those without a recent location. The header
     * count comes from this list, not from memberItems.
     */
    List<Integer> memberIds;

    /**
     * The cells actually shown, sorted by GeoDistanceComparator. The list is empty when the device
     * location is unknown.
     */
    ArrayList<MemberGeoItem> memberItems;

    private ActionCallback popupListener = new PopupDismissListener(this);

    Listener networkListener = new MemberListChangeListener(this);

    AnyThreadListener eventHandler = new RequestSuccessHandler(this);

    OnlineMemberAdapter adapter = new OnlineMemberAdapter(this, (byte) 0);

    /**
     * Height of one two-member row, used by OnlineMemberAdapter.updateListHeight to size the list.
     */
    static final int itemPadding;

    static final int loadMoreHeight;

    static
    {
        itemPadding = com.veltenex.log.Dimens.halfRowHeight * 2;
        loadMoreHeight = com.veltenex.log.Dimens.loaderSpacing + com.veltenex.log.Dimens.loaderSpacing + com.veltenex.log.Dimens.spacing;
    }

    /**
     * Builds the view tree once: listContainer on top, then a 1-pixel grey divider inset by
     * spacing on each side, then the clickable header. The ListView itself is created lazily in
     * updateMemberView.
     */
    public OnlineMemberPopup(final Activity activity, final OnlineMemberHost host)
    {
        this.contentContainer = new PopupContainerLayout(this, activity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and orientation 1 is vertical.
        this.contentContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        this.contentContainer.setOrientation(1);
        this.listContainer = new LinearLayout(activity);
        this.listContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.listContainer.setOrientation(1);
        this.listContainer.setBackgroundResource(R.color.bt_white);
        this.contentContainer.addView(this.listContainer);
        View line = new View(activity);
        line.setBackgroundResource(R.color.grey_background);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, 1);
        lineParams.setMargins(com.veltenex.log.Dimens.spacing, 0, com.veltenex.log.Dimens.spacing, 0);
        line.setLayoutParams(lineParams);
        this.contentContainer.addView(line);
        this.headerText = new BTextView(activity);
        this.headerText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, com.veltenex.log.Dimens.spacing + com.veltenex.log.Dimens.lineHeight);
        headerParams.gravity = Gravity.CENTER;
        this.headerText.setLayoutParams(headerParams);
        this.headerText.setTextColor(com.veltenex.log.ResourceUtil.getColor(R.color.text_highlight));
        this.headerText.setBackgroundResource(R.color.bt_white);
        this.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        this.contentContainer.addView(this.headerText);
        this.activity = activity;
        this.memberIds = new ArrayList<Integer>(0);
        this.memberItems = new ArrayList<MemberGeoItem>();
        this.hostRef = new WeakReference<OnlineMemberHost>(host);
        this.headerText.setOnClickListener(new ViewAllClickListener(this));
    }

    /**
     * Does nothing when the host is gone or the window is already up. Otherwise it wraps the same
     * contentContainer in a new PopupHelper and starts a full load.
     */
    public final void show(final View anchor)
    {
        if (this.hostRef.get() == null || this.isShowing())
        {
            return;
        }
        this.popupWindow = new PopupHelper(this.contentContainer, 1);
        this.popupWindow.setActionCallback(this.popupListener);
        this.popupWindow.showAsDropDown(anchor);
        this.loadMembers(true);
    }

    public final void dismiss()
    {
        if (this.isShowing())
        {
            this.loadMembers(false);
        }
    }

    /**
     * requestMembers true marks a full load: the loading view, a location request and a user-info
     * fetch. false only rebuilds the cells from stored data. If the host has vanished, the popup
     * is closed instead.
     */
    final void loadMembers(final boolean requestMembers)
    {
        OnlineMemberHost host = this.hostRef.get();
        if (host != null)
        {
            // placeholder on the UI thread, member list in the background, then the views on the UI thread again
            bolts.Task.call(new LoadingPlaceholderTask(this, requestMembers), bolts.Task.UI_THREAD_EXECUTOR).continueWith(
                    new MemberListLoader(this, host, requestMembers), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new MemberLoadContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
            return;
        }
        this.forceDismiss();
    }

    public final boolean isShowing()
    {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    public final void forceDismiss()
    {
        if (this.popupWindow != null)
        {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Shows the member list only when location sharing is allowed and some provider is on;
     * otherwise it shows the no-location view with its enable button. The ListView and the
     * no-location view are each created on first need and reused afterwards.
     */
    final void updateMemberView()
    {
        boolean hasLocationService = PrivacySettings.getInstance().canShareLocation() && LocationService.getInstance().isAnyProviderEnabled();
        if (hasLocationService)
        {
            if (this.listView == null)
            {
                this.listView = new ListView(this.activity);
                this.listView.setSelector(R.color.transparent);
                this.listView.setCacheColorHint(ResourceUtil.getColor(R.color.transparent));
                this.listView.setDividerHeight(0);
                this.listView.setFastScrollEnabled(false);
                this.listView.setSmoothScrollbarEnabled(true);
                this.listView.setFooterDividersEnabled(false);
                this.listView.setBackgroundColor(ResourceUtil.getColor(R.color.bt_white));
                this.listView.setAdapter(this.adapter);
                adapter.updateListHeight();
            }
            // Clearing first keeps listContainer to a single child as views are swapped in.
            this.listContainer.removeAllViews();
            this.listContainer.addView(this.listView);
            this.adapter.notifyDataSetChanged();
        }
        else
        {
            if (this.noLocationView == null)
            {
                this.noLocationView = LayoutInflater.from(this.activity).inflate(R.layout.bb_group_online_popup_no_location_service, null);
                ((BButton) this.noLocationView.findViewById(R.id.btn_action)).setOnClickListener(new LocationSettingsClickListener(this));
            }
            this.listContainer.removeAllViews();
            this.listContainer.addView(this.noLocationView);
        }
        // With 8 member ids but only 3 cells, the header still reports 8.
        this.headerText.setText(ResourceUtil.formatString(R.string.txt_online_pop_up_view_all_member, Integer.valueOf(this.memberIds.size())));
    }

    /**
     * Returns an empty list when the device location cannot be read, whether a permission check
     * fails or no location is known. The adapter then shows its placeholder row.
     */
    @NonNull
    ArrayList<MemberGeoItem> buildMemberItems(@NonNull final List<Integer> uids)
    {
        ArrayList<MemberGeoItem> listItems = new ArrayList<MemberGeoItem>();
        Location currentLocation = null;
        try
        {
            currentLocation = LocationService.getInstance().getLocation();
        }
        catch (PermissionCheckException e)
        {
            Logger.logException(e);
        }
        if (currentLocation != null)
        {
            GeoPoint currentGeo = new GeoPoint(currentLocation.getLongitude(), currentLocation.getLatitude());
            int currentSeconds = TimeUtils.currentUnixSeconds();
            for (Integer uid : uids)
            {
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(uid);
                // The AppConfig.counter uid is listed without geo info, and only while
                // PrivacySettings isn't invisible; its own location age is not checked.
                if (AppConfig.counter.equals(uid))
                {
                    if (!PrivacySettings.getInstance().isInvisible())
                    {
                        listItems.add(new MemberGeoItem(userInfo, null));
                    }
                }
                else
                {
                    // At currentSeconds 10000, a timestamp of 6500 (age 3500) is kept and 6400
                    // (age 3600) is dropped.
                    BBUserGeoInfo geoInfo = UserDatabase.getInstance().userGeoInfoDao.getGeoInfo(uid);
                    // only locations from the last hour are shown
                    if (geoInfo != null && currentSeconds - geoInfo.getTimeStamp() < 3600)
                    {
                        currentGeo.updateDistance(geoInfo);
                        listItems.add(new MemberGeoItem(userInfo, geoInfo));
                    }
                }
            }
            // Sorting puts the AppConfig.counter entry first and orders the rest by newest fix
            // first.
            Collections.sort(listItems, new GeoDistanceComparator(this));
        }
        return listItems;
    }

    /**
     * Replaces whatever listContainer holds with the loading view, which is created once at
     * loadMoreHeight.
     */
    final void showLoadMoreView()
    {
        if (this.loadMoreView == null)
        {
            this.loadMoreView = new BBLoadMoreView(this.activity);
            this.loadMoreView.setLayoutParams(new LinearLayout.LayoutParams(-1, loadMoreHeight));
        }
        this.listContainer.removeAllViews();
        this.listContainer.addView(this.loadMoreView);
    }

    /**
     * Each call makes a new RequestId, so only the reply to the latest location request is used.
     * An empty list sends nothing and keeps the old id.
     */
    final void requestSnapshot(final List<Integer> uids)
    {
        if (!ListUtils.isEmpty(uids))
        {
            this.memberSnapshot = new RequestId();
            AuthRequests.getInstance().requestLocations(uids, this.memberSnapshot);
        }
    }

    final void fetchPendingUsers(final List<Integer> uids)
    {
        if (ListUtils.isEmpty(uids))
        {
            return;
        }
        this.pendingRequest = new RequestId();
        // filterNeedFetch gets a copy, so whatever it drops leaves the caller's list untouched.
        // The fetch runs only if some ids remain.
        ArrayList<Integer> fetchList = new ArrayList<Integer>(uids);
        UserInfoManager.getInstance().filterNeedFetch(fetchList);
        if (!ListUtils.isEmpty(fetchList))
        {
            UserInfoManager.getInstance().markAndFetchUsers(this.pendingRequest, fetchList);
        }
    }
}

/*
 * Runs the nearby-clubs tab: it finds the device location, asks the server for clubs around it in
 * pages, and shows the results grouped by location in an expandable list. The location comes from
 * LocationService's cached value or from an async request, and both paths lead to makeRequest. The
 * answer arrives as a FIND_CLUB_INFO bus event, which is appended to the BTLookAroundList shared
 * with the adapter and then redrawn. A 30-second SubmitTimer runs while waiting and is cancelled
 * by the reply handlers. The loading overlay sits on the activity's tab view, and its state is
 * kept in a static flag array slot so it can be restored when the tab is shown again.
 */
package com.zalsabex.club.ui.lookaround.tab;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList.OnLoadMoreListener;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundTabView;
import com.zalsabex.club.util.IntentData;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.LocationRequestListener;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.BusinessProxy;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import org.json.JSONArray;

public class BTClubNearbyTabView extends GBaseTabContentView implements OnLoadMoreListener
{
    /**
     * This tab's slot in BTClubLookAroundTabView.mShowLoading.
     */
    private static final int TAB_INDEX = 1;
    /**
     * Paging window for the request: mStart is the first position asked for and mBatch is the page
     * size. onLoadMore advances mStart by mBatch.
     */
    private int mStart = 1;
    private int mBatch = 100;

    BTClubLoadMoreExpandableList mListView;

    Location mLocation;
    BTLookAroundList mLookAroundList;
    BTClubNearbyTabView$BTClubNearbyTabAdapter mAdapter;

    public BTClubNearbyTabView(Context paramContext)
    {
        super(paramContext);
        initView(paramContext);
    }

    private void initView(Context context)
    {
        inflate(context, R.layout.bt_club_look_around_layout, this);
        mListView = ((BTClubLoadMoreExpandableList)findViewById(R.id.look_around_list));
        mAdapter = new BTClubNearbyTabView$BTClubNearbyTabAdapter(context);
        mLookAroundList = new BTLookAroundList(false);
        mAdapter.setList(mLookAroundList);
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadMoreListener(this);
        // An empty list shows the loading overlay until the first results arrive. Otherwise the
        // contents are drawn at once.
        if (mLookAroundList.isEmpty())
        {
            displayOp();
        }
        else
        {
            updateUI();
        }
        // Registration goes through the host activity by event name. It covers results,
        // join-request and member-accepted events, and the granted, denied and never
        // location-permission events. Denied and never share one handler.
        registerEvents();
    }


    @Override
    public void onTabShow()
    {
        super.onTabShow();

        try
        {
            // no permission check is made here; the catch below is kept as a fallback
            if (false)
                throw (PermissionCheckException) null;
            // Each time the tab is shown it fetches the location and sends a request again. The
            // overlay is then set from the saved flag, so a load still running when the tab was
            // left stays visible.
            refreshLocation();
            if(BTClubLookAroundTabView.mShowLoading[TAB_INDEX])
                displayOp();
            else
                hideOp();
        } catch (PermissionCheckException ex) {
            Logger.logException(ex);
            PermissionUtil.requestPermissions((Activity)getContext(),PermissionUtil.locationPermissions);
        }
    }

    /** show loading */
    final void displayOp()
    {
        // The context is cast to BTClubBaseActivity, so this view must live in that activity. The
        // flag changes only when the tab view is found, which keeps it in step with the screen.
        BTClubBaseActivity a = (BTClubBaseActivity)getContext();
        if (a != null)
        {
            BBBaseCloseActionView v = (BBBaseCloseActionView)a.findViewById(R.id.tab_view);
            if (v != null)
            {
                v._displayOp("", true);
                BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = true;
            }
        }
    }
    /** hide loading */
    final void hideOp()
    {
        BTClubBaseActivity a = (BTClubBaseActivity)getContext();
        if (a != null)
        {

            BBBaseCloseActionView v = (BBBaseCloseActionView)a.findViewById(R.id.tab_view);
            if (v != null)
            {
                v._hideOp();
                BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;
            }
        }
    }
    /** determine current location, to make a request */
    final void refreshLocation() throws PermissionCheckException
    {
        // A cached location leads straight to a request. Without one, the location is requested
        // asynchronously and mLocationCallback sends the request once it arrives, while the timer
        // started here covers that wait.
        mLocation = LocationService.getInstance().getLocation();
        if( mLocation == null )
        {
            LocationService.getInstance().requestLocation(mLocationCallback);
            mTimer.start();
        }
        else
        {
            makeRequest();
            mListView.expandAll();
        }
    }

    /** handler for Location Request */
    private LocationRequestListener mLocationCallback = new LocationRequestListener()
    {
        @Override
        public void onGetNiceLocation(Location l)
        {
            // The location wait ends here, and makeRequest starts the timer again for the network
            // call. A null location only stops the timer, with no request and no message.
            mTimer.cancel();
            if( l != null )
            {
                mLocation = l;
                makeRequest();
            }
        }

        @Override
        public void onError(int l)
        {
            mTimer.cancel();
            ToastManager.showToastRes(R.string.hud_location_internal_error);
        }
    };
    /** establish a network request to get list of clubs */
    final void makeRequest()
    {
        // Without a location, nothing is sent and no timer starts. The request carries latitude,
        // longitude and the paging window: start 1 and batch 100 on the first call, then 101 and
        // 100 after one load-more.
        if( mLocation != null )
        {
            ClubFindPartitionRequest request = new ClubFindPartitionRequest ( "",
                    mLocation.getLatitude(),
                    mLocation.getLongitude(),
                    mStart, mBatch, false);
            RequestManager.getInstance().startRequest(request);
            mTimer.start();
        }
    }

    /**cannot handle permission*/
    MainThreadListener lbsDeny = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent paramBusEvent) {
            // Stops any wait, removes the overlay and shows the empty view with its create-club
            // action.
            mTimer.cancel();

            hideOp();
            setEmptyView();
        }
    };

    /**can handle location permission*/
    MainThreadListener lbsGranted = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent paramBusEvent) {
            try{
                // no permission check is made here; the catch below is kept as a fallback
                if (false)
                    throw (PermissionCheckException) null;
                refreshLocation();
                if(BTClubLookAroundTabView.mShowLoading[TAB_INDEX])
                    displayOp();
                else
                    hideOp();
            }catch (PermissionCheckException ex){
                Logger.logException(ex);
                PermissionUtil.requestPermissions((Activity)getContext(),PermissionUtil.locationPermissions);
            }
        }
    };

    /** clubs found around the current location */
    private MainThreadListener mClubFoundInLocation = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent paramBusEvent) {
            // Pages are appended, not replaced, so each load-more adds to the existing groups. If
            // no location group exists after the append, the empty view is shown instead.
            mTimer.cancel();
            hideOp();
            mLookAroundList.append((JSONArray) paramBusEvent.data);
            if (mLookAroundList.getNearbyLocations().size() <= 0)
            {
                setEmptyView();
            }
            else
            {
                mAdapter.setList(mLookAroundList);
                mListView.hideLoading();
                updateUI();
            }
        }
    };

    /** timeout handler */
    SubmitTimer mTimer = new SubmitTimer(30000, new Runnable() {
        // Runs when 30000 ms pass without a cancel. It redraws what has loaded so far, stops the
        // list's load-more indicator and shows a network-error toast.
        @Override
        public void run() {
            mAdapter.notifyDataSetChanged();
            mListView.expandAll();
            mListView.hideLoading();

            ToastManager.showToastRes(R.string.hud_error_network);
        }
    });

    /** register for events that cares **/
    private void registerEvents()
    {
        ((BTClubBaseActivity)getContext()).register("FIND_CLUB_INFO",  mClubFoundInLocation);
        ((BTClubBaseActivity)getContext()).register("CLUB_JOIN_REQUEST_DONE",  mNetworkEventSubscriber);
        ((BTClubBaseActivity)getContext()).register("MEMBER_ACCEPTED",  mNetworkEventSubscriber);
        ((BTClubBaseActivity)getContext()).register("PERMISSION_LOCATION_GRANTED", lbsGranted);
        ((BTClubBaseActivity)getContext()).register("PERMISSION_LOCATION_DENY", lbsDeny);
        ((BTClubBaseActivity)getContext()).register("PERMISSION_LOCATION_NEVER", lbsDeny);
    }

    /** helper empty view **/
    final void setEmptyView()
    {
        // Wires the create-club button to open the club profile with club key "0", then lets the
        // list show this view when it has no items.
        View emptyView = findViewById(R.id.lookaround_empty_view);
        ViewUtils.setClickListenerById(emptyView, R.id.club_create_new, new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Bundle bundle = new Bundle();
                bundle.putString(IntentData.CLUB_KEY, "0");
                BusinessProxy.uiController.handleShowIntent("display_club_profile", bundle);
            }
        });
        mListView.setEmptyView(emptyView);
    }

    private MainThreadListener mNetworkEventSubscriber = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent paramBusEvent) {
            // Redrawing makes each child work out its status label again from the club info and
            // local storage, so join and accept events show up in the rows.
            mAdapter.notifyDataSetChanged();
            if( mListView != null )
                mListView.expandAll();
        }
    };

    final void updateUI()
    {
        // Redraws and expands all groups, then posts a task to LoopScheduler that builds the
        // header and first child views of each group. The views it builds are not kept here.
        mAdapter.notifyDataSetChanged();
        mListView.expandAll();
        LoopScheduler.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                int total = mAdapter.getGroupCount();

                for (int i = 0; i < total ; i++)
                {
                    // Per group, the count is the total number of clubs, plus one if the group is
                    // expanded, capped at 2. For example, 5 clubs expanded gives 6, which is
                    // capped to 2. Groups where count plus one exceeds
                    // INVISIBLE_CHILD_VIEW_THRESHOLD are skipped, and a count of zero is turned
                    // into 2. Only the clubs loaded so far are built.
                    int totalCount = mAdapter.getTotalCount(i);
                    if(mListView.isGroupExpanded(i))
                        totalCount++;
                    if(totalCount > 2)
                        totalCount = 2;
                    if( totalCount+1 > BTClubLoadMoreExpandableList.INVISIBLE_CHILD_VIEW_THRESHOLD)
                        continue;
                    if(totalCount == 0)
                        totalCount =2;
                    mAdapter.getGroupView(i, false, null,mListView);
                    for (int j = 0; j < Math.min(totalCount, mAdapter.getChildrenCount(i)); j++)
                    {
                        mAdapter.getChildView(i, j, false, null, mListView);
                    }
                }
            }
        });
    }
    @Override
    public void onLoadMore(int page) {
        // A page below mBatch sends no request and only hides the indicator. Otherwise the window
        // moves on: with mStart 1, page 100 makes mStart 101 and sends a new request.
        if( page <  mBatch )
            mListView.hideLoading();
        else
        {
            mStart += mBatch;
            makeRequest();
        }
    }
}

/*
 * Builds the buzz screen: an action bar with a notifications button and a post button, plus a tab
 * view with two tab contents. The constructor resets the shared load flags and shows loading
 * progress. It then schedules BuzzViewInitializer after 600 ms, registers for the load-completed
 * bus events and calls onTabShown. Each tab keeps progress up while it is shown until its first
 * load completes. The helper classes take this view and read its package fields directly.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.BuzzConfigHelper;
import com.zalsabex.ui.view.buzz.compose.ComposeMenu;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

public class BTBuzzView extends LinearLayout {
	private BBActionBar actionBar;
    BuzzActionBarItem notifyButton;
    ComposeMenu menuHandler;
    Activity activity;
    GTabView tabView;
    
    //load state per tab, reset when the view is created
    public static boolean[] tabLoaded = {false, false};
    
    /**
     * True while the report listeners are registered with ChatManagerHolder; ProgressSubscriber
     * sets it and ReportSuccessListener clears it.
     */
    boolean subscribed = false;
    
    public BTBuzzView(Activity activity) {
        super(activity);
        this.activity = activity;
        
        setOrientation(LinearLayout.VERTICAL);
        inflate(activity, R.layout.bt_buzz_tab_layout, this);
		
        actionBar = (BBActionBar) findViewById(R.id.actionBar);
        setId(R.id.content);
		actionBar.hideHomeButton();
		actionBar.setTitle(ResourceUtil.getString(R.string.bt_buzz));
		
		//notification button
		notifyButton = new BuzzActionBarItem(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		notifyButton.setLayoutParams(layoutParams);
		notifyButton.setIcon(R.drawable.titlebar_ic_messages_a);
		notifyButton.setOnClickListener(new NotificationsClickListener(this));
		actionBar.addViewAtStart(notifyButton, 0);
		
		//PublishButton
		actionBar.addActionItem(new PostActionButton(this));
		this.menuHandler = new ComposeMenu();
		
		//unread notification count
		int latest = (int) DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadCount();
		// Starts the badge at the stored unread notification count; BadgeSubscriber updates it
		// later.
		notifyButton.setBadgeCount(latest);
		
		((BBBaseActivity)this.getContext()).registerActivityForResultCallback(1202, new DoodlePostResultCallback(this));
		((BBBaseActivity)this.getContext()).registerActivityForResultCallback(1111, new FlashPostResultListener(this));
		
		// Because the array is static, this also clears the flags left by any earlier BTBuzzView.
		tabLoaded[0] = false;
		tabLoaded[1] = false;
		
		showProgress("loading data", true);
		
		// The initializer runs about 600 ms later, not during construction.
		LoopScheduler.getInstance().postDelayed(new BuzzViewInitializer(this), 600);
		
        // The listener fields are declared below, but field initializers run before the
        // constructor body, so they are already set here.
        EventBus2.register("buzz_load_nearby_completed", nearbyLoadedListener, BusType.UI_BUS);
        EventBus2.register("buzz_load_friend_completed", friendLoadedListener, BusType.UI_BUS);
        
        tabView = (GTabView) findViewById(R.id.tab_view);
        tabView.setTabChangeListener(new BuzzTabChangeListener(this));
        // showFriendProgress and showNearbyProgress start true, so this call also shows progress
        // for the selected tab.
        this.onTabShown();
    }

    /**
     * Called by BTBuzzActivity; without this call the home button stays hidden.
     */
    public final void initActionBar() {
        actionBar.showHomeButton();
        actionBar.setHomeAction(new FinishClickListener(this));
    }

    //progress is shown on tab display until that tab's first load completes
    boolean showNearbyProgress = true;
    boolean showFriendProgress = true;
    
    Subscriber feedSubscriber = new BuzzRefreshSubscriber(this);
    private MainThreadListener nearbyLoadedListener = new BuzzUpdateEventListener(this);
    private MainThreadListener friendLoadedListener = new BuzzLoadCompletedListener(this);
    
    /**
     * ProgressSubscriber posts this with a 10000 ms delay, and both report listeners cancel it.
     */
    NetworkErrorHandler progressTimeoutTask = new NetworkErrorHandler(this);
    
    /**
     * ProgressSubscriber registers these two listeners with ChatManagerHolder's report events, and
     * UnsubscribeTask removes them.
     */
    Listener reportSuccessListener = new ReportSuccessListener(this);
    Listener reportDismissListener = new ReportDismissListener(this);

    /**
     * Both progress calls go through the host activity, which must be a BBBaseActivity.
     */
    final void hideProgress() {
        ((BBBaseActivity)activity)._hideOp();
    }
    
    final void showProgress(String s, boolean flag)
    {
    	((BBBaseActivity)activity)._displayOp(s, flag);
    }
    
    Subscriber progressSubscriber = new ProgressSubscriber(this);
	
	Subscriber badgeSubscriber = new BadgeSubscriber(this);
	
    /**
     * Opens the friend tab when the "new_buzz" unread count is above 0, and the nearby tab
     * otherwise; 3 new items select the friend tab and 0 selects the nearby tab. Tab indexes come
     * from BuzzConfigHelper.
     */
    public final void selectDefaultTab() {
		int newBuzzCount = UnreadCountManager.getInstance().getUnreadCount("new_buzz");
		if (tabView != null) {
			if (newBuzzCount > 0) {
				tabView.setSelectedIndex(BuzzConfigHelper.getInstance().getFriendBuzzTabIndex());
			} else {
				tabView.setSelectedIndex(BuzzConfigHelper.getInstance().getNearbyBuzzTabIndex());
			}
		}
	}
    
    public final void onTabShown() {
    	// The friend tab's content is found by anim_right_img, and any other selected index is
    	// handled through anim_left_img.
    	if (tabView.getSelectedIndex() == BuzzConfigHelper.getInstance().getFriendBuzzTabIndex()) {
    		GBaseTabContentView tabContentView = (GBaseTabContentView) tabView.findViewById(R.id.anim_right_img);
    		if (tabContentView != null) {
    			tabContentView.onTabShow();
    		}
    		// Progress goes up only while that tab's first load has not completed.
    		if (showFriendProgress) {
    			showProgress("", true);
    		}
		} else {
			GBaseTabContentView tabContentView = (GBaseTabContentView) tabView.findViewById(R.id.anim_left_img);
    		if (tabContentView != null) {
    			tabContentView.onTabShow();
    		}
    		if (showNearbyProgress) {
    			showProgress("", true);
    		}
		}
    }
    
    /**
     * Mirrors onTabShown for the selected tab, hiding progress only if that tab was still waiting
     * for its first load.
     */
    public final void onTabHidden() {
    	if (tabView.getSelectedIndex() == BuzzConfigHelper.getInstance().getFriendBuzzTabIndex()) {
    		GBaseTabContentView tabContentView = (GBaseTabContentView) tabView.findViewById(R.id.anim_right_img);
    		if (tabContentView != null) {
    			tabContentView.onTabHide();
    		}
    		if (showFriendProgress) {
    			hideProgress();
    		}
		} else {
			GBaseTabContentView tabContentView = (GBaseTabContentView) tabView.findViewById(R.id.anim_left_img);
    		if (tabContentView != null) {
    			tabContentView.onTabHide();
    		}
    		if (showNearbyProgress) {
    			hideProgress();
    		}
		}
    }

}

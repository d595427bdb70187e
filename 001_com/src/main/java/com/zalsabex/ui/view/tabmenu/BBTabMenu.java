/*
 * Root container for the main tabbed screen: a vertical layout holding an inflated content area
 * and status banner, followed by a 48 dp tab bar. selectTab creates the view for a tab index on
 * first use and caches it; later selections only switch visibility, and each one ends with
 * refreshStatus. The banner slides in with a connecting message on four tabs, and
 * showConnectedStatus plays a delayed slide-out. removeInactiveViews and destroyViews tear down
 * the cache, and onSizeChanged reacts to large changes in height.
 */
package com.zalsabex.ui.view.tabmenu;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.android.lookaround.LookAroundView;
import com.zalsabex.android.message.MessageView;
import com.zalsabex.android.video.VideoDiscoveryView;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.hive.BTHiveView;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.zalsabex.ui.view.settings.BTSettingMeView;
import com.veltenex.app.NetworkLevels;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.net.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BBTabMenu extends LinearLayout implements Animation.AnimationListener{
	private Activity activity;
	
    private android.arch.lifecycle.LifecycleOwner lifecycleOwner;
    BTTabMenuView tabMenu;
    private TextView statusView;
	private AnimationSet connectingAnimation;
	private AnimationSet connectedAnimation;
	
	/**
	 * Keyed by tab index. Each view here was added to contentRoot once and stays there, hidden
	 * with GONE while another tab is shown.
	 */
	private HashMap<Integer, View> cachedViews = new HashMap<Integer, View>(4);
	
    private ViewGroup contentRoot;
    private View currentView;
    /**
     * Static, so it is shared by all instances; each constructor call overwrites it from the
     * privacy setting.
     */
    public static int defaultTab = NetworkLevels.LOOK_AROUND;
    
    private int currentTab = 0;
    
    public BBTabMenu(Activity activity, android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super(activity);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);

        tabMenu = new BTTabMenuView(activity);

        DensityUtil.getInstance();
        int height = DensityUtil.dpToPx(48);
        LayoutParams tabMenuParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        tabMenuParams.weight = 0;
        
        // Passing this as root attaches the inflated children to this layout, so the returned root
        // is this view, and the tab bar added next is placed after them.
        View root = LayoutInflater.from(activity).inflate(R.layout.bt_tabmenu_rootview, this);
        contentRoot = (ViewGroup) root.findViewById(R.id.tab_menu_root_content);
        statusView = (TextView) root.findViewById(R.id.tab_menu_status_view);

        addView(tabMenu, tabMenuParams);

        // -1 matches no tab, so the first selectTab call that finds a tab creates and shows a
        // view.
        currentTab = -1;
        
        int offset = Dimens.statusOffsetUnit * 3;
        // The connected banner moves up by offset while fading from opaque to clear.
        TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -offset); 
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        
        connectedAnimation = new AnimationSet(true);
        connectedAnimation.setInterpolator(new AccelerateInterpolator());
        connectedAnimation.addAnimation(translate);
        connectedAnimation.addAnimation(alpha);
        connectedAnimation.setDuration(600);
        // It waits 2000 ms and then slides and fades over 600 ms, so the banner is gone 2.6 s
        // after the animation starts.
        connectedAnimation.setStartOffset(2000);
        connectedAnimation.setAnimationListener(this);
        
        TranslateAnimation translate2 = new TranslateAnimation(0, 0, -offset, 0); 
        AlphaAnimation alpha2 = new AlphaAnimation(0, 1);
        
        connectingAnimation = new AnimationSet(true);
        connectingAnimation.setInterpolator(new DecelerateInterpolator());
        connectingAnimation.addAnimation(translate2);
        connectingAnimation.addAnimation(alpha2);
        connectingAnimation.setDuration(600);
        
        defaultTab = PrivacySettings.getInstance().isInvisible() ? NetworkLevels.MESSAGE : NetworkLevels.LOOK_AROUND;
        ready = true;
    }
    

    
	public final void refreshStatus() {
		if(showsStatus() && NetworkUtils.isNetworkConnected() && !AppFlags.getInstance().isOfflineMode()) {
			// This check keeps repeated calls during connecting from restarting the slide-in.
			if(statusView.getVisibility() != View.VISIBLE) {
				statusView.setVisibility(View.VISIBLE);
				statusView.setText(R.string.label_connecting);
				statusView.startAnimation(connectingAnimation);
			}
		} else {
			// Reached when there is no network, when offline mode is on, or on a tab without a
			// banner. clearAnimation also cancels a connected fade that is still pending.
			statusView.setVisibility(View.GONE);
			statusView.clearAnimation();
			// The current view receives the raw connectivity state, e.g. LookAroundView gets
			// setNetworkError(true) only when the network is down, even if the banner was hidden
			// because of offline mode.
			if(currentView instanceof LookAroundView) {
				((LookAroundView)currentView).setNetworkError(!NetworkUtils.isNetworkConnected());
			} else if(currentView instanceof MessageView) {
				((MessageView)currentView).setActionBarVisible(!NetworkUtils.isNetworkConnected());
			}
		}
	}
	
	private boolean showsStatus() {
		// VIDEO_DISCOVERY and SETTING_ME are not in this list, so they get no banner.
		return currentTab == NetworkLevels.LOOK_AROUND || currentTab == NetworkLevels.HIVE || currentTab == NetworkLevels.MESSAGE || currentTab == NetworkLevels.BUZZ;
	}
	
	public final void hideStatus() {
		statusView.setVisibility(View.GONE);
	}
	
	public final void showConnectedStatus() {
		// Unlike refreshStatus, this does not check connectivity, and it restarts the connected
		// animation on every call.
		if(showsStatus()) {
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(R.string.label_connected);
			statusView.startAnimation(connectedAnimation);
		}
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}



	@Override
	public void onAnimationEnd(Animation animation) {
		if(animation == connectedAnimation) {
			// A view animation does not keep its end state, so without this the banner would
			// reappear at full opacity after fading out.
			statusView.setVisibility(View.GONE);
		}
	}



	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	private boolean ready;
	
	public final void showCurrentView() {
		if(tabMenu != null) {
			tabMenu.onShowView();
		}
		// Each view type has its own show hook; other types get nothing beyond the tab bar's
		// onShowView.
		if(currentView != null && currentView instanceof BTHomeTabView) {
			((BTHomeTabView) currentView).onShowView();
		} else if (currentView instanceof BTHiveView) {
			((BTHiveView)currentView).refresh();
		} else if (currentView instanceof BTBuzzView) {
			((BTBuzzView)currentView).onTabShown();
		}
	}

	public final void hideCurrentView() {
		if(currentView != null && currentView instanceof BTHomeTabView) {
			((BTHomeTabView) currentView).onHideView();
		} else if (currentView instanceof BTHiveView) {
			((BTHiveView)currentView).onHiveHidden();
		} else if (currentView instanceof BTBuzzView) {
			((BTBuzzView)currentView).onTabHidden();
		}
	}

    public final void selectTab(int index) {
    	
    	// Tabs are found by their tag, which must be the Integer tab index. An index with no
    	// matching tab falls back to the first child's tag, e.g. 9 becomes that tag when no tab is
    	// tagged 9.
    	boolean existing = tabMenu.findViewWithTag(index) != null;
    	if(!existing) {
    		Logger.log("on Switch to a invalid view " + index);
    		if(tabMenu.getChildCount() == 0) {
    			// An empty tab bar leaves everything unchanged, including the status banner.
    			return;  //nothing on tab
    		}
			index = (Integer) tabMenu.getChildAt(0).getTag();
		}
    	
        if(index != currentTab) {
            tabMenu.setSelectedTab(index, currentTab);
            View oldView = currentView;
            if(cachedViews.containsKey(index)) {
	            currentView = cachedViews.get(index);
	            currentView.setVisibility(View.VISIBLE);
	    		Logger.debug("reused");
            } else {

            	// Any index not listed here falls through to a settings view.
            	currentView = index == NetworkLevels.LOOK_AROUND ? new LookAroundView (activity,lifecycleOwner) :
            					index == NetworkLevels.MESSAGE ? new MessageView (getContext(),lifecycleOwner) : 
            					index == NetworkLevels.VIDEO_DISCOVERY ? new VideoDiscoveryView(getContext(),lifecycleOwner) : 
            					index == NetworkLevels.BUZZ ? new BTBuzzView(activity) :
            			    	index == NetworkLevels.HIVE ? new BTHiveView(activity) :
            			    	index == NetworkLevels.SETTING_ME ? new BTSettingMeView(getContext()) :
            					new BTSettingMeView(getContext());
            	
	        	contentRoot.addView(currentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	        	cachedViews.put(index, currentView);
	    		Logger.debug("new one");
            }
            // The old view is only hidden, not removed, so it stays cached; a BTHomeTabView also
            // gets onHideView.
            if(oldView != null) {
		        oldView.setVisibility(View.GONE);
	        	if(oldView instanceof BTHomeTabView) {
	        		((BTHomeTabView)oldView).onHideView();
	        	} 
            }
            // Updated before refreshStatus so the banner rule uses the new tab.
            currentTab = index;
        } else {
        	if(index == NetworkLevels.BUZZ || index == NetworkLevels.MESSAGE) {
            	tabMenu.setSelectedTab(index, -1);
        	}
        	// Views that implement TabLayout.OnTabSelectedListener receive onTabReselected with a
        	// null tab, so they must accept null.
        	if(currentView instanceof TabLayout.OnTabSelectedListener) {
        		((TabLayout.OnTabSelectedListener)currentView).onTabReselected(null); 
        	}
        }
        
    	refreshStatus();
    }
    
    public int getCurrentPosition() {
        return currentTab;
    }
    
    public final void removeInactiveViews() {
    	//drops every cached view except the current one
    	ArrayList<Integer> inactives = new ArrayList<Integer>(4);
    	// Keys are collected first, because removing from cachedViews while iterating its keySet
    	// would throw ConcurrentModificationException.
    	for(Integer key : cachedViews.keySet()) {
    		if(key != currentTab) {
    			inactives.add(key);
    		}
    	}
    	for(Integer key : inactives) {
    		View view = cachedViews.get(key);
    		if(view instanceof BTHomeTabView)  {
    			((BTHomeTabView)view).onDestroy();
    		}
    		// The view is removed from the layout as well as from the cache, so the next selectTab
    		// for that index builds a new one.
    		contentRoot.removeView(view);
    		cachedViews.remove(key);
    	}
    }
    
    public final void destroyViews() {
    	if(currentView != null) {
    		if(currentView instanceof BTHomeTabView) {
    			((BTHomeTabView)currentView).onDestroy();
    		}
    		currentView = null;
    	}
    	for(View view : cachedViews.values()) {
    		if(view instanceof BTHomeTabView) {
    			((BTHomeTabView)view).onDestroy();
    		}
    	}
    	cachedViews.clear();
    	
        if(tabMenu != null) {
        	tabMenu.onDestroy();
        	// selectTab uses tabMenu and contentRoot without null checks, so it must not be called
        	// after this.
        	tabMenu = null;
        }
        
        contentRoot = null;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	super.onSizeChanged(w, h, oldw, oldh);
    	
    	//on a large height change, hide the menu while shrunk and restore it when grown
    	if(Math.abs(h - oldh) > 100 && oldh > 0) {
	    	if(h < oldh) {
	    		tabMenu.setVisibility(View.INVISIBLE);
	    		// post queues the runnable on the UI thread, so it runs after this size callback
	    		// returns.
	    		post(new HideMenuRunnable(this));
	    	} else if(h > oldh) {
	    		post(new ShowMenuRunnable(this));
	    	}
    	}
    }

}

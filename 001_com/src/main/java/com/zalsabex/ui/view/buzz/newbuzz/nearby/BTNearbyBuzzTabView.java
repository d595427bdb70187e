/*
 * Hosts the nearby buzz list as a tab page, built like the friend tab but driven by a
 * NearbyBuzzController and the device location. The constructor reads the location once; if that
 * read fails or returns null, onTabShow tries again and calls retryRefresh when it succeeds.
 * Paging uses the same pair of steps: arm the load while scrolling, then run it when scrolling
 * stops. Besides REFRESH_LIST, the tab listens for BUZZ_TIME_INTERVAL_CHANGED. The window attach
 * and detach hooks release and restore the tab-show registrations when the view leaves the window
 * while visible, and releasedOnDetach records whether that happened.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import android.app.Activity;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.manager.BBVoiceNoteBuzzManager;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.newbuzz.CommentInputPopup;
import com.zalsabex.ui.view.buzz.newbuzz.NearbyBuzzController;
import com.veltenex.app.AppConfig;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.ui.control.BBPTRListView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

public class BTNearbyBuzzTabView extends GBaseTabContentView implements AbsListView.OnScrollListener {
   BBPTRListView listView;
   NearbyBuzzController presenter;
   private CommentInputPopup touchHelper;
   private BBBuzzLoadMoreView loadMoreView;
   /**
    * Stays null until a location read succeeds; a PermissionCheckException leaves it null, so
    * onTabShow tries again.
    */
   private Location location;
   private boolean isLoading = false;
   boolean isHidden = true;
   private Subscriber refreshSubscriber;
   private Subscriber timeIntervalSubscriber;
   private Listener dataListener;
   /**
    * True only after onDetachedFromWindow released the registrations of a visible tab;
    * onAttachedToWindow restores them and resets the flag.
    */
   private boolean releasedOnDetach = false;

   public BTNearbyBuzzTabView(Activity ctx) {
      super(ctx);
      this.refreshSubscriber = new NearbyEventSubscriber(this);
      this.timeIntervalSubscriber = new NearbyStateSubscriber(this);
      this.dataListener = new NearbyDataListener(this);
      inflate(ctx, R.layout.bt_buzz_nearby_tab_layout, this);
      this.listView = (BBPTRListView)this.findViewById(R.id.buzz_list);
      // A pull runs NearbyRefreshRetryTask, which asks for location permission if refreshNearby
      // throws.
      this.listView.setRefreshRunnable(new NearbyRefreshRetryTask(this));
      this.loadMoreView = new BBBuzzLoadMoreView(this.getContext());
      this.loadMoreView.setVisibility(View.GONE);
      this.listView.getListView().addFooterView(this.loadMoreView, null, false);
      this.listView.getListView().setHeaderDividersEnabled(false);
      this.listView.getListView().setFooterDividersEnabled(false);
      this.listView.getListView().setOnScrollListener(this);

      try {
         this.location = LocationService.getInstance().getLocation();
      } catch (PermissionCheckException e) {
         Logger.logException(e);
      }

      this.presenter = new NearbyBuzzController();
      this.presenter.setUserId(MyInfoManager.getInstance().getUserId2());
      this.presenter.setLoadMoreView(this.loadMoreView);
      this.presenter.attach(this.listView, null);
      this.touchHelper = new CommentInputPopup(this, this.listView.getListView(), ctx, AppConfig.errorCount);
   }

   public void onScrollStateChanged(AbsListView v, int s) {
      // State 0 is SCROLL_STATE_IDLE; the load armed by onScroll runs only once scrolling has
      // stopped.
      if(s == 0 && this.isLoading) {
         this.isLoading = false;
         this.presenter.loadMore();
         this.loadMoreView.setVisibility(View.VISIBLE);
      }

   }

   public void onScroll(AbsListView v, int fv, int vc, int tc) {
      // arm loading of the next page once the last item has scrolled into view
      if(!this.isLoading) {
         // Example: first visible 15, 5 visible and 20 in total arms the load. An empty controller
         // or a running refresh does not.
         this.isLoading = this.presenter != null && this.presenter.getCount() > 0 && !this.listView.isRefreshing() && fv + vc == tc;
      }

   }

   public void onTabShow() {
      super.onTabShow();
      this.isHidden = false;
      // The location is read again only while none is known, so later shows skip this read.
      if(this.location == null) {
         try {
            this.location = LocationService.getInstance().getLocation();
         } catch (PermissionCheckException e) {
            Logger.logException(e);
         }

         if(this.location != null) {
            this.presenter.retryRefresh();
         }
      }

      // This tab uses index 0 of the shared tabLoaded flags, and its visit refresh is posted after
      // 700 ms.
      if(!BTBuzzView.tabLoaded[0]) {
         LoopScheduler.getInstance().postDelayed(new NearbyVisitRefreshTask(this), 700);
      }

      this.touchHelper.register();
      EventBus.getInstance().register("REFRESH_LIST", this.refreshSubscriber);
      EventBus.getInstance().register("BUZZ_TIME_INTERVAL_CHANGED", this.timeIntervalSubscriber);
      ManagerHub.getInstance().getVoiceNoteNotifier().addListener(this.dataListener);
   }

   public void onTabHide() {
      super.onTabHide();
      this.isHidden = true;
      // Hiding removes the registrations itself, so a later attach must not treat them as released
      // by detach.
      this.releasedOnDetach = false;
      this.touchHelper.unregister();
      EventBus.getInstance().unregister("REFRESH_LIST", this.refreshSubscriber);
      EventBus.getInstance().unregister("BUZZ_TIME_INTERVAL_CHANGED", this.timeIntervalSubscriber);
      ManagerHub.getInstance().getVoiceNoteNotifier().removeListener(this.dataListener);
      BBVoiceNoteBuzzManager.getInstance().stopAllAndClearPlaylist();
   }

   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.presenter.registerListeners();
      // Registrations are restored only if detach removed them and the tab is still shown, so
      // nothing is added twice or added for a hidden tab.
      if(this.releasedOnDetach && !this.isHidden) {
         this.touchHelper.register();
         EventBus.getInstance().register("REFRESH_LIST", this.refreshSubscriber);
         EventBus.getInstance().register("BUZZ_TIME_INTERVAL_CHANGED", this.timeIntervalSubscriber);
         ManagerHub.getInstance().getVoiceNoteNotifier().addListener(this.dataListener);
      }
      this.releasedOnDetach = false;
   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // REFRESH_LIST is removed on every detach; the other registrations are released only for a
      // visible tab, since onTabHide already removed them for a hidden one.
      EventBus.getInstance().unregister("REFRESH_LIST", this.refreshSubscriber);
      if(!this.isHidden) {
         this.touchHelper.unregister();
         EventBus.getInstance().unregister("BUZZ_TIME_INTERVAL_CHANGED", this.timeIntervalSubscriber);
         ManagerHub.getInstance().getVoiceNoteNotifier().removeListener(this.dataListener);
         this.releasedOnDetach = true;
      }
      // Presenter listeners follow window attachment, independent of tab visibility.
      this.presenter.unregisterListeners();
   }

   protected void onSizeChanged(int w, int h, int ow, int oh) {
      super.onSizeChanged(w, h, ow, oh);
      // Size changes, such as the keyboard resizing the window, are forwarded to the popup.
      this.touchHelper.onKeyboardLayoutChanged(w, h, ow, oh);
   }

   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Children handle the touch first, and the popup turns their result into the returned flag.
      boolean rt = super.dispatchTouchEvent(ev);
      return this.touchHelper.dispatchOutsideTouch(ev, rt);
   }
}

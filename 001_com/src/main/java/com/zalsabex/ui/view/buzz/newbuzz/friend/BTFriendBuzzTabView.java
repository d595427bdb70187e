/*
 * Hosts the friend buzz list as a tab page: the constructor inflates the layout, adds a load-more
 * footer, and wires a pull-to-refresh task, a presenter and a comment input popup to the inner
 * list. Paging works in two steps: onScroll arms isLoading when the last row comes into view, and
 * onScrollStateChanged asks the presenter for the next page once scrolling stops. Showing the tab
 * registers the popup, a REFRESH_LIST subscriber and a voice-note listener, and hiding it removes
 * each of them and stops voice-note playback. The helper classes in this package read listView,
 * presenter and isHidden directly, so those fields stay package-visible.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.manager.BBVoiceNoteBuzzManager;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.newbuzz.CommentInputPopup;
import com.zalsabex.ui.view.buzz.newbuzz.NewBuzzPresenter;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.ui.control.BBPTRListView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

public class BTFriendBuzzTabView extends GBaseTabContentView implements AbsListView.OnScrollListener {
   BBPTRListView listView;
   NewBuzzPresenter presenter;
   private CommentInputPopup touchHelper;
   /**
    * Set by onScroll and cleared by onScrollStateChanged when it starts a page load, so a load
    * waits for the list to stop scrolling.
    */
   private boolean isLoading = false;
   /**
    * Starts true; FriendVisitRefreshTask reads it to skip its refresh when the tab was hidden
    * again before its delay ran out.
    */
   boolean isHidden = true;
   private BBBuzzLoadMoreView loadMoreView;
   private Subscriber refreshSubscriber;
   private Listener dataListener;

   public BTFriendBuzzTabView(Activity ctx) {
      super(ctx);
      // The subscriber and listener are built once so that onTabHide can pass the same objects
      // that onTabShow registered.
      this.refreshSubscriber = new FriendRefreshSubscriber(this);
      this.dataListener = new FriendDataListener(this);
      inflate(ctx, R.layout.bt_buzz_friend_tab_layout, this);
      this.listView = (BBPTRListView)this.findViewById(R.id.buzz_list);
      this.listView.setRefreshRunnable(new FriendPullRefreshTask(this));
      this.loadMoreView = new BBBuzzLoadMoreView(this.getContext());
      // The footer stays hidden until a page load starts.
      this.loadMoreView.setVisibility(View.GONE);
      // Passing false makes the footer row non-selectable, so taps on it are not treated as item
      // clicks.
      this.listView.getListView().addFooterView(this.loadMoreView, null, false);
      this.listView.getListView().setHeaderDividersEnabled(false);
      this.listView.getListView().setFooterDividersEnabled(false);
      this.listView.getListView().setOnScrollListener(this);
      this.presenter = new NewBuzzPresenter();
      this.presenter.setUserId(MyInfoManager.getInstance().getUserId2());
      this.presenter.setLoadMoreView(this.loadMoreView);
      this.presenter.attach(this.listView, null);
      // The popup gets both this view and the inner list, and this class forwards it registration,
      // size changes and touches.
      this.touchHelper = new CommentInputPopup(this, this.listView.getListView(), ctx);
   }

   public void onScrollStateChanged(AbsListView v, int s) {
      // State 0 is AbsListView.SCROLL_STATE_IDLE, so an armed load runs only after the drag or
      // fling ends.
      if(s == 0 && this.isLoading) {
         this.isLoading = false;
         this.presenter.loadMore();
         // The footer shows while the next page loads.
         this.loadMoreView.setVisibility(View.VISIBLE);
      }

   }

   public void onScroll(AbsListView v, int fv, int vc, int tc) {
      // arm loading of the next page once the last item has scrolled into view
      if(!this.isLoading) {
         // Example: with 15 as the first visible position, 5 rows visible and 20 in total, 15 + 5
         // == 20 arms the load. An empty list or a running pull refresh keeps it unarmed.
         this.isLoading = this.presenter != null && this.presenter.getItemCount() > 0 && !this.listView.isRefreshing() && fv + vc == tc;
      }

   }

   public void onTabShow() {
      super.onTabShow();
      this.isHidden = false;
      // This tab checks index 1 of the shared BTBuzzView.tabLoaded flags; while it is false, a
      // visit refresh is posted to run 1000 ms later.
      if(!BTBuzzView.tabLoaded[1]) {
         LoopScheduler.getInstance().postDelayed(new FriendVisitRefreshTask(this), 1000);
      }

      // These three registrations are undone in the same order in onTabHide.
      this.touchHelper.register();
      EventBus.getInstance().register("REFRESH_LIST", this.refreshSubscriber);
      ManagerHub.getInstance().getVoiceNoteNotifier().addListener(this.dataListener);
   }

   public void onTabHide() {
      super.onTabHide();
      this.isHidden = true;
      this.touchHelper.unregister();
      EventBus.getInstance().unregister("REFRESH_LIST", this.refreshSubscriber);
      ManagerHub.getInstance().getVoiceNoteNotifier().removeListener(this.dataListener);
      // Hiding the tab also stops every voice note and clears the playlist, so audio does not keep
      // playing while the tab is hidden.
      BBVoiceNoteBuzzManager.getInstance().stopAllAndClearPlaylist();
   }

   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Presenter listeners follow window attachment rather than tab visibility.
      this.presenter.registerListeners();
   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.presenter.unregisterListeners();
   }

   protected void onSizeChanged(int w, int h, int ow, int oh) {
      super.onSizeChanged(w, h, ow, oh);
      // Size changes, such as the window shrinking for the soft keyboard, are passed on to the
      // popup.
      this.touchHelper.onKeyboardLayoutChanged(w, h, ow, oh);
   }

   public boolean dispatchTouchEvent(MotionEvent ev) {
      boolean rt = super.dispatchTouchEvent(ev);
      // Child views handle the touch first; the popup then receives their result and returns the
      // final handled flag.
      return this.touchHelper.dispatchOutsideTouch(ev, rt);
   }
}

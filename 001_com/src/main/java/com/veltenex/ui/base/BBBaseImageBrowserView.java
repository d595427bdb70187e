/*
 * Base for a swipeable image browser. A subclass supplies the item list and builds or tears down
 * each page view, while this class owns the pager, the selected index and the action bar
 * placement. onViewInit schedules the action bar to hide after HIDE_DELAY_MILLIS and wires the
 * pager to this view; bindData then loads the list and selects the stored index. Pages are found
 * by a tag equal to their position, which is how onPageSelected reaches the page being left and
 * how addItem and removeItem mark cached pages stale.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.ui.control.DragListener;
import com.veltenex.ui.control.image.BBTouchViewPager;
import com.veltenex.ui.control.image.ImagePageChangeListener;

import java.util.ArrayList;

public abstract class BBBaseImageBrowserView<T> extends BBBaseCloseActionViewWithPopupMenu implements DragListener, ImagePageChangeListener {
	
	protected ArrayList<T> mImageInfoList;
	public BBTouchViewPager mViewPager;
	public static final int HIDE_DELAY_MILLIS = 2000;
	/**
	 * Index into mImageInfoList of the shown page; it is set by onPageSelected and
	 * setSelectedItemIndex and clamped in bindData.
	 */
	private int currentItemPosition;
	
	
	/**
	 * Posted once in onViewInit; the task holds a reference to this view.
	 */
	Runnable delayHide = new HideActionBarTask(this);
	
	public BBBaseImageBrowserView(Context context) {
		super(context);		
		adjustActionBar();
		// Starts empty so the count methods work before bindData swaps in the subclass's list.
		mImageInfoList = new ArrayList<T>();	
		currentItemPosition = 0;
	}	
	
	@Override
    protected int _getContentViewId() {
        return R.layout.bt_image_browser;
    }
	
	@Override
	protected void addOptionButton(){
		_addActionButton(new ActionMenuItem(this));
	}
	
    private void adjustActionBar(){
    	// Moves the action bar out of this LinearLayout into the layout's root_panel
    	// RelativeLayout, full width, 44dp converted to pixels, pinned to the top. The removeView
    	// call comes first because a view can have only one parent.
    	this.removeView(m_actionBar);
    	RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_panel);
    	int  height = DensityUtil.getInstance().dpToPx(44);
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
    	params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rootLayout.addView(m_actionBar, params);
	}
	
	@Override
	public void onViewInit(){
		super.onViewInit();
		LoopScheduler.getInstance().postDelayed(delayHide, HIDE_DELAY_MILLIS);
		
		mViewPager = (BBTouchViewPager) findViewById(R.id.pager);
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setAdapter(new ImageBrowserPagerAdapter(this, (byte) 0));
		bindData();

		Activity activity = (Activity) getContext();
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	public void setSelectedItemIndex(int index){
		this.currentItemPosition = index;
		// With smoothScroll false the pager jumps straight to the page. The index is stored first,
		// so onPageSelected sees no change and skips onViewScrolledAway.
		mViewPager.setCurrentItem(currentItemPosition, false);
	}
	
	public int getSelectedItemIndex() {
		return currentItemPosition;
	}
	
	public T getCurrentItem() {
		// Throws IndexOutOfBoundsException when the list is empty.
		return mImageInfoList.get(currentItemPosition);
	}
	
	public int getTotalItemCount() {
		return mImageInfoList.size();
	}
	
	
	private void invalidateCachedViews() {
		// Re-tags every page the pager may keep alive around the current one. For example, index 5
		// with a limit of 1 checks tags 4, 5 and 6. POSITION_NONE is negative, so those views no
		// longer match any real position lookup.
		int offscreenPageLimit = mViewPager.getOffscreenPageLimit();
		int i = currentItemPosition - offscreenPageLimit;
		int end = currentItemPosition + offscreenPageLimit;
		for(;i <= end; i++) {
			View cachedView = mViewPager.findViewWithTag(i);	     
			if (cachedView != null) {
				cachedView.setTag(PagerAdapter.POSITION_NONE);
			}
		}
	}
	public void addItem(T item, int pos) {
		// pos must lie between 0 and the size. currentItemPosition is not moved, so inserting
		// before it makes the index point at the previous item.
		mImageInfoList.add(pos, item);
		invalidateCachedViews();		
	}
	
	public void removeItem(int pos) {
		mImageInfoList.remove(pos);
		invalidateCachedViews();
	}
	
	protected void bindData() {
		// Replaces the list built in the constructor. A null or empty result finishes the host
		// activity and returns before the adapter is notified.
		mImageInfoList = getImageInfoList();
		if ((mImageInfoList == null) || (mImageInfoList.size() == 0)) {
			finishActivity();
			return;
		}
		mViewPager.getAdapter().notifyDataSetChanged();
		// An index past the end is clamped to the last item; for example, 4 with 3 items becomes
		// 2. failIfDebug is called first with both numbers.
		if (currentItemPosition >= mImageInfoList.size()) {
			SignatureVerifier.failIfDebug("out of index exception currentItemPosition is " + currentItemPosition + " mImageInfoList size is" + mImageInfoList.size());
			currentItemPosition = mImageInfoList.size() - 1;
		}
		
		mViewPager.setCurrentItem(currentItemPosition);
		// Called directly so the subclass hears about the first page even when setCurrentItem to
		// the same index fires no page change.
		onPageSelected(currentItemPosition);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Looked up before currentItemPosition is overwritten, so this is the page being left.
		View view = mViewPager.findViewWithTag(currentItemPosition);
		if (currentItemPosition != position) {	 
			// let the page that was left release its resources
			if (view != null) {
				onViewScrolledAway(view); 		
			}			
		} 
		
		currentItemPosition = position;
		// Throws if position is outside the list.
		onPageItemSelected(position, mImageInfoList.get(position));		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
	
	@Override
	public void onDragInMiddle() {
		if (mViewPager != null) {
			// While an inner image is dragged mid-way, the pager is told not to intercept, so the
			// drag is not taken as a swipe; reaching an edge hands the touch back to the pager.
			mViewPager.requestDisallowInterceptTouchEvent(true);
		}		
	}
	
	@Override
	public void onDragReachedEdge() {
		if (mViewPager != null) {
			mViewPager.requestDisallowInterceptTouchEvent(false);
		}		
	}
	
	protected abstract ArrayList<T> getImageInfoList();
	/**
	 * The returned page needs its position as its tag for the findViewWithTag lookups in this
	 * class to reach it.
	 */
	protected abstract View instantiateItemView(ViewGroup container, T imageInfo, int position);
	protected abstract void destroyItemView(View view);
	protected abstract void onPageItemSelected(int index, T imageInfo);	
	/**
	 * Called after user has scrolled away from current image page view and a 
	 * new one is currently being viewed.
	 * @param view 
	 */
	protected abstract void onViewScrolledAway(View view);
}

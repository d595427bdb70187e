/*
 * Shows the bars of one category, sorted, and refreshes local bar info that is absent or stale.
 * The constructor loads the category from the local database and passes its bar ids to
 * `processBar`. If any ids come back, it starts a `GetBarInfoRequest`, whose callback reruns
 * `updateUI`. `updateUI` re-reads the category and bars from the database each time, so the list
 * shows any rows saved since. `onShowView` also fills the list and registers the toast delegate,
 * and `onHideView` unregisters it.
 */
package com.zalsabex.bars.ui.category;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
class BTBarCategoryBarListView extends BTBarBaseListView{
	
	private int categoryId;
	private BTBarToastActionDelegate mToastActionDelegate;
	
	public BTBarCategoryBarListView(Context context,int categoryId) {
		super(context);
		this.categoryId = categoryId;
		mToastActionDelegate = new BTBarToastActionDelegate();
		
		// With no category row or no bar info, no request is sent, but `onShowView` still fills
		// the list from whatever is stored.
		DBBarCategory category = DatabaseManager.getInstance().getBarCategoryDao().get(categoryId);
		if (category==null || category.getBarInfo()==null) {
			return;
		}
		try{
			List<Integer> neededBarIds = processBar(category.getBarInfo().barids);
			// When every bar is present and unexpired, the network request is skipped entirely.
			if(neededBarIds.size() > 0){
				GetBarInfoRequest r = new GetBarInfoRequest(neededBarIds, new EventHandler() {

					@Override
					public void onEvent(BaseEvent event) {

						// A null event leaves the list as it is.
						if (event != null) {
							updateUI();
						}
					}
				});
				r.start();
			}
		}catch(UnsupportedEncodingException e){

		}
	}
	
	final void updateUI(){
		DBBarCategory category = DatabaseManager.getInstance().getBarCategoryDao().get(categoryId);
		if(category!=null){
			m_actionBar.setTitle(category.getName());
		}
		List<DBBarInfo> barInfos = DatabaseManager.getInstance().getBarInfoDao().getByCategoryId(categoryId);
		// The reversed comparator gives the opposite of `MemberComparator`'s natural order.
		Collections.sort(barInfos,Collections.reverseOrder(new DBBarInfo.MemberComparator()));
		// Each refresh installs a new adapter over a freshly read list rather than changing the
		// old one.
		m_view.setAdapter(new BarListAdapter(getContext(), barInfos));
	}


	/** Returns the bar ids that are missing locally or whose local info has expired. */
	private static List<Integer> processBar(List<Integer> barIdList) throws UnsupportedEncodingException {
		List<Integer> neededBarIds;
		// A null or empty id list yields an empty result, so the caller sends no request.
		if (barIdList == null || barIdList.size() == 0) {
			neededBarIds = new ArrayList<Integer>();
		} else {
			Map<Integer, DBBarInfo> barInfoMap = DatabaseManager.getInstance().getBarInfoDao().getMultipleMap(barIdList);
			neededBarIds = new ArrayList<Integer>();
			for (Integer barId : barIdList) {
				DBBarInfo dbBarInfo = barInfoMap.get(barId);
				// For ids [3, 5, 7], where 3 is stored and fresh, 5 is absent and 7 is expired,
				// the result is [5, 7], in input order.
				if (dbBarInfo == null || dbBarInfo.isExpired()) {
					neededBarIds.add(barId);
				}
			}
		}
		return neededBarIds;
	}
	
	@Override
	public void onShowView(){
		super.onShowView();
		updateUI();
		if (mToastActionDelegate != null) {
			// Registered on show and released in `onHideView`, so the delegate is active only
			// while the view is visible.
			mToastActionDelegate.register();
		}
	}
	@Override
	public void onHideView(){
		if (mToastActionDelegate != null) {
			mToastActionDelegate.unregister();
		}
	}
}

/*
 * Adapter for the category bar list. For each row it picks an "own" cell when
 * `BTBarManager.isMember` reports membership for the bar and `AppConfig.counter`, and a recommend
 * cell otherwise. A recycled row view is reused only when its holder type matches the chosen cell.
 */
package com.zalsabex.bars.ui.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.home.cells.BTBarBaseItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarOwnItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarRecommendItemHost;
import com.veltenex.app.AppConfig;

import java.util.List;

class BarListAdapter extends ArrayAdapter<DBBarInfo>{

	private List<DBBarInfo> barInfos;
	
	public BarListAdapter(Context context,List<DBBarInfo> barInfos) {
		// The -1 resource id is never used for inflation, because `getView` builds every row
		// through an item host.
		super(context, -1, barInfos);
		this.barInfos = barInfos;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DBBarInfo barInfo = barInfos.get(position);
		BTBarBaseItemHost host;
		// Membership is checked again on every `getView` call, so a row can switch cell type
		// between binds.
		boolean isInBar = BTBarManager.isMember(barInfo.getBarId(),AppConfig.counter);
		if(isInBar){
			host = new BTBarOwnItemHost(barInfo,false);
			((BTBarOwnItemHost)host).setDividerType(2);
		}else{
			host = new BTBarRecommendItemHost(barInfo,false);
		}
		// Rebuilds the view when it is new, has no holder tag, or holds the other cell type's
		// holder. Otherwise, binding an own-cell into a recommend-cell view, or the reverse, would
		// use the wrong holder.
		if(convertView == null || 
				(convertView.getTag() == null) || 
				(isInBar && convertView.getTag() instanceof BTBarRecommendItemHost.Holder) ||
				(!isInBar && convertView.getTag() instanceof BTBarOwnItemHost.Holder)){
			convertView = host.createUI(getContext());
		}
		host.onBindData(convertView);
		return convertView;
	}
	
}

/*
 * A closable screen where the user picks a country from a list. The content is a ListView built in
 * code with no dividers and a white background. A CountryPickerController fills and drives that
 * list and also receives search-query changes from the action bar. The controller is released when
 * the view is destroyed.
 */
package com.zalsabex.ui.view.boarding.country;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.CountryPickerController;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTRegistrationAreaCodeView extends BBBaseCloseActionView {
	
	protected ListView listView;
    private CountryPickerController presenter;
	
    public BTRegistrationAreaCodeView(Context context) {
        super(context);
    }
    
    @Override
    public void onViewInit () {
        super.onViewInit();
        presenter = new CountryPickerController();
        // listView is assigned only in _createContentView, so that method must have run before
        // this point or these calls fail on a null list.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    	presenter.bind(listView, this);

        setCaption(ResourceUtil.getString(R.string.bt_boarding_select_country));
        m_actionBar.enableSearch(false);
        m_actionBar.setQueryChangedListener(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

	@Override
	protected int _getContentViewId() {
		return 0;
	}

	@Override
	protected View _createContentView(Context context) {
        listView = new ListView(context);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setBackgroundColor(0xffffffff);
        listView.setDividerHeight(0);
        listView.setDivider(null);
		return listView;
	}
	
}

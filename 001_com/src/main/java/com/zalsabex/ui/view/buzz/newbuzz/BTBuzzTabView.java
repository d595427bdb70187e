/*
 * Close-action screen whose content layout holds a tab view. On init it sets the action bar title,
 * plugs a BuzzTabAdapter into the tab view and loads the tabs from it. It then attaches an
 * indicator sized to the adapter's tab count.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

public class BTBuzzTabView extends BBBaseCloseActionView {
    private GTabView tabView;

    public BTBuzzTabView(Context context) {
        super(context);
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_tab_layout;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle("Buzz");
        
        tabView = (GTabView) findViewById(R.id.tab_view);
        
        BuzzTabAdapter adapter = new BuzzTabAdapter();
        tabView.setAdapter(adapter);
        // Tabs are reloaded after the adapter is set so that headers and contents come from it.
        tabView.reloadTabs();
        // The indicator divides the frame width by this count, so it must match the tabs just
        // loaded.
        tabView.setTabIndicator(new BuzzTabIndicator(adapter.getTabCount()));
        
    }


    @Override
    public void onShowView() {
    }

    @Override
    public void onHideView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

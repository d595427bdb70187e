/*
 * Sticker picker screen. onViewInit asks StickerManager2 to fill three parallel lists (tab icon
 * keys, tab titles and sticker groups), sets the action bar title, finds the tab view and shows a
 * loading indicator. The tabs are built only when a CLUB_LOAD_CHECK_IN_STICKER event reaches the
 * listener registered on the UI bus, and the adapter classes read these same lists.
 */
package com.zalsabex.ui.view.sticker;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerManager2;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

import java.util.ArrayList;
import java.util.List;

public class BTStickerSelectionView extends BBBaseCloseActionView{  
    GTabView tabView; 
 
    private MainThreadListener eventListener = new StickerEventListener(this); 
 
    /**
     * The three lists are read together by index. The tab count comes from tabTitles, so
     * tabIconKeys and stickerGroups need at least as many entries, or get(index) throws.
     */
    List<String> tabIconKeys = new ArrayList<String>(); 
    List<String> tabTitles = new ArrayList<String>(); 
    ArrayList<ArrayList<String>> stickerGroups = new ArrayList<ArrayList<String>>(); 

    public BTStickerSelectionView(Context context) {
        super(context); 
     
    } 
 
    @Override 
    public void onViewInit() { 
        super.onViewInit(); 
        
        StickerManager2.getInstance().loadClubStickers(tabIconKeys, tabTitles, stickerGroups);
            
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_title_stickers)); 
         
        tabView = (GTabView) findViewById(R.id.tab_view); 
     
        // The loading indicator stays up until the event listener calls _hideOp.
        _displayOp(ResourceUtil.getString(R.string.loading), false); 
    } 
 
    @Override 
    public void onInstallBBNotification() { 
        super.onInstallBBNotification(); 
        
        EventBus2.register("CLUB_LOAD_CHECK_IN_STICKER", 
        		eventListener, 
                BusType.UI_BUS);
    } 
 
    @Override 
    public void onFreeBBNotification() { 
    	EventBus2.unregister("CLUB_LOAD_CHECK_IN_STICKER",  
                eventListener, 
                BusType.UI_BUS); 
      
        super.onFreeBBNotification(); 
    } 
 
    @Override 
    public void onDestroy() { 
        super.onDestroy(); 
    } 
    
    @Override
	protected int _getContentViewId() {
    	return R.layout.bt_sticker_selection_view; 
    
	} 
}

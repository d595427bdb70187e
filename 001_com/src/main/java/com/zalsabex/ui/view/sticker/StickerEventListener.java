/*
 * Bus listener that completes loading of the sticker screen. It always removes the loading
 * indicator first. On a true payload it installs a fresh tab adapter over the view's lists; on
 * false it shows a network error toast.
 */
package com.zalsabex.ui.view.sticker;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzTabIndicator;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.ixtefen.android.uikit.tab.TabAdapter;

final class StickerEventListener extends MainThreadListener {

    final BTStickerSelectionView view;

    StickerEventListener(BTStickerSelectionView view) {
        this.view = view;
    }

        @Override
        public final void onEvent(BusEvent event) {
            this.view._hideOp();
            // A payload that is not a Boolean, including null, leaves the tabs unbuilt and shows
            // no toast.
            if (event.data instanceof Boolean) {
                if ((Boolean) event.data == true) {
                    // A new adapter is created each time, reading whatever the view's lists hold
                    // at this moment.
                    TabAdapter adapter = new StickerTabAdapter(this.view); 
                    
                    // The indicator is sized from the same adapter's tab count; with no tabs there is none.
                    if (adapter.getTabCount() > 0) {
                        this.view.tabView.setTabIndicator(new BuzzTabIndicator(adapter.getTabCount())); 
                    }
                    this.view.tabView.setAdapter(adapter); 
                    this.view.tabView.refresh(); 
                } else {
                    ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
                }
            } 
        }
}

/*
 * Bus listener for the storage-permission grant: it saves whichever image is current when the
 * event arrives.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.data.ImageInfo;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class SaveCurrentImageHandler extends MainThreadListener {
    final BBImageBrowserView view;

    SaveCurrentImageHandler(BBImageBrowserView v) {
        view = v;
    }
	
	@Override
    public final void onEvent(BusEvent event) {
		ImageInfo info = (ImageInfo) view.getCurrentItem();
		view.saveImage(info);
	}
}

/*
 * Opens the shared link in the app's web view when the content panel is tapped, using the url,
 * title and service id captured when the cell was bound.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$LinkClickListener implements View.OnClickListener
{
    final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView outer;
    final String url;
    final String title;
    final int serviceId;

    BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$LinkClickListener(BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView outer, String url, String title, int serviceId) {
        this.outer = outer;
        this.url = url;
        this.title = title;
        this.serviceId = serviceId;
    }
    
    @Override
    public void onClick(final View view) {
        // The outer view's context hosts the new screen; the final false is passed to
        // ActivityNavigator.openWebView unchanged.
        ActivityNavigator.openWebView(this.outer.getContext(), this.url, this.title, this.serviceId, false);
    }
}

/*
 * Tap handler on a page: it shows or hides the action bar and gallery button together. GONE
 * becomes VISIBLE; any other state becomes GONE.
 */
package com.zalsabex.ui.view.image.browser;

import android.view.View;

final class ToggleBarClickListener implements View.OnClickListener {
    final BBImageBrowserView view;

    ToggleBarClickListener(BBImageBrowserView v) {
        view = v;
    }

    @Override
    public final void onClick(View arg0) {
        if (view.m_actionBar != null) {
            // Nothing is toggled when the action bar is null.
            if (view.m_actionBar.getVisibility() == View.GONE) {
                view.m_actionBar.setVisibility(View.VISIBLE);
                view.galleryButton.setVisibility(View.VISIBLE);
            } else {
                view.m_actionBar.setVisibility(View.GONE);
                view.galleryButton.setVisibility(View.GONE);
            }
        }
    }
}

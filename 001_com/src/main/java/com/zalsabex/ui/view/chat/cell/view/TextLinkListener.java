package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.OnLinkClickListener;

final class TextLinkListener implements OnLinkClickListener
{
    final BBTextItemUIView view;

    TextLinkListener(final BBTextItemUIView view)
    {
        this.view = view;
    }

    @Override
    public void onLinkClicked(final Context context, final String url)
    {
        // Every link opens in the in-app web view with a loading title. The captured item view is
        // not used.
        BTWebViewActivity.start(context, url, ResourceUtil.getString(R.string.hud_loading));
    }
}

package com.zalsabex.ui.view.chat.cell.view;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BTEmojiTextView;

final class TextLinkListener implements BTEmojiTextView.OnLinkClickListener
{
    final BBTextItemUIView view;

    TextLinkListener(final BBTextItemUIView view)
    {
        this.view = view;
    }

    @Override
    public void onLinkClick(final String url)
    {
        // Every link opens in the in-app web view with a loading title.
        BTWebViewActivity.open(view.getContext(), url, ResourceUtil.getString(R.string.hud_loading));
    }
}

/*
 * Click handler that opens the terms and conditions page in BTSimpleWebActivity, passing the about
 * view's activity, a fixed URL and the label_terms_condition string.
 */
package com.zalsabex.ui.view.settings.about;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTSimpleWebActivity;
import com.veltenex.log.ResourceUtil;

final class TermsConditionClickListener implements View.OnClickListener {
    final BTSettingAboutView aboutView;

    TermsConditionClickListener(BTSettingAboutView view) {
        this.aboutView = view;
    }

    @Override
    public final void onClick(View view) {
        BTSimpleWebActivity.start(this.aboutView.getActivity(), "http://app.example/eula/", ResourceUtil.getString(R.string.label_terms_condition));
    }
}

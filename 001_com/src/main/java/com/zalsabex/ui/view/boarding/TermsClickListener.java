/*
 * Click handler that opens the terms and conditions page in BTSimpleWebActivity, titled with the
 * terms label; TermsSpan opens the same page with the same title.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTSimpleWebActivity;
import com.veltenex.log.ResourceUtil;

final class TermsClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView stepView;

    TermsClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        BTSimpleWebActivity.open(this.stepView.getActivity(), "http://messenger.example/eula/",
                ResourceUtil.getString(R.string.label_terms_condition));
    }
}

/*
 * Starts Facebook login for the registration view. It hands the view's facebookCallback to
 * FacebookManager, shows a please-wait overlay, and creates the timeout runnable only if the view
 * has none yet.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.log.ResourceUtil;

final class FacebookProfileClickListener
        implements View.OnClickListener {

    final BTRegistrationThirdStepView owner;

    FacebookProfileClickListener(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    @Override
    public final void onClick(final View view) {
        FacebookManager.getInstance().logIn(owner.getActivity(), owner.facebookCallback);
        owner._displayOp(ResourceUtil.getString(R.string.label_please_wait), true);

        // The runnable is created once and kept on the view, so repeated clicks reuse it. The byte
        // argument only selects the package-visible constructor.
        if (owner.pollTask == null) {
            owner.pollTask = new FacebookTimeoutRunnable(owner, (byte) 0);
        }
    }

}

/*
 * From the third registration step, finishes the current activity and then starts
 * BTRegistrationActivity in its place.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class GoToLoginClickListener implements View.OnClickListener {

    final BTRegistrationThirdStepView stepView;

    GoToLoginClickListener(BTRegistrationThirdStepView bTRegistrationThirdStepView) {
        this.stepView = bTRegistrationThirdStepView;
    }

    @Override
    public final void onClick(View view) {
        this.stepView.finishActivity();
        this.stepView.startActivity(BTRegistrationActivity.class);
    }
}

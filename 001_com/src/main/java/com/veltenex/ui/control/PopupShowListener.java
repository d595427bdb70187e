/*
 * Runs when the InputPopup dialog appears: it slides the dialog view in from the top and asks for
 * the soft keyboard on the edit field.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.resource.AnimRes;

final class PopupShowListener implements DialogInterface.OnShowListener {
    final InputPopup owner;
    final Context context;

    PopupShowListener(InputPopup owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public final void onShow(DialogInterface dialog) {
        Animation anim = AnimationUtils.loadAnimation(this.context, AnimRes.slide_in_from_top);
        // A fixed 200 ms replaces whatever duration the animation resource sets.
        anim.setDuration(200L);
        this.owner.popupDialogView.startAnimation(anim);
        KeyboardUtils.showSoftInput(this.owner.editTextField);
    }
}

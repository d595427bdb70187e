/*
 * Handles a tap on the effects row of the options popup: it toggles the effects flag and its check
 * mark, then closes the popup.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class EffectsClickListener implements View.OnClickListener {
    final EffectsPopupWindow owner;

    EffectsClickListener(EffectsPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int visible = View.VISIBLE;
        // Without a callback the flag and the icon stay unchanged, but the popup still closes.
        if (owner.callback != null) {
            owner.effectsOn = !owner.effectsOn;
            // INVISIBLE rather than GONE keeps the icon's space in the row's layout.
            owner.effectsSelected.setVisibility(!owner.effectsOn ? View.INVISIBLE : visible);
        }
        owner.dismiss();
    }
}

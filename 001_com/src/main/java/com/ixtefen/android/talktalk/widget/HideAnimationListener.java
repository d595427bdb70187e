/*
 * Animation listener that makes the TTOfflineView invisible once a hide animation ends. INVISIBLE
 * keeps its layout space; start and repeat events do nothing.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
	final TTOfflineView view;

	HideAnimationListener(TTOfflineView view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}
}

/*
 * Opens a confirmation box before clearing history, centred over the view's m_contentView.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BaseConfirmBox;

final class ClearHistoryClickListener implements View.OnClickListener {

	final BTSettingPrivacyView view;

	ClearHistoryClickListener(BTSettingPrivacyView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		BaseConfirmBox box = new BaseConfirmBox(this.view.getContext(), ResourceUtil.getString(R.string.text_confirm_clear_history));
		// The confirm callback is created once and cached on the view, so later boxes reuse the
		// same instance.
		if (this.view.confirmCallback == null) {
			this.view.confirmCallback = new ClearHistoryConfirmCallback(this);
		}

		box.setCallback(this.view.confirmCallback);
		box.showAtCenter(this.view.m_contentView);
	}
}

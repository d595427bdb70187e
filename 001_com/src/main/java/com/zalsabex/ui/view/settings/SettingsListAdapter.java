/*
 * Supplies the settings list's rows from SettingsView.items. It builds a fresh row for each index
 * with no view reuse: an optional icon, then the title, 60 dp tall, with the shared item click
 * listener attached.
 */
package com.zalsabex.ui.view.settings;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.ui.control.ViewSource;
import com.ixtefen.android.widget.BTextView;

final class SettingsListAdapter implements ViewSource {
	final SettingsView settingsView;

	SettingsListAdapter(SettingsView view) {
		this.settingsView = view;
	}

	@Override
	public final int getCount() {
		return this.settingsView.items.size();
	}

	@Override
	public final View getView(int index) {
		LinearLayout menuItemView = new LinearLayout(settingsView.getContext());
		menuItemView.setOrientation(LinearLayout.HORIZONTAL);
		BTextView menuItemTextView = new BTextView(settingsView.getContext());
		menuItemTextView.setTextAppearance(settingsView.getContext(), R.style.settings_list_cell);
		ImageView menuItemIconView = new ImageView(settingsView.getContext());
		SettingMenuItem menuItem = settingsView.items.get(index);
		menuItemTextView.setText(menuItem.getTitleResId());
		// The title view gets its Integer index, which is used by findViewWithTag lookups that
		// change badges. The row itself gets its SettingMenuItem, which SettingsItemClickListener
		// reads.
		menuItemTextView.setTag(Integer.valueOf(index));

		// An icon id of zero or less leaves the ImageView empty, though it is still added to the
		// row.
		if (menuItem.getIconResId() > 0) {
			menuItemIconView.setImageDrawable(ResourceUtil.getDrawable(menuItem.getIconResId()));
		}

		int sideMargin = DensityUtil.getInstance().dpToPx(10);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
		LinearLayout.LayoutParams menuItemParams = new LinearLayout.LayoutParams(-1, DensityUtil.getInstance().dpToPx(60));
		// Every row except the last gets a 1 dp bottom margin. With 8 items, indices 0 to 6 get it
		// and index 7 does not.
		if (index != getCount() - 1) {
			menuItemParams.bottomMargin = DensityUtil.getInstance().dpToPx(1);
		}

		menuItemView.setLayoutParams(menuItemParams);
		menuItemView.setGravity(Gravity.CENTER_VERTICAL);
		menuItemView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_list_cell_bg));
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
		textParams.leftMargin = sideMargin;
		textParams.rightMargin = sideMargin;
		// Weight 1 lets the title take the width left over after the icon.
		textParams.weight = 1.0F;

		if (LocaleHelper.isLocaleOverridden()) {
			params.leftMargin = sideMargin;
		} else {
			params.leftMargin = sideMargin;
		}

		menuItemView.addView(menuItemIconView, params);
		menuItemView.addView(menuItemTextView, textParams);
		menuItemView.setTag(menuItem);
		menuItemView.setOnClickListener(settingsView.itemClickListener);
		return menuItemView;
	}
}

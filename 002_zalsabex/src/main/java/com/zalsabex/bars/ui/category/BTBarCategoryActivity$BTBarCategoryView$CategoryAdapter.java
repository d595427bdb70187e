/*
 * Renders each DBBarCategory as a list row. The title shows the name with the bar count, the
 * avatar comes from the extra info's icon id, and the detail line lists the category's bar names
 * separated by commas. A row is inflated only once; its view holder is stored as the view's tag
 * and fetched again when the row is recycled.
 */
package com.zalsabex.bars.ui.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo2;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;

import java.util.List;

class BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter extends
		ArrayAdapter<DBBarCategory> {

	private List<DBBarCategory> categories;
	private int resId;

	public BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter(
			Context context, int pResId, List<DBBarCategory> pCategories) {

		super(context, pResId, pCategories);
		resId = pResId;
		categories = pCategories;
	}

	public View getView(int position, View convertView, ViewGroup group) {

		// Builds views and a holder only for a new row; a recycled convertView already carries its
		// holder tag.
		if (convertView == null) {
			convertView = View.inflate(getContext(), resId, null);
			BTBarCategoryActivity$UIHolder holder = new BTBarCategoryActivity$UIHolder();
			holder.categoryAvatar = (BTBarAvatarView) convertView
					.findViewById(R.id.bar_category_avatar);
			holder.categoryTitle = (TextView) convertView
					.findViewById(R.id.bar_category_title);
			holder.categoryDetail = (TextView) convertView
					.findViewById(R.id.bar_category_detail);
			convertView.setTag(holder);
		}

		BTBarCategoryActivity$UIHolder holder = (BTBarCategoryActivity$UIHolder) convertView
				.getTag();
		DBBarCategory category = categories.get(position);
		// For example, the name "Sports" with a bar count of 12 shows as "Sports(12)".
		holder.categoryTitle.setText(category.getName() + "("
				+ category.getBarCount() + ")");
		CategoryExtraInfo extra = category.getExtra();
		// Visibility is set in both branches, because a recycled row may still be hidden.
		// INVISIBLE keeps the avatar's space in the layout.
		if (extra != null && extra.iconId != null) {
			holder.categoryAvatar.setVisibility(View.VISIBLE);
			holder.categoryAvatar.setAvatarId(String.valueOf(extra.iconId));
		} else {
			holder.categoryAvatar.setVisibility(View.INVISIBLE);
		}

		CategoryExtraInfo2 info = category.getBarInfo();
		// If info or its names are null, the detail view is cleared.
		if (info != null && info.barnames != null) {

			StringBuilder barNames = new StringBuilder();
			List<String> names = info.barnames;
			// For example, ["A", "B", "C"] gives "A, B, C"; the separator is skipped after the
			// last name.
			for (int i = 0; i < names.size(); i++) {
				barNames.append(names.get(i));
				if (i != names.size() - 1) {
					barNames.append(", ");
				}
			}

			// An empty name list gives an empty builder, which clears the detail the same way as
			// the else branch.
			if (barNames.length() > 0) {
				holder.categoryDetail.setText(barNames.toString());
			} else {
				holder.categoryDetail.setText("");
			}
		} else {
			holder.categoryDetail.setText("");
		}

		return convertView;
	}
}

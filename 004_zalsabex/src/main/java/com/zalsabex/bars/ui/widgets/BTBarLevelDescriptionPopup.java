/*
 * Builds a popup that shows a bar cover, a level title and an XP range line in which one marked
 * segment is set in bold. The constructor fills every view from its arguments, and it installs the
 * click listener on the popup background last.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.widget.TextView;

import com.zalsabex.bars.R$id;
import com.zalsabex.bars.R$layout;
import com.zalsabex.bars.R$string;
import com.veltenex.k.b;
import com.veltenex.k.z;
import com.veltenex.ui.control.cx;

import java.util.HashMap;

public class BTBarLevelDescriptionPopup extends cx{

	public BTBarLevelDescriptionPopup(Context context, String coverId, int level, int minXP, int maxXP) {
		super(context, "");	
		
		// cover
		BTBarCoverControl cover = (BTBarCoverControl) m_rootView
				.findViewById(R$id.bar_cover);
		cover.setCoverId(coverId);

		// level
		TextView levelText = (TextView) m_rootView.findViewById(R$id.bar_level_title);

		levelText.setText(b.a(R$string.bt_bar_level_full, new Object[]{Integer.valueOf(level)}));

		// xp
		TextView xpText = (TextView) m_rootView.findViewById(R$id.bar_level_xp);
		
		String xpString = b.a(R$string.bt_bar_xp_full, new Object[]{Integer.valueOf(minXP), Integer.valueOf(maxXP)});
		// z.a receives this empty map along with the XP string, and the map is read back
		// afterwards for the offsets to bold.
		HashMap<Integer, Pair<Integer, Integer>> map = new HashMap<Integer, Pair<Integer, Integer>>();
		SpannableString spanText = z.a(xpString, map);
		
		if (map.containsKey(1)) {
			// Only the pair under key 1 is used; SPAN_INCLUSIVE_EXCLUSIVE covers offsets from
			// first up to but not including second, so a pair (4, 9) bolds characters 4 to 8.
			spanText.setSpan(new StyleSpan(Typeface.BOLD),
					map.get(1).first.intValue(), map.get(1).second.intValue(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		xpText.setText(spanText);

		m_rootView.findViewById(R$id.bar_background_popup).setOnClickListener(
				new BTBarLevelDescriptionPopup$1(this));
	}


	@Override
	protected void updateUI(String bgpath) {
		
	}


	@Override
	protected int getResourceId() {
		return R$layout.bt_bar_level_description;
	}

}

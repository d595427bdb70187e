/*
 * Dialog describing a bar's level: it shows the cover, the level title and an XP line whose
 * bracketed part is made bold, and it closes when its background is tapped.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.util.ResourceHelper;

public class BTBarLevelDescriptionPopup extends ConfirmBox {

    protected int getResourceId() {
        return R.layout.bt_bar_level_description;
    }

    public BTBarLevelDescriptionPopup(Context context, 
                                      String coverId,
                                      int level,
                                      int currentXP,
                                      int nextXP) {
        super(context, "");
        
        BTBarCoverControl coverview = (BTBarCoverControl) m_rootView.findViewById(R.id.bar_cover);
        coverview.setCoverId(coverId);
        
        TextView levelTitle = (TextView) m_rootView.findViewById(R.id.bar_level_title);
        levelTitle.setText(ResourceHelper.getString(R.string.bt_bar_level_full, level));
        
        TextView levelDetail = (TextView) m_rootView.findViewById(R.id.bar_level_xp);
        String xpText = ResourceHelper.getString(R.string.bt_bar_xp_full, currentXP, nextXP);
        
        // Square brackets in the string mark the bold range. Each index is taken after the earlier
        // bracket is gone, so both fit the final text: "XP [120]/300" gives start 3, then "XP
        // 120]/300" gives end 6, and "120" in "XP 120/300" is bold.
        int startBold = xpText.indexOf("[");
        xpText = xpText.replace("[", "");
        int endBold = xpText.indexOf("]");
        xpText = xpText.replace("]", "");
        
        SpannableString styledString = new SpannableString(xpText);
        // Without a well-formed pair, for example when there are no brackets at all, the text is
        // shown plain.
        if (startBold >= 0 && startBold < endBold && endBold <= styledString.length()) {
            styledString.setSpan(new StyleSpan(Typeface.BOLD), startBold, endBold, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        
        levelDetail.setText(styledString);
        //close button
        View descWrap = m_rootView.findViewById(R.id.bar_background_popup);
        // The whole background area serves as the close control.
        descWrap.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
            
        });
        
        
        
    }
    
    /**
     * Empty because the content is fixed at construction.
     */
    protected void updateUI(String message) {
        
    }

}

/*
 * Fragment-hosted base view that puts a 44dp action bar above the inherited content view, on the
 * common background colour, and lets subclasses set the bar's title.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.resource.ColorRes;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBActionBar;

public abstract class BBBaseActionFragmentView extends BBBaseFragmentView {

    public BBActionBar m_actionBar;

    protected BBBaseActionFragmentView(Context paramContext) {
        super(paramContext);

        m_actionBar = new BBActionBar(paramContext);

        setBackgroundColor(ResourceUtil.getColor(ColorRes.zalsabex_common_bg));
        setOrientation(VERTICAL);

        // The inherited content view is detached and added again after the action bar, so the
        // vertical layout shows the bar first and the content fills the rest.
        removeView(m_contentView);
        DensityUtil.getInstance();
        addView(m_actionBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(44))); // 44dp
        addView(m_contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setCaption(String paramString) {
        if (m_actionBar != null) {
            m_actionBar.setTitle(paramString);
        }
    }
}

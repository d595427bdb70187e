/*
 * Confirm box that shows a caller-supplied view above its other content, labels the confirm button
 * with the send string, and shows or hides a title row depending on whether a title is given. The
 * constructor inserts the view into the menu panel after the base class has set up the root view.
 * showLabel and setButtonTexts change the texts afterwards.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Locale;

public class ConfirmDialog extends BaseConfirmBox {
    
    private static final int unitSize = com.veltenex.log.Dimens.UNIT;

    public ConfirmDialog(Context context, String title, View view) {
        super(context, title);
        // The view goes in at index 0, so it sits before anything the layout already places in the
        // panel; both sizes wrap content (-2).
        LinearLayout li = (LinearLayout)m_rootView.findViewById(com.zalsabex.resource.Id.menu_panel);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        // Images are capped at 14 units wide and 12 units high, and adjustViewBounds keeps their
        // aspect ratio within those limits.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView)view;
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(unitSize * 12);
            imageView.setMaxWidth(unitSize * 14);

        }
        lp.topMargin = unitSize * 2;
        view.setLayoutParams(lp);
        li.addView(view, 0);
    }    
    
    @Override
    protected void updateUI(String title) {   
        Button btn = (Button) m_rootView.findViewById(com.zalsabex.resource.Id.confirm_btn);
        btn.setText(com.zalsabex.resource.StringRes.bt_send);
        // An empty or null title hides the title row entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            com.veltenex.log.ViewUtils.setVisibilityById(m_rootView, com.zalsabex.resource.Id.app_name, View.GONE);
            
        } else {
            com.veltenex.log.ViewUtils.setVisibilityById(m_rootView, com.zalsabex.resource.Id.app_name, View.VISIBLE);
            com.veltenex.log.ViewUtils.setTextById(m_rootView, com.zalsabex.resource.Id.app_name, title);            
        }
    }
    
    public final void showLabel(String title) {
        String label = com.veltenex.log.ResourceUtil.getString(com.zalsabex.resource.StringRes.label_from);
        com.veltenex.log.ViewUtils.setVisibilityById(m_rootView, com.zalsabex.resource.Id.app_name, View.VISIBLE);
        // Joins the label resource and the title with one space, and makes the row visible again
        // even if updateUI hid it.
        com.veltenex.log.ViewUtils.setTextById(m_rootView, com.zalsabex.resource.Id.app_name, String.format(Locale.ENGLISH, "%1$s %2$s", label, title));
    }
    
    @Override
    protected int getResourceId() {
        return com.zalsabex.resource.LayoutRes.bt_confirm_paste_dialog;
    }
    
    /**
     * Replaces both button labels, including the send label that updateUI put on the confirm
     * button.
     */
    public final void setButtonTexts(String confirmText, String cancelText) {
        Button b = (Button) m_rootView.findViewById(com.zalsabex.resource.Id.confirm_btn);
        b.setText(confirmText);
        
        b = (Button) m_rootView.findViewById(com.zalsabex.resource.Id.cancel_btn);
        b.setText(cancelText);
    }
}

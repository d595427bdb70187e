/*
 * Confirm box built on the warning popup layout, whose icon view is set to the cautious icon every
 * time updateUI runs. setIcon changes the icon in the root view. setButtonTexts changes the
 * confirm and cancel labels, and a null label keeps its current text.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.Button;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.zalsabex.res.LayoutRes;
import com.veltenex.log.ViewUtils;

public final class WarningConfirmDialog extends BaseConfirmBox {
    private static final int cautiousIcon = DrawableRes.cautious_icon;

    public WarningConfirmDialog(Context context, String title) {
        super(context, title);
    }

    /**
     * The int parameter is ignored and only selects this constructor, which sets the profile popup
     * icon after the base setup. A later updateUI call puts the cautious icon back.
     */
    public WarningConfirmDialog(Context context, String title, int nothing) {
        super(context, title);
        this.setIcon(com.zalsabex.R.drawable.profile_popup_icon);
    }

    @Override
    protected final int getResourceId() {
        return LayoutRes.bt_confirm_dialog_warning_popup;
    }

    public final void setIcon(int resId) {
        ViewUtils.setImageResById(this.m_rootView, Id.confirm_icon, resId);
    }

    public final void setButtonTexts(String confirmTxt, String cancelTxt) {
        if (confirmTxt != null) {
            ((Button) this.m_rootView.findViewById(Id.confirm_btn)).setText(confirmTxt);
        }

        if (cancelTxt != null) {
            ((Button) this.m_rootView.findViewById(Id.cancel_btn)).setText(cancelTxt);
        }

    }

    @Override
    protected final void updateUI(String title) {
        super.updateUI(title);
        ViewUtils.setImageResById(this.m_rootView, Id.confirm_icon, cautiousIcon);
    }
}

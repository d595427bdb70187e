/*
 * Turns a chosen report reason code into an input dialog. The code picks the label shown in the
 * title. A ReportReasonCallback carrying the same code is stored in profileView.reportCallback and
 * attached to the dialog, so the typed text and the code reach the report request together.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.InputDialog;
import com.veltenex.ui.control.OnMenuItemClickListener;

final class ReportMenuClickListener implements OnMenuItemClickListener {
    final BBUserProfileView profileView;

    ReportMenuClickListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onMenuItemClick(Object obj) {
        int reason = (Integer) obj;
        BBUserProfileView profileView = this.profileView;
        String reportMsg;
        // Codes 0 to 3 and 6 have their own label. Any other code, such as 4 or 5, is titled as
        // "others", yet the raw code is still what ReportReasonCallback sends.
        switch (reason) {
            case 0:
                reportMsg = ResourceUtil.getString(R.string.bt_report_porn_pictures);
                break;
            case 1:
                reportMsg = ResourceUtil.getString(R.string.bt_report_scam);
                break;
            case 2:
                reportMsg = ResourceUtil.getString(R.string.bt_report_harassment);
                break;
            case 3:
                reportMsg = ResourceUtil.getString(R.string.bt_report_copyright);
                break;
            case 6:
                reportMsg = ResourceUtil.getString(R.string.bt_report_spam_ads);
                break;
            default:
                reportMsg = ResourceUtil.getString(R.string.bt_report_others);
        }

        InputDialog inputDialog = new InputDialog(profileView.getContext());
        inputDialog.setTitle(ResourceUtil.formatString(R.string.label_user_reported_for, reportMsg));
        inputDialog.setDefault("");
        inputDialog.setHint(ResourceUtil.getString(R.string.label_report_input));
        // The input starts empty and is capped at 100 characters.
        inputDialog.setMaxTextLength(100);
        inputDialog.setTitleMode(1);
        inputDialog.setCallBack(profileView.reportCallback = new ReportReasonCallback(profileView, reason));
        inputDialog.showAtTop(profileView);
    }
}

package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.app.RelationshipLabels;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.OnItemSelectedListener;

/**
 * Sends the relationship picked in the list. The list leaves out linked statuses for IR (as
 * access$9900 builds it), so the row is mapped back to its status the same way.
 */
final class RelationshipSelectListener implements OnItemSelectedListener {
    final BTSettingProfileView view;

    RelationshipSelectListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int position) {
        boolean filtered = "IR".equals(MyInfoManager.getCountryCode());
        int row = -1;
        int relationship = 0;
        for (int i = 0; i < RelationshipLabels.relationshipLabels.keySet().size(); i++) {
            if (!filtered || !MyInfoManager.isRelationshipLinked(i)) {
                row++;
                if (row == position) {
                    relationship = i;
                    break;
                }
            }
        }
        if (relationship == view.relationship) {
            return;
        }
        if (AuthRequests.changeRelationship(relationship)) {
            view.relationship = relationship;
            view.startLoadTask();
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}

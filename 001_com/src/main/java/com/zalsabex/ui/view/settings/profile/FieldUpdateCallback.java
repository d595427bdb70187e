package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.control.InputCallback;


/**
 * Puts the edited text into its row (0 school, 1 company, 2 hobby, 3 places) and, when the extra
 * fields now differ from the stored ones, saves the profile.
 */
final class FieldUpdateCallback implements InputCallback {
    private static final int[] CONTENT_IDS = {
            R.id.profile_school_content, R.id.profile_company_content,
            R.id.profile_hobby_content, R.id.profile_region_content};

    final BTSettingProfileView view;
    final int field;

    FieldUpdateCallback(BTSettingProfileView view, int field) {
        this.view = view;
        this.field = field;
    }

    @Override
    public final void onFinish(String value) {
        ViewUtils.setTextById(view, CONTENT_IDS[field], value == null ? "" : value.trim());
        // hasProfileChanges also rebuilds extraInfo, which the save sends.
        if (view.hasProfileChanges()) {
            BTSettingProfileView.refreshLayout(view);
        }
    }

    @Override
    public final void onCancel() {
    }
}

package com.veltenex.ui.control.profile.cell.host;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.veltenex.ui.control.profile.cell.row.ProfileCell;
import com.veltenex.ui.control.profile.cell.view.BBProfileAlertItemView;

/**
 * Header-section row that shows a notice text given as a string.
 */
public final class NoticeItemHost extends ProfileCell {
    private final String notice;

    public NoticeItemHost(String notice) {
        super(SECTION_HEADER);
        this.notice = notice;
    }

    @NonNull
    @Override
    protected View getItemView(Context context) {
        BBProfileAlertItemView view = new BBProfileAlertItemView(context);
        view.setAlertLabel(notice);
        return view;
    }
}

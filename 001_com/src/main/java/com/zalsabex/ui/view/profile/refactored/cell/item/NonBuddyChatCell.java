/*
 * Supplies a profile row built from BBProfileNonBuddyChatItemView. Each getItemView call builds a
 * new view for the stored user id, so no view is cached or reused between calls.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileNonBuddyChatItemView;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public final class NonBuddyChatCell extends ProfileCell {
    private final int userId;

    public NonBuddyChatCell(int userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    @NonNull
    protected final View getItemView(Context context) {
        return new BBProfileNonBuddyChatItemView(context, this.userId);
    }
}

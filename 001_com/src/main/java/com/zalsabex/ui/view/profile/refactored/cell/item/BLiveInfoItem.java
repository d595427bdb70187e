/*
 * Profile cell for the live-show info row; it holds the user id that BLiveInfoItemView and its
 * callback read, and each getItemView call creates a fresh view.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public final class BLiveInfoItem extends ProfileCell
{
  int userId;

  public BLiveInfoItem(int userId)
  {
    super(1);
    this.userId = userId;
  }

  @NonNull
  @Override
  public final View getItemView(Context context)
  {
    return new BLiveInfoItemView(this, context);
  }
}

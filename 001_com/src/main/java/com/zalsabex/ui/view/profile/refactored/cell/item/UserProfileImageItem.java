/*
 * Profile cell that shows a user's images through one BBUserProfileImageControl, created on the
 * first getItemView call and kept. Each later call reloads the images for the stored user id and
 * returns that same control, even when a different context is passed.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.BBUserProfileImageControl;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public final class UserProfileImageItem extends ProfileCell
{
    private long userId;
    private BBUserProfileImageControl imageControl;
    @NonNull
    @Override
    public final View getItemView(Context context)
    {
        if(imageControl == null)
        {
            imageControl = new BBUserProfileImageControl(context);
        }
        imageControl.loadImages(userId);
        return imageControl;
    }

  public UserProfileImageItem(long userId)
  {
    super(0);
    this.userId = userId;
  }
}

/*
 * Builds and shows a popup, centered on the anchor, with a blacklist item (value 2) that is left
 * out when hideBlacklistOption is true and a report item (value 6); clicks go to the listener set
 * in the constructor.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

public final class ProfileOptionsMenu extends PopupMenu
{
   public ProfileOptionsMenu(final Context context, final OnMenuItemClickListener listener)
   {
      super(context);
      setMenuListener(listener);
   }

   public final void buildOptions(View anchor, boolean hideBlacklistOption)
   {
      if(!hideBlacklistOption)
      {
         addItemWithTitle(R.string.label_black_list_add, -999, Integer.valueOf(2));
      }

      addItemWithTitle(R.string.bt_report, -999, Integer.valueOf(6));

      buildDropdownMenu();
      showCentered(anchor);
   }
}

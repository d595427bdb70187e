/*
 * Empty full-width spacer row, with a taller height when the profile is in the NON_BUDDY_FLIP
 * state.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.log.Dimens;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

final class SpacerCell extends ProfileCell
{
   final ProfileSectionBuilder sectionBuilder;

   SpacerCell(final ProfileSectionBuilder builder, int unused)
   {
      super(1);
      sectionBuilder = builder;
   }

   @Override
   @NonNull
   protected final View getItemView(Context context)
   {
      // The state is read when the view is created, so a later state change only alters the height
      // once a new view is built; width -1 is MATCH_PARENT.
      View view = new View(context);

      if(sectionBuilder.profileView.profileState == ProfileViewType.NON_BUDDY_FLIP)
      {
         view.setLayoutParams(new ViewGroup.LayoutParams(-1, Dimens.flipSpacerHeight));
      }
      else
      {
         view.setLayoutParams(new ViewGroup.LayoutParams(-1, Dimens.spacerHeight));
      }

      return view;
   }
}

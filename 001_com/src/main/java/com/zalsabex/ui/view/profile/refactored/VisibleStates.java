/*
 * Holds the profile states in which a cell may appear, as a fixed-size list backed by the
 * constructor's array.
 */
package com.zalsabex.ui.view.profile.refactored;

import java.util.Arrays;
import java.util.List;

final class VisibleStates
{
   public List<ProfileViewType> states;

   public VisibleStates(ProfileViewType... profileViewTypeArray)
   {
      states = Arrays.asList(profileViewTypeArray);
   }
}

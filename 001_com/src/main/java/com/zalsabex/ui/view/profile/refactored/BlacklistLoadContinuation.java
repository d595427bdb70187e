/*
 * Applies the background blacklist check on the UI thread: the Boolean result, true when not
 * blacklisted, becomes canLike and enables following and video visibility to match before the
 * profile state is refreshed.
 */
package com.zalsabex.ui.view.profile.refactored;

final class BlacklistLoadContinuation implements bolts.Continuation
{
   final BlacklistObserver observer;

   BlacklistLoadContinuation(final BlacklistObserver observer1)
   {
      observer = observer1;
   }

   @Override
   public final Object then(bolts.Task task)
   {
      observer.sectionBuilder.profileView.canLike = (Boolean) task.getResult();
      observer.sectionBuilder.followItemHost.setFollowEnabled(observer.sectionBuilder.profileView.canLike);
      observer.sectionBuilder.videosItemHost.setVisibleToUser(observer.sectionBuilder.profileView.canLike);
      observer.sectionBuilder.profileView.updateProfileState();
      return null;
   }
}

package com.zalsabex.ui.view.profile.refactored;

import LocalApp.AuthCache.LocalUserExtraInfo;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.bars.ui.widgets.BTBarProfileItemHost;
import com.zalsabex.club.ui.widget.BBProfileClubItemHost;
import com.zalsabex.ui.view.profile.refactored.cell.item.BBFollowItemHost;
import com.zalsabex.ui.view.profile.refactored.cell.item.BBUserVideosItemHost;
import com.zalsabex.ui.view.profile.refactored.cell.item.BLiveInfoItem;
import com.zalsabex.ui.view.profile.refactored.cell.item.AgeGenderCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.FooterCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.NonBuddyChatCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.QrCodeCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.BuzzCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.MobileCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.UserProfileImageItem;
import com.zalsabex.ui.view.profile.refactored.cell.item.ViewHistoryItem;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.core.TokenModelHolder;
import com.veltenex.ui.control.profile.ProfileSectionProvider;
import com.veltenex.ui.control.profile.cell.row.ZalsabexIdCell;
import com.veltenex.ui.control.profile.cell.row.MultiLineCell;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;
import com.veltenex.ui.control.profile.cell.row.SingleLineCell;

import java.util.List;

/**
 * Builds the ordered list of profile cells. Each cell is added only when the current profileState
 * is in its VisibleStates set.
 */
final class ProfileSectionBuilder extends ProfileSectionProvider
{
   final BBUserProfileView profileView;
   BBUserVideosItemHost videosItemHost;
   private BTBarProfileItemHost barItemHost;
   BBFollowItemHost followItemHost = new BBFollowItemHost();
   FooterCell extraItemHost;
   private ProfileCell headerCell;
   private ProfileCell bannerCell;
   private ProfileCell secondaryCell;
   private SingleLineCell fromCell;
   private QrCodeCell moreCell;
   private ViewHistoryItem historyCell;
   private MobileCell statusCell;

   /**
    * Item hosts are created once per builder and reused on every rebuild.
    */
   public ProfileSectionBuilder(final BBUserProfileView view, Context context)
   {
      profileView = view;
      videosItemHost = new BBUserVideosItemHost(view.userId);
      barItemHost = new BTBarProfileItemHost(context, view.userId);
      extraItemHost = new FooterCell(view.userId, view);
      extraItemHost.setFollowClickListener(new ProfileClickListener(this, view));
   }

   /**
    * Observers are bound to the view's lifecycleOwner and stop receiving updates with it. Any
    * token change reloads the user info and videos.
    */
   public final void bindObservers()
   {
      if(barItemHost != null)
      {
         barItemHost.onInstallNotification();
      }

      profileView.userInfoModel.getFollowerCount().observe(profileView.lifecycleOwner, new FollowerCountObserver(this));
      profileView.userInfoModel.getFollowingCount().observe(profileView.lifecycleOwner, new FollowingCountObserver(this));
      profileView.userInfoModel.getStatus().observe(profileView.lifecycleOwner, new FollowStatusObserver(this));
      profileView.userInfoModel.getVideoCount().observe(profileView.lifecycleOwner, new VideoCountObserver(this));
      profileView.userInfoModel.getFollowed().observe(profileView.lifecycleOwner, new BlacklistObserver(this));
      profileView.myVideosModel.getVideos().observe(profileView.lifecycleOwner, new VideosObserver(this));
      TokenModelHolder.getTokenModel().getTokenLiveData().observe(profileView.lifecycleOwner, new ProfileRefreshObserver(this));
   }


   /**
    * Counterpart of the onInstallNotification call in bindObservers.
    */
   public final void notifyFreeNotification()
   {
      if(barItemHost != null)
      {
         barItemHost.onFreeNotification();
      }
   }

   @Override
   protected final void getSectionData(List<ProfileCell> sections)
   {
      // Cached cells are created on the first build and reused on later builds, so they keep their
      // state between rebuilds.
      if(headerCell == null)
      {
         headerCell = new UserProfileImageItem(profileView.userId);
      }

      addCellIf(sections, headerCell, true, BBUserProfileView.fullActionStates);

      if(bannerCell == null)
      {
         bannerCell = new AgeGenderCell(profileView.userId, profileView.distanceTime);
      }

      addCellIf(sections, bannerCell, true, BBUserProfileView.blacklistStates);
      addCellIf(sections, followItemHost, true, BBUserProfileView.basicActionStates);
      // The margin goes on whatever cell was added last, including one from an earlier section if
      // the cells above were hidden for this state.
      addSectionMargin2(sections);

      // A new pending-request item is created on each build, and only for the two pending states.
      if(ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED == profileView.profileState || ProfileViewType.BUDDY_PENDING_REQUEST_SENT == profileView.profileState)
      {
         NonBuddyChatCell pendingRequestItem = new NonBuddyChatCell(profileView.userId);
         addCellIf(sections, pendingRequestItem, true, BBUserProfileView.nonBuddyOrPendingStates);
      }

      // Each flag-gated section adds its own margin. If its cell is hidden for the current state,
      // that margin lands on the previous cell.
      if(AppConfig.cacheEnabled)
      {
         addCellIf(sections, videosItemHost, true, BBUserProfileView.basicActionStates);
         addSectionMargin2(sections);
      }

      if(AppConfig.crashReportEnabled)
      {
         BLiveInfoItem bLiveInfoItem = new BLiveInfoItem(profileView.userId);
         addCellIf(sections, bLiveInfoItem, true, BBUserProfileView.basicActionStates);
         addSectionMargin2(sections);
      }

      if(AppConfig.betaMode)
      {
         BBProfileClubItemHost clubItemHost = new BBProfileClubItemHost(profileView.userInfo.getUserId().intValue());
         addCellIf(sections, clubItemHost, true, BBUserProfileView.publicAccountStates);
         addSectionMargin2(sections);
      }

      if(AppConfig.notifyEnabled)
      {
         addCellIf(sections, barItemHost, true, BBUserProfileView.basicActionStates);
         addSectionMargin2(sections);
      }

      // The cached secondary cell keeps the state it was created with, so it is updated on every
      // later build.
      if(AppConfig.imageCompression)
      {
         if(secondaryCell == null)
         {
            secondaryCell = new BuzzCell(profileView.userId, profileView.profileState);
         }
         else if(secondaryCell instanceof BuzzCell)
         {
            ((BuzzCell)secondaryCell).setViewType(profileView.profileState);
         }

         addCellIf(sections, secondaryCell, true, BBUserProfileView.basicActionStates);
         addSectionMargin2(sections);
      }

      // The ID row appears only for other users who have a non-empty customized ID and a state in
      // fullActionStates. It is marked blocked for blacklisted or banned users.
      if(!profileView.isOwnProfile())
      {
         ZalsabexIdCell idCell = new ZalsabexIdCell(R.string.label_zalsabex_id);
         idCell.setBlocked((profileView.profileState == ProfileViewType.BLACKLISTED) || (profileView.profileState == ProfileViewType.BANNED));
         String customizedId = profileView.userInfo.getCustomizedId();

         if(!TextUtils.isEmpty(customizedId) && BBUserProfileView.fullActionStates.states.contains(profileView.profileState))
         {
            idCell.setStringValue(customizedId);
            sections.add(idCell);
         }
      }

      // Public accounts show their signature under the description label instead of the signature
      // label.
      MultiLineCell signatureCell = new MultiLineCell((profileView.profileState == ProfileViewType.PUBLIC_ACCOUNT_NOT_FOLLOWED || profileView.profileState == ProfileViewType.PUBLIC_ACCOUNT_FOLLOWED) ? R.string.tracker_description : R.string.title_signature);
      addTextCellIfNotEmpty(sections, signatureCell, profileView.userInfo.getSignature(), BBUserProfileView.publicAccountStates);
      addSectionMargin2(sections);

      if(statusCell == null)
      {
         statusCell = new MobileCell(profileView.userId);
      }

      // The status row also depends on the item's own isVisible result.
      addCellIf(sections, statusCell, statusCell.hasAccount(), BBUserProfileView.buddyOnlyStates);

      if(fromCell == null)
      {
         fromCell = new SingleLineCell(R.string.label_from);
      }

      Spannable source = profileView.getUserSource();

      // The from row needs both a buddy or pending state and a non-null source.
      if(BBUserProfileView.buddyOrPendingStates.states.contains(profileView.profileState) && source != null)
      {
         fromCell.setStringValue(source.toString());
         sections.add(fromCell);
      }

      if(moreCell == null)
      {
         moreCell = new QrCodeCell(profileView.userId);
      }

      addCellIfVisible(sections, moreCell, BBUserProfileView.publicAccountFollowStates);

      if(historyCell == null)
      {
         historyCell = new ViewHistoryItem(R.string.label_view_history, profileView.userInfo);
      }

      addCellIfVisible(sections, historyCell, BBUserProfileView.publicAccountFollowStates);
      addSectionMargin2(sections);

      LocalUserExtraInfo extra = profileView.getExtendedInfo();

      // Without extended info, the relationship row is the only one in this group that can appear.
      if(extra != null)
      {
         addTextCellIfNotEmpty(sections, new MultiLineCell(R.string.label_profile_school), extra.school, BBUserProfileView.basicActionStates);
         addTextCellIfNotEmpty(sections, new MultiLineCell(R.string.label_profile_company), extra.company, BBUserProfileView.basicActionStates);
         addTextCellIfNotEmpty(sections, new MultiLineCell(R.string.label_profile_hobbies), extra.hobby, BBUserProfileView.basicActionStates);
         addTextCellIfNotEmpty(sections, new MultiLineCell(R.string.label_profile_relations), profileView.getRelationshipStatus(), BBUserProfileView.basicActionStates);
         addTextCellIfNotEmpty(sections, new MultiLineCell(R.string.label_location), extra.places, BBUserProfileView.basicActionStates);
      }
      else
      {
         addTextCellIfNotEmpty(sections, new MultiLineCell(R.string.label_profile_relations), profileView.getRelationshipStatus(), BBUserProfileView.basicActionStates);
      }

      // The spacer and the extra item always close the list. extraItemHost receives the current
      // state before it is added.
      addCellIfVisible(sections, new SpacerCell(this, 1), BBUserProfileView.basicActionStates);
      extraItemHost.viewType = profileView.profileState;
      addCellIf(sections, extraItemHost, true, BBUserProfileView.publicAccountStates);
   }

   /**
    * Requires a non-empty list; on an empty list, get(-1) throws IndexOutOfBoundsException.
    */
   private static void addSectionMargin2(List<ProfileCell> sections)
   {
      sections.get(sections.size() - 1).addSectionMargin();
   }

   /**
    * Same as addCellIf with the condition always true.
    */
   private void addCellIfVisible(List<ProfileCell> sections, ProfileCell item, VisibleStates visibleForStates)
   {
      if(visibleForStates.states.contains(profileView.profileState))
      {
         sections.add(item);
      }
   }

   private void addCellIf(List<ProfileCell> sections, ProfileCell item, boolean condition, VisibleStates visibleForStates)
   {
      if(condition && visibleForStates.states.contains(profileView.profileState))
      {
         sections.add(item);
      }
   }

   /**
    * Null or empty text skips the cell. The value is set only on cells that get added.
    */
   private void addTextCellIfNotEmpty(List<ProfileCell> sections, MultiLineCell cell, String text, VisibleStates visibleForStates)
   {
      if(!TextUtils.isEmpty(text) && visibleForStates.states.contains(profileView.profileState))
      {
         cell.setValue(text);
         sections.add(cell);
      }
   }
}

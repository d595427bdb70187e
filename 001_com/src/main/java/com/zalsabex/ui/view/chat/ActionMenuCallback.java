/*
 * Handles a selection from the chat's attachment menu. It first rotates the media button, closes
 * the menu panel, hides the keyboard and resets the list scroll. It then compares the selected
 * value against BTChatView's menu ids and opens the matching picker, activity or dialog. Location
 * opens the map only when a provider is enabled and privacy settings allow sharing; otherwise the
 * view shows a location request. A vote is refused in whisper mode 1, and also while an active
 * vote is already shown in this discussion.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.R;
import com.zalsabex.buzz.post.BTDoodleActivity;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.KeyboardUtils;

final class ActionMenuCallback implements com.veltenex.ui.control.ValueCallback2 {
  final BTChatView chatView;

  ActionMenuCallback(BTChatView view) {
    this.chatView = view;
  }

  /**
   * The byte parameter only selects this overload, which delegates to the single-argument
   * constructor.
   */
  ActionMenuCallback(BTChatView view, byte unused) {
    this(view);
  }

  @Override
  public void onValue(Object obj) {
    // The menu is closed, the keyboard hidden and the list scrolled for every item, including
    // unrecognised ones.
    chatView.rotateMediaButton(true);
    chatView.menuPanel.setVisibility(android.view.View.GONE);
    KeyboardUtils.hideKeyboard(chatView.getContext());
    chatView.onListScrolled(0);
    // Each branch calls id.equals(obj), so a null value cannot throw here; it matches no branch.
    if (BTChatView.cameraMenuId.equals(obj)) {
      ImagePicker.getInstance().pickImageSimple(chatView.getActivity());
    } else if (BTChatView.albumMenuId.equals(obj)) {
      ImagePicker.getInstance().pickImages(chatView.getActivity());
    } else if (BTChatView.doodleMenuId.equals(obj)) {
      BTDoodleActivity.showDoodleActivity(chatView.getActivity(), 1201);
    } else if (BTChatView.locationMenuId.equals(obj)) {
      // The returned instance is discarded because the provider check that follows is a static
      // call.
      LocationService.getInstance();
      if (LocationService.isAnyProviderEnabled()
              && PrivacySettings.getInstance().canShareLocation()) {
        BBMapLocationActivity.startMap(chatView.getActivity());
      } else {
        chatView.showLocationRequest();
      }
    } else if (BTChatView.contactMenuId.equals(obj)) {
      BTBuddySelectActivity.start(chatView.getActivity(), com.veltenex.log.ResourceUtil.getString(R.string.text_select_contacts_for_sharing), 1);
    } else if (BTChatView.voteMenuId.equals(obj)) {
      if (chatView.whisperMode == 1) {
        com.veltenex.manager.core.ToastManager.showToastRes(R.string.hud_vote_whisper_mode_error);
      } else {
        // Only a vote record that exists and is active blocks a new vote; a null or inactive
        // record lets the vote activity start for this chatId.
        BBVoteInfo voteInfo = com.veltenex.orm.main.UserDatabase.getVoteInfoDao().getShownInDiscussion(chatView.chatId);
        if (voteInfo != null && voteInfo.isActive()) {
          ToastManager.showToastRes(R.string.hud_vote_active_error);
        } else {
          BTDiscussionVoteActivity.start(chatView.getContext(), chatView.chatId);
        }
      }
    } else if (BTChatView.callMenuId.equals(obj)) {
      chatView.prepareFooter();
    }
  }
}

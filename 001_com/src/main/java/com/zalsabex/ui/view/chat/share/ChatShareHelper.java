/*
 * Reads the last item put on the app clipboard and uses its numeric tag to pick a preview popup
 * and a matching callback, then shows the popup at the anchor view. Tags 0 and 1 use a confirm
 * dialog. Tags 6 to 11 use input popups that also collect a comment. Each callback keeps a
 * reference to this helper and reads its listener only when the user acts, so the posts go to
 * whichever listener the latest show call stored. The destination passed in only changes how tag 7
 * images are shown.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.data.transfer.ImageShareMessage;
import com.veltenex.data.ShareSourceInfo;
import com.veltenex.data.share.CardShareItem;
import com.veltenex.data.share.GameImageShareItem;
import com.veltenex.data.share.GameMessageShareItem;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.data.transfer.TextTransferable;
import com.veltenex.data.share.WebShareItem;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.UrlUtils;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.InputCallback;
import com.ixtefen.android.widget.BTextView;

public final class ChatShareHelper {

	private final Context context;
	private final View anchorView;
	private final ShareDestination shareSource;

	/**
	 * Holds the callback of the most recent input popup; each show for tags 6 to 11, and each
	 * showLinkPopup, overwrites it.
	 */
	private InputCallback callback;
	/**
	 * Holds the confirm-box callback for tags 0 and 1; it stays null until one of those tags is
	 * shown.
	 */
	private ConfirmBoxCallback popupCallback = null;
	/**
	 * Callbacks read this when the user confirms, not when they are created. Replacing it in a
	 * later show call therefore redirects posts from a popup that is still open.
	 */
	ChatItemPostListener listener;

	/**
	 * The context for every view and popup created here is taken from the anchor view.
	 */
	public ChatShareHelper(View anchorView, ShareDestination shareSource) {
		this.anchorView = anchorView;
		this.context = anchorView.getContext();
		this.shareSource = shareSource;
	}

	/**
	 * Shows the share dialog for the last clipboard item.
	 * 
	 * @param listener
	 *            Callback when the user shares the content
	 */
	public final void show(final ChatItemPostListener listener) {
		// Stored before any popup is built, so the callbacks created below find it on their owner.
		this.listener = listener;
		Object item = ClipboardHelper.getInstance().getLastTransferable();
		// The tag decides the cast in each case, so it must match the item's real type or the cast
		// throws ClassCastException. A tag with no case, such as 2, shows nothing.
		int type = ClipboardHelper.getInstance().getLastTag();

		switch (type) {
		case 0: {
			TextTransferable messageData = (TextTransferable) item;
			final String textdata = messageData.getText();

			BTextView contentText = new BTextView(context);
			contentText.setTextColor(ResourceUtil.getColor(R.color.text_color_default));
			contentText.setText(textdata);

			// The dialog gets an empty title, and the text view becomes its body.
			BaseConfirmBox textDialog = new ConfirmDialog(context, "", contentText);

			popupCallback = new TextShareConfirmCallback(this, textdata);

			textDialog.setCallback(popupCallback);
			textDialog.showAtCenter(anchorView);
		}
			break;
		case 1: {
			final ImageShareMessage imageData = (ImageShareMessage) item;
			ImageView contentImage = new ImageView(context);
			// Picasso loads the stored thumbnail for the image's file id into the preview without
			// blocking.
			AppContext.getPicasso().load(StoragePaths.getInstance().getThumbUri(imageData.getFileId())).into(contentImage);

			// The clipboard's last text, or an empty string, is parsed for a source app. When the
			// parse is valid, the app name becomes the dialog title and is also shown as a label;
			// otherwise the title is empty.
			String detail = ClipboardHelper.getInstance().getLastTextOrEmpty();
			ShareSourceInfo imageInfo = new ShareSourceInfo(detail);

			BaseConfirmBox imageDialog = new ConfirmDialog(context, imageInfo.valid ? imageInfo.appName : "", contentImage);

			if (imageInfo.valid == true) {
				((ConfirmDialog) imageDialog).showLabel(imageInfo.appName);
			}

			popupCallback = new ImageShareConfirmCallback(this, imageData);
			imageDialog.setCallback(popupCallback);
			imageDialog.showAtCenter(anchorView);
		}
			break;
		case 6: {
			// The popup's layout must contain game_message_text and game_avatar, which are looked
			// up and filled directly here.
			final GameMessageSharePopup popup = new GameMessageSharePopup(this.context);
			final GameMessageShareItem gameMessageItem = (GameMessageShareItem)item;
			popup.setTitle(gameMessageItem.getTitle());
			String text = gameMessageItem.getMessage();
			TextView messageTextView = (TextView)popup.findViewById(R.id.game_message_text);
			messageTextView.setText(text);
			this.callback = new GameMessageShareCallback(this, gameMessageItem);
			popup.setCallBack(callback);
			String userAvatar = gameMessageItem.getAvatar();
			ImageView avatorImage = (ImageView)popup.findViewById(R.id.game_avatar);
			// The avatar string is resolved to a URI by AppConfig before Picasso loads it.
			AppContext.getPicasso().load(AppConfig.resolveUri(userAvatar)).into(avatorImage);
			popup.showAtTop(this.anchorView);
			break;
		}
		case 7: {
			final GameImageShareItem gameImageData = (GameImageShareItem)item;
			final GameImageSharePopup popup = new GameImageSharePopup(context);
			this.callback = new GameImageShareCallback(this, gameImageData);
			popup.setCallBack(callback);
			
			// Buzz shares also get the source app label and chat shares get only the image. Any
			// other destination leaves the image unloaded.
			if(shareSource == ShareDestination.SEND_TO_BUZZ){
				popup.showImageFrom(gameImageData.getImageName());
			}
			else if(shareSource == ShareDestination.SEND_TO_CHAT){
				popup.showImage(gameImageData.getImageName());
			}
			
			popup.showAtTop(anchorView);
			break;
		}
		case 8: {
			final WebShareItem webImageData = (WebShareItem)item;
			final GameImageSharePopup popup = new GameImageSharePopup(context);
			
			// Web items always get the Buzz title and the source label, whatever the destination.
			popup.setTitle(ResourceUtil.getString(R.string.label_web_share_buzz));
			popup.showImageFrom(webImageData.getImageName());
			this.callback = new BuzzWebShareCallback(this, webImageData);
			popup.setCallBack(callback);
			popup.showAtTop(anchorView);
			break;
		}
		case 9: {
			final LinkEntry linkData = (LinkEntry) item;
			final ContentSharingPopup textDialog = new ContentSharingPopup(this.context);

			// Both lines depend only on the title check. If the title fails isValidTitle, the URL
			// appears as both the title and the description.
			if (UrlUtils.isValidTitle(linkData.getTitle())) {
				textDialog.setItemTitle(linkData.getTitle());
			}
			else {
				textDialog.setItemTitle(linkData.getUrl());
			}
			
			if (UrlUtils.isValidTitle(linkData.getTitle())) {
				textDialog.setItemDescription(linkData.getDescription());
			}
			else {
				textDialog.setItemDescription(linkData.getUrl());
			}

			this.callback = new ShareLinkCallback(this, linkData);

			textDialog.setCallBack(callback);
			// Inside setPreviewImage, an image URL that is not a web URL falls back to the
			// built-in thumbnail.
			textDialog.setPreviewImage((linkData).getImageUrl());
			textDialog.showAtTop(anchorView);
			break;
		}
			
		case 10: {
			// Follows the same title and description rules as tag 9, but for a card item paired
			// with the card callback.
			final CardShareItem linkData = (CardShareItem) item;
			final ContentSharingPopup textDialog = new ContentSharingPopup(this.context);

			if (UrlUtils.isValidTitle(linkData.getTitle())) {
				textDialog.setItemTitle(linkData.getTitle());
			}
			else {
				textDialog.setItemTitle(linkData.getUrl());
			}
			
			if (UrlUtils.isValidTitle(linkData.getTitle())) {
				textDialog.setItemDescription(linkData.getDescription());
			}
			else {
				textDialog.setItemDescription(linkData.getUrl());
			}

			this.callback = new ShareCardCallback(this, linkData);

			textDialog.setCallBack(callback);
			textDialog.setPreviewImage((linkData).getImageUrl());
			textDialog.showAtTop(anchorView);
			break;
		}
		case 11: {
			final BBClubShareInfo linkData = (BBClubShareInfo)item;
			final ContentSharingPopup textDialog = new ContentSharingPopup(this.context);
			
			// Club items skip the title check and use the name and detail as they are.
			textDialog.setItemTitle(linkData.getName());
			textDialog.setItemDescription(linkData.getDetail());
			
			this.callback = new ClubShareCallback(this, linkData);

			textDialog.setCallBack(callback);
			
			// The club icon is shown by id through the avatar control, and both it and the preview
			// image view are made visible.
			long imageId = linkData.getIconId();
			BBAvatarControl2 avatar = (BBAvatarControl2)textDialog.findViewById(R.id.avatar_preview);
			avatar.setVisibility(View.VISIBLE);
			avatar.setAvatarId(imageId);
			((ImageView)textDialog.findViewById(R.id.img_preview)).setVisibility(View.VISIBLE);
			textDialog.showAtTop(anchorView);
			break;
		}
		}
	}

	/**
	 * Shows a given link instead of the clipboard item. Its callback posts only the typed comment
	 * with tag 9, not the link itself.
	 */
	public final void showLinkPopup(LinkEntry linkData, final ChatItemPostListener listener) {
		this.listener = listener;
		final LinkSharingPopup linkPopup = new LinkSharingPopup(context, linkData);
		this.callback = new LinkPopupCallback(this);
		linkPopup.setCallBack(callback);
		linkPopup.showAtTop(anchorView);
	}
}

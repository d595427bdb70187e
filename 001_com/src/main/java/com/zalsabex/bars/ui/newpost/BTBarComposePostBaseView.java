/*
 * Base compose view for replies, which have no title and whose content must be between 2 and 1500
 * in length. postItem sends in a fixed order of preference: a short video, then local or remote
 * images, then a URL, then plain text. Subclasses provide the sending through onSendText,
 * onSendImage and onSendUrl. A URL that has not yet been fetched starts a download with an
 * overlay, and onUrlParseFinished turns a fetched event into a post.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.UrlUtils;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.ImageGridItem;
import com.veltenex.ui.control.KeyboardUtils;

import java.util.List;

public abstract class BTBarComposePostBaseView extends BTBarComposeBaseView {

	public BTBarComposePostBaseView(Context context) {
		super(context);
	}

	@Override
	protected View _createContentView(Context context) {
		View root = super._createContentView(context);

		// Replies have no title, so the title field, its counter and the website hint are hidden
		// and the keyboard opens on the content field.
		mTitleText.setVisibility(View.GONE);
		mIncludePhotoWebsiteText.setVisibility(View.GONE);

		KeyboardUtils.showSoftInput(mContentText);
		mTitleCount.setVisibility(View.GONE);
		// The checkbox starts from the stored post-to-buzz setting; clicking only toggles the box
		// and does not write the setting back here.
		mShareBuzzCheckBox.setChecked(
				LocalStorage.getInstance().getPostToBuzzChecked());
		mShareBuzzControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean toBuzz = !mShareBuzzCheckBox.isChecked();
				mShareBuzzCheckBox.setChecked(toBuzz);
            }
		});

		return root;
	}
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
    }

	/**
	 * Title bounds of -1 sit beside content bounds of 2 and 1500; the thread views use 2 to 100
	 * for the title and 2 to 3000 for content.
	 */
	@Override
	protected int getTitleMin() {
		return -1;
	}
	@Override
	protected int getTitleMax() {
		return -1;
	}
	@Override
	protected int getContentMin() {
		return 2;
	}
	@Override
	protected int getContentMax() {
		return 1500;
	}
    @Override
    protected void postItem(final PostExtraInfo extraInfo) {
        // When showBanDialog returns true, nothing is sent.
        if (!BTBarManager.showBanDialog(mBarId, this)) {
			hideKeyboard();
            List<ImageGridItem> imageGridItems = mImageGridView.getLocalImages();
            List<BTBarImageGridRemoteGridItemHost> remoteItemList = mImageGridView.getRemoteImages();
            String urlText = mUrlText.getText().toString();
            // Video and images take the same onSendImage path with the upload file list, so a
            // video is sent even when images are present too.
            if(mAttachmentShortVideo != null) {
                onSendImage(getLocationInfo(), getUploadFileList(), extraInfo);
			    deleteDraft();

                // 清理视频信息
                mVideoFile = null; mThumbFile = null; mVideoDescription = null;
            } else {
                if (imageGridItems.size() > 0 || remoteItemList.size() > 0) {
                    onSendImage(getLocationInfo(), getUploadFileList(), extraInfo);
                    deleteDraft();
                } else if (!TextUtils.isEmpty(urlText)) {
                    String urlString = UrlUtils.ensureHttpScheme(urlText);
                    // check web content
                    if (mUrlContentDownloadEvent != null && mUrlContentDownloadEvent.getHasError() == false) {
                        onUrlParseFinished(mUrlContentDownloadEvent);
                    } else {
                        if (UrlUtils.isWebUrl(urlString)) {
                            _displayOp("", false);
                            String apiUrlString = UrlUtils.buildExtractUrl(urlString);
                            UrlContentDownLoadEvent webContentEvent = new UrlContentDownLoadEvent(true);
                            DownloadManager.getInstance().downloadWithKey(apiUrlString, "urlRequest" + TimeUtils.nowMillis(), webContentEvent);
                        } else {
                            ToastManager.showToastRes(R.string.hud_error_web_invalid_url);
                        }
                    }
                } else {
                    // With no video, images or URL text, only text is sent; each successful send
                    // path deletes the draft right after the send call.
                    onSendText(getLocationInfo(), extraInfo);
                    deleteDraft();
                }
            }
        }
    }
    /**
     * Empty defaults that subclasses override.
     */
    protected void onSendText(LocationInfo location, PostExtraInfo extraInfo) {}
    protected void onSendImage(LocationInfo location, String[] images, PostExtraInfo extraInfo) {}

	protected abstract void onSendUrl(String thumbUrl, String content, List<Attachment> attachment, LocationInfo location);

	@Override
	protected void onUrlParseFinished(BTBarComposeBaseView.UrlContentDownLoadEvent dlEvent) {
		// Hides the overlay shown when the fetch started; on error only a toast appears and the
		// draft is kept.
		_hideOp();

        if (dlEvent.getHasError()) {
            ToastManager.showToastRes(R.string.bt_bar_error_msg_url_fetch_error);
        } else {
            LocationInfo location = getLocationInfo();
            onSendUrl(dlEvent.getThumbUrl(), getContent(), getUrlAttachmentList(dlEvent), location);
            deleteDraft();
        }
    }

}

/*
 * Base compose view for threads, which need a title of 2 to 100 and content of 2 to 3000. postItem
 * sends a short video or images through one onSend hook with thread extra info, or fetches and
 * sends a URL. It refuses to send text alone and shows a confirm box that asks for at least one
 * image or URL instead. onUrlParseFinished builds new post and thread extra info from the URL
 * attachments before calling onSendUrl.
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
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.UrlUtils;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ImageGridItem;
import com.veltenex.ui.control.KeyboardUtils;

import java.util.List;

public abstract class BTBarComposeThreadBaseView extends BTBarComposeBaseView {


	public BTBarComposeThreadBaseView(Context context) {
		super(context);
	}

	@Override
	protected View _createContentView(Context context) {
		View root = super._createContentView(context);

		// Starts from the stored thread-to-buzz setting, kept apart from the setting the reply
		// views use; clicking only toggles the box.
		mShareBuzzCheckBox.setChecked(
				LocalStorage.getInstance().getThreadToBuzzChecked());
		mShareBuzzControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean toBuzz = !mShareBuzzCheckBox.isChecked();
				mShareBuzzCheckBox.setChecked(toBuzz);
            }
		});

		// The keyboard opens on the title field, whereas reply views open it on the content field.
		KeyboardUtils.showSoftInput(mTitleText);
		return root;
	}
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
	}

	/**
	 * Both title and content must be at least 2 long; the content maximum of 3000 is twice the
	 * reply limit of 1500.
	 */
	@Override
	protected int getTitleMin() {
		return 2;
	}
	@Override
	protected int getTitleMax() {
		return 100;
	}
	@Override
	protected int getContentMin() {
		return 2;
	}
	@Override
	protected int getContentMax() {
		return 3000;
	}

	@Override
	protected void postItem(final PostExtraInfo postExtraInfo) {
		if (!BTBarManager.showBanDialog(mBarId, this)) {
			hideKeyboard();
            List<ImageGridItem> imageGridItems = mImageGridView.getLocalImages();
            List<BTBarImageGridRemoteGridItemHost> remoteItemList = mImageGridView.getRemoteImages();
            String urlText = mUrlText.getText().toString();
            // Same order of preference as for replies, but the video and image paths both call
            // onSend with thread extra info built from the attachments of postExtraInfo.
            if(mAttachmentShortVideo != null) {
                onSend(getUploadFileList(), getLocationInfo(), getContent(), getThreadExtraInfo(postExtraInfo.attachments), postExtraInfo);
                deleteDraft();

                // 清理视频信息
                mVideoFile = null; mThumbFile = null; mVideoDescription = null;
            } else {
                if (imageGridItems.size() > 0 || remoteItemList.size() > 0) {
                    onSend(getUploadFileList(), getLocationInfo(), getContent(), getThreadExtraInfo(postExtraInfo.attachments), postExtraInfo);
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
                    // A thread with only text is not sent: the confirm box hides its cancel
                    // button, and the draft is kept.
                    BaseConfirmBox dialog = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.bt_bar_at_least_one_image_url));
                    dialog.setCancelButtonVisibility(View.GONE);
                    dialog.showAtCenter(this);
                }
            }
        }
    }

    /**
     * Empty defaults that subclasses override to send.
     */
    protected void onSend(String[] images, LocationInfo location, String content, ThreadExtraInfo threadExtraInfo, PostExtraInfo postExtraInfo) {};

	protected void onSendUrl(String dlEventThumbUrl, LocationInfo location,  String diagchecked, ThreadExtraInfo info, PostExtraInfo postExtraInfo) {}

    @Override
    protected void onUrlParseFinished(BTBarComposeBaseView.UrlContentDownLoadEvent dlEvent) {
        _hideOp();
        if (dlEvent.getHasError()) {
            ToastManager.showToastRes(R.string.bt_bar_error_msg_url_fetch_error);
        } else {
            // Content is read straight from mContentText, and both extra infos are rebuilt from
            // the URL attachments rather than taken from the postExtraInfo given to postItem.
            String content = mContentText.getText().toString();
            List<Attachment> lstAttachment = getUrlAttachmentList(dlEvent);
            PostExtraInfo postExtraInfo = getPostExtraInfo(lstAttachment);
            ThreadExtraInfo threadExtraInfo = getThreadExtraInfo(lstAttachment);
            LocationInfo location = getLocationInfo();
            onSendUrl(dlEvent.getThumbUrl(), location,  content, threadExtraInfo, postExtraInfo);
            deleteDraft();
        }
    }
}

package com.zalsabex.bars.ui.threads;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sellevel.jni.fileclient.BBUploadFileEvent;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.file.UploadManager;
import com.veltenex.manager.storage.ImageFileStore;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.base.ResultCallback;
import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.network.ApplyUpdateBarRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;

import java.io.IOException;
import java.util.HashMap;

/**
 * Opened by tapping a bar's cover in its thread list; the bar id comes in the "id" extra. A tap on
 * the cover picks a new photo; saving uploads it under its image id, then updates the bar with it
 * as the cover (the bar's icon, category and description as they are), and the bar info fetched
 * again shows it in the thread list.
 */
public class BarEditBG extends BTBarBaseActivity {
	private int mBarId;
	private BTBarCoverControl mCover;
	private View mSave;
	private String mCoverId;

	private final BTBarEventUISubscriber mAnswer = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(CommandResult result) {
			if (result.isSuccess()) {
				ToastManager.showToastRes(R.string.alert_bar_update_submitted);
				new GetBarInfoRequest(mBarId).start();
				finish();
			} else {
				ToastManager.showToastRes(R.string.label_network_error);
				mSave.setEnabled(true);
			}
		}
	};

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(R.layout.bt_bar_cover);
		mBarId = getIntent().getIntExtra("id", 0);
		mCover = (BTBarCoverControl) findViewById(R.id.bar_cover);
		BarExtraInfo extra = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(mBarId).getExtraInfo();
		if (extra != null && extra.coverIconIds != null && !extra.coverIconIds.isEmpty()) {
			mCover.setCoverId(extra.coverIconIds.get(0));
		}
		mCover.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ImagePicker.getInstance().showPickerMenu(BarEditBG.this, new ResultCallback() {
					public void run(int requestCode, Object data) {
						if (data instanceof String) {
							onPicked(Uri.parse((String) data));
						}
					}
				});
			}
		});
		mSave = findViewById(R.id.save);
		mSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
		register("apply_update_bar_received", mAnswer);
	}

	/** The picked photo is kept as a bar image under its id and shown as the cover. */
	final void onPicked(Uri uri) {
		try {
			byte[] data = ImageFileStore.getInstance().readBytes(uri.getPath());
			mCoverId = BTBarImageManager.getInstance().saveBarImage(data);
			mCover.setCoverId(mCoverId);
		} catch (IOException e) {
			ToastManager.showToastRes(R.string.label_network_error);
		}
	}

	/** With a new cover, uploads it and then sends the update; without one there is nothing to save. */
	final void save() {
		if (mCoverId == null) {
			finish();
			return;
		}
		mSave.setEnabled(false);
		HashMap<String, byte[]> imageData = new HashMap<String, byte[]>();
		imageData.put(mCoverId, BTBarImageManager.getInstance().loadImageData(mCoverId));
		UploadManager.getInstance().uploadDataMap(imageData, new BBUploadFileEvent() {
			public void onFinish() {
				applyUpdate();
			}

			public void onError(int errorCode) {
				ToastManager.showToastRes(R.string.label_network_error);
			}

			public void onUploading(int progress, int max) {
			}

			public void onDestroy() {
			}
		});
	}

	final void applyUpdate() {
		DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(mBarId);
		BarExtraInfo extra = info.getExtraInfo();
		String iconId = extra != null && extra.iconIds != null && !extra.iconIds.isEmpty() ? extra.iconIds.get(0) : "";
		ApplyUpdateBarRequest request = new ApplyUpdateBarRequest(mBarId, iconId, mCoverId, info.getCategoryId(),
				extra == null ? null : extra.description);
		mAnswer.addRequestId(request.getId());
		request.start();
	}
}

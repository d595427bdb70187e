/*
 * Builds the post-composer screen for image posts. The post type picks one of three modes: a
 * single doodle preview (4), a single GIF preview (5), or an editable grid of up to nine photos.
 * Photos come from the picker, from an image path or chat image passed in the launching intent, or
 * from the filter screen. Each photo is compressed or thumbnailed in the background and then added
 * to the grid. postItem gathers the text, share mode, circles, location and media into one item
 * and sends it.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.ui.BBFBBuzzUIControl;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.app.AppContext;
import com.veltenex.data.RequestId;
import com.veltenex.image.BBTagImageView;
import com.veltenex.image.ImagePopup;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.ThumbnailUtil;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ProcessingCallback;
import com.veltenex.manager.core.ProcessingError;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.ImageGridItem;
import com.veltenex.ui.control.KeyboardUtils;

import java.io.File;
import java.util.List;

public class BTBuzzPostImageView extends BBBuzzPostView {

	/**
	 * Upper bound on grid photos; each picker launch asks for only the remaining slots, e.g. with
	 * 3 photos already in the grid the picker allows 6.
	 */
	private final int MAX_BUZZ_PHOTOS_COUNT = 9;

	protected static final String BUNDLE_KEY_IMAGES = "images";
	public static final String BUNDLE_KEY_CHAT_IMAGE = "chat_image";
	private static final String BUNDLE_KEY_SELECTION_MENU = "show_selection_menu";
	private static final String BUNDLE_KEY_CURRENT_EDIT_IMAGE = "current_editing_image";

	/**
	 * For the doodle mode this holds the doodle's file id; in the GIF mode it is overwritten with
	 * the GIF's thumbnail path once that has been produced.
	 */
	String imageFileId;
	/**
	 * Makes the type-2 screen open the picker automatically only once; it is saved and restored
	 * with the view state.
	 */
	boolean showSelectionMenu = true;
	private String flashPath;
	/**
	 * True only on a fresh start with no saved bundle, so a recreated screen does not add the
	 * intent's image a second time.
	 */
	private boolean needShowRecent = false;

	BTBuzzImageGridView imageGrid;
	BBTagImageView imagePreview;
	BBFBBuzzUIControl fbUIControl;
	/**
	 * File id of the grid photo sent to the filter screen, kept in saved state so the result can
	 * replace the right photo after recreation.
	 */
	String mCurrentlyEditing = null;

	/**
	 * Reads the share mode from stored settings, with 3 as the default, before the subclass fields
	 * are set.
	 */
	public BTBuzzPostImageView(Context context, int type, String fileId, String flashFileId, Bundle bundle) {
		super(context);
		buzzShareMode = DailyLifeManager.getInstance()
		                                ._getInt(
		                                "share_mode",
		                                3);
		postType = type;
		imageFileId = fileId;
		flashPath = flashFileId;
		if ((bundle == null)) {
			needShowRecent = true;
		}
	}

	/**
	 * Unlike the other constructor, this one leaves the share mode to the superclass call.
	 */
	public BTBuzzPostImageView(Context context, int type, String fileId, String flashFileId, Bundle bundle, int isDaily) {
		super(context, type, isDaily);
		imageFileId = fileId;
		flashPath = flashFileId;
		if ((bundle == null)) {
			needShowRecent = true;
		}

	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_image;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		imageGrid = (BTBuzzImageGridView)findViewById(R.id.dlp_item_images);
		imagePreview = (BBTagImageView)findViewById(R.id.dl_image_preview);
		// The doodle mode shows one fixed preview in place of the grid; tapping it opens a popup
		// loading the full image path for the file id.
		if (postType == 4) {
			imageGrid.setVisibility(View.GONE);
			imagePreview.setVisibility(View.VISIBLE);
			if ((!TextUtils.isEmpty(imageFileId))) {
				AppContext.getPicasso().load(StoragePaths.getInstance().getBuzzImageUri(imageFileId))
				          .resize(Dimens.IMAGE_SIZE, Dimens.IMAGE_SIZE).noFade().centerCrop().into(imagePreview);

				final ImagePopup preview = new ImagePopup(getContext());
				imagePreview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						preview.showAt(view, 0, 0);
						if (postType == 4) {
							preview.loadUrl(
							    StoragePaths.getInstance().getBuzzImagePath(imageFileId));
						} else {
							preview.loadUrl(imageFileId);
						}
					}
				});
			}
		}
		else if (postType == 5) {
			imageGrid.setVisibility(View.GONE);
			imagePreview.setVisibility(View.VISIBLE);
			imagePreview.setTagResId(R.drawable.gif_label);
			if ((!TextUtils.isEmpty(flashPath))) {
				__onGetPicture(Uri.fromFile(new File(flashPath)), true, true);
			}
		}
		else {
			imagePreview.setVisibility(View.GONE);

			// The keyboard is hidden before the picker or deletion mode opens, so it does not
			// cover them.
			imageGrid.setPlusBtnOnClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					KeyboardUtils.hideSoftInput(messageInput);
					ImagePicker.getInstance().pickImageWithMaxCount(getActivity(),
					                                                ResourceUtil.getString(R.string.bt_camera_choose),
					                                                MAX_BUZZ_PHOTOS_COUNT - imageGrid.getItemCount());
				}
			});
			imageGrid.setMinusBtnOnClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					KeyboardUtils.hideSoftInput(messageInput);
					imageGrid.enterDeletionMode();
				}
			});

			imageGrid.initUI();
			// checkChat runs first; if it finds a chat share, the && short-circuits and
			// checkRecentPhoto is never called. Either one returning true stops the picker from
			// opening automatically.
			boolean isSelectionPhoto = !checkChat() && !checkRecentPhoto();
			if ((postType == 2 ) &&  isSelectionPhoto) {
				// Posted to run after layout; clearing showSelectionMenu before opening the picker
				// keeps it from reopening on later runs or after restore.
				post(new Runnable() {
					@Override
					public void run() {
						KeyboardUtils.hideSoftInput(messageInput);
						if (showSelectionMenu) {
							showSelectionMenu = false;
							ImagePicker.getInstance().pickImageWithMaxCount(getActivity(),
							                                                ResourceUtil.getString(R.string.bt_camera_choose),
							                                                MAX_BUZZ_PHOTOS_COUNT - imageGrid.getItemCount());
						}
					}
				});
			}
		}
		fbUIControl = new BBFBBuzzUIControl(getActivity(), R.id.facebook_share,
		                                    this,
		                                    R.id.facebook_control);
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		ChatManagerHolder.getInstance()
				.getNotifier().addListener(onBuzzImageFilter);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		ChatManagerHolder.getInstance()
				.getNotifier().removeListener(onBuzzImageFilter);
	}

	/**
	 * Fired with the file id of a grid photo as sender; it remembers that id and opens the filter
	 * activity on that photo's path with request code 1059.
	 */
	private Listener onBuzzImageFilter = new Listener() {
		@Override
		public void fire(Object sender) {
			mCurrentlyEditing = (String)sender;
			Intent intent = new Intent();
			intent.putExtra("image_path",
			                StoragePaths.getInstance()
			                            .getBuzzImagePath(mCurrentlyEditing));
			ActivityRouter.getInstance().startActivityForResultByName(
			    "BBGalleryImageFilterActivity",
			    intent, 1059, getActivity());
		}
	};


	/**
	 * Runs on the scheduler loop; error code 1 shows the too-big toast, and every code hides the
	 * progress overlay.
	 */
	protected void onFilterImageFailed(final int errorCode) {
		LoopScheduler.getInstance().schedule(new Runnable() {
			@Override
			public void run() {
				if (errorCode == 1) {
					ToastManager.showToastRes(R.string.image_too_big);
				}
				_hideOp();
			}
		});
	}

	/**
	 * Captures the editing id right away, so a later filter request cannot change which grid item
	 * this result replaces. Compression runs on the background executor, and its output paths
	 * replace that item.
	 */
	public void onFilterImageComplete(final Uri uri, final boolean hideOp) {
		final String editing = mCurrentlyEditing;
		BackgroundExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				ThumbnailUtil.scheduleCompress(uri, new ProcessingCallback() {
					@Override
					public void onProcessingComplete(String fullPath, String thumbPath) {
						if (imageGrid != null &&
						    editing != null) {
							imageGrid.replaceItem(editing, fullPath, thumbPath);
						}
						if (hideOp) {
							_hideOp();
						}
					}
					@Override
					public void onProcessingFailed(ProcessingError err) {
						ToastManager.showToast(ResourceUtil.getString(R.string.image_load_fail));
						if (hideOp) {
							_hideOp();
						}
					}
				});
			}
		});

	}

	@Override
	protected void postItem() {
		super.postItem();
		KeyboardUtils.hideSoftInput(messageInput);

		// The text is trimmed and then cut to its first 1000 characters.
		String editText = messageInput.getText().toString().trim();
		if (editText.length() > 1000) {
			editText = editText.substring(0, 1000);
		}

		// Grid mode needs text or at least one photo; the doodle and GIF modes always carry their
		// file, so they skip this check.
		if (postType != 4 &&
		    postType != 5 &&
		    editText.length() == 0 &&
		    (imageGrid.isEmpty())) {
			ToastManager.showToastRes(R.string.label_nothing_to_post);
		} else {
			// The same generated id is both the constructor id and the item id, and the request id
			// is passed on to sendItem.
			RequestId requestId = new RequestId();
			long id = requestId.next();
			BBBuzzItemInfo item = new BBBuzzItemInfo(id);
			item.setItemId(id);
			item.setMemo(editText);
			item.setTimeStamp(TimeUtils.currentUnixSeconds());
			item.setItemState(1);
			item.setUserId(MyInfoManager.getInstance().getUserId2());
			item.setShareMode(buzzShareMode);
			if (null != mentionFriends && mentionFriends.size() > 0) {
				item.setMentionUserIds(mentionFriends);
			}
			// Share mode 2 with chosen circles stores one item-circle row per circle and the id
			// list. With no chosen circles it falls back to the circle string kept in daily
			// settings.
			if (buzzShareMode == 2) {
				if (mCircles != null) {
					for (Integer circle : mCircles) {
						BBBuzzItemCircleInfo defItemCircle = new BBBuzzItemCircleInfo();
						defItemCircle.setItem(item);
						defItemCircle.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(circle));
						DatabaseManager.getInstance().dailyItemCircleDao
						               .justCreate(defItemCircle);
					}
					item.setCircleIds(mCircles);
				} else {
					item.setStringCircleIds(DailyLifeManager.getInstance()
					                                        .getCircle());
				}
			}

			if (mCurrentLocation != null && !isLocationOff) {
				item.setLocationInfo(mCurrentLocation);
			}

			// Media entries all use meta tag "img"; the sub tag tells doodle, gif, or the grid
			// item's own tag apart. Any media makes the item type 1, and grid mode with no photos
			// makes it type 0.
			if (postType == 4) {
				BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
				mediaInfo.setFileId(imageFileId);
				mediaInfo.setMetaTag("img");
				mediaInfo.setSubMetaTag("doodle");
				mediaInfo.setItemInfo(item);
				item.addMediaInfo(mediaInfo);

				BBBuzzItemManager.getInstance().refresh(item);
				item.setItemType(1);
				fbUIControl.checkForPost(item);
			} else if (postType == 5) {
				BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
				mediaInfo.setFileId(imageFileId);
				mediaInfo.setMetaTag("img");
				mediaInfo.setSubMetaTag("gif");
				mediaInfo.setItemInfo(item);
				item.addMediaInfo(mediaInfo);

				BBBuzzItemManager.getInstance().refresh(item);
				item.setItemType(1);
			} else {
				List<ImageGridItem> images = imageGrid.getImages();
				if (images.size() > 0) {
					for (ImageGridItem imgItem : images) {
						BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
						mediaInfo.setFileId(imgItem.getFullPath());
						mediaInfo.setMetaTag("img");
						mediaInfo.setItemInfo(item);
						mediaInfo.setSubMetaTag(imgItem.getSubTag());
						item.addMediaInfo(mediaInfo);
					}
					BBBuzzItemManager.getInstance().refresh(item);
					item.setItemType(1);
				} else {
					item.setItemType(0);
				}
				fbUIControl.checkForPost(item);
			}

			// These coordinates come from the location service, separately from the
			// mCurrentLocation info set above.
			try {
				Location location = LocationService.getInstance()
				                                   .getLocation();
				if (location != null) {
					item.setLongitude(location.getLongitude());
					item.setLatitude(location.getLatitude());
				}
			} catch (PermissionCheckException e) {
				Logger.log(e);
			}
			// A PermissionCheckException from the location lookup only leaves the coordinates
			// unset.
			sendItem(requestId, item);
		}

	}

	@Override
	protected void __onGetPicture(Uri uri, boolean hideOp) {
		__onGetPicture(uri, hideOp, false);
	}

	/**
	 * A null uri is ignored. A path ending in .gif (in any case) is only thumbnailed, keeping the
	 * animation; other images are compressed. isFlash sends the GIF result to the preview and not
	 * to the grid.
	 */
	protected void __onGetPicture(final Uri uri, final boolean hideOp, final boolean isFlash) {
		if (uri == null) {
			return;
		}
		//Is this a GIF image?
		if(uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
			ThumbnailUtil.scheduleThumbnail(uri, new ProcessingCallback() {
				@Override
				public void onProcessingComplete(String fullPath, String thumbPath) {
					// Both views are checked because onDestroy nulls the grid, and this callback
					// may arrive after the screen is gone.
					if (imagePreview != null && imageGrid != null) {
						if (isFlash) {
							AppContext.getPicasso()
							          .load(StoragePaths.getInstance().getBuzzThumbPath(fullPath))
							          .resize(Dimens.IMAGE_SIZE, Dimens.IMAGE_SIZE)
							          .noFade().centerCrop().into(imagePreview);

							imagePreview.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									ImagePopup preview = new ImagePopup(getContext());
									preview.loadGifFile(thumbPath);
									preview.showAt(view, 0, 0);
								}
							});
							// Storing the thumbnail path here makes hasContent report content in
							// the GIF mode.
							imageFileId = thumbPath;
						} else {
							// Each grid item gets a delete callback that removes that same item
							// instance.
							final ImageGridItem item = new ImageGridItem(fullPath, thumbPath, "gif");
							imageGrid.addItem(item);
							item.setDeleteMemberCallback(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									imageGrid.removeItem(item);
								}
							});
							if (hideOp) {
								_hideOp();
							}
						}
					}
				}
				@Override
				public void onProcessingFailed(ProcessingError err) {
					ToastManager.showToast(ResourceUtil.getString(R.string.image_load_fail));
					if (hideOp) {
						_hideOp();
					}
				}
			});
		} else {
			//Compress image.
			ThumbnailUtil.scheduleCompress(uri, new ProcessingCallback() {
				@Override
				public void onProcessingComplete(String fullPath, String thumbPath) {
					if (imageGrid != null) {
						final ImageGridItem item = new ImageGridItem(fullPath, thumbPath, "");
						imageGrid.addItem(item);
						item.setDeleteMemberCallback(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								imageGrid.removeItem(item);
							}
						});
						if (hideOp) {
							_hideOp();
						}
					}
				}

				@Override
				public void onProcessingFailed(ProcessingError err) {
					ToastManager.showToast(ResourceUtil.getString(R.string.image_load_fail));
					if (hideOp) {
						_hideOp();
					}
				}
			});
		}
	}

	@Override
	protected void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		outState.putBoolean(BUNDLE_KEY_SELECTION_MENU, showSelectionMenu);
		outState.putString(BUNDLE_KEY_CURRENT_EDIT_IMAGE, mCurrentlyEditing);
	}

	@Override
	protected void onRestore(Bundle savedInstanceState) {
		super.onRestore(savedInstanceState);
		// Defaults to false, so a restored screen whose state lacks the key does not reopen the
		// picker.
		showSelectionMenu = savedInstanceState.getBoolean(BUNDLE_KEY_SELECTION_MENU, false);
		mCurrentlyEditing = savedInstanceState.getString(BUNDLE_KEY_CURRENT_EDIT_IMAGE);
	}
	
	@Override
	public void onDestroy() {
		// Nulling the grid after clearing it lets pending image callbacks see it is gone and skip
		// their work.
		super.onDestroy();
		if (fbUIControl!=null) {
			fbUIControl.onDestroy();
		}
		if (imagePreview != null) {
			imagePreview.setBackgroundDrawable(null);
		}
		if (imageGrid != null) {
			imageGrid.clear();
			imageGrid = null;
		}
	}

	/**
	 * Returns true whenever the intent extras carry "image_path", even when needShowRecent is
	 * false and nothing is loaded, so the automatic picker is still suppressed. The load is
	 * scheduled and runs only if the path names an existing regular file.
	 */
	private boolean checkRecentPhoto() {
		boolean fromRecent = false;
		String intent_image = null;

		Bundle bundle = getActivity().getIntent().getExtras();
		if (bundle != null) {
			intent_image = bundle
			                           .getString("image_path");
		}

		if (bundle != null && intent_image != null) {
			if (needShowRecent) {
				final String finalImagePath = intent_image;
				LoopScheduler.getInstance().schedule(new Runnable() {
					@Override
					public void run() {
						File f = new File(finalImagePath);
						if (f.isFile()) {
							_displayOp(ResourceUtil.getString(R.string.label_please_wait),
							           true);
							__onGetPicture(Uri.fromFile(f), true);
						}
					}
				});
			}
			fromRecent = true;
		}
		return fromRecent;
	}

	/**
	 * A "text" extra prefills the message with the cursor at its end. A chat image extra is copied
	 * into buzz storage in the background and then added to the grid; either one counts as a chat
	 * share and turns off the recent-image load.
	 */
	private boolean checkChat() {
		boolean shareFromChat = false;
		String intent_text = getActivity()
				.getIntent().getStringExtra("text");

		if (!TextUtils.isEmpty(intent_text)) {
			messageInput.setText(intent_text);
			messageInput.setSelection(intent_text.length());
			needShowRecent = false;
			shareFromChat = true;
		}

		String intent_image = getActivity()
				.getIntent().getStringExtra(BUNDLE_KEY_CHAT_IMAGE);

		if (!TextUtils.isEmpty(intent_image)) {
			_displayOp(ResourceUtil.getString(R.string.label_please_wait), true);
			final String chatImageInfo = intent_image;

			BackgroundExecutor.getInstance().execute(new Runnable() {
				@Override
				public void run() {

					// Expected form is "thumbId;imageId" with an optional third part "gif". For
					// example "a;b;gif" copies a's thumbnail to buzz thumb "b_tn" and image b to
					// buzz image b, then adds grid item ("b_tn", "b", "gif").
					final String[] parts = chatImageInfo.split(";");
					// Fewer than two parts, or either id that is not a bare file name, only hides
					// the progress overlay and adds nothing.
					if (parts.length < 2 || !isFileName(parts[0]) || !isFileName(parts[1])) {
						LoopScheduler.getInstance().schedule(new Runnable() {
							@Override
							public void run() {
								_hideOp();
							}
						});
						return;
					}
					String src = StoragePaths.getInstance()
					                         .getThumbPath(parts[0]);
					String des = StoragePaths.getInstance()
					                         .getImagePath(parts[1]);
					final boolean isGif = parts.length == 3 && "gif".equals(parts[2]);

					FileSystemManager.getInstance().copyFile(src,
					                                         StoragePaths.getInstance()
					                                                     .getBuzzThumbPath(parts[1] + "_tn"));
					FileSystemManager.getInstance().copyFile(des,
					                                         StoragePaths
							                                         .getInstance()
							                                         .getBuzzImagePath(parts[1]));

					// The grid is touched back on the scheduler loop and skipped if the screen was
					// destroyed while copying.
					LoopScheduler.getInstance().schedule(new Runnable() {
						@Override
						public void run() {
							if (imageGrid == null) {
								return;
							}
							final ImageGridItem item = new ImageGridItem(parts[1] + "_tn", parts[1], isGif? "gif" : "");
							imageGrid.addItem(item);
							item.setDeleteMemberCallback(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									imageGrid.removeItem(item);
								}
							});
							_hideOp();
						}
					});
				}
			});
			needShowRecent = false;
			shareFromChat = true;
		}

		return shareFromChat;
	}

	/**
	 * Accepts only a plain name with no directory part: "x.jpg" passes, while "", ".", ".." and
	 * "a/b" (whose getName is "b") are rejected.
	 */
	private static boolean isFileName(String name) {
		return !TextUtils.isEmpty(name)
		       && !".".equals(name)
		       && !"..".equals(name)
		       && new File(name).getName().equals(name);
	}

	@Override
	protected boolean hasContent() {
		return !imageGrid.isEmpty() || !TextUtils.isEmpty(imageFileId)
		       || super.hasContent();
	}
}

/*
 * Hosts one of four compose views (new thread, new post, edit thread, edit post), chosen by the
 * view-type extra that the static navigate methods put into the launching intent. After _onUIBuild
 * has installed that view as mContentView, onCreate registers result callbacks for location,
 * tagged buddies, recorded video and edited video, and each one forwards its result into
 * mContentView. Picked images reach the same view through mediaCallback, which is bound to the
 * shared ImagePicker on create and on every resume and released on destroy. displayOp and hideOp
 * post the progress overlay calls to the UI thread so the views can call them from any thread.
 */
package com.zalsabex.bars.ui.newpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseImageActivity;
import com.zalsabex.video.editing.BTVideoEditActivity;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.ui.base.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class BTBarComposeActivity extends BTBarBaseImageActivity {
	/**
	 * Only the view-type key is read in this class; the bar, thread, post and image extras are
	 * written by the navigate methods but not read here.
	 */
	public static final String INTENT_KEY_THREAD_ID = "thread_id";
	public static final String INTENT_KEY_POST_ID = "post_id";
	public static final String INTENT_KEY_BAR_ID = "bar_id";
	public static final String INTENT_KEY_VIEW_TYPE = "create_type";
	public static final String INTENT_KEY_IMAGE_URI = "image_uri";

	/**
	 * A missing view-type extra reads as 0, which matches none of these values, so _onUIBuild
	 * finishes the activity.
	 */
	public static final int VIEW_TYPE_NEW_THREAD = 1;
	public static final int VIEW_TYPE_NEW_POST = 2;
	public static final int VIEW_TYPE_EDIT_THREAD = 3;
	public static final int VIEW_TYPE_EDIT_POST = 4;
	
	public static void navigateToNewThread(Context context, int barId) {
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_NEW_THREAD);
		
		context.startActivity(intent);
	}
	public static void navigateToNewPost(Context context, int barId, long threadId) {
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_NEW_POST);
		
		context.startActivity(intent);
	}
	/**
	 * Same extras as the overload above, plus an image uri string under INTENT_KEY_IMAGE_URI.
	 */
	public static void navigateToNewPost(Context context, int barId, long threadId, String imageUri) {
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_NEW_POST);
		intent.putExtra(INTENT_KEY_IMAGE_URI, imageUri);
		
		context.startActivity(intent);
	}

	/**
	 * The edit variants carry a post id rather than a thread id; only the view type tells a thread
	 * edit from a post edit.
	 */
	public static void navigateToEditThread(Context context, int barId, long postId) {
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_POST_ID, postId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_EDIT_THREAD);
		
		context.startActivity(intent);
	}
	public static void navigateToEditPost(Context context, int barId, long postId) {
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_POST_ID, postId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_EDIT_POST);
		
		context.startActivity(intent);
	}


	/**
	 * Assigned once in _onUIBuild and left null when the view type is unknown, which is why most
	 * callbacks check it before use.
	 */
	BTBarComposeBaseView mContentView;

	
	@Override
	protected void _onUIBuild(Bundle state) {
		super._onUIBuild(state);

		int viewType = getIntent().getIntExtra(INTENT_KEY_VIEW_TYPE, 0);
		switch (viewType) {
		case VIEW_TYPE_NEW_THREAD: {
			mContentView = new BTBarCreateThreadView(this);
			setContentView(mContentView);
		}
			break;
		case VIEW_TYPE_NEW_POST: {
			mContentView = new BTBarCreatePostView(this);
			setContentView(mContentView);
		}
			break;
		case VIEW_TYPE_EDIT_THREAD: {
			mContentView = new BTBarEditThreadView(this);
			setContentView(mContentView);
		}
			break;
		case VIEW_TYPE_EDIT_POST: {
			mContentView = new BTBarEditPostView(this);
			setContentView(mContentView);
		}
			break;
		default: {
			finish();
		}
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Binds mediaCallback to the ImagePicker singleton; onResume binds it again and onDestroy
        // clears it.
        ImagePicker.getInstance().init(this, mediaCallback);

		// location picked
		registerActivityForResultCallback(1041, new ResultCallback() {
			@Override
			public void run(int resultCode, Object data) {
				if (resultCode == Activity.RESULT_OK) {
					Intent intent = (Intent)data;
					GeoPoint geoPoint = new GeoPoint();
					geoPoint.fromTransferString(intent.getStringExtra("location"));
					if (mContentView != null) {
						mContentView.takeLocation(geoPoint);
					}
				}
			}});
		
		// buddies tagged
		registerActivityForResultCallback(119, new ResultCallback() {

			@Override
			public void run(int resultCode, Object data) {
				if (resultCode == Activity.RESULT_OK) {
					Intent intent = (Intent) data;
					ArrayList<Integer> buddies = intent.getIntegerArrayListExtra(BUNDLE_KEY_BUDDIES);
					if (mContentView != null) {
						mContentView.takeTag(buddies);
					}
				}
			}
		});
		
		// video recorded, open the editor
		registerActivityForResultCallback(10000, new ResultCallback() {
			@Override
			public void run(int resultCode, Object data) {
				if (Activity.RESULT_OK == resultCode) {
					final Intent intent = (Intent) data;
					// The recorder's extras are passed unchanged to the editor, whose result
					// arrives under the next registered code.
					BTVideoEditActivity.start(BTBarComposeActivity.this, intent.getExtras());
				}	
			}
		});
		// video edited
		registerActivityForResultCallback(10001, new ResultCallback() {
			@Override
			public void run(int resultCode, Object data) {
				if (Activity.RESULT_OK == resultCode) {
					final Intent intent = (Intent) data;
					File thumbFile = BTVideoEditActivity.getThumbFile(intent);
					File videoFile = BTVideoEditActivity.getVideoFile(intent);
					String videoDescription = BTVideoEditActivity.getDescription(intent);
					String width = BTVideoEditActivity.getVideoWidth(intent);
					String height = BTVideoEditActivity.getVideoHeight(intent);
					// The view receives the file, size, thumbnail, description, cover index 0 and
					// duration before the thumbnail uri is handed over as the cover.
					mContentView.setVideoFile(videoFile, width, height);
					mContentView.setThumbFile(thumbFile);
					mContentView.setVideoDescription(videoDescription);
					mContentView.setCoverIndex(0);
					// Integer division drops the remainder, so 15500 becomes 15.
					mContentView.setVideoDuration(BTVideoEditActivity.getVideoDuration(intent) / 1000);
					mContentView.__onGetVideoCover(Uri.fromFile(thumbFile));
				}
			}
		});
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        ImagePicker.getInstance().clearCallback(mediaCallback);
    }
	@Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, not only in onCreate, so the picker is bound to this activity
        // with mediaCallback whenever it comes back to the foreground.
        ImagePicker.getInstance().init(this, mediaCallback);
    }
	
	/**
	 * Here resultCode selects the shape of data rather than carrying an Activity result: 290 and
	 * 291 expect a list of strings, and any other code is acted on only when data is a String.
	 */
	private ResultCallback mediaCallback = new ResultCallback() {

        @Override
        public void run(int resultCode, Object data) {
            Uri imageUri = null;

            // 290 and 291 deliver a list of image uris, anything else a single uri string
            if (290 == resultCode || 291 == resultCode) {
                ArrayList<String> results = null;
                try {
                    // Only the cast to ArrayList is checked at runtime; other data throws, the
                    // exception is logged and results stays null, so nothing reaches the view.
                    results = (ArrayList<String>)data;
                } catch (ClassCastException exception) {
                    Logger.log(exception);
                }

                if ((null != mContentView) &&
                        (null != results) &&
                        (results.size() > 0)) {
                    // The loading message is shown with cancel set to false before the uris are
                    // built, and this method does not hide it.
                    mContentView._displayOp(ResourceUtil.getString(R.string.loading), false);
                    // Strings are parsed in order, so a list of three strings becomes three Uris
                    // in the same positions.
                    ArrayList<Uri> imageResults = new ArrayList<Uri>(results.size());

                    for (int i = 0; i < results.size(); i += 1) {
                        imageResults.add(Uri.parse(results.get(i)));
                    }

                    mContentView.__onGetPictureCollection(imageResults);
                }
            } else if (data instanceof String) {
                imageUri = Uri.parse((String) data);
                if (mContentView != null ) {
                    mContentView._displayOp(ResourceUtil.getString(R.string.loading), false);
                    mContentView.__onGetPicture(imageUri);
                }
            }
        }
    };
	
	@Override
	public void onBackPressed() {
		// super is not called, so back never finishes the activity directly; the content view's
		// confirmExit decides.
		mContentView.confirmExit();
	}
	
	/**
	 * Task.call with UI_THREAD_EXECUTOR runs _displayOp on the UI thread whatever the caller's
	 * thread; isOpDisplayed, by contrast, reads on the caller's thread.
	 */
	public void displayOp(final String msg, final boolean cancel) {
		Task.call(new Callable<Object>() {
			@Override
			public Object call() {
				_displayOp(msg, cancel);
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
	}
	
	public boolean isOpDisplayed() {
		return _isOpDisplayed();
	}
	
	public void hideOp() {
		Task.call(new Callable<Object>() {
			@Override
			public Object call() {
				_hideOp();
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * Extra key for the integer id list in the result of the tag request.
	 */
	static String BUNDLE_KEY_BUDDIES = "buddies";
}

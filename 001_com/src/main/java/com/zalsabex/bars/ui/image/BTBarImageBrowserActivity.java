/*
 * Full-screen image browser for bar posts. navigateToBarImageBrowser packs the bar ids, thread
 * timestamps, post ids, starting post and image index into Intent extras under private keys.
 * _onUIBuild reads them back with the same keys and hands them to a BTBarImageBrowserView used as
 * the whole content view. Without an Intent, the activity shows an error toast and closes.
 */
package com.zalsabex.bars.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.manager.core.ToastManager;

public class BTBarImageBrowserActivity extends BTBarBaseActivity {
	private static final String KEY_POST_ID_LIST				= "post_id_list";
	private static final String KEY_INITIAL_POST_ID 			= "init_post_id";
	private static final String KEY_IMAGE_INDEX_OF_POST 		= "index_of_post";
	private static final String KEY_BAR_ID_LIST 				= "bar_id_list";
	private static final String KEY_THREAD_ID_LIST 				= "thread_id_list";

	public static void navigateToBarImageBrowser(Context context,
                                                 int[] barIdList,
                                                 long[] threadTimeStampList,
			                                     long[] postIdList,
			                                     long initialPostId, int indexOfImage) {
		Intent intent = new Intent(context, BTBarImageBrowserActivity.class);
		intent.putExtra(KEY_POST_ID_LIST, 			postIdList); 
		intent.putExtra(KEY_INITIAL_POST_ID,		initialPostId); 
		intent.putExtra(KEY_IMAGE_INDEX_OF_POST, 	indexOfImage);
		intent.putExtra(KEY_BAR_ID_LIST, 			barIdList);
		// The timestamps are stored under the thread id key and read back under that same key, so
		// both sides must change together.
		intent.putExtra(KEY_THREAD_ID_LIST, 		threadTimeStampList);
		context.startActivity(intent);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);

		Intent intent = this.getIntent();
		if(intent != null){
			long[] 	imageIdList 		= intent.getLongArrayExtra(KEY_POST_ID_LIST);
			// Missing scalar extras fall back to 0, while missing arrays come back as null and are
			// passed to the view unchanged.
			long 	initialPostId		= intent.getLongExtra(KEY_INITIAL_POST_ID, 0);
			int 	indexOfImage		= intent.getIntExtra(KEY_IMAGE_INDEX_OF_POST, 0);
			int[]	barIdList 			= intent.getIntArrayExtra(KEY_BAR_ID_LIST);
			long[]	threadTimeStampList = intent.getLongArrayExtra(KEY_THREAD_ID_LIST);
			BTBarImageBrowserView view = new BTBarImageBrowserView(this, barIdList, threadTimeStampList, imageIdList, initialPostId, indexOfImage);
			this.setContentView(view);
		} else {
			ToastManager.showToastRes(R.string.alert_error);
			this.finish();
		}
	}
}

/*
 * Opens a full-screen browser over the images of a list of posts. A static helper packs the post
 * ids, the starting post id and the image index within that post into an Intent. The activity
 * reads them back and installs a BTBarImageBrowserView as its content; when no Intent is present
 * it shows an error toast and finishes instead.
 */
package com.zalsabex.bars.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.manager.core.ToastManager;

public class BTBarImageBrowserActivity extends BTBarBaseActivity
{
    private static final String KEY_IMAGE_INDEX_OF_POST = "index_of_post";
    private static final String KEY_INITIAL_POST_ID = "init_post_id";
    private static final String KEY_POST_ID_LIST = "post_id_list";

    /**
     * The three values travel as Intent extras under the keys above and are read back in
     * _onUIBuild. Context.startActivity from a non-activity context may require extra Intent flags
     * that are not set here.
     */
    public static void navigateToBarImageBrowser(Context context, long[] postIdList, long initPostId, int indexOfPost)
    {
        Intent intent = new Intent(context, BTBarImageBrowserActivity.class);
        intent.putExtra(KEY_POST_ID_LIST, postIdList);
        intent.putExtra(KEY_INITIAL_POST_ID, initPostId);
        intent.putExtra(KEY_IMAGE_INDEX_OF_POST, indexOfPost);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        Intent intent = this.getIntent();
        if (null != intent)
        {
            long[] postIdList = intent.getLongArrayExtra(KEY_POST_ID_LIST);
            // A missing id or index falls back to 0, while a missing id list arrives as null and
            // is left for the view to handle.
            long initPostId = intent.getLongExtra(KEY_INITIAL_POST_ID, 0);
            int indexOfPost = intent.getIntExtra(KEY_IMAGE_INDEX_OF_POST, 0);
            
            BTBarImageBrowserView imageBrowserView = new BTBarImageBrowserView(this, postIdList, initPostId, indexOfPost);
            this.setContentView(imageBrowserView);
        }
        else
        {
            ToastManager.getInstance().showToast(R.string.alert_error);
            this.finish();
        }
    }
}

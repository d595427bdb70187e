/*
 * Result handler that BTBuzzView registers under request code 1202. On RESULT_OK with a non-empty
 * "doodle_file_id" extra, it opens BTBuzzPostActivity with post_type 4 and that id. A cancelled
 * result, a null intent or a missing or empty id does nothing.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ResultCallback;

final class DoodlePostResultCallback
    implements ResultCallback
{

    DoodlePostResultCallback(BTBuzzView btbuzzview)
    {
        buzzView = btbuzzview;

    }

    public final void run(int i, Object obj)
    {
    	if (Activity.RESULT_OK == i) {
            Intent inputData = (Intent)obj;
            if(inputData != null && inputData.hasExtra("doodle_file_id"))
            {
                String filePath = inputData.getStringExtra("doodle_file_id");
                if(!TextUtils.isEmpty(filePath))
                {
                	// Started from the view's context, which is the activity that received the
                	// result.
                	Intent intent = new Intent(buzzView.getContext(), BTBuzzPostActivity.class);
            		intent.putExtra("post_type", 4);
            		intent.putExtra("doodle_file_id", filePath);
            		buzzView.getContext().startActivity(intent);
                }
            }
        }
    }

    final BTBuzzView buzzView;
  
}

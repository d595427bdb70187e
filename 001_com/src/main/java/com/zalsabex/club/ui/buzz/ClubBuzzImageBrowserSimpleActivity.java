/*
 * Hosts a full-screen image browser for one post. startBrowsing puts the post id and a starting
 * index into the intent extras. _onUIBuild reads them, falling back to the saved state for the
 * post id, then builds the browser view and sets it as content. onDestroy releases that view
 * before the base class tears down.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class ClubBuzzImageBrowserSimpleActivity extends
        BBBaseActionActivity {
	
	/**
	 * starttDate is stored under the post id key, so it must be the post id the view loads.
	 */
	static public void startBrowsing(Context context,String starttDate,int current){
        Intent intent = new Intent();
        intent.setClass(context, ClubBuzzImageBrowserSimpleActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_POST_ID, starttDate);
        bundle.putInt(BUNDLE_KEY_CURRENT, current);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		
		Bundle bundle = this.getIntent().getExtras();
        
        int current = 0;
        if(bundle != null && bundle.containsKey(BUNDLE_KEY_POST_ID)) {
            postId = bundle.getString(BUNDLE_KEY_POST_ID);
            current = bundle.getInt(BUNDLE_KEY_CURRENT,0);
        }
        else if(savedInstanceState.containsKey(BUNDLE_KEY_POST_ID)) {
            postId = savedInstanceState.getString(BUNDLE_KEY_POST_ID);
        }
	
        imageBrowserView = new ClubBuzzImageBrowserSimpleView(this,postId,current);
        this.setContentView(imageBrowserView);
	}

	
	private static final String BUNDLE_KEY_POST_ID = "postid";
	private static final String BUNDLE_KEY_CURRENT = "current";
	
	private ClubBuzzImageBrowserSimpleView imageBrowserView;
    private String postId;
    

	@Override
	protected void onDestroy() {
		// The null check covers a destroy that runs before the view was built; clearing the field
		// drops the reference.
		if (imageBrowserView != null) {
			imageBrowserView.onDestroy();
			imageBrowserView = null;
		}
		super.onDestroy();
	}
	
	
}

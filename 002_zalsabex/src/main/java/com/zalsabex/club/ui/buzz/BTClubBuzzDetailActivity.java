package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.ui.BTClubBaseActivity;

/**
 * One club buzz post ("POST_ID", the post's id "clubId_buzzId") in BTClubBuzzDetailView.
 */
public class BTClubBuzzDetailActivity extends BTClubBaseActivity {

    public static void showPost(Context c, String postId) {
        Intent i = new Intent(c, BTClubBuzzDetailActivity.class);
        i.putExtra("POST_ID", postId);
        c.startActivity(i);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTClubBuzzDetailView(this, new BTClubBuzzItem(getIntent().getStringExtra("POST_ID"))));
    }
}

/*
 * Opens the club buzz home screen. showClubBuzz puts a club id into the launch intent, and the
 * build step reads it back. If the id is missing, the activity finishes; otherwise a
 * BTClubBuzzHomeView for that club becomes the whole content.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubBuzzHomeActivity extends BTClubBaseActivity{

    /**
     * The extras key shared by the launcher below and the reader in _onUIBuild.
     */
    public static final String CLUB_ID = "CLUB_ID";
    
    public static void showClubBuzz(Context c, int clubId){
        Intent i = new Intent(c, BTClubBuzzHomeActivity.class);
        i.putExtra(CLUB_ID, clubId);
        c.startActivity(i);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        // A default of -1 marks a missing extra, so a launch without CLUB_ID finishes before any
        // view is built.
        int clubId = getIntent().getIntExtra(CLUB_ID, -1);
        if(clubId == -1){
            finish();
            return;
        }
        BTClubBuzzHomeView clubBuzzHomeView = new BTClubBuzzHomeView(this, clubId);
        this.setContentView(clubBuzzHomeView);
    }
}

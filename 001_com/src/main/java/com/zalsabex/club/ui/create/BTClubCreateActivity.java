package com.zalsabex.club.ui.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.zalsabex.club.R;
import com.zalsabex.club.network.club.ClubCreateRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.CLUB_CONST;

/**
 * The screen for creating a club, opened from the add-club menu and the club search screen: its
 * name and description; the create button sends them, and the club made (CLUB_CREATED) closes the
 * screen, a refusal (CLUB_CREATE_FAIL) lets the user try again.
 */
public class BTClubCreateActivity extends BTClubBaseActivity {

    private EditText mName;
    private EditText mDescription;
    private View mCreate;

    private final MainThreadListener mCreated = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            finish();
        }
    };

    private final MainThreadListener mFailed = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            mCreate.setEnabled(true);
        }
    };

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_club_create_step_1);
        mName = (EditText) findViewById(R.id.club_name);
        mDescription = (EditText) findViewById(R.id.club_description);
        mCreate = findViewById(R.id.club_create_btn);
        mCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mName.getText().toString().trim();
                if (name.length() > 0) {
                    mCreate.setEnabled(false);
                    new ClubCreateRequest(name, mDescription.getText().toString().trim()).start();
                }
            }
        });
        register(CLUB_CONST.NETWORK_EVENT.CLUB_CREATED, mCreated);
        register(CLUB_CONST.NETWORK_EVENT.CLUB_CREATE_FAIL, mFailed);
    }
}

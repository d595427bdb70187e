package com.zalsabex.club.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.UserAccount;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubSetNonAuditExtraInfoRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.CLUB_CONST;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The member titles of a club, opened from its settings with the club in the "club_id" extra: the
 * title templates the server sent at log-in (BTGetMemberTitleProcessor keeps them), one row each;
 * a tapped template fills the titles, one a line, top rank first, which the user may edit. Save
 * sends them as the club's titles in its update (with its buzz cover, as the update carries both)
 * and the club updated (CLUB_INFO_UPDATE) closes the screen.
 */
public class BTClubTitleSettingActivity extends BTClubBaseActivity {

    private BTClubInfo mClubInfo;
    private EditText mTitles;

    private final MainThreadListener mUpdated = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            finish();
        }
    };

    public static void navigate(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubTitleSettingActivity.class);
        intent.putExtra("club_id", clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_club_title_setting_view);
        mClubInfo = new BTClubInfo(getIntent().getIntExtra("club_id", 0));
        mTitles = (EditText) findViewById(R.id.club_title_input);
        if (mClubInfo.getTitles() != null) {
            mTitles.setText(TextUtils.join("\n", mClubInfo.getTitles()));
        }
        // the templates are kept under the user's phone number formatted as the processor does
        String key = PhoneRegionHelper.getRegionFromCode(UserAccount.getInstance().getPhoneNumber(), "SG");
        ViewGroup list = (ViewGroup) findViewById(R.id.club_title_templates);
        for (Map.Entry<String, List<String>> template : LocalClubStorage.getInstance().getTitleTemplates(key).entrySet()) {
            final List<String> titles = template.getValue();
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.bt_club_title_setting_item, list, false);
            row.setText(template.getKey() + ": " + TextUtils.join(", ", titles));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTitles.setText(TextUtils.join("\n", titles));
                }
            });
            list.addView(row);
        }
        findViewById(R.id.club_title_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> titles = new ArrayList<String>();
                for (String title : Arrays.asList(mTitles.getText().toString().split("\n"))) {
                    if (title.trim().length() > 0) {
                        titles.add(title.trim());
                    }
                }
                mClubInfo.setTitles(titles);
                new ClubSetNonAuditExtraInfoRequest(mClubInfo, mClubInfo.getBuzzCoverId()).start();
            }
        });
        register(CLUB_CONST.NETWORK_EVENT.CLUB_INFO_UPDATE, mUpdated);
    }
}

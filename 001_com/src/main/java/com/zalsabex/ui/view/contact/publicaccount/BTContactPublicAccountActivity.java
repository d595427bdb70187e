package com.zalsabex.ui.view.contact.publicaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The public accounts the user follows. Tapping one closes the screen with its user id as the
 * result under "selection_result".
 */
public class BTContactPublicAccountActivity extends BBBaseActionActivity {
    static final String RESULT_USER_ID = "selection_result";

    public static void startForResult(Activity source, int requestCode) {
        source.startActivityForResult(new Intent(source, BTContactPublicAccountActivity.class), requestCode);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        final List<BBBuddyIdInfo> services = new ArrayList<BBBuddyIdInfo>();
        BuddyManager.getInstance().getServices(services);
        List<String> names = new ArrayList<String>(services.size());
        for (BBBuddyIdInfo service : services) {
            names.add(service.getDisplayName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                result.putExtra(RESULT_USER_ID, services.get(position).getUserId());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        setContentView(listView);
    }
}

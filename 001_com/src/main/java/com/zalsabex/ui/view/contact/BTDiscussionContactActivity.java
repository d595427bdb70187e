package com.zalsabex.ui.view.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The discussions (group chats) the user is a member of, in the order they were joined. Tapping
 * one opens its chat.
 */
public class BTDiscussionContactActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        final List<GroupChatInfo> discussions = DiscussionManager.getInstance().getList();
        List<String> names = new ArrayList<String>(discussions.size());
        for (GroupChatInfo discussion : discussions) {
            // A discussion with no name yet is listed under its id.
            names.add(TextUtils.isEmpty(discussion.getName()) ? String.valueOf(discussion.getId()) : discussion.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BTChatActivity.startDiscussion(BTDiscussionContactActivity.this, discussions.get(position).getId());
            }
        });
        setContentView(listView);
    }
}

package com.zalsabex.buzz.ui.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.buzz.ui.timline.BTBuzzTimeLineView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows one user's buzz timeline. The user id travels in the "b.user.id" extra, the key
 * ActivityNavigator.openBuzzTimeline uses too.
 */
public class BTBuzzTimeLineActivity extends BBBaseActionActivity {

    int userId;
    BTBuzzTimeLineView timeLineView;

    public static void showTimeLine(Context context, int userId) {
        Intent intent = new Intent(context, BTBuzzTimeLineActivity.class);
        intent.putExtra("b.user.id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        userId = getIntent().getIntExtra("b.user.id", 0);
        timeLineView = new BTBuzzTimeLineView(this);
        setContentView(timeLineView);
    }
}

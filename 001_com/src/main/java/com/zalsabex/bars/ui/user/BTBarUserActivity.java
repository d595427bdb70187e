package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalsabex.bars.ui.BTBarBaseActivity;

import java.util.ArrayList;

/**
 * A user's bar page: one tab each for the threads they started, their posts, their comments and
 * the threads they liked, each labelled with its count.
 */
public class BTBarUserActivity extends BTBarBaseActivity {
    private static final String KEY_COUNTS = "counts";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TAB = "tab";

    private int mUserId;
    private FrameLayout mContentFrame;
    private BTBarUserTabContent mCurrentTab;

    /**
     * Opens the page of the user on the tab with this ordinal of BTBarUserTabContent.Type; counts
     * holds the thread, post, comment and like counts in that order.
     */
    public static void navigate(Context context, ArrayList<Integer> counts, int userId, int tab) {
        Intent intent = new Intent(context, BTBarUserActivity.class);
        intent.putIntegerArrayListExtra(KEY_COUNTS, counts);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        mUserId = getIntent().getIntExtra(KEY_USER_ID, 0);
        ArrayList<Integer> counts = getIntent().getIntegerArrayListExtra(KEY_COUNTS);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        final BTBarUserTabContent.Type[] types = BTBarUserTabContent.Type.values();
        for (int i = 0; i < types.length; i++) {
            Button button = new Button(this);
            int count = counts != null && i < counts.size() ? counts.get(i) : 0;
            button.setText(types[i].name() + " " + count);
            final BTBarUserTabContent.Type type = types[i];
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(type);
                }
            });
            tabs.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        page.addView(tabs);
        mContentFrame = new FrameLayout(this);
        page.addView(mContentFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);

        int tab = getIntent().getIntExtra(KEY_TAB, 0);
        showTab(types[tab >= 0 && tab < types.length ? tab : 0]);
    }

    private void showTab(BTBarUserTabContent.Type type) {
        if (mCurrentTab != null) {
            mCurrentTab.release();
            mContentFrame.removeAllViews();
        }
        mCurrentTab = new BTBarUserTabContent(this, mUserId, type);
        mContentFrame.addView(mCurrentTab);
        mCurrentTab.load();
    }

    @Override
    protected void onDestroy() {
        if (mCurrentTab != null) {
            mCurrentTab.release();
        }
        super.onDestroy();
    }
}

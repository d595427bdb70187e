/*
 * Turns a compose menu tag into navigation. Every click first stores sourceIndex in
 * DailyLifeManager under "source_index", then the tag picks the target. Text, image and link open
 * BTBuzzPostActivity with post types 1, 2 and 7; voice opens the recorder with the post intent to
 * follow; doodle opens BTDoodleActivity. Tags 4 and 5 open the user's own timeline and the
 * notification screen.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.buzz.post.BTDoodleActivity;
import com.zalsabex.buzz.ui.notification.BBBuzzNotificationActivity;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.ui.control.OnMenuItemClickListener;

public final class ComposeMenuItemListener implements OnMenuItemClickListener {

    private final Context context;
    private final int sourceIndex;

    public ComposeMenuItemListener(Context context, int sourceIndex) {
        this.context = context;
        this.sourceIndex = sourceIndex;
    }
    
    /**
     * context must be an Activity; a null context starts nothing. CLEAR_TOP clears any activities
     * above an existing instance of the target.
     */
    private void startWithExtras(Class activityClass, Bundle extras) {
        Activity parent = (Activity) context;
        if (parent != null) {
            Intent intent = new Intent(parent, activityClass);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            parent.startActivity(intent);
        }
    }

    @Override
    public final void onMenuItemClick(Object tag) {
        // A tag that matches no case still stores sourceIndex and then does nothing.
        int menuId = (Integer) tag;
        Bundle b = new Bundle();
        DailyLifeManager.getInstance()._setInt("source_index", sourceIndex);
        switch(menuId) {
        case 1:
            b.putInt("post_type", 1);
            startWithExtras(BTBuzzPostActivity.class, b);
            break;
        case 2:
            b.putInt("post_type", 2);
            startWithExtras(BTBuzzPostActivity.class, b);
            break;
        case 6:
            BTDoodleActivity.showDoodleActivity((Activity) context, 1202);
            break;
        case 5:
            startWithExtras(BBBuzzNotificationActivity.class, null);
            break;
        case 9:
            b.putInt("post_type", 7);
            startWithExtras(BTBuzzPostActivity.class, b);
            break;
        case 4:
            BTBuzzTimeLineActivity.showTimeLine(context, MyInfoManager.getMyUserId());
            break;
        case 3:
            // The recorder gets the ready-made post intent under "redirect_intent" and is started
            // without CLEAR_TOP, unlike the startWithExtras targets.
            b.putInt("post_type", 3);
            Intent i = new Intent(context, BTBuzzPostActivity.class);
            i.putExtras(b);
            
            Intent i2 = new Intent(context, BTBuzzVoiceNoteRecordActivity.class);
            i2.putExtra("redirect_intent", i);
            context.startActivity(i2);
            break;
        }
    }

}

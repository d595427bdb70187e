/*
 * Entry point for the circle info screen, chosen by intent extras. A group_id extra other than -1
 * shows a BTBuzzGroupImportView. Otherwise a BTBuzzCircleInfoView is shown; it is filled from a
 * member list when the cid extra is 0, and loaded from an existing circle otherwise. Back presses,
 * saved state and teardown are forwarded to that info view; infoView stays null in group-import
 * mode, so those paths fall back to the defaults.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupImportView;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

public class BTBuzzCircleInfoActivity extends BBBaseActionActivity {
    
    private BTBuzzCircleInfoView infoView;
    
    /**
     * Puts neither cid nor group_id. The ids go under KEY_BUDDIES, which _onUIBuild reads when the
     * cid it finds is 0.
     */
    public static void startWithMembers(Context context, ArrayList<Integer> members) {
        Intent intent = new Intent();
        intent.setClass(context, BTBuzzCircleInfoActivity.class);
        Bundle args = new Bundle();
        args.putIntegerArrayList(BTBuzzCircleInfoView.KEY_BUDDIES, members);
        intent.putExtras(args);
        context.startActivity(intent);
    }
    
    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this activity in
     * the task, rather than stacking them under a new one.
     */
    public static void startWithGroupId(Activity parent, Long groupId) {
        Intent intent = new Intent(parent, BTBuzzCircleInfoActivity.class);
        intent.putExtra("group_id", groupId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        
        long groupId = getIntent().getLongExtra("group_id", -1);
        
        if (groupId != -1) {
            setContentView(new BTBuzzGroupImportView(this, groupId));
        } else {
            infoView = new BTBuzzCircleInfoView(this);
            setContentView(infoView);
            int cid = _getIntParamFromIntent(BTBuzzCircleInfoView.KEY_CIRCLE_ID);
            if (cid == 0) {
                Object buddiesObj = _getParamFromIntent(BTBuzzCircleInfoView.KEY_BUDDIES);
                if (buddiesObj != null) {
                    // Anything other than an ArrayList under KEY_BUDDIES is ignored, and no
                    // members are set.
                    if (buddiesObj instanceof ArrayList) {
                        ArrayList<Integer> buddies = (ArrayList<Integer>) buddiesObj;
                        infoView.setMembers(buddies);
                    }
                }
            } else {
                infoView.setCircleId(cid);
            }          
        }
    }
    
    @Override
    protected void onDestroy() {
        infoView = null;
        super.onDestroy();
        
        // Neighbour ids carry the member list across hide and show of the view. Clearing them only
        // when finishing keeps them for a recreated activity but not for the next circle screen.
        if (this.isFinishing()) {
            DailyLifeManager.getInstance().clearNeighbourIds();
        }
    }
    
    @Override
    public void onBackPressed() {
        if (infoView != null) {
            infoView.showExitPrompt();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The view writes its member list into the bundle before super saves it.
        // restoreStateAfterUIBuild reads the list back once the view exists.
        if (infoView != null) {
            infoView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }
    
    @Override
      protected void restoreStateAfterUIBuild(Bundle savedInstanceState) {
          super.restoreStateAfterUIBuild(savedInstanceState);
          if (infoView != null) {
              infoView.restoreState(savedInstanceState);
          }
      }
    
}

/*
 * Hosts a game summary panel inflated from a layout, with a title, an avatar icon, a user count
 * and an action button. Callers fill it through setters that pass straight through to the child
 * views. They can also enable, hide, relabel or wire the button as the game's state needs.
 */
package com.zalsabex.game.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.veltenex.log.Dimens;

public class BTGameInfoPanel extends FrameLayout {

    private static final int ICON_SIZE = Dimens.UNIT * 6;
    
    private TextView mGameTitle;
    private GameAvatarView mGameIcon;
    private TextView mGameUserCount;
    private Button mActionButton;

    public BTGameInfoPanel(Context context) {
        super(context);
        initView(context);
    }

    public BTGameInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(11)
    public BTGameInfoPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent and then added, so the child lookups below must run after
        // addView. Every constructor goes through here.
        View view = inflate(context, GameLayoutResources.bt_game_info_panel, null);
        addView(view);
        
        mGameTitle = (TextView) findViewById(GameViewIds.game_title);
        mGameIcon = (GameAvatarView) findViewById(GameViewIds.game_icon);
        mGameUserCount = (TextView) findViewById(GameViewIds.game_users_count);
        mActionButton = (Button) findViewById(GameViewIds.game_action_btn);
    }
    
    public void setGameTitle(String title) {
        mGameTitle.setText(title);
    }
    
    public void setGameIcon(String imageId) {
        mGameIcon.setImageUrl(imageId);
    }
    
    public void setGameUserCount(int count) {
        // A count of 12 shows as "12 users"; the suffix is fixed English text, not a resource.
        mGameUserCount.setText(count + " users");
    }
    
    public void setActionButtonVisibility(int visibility) {
        mActionButton.setVisibility(visibility);
    }
    
    public void setActionButtonText(String text) {
        mActionButton.setText(text);
    }
    
    public void setActionButtonListener(View.OnClickListener listener) {
        mActionButton.setOnClickListener(listener);
    }
    
    /**
     * The enabled state is separate from visibility, so an active button can still be hidden
     * through setActionButtonVisibility.
     */
    public void setActionButtonActive() {
        mActionButton.setEnabled(true);
    }
    
    public void setActionButtonInactive() {
        mActionButton.setEnabled(false);
    }
}

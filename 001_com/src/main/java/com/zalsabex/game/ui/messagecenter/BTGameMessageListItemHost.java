/*
 * Binds one game message-center chat to a list row. createUI inflates the row and stores a
 * UIViewHolder with its views as the view's tag. onBindData parses the chat content, shows its
 * title and date, and asks GameAPI for the game's info. The sender's display name comes from
 * UserInfoManager, with a refresh requested when the cached info is not a valid version. updateUI
 * fills in the icon and the category next to the date and makes the row clickable. Callbacks hold
 * the row's view only through a weak reference.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.zalsabex.game.ui.messagecenter.BTGameMessageContentParser.BTGameMessageCenterMessage;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.DataItem;

import java.lang.ref.WeakReference;

public class BTGameMessageListItemHost extends DataItem<BBBuddyChat> {
    /**
     * Re-parsed on every bind and read again by updateUI; it is null when parsing fails.
     */
    BTGameMessageCenterMessage mGameCenterMessage;

    @Override
    protected int _getViewResId() {
        return R.layout.bt_game_message_list_item;
    }

    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        UIViewHolder uiViewHolder = new UIViewHolder(this);
        uiViewHolder.mGameAvatarView = (GameAvatarView)v.findViewById(R.id.game_icon);
        uiViewHolder.mGameMessageTitle = (TextView)v.findViewById(R.id.game_message_title);
        uiViewHolder.mGameMessageContent = (TextView)v.findViewById(R.id.game_message_content);
        uiViewHolder.mGameMessageDateName = (TextView)v.findViewById(R.id.game_message_date_name);
        v.setTag(uiViewHolder);
        return v;
    }

    @Override
    public void onBindData(View v) {
        // The tag is the UIViewHolder set in createUI, so v must be a view created by this class's
        // createUI.
        Object tag = v.getTag();
        WeakReference<View> reference = new WeakReference<>(v);
        UIViewHolder uiViewHolder = (UIViewHolder)tag;
        mGameCenterMessage = parse();
        // When parsing fails, the content and date views are not set and no game info is
        // requested.
        if (mGameCenterMessage != null) {
            String date = TimeUtils.formatSlashDate(mGameCenterMessage.getTime());
            uiViewHolder.mGameMessageContent.setText(mGameCenterMessage.getTitle());
            uiViewHolder.mGameMessageDateName.setText(date);
            new GameAPI().getGameInfo(mGameCenterMessage.getAppId(), new GameInfoCallback(this, reference));
        }

        int fromId = m_data.getFromId();
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(fromId);
        // A valid cached version shows the name directly. Otherwise a version of zero or below
        // shows the default account name and any other version shows the cached name. A lookup is
        // then requested whose task rewrites the title if the row's view is still reachable.
        if (userInfo.isValidVersion()) {
            uiViewHolder.mGameMessageTitle.setText(userInfo.getDisplayName());
        } else {
            if (userInfo.getVersion() <= 0){
                uiViewHolder.mGameMessageTitle.setText(ResourceUtil.getString(R.string.bt_game_default_zalsabex_game_account_name));
            }else
                uiViewHolder.mGameMessageTitle.setText(userInfo.getDisplayName());
            UserInfoManager.getInstance().requestUserInfo(fromId, new UserInfoUpdateTask(this, fromId, reference));
        }
    }

    final void updateUI(UIViewHolder uiViewHolder, String game_icon, String game_category, View v) {
        // The date is recomputed and the category appended after two spaces, replacing the
        // date-only text set in onBindData.
        String date = TimeUtils.formatSlashDate(mGameCenterMessage.getTime());
        uiViewHolder.mGameAvatarView.setImageUrl(game_icon);
        uiViewHolder.mGameMessageDateName.setText(date + "  " + game_category);
        v.setOnClickListener(new ItemClickListener(this));
    }

    private BTGameMessageCenterMessage parse() {
        return BTGameMessageContentParser.parse(m_data);
    }
}

/*
 * List item host for game-center chat messages. createUI builds the row and stores a UIViewHolder
 * as its tag. onBindData parses m_data, fills the content and time, and loads the game brief
 * asynchronously. The brief sets the icon, the time followed by the game name, and a click
 * handler. The sender name comes from ClubMemberManager's cache, or a default string, and is
 * refetched when the cached version is not valid. Async callbacks hold the row weakly, and the
 * brief callback also checks the holder's bound message, so results for a recycled row are
 * dropped. A click launches the game's package if installed, else opens its detail screen.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.gameinfo.GameBrief;
import com.zalsabex.gameinfo.GameBriefInfo;
import com.zalsabex.gameinfo.GameBriefLoader;
import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameStringResources;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.image.PackageUtils;
import com.zalsabex.game.ui.details.BTGameDetailActivity;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.ui.base.BBBaseListItemHost;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

import java.lang.ref.WeakReference;

public class BTGameMessageListItemHost extends BBBaseListItemHost<BBChatMsgInfo> {
    /**
     * Overwritten on each bind; updateUI and the click handler read it when they run rather than
     * capturing it.
     */
    BTGameMessageContentParser.BTGameMessageCenterMessage mGameCenterMessage;

    @Override
    protected int _getViewResId() {
        return GameLayoutResources.bt_game_message_list_item;
    }

    @Override
    public View createUI(Context context) {
        View root = super.createUI(context);

        final UIViewHolder viewHolder = new UIViewHolder();
        viewHolder.mGameAvatarView = (GameAvatarView) root.findViewById(GameViewIds.game_icon);
        viewHolder.mGameMessageTitle = (TextView) root.findViewById(GameViewIds.game_message_title);
        viewHolder.mGameMessageContent = (TextView) root.findViewById(GameViewIds.game_message_content);
        viewHolder.mGameMessageDateName = (TextView) root.findViewById(GameViewIds.game_message_date_name);

        // onBindData casts this tag, so bound views must come from createUI.
        root.setTag(viewHolder);

        return root;
    }

    @Override
    public void onBindData(View view) {
        Object holder = view.getTag();

        // The weak reference lets pending callbacks run without keeping the row alive.
        final WeakReference ref = new WeakReference(view);
        final UIViewHolder viewHolder = (UIViewHolder) holder;
        mGameCenterMessage = parse();
        viewHolder.mBoundMessage = mGameCenterMessage;
        // A local copy is captured so the callback can compare by identity against the holder's
        // current message.
        final BTGameMessageContentParser.BTGameMessageCenterMessage boundMessage = mGameCenterMessage;
        String time;
        // If parsing yields null, the content, date and icon keep whatever a previous bind left.
        if (mGameCenterMessage != null) {
            time = TimeUtil.formatTime(mGameCenterMessage.getTime());
            viewHolder.mGameMessageContent.setText(mGameCenterMessage.getTitle());
            viewHolder.mGameMessageDateName.setText(time);
            new GameBriefLoader().load(mGameCenterMessage.getAppId(), new GameBriefLoader.Callback() {
                @Override
                public void onInfoReceived(GameBrief result) {
                    View root = (View) ref.get();
                    if (root != null && ((UIViewHolder) root.getTag()).mBoundMessage == boundMessage) {
                        // A null brief gives an empty game name.
                        updateUI((UIViewHolder) root.getTag(), GameBriefInfo.getIconFullUrlFromGameBrief(result), result != null ? result.getName() : "", root);
                    }
                }
            });
        }

        // The sender name is set whether or not the message parsed.
        final int fromId = ((BBChatMsgInfo) m_data).getFromId();
        BBUserInfo userInfo = ClubMemberManager.getInstance().getUserInfo(fromId);

        // There are three cases. A valid version shows the name. An invalid version above 0 shows
        // the cached name and refetches. Otherwise the default account name is shown and
        // refetched.
        if (userInfo.isValidVersion()) {
            viewHolder.mGameMessageTitle.setText(userInfo.getDisplayName());
        } else {
            if (userInfo.getVersion() > 0) {
                viewHolder.mGameMessageTitle.setText(userInfo.getDisplayName());
            } else {
                viewHolder.mGameMessageTitle.setText(ResourceHelper.getString(GameStringResources.bt_game_default_zalsabex_game_account_name));
            }

            // refresh the sender name once the user info has been fetched
            ClubMemberManager.getInstance().fetchUserInfo(fromId, new Runnable() {
                @Override
                public void run() {
                    BBUserInfo userInfo = ClubMemberManager.getInstance().getUserInfo(fromId);
                    View view = (View) ref.get();
                    // Updates only when the refreshed info is valid and the row is still
                    // referenced.
                    if (userInfo.isValidVersion() && view != null) {
                        ((UIViewHolder) view.getTag()).mGameMessageTitle.setText(userInfo.getDisplayName());
                    }
                }
            });
        }
    }

    final void updateUI(UIViewHolder viewHolder, String iconUrl, String title, View root) {
        final String time = TimeUtil.formatTime(mGameCenterMessage.getTime());

        viewHolder.mGameAvatarView.setImageUrl(iconUrl);
        // Time and game name are joined by two spaces, e.g. "<time>  <name>".
        viewHolder.mGameMessageDateName.setText(time + "  " + title);

        // The click handler is attached only after a brief arrives, so earlier taps do nothing
        // from this code.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GameBriefLoader();
                Context context = v.getContext();
                // The app ID and title come from mGameCenterMessage as it is at click time.
                int appId = mGameCenterMessage.getAppId();
                GameInfo gameInfo = new GameInfo(appId);
                String packageName = gameInfo.getPackageName();
                String title = mGameCenterMessage.getTitle();

                // An installed package is launched; otherwise the detail activity opens with the
                // message title.
                if (PackageUtils.isPackageInstalled(packageName)) {
                    PackageUtils.launchApp(context, packageName, null);
                } else {
                    BTGameDetailActivity.showDetailWithMessage(context, appId, title);
                }
            }
        });
    }

    private BTGameMessageContentParser.BTGameMessageCenterMessage parse() {
        // m_data is expected to be a BBChatMsgInfo.
        return BTGameMessageContentParser.parse((BBChatMsgInfo) m_data);
    }

    class UIViewHolder {
        GameAvatarView mGameAvatarView;
        TextView mGameMessageTitle;
        TextView mGameMessageContent;
        TextView mGameMessageDateName;
        /**
         * Marks which message the row currently shows, compared by identity in the brief callback.
         */
        BTGameMessageContentParser.BTGameMessageCenterMessage mBoundMessage;
    }
}

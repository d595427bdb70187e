/*
 * Shows a recommended bar as one list row, using the same Holder-as-tag pattern as the own-bar
 * row. Binding fills the title, counts and first avatar, shows a banner for new bars, and shows
 * either the enabled or the disabled join button based on the ban or kick check. Both buttons
 * share one listener. It sends a JoinBarRequest only when BTBarManager.showKickOrBanDialog returns
 * false, and opens the bar's threads after a reply with error code 0. Tapping the row itself opens
 * the threads without joining.
 */
package com.zalsabex.bars.ui.home.cells;

import com.veltenex.app.AppConfig;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.JoinBarRequest;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.app.Session;

import java.util.List;

public class BTBarRecommendItemHost extends BTBarBaseItemHost {
    /**
     * Set once in the constructor; it controls only the bottom divider's visibility.
     */
    private boolean showDivider;

    public BTBarRecommendItemHost(DBBarInfo bar, boolean showDivider) {
        m_data = bar;
        this.showDivider = showDivider;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_BAR_RECOMMENDED_ITEM;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_recommend_item;
    }

    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        Holder h = new Holder();

        h.mAvatar = (BTBarAvatarView) v.findViewById(R.id.bar_recommended_avatar);
        h.mBarTitle = (TextView) v.findViewById(R.id.bar_name);
        h.mMemberCount = (TextView) v.findViewById(R.id.bar_member_count_info);
        h.mThreadCount = (TextView) v.findViewById(R.id.bar_thread_count_info);
        h.mJoinButton = (Button) v.findViewById(R.id.bar_join);
        h.mJoinButtonDisabled = (Button) v.findViewById(R.id.bar_join_disabled);
        h.mBannerText = (TextView) v.findViewById(R.id.bar_avatar_banner_text);
        h.mRecommendDivider = v.findViewById(R.id.bar_recommend_divider);
        v.setTag(h);

        return v;
    }

    /**
     * Returns true for any view passed in.
     */
    public boolean isRightView(View view) {
        return true;
    }

    public static class Holder {
        BTBarAvatarView mAvatar;
        TextView mBarTitle;
        TextView mMemberCount;
        TextView mThreadCount;
        Button mJoinButton;
        Button mJoinButtonDisabled;
        TextView mBannerText;
        View mRecommendDivider;
    }

    @Override
    public void onBindData(final View v) {
        super.onBindData(v);
        Holder h = (Holder) v.getTag();

        h.mBarTitle.setText(m_data.getName());

        h.mMemberCount.setText(m_data.getMemberCountHumanReadable());
        h.mThreadCount.setText(m_data.getThreadCountHumanReadable());

        // Stays null when the bar has no extra info, and the avatar then stays hidden.
        List<String> avatarIds = null;
        if (m_data.getExtraInfo() != null) {
            avatarIds = m_data.getExtraInfo().iconIds;
        }
        
        h.mAvatar.setVisibility(View.INVISIBLE);
        if (avatarIds != null && avatarIds.size() > 0) {
            h.mAvatar.setAvatarId(avatarIds.get(0));
            h.mAvatar.setVisibility(View.VISIBLE);
        }
        
        // INVISIBLE keeps the banner's space, so the layout does not shift between new bars and
        // other bars.
        h.mBannerText.setVisibility(m_data.isNew() ? View.VISIBLE : View.INVISIBLE);

        // Exactly one of the two join buttons is visible for any given bar.
        boolean isKickedOrBanned = BTBarManager.isBannedOrKicked(m_data.getBarId(), AppConfig.counter);
        h.mJoinButton.setVisibility(isKickedOrBanned ? View.GONE : View.VISIBLE);
        h.mJoinButtonDisabled.setVisibility(isKickedOrBanned ? View.VISIBLE : View.GONE);
        // One listener serves both buttons, so a tap on the disabled button still goes through the
        // dialog check below.
        OnClickListener buttonListener = new OnClickListener() {
            @Override
            public void onClick(final View view1) {
                // Passes the row view v, not the tapped button; a true result skips the join
                // request.
                if (!BTBarManager.showKickOrBanDialog(m_data.getBarId(), v))
                {
                    new JoinBarRequest(m_data.getBarId(), new EventHandler() {
                        @Override
                        public void onEvent(BaseEvent event) {
                            // A null event is ignored, and the cast assumes a NetworkEvent; any
                            // non-zero error code leaves the user on the current screen.
                            if (event != null) {
                                NetworkEvent networkEvent = (NetworkEvent)event;
                                if (networkEvent.getErrorCode() == 0) {
                                    // Uses the tapped button's context; the extra true argument
                                    // sets this call apart from the plain row-tap navigation
                                    // below.
                                    BTBarThreadsActivity.navigateToThreadActivity(view1.getContext(),
                                            m_data.getBarId(),
                                            true);

                                }
                            }
                        }
                    }).start();
                }
            }
        };
        h.mJoinButton.setOnClickListener(buttonListener);
        h.mJoinButtonDisabled.setOnClickListener(buttonListener);
        // A row tap navigates whatever the membership or ban state.
        v.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                BTBarThreadsActivity.navigateToThreadActivity(view.getContext(), m_data.getBarId());
            }

        });

        h.mRecommendDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows, as one cell of a user's profile, a list of the clubs that user belongs to. getItemView
 * builds the inner view, gives it the user id and calls refreshClubs. For the viewing user, the
 * ids come from BTClubList and are drawn at once. For anyone else, a ClubGetYourListRequest is
 * started, and a "USER_CLUBS_LOAD" event for that id makes setUserId reread the stored ids, filter
 * them and redraw. setClubs tells the host cell whether it is empty, fills one row per club up to
 * a width-based limit, and asks the server for any club info that is not yet valid.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubGetYourListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.ui.BTUserCLubActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.Predicate;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

public class BBProfileClubItemHost extends ProfileCell implements View.OnClickListener {
    public final int mUserId;

    public BBProfileClubItemHost(int userId) {
        super(1);
        mUserId = userId;
    }

    /**
     * Builds a new view on each call. setUserId must run before refreshClubs, because refreshClubs
     * reads mUserId to choose between the local path and the network path.
     */
    @Override
    @NonNull
    protected View getItemView(Context context) {
        BBProfileClubItemView view = new BBProfileClubItemView(context);
        view.setUserId(mUserId);
        view.refreshClubs();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Tapping the cell opens the full club list for the host's user id.
        BTUserCLubActivity.showClubList(v.getContext(), mUserId);
    }

    /**
     * A non-static inner class, so setClubs can call notifyEmpty and notifyNotEmpty on the
     * enclosing host cell.
     */
    class BBProfileClubItemView extends BBProfileMultiLineItemView {
        /**
         * Holds the view's own copy of the user id, which shadows the host field; setUserId
         * assigns it and the bus listener and newClubItem read it.
         */
        int mUserId;
        private LinearLayout mContainerView;
        private BTextView mLabelView;
        private MainThreadListener mSubscriber;

        public BBProfileClubItemView(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Context context) {
            View view = inflate(context, R.layout.bt_club_profile_member_item_view, null);
            addView(view, initLayoutParams());
            mLabelView = (BTextView) findViewById(R.id.label);
            mContainerView = (LinearLayout) findViewById(R.id.club_member_container);
            mContainerView.setOrientation(LinearLayout.VERTICAL);
            // The listener reacts only to loads for this view's user: equals boxes mUserId, so it
            // matches only an Integer payload of the same value. It then reruns setUserId to
            // reread the stored ids.
            mSubscriber = new MainThreadListener() {
                @Override
                public void onEvent(BusEvent event) {
                    if (event.data.equals(mUserId)) {
                        setUserId(mUserId);
                    }
                }
            };
        }

        @Override
        public void installNotifications() {
            super.installNotifications();
            // The bus listener is active only between this call and uninstallNotifications, so a
            // load that finishes outside that window does not redraw the view.
            EventBus2.getNetworkBus().registerListener("USER_CLUBS_LOAD", mSubscriber);
        }

        @Override
        public void uninstallNotifications() {
            super.uninstallNotifications();
            EventBus2.getNetworkBus().unregisterListener("USER_CLUBS_LOAD", mSubscriber);
        }

        @Override
        public void setLabel(int resId) {
            mLabelView.setText(ResourceUtil.getString(resId));
        }

        @Override
        public void setIcon(int resourceId) {
            LocaleHelper.isLocaleOverridden();
            mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(resourceId), null, null, null);
            LocaleHelper.isLocaleOverridden();
            mLabelView.setCompoundDrawablePadding(Dimens.ICON_PADDING);
        }

        /**
         * Keeps a club only when its mode is visible, or when mUserId equals AppConfig.counter.
         * Any exception from the database read or the redraw is logged and swallowed, so the
         * previous rows stay on screen.
         */
        public void setUserId(int userId) {
            mUserId = userId;
            try {
                List<Integer> ids = DatabaseManager.getInstance().getUserClubsDao().getOrCreate(userId).getClubIds();
                ids = ListUtils.filter(ids, new Predicate<Integer>() {
                    @Override
                    public boolean shouldInclude(Integer clubId) {
                        return (new BTClubInfo(clubId)).isModeVisible() || mUserId == AppConfig.counter.intValue();
                    }
                });
                // With three clubs after filtering, the label reads the label_clubs text followed
                // by "(3)" in grey.
                setLabel(Html.fromHtml(ResourceUtil.getString(R.string.label_clubs) + " <font color=\"#7e7e7e\">(" + String.valueOf(ids.size()) + ")</font>"));
                setClubs(ids);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        public void refreshClubs() {
            if (MyInfoManager.getInstance().isMe(mUserId)) {
                List<Integer> ids = (new BTClubList()).allValidClubs();
                setLabel(Html.fromHtml(ResourceUtil.getString(R.string.label_clubs) + " <font color=\"#7e7e7e\">(" + String.valueOf(ids.size()) + ")</font>"));
                setClubs(ids);
            } else {
                new ClubGetYourListRequest(mUserId).start();
            }
        }

        /**
         * Hides the whole view for an empty list and reports emptiness to the host, so the profile
         * can treat the cell as absent.
         */
        private void setClubs(List<Integer> ids) {
            setVisibility(ids.size() == 0 ? View.GONE : View.VISIBLE);
            if (ids.size() == 0) {
                BBProfileClubItemHost.this.notifyEmpty();
            } else {
                BBProfileClubItemHost.this.notifyNotEmpty();
            }
            // how many club items fit across the screen width
            int rowLimit = (ResourceUtil.getScreenWidth() - Dimens.SPACING * 4) / (Dimens.SPACING * 3 + Dimens.ICON_PADDING);
            // The limit caps the sublist at the list size, so subList never runs past the end. For
            // example, with a screen width of 1080, SPACING 16 and ICON_PADDING 8, the limit is
            // (1080-64)/(48+8) = 18 rows.
            int limit = Math.min(rowLimit, ids.size());
            // Clears the old rows first, because every bus event calls this again and would
            // otherwise append duplicates.
            mContainerView.removeAllViews();
            boolean firstLoop = true;
            for (int id : ids.subList(0, limit)) {
                final BTClubInfo info = new BTClubInfo(id);
                View view = newClubItem(info);
                // Hides the first row's divider, so dividers appear only between rows.
                if (firstLoop) {
                    firstLoop = false;
                    view.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BTClubProfileActivity.showProfile(v.getContext(), info.getClubId());
                    }
                });
                mContainerView.addView(view);
            }
            // Checks every id, not just the rows drawn, for info that still needs loading.
            refreshClubInfo(ids);
        }

        private View newClubItem(BTClubInfo info) {
            ViewGroup view = (ViewGroup) inflate(getContext(), R.layout.bt_profile_club_item, null);
            ((BBAvatarControl2) view.findViewById(R.id.avatar_control)).setAvatarId(info.getIcon());
            // The owner label is made visible only on clubs whose owner is this view's user.
            if (info.getOwnerId() == mUserId)
                view.findViewById(R.id.label).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.club_title)).setText(info.getName());

            TextView number = ((TextView) view.findViewById(R.id.number_member));
            // Shows the larger of the two member counts; for example, 12 and 15 display as "15".
            number.setText(Integer.toString(Math.max(info.getLookAroundMemberCount(), info.getMemberCount())));
            number.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.bt_club_member_count_bg));
            LocaleHelper.isLocaleOverridden();
            number.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.club_total_members_icon), null, null, null);
            number.setCompoundDrawablePadding(Dimens.ICON_PADDING);

            TextView lvl = ((TextView) view.findViewById(R.id.level_badge));
            // Clubs allowing more than 100 members get the star badge; otherwise getLevel()
            // indexes LevelBadgeResId, so it must fall within that array.
            if (info.getMaxMemberCount() > 100) {
                LocaleHelper.isLocaleOverridden();
                lvl.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBageStar), null);
            } else {
                LocaleHelper.isLocaleOverridden();
                lvl.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBadgeResId[info.getLevel()]), null);
            }
            lvl.setCompoundDrawablePadding(Dimens.ICON_PADDING);
            return view;
        }

        /**
         * Gathers the ids whose stored info is not valid and requests them in one batch; when
         * every club is valid, no request is made.
         */
        private void refreshClubInfo(List<Integer> ids) {
            List<Integer> list = new ArrayList<Integer>();
            for (int id : ids) {
                BTClubInfo info = new BTClubInfo(id);
                if (!info.isValid())
                    list.add(info.getClubId());
            }
            if (list.size() > 0) {
                new ClubGetInfoRequest(list, false).start();
            }
        }

        /**
         * An overload that takes styled text, used for the HTML label with its grey count.
         */
        public void setLabel(CharSequence text) {
            mLabelView.setText(text);
        }
    }
}

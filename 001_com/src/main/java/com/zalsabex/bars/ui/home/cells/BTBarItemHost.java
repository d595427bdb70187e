/*
 * Builds and binds one row in a list of bars. createUI inflates the layout, caches its child views
 * in a holder and stores it as the view's tag; onBindData casts that tag back, so it only works on
 * a view made by createUI. Binding works out membership, ban state, level and today's check-in
 * from BTBarManager and the local database, then sets visibility and text for each child. Divider
 * type and forced level are read only during binding, so their setters must run before onBindData.
 * The join buttons send BTJoinBarImpl a request whose OnJoinBar subscriber opens the bar's threads
 * on success.
 */
package com.zalsabex.bars.ui.home.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTJoinBarImpl;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.ui.threads.BTBarThreadsView;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.util.BTBarActionUtils;
import com.zalsabex.bars.util.BTBarUtils;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.ToastManager;
import com.ixtefen.android.widget.BTextView;

public class BTBarItemHost extends BTBarBaseItemHost{
	/**
	 * Divider modes read in onBindData: FULL shows the bottom divider, and LAST_ONE_HIDE and HIDE
	 * both make it invisible while keeping its space. HALF has no case of its own, so it falls to
	 * the default and shows the divider like FULL.
	 */
	public final static int DIVIDER_TYPE_FULL = 0;
	public final static int DIVIDER_TYPE_HALF = 1;
	public final static int DIVIDER_TYPE_LAST_ONE_HIDE = 2;
	public final static int DIVIDER_TYPE_HIDE = 3;

	private int mDividerType;
	private boolean mShowActiveTime = true;
    private int mMargin = Dimens.defaultMargin;
    /**
     * -1 means no forced level. Any other value makes the row count as a member, skips the ban
     * check, and shows this value as the level instead of the stored one.
     */
    private int mForceLevel = -1;
    /**
     * Text shown in bold inside the title. It is searched for in the lowercased title, so the
     * title's case is ignored but this word's case is not.
     */
    private String mHighlightWord;

	
	public BTBarItemHost(DBBarInfo info, boolean showActiveTime) {
		this(info, showActiveTime, null);
	}
	
	public BTBarItemHost(DBBarInfo info, boolean showActiveTime, String highlightWord) {
	    m_data = info;
		mShowActiveTime = showActiveTime;
		mHighlightWord = highlightWord;
	}	
	
	@Override
	public int getItemViewType() {
		return 0;
	}
	
	@Override
	protected int _getViewResId() {
		return R.layout.bt_bar_item;
	}
	
	@Override
	public View createUI(Context context) {
		View view = super.createUI(context);

		// Caches the child lookups once per inflated view, so rebinding a reused row needs no
		// findViewById calls.
		BTBarItemHost$Holder holder = new BTBarItemHost$Holder();
		holder.mAvatar = (BTBarAvatarView)view.findViewById(R.id.bar_avatar);
		holder.mBarTitle = (TextView) view.findViewById(R.id.bar_title);
		holder.mThreadCount = (TextView) view.findViewById(R.id.bar_thread_count_info);
		holder.mMemberCount = (TextView) view.findViewById(R.id.bar_member_count_info);
		holder.mBarActiveInfo = (TextView) view.findViewById(R.id.bars_active_info);
		holder.mBarLevel = (TextView) view.findViewById(R.id.bars_level);
		holder.mCheckInImage = (ImageView) view.findViewById(R.id.bars_home_checkin);
		holder.mJoinButton = (BTextView) view.findViewById(R.id.bar_join);
		holder.mJoinButtonDisabled = (BTextView) view.findViewById(R.id.bar_join_disabled);
		holder.mBannerText = (TextView)view.findViewById(R.id.bar_avatar_banner_text);
		holder.mBottomDivider = view.findViewById(R.id.bar_home_divider);
        holder.mDescription = (BTextView) view.findViewById(R.id.bar_desc);
		view.setTag(holder);
		
		return view;
	}
	
	public void setDividerType(int dividerType) {
		mDividerType = dividerType;
	}

    public void setLevel(int level) {
        mForceLevel = level;
    }

    @Override
    public boolean isRightView(View view) {
        return true;
    }

    /**
     * The second parameter holds the text to display, here the bar name. Example: title "Cafe Bar"
     * with word "ba": the lowercased title "cafe bar" matches at 5, characters 5 to 7 turn bold,
     * the index moves to 7, and no further match ends the loop.
     */
    private void updateTitle(TextView title, String highlightWord) {
        if (mHighlightWord != null && mHighlightWord.length() > 0) {
            title.setTypeface(Typeface.DEFAULT);
            // The span string is built before lowercasing, so the original casing is displayed and
            // only the search uses the lowercased copy.
            SpannableString sp = new SpannableString(highlightWord);

            int index = 0;
            highlightWord = highlightWord.toLowerCase();
            while (index < highlightWord.length()) {
                int start = highlightWord.indexOf(mHighlightWord, index);

                if (start == -1) {
                    break;
                }

                sp.setSpan(new StyleSpan(Typeface.BOLD), start, start
                        + mHighlightWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Jumping past the whole match means overlapping matches are not bolded. Because
                // the word is non-empty, the index always grows and the loop ends.
                index = start + mHighlightWord.length();
            }

            title.setText(sp);
            return;
        }

        title.setText(highlightWord);
    }

	@Override
	public void onBindData(final View view) {
		super.onBindData(view);
		
		DBBarInfo info = m_data;
        // A forced level counts as membership without asking BTBarManager.
        boolean isMember = (mForceLevel != -1 || BTBarManager.isMember(
                info.getBarId(), AppConfig.counter));


		final BTBarItemHost$Holder holder =  (BTBarItemHost$Holder)view.getTag();
        updateTitle(holder.mBarTitle, info.getName());

		// Seconds since the bar's last activity. Example: 3600 seconds is under 86400, so the line
		// shows if active time is enabled and the user is a member.
		int activeSeconds = TimeUtils.currentUnixSeconds() - info.getActiveTime();
		String formatedTimeString = TimeUtils.formatElapsed(activeSeconds);
		holder.mBarActiveInfo.setText(ResourceUtil.getString(R.string.bt_bar_last_active_time,
				formatedTimeString));

		boolean shouldDisplayActiveInfo = mShowActiveTime && isMember && activeSeconds < 60 * 60 * 24;
		holder.mBarActiveInfo.setVisibility(shouldDisplayActiveInfo ? View.VISIBLE : View.GONE);

		// Member and thread counts appear only when active time is off, so the two kinds of
		// information never show together.
		holder.mMemberCount.setVisibility(mShowActiveTime ? View.GONE : View.VISIBLE);
		holder.mThreadCount.setVisibility(mShowActiveTime ? View.GONE : View.VISIBLE);
		
		holder.mMemberCount.setText(info.getMemberCountHumanReadable());
		holder.mThreadCount.setText(info.getThreadCountHumanReadable());

        // A forced level overrides the ban or kick check.
        boolean blackListed = BTBarManager.isBannedOrKicked(info.getBarId(), AppConfig.counter) && mForceLevel == -1;
		holder.mBannerText.setVisibility(info.isNew()? View.VISIBLE : View.INVISIBLE);
        // A non-member who is not blacklisted gets the active join button, and a blacklisted
        // non-member gets the disabled one. Members see neither. Both buttons share one listener,
        // so tapping the disabled one still tries to join.
        holder.mJoinButton.setVisibility(!blackListed && !isMember ? View.VISIBLE : View.GONE);
        holder.mJoinButtonDisabled.setVisibility(blackListed && !isMember ? View.VISIBLE : View.GONE);

        OnClickListener joinListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is read again from the database at click time rather than taken from
                // the bind-time value, which may be stale by then.
                if(!BTBarUtils.isNetworkAvailable()){
                    ToastManager.showToastRes(R.string.no_connection_toast);
                    return;
                }
                int barId = m_data.getBarId();
                DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(barId, AppConfig.counter);
                boolean isMember = info != null;
                if(isMember){
                    ToastManager.showToastRes(R.string.bt_bar_already_joined);
                    return;
                }

                // The subscriber keeps the row view's context so that it can open the thread
                // screen once the join succeeds.
                BTJoinBarImpl.getInstance().doJoin(barId, new BTBarItemHost$OnJoinBar(view.getContext()));
            }
        };
        holder.mJoinButton.setOnClickListener(joinListener);
        holder.mJoinButtonDisabled.setOnClickListener(joinListener);

        // Members see their level and non-members see the description, never both.
        holder.mBarLevel.setVisibility(isMember ? View.VISIBLE : View.GONE);
        holder.mDescription.setVisibility(isMember ? View.GONE : View.VISIBLE);

		if (info.getExtraInfo() != null) {
            holder.mDescription.setText(info.getExtraInfo().description);
		} else {
            holder.mDescription.setText("");
		}

        if (mForceLevel != -1) {
            holder.mBarLevel.setText(ResourceUtil.getString(R.string.bt_bar_level, mForceLevel));
            holder.mBarLevel.setTextColor(BTBarThreadsView.getProgressBarColorCode(mForceLevel));
        } else {
    		DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao()
    				.get(info.getBarId(), AppConfig.counter);
    		if (memberInfo != null) {
    			holder.mBarLevel.setText(ResourceUtil.getString(R.string.bt_bar_level,
    			        memberInfo.getLevel()));
    			holder.mBarLevel.setTextColor(BTBarThreadsView.getProgressBarColorCode(memberInfo
    					.getLevel()));
    		} else {
    			holder.mBarLevel.setText("");
    		}
        }

        // The avatar uses the first icon id, or "" when there is none, so a reused row never keeps
        // the previous bar's avatar.
        boolean avatarSet = info.getExtraInfo() != null &&
                            info.getExtraInfo().iconIds != null &&
                            !info.getExtraInfo().iconIds.isEmpty();
        if (avatarSet) {
            holder.mAvatar.setAvatarId(info.getExtraInfo().iconIds.get(0));
        }
        if (!avatarSet) {
            holder.mAvatar.setAvatarId("");
        }
		// The avatar and the whole row open the bar's threads with an empty second argument.
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				BTBarActionUtils.navigateThread(m_data.getBarId(), "");
			}
		};
		holder.mAvatar.setOnClickListener(listener);
		
		/* set the entire item host to be clickable */
		view.setOnClickListener(listener);
	
		
		int barId = info.getBarId();
		DBBarCheckIn barCheckIn = DatabaseManager.getInstance().getBarCheckInDao()
                .get(barId);
		
		// The check-in badge needs a stored check-in record, a check-in today, and membership.
		if (barCheckIn != null && barCheckIn.hasCheckedInToday() && isMember) {
			holder.mCheckInImage.setVisibility(View.VISIBLE);
		} else {
			holder.mCheckInImage.setVisibility(View.GONE);
		}

		
		switch (mDividerType) {
			case DIVIDER_TYPE_FULL:
				holder.mBottomDivider.setVisibility(View.VISIBLE);
				break;
			case DIVIDER_TYPE_LAST_ONE_HIDE:
				holder.mBottomDivider.setVisibility(View.INVISIBLE);
				break;
			case DIVIDER_TYPE_HIDE:
                holder.mBottomDivider.setVisibility(View.INVISIBLE);
                break;
            default:
			    holder.mBottomDivider.setVisibility(View.VISIBLE);
				break;
		}
	}

}

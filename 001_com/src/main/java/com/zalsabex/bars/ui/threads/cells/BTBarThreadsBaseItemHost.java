/*
 * Binds one forum-thread row in a list. It picks a concrete row host for a thread's type, sets the
 * tap that opens the thread, fills the title, time, counts and author or forum name, and styles a
 * banner or sticky tag. onBindData branches on the view's tag: rows tagged with Holder get a short
 * fill, and rows tagged with ThreadBaseHolder get the full one. Author names may arrive later, and
 * a tag on the name TextView decides whether a late reply still applies. The full-sticky branch of
 * setBannerType replaces the title that onBindData writes, so its result survives only if it runs
 * after binding.
 */
package com.zalsabex.bars.ui.threads.cells;

import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.TimeUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.DataItem;
import com.veltenex.ui.util.StickyTagSpan;

import java.lang.ref.WeakReference;

public abstract class BTBarThreadsBaseItemHost extends DataItem<BTBarThreadInfo> {

    /**
     * Banner kinds, read only by the private setBannerType switch. BANNER_INVISIBLE also matches
     * that switch's default branch.
     */
    private static final int BANNER_EDITOR_CHOICE = 1;
    private static final int BANNER_HOT = 2;
    private static final int BANNER_FULL_STICKY= 3;
    private static final int BANNER_INVISIBLE = 4;

    /**
     * Row view types. VIEW_TYPE_COUNT is 4, which equals the number of these values.
     */
    protected static final int ITEM_VIEW_TYPE_STICKY = 0;
    protected static final int ITEM_VIEW_TYPE_CONTENT = 1;
    protected static final int ITEM_VIEW_TYPE_CONTENT_MULTIPLE = 2;
    protected static final int ITEM_VIEW_TYPE_VIDEO = 3;
    public static final int VIEW_TYPE_COUNT = 4;

    /**
     * Passed to the posts screen on tap. For Holder rows it also decides whether the time shows.
     * setPostSource replaces it.
     */
    protected BarConst.Source source = BarConst.Source.SOURCE_THREAD;
    /**
     * Null or empty means the title is shown plain. Any non-null value also turns off the unread
     * colouring in setHighlight.
     */
    protected String highlightWord;

    /** whether show the banner or not.*/
    private boolean showBanner = true;

    /** whether show the AuthorName or not.*/
    private boolean showAuthor = true;

    /**
     * Rows built here get their data at once. The no-argument constructor below leaves m_data for
     * the subclass.
     */
    public BTBarThreadsBaseItemHost(BTBarThreadInfo data, String highlightWord, boolean showBanner, boolean showAuthor) {
        m_data = data;
        this.highlightWord = highlightWord;
        this.showBanner = showBanner;
        this.showAuthor = showAuthor;
    }

    /** The older rows' constructor: their subclass sets m_data. */
    public BTBarThreadsBaseItemHost() {
    }

    /**
     * Returns null for any type other than the three handled, so callers must check the result.
     * Single-image and video hosts get divider type 0, while the multi-image host keeps its own
     * default. The single-image host is built with no highlight word and with banner and author
     * shown.
     */
    public static @Nullable
    BTBarThreadsBaseItemHost createItemHost(@NonNull BTBarThreadInfo info) {
        BTBarThreadsBaseItemHost result = null;
        switch(info.getType()) {
            case CONTENT_SINGLE:
                BTBarThreadSingleImageHost singleHost = new BTBarThreadSingleImageHost(info, null, true, true);
                singleHost.setDividerType(0);
                result = singleHost;
                break;
            case CONTENT_MULTI:
                result = new BTBarThreadMultiImageHost(info);
                break;
            case VIDEO:
                BTBarThreadVideoItemHost videoItemHost = new BTBarThreadVideoItemHost(info);
                videoItemHost.setDividerType(0);
                result = videoItemHost;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View view) {
        // A tap opens the row's thread, as from the source the row was given. m_data is read at
        // click time, so a reused row opens its current thread.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTBarPostsActivity.navigateToPostActivity(v.getContext(), m_data.getThreadId(), source);
            }
        });
        // The older rows hold a Holder: title, time (in the hive only for a thread active within
        // the last day), like and post counts.
        if (view.getTag() instanceof Holder) {
            Holder older = (Holder) view.getTag();
            updateTitle(older.mTitle, m_data.getTitle());
            older.mTimeText.setText(m_data.getActiveTimeForDisp());
            // 24 * 60 * 60 is 86400. With now at 100000 and an active time of 20000, the gap of
            // 80000 is under it, so the time shows. INVISIBLE keeps the time's layout space.
            older.mTimeText.setVisibility(source != BarConst.Source.SOURCE_HIVE
                    || TimeUtil.now() - m_data.getActiveTime() < 24 * 60 * 60 ? View.VISIBLE : View.INVISIBLE);
            older.mLikeCount.setText(m_data.getLikeHumanReadable());
            older.mPostCount.setText(m_data.getPostHumanReadable());
            // Returning here matters because the cast below would throw for a Holder tag.
            return;
        }
        final ThreadBaseHolder holder = (ThreadBaseHolder) view.getTag();
        // An untagged view gets only the click listener.
        if (holder == null) {
            return;
        }

        final int authorId = m_data.getAuthorId();
        // When the author id is 0 or less, the author text keeps whatever a previous binding left
        // in it.
        if (showAuthor && authorId > 0) {
            BBUserInfo info = UserInfoManager.getInstance().getUserInfo(authorId);
            if (info.isValidVersion()) {
                // Clearing the tag makes any callback still pending from an earlier bind of this
                // recycled view drop its result, since that callback writes only when the tag
                // equals its id.
                holder.mAuthorText.setTag(R.id.text_view_author_name, null);
                holder.mAuthorText.setText(info.getDisplayName());
            } else {
                holder.mAuthorText.setText("");
                // The tag records which author this view is waiting for. The weak reference lets
                // the view be collected while the request is pending.
                holder.mAuthorText.setTag(R.id.text_view_author_name, Integer.valueOf(authorId));
                final WeakReference<TextView> nameTextView = new WeakReference<TextView>(holder.mAuthorText);
                UserInfoManager.getInstance().requestUserInfo(authorId, new Runnable() {
                    @Override
                    public void run() {
                        TextView view = nameTextView.get();
                        if (view != null) {
                            Object object = view.getTag(R.id.text_view_author_name);
                            // authorId is boxed to an Integer and compared with the Integer stored
                            // above. If the view has been rebound to another author, or to one
                            // already loaded (tag null), the reply is ignored.
                            if (object != null && object.equals(authorId)) {
                                BBUserInfo info = UserInfoManager.getInstance().getUserInfoOrLoad(authorId);
                                if ((info != null) && info.isValidVersion()) {
                                    view.setText(info.getDisplayName());
                                }
                            }
                        }
                    }
                });
            }
        }

        /* if need show author text but doesn't show, should set the click event */
        if (!showAuthor) {
            // With the author hidden, the field shows the bar's name from the local database, or
            // an empty string when there is no record. Setting a listener makes the field
            // clickable, so taps on it are consumed there and do not reach the row's tap listener.
            holder.mAuthorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(m_data.getBarId());
            holder.mAuthorText.setText(dbBarInfo == null ? "": dbBarInfo.getName());
        }

        // Unread colouring applies only when there is no search word and the thread still has
        // unread floors.
        holder.setHighlight((highlightWord == null) && !m_data.hasReadAllPostFloor());

        updateTitle(holder.mTitle, m_data.getTitle());
        holder.mTimeText.setText(m_data.getActiveTimeForDisp());
        holder.mViewCount.setText(m_data.getViewCountHumanReadable());
        // Full-sticky rows hide the view and post counts with INVISIBLE, so the layout keeps their
        // space.
        holder.mViewCount.setVisibility(m_data.isFullSticky() ? View.INVISIBLE: View.VISIBLE);
        holder.mPostCount.setText(m_data.getTotalFloorHumanReadable());
        holder.mPostCount.setVisibility(m_data.isFullSticky() ? View.INVISIBLE: View.VISIBLE);
    }

    /**
     * Bolds every non-overlapping match of highlightWord in the title. Only the title is
     * lowercased before the search; highlightWord is searched as given. Example: the title "Cat
     * cat" with the word "cat" becomes "cat cat" and matches at 0 and 4, so the spans are [0,3)
     * and [4,7). The index jumps past each match, so the title "aaa" with the word "aa" bolds only
     * [0,2).
     */
    private void updateTitle(TextView titleView, String title) {
        if (highlightWord == null || highlightWord.length() == 0) {
            titleView.setText(title);
            return;
        }
        SpannableString titleSpannable = new SpannableString(title);
        String titleWithLowerCase = title.toLowerCase();
        int index = 0;
        while (index < titleWithLowerCase.length()) {
            int result = titleWithLowerCase.indexOf(highlightWord, index);
            if (result == -1) {
                break;
            } else {
                titleSpannable.setSpan(new StyleSpan(Typeface.BOLD), result, result + highlightWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                index = result + highlightWord.length();
            }
        }
        titleView.setText(titleSpannable);
    }

    public void setPostSource(BarConst.Source source) {
        this.source = source;
    }

    @Override
    public int getItemViewType() {
        return super.getItemViewType();
    }

    /**
     * Order of precedence: a hidden banner wins, then full sticky, then hot, then editor's choice.
     * Anything else gets no banner.
     */
    protected void setBannerType(ThreadBaseHolder holder) {
        if (!showBanner) {
            setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_INVISIBLE, holder.mBackgroundView);
        } else if (m_data.isFullSticky()) {
            setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_FULL_STICKY, holder.mBackgroundView);

            // Only single-image and video hosts put the sticky label in front of the title. The
            // label is sized 12 dp and drawn by StickyTagSpan in blue with white text. The result
            // replaces the title, including any search bolding.
            if ((this instanceof BTBarThreadSingleImageHost) || (this instanceof  BTBarThreadVideoItemHost)) {
                String blueText = ResourceUtil.getString(R.string.bt_bar_threads_sticky);
                SpannableString spannableString = new SpannableString(blueText + m_data.getTitle());
                StickyTagSpan stickyTagSpan = new StickyTagSpan(ResourceUtil.getColor(R.color.bar_sticky_blue), ResourceUtil.getColor(R.color.white), Dimens.TAG_PADDING, Dimens.TAG_CORNER_RADIUS);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, blueText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(stickyTagSpan, 0, blueText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.mTitle.setText(spannableString);
            }
        } else if (m_data.isHot()) {
            setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_HOT, holder.mBackgroundView);
        } else if (m_data.isEditorChoice()) {
            setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_EDITOR_CHOICE, holder.mBackgroundView);
        } else {
            setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_INVISIBLE, holder.mBackgroundView);
        }
    }

    /**
     * Every case sets the banner's visibility, the sticky view's visibility and the row
     * background, so a recycled row never keeps the previous row's look. The full-sticky case
     * hides the banner without resetting its text or colour.
     */
    private void setBannerType(TextView banner, View stickyView, int bannerType, View background) {
        switch(bannerType) {
            case BANNER_EDITOR_CHOICE:
                banner.setBackgroundResource(R.color.bar_banner_green_background);
                banner.setVisibility(View.VISIBLE);
                banner.setText(ResourceUtil.getString(R.string.bt_bar_editor_choice));
                stickyView.setVisibility(View.GONE);
                background.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
            case BANNER_HOT:
                banner.setBackgroundResource(R.color.bar_banner_hot_red_opacity_87_background);
                banner.setVisibility(View.VISIBLE);
                banner.setText(ResourceUtil.getString(R.string.bt_bar_thread_hot));
                stickyView.setVisibility(View.GONE);
                background.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
            case BANNER_FULL_STICKY:
                banner.setVisibility(View.GONE);
                stickyView.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.bt_bar_item_sticky_background);
                break;
            default:
                banner.setVisibility(View.GONE);
                stickyView.setVisibility(View.GONE);
                background.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
        }
    }

    /** The holder of the older rows (BTBarThreadContentItemHost, BTBarThreadContentMultiItemHost). */
    public static class Holder {
        /**
         * Filled by the subclasses that tag their views with this type; onBindData reads these
         * fields directly.
         */
        protected TextView mTitle, mTimeText, mLikeCount, mPostCount;
    }

    /**
     * Holder for the newer row layouts. Subclasses fill the fields, and setHighlight needs the
     * title, time, count and author views to be non-null.
     */
    public static class ThreadBaseHolder {

        protected TextView mBanner;
        protected View mBackgroundView;
        protected TextView mTitle;
        public TextView mAuthorText;
        protected TextView mTimeText;
        protected TextView mViewCount;
        protected TextView mPostCount;
        protected View mStickyTagView;

        protected ThreadBaseHolder() {}

        /**
         * When true, the title is black and the time, counts and author are gray. When false, the
         * title is gray and the rest use the disabled colour. The banner and background are left
         * untouched.
         */
        public void setHighlight(boolean highlight) {
            int mainColor;
            int subColor;
            Context context = mTitle.getContext();
            if (highlight) {
                mainColor = context.getResources().getColor(R.color.text_black);
                subColor = context.getResources().getColor(R.color.bt_legacy_primary_gray);
            } else {
                mainColor = context.getResources().getColor(R.color.bt_legacy_primary_gray);
                subColor = context.getResources().getColor(R.color.text_color_disable);
            }
            mTitle.setTextColor(mainColor);
            mTimeText.setTextColor(subColor);
            mViewCount.setTextColor(subColor);
            mPostCount.setTextColor(subColor);
            mAuthorText.setTextColor(subColor);
        }
    }
}

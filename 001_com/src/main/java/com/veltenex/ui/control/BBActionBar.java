/*
 * Vertical title bar inflated from the bbactionbar layout. It has a title area (label, icon, an
 * optional custom view and a subtitle created on demand), a home button, a row of action buttons,
 * an optional search view and a network error banner. addActionItem and addActionItemWithDot tag
 * each button with its BadgeItem and make this bar its click listener. onClick then dispatches
 * through the tag, and updateBadge finds the button by the same tag. The search view is created on
 * request inside actionbar_bg, and every search setter does nothing until it exists. clearAll
 * removes the actions, the tracked custom title and the search view.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.zalsabex.resource.StyleRes;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.android.widget.ProgressBarHelper;

public class BBActionBar extends LinearLayout implements View.OnClickListener {
    /**
     * Row of action buttons in insertion order. getActionCount counts every child, including views
     * added by addViewAtStart.
     */
    private LinearLayout actionsContainer;
    LinearLayout titleContainer;
    private BTextView titleLabel;
    private BTextView subtitleView;
    private ImageView titleIcon;
    private ImageView homeButton;
    /**
     * Null until showSearchView runs and again after clearAll; hasSearchView and every search
     * setter test this.
     */
    private BBSearchView searchView;
    /**
     * Only the view from the latest addTitleView is remembered, so removeTitleView removes just
     * that one.
     */
    private View customTitleView;
    private View networkErrorBanner;
    /**
     * Last value given to setSubtitleString; starts empty.
     */
    private String subtitle = "";

    /**
     * Only views tagged with a BadgeItem react; the add methods set that tag. A click on any other
     * view that uses this listener is ignored.
     */
    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj instanceof BadgeItem) {
            BadgeItem item = (BadgeItem) obj;
            item.doAction(v);
        }
    }

    public BBActionBar(Context context) {
        super(context);

        initViews(context);
    }

    public BBActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    /**
     * The layout is inflated into this bar before the lookups, so findViewById can find its
     * children; moving a lookup above the inflate would return null. The search and subtitle views
     * are not part of this lookup; they are created later on demand.
     */
    private void initViews(Context context) {
        setBackgroundColor(context.getResources().getColor(ColorRes.zalsabex_primary_color));
        this.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(LayoutRes.bbactionbar, this);

        this.actionsContainer = (LinearLayout) this.findViewById(Id.actionbar_actions);
        this.titleLabel = (BTextView) this.findViewById(Id.actionbar_title_lab);
        this.homeButton = (ImageView) this.findViewById(Id.actionbar_home_btn);
        this.titleIcon = (ImageView) this.findViewById(Id.title_icon_image);

        titleContainer = (LinearLayout) this.findViewById(Id.actionbar_title_bg);
        networkErrorBanner = this.findViewById(Id.banner_network_error);
    }

    /**
     * Uses a default gap of 4 dp between the title text and the icon.
     */
    public void setTitleIcon(int drawableId) {
        setTitleIcon(drawableId, 4);
    }

    /**
     * Uses the separate titleIcon view instead of a compound drawable. Any id of 0 or below hides
     * it.
     */
    public void setTitleIconSecond(int drawableId) {
        if (drawableId > 0) {
            titleIcon.setImageResource(drawableId);
            titleIcon.setVisibility(View.VISIBLE);
        } else {
            titleIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to matrix scaling, stretches the drawable's bounds to the view's size, then rotates
     * around the view centre. Because scaling is applied before rotation, the rotation acts on the
     * scaled image. Example: a 48px view showing a 24px drawable scales by 2 and rotates about
     * (24,24). Does nothing when there is no drawable.
     */
    public final void rotateTitleIcon(float rotate) {
        Drawable distDrawable = titleIcon.getDrawable();
        if (distDrawable != null) {
            Matrix drawMatrix = new Matrix();
            titleIcon.setScaleType(ImageView.ScaleType.MATRIX);
            drawMatrix.postScale(
                    (float) titleIcon.getWidth() / distDrawable.getBounds().width(),
                    (float) titleIcon.getHeight() / distDrawable.getBounds().height());
            drawMatrix.postRotate(rotate, titleIcon.getWidth() / 2, titleIcon.getHeight() / 2);
            titleIcon.setImageMatrix(drawMatrix);
        }
    }

    // puts the drawable right of the title text; a negative id removes it
    public void setTitleIcon(int drawableId, int paddingDp) {
        // Keeps the left, top and bottom compound drawables and replaces only the right slot.
        Drawable[] cd = titleLabel.getCompoundDrawables();
        if (drawableId >= 0) {
            Drawable id = this.getResources().getDrawable(drawableId);
            titleLabel.setCompoundDrawablesWithIntrinsicBounds(cd[0], cd[1], id, cd[3]);
            titleLabel.setCompoundDrawablePadding(DensityUtil.getInstance().dpToPx(paddingDp));
        } else {
            titleLabel.setCompoundDrawables(cd[0], cd[1], null, cd[3]);
        }
    }

    /**
     * Sets the text and the verified-account style, then puts the verified badge in the left slot,
     * keeping the other slots, with a 4 dp gap.
     */
    public void setTitleVerifiedAccount(String title) {
        titleLabel.setText(title);
        titleLabel.setTextAppearance(StyleRes.verified_account_name);
        Drawable[] cd = titleLabel.getCompoundDrawables();
        Drawable id = this.getResources().getDrawable(
                DrawableRes.chat_titlebar_ic_v);
        titleLabel.setCompoundDrawablesWithIntrinsicBounds(id, cd[1], cd[2], cd[3]);
        titleLabel.setCompoundDrawablePadding(DensityUtil.getInstance().dpToPx(4));
    }

    public void setHomeAction(View.OnClickListener listener) {
        homeButton.setOnClickListener(listener);
    }

    public final void hideHomeButton() {
        homeButton.setVisibility(View.GONE);
    }

    /**
     * Besides showing the button, replaces the title label's layout params with wrap-content,
     * vertically centred params.
     */
    public final void showHomeButton() {
        homeButton.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tparams.gravity = Gravity.CENTER_VERTICAL;
        this.titleLabel.setLayoutParams(tparams);
    }

    /**
     * Appends at the current end; for example, with two items already present the new one lands at
     * index 2. The layout is inflated without attaching, so the container's params apply. The tag
     * links the button to its item for onClick and updateBadge.
     */
    public final void addActionItem(BadgeItem actionItem) {
        final int index = actionsContainer.getChildCount();
        LocaleHelper.isLocaleOverridden();

        final LinearLayout container = actionsContainer;
        final View item = LayoutInflater.from(this.getContext()).inflate(LayoutRes.bbactionbar_item, actionsContainer, false);
        ((ImageButton) item.findViewById(Id.myactionbar_item_btn))
                .setImageDrawable(ResourceUtil.getDrawable(actionItem.getDrawable()));
        item.setTag(actionItem);
        item.setOnClickListener(this);
        container.addView(item, index);
    }

    /**
     * Same as addActionItem but uses the red-dot layout. The dot is made visible only when
     * hasRedDot is true; otherwise it keeps the visibility the layout gives it.
     */
    public final void addActionItemWithDot(BadgeItem actionItem, boolean hasRedDot) {
        final int index = actionsContainer.getChildCount();
        LocaleHelper.isLocaleOverridden();

        final LinearLayout container = actionsContainer;
        final View item = LayoutInflater.from(this.getContext()).inflate(LayoutRes.bbactionbar_item_red_dot, actionsContainer, false);
        ((ImageView) item.findViewById(Id.myactionbar_item_btn))
                .setImageDrawable(ResourceUtil.getDrawable(actionItem.getDrawable()));
        final ImageView redDot = (ImageView) item.findViewById(Id.red_dot);
        if (hasRedDot) {
            redDot.setVisibility(VISIBLE);
        }
        item.setTag(actionItem);
        item.setOnClickListener(this);
        container.addView(item, index);
    }

    /**
     * Shows or hides the title label, e.g. while the search view takes its place.
     */
    public void setTitleVisible(boolean visible) {
        if (titleLabel != null) {
            titleLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null or empty title hides the label instead of showing it blank; the previous text stays
     * in the hidden label.
     */
    public void setTitle(CharSequence title) {
        if (titleLabel != null) {
            if (TextUtils.isEmpty(title)) {
                titleLabel.setVisibility(View.GONE);
            } else {
                titleLabel.setVisibility(View.VISIBLE);
                titleLabel.setText(title);
            }
        }
    }

    /**
     * Padding is SPACING at the start and TITLE_END_PADDING at the end. resetTitle puts SPACING
     * back on both sides.
     */
    public void setTitleBackground(int drawableId) {
        titleLabel.setBackground(ResourceUtil.getDrawable(drawableId));
        titleLabel.setPadding(Dimens.SPACING, 0, Dimens.TITLE_END_PADDING, 0);
        titleLabel.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Removes only the background; the padding and gravity set by setTitleBackground stay.
     */
    public final void clearTitleBackground() {
        ProgressBarHelper.setBackgroundCompat(titleLabel, null);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        titleContainer.setOnClickListener(listener);
    }

    /**
     * Replaces the whole bar's background, including the colour set in initViews.
     */
    public void setBackground(int drawableId) {
        final Drawable d = ResourceUtil.getDrawable(drawableId);

        ProgressBarHelper.setBackgroundCompat(this, d);
    }

    public void setHomeBtnBackground(int drawableId) {
        final Drawable d = ResourceUtil.getDrawable(drawableId);

        ProgressBarHelper.setBackgroundCompat(this.homeButton, d);
    }

    public void setTitleFontColor(int resId) {
        titleLabel.setTextColor(getResources().getColor(resId));
    }

    /**
     * Appends to the end of the title container. A second call leaves the earlier view in place
     * but no longer tracked.
     */
    public final void addTitleView(View v) {
        titleContainer.addView(v);
        customTitleView = v;
    }

    /** Adds a view with its own layout params to the title area, e.g. a counter on the right. */
    public final void addCustomView(View v, ViewGroup.LayoutParams params) {
        // The view is not recorded in customTitleView, so removeTitleView and clearAll leave it in
        // place.
        titleContainer.addView(v, params);
    }

    public final void removeTitleView() {
        if (customTitleView != null) {
            titleContainer.removeView(customTitleView);
            customTitleView = null;
        }
    }

    public void setTitleViewOrientation(int orientation) {
        titleContainer.setOrientation(orientation);
    }

    /**
     * Inserts at the front of the action row. No tag or click listener is set, so onClick and
     * updateBadge do not see this view.
     */
    public final void addViewAtStart(View v, int index) {
        actionsContainer.addView(v, 0);
    }

    /** Removes the action items only; the title and search view stay. */
    public final void clearActions() {
        this.actionsContainer.removeAllViews();
    }

    public final int getActionCount() {
        return actionsContainer.getChildCount();
    }

    public final void addAction(BadgeItem actionItem) {
        addActionItem(actionItem);
    }

    /**
     * The title text, subtitle and title icon are left untouched.
     */
    public final void clearAll() {
        this.actionsContainer.removeAllViews();
        removeTitleView();
        if (searchView != null) {
            ((LinearLayout) findViewById(Id.actionbar_bg)).removeView(searchView);
            searchView.destroy();
            searchView = null;
        }
    }

    /**
     * Undoes setTitleBackground and the compound drawables from setTitleIcon or
     * setTitleVerifiedAccount. It clears only the label's own click listener; the listener set on
     * titleContainer by setTitleClickListener stays.
     */
    public final void resetTitle() {
        titleLabel.setOnClickListener(null);
        titleLabel.setBackground(null);
        titleLabel.setPadding(Dimens.SPACING, 0, Dimens.SPACING, 0);
        titleLabel.setCompoundDrawables(null, null, null, null);
    }

    /** updateBadge, under the name the bar screens use. */
    public final void updateActionItem(BadgeItem badgeItem) {
        updateBadge(badgeItem);
    }

    /**
     * Finds the button tagged with this item, then its actionbar_badge child; buttons without that
     * child are skipped. The maximum is set to 10 on every call. A null or empty badge string
     * hides the badge, while for example "3" shows it with that text.
     */
    public final void updateBadge(BadgeItem badgeItem) {
        View view = this.findViewWithTag(badgeItem);
        BBBadgeView badgeView = null;
        if (view != null) {
            View badge = view.findViewById(Id.actionbar_badge);
            if (badge != null) {
                badgeView = (BBBadgeView) badge;
                badgeView.setMaxNumber(10);
            }
        }
        if (badgeView != null) {
            String badge = badgeItem.getBadgeString();
            if (TextUtils.isEmpty(badge)) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(badge);
            }
        }
    }

    public final boolean hasSearchView() {
        return (searchView != null);
    }

    /**
     * Each call creates and adds a new BBSearchView, and the field then refers to the newest one.
     * The bar's ActionBarSearchListener is installed by default; setSearchListener replaces it.
     */
    public final void showSearchView() {
        searchView = new BBSearchView(getContext());
        LinearLayout parent = (LinearLayout) findViewById(Id.actionbar_bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        parent.addView(searchView, params);
        searchView.setActionListener(new ActionBarSearchListener(this));
    }

    /**
     * showSearchView must run first because setSearchOnTextChange is then called on the new view
     * without a null check.
     */
    public final void enableSearch(boolean searchOnTextChange) {
        showSearchView();
        searchView.setSearchOnTextChange(searchOnTextChange);
    }

    public final void hideSearchInput() {
        if (searchView != null) {
            searchView.hideInput();
        }
    }

    public final void showSearchInput() {
        if (searchView != null) {
            searchView.showInput();
        }
    }

    /**
     * Like the other search setters, this has no effect unless enableSearch or showSearchView has
     * run.
     */
    public void setSearchHint(int stringId) {
        if (searchView != null) {
            searchView.setHint(stringId);
        }
    }

    public void setSearchText(String text) {
        if (searchView != null) {
            searchView.setText(text);
        }
    }

    public void setSearchIgnoreCase(boolean ignoreCase) {
        if (searchView != null) {
            searchView.setIgnoreCase(ignoreCase);
        }
    }

    public void setQueryChangedListener(SearchQueryListener listener) {
        if (searchView != null) {
            searchView.setQueryChangedListener(listener);
        }
    }

    public final void setSearchListener(ActionBarListener listener) {
        if (searchView != null) {
            searchView.setActionListener(listener);
        }
    }

    /**
     * str must be non-null, since isEmpty is called on it. The subtitle view is created on the
     * first call and appended after whatever the title container already holds.
     */
    public void setSubtitleString(String str) {
        subtitle = str;

        if (subtitleView == null) {
            subtitleView = new BTextView(getContext());
            subtitleView.setTextAppearance(StyleRes.ActionBarSubtitle);
            // DENSITY_HIGH is 240 dpi, so a 240 dpi device gets 12sp text, while a 320 dpi device
            // keeps the style's size.
            if (DensityUtil.getInstance().getDensityDpi() <= DisplayMetrics.DENSITY_HIGH) {
                subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = Dimens.SPACING;
            subtitleView.setLayoutParams(params);
            subtitleView.setPadding(0, 0, 0, 0);

            titleContainer.addView(subtitleView);
        }

        // An empty string clears the text and hides the view rather than removing it, so a later
        // call can reuse it.
        if (!subtitle.isEmpty()) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(VISIBLE);
        } else {
            subtitleView.setText("");
            subtitleView.setVisibility(GONE);
        }
    }

    /**
     * The banner comes from the inflated layout and is shown or hidden independently of the title.
     */
    public final void showNetworkError() {
        networkErrorBanner.setVisibility(VISIBLE);
    }

    public final void hideNetworkError() {
        networkErrorBanner.setVisibility(GONE);
    }

}

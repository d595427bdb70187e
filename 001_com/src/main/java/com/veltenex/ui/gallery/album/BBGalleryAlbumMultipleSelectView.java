/*
 * Album screen that lets the user check several images, up to max_selection_count, and return
 * their paths. Checks arrive from list items through onItemChecked and keep selectedPaths, the
 * item views and the count label in step. Picking an image opens a full-screen pager over the same
 * items, under a select bar whose icon toggles the current image. onCancel or the home action
 * removes the pager and shows the list again; with no pager open, they close the screen.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.resource.AnimRes;
import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.zalsabex.ui.view.gallery.BBGalleryViewPager;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.ui.support.ImagePicker;

import java.util.ArrayList;
import java.util.HashMap;

public class BBGalleryAlbumMultipleSelectView extends BBGalleryAlbumBaseView implements ViewPager.OnPageChangeListener {
    RelativeLayout selectBar;
    ImageView selectIcon;
    /**
     * Paths in the order they were checked. DoneActionButton, ImageToggleClickListener and
     * SingleImagePickListener read it or replace it to build the result.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    BBGalleryViewPager pager;
    /**
     * Maps each image path to its position in items, so that a picked path can choose the pager's
     * page. Each loadAlbumItems run writes its entries again.
     */
    private HashMap<String, Integer> selectedIndexMap = new HashMap<>();
    /**
     * Read once from the arguments. A missing key gives 0 from Bundle.getInt, and then any new
     * check meets the limit.
     */
    final int maxSelection;
    final int minSelection;
    ImagePicker filterHelper;
    Animation slideInAnimation;
    private Animation slideInFromBottomAnimation;
    private Animation slideOutToTopAnimation;
    private Animation slideOutToBottomAnimation;

    public BBGalleryAlbumMultipleSelectView(Context context, String name, long id, Bundle bundle) {
        super(context, name, id, 290, bundle);
        this.filterHelper = new ImagePicker();
        this.maxSelection = this.arguments.getInt("max_selection_count");
        this.minSelection = this.arguments.getInt("min_selection_count");
        this.slideInAnimation = AnimationUtils.loadAnimation(this.getContext(), AnimRes.slide_in_from_top);
        this.slideInAnimation.setAnimationListener(new SlideInFromTopListener(this));
        this.slideInFromBottomAnimation = AnimationUtils.loadAnimation(this.getContext(), AnimRes.slide_in_from_bottom);
        this.slideInFromBottomAnimation.setAnimationListener(new SlideInFromBottomListener(this));
        this.slideOutToTopAnimation = AnimationUtils.loadAnimation(this.getContext(), AnimRes.slide_out_to_top);
        this.slideOutToTopAnimation.setAnimationListener(new SlideOutToTopListener(this));
        this.slideOutToBottomAnimation = AnimationUtils.loadAnimation(this.getContext(), AnimRes.slide_out_to_bottom);
        this.slideOutToBottomAnimation.setAnimationListener(new SlideOutToBottomListener(this));
    }

    @Override
    protected final void updateCountLabel(int count, int max) {
        super.updateCountLabel(count, max);
        // The label is hidden only when the count is zero and either the pager is open or nothing
        // is selected; in every other case it shows. For example, count 0 with no pager and an
        // empty selection hides it, while count 2 always shows it.
        this.countLabel.setVisibility(this.pager != null || this.selectedPaths.isEmpty() ? (count == 0 ? View.INVISIBLE : View.VISIBLE) : View.VISIBLE);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.filterHelper.attach((BBBaseActivity)this.getActivity(), this.arguments, new SingleImagePickListener(this));
        this.m_actionBar.setHomeAction(new FilterCloseClickListener(this));
        this._addActionButton(new DoneActionButton(this));
        this.initList();
        this.updateCountLabel(0, this.maxSelection);
    }

    @Override
    protected final void loadAlbumItems() {
        super.loadAlbumItems();
        int index = 0;
        for (GalleryImageInfo albumItem : this.items) {
            // Positions follow the order of items, so an index matches the pager page that shows
            // the same image. Images checked before the list was rebuilt get their selected flag
            // back here.
            this.selectedIndexMap.put(albumItem.getPath(), index++);
            if (this.selectedPaths.contains(albumItem.getPath())) {
                albumItem.setSelected(true);
            }
        }
    }

    protected final void animateActionBar() {
        if (this.m_actionBar != null) {
            // A hidden bar slides in from the top; a shown one slides out.
            if (this.m_actionBar.getVisibility() == View.GONE) {
                this.m_actionBar.startAnimation(this.slideInAnimation);
            } else {
                this.m_actionBar.startAnimation(this.slideOutToTopAnimation);
            }
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // On the first show items is still null, because loading runs in the background.
        // loadAlbumItems restores the flags itself once the items exist.
        if (this.items != null) {
            for (GalleryImageInfo albumItem : this.items) {
                if (!this.selectedPaths.contains(albumItem.getPath())) continue;
                albumItem.setSelected(true);
            }
        }
    }

    @Override
    protected String getAdjustedAlbumName() {
        // Names longer than 16 characters are cut to 16 plus two dots. For example, a 20-character
        // name shows its first 16 characters followed by "..".
        return this.albumName.length() > 16 ? this.albumName.substring(0, 16) + ".." : this.albumName;
    }

    @Override
    protected final void onItemPicked(String path) {
        // The select bar and its toggle icon are built only once and then reused for later picks;
        // only the pager is new each time.
        if (this.selectBar == null) {
            this.selectBar = new RelativeLayout(this.getContext());
            this.selectBar.setBackgroundColor(0x70000000);
            this.selectIcon = new ImageView(this.getContext());
            // The icon shows one drawable in the selected state and the other in every other
            // state, so setSelected on the icon switches its look.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{16842913}, ResourceUtil.getDrawable(DrawableRes.photo_selected));
            stateListDrawable.addState(new int[0], ResourceUtil.getDrawable(DrawableRes.photo_unselected));
            this.selectIcon.setImageDrawable(stateListDrawable);
            this.selectIcon.setPadding(Dimens.spacing, Dimens.spacing, Dimens.spacing, Dimens.spacing);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.addRule(11);
            layoutParams.addRule(15);
            layoutParams.setMargins(0, 0, Dimens.spacing, Dimens.spacing);
            this.selectBar.addView(this.selectIcon, layoutParams);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
            // The bar sits along the parent's bottom edge.
            layoutParams2.gravity = Gravity.BOTTOM;
            FrameLayout frameLayout = (FrameLayout) this.getParent();
            if (frameLayout != null) {
                frameLayout.addView(this.selectBar, layoutParams2);
            }
            this.selectIcon.setOnClickListener(new ImageToggleClickListener(this));
        }
        // Each pick builds a new pager over the same items list, so pager positions equal list
        // positions.
        this.pager = new BBGalleryViewPager(this.getContext(), this.items);
        this.pager.setOnPageChangeListener(this);
        this.pager.setImageTapListener(new ImageTapListener(this));
        FrameLayout frameLayout = (FrameLayout) this.getParent();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.FILL;
        if (frameLayout != null) {
            // Index 0 draws the pager beneath the other children, including
            // the select bar.
            frameLayout.addView(this.pager, 0, layoutParams);
        }
        this.updateCountLabel(this.selectedPaths.size(), this.maxSelection);
        this.selectBar.setVisibility(View.VISIBLE);
        // A path missing from the map leaves the pager on its first page, and the list stays
        // visible over it.
        Integer index = this.selectedIndexMap.get(path);
        if (index != null) {
            int position = index;
            this.selectIcon.setSelected(this.items.get(position).isSelected());
            this.pager.setCurrentItem(position);
            this.listView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onItemChecked(String path, View view, Boolean selected) {
        BBGalleryMultipleImageItemView itemView = (BBGalleryMultipleImageItemView)view;
        // A null flag means toggle. The path becomes checked when it is not yet selected and
        // unchecked when it is.
        if (selected == null) {
            BBGalleryMultipleImageItemView toggledView = (BBGalleryMultipleImageItemView)view;
            this.setItemChecked(path, !this.selectedPaths.contains(path), toggledView);
        } else {
            this.setItemChecked(path, selected, itemView);
        }
    }

    private void setItemChecked(String path, boolean checked, BBGalleryMultipleImageItemView itemView) {
        if (checked && !this.selectedPaths.contains(path)) {
            // At the limit only a toast is shown and nothing changes. For example, with a maximum
            // of 9 and 9 paths held, a tenth check just warns.
            if (this.selectedPaths.size() >= this.maxSelection) {
                ToastManager.showToast(ResourceUtil.formatString(StringRes.label_exceeded_max_images, this.maxSelection));
            } else {
                this.selectedPaths.add(path);
                itemView.setSelected(true);
            }
        }
        // Unchecking a path that is not selected, or checking one that is, changes nothing but
        // still refreshes the label.
        if (!checked && this.selectedPaths.contains(path)) {
            this.selectedPaths.remove(path);
            itemView.setSelected(false);
        }
        this.updateCountLabel(this.selectedPaths.size(), this.maxSelection);
    }

    @Override
    protected final void onCancel() {
        // An open pager means the user is browsing images, so cancel goes back to the list. The
        // action bar is shown, the pager is detached and its tap listener cleared, and the select
        // bar is hidden. Only without a pager does cancel close the screen.
        if (this.pager != null) {
            this.m_actionBar.setVisibility(View.VISIBLE);
            this.pager.setVisibility(View.GONE);
            this.pager.removeAllViews();
            FrameLayout frameLayout = (FrameLayout)this.getParent();
            if (frameLayout != null) {
                frameLayout.removeView(this.pager);
            }
            this.pager.clearTapListener();
            this.pager = null;
            this.selectBar.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
        } else {
            this.finishActivity();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the toggle icon in step with the selected flag of the image now shown.
        this.selectIcon.setSelected(this.items.get(position).isSelected());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

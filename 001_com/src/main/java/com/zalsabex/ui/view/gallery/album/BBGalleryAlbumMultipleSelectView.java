/*
 * Album view for picking several images, up to a limit read from the options. Toggling an item
 * adds or removes its path in selectedImages and refreshes a "current/max" counter in the action
 * bar. Opening an image puts a BBGalleryViewPager over the list, together with a bottom bar whose
 * check box shows the current page's selected flag. Back removes the pager and brings back the
 * list, or closes the screen when no pager is shown. positionMap, filled in loadAlbumItems, turns
 * an opened path into its pager page. returnSelectedImages reports the chosen paths.
 */
package com.zalsabex.ui.view.gallery.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.BBGalleryViewPager;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.support.ImagePicker;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class BBGalleryAlbumMultipleSelectView extends BBGalleryAlbumBaseView implements ViewPager.OnPageChangeListener {

    /**
     * Paths in the order they were picked. A path is added only when absent, so the list holds no
     * duplicates.
     */
    ArrayList<String> selectedImages = new ArrayList<String>();
    /**
     * Both limits come from the options bundle. Bundle.getInt gives 0 for a missing key, so a
     * missing maximum refuses every selection.
     */
    final int maxSelectionCount;
    final int minSelectionCount;
    ImagePicker pickerHelper;
    Animation slideInAnimation;
    private Animation slideOutTopAnimation;
    private Animation slideInBottomAnimation;
    private Animation slideOutBottomAnimation;

    ImageView checkBox;
    RelativeLayout bottomBar;
    BBGalleryViewPager viewPager;

    private TextView counterView;
    private HashMap<String, Integer> positionMap;

    /**
     * Returns the paths under "selected_images" with RESULT_OK, in the order they were picked, and
     * closes the activity.
     */
    void returnSelectedImages(){
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selected_images", selectedImages);
        this.getActivity().setResult(Activity.RESULT_OK, intent);
        this.finishActivity();
    }

    public BBGalleryAlbumMultipleSelectView(Context context, String albumName, long albumId, Bundle optionsBundle){
        // 290 is the same mode value the activity checks for when it picks this view.
        super(context, albumName, albumId, 290, optionsBundle);
        pickerHelper = new ImagePicker();
        // The top-edge pair of animations is used by toggleActionBar. Each animation gets its own
        // listener.
        slideInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in_from_top);
        slideInAnimation.setAnimationListener(new SlideInTopListener(this));

        slideInBottomAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in_from_bottom);
        slideInBottomAnimation.setAnimationListener(new SlideInBottomListener(this));


        slideOutTopAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_out_to_top);
        slideOutTopAnimation.setAnimationListener(new SlideOutTopListener(this));

        slideOutBottomAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_out_to_bottom);
        slideOutBottomAnimation.setAnimationListener(new SlideOutBottomListener(this));

        positionMap = new HashMap<String, Integer>();

        int maxLimit = optionsBundle.getInt("max_selection_count");
        maxSelectionCount = maxLimit;
        int minLimit = optionsBundle.getInt("min_selection_count");
        minSelectionCount = minLimit;
    }

    /**
     * The text reads, for example, "3/9". In list mode (no pager) the counter shows whenever
     * something is selected; otherwise it shows only when current is non-zero, so "0/9" stays
     * hidden.
     */
    final void updateCounter(int current, int maximum){
        counterView.setText(current + "/" + maximum);
        if(viewPager == null && !selectedImages.isEmpty()){
            counterView.setVisibility(View.VISIBLE);
        }
        else{
            counterView.setVisibility(current == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        pickerHelper.attach((BBBaseActivity) this.getActivity(), this.optionsBundle, new MultiplePickerCallback(this));
        this.m_actionBar.setHomeAction(new MultipleSelectHomeAction(this));
        this._addActionButton(new SelectionActionButton(this));
        RelativeLayout layout = new RelativeLayout(this.getContext());
        // The counter's container is three padding units tall and sits at the right end of the
        // action bar, centred vertically.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.paddingUnit * 3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        counterView = new TextView(this.getContext());
        counterView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.gallery_indicator_bg));
        counterView.setMinimumWidth(DisplayUtil.paddingUnit * 6);
        counterView.setTextSize(18);
        counterView.setGravity(Gravity.CENTER);
        counterView.setPadding(DisplayUtil.textPadding, 0, DisplayUtil.textPadding, 0);
        counterView.setTypeface(null, Typeface.BOLD);
        counterView.setTextColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        layout.addView(counterView, layoutParams);
        this.m_actionBar.addCustomView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Starts at 0 so the counter stays hidden until the first selection.
        updateCounter(0, maxSelectionCount);
    }

    @Override
    protected final void loadAlbumItems(){
        super.loadAlbumItems();

        int position = 0;
        for(GalleryImageInfo item : this.albumItems){
            positionMap.put(item.getPath(), position);
            position++;
            if(selectedImages.contains(item.getPath())){
                item.setSelected(true);
            }
        }
    }

    /**
     * A GONE action bar slides in from the top; any other state slides it out to the top.
     */
    protected final void toggleActionBar(){
        if(this.m_actionBar != null){
            if(this.m_actionBar.getVisibility() == View.GONE){
                this.m_actionBar.startAnimation(slideInAnimation);
            }
            else{
                this.m_actionBar.startAnimation(slideOutTopAnimation);
            }
        }
    }

    @Override
    protected String getAdjustedAlbumName(){
        // Names longer than 16 characters are cut, e.g. a 20-character name becomes its first 16
        // characters plus "..". A name of exactly 16 characters is kept whole.
        return this.albumName.length() > 16 ? this.albumName.substring(0, 16) + ".." : this.albumName;
    }

    @Override
    protected final void onImageSelected(String imagePath){
        // The bottom bar and check box are built and attached only on the first open, then reused
        // on later opens.
        if(bottomBar == null){
            bottomBar = new RelativeLayout(this.getContext());
            // semi-transparent black
            bottomBar.setBackgroundColor(0x70000000);

            checkBox = new ImageView(this.getContext());
            StateListDrawable checkBoxDrawable = new StateListDrawable();
            checkBoxDrawable.addState(new int[] {android.R.attr.state_selected}, ResourceHelper.getDrawable(R.drawable.photo_selected));
            // The empty state set matches any state, so it must come after the selected entry, or
            // the selected image would never show.
            checkBoxDrawable.addState(new int[] {}, ResourceHelper.getDrawable(R.drawable.photo_unselected));

            checkBox.setImageDrawable(checkBoxDrawable);
            checkBox.setPadding(DisplayUtil.paddingUnit, DisplayUtil.paddingUnit, DisplayUtil.paddingUnit, DisplayUtil.paddingUnit);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMargins(0, 0, DisplayUtil.paddingUnit, DisplayUtil.paddingUnit);

            bottomBar.addView(checkBox, layoutParams);
            FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            parentLayoutParams.gravity = Gravity.BOTTOM;
            // The frame parent is looked up at call time; without one, the bar is built but not
            // attached.
            FrameLayout parent = (FrameLayout) this.getParent();
            if(parent != null){
                parent.addView(bottomBar, parentLayoutParams);
            }
            checkBox.setOnClickListener(new CheckBoxClickListener(this));
        }
        // A fresh pager over albumItems is built on every open, because handleBack discards the
        // previous one.
        viewPager = new BBGalleryViewPager(this.getContext(), this.albumItems);
        viewPager.setOnPageChangeListener(this);
        viewPager.setImageTapListener(new ImageTapHandler(this));

        FrameLayout parent = (FrameLayout) this.getParent();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.FILL;
        if(parent != null){
            // Index 0 draws the pager below the frame's other children, so the bottom bar stays on
            // top of it.
            parent.addView(viewPager, 0, layoutParams);
        }

        // Called here while the pager is set, so the counter shows only when at least one image is
        // picked.
        updateCounter(selectedImages.size(), maxSelectionCount);
        bottomBar.setVisibility(View.VISIBLE);
        // A path missing from positionMap leaves the pager at its first page, the list visible and
        // the check box unsynced.
        Integer position = positionMap.get(imagePath);
        if(position != null){
            int payload = (int) position;
            checkBox.setSelected(albumItems.get(payload).isSelected());
            viewPager.setCurrentItem(payload);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onItemSelectionChanged(String path, View view, Boolean select){
        BBGalleryMultipleImageItemView itemView = (BBGalleryMultipleImageItemView) view;
        if(select == null){
            setImageSelected(path, !selectedImages.contains(path), (BBGalleryMultipleImageItemView) view);
        }
        else{
            setImageSelected(path, select, itemView);
        }
    }

    private void setImageSelected(String path, boolean select, BBGalleryMultipleImageItemView view){
        // At the limit, adding is refused with a toast and nothing changes. For example, with a
        // maximum of 9 and 9 picked, a tenth is rejected. Removal happens only when the path is
        // present. The counter is refreshed in every case.
        if(select && !selectedImages.contains(path)){
            if(selectedImages.size() >= maxSelectionCount){
                ToastManager.getInstance().show(ResourceHelper.getFormattedString(R.string.label_exceeded_max_images, maxSelectionCount));
            }
            else{
                selectedImages.add(path);
                view.setSelected(true);
            }
        }
        if(!select && selectedImages.contains(path)){
            selectedImages.remove(path);
            view.setSelected(false);
        }
        updateCounter(selectedImages.size(), maxSelectionCount);
    }

    @Override
    protected final void handleBack(){
        if(this.viewPager != null){
            this.m_actionBar.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.GONE);
            this.viewPager.removeAllViews();
            FrameLayout parent = (FrameLayout) this.getParent();
            if(parent != null){
                parent.removeView(this.viewPager);
            }
            this.viewPager.clearTapListener();
            // Clearing the field makes updateCounter treat the view as list mode, and makes the
            // next open build a new pager.
            this.viewPager = null;
            this.bottomBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        else{
            // No pager is open, so the activity closes without this method setting a result.
            finishActivity();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        checkBox.setSelected(this.albumItems.get(position).isSelected());
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}

/*
 * Handles a tap on one color cell. It sets the picker's colorExp view background to that cell's
 * drawable and swaps its icon. It then reports the cell index to the picker's change listener.
 */
package com.zalsabex.video.doodle;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.video.VideoViewIds;

final class ColorItemClickListener implements View.OnClickListener {
    /**
     * Key into ColorPickerResources maps, so it must be one of the keys 0 to 17.
     */
    final int  position;
    final DoodleColorPicker.ColorPageAdapter.ColorPickViewHolder  holder ;

    @Override
    public final void onClick(View view) {
        ((ImageView) this.holder.outerAdapter.picker.findCachedViewById(VideoViewIds.colorExp)).setBackgroundResource(ColorPickerResources.getPickColorResIds().get(this.position).intValue());
        // Position 0 gets the text_ic_exp_black icon; every other position gets text_ic_exp.
        if (this.position == 0) {
            ((ImageView) this.holder.outerAdapter.picker.findCachedViewById(VideoViewIds.colorExp)).setImageResource(com.zalsabex.video.DrawableRes.text_ic_exp_black);
        } else {
            ((ImageView) this.holder.outerAdapter.picker.findCachedViewById(VideoViewIds.colorExp)).setImageResource(com.zalsabex.video.DrawableRes.text_ic_exp);
        }

        OnColorChangeListener changeColor = this.holder.outerAdapter.picker.getChangeColor();
        // With no registered listener, the click only updates the preview view.
        if (changeColor != null) {
            changeColor.onColorChanged(this.position);
        }

    }

    ColorItemClickListener(DoodleColorPicker.ColorPageAdapter.ColorPickViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}

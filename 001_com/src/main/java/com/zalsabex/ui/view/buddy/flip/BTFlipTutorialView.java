/*
 * Full-screen overlay that inflates the flip tutorial layout over a parent view group and swallows
 * every touch beneath it. Tapping its close button removes it from its parent. If the checkbox is
 * ticked at that moment, flip_like_tutorial is stored as true, which stops BTBuddyFlipActivity
 * from showing the overlay again.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.veltenex.manager.UiPreferences;

public class BTFlipTutorialView extends FrameLayout implements View.OnClickListener, View.OnTouchListener
{
    private CheckBox checkBox;

    public BTFlipTutorialView(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bt_flip_tutorial_layout, this);
        Button closeButton = (Button)this.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);
        checkBox = (CheckBox)this.findViewById(R.id.checkbox);
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
        this.setOnTouchListener(this);
    }

    public static void showIn(ViewGroup parent)
    {
        // A null parent, such as a content view that was not found, adds nothing.
        if(parent != null)
        {
            BTFlipTutorialView tutorialView = new BTFlipTutorialView(parent.getContext());
            // Match-parent params make the overlay cover the whole parent.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(tutorialView, layoutParams);
        }
    }

    /**
     * Consumes every touch so the views underneath stay untouched.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event){
        return true;
    }

    @Override
    public void onClick(View v)
    {
        // An unticked checkbox leaves the preference unchanged, so the tutorial appears again on
        // the next visit.
        if(checkBox.isChecked()){
            UiPreferences.getInstance()._setBoolean("flip_like_tutorial", true);
        }
        // An overlay that is already detached has no parent and is left alone.
        if(this.getParent() != null && this.getParent() instanceof ViewGroup)
        {
            ((ViewGroup)this.getParent()).removeView(this);
        }
    }
}

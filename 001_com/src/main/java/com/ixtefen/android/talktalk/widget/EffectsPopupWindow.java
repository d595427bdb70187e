/*
 * Shows a small options popup whose four rows hand taps to separate click listeners. Three of the
 * rows forward to an OptionsCallback, and the effects row toggles state held here. The listeners
 * read the callback, listener, effectsOn and effectsSelected fields directly, so these stay
 * package-visible. The effects toggle does nothing until setCallback has been called.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

public final class EffectsPopupWindow extends PopupWindow {
    CameraSwitchListener callback;
    /**
     * Effects start on, and each tap on the effects row flips this flag.
     */
    boolean effectsOn = true;
    ImageView effectsSelected;
    OptionsCallback listener;

    EffectsPopupWindow(Context context, OptionsCallback listener) {
        super(context);
        this.listener = listener;

        setTouchInterceptor(new DismissOnTouchListener(this));
        setBackgroundDrawable(ContextCompat.getDrawable(context, ColorRes.transparent));
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The content must be inflated before the rows are looked up and before showAbove measures
        // it.
        content =  (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.layout_dj_options, null);
        setContentView(content);

        content.findViewById(IdRes.ttSoundLayout).setOnClickListener(new SoundClickListener(this));
        effectsSelected = (ImageView) content.findViewById(IdRes.ttEffectsSelected);
        content.findViewById(IdRes.ttEffectsLayout).setOnClickListener(new EffectsClickListener(this));
        content.findViewById(IdRes.ttMusicLayout).setOnClickListener(new MusicClickListener(this));
        content.findViewById(IdRes.ttNotificationLayout).setOnClickListener(new NotificationClickListener(this));
    }

    final void setCallback(CameraSwitchListener callback) {
        this.callback = callback;
    }

    private ViewGroup content;

    final void showAbove(View anchor) {
        int width = anchor.getWidth();
        int height = anchor.getHeight();
        // Zero specs are UNSPECIFIED, so the content measures its natural size even before it has
        // been shown.
        content.measure(0, 0);
        int measureWidth = content.getMeasuredWidth();
        int measureHeight = content.getMeasuredHeight();
        // showAsDropDown places the popup under the anchor, so shifting it up by the anchor height
        // plus the content height puts it just above. Example: an anchor of 100x40 and content of
        // 60x80 give offsets of 20 and -120, centred over the anchor.
        this.showAsDropDown(anchor, (width - measureWidth) / 2, -(height + measureHeight));
    }

}

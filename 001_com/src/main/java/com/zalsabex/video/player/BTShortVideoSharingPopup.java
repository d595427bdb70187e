/*
 * A sharing sheet shown as a bottom popup window. It inflates its layout into itself and wraps
 * itself in a focusable PopupWindow that closes when touched outside. Clicks on the three buttons
 * and the message area, touches on the mask and the dismiss event each go to a listener class
 * built with this popup. Those listeners can reach the window and the SharingActionHandler through
 * the getters. The message input starts filled with the hint passed to the constructor.
 */
package com.zalsabex.video.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.widget.BButton;
import com.ixtefen.android.widget.BEditText;
import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.VideoViewIds;

import java.util.HashMap;

public final class BTShortVideoSharingPopup extends TTKeyboardAwareLayout {
    public final PopupWindow getPopUp() {
        return this.popUp;
    }

    public final SharingActionHandler getMActionHandler() {
        return this.actionHandler;
    }

    private final PopupWindow popUp;
    private final SharingActionHandler actionHandler;
    private HashMap viewCache;

    public final void  showAtBottom(View anchor) {
        // This check stops a second show while the popup is already open. The popup is placed at
        // the bottom of the anchor's window with no offset.
        if (!this.popUp.isShowing()) {
            this.popUp.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        boolean result =  false;
        try {
            result = super.dispatchTouchEvent(event);
        } catch (Exception e) {
            Logger.logException((Throwable)e);
        }

        return result;
    }

    /**
     * Uses the same lazy id-to-view cache as the info view: the first lookup searches the layout,
     * and later ones reuse the stored view, including a stored null.
     */
    public final View findCachedView(int id) {
        View view = null;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public BTShortVideoSharingPopup(Activity context, String hint, SharingActionHandler actionHandler) {
        super((Context)context);
        LayoutInflater.from(this.getContext()).inflate(LayoutIds.video_sharing_popup_menu, (ViewGroup)this);
        // The popup content is this layout itself. The last argument makes the window focusable,
        // so the message input can take keyboard input.
        PopupWindow popupWindow = new PopupWindow((View)this, -1, -2, true);
        popupWindow.setSoftInputMode(16);
        popupWindow.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        // With outside touch enabled and a background set, a touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        this.popUp = popupWindow;
        this.actionHandler = actionHandler;
        ((BButton) this.findCachedView(VideoViewIds.copyVideoLink)).setOnClickListener((OnClickListener)(new SendClickListener(this)));
        ((BButton) this.findCachedView(VideoViewIds.shareVideoNow)).setOnClickListener((OnClickListener)(new CopyClickListener(this)));
        ((BButton) this.findCachedView(VideoViewIds.cancelSharing)).setOnClickListener((OnClickListener)(new DismissClickListener(this)));
        ((RelativeLayout) this.findCachedView(VideoViewIds.videoExtraMessageRegion))
                .setOnClickListener((OnClickListener)(new HideKeyboardClickListener(this)));
        this.popUp.setOnDismissListener((PopupWindow.OnDismissListener)(new DismissListener(this)));
        this.setKeyboardEventListener((new EmptyActionListener()));
        ((BEditText) this.findCachedView(VideoViewIds.videoExtraMessageInput)).setText((CharSequence)hint);
        this.findCachedView(VideoViewIds.sharingPopupMask).setOnTouchListener((OnTouchListener)(new PopupTouchListener(this)));
    }
}

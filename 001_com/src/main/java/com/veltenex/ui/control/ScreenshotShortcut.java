/*
 * Shows a screenshot thumbnail popup beside a source view in two styles, each with a title and
 * thumbnail: show places it near the bottom and showBuzz near the top right. Tapping the thumbnail
 * runs the callback and dismisses the popup. Otherwise a task delayed by 10 seconds dismisses it.
 * The dismiss listeners clear callback and popupWindow, so a late timeout does nothing.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.log.Dimens;

import bolts.Task;

public final class ScreenshotShortcut {

    /**
     * Null after dismissal; the timeout tasks check it before dismissing.
     */
    BBBasePopupWindow popupWindow;
    OnShortcutActionListener callback;
    private View contentView;

    public final void setCallback(OnShortcutActionListener cb) {
        callback = cb;
    }

    public final void show(View source, String title, Bitmap thumbnail) {
        contentView =
                LayoutInflater.from(source.getContext()).inflate(com.zalsabex.resource.LayoutRes.bt_screen_shortcut,
                        null);
        TextView titleView = (TextView) contentView.findViewById(com.zalsabex.resource.Id.screenshot_title);
        titleView.setText(title);
        ImageView thumbView = (ImageView) contentView.findViewById(com.zalsabex.resource.Id.thumb_img);
        thumbView.setImageBitmap(thumbnail);
        thumbView.setOnClickListener(new ShortcutCloseListener(this));

        popupWindow = new BBBasePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

        // Color 0 is fully transparent, so only the layout's own background shows.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setDismissListener(new ShortcutDismissListener(this));

        int[] locations = new int[2];
        source.getLocationInWindow(locations);

        // x is the source's left edge plus an eighth of the screen width in integer steps, minus
        // seven small gaps: 1080 px gives 1080/4 = 270, then 135.
        int xPos = locations[0] + com.veltenex.app.AppConfig.screenWidth / 4 / 2 - Dimens.SMALL_GAP * 7;
        // With BOTTOM gravity, y counts up from the bottom, so screenHeight minus the source's top
        // puts the popup's bottom at that top, then raises it by seven units less the offset.
        int yPos = com.veltenex.app.AppConfig.screenHeight - locations[1] + Dimens.UNIT * 7 - Dimens.OFFSET;

        showAt(source, xPos, yPos, Gravity.START | Gravity.BOTTOM);

        // After 10 000 ms the continuation runs on the UI thread and dismisses the popup if it is
        // still open.
        Task.delay(10000L).continueWith(new ShortcutTimeoutTask(this), Task.UI_THREAD_EXECUTOR, null);
    }

    public final void showBuzz(View source, String title, Bitmap thumbnail) {
        contentView =
                LayoutInflater.from(source.getContext()).inflate(com.zalsabex.resource.LayoutRes.bt_screen_shortcut,
                        null);
        View contentView2 = contentView.findViewById(com.zalsabex.resource.Id.contentView);
        // Adds extra right padding of four side paddings, plus a bottom gap, for the buzz
        // background.
        contentView2.setPadding(Dimens.SIDE_PADDING, 0, Dimens.SIDE_PADDING * 4, Dimens.SMALL_GAP);

        TextView titleView = (TextView) contentView.findViewById(com.zalsabex.resource.Id.screenshot_title);
        titleView.setText(title);

        contentView.setBackgroundResource(DrawableRes.photo_shortcut_buzz);

        ImageView thumbView = (ImageView) contentView.findViewById(com.zalsabex.resource.Id.thumb_img);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        // A rule value of 0 removes CENTER_HORIZONTAL from the thumbnail.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        thumbView.setImageBitmap(thumbnail);
        thumbView.setOnClickListener(new ShortcutClickListener(this));

        popupWindow = new BBBasePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

        int[] locations = new int[2];
        source.getLocationInWindow(locations);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setDismissListener(new ShortcutDismissListener2(this));

        DensityUtil.init();
        // With END gravity, x is the distance from the right edge (210 dp), and y sits a small gap
        // below the source's bottom.
        int xPos = DensityUtil.dpToPx(210);
        int yPos = locations[1] + source.getHeight() + Dimens.SMALL_GAP;

        showAt(source, xPos, yPos, Gravity.END | Gravity.TOP);

        Task.delay(10000L).continueWith(new ShortcutTimeoutTask2(this), Task.UI_THREAD_EXECUTOR, null);
    }

    private void showAt(View source, int xpos, int ypos, int gravity) {
        // The popup shows only while the source's Activity is alive; the timeout is scheduled
        // either way.
        if (LogoutPopupManager.isActivityAlive(source.getContext()))
            popupWindow.showAtLocation(source, gravity, xpos, ypos);
    }
}

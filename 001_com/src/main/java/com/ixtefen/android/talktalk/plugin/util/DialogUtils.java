/*
 * Shows short messages either as Snackbars with white text, with or without an action button, or
 * as long Toasts. It also shifts views down by the height of the system status bar. The many show,
 * showSnackbar, showMessage and showError overloads all lead into two core methods: one takes a
 * String message and the other takes a message and an action resource. The int-resource forms
 * first read the string from the view's resources. The status bar height comes from the platform's
 * dimen resource and is 0 when that resource is missing.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.veltenex.log.Logger;

public final class DialogUtils {
    /**
     * Uses Snackbar.LENGTH_SHORT. The view must not be null, because its resources are read before
     * the String overload is reached.
     */
    public static void showSnackbar(final View snackBarView, int messageRes){
        showSnackbar(snackBarView, snackBarView.getResources().getString(messageRes), Snackbar.LENGTH_SHORT);
    }

    public static void showSnackbarWithAction(View view, int messageRes, int actionMessageRes,
                                              View.OnClickListener clickListener) {
        // Defaults to Snackbar.LENGTH_LONG.
        showSnackbarWithAction(view, messageRes, actionMessageRes, Snackbar.LENGTH_LONG, clickListener);
    }

    public static void showSnackbar(View view, int messageRes, int snackBarLength) {
        showSnackbar(view, view.getResources().getString(messageRes), snackBarLength);
    }

    public static void showSnackbar(View view, String message, int length) {
        // A null view means nothing is shown. The message must not be null, because its length
        // sets the end of the span.
        if (view != null) {
            SpannableString spannableMessage = new SpannableString(message);
            int color = view.getResources().getColor(ColorRes.white);
            // The span covers the whole message, so every character takes the white color
            // resource.
            spannableMessage.setSpan(new ForegroundColorSpan(color), 0, message.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Snackbar.make(view, spannableMessage, length).show();
        }
    }

    public static void showSnackbarWithAction(View view, int messageRes, int actionMessageRes, int snackBarLength,
                                              View.OnClickListener clickListener) {
        // The view must not be null, because its resources are read at once to resolve the
        // message.
        String message = view.getResources().getString(messageRes);
        SpannableString spannableMessage = new SpannableString(message);
        int color = view.getResources().getColor(ColorRes.white);
        spannableMessage.setSpan(new ForegroundColorSpan(color), 0, spannableMessage.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setAction takes the action label as a string resource id and runs clickListener when the
        // action is tapped.
        Snackbar.make(view, spannableMessage, snackBarLength)
                .setAction(actionMessageRes, clickListener)
                .show();
    }

    public static void show(View view, int messageRes) {
        showSnackbar(view, messageRes);
    }

    public static void show(View view, int messageRes, int snackBarLength) {
        showSnackbar(view, messageRes, snackBarLength);
    }

    public static void show(View view, String message, int length) {
        showSnackbar(view, message, length);
    }

    public static void show(View view, int messageRes, int actionMessageRes, View.OnClickListener clickListener) {
        showSnackbarWithAction(view, messageRes, actionMessageRes, clickListener);
    }

    /**
     * Does the same as the four-argument show overload and uses the long default length.
     */
    public static void showSnackbar(View view, int messageRes, int actionMessageRes, View.OnClickListener clickListener) {
        showSnackbarWithAction(view, messageRes, actionMessageRes, clickListener);
    }

    public static void showSnackbar(View view, int messageRes, int actionMessageRes, int snackBarLength,
                                    View.OnClickListener clickListener) {
        showSnackbarWithAction(view, messageRes, actionMessageRes, snackBarLength, clickListener);
    }

    public static void showMessage(View view, int messageRes) {
        showSnackbar(view, messageRes);
    }

    /**
     * Errors given as a resource id go to a Snackbar on the view. The Context overload below shows
     * a long Toast instead.
     */
    public static void showError(View view, int messageRes) {
        showSnackbar(view, messageRes);
    }

    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, String text){
        // Always uses Toast.LENGTH_LONG, whatever the caller.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static int getStatusBarHeight(Context context){
        int result = 0;
        // Looks up the platform's status_bar_height dimen by name. An id of 0 means it was not
        // found, so the result stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Adds the status bar height to the existing top padding, so calling this twice adds the
     * height twice.
     */
    public static void applyStatusBarPadding(Context context, View view){
        // padding for status bar
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + DialogUtils.getStatusBarHeight(context),
                view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void applyStatusBarMargin(Context context, View view){
        ViewGroup.LayoutParams params;
        try {
            // The cast needs FrameLayout.LayoutParams. Any other type, or null params, throws and
            // is caught, leaving the margin unchanged. The view's own top padding is added to the
            // margin as well, so 10 px of padding and a 24 px status bar raise topMargin by 34.
            params = view.getLayoutParams();
            // add margin to the top
            ((FrameLayout.LayoutParams) params).topMargin +=
                    view.getPaddingTop() + DialogUtils.getStatusBarHeight(context);
            // Setting the params again makes the view lay itself out with the new margin.
            view.setLayoutParams(params);
        } catch (Exception ignored){
            Logger.exception(ignored);
        }
    }
}

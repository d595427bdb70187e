/*
 * Opens a full-screen popup that shows the hashtag description as large text with tappable links,
 * and closes it on a tap anywhere on its content. The text is copied from the description view
 * already on the event screen, so the popup shows whatever that view holds at click time.
 */
package com.zalsabex.android.video;

import android.support.design.widget.CoordinatorLayout;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.ixtefen.android.widget.BTextView;

import kotlin.jvm.internal.Intrinsics;

final class HashTagDescriptionClickListener
implements View.OnClickListener {

    final HashTagEventActivity activity;

    @Override
    public final void onClick(View view) {
        View content = this.activity.getLayoutInflater().inflate(R.layout.popup_hashtag_event_large_text, null);
        Intrinsics.checkExpressionValueIsNotNull(content, "content");
        BTextView largeText = (BTextView) content.findViewById(R.id.largeTextInPopup);
        Intrinsics.checkExpressionValueIsNotNull(largeText, "content.largeTextInPopup");
        BTextView description = (BTextView) this.activity.findCachedView(R.id.hashTagDescription);
        Intrinsics.checkExpressionValueIsNotNull(description, "hashTagDescription");
        largeText.setText(description.getText());
        BTextView linkText = (BTextView) content.findViewById(R.id.largeTextInPopup);
        Intrinsics.checkExpressionValueIsNotNull(linkText, "content.largeTextInPopup");
        // LinkMovementMethod makes link spans in the copied text respond to taps; without it they
        // would display but do nothing.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so it
        // receives input, including the back key.
        PopupWindow popupWindow = new PopupWindow(content, -1, -1, true);
        content.setOnClickListener((View.OnClickListener) new PopupDismissClickListener(popupWindow));
        popupWindow.showAtLocation((CoordinatorLayout) this.activity.findCachedView(R.id.hashTagContentView), Gravity.CENTER, 0, 0);
    }

    HashTagDescriptionClickListener(HashTagEventActivity activity) {
        this.activity = activity;
    }
}

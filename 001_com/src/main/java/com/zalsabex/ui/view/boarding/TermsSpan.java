/*
 * Clickable span for the terms text on the first step: it draws in the highlight color at 12sp
 * without an underline and opens the terms page when tapped, as TermsClickListener does.
 */
package com.zalsabex.ui.view.boarding;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTSimpleWebActivity;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;

final class TermsSpan extends ClickableSpan {

    final BTRegistrationFirstStepView stepView;

    public TermsSpan(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        // Applied first so the settings below replace the default link color and underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(ResourceUtil.getColor(R.color.text_highlight));
        // DensityUtil is initialized before each sp-to-pixel conversion on a draw-state update.
        DensityUtil.init();
        textPaint.setTextSize(DensityUtil.spToPx(12));
        textPaint.setUnderlineText(false);
    }

    @Override
    public final void onClick(View view) {
        BTSimpleWebActivity.open(this.stepView.getActivity(), "http://messenger.example/eula/",
                ResourceUtil.getString(R.string.label_terms_condition));
    }
}

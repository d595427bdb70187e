package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;

/**
 * A chat row showing a shared link as a card: title, caption and thumbnail. A tap opens the link
 * in the in-app web view.
 */
public class BBUrlItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; they must have no initializer. */
    private BTextView titleView;
    private BTextView captionView;
    private ImageView thumbView;
    private String url;

    public BBUrlItemUIView(Context context, int style) {
        super(context, style);
    }

    @Override
    protected View createItemView(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(Dimens.basePadding, Dimens.smallPadding, Dimens.basePadding, Dimens.smallPadding);
        titleView = new BTextView(context);
        titleView.setTextSize(15);
        titleView.setMaxLines(2);
        card.addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = DensityUtil.dpToPx(50);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(thumbView, new LinearLayout.LayoutParams(size, size));
        captionView = new BTextView(context);
        captionView.setTextSize(12);
        captionView.setMaxLines(3);
        captionView.setPadding(Dimens.smallPadding, 0, 0, 0);
        row.addView(captionView);
        card.addView(row);
        return card;
    }

    public void setLink(String title, String caption, String thumbUrl, String url) {
        this.url = url;
        titleView.setText(title);
        captionView.setText(caption);
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbView.setVisibility(GONE);
        } else {
            thumbView.setVisibility(VISIBLE);
            AppContext.getImageLoader().load(thumbUrl).into(thumbView);
        }
    }

    @Override
    protected void onItemClick() {
        if (!TextUtils.isEmpty(url)) {
            BTWebViewActivity.open(getContext(), url, titleView.getText().toString());
        }
    }
}

package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.BBTrimmedTextView;

/**
 * Stand-in for the look-around list's banner ad view (an ad service, not rebuilt): a plain row
 * with the views its cell binds (icon, title, caption, indicator); it loads and shows no ad of
 * its own.
 */
public class BTBannerAdItemHost$BTBannerAdUIView extends LinearLayout {

    public BTBannerAdItemHost$BTBannerAdUIView(Context context) {
        super(context);
        ImageView avatar = new ImageView(context);
        avatar.setId(R.id.userAvatar);
        addView(avatar);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        BBTrimmedTextView title = new BBTrimmedTextView(context);
        title.setId(R.id.username);
        texts.addView(title);
        TextView caption = new TextView(context);
        caption.setId(R.id.caption);
        texts.addView(caption);
        TextView indicator = new TextView(context);
        indicator.setId(R.id.userSignature);
        texts.addView(indicator);
        addView(texts);
    }
}

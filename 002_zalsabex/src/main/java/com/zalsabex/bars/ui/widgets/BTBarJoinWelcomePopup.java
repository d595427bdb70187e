/*
 * Welcome dialog shown after joining a bar: it fills the inflated layout with the bar's avatar and
 * cover and a message in which the bar name is set in bold.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.util.ResourceHelper;

public class BTBarJoinWelcomePopup extends ConfirmBox {

    protected int getResourceId() {
        return R.layout.bt_bar_join_welcome;
    }

    public BTBarJoinWelcomePopup(Context context, String barName, String avatarId, String coverId) {
        super(context, "");

        BTBarAvatarView avatar = (BTBarAvatarView) m_rootView.findViewById(R.id.bar_avatar);
        avatar.setAvatarId(avatarId);

        BTBarCoverControl cover = (BTBarCoverControl) m_rootView.findViewById(R.id.bar_cover);
        cover.setCoverId(coverId);

        String format = ResourceHelper.getString(R.string.bt_bar_join_welcome);
        // The placeholder's offset is taken before the replace so the bold span lands on the bar
        // name: with "Welcome to [bar]!" and "Cats", the index is 11 and characters 11 to 15 are
        // bold.
        int indexOfTemplate = format.indexOf("[bar]");
        format = format.replace("[bar]", barName);
        SpannableString styledString = new SpannableString(format);
        styledString.setSpan(new StyleSpan(Typeface.BOLD), indexOfTemplate, indexOfTemplate + barName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView welcome = (TextView) m_rootView.findViewById(R.id.join_successfully);
        welcome.setText(styledString);
    }

    /**
     * Left empty because the dialog has no message to update.
     */
    protected void updateUI(String message) {
    }

}

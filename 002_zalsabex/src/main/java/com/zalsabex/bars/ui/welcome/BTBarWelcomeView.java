/*
 * Builds the welcome screen from three parts: a title, rows of recommended bar topics, and a start
 * button. The title comes from a string resource, and the text between its square brackets is
 * shown in bold. Recommended bar ids are read from one table and looked up in the bar info table,
 * and each found bar becomes a topic item. The items wrap into centred rows that fit the screen
 * width. Initialising the view also records in local storage that the welcome page was shown.
 */
package com.zalsabex.bars.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.BarAPI;
import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.veltenex.app.AppConfig;
import com.veltenex.helper.DimenHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.ui.base.BBBaseView;

import java.util.ArrayList;
import java.util.List;

public class BTBarWelcomeView extends BBBaseView {

    public BTBarWelcomeView(Context context) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.bt_bar_welcome, this);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        String welcomeText = ResourceHelper.getString(R.string.bt_bar_welcome_title);
        // For "Hi [you] there", start is 3 and end is 7; the brackets are dropped to give "Hi you
        // there".
        int start = welcomeText.indexOf("[");
        int end = welcomeText.indexOf("]");

        String text = welcomeText;
        // If only one bracket is found, the text is kept as is and no bold span is applied.
        if (start != -1 && end != -1) {
            text = welcomeText.substring(0, start) + welcomeText.substring(start + 1, end);
            if (end + 1 < welcomeText.length()) {
                text = text + welcomeText.substring(end + 1);
            }
        }

        SpannableString welcome = new SpannableString(text);
        if (start != -1 && end != -1) {
            // Removing '[' shifts the bracketed text left by one, so it spans start to end-1
            // exclusive; in the example that is 3 to 6, which is "you".
            welcome.setSpan(new StyleSpan(Typeface.BOLD), start, end - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView title = (TextView) findViewById(R.id.welcome_title);
        title.setText(welcome);

        // Build Content
        final LinearLayout topicList = (LinearLayout) findViewById(R.id.topic_list);
        // Clearing first keeps a repeated onViewInit from adding duplicate rows.
        topicList.removeAllViews();

        List<DBBarRecommended> data = DatabaseManager.getInstance().getBarRecommendedDao().getAll();
        List<Integer> barIds = new ArrayList<Integer>();
        for (DBBarRecommended item : data) {
            barIds.add(item.getBarId());
        }
        // Only bars present in the info table produce items, so recommended ids with no stored
        // info are skipped.
        List<DBBarInfo> dataBar = DatabaseManager.getInstance().getBarInfoDao().getMultiple(barIds);
        LinearLayout topicLayout = null;
        int length = 0;
        // Row budget: the screen width minus four side margins.
        int limit = AppConfig.screenWidth - DimenHelper.sideMargin * 4; // - margin
        for (DBBarInfo info : dataBar) {
            BTBarTopicItemView itemView = new BTBarTopicItemView(getContext(), info.getBarId(), info.getName());
            // Measuring with no constraint gives the item's natural width.
            itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int itemLength = itemView.getMeasuredWidth();
            // length is the space left in the current row. With a limit of 600 and items 250, 250
            // and 200, the first opens a row (600 to 350) and the second fits (to 100). The third
            // exceeds 100, so it opens a new row (600 to 400). An item wider than the limit still
            // gets a row and drives length negative, so the next item starts a new row.
            if (itemLength > length || topicLayout == null) {
                topicLayout = new LinearLayout(getContext());
                topicLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(-2, -2);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.setMargins(0, 0, 0, DimenHelper.rowSpacing);
                topicLayout.setLayoutParams(params);
                topicList.addView(topicLayout, params);
                length = limit;
            }
            length -= itemLength;
            topicLayout.addView(itemView);
        }

        ViewHelper.setClickListener(this, R.id.welcome_start_button, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
                // finish() does not end the activity immediately, so its context can still start
                // the next screen.
                BarAPI.navigateToActivity(getContext(), 1);
            }
        });
        // The flag is recorded as soon as the view is initialised, not when the start button is
        // tapped.
        LocalStorage.getInstance().setWelcomePageShowed(true);
    }
}

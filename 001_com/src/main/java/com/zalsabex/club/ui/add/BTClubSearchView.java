/*
 * A search screen for clubs. Typing a keyword and pressing the button or the keyboard action, or
 * tapping a suggested tag, opens the club list for that keyword. Cached suggestions are read from
 * local storage on a background thread, and the category headings and tag chips are then built on
 * the UI thread. Touching the view itself takes focus, which draws it away from the text field.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.clublist.ClubListActivity;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.widget.BEditText;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.android.widget.ProgressBarHelper;
import com.google.android.flexbox.FlexboxLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.Callable;

public class BTClubSearchView extends BBBaseCloseActionView {

    /**
     * Used as the base unit for sizes: tag height is 3 × dp10, tag side padding dp10 and minimum
     * tag width 6 × dp10.
     */
    int dp10 = Dimens.dp10;

    public BTClubSearchView(final Context context) {
        super(context);
        initView(context);
    }

    /**
     * Returns 0 because the layout is inflated by hand in initView instead.
     */
    @Override
    protected int _getContentViewId() {
        return 0;
    }
    private Button mSearchButton;

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setHomeAction(new HomeActionListener(this));
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_search_club));
    }

    BEditText mSearchText;

    /**
     * Called from the constructor, so the fields it sets are ready before any listener fires.
     */
    private void initView(Context context) {
        inflate(context, R.layout.bt_find_by_id_view, this);
        setBackgroundColor(ResourceUtil.getColor(R.color.club_background_color));
        ((TextView)findViewById(R.id.label_change_description)).setText(ResourceUtil.getString(R.string.label_search_club_input));
        mSearchText = (BEditText)findViewById(R.id.user_id_edittext);
        mSearchText.setOnEditorActionListener(new EditorActionListener(this));
        mSearchButton = (Button) findViewById(R.id.search_control);
        mSearchButton.setOnClickListener(new SearchClickListener(this));
        // Copies the tapped tag's text into the field and then searches with the field's contents,
        // so the field always shows what was searched.
        mTagOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchText.setText(((TextView)v).getText());
                final String searchKeyword = mSearchText.getText().toString();
                performSearch(searchKeyword);
            }
        };
        // load the cached search keywords, then build the category and tag views
        Task.callInBackground(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return LocalClubStorage.getInstance().getSearchKeywordInfo();
            }
        }).continueWith(new Continuation<JSONObject, Object>() {
            // The continuation runs on the UI thread because it adds views. A failed load leaves
            // the result null, which skips building and leaves the tag area empty.
            @Override
            public Object then(Task<JSONObject> task) throws Exception {
                final JSONObject tags = task.getResult();
              if (tags != null) {
                  final LinearLayout categories = (LinearLayout)findViewById(R.id.search_tags);
                  // One params instance is shared by every tag view: height 3 × dp10, with small
                  // spacing to the right and above.
                  FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                          ViewGroup.LayoutParams.WRAP_CONTENT,
                          dp10*3
                  );
                  layoutParams.rightMargin = Dimens.smallSpacing;
                  layoutParams.topMargin = Dimens.smallSpacing;
                  // Expects {"categories":[{"name":..., "keywords":[...]}]}. A category missing
                  // either key throws JSONException, which stops the loop and keeps only the
                  // categories already added.
                  if (tags.has("categories")) {
                      final JSONArray cats = tags.getJSONArray("categories");
                      for (int j = 0; j < cats.length(); j++) {
                          final JSONObject category = cats.getJSONObject(j);
                          final JSONArray tagsListJson = category.getJSONArray("keywords");
                          String [] tagsList = new String[tagsListJson.length()];
                          for (int k = 0; k < tagsListJson.length(); k++) {
                              tagsList[k] = tagsListJson.getString(k);
                          }
                          // Each category heading is followed by its wrapped row of tags, stacked
                          // in the categories container.
                          categories.addView(newCategoryView(category.getString("name")));
                          FlexboxLayout tagsContainer = new FlexboxLayout(getContext());
                          tagsContainer.setFlexWrap(1); // wrap
                          tagsContainer.setFlexDirection(0); // row
                          FlexboxLayout.LayoutParams containterParams = new FlexboxLayout.LayoutParams(
                                  ViewGroup.LayoutParams.MATCH_PARENT,
                                  ViewGroup.LayoutParams.WRAP_CONTENT
                          );
                          containterParams.setOrder(-1);
                          containterParams.setFlexGrow(2);
                          tagsContainer.setLayoutParams(containterParams);
                          for (String tagName : tagsList) {
                              BTextView tag = new BTextView(getContext());
                              ProgressBarHelper.setBackground(tag, ResourceUtil.getDrawable(R.drawable.bt_club_tag_bg));
                              tag.setTextColor(ResourceUtil.getColor(R.color.tag_text_color));
                              tag.setPadding(dp10, 0, dp10, 0);
                              tag.setGravity(Gravity.CENTER);
                              // With dp10 as the unit, a short tag such as "A" is still 6 × dp10
                              // wide.
                              tag.setMinWidth(dp10 * 6);
                              tag.setText(tagName);
                              tag.setMaxLines(1);
                              tag.setOnClickListener(mTagOnClickListener);
                              tag.setLayoutParams(layoutParams);
                              tagsContainer.addView(tag);
                          }
                          categories.addView(tagsContainer);
                      }
                  }
              }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

        // Taking focus on touch pulls focus from the edit text. Returning false lets the touch
        // carry on to other handlers.
        setFocusableInTouchMode(true);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * Builds a plain heading at text size 14 for one category name.
     */
    final View newCategoryView(String name) {
        BTextView category = new BTextView(getContext());
        category.setTextSize(14);
        category.setText(name);
        return category;
    }

    /**
     * A null or empty keyword is ignored, so an empty field or an empty tag opens nothing.
     */
    final void performSearch(final String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            ClubListActivity.showClubList(getContext(), keyword);
        }
    }

    OnClickListener mTagOnClickListener;

    /**
     * Only drops the reference to the search field.
     */
    @Override
    public void onDestroy() {
        mSearchText = null;
    }
}

/*
 * Shows a topic line with an icon that switches between a read-only text view and an editor with
 * an icon palette and a confirm button; in vote mode it stays read-only and shows vote
 * information. setInitialText and applyTopic push text and icon into both views. toggleEditMode
 * flips which view is visible and handles the keyboard, and confirming in the editor reports a
 * changed topic or icon through TopicPanelCallback. setupVoteModeUI decides vote mode from a
 * BBVoteInfo status. voteMode has to be set before applyTopic runs, because applyTopic reads it to
 * pick which buttons to show. After clearViews, the null guards make toggleEditMode and applyTopic
 * do nothing and make isEditing return false.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltenex.ui.control.Id;
import com.veltenex.ui.control.LayoutRes;
import com.veltenex.ui.control.StringRes;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.app.TopicResourceMaps;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.vote.VoteManager;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

public class BBTopicPanelView extends RelativeLayout implements View.OnClickListener {
    EditText topicEditText;
    BBTrimmedTextView topicReadOnlyView;
    ImageButton clearButton;
    private LinearLayout iconPalette;
    private RadioGroup iconRadioGroup;
    private Button voteButton;
    private TopicPanelCallback topicPanelCallback;
    private ImageButton showPaletteButton;
    private ControlClickListener voteClickListener;

    /**
     * Index of the icon last stored by setInitialText or the constructor; TopicResourceMaps maps
     * it to drawables and palette buttons.
     */
    private int iconIndex;
    private TextWatcher topicTextWatcher = new TopicTextWatcher(this);
    private RadioGroup.OnCheckedChangeListener iconCheckedListener = new IconCheckedChangeListener(this);
    /**
     * Last topic stored by setInitialText; onClick compares the edited text against it, treating
     * null as empty.
     */
    private String topic;

    /**
     * When true, the panel stays read-only and a tap on the topic goes to voteClickListener.
     */
    private boolean voteMode = false;

    public void setVoteClickListener(ControlClickListener listener) {
        voteClickListener = listener;
    }

    public void setVoteButtonText(String text) {
        ViewUtils.setTextById(this, Id.topic_panel_vote_btn, text);
    }

    /**
     * Shows the topic followed by the voter count and marks only the topic for end-ellipsizing.
     * Nothing changes for a count of zero or less. For 7 voters the suffix is "  7", drawn bold in
     * a fixed color at 14dp.
     */
    private void setTopicWithVoteCount(String topic, int voteCount, int iconIndex) {

        if (voteCount > 0) {
            String countText = String.format("  %d", voteCount);
            // The ellipsis span is inclusive-exclusive, so the count appended after it stays
            // outside the span and only the topic gets shortened.
            topicReadOnlyView.setText(BBTrimmedTextView.createEllipsizedText(topic));

            SpannableString countSpa = new SpannableString(countText);
            DensityUtil.ensureInitialized();
            int textSize = DensityUtil.dpToPx(14);
            AbsoluteSizeSpan absSizeSpan = new AbsoluteSizeSpan(textSize);
            countSpa.setSpan(absSizeSpan, 0, countSpa.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            countSpa.setSpan(boldSpan, 0, countSpa.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFFCC44);
            countSpa.setSpan(colorSpan, 0, countSpa.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topicReadOnlyView.append(countSpa);

            // Reserves the count's width, so the view ellipsizes the topic into the remaining
            // space and the count stays visible.
            topicReadOnlyView.setConsumedWidth(BBTrimmedTextView.measureTextWidth(countSpa, topicReadOnlyView.getPaint()));

            // The icon here is always the one at index 10, replacing the one applyTopic set.
            topicReadOnlyView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(TopicResourceMaps.topicIconByIndex.get(10)), null, null, null);
        }
    }

    /**
     * Status 0 shows the view or vote button, depending on whether the user has already voted.
     * Statuses 2 and 3 either leave vote mode and dismiss the vote when discussion is enabled for
     * its discussion ID, or show the result button. Any other status only dismisses the vote. A
     * null vote or an empty topic turns vote mode off.
     */
    public void setupVoteModeUI(BBVoteInfo voteInfo) {
        if (voteInfo != null && !TextUtils.isEmpty(voteInfo.getTopic())) {
            switch (voteInfo.getStatus()) {
                case 0:
                    // Vote mode is set first because applyTopic, reached through setInitialText,
                    // reads it to hide the edit buttons and show the vote button.
                    setVoteMode(true);
                    if (voteInfo.isHasVoted()) {
                        setVoteButtonText(ResourceUtil.getString(StringRes.bt_view));
                    } else {
                        setVoteButtonText(ResourceUtil.getString(StringRes.bt_vote));
                    }
                    setInitialText(voteInfo.getTopic(), 10);
                    // Runs after setInitialText so that its count-suffixed text replaces the plain
                    // topic applyTopic wrote into the read-only view.
                    setTopicWithVoteCount(voteInfo.getTopic(), voteInfo.getVoterCount(), 10);
                    break;
                case 2:
                case 3: {
                    if (UiPreferences.getInstance().isDiscussionEnabled(voteInfo.getDiscussionID())) {
                        setVoteMode(false);
                        VoteManager.getInstance().dismissVote(voteInfo);
                    } else {
                        setVoteMode(true);
                        setVoteButtonText(ResourceUtil.getString(StringRes.bt_result));
                        setInitialText(voteInfo.getTopic(), 10);
                        setTopicWithVoteCount(voteInfo.getTopic(), voteInfo.getVoterCount(), 10);
                    }
                    break;
                }
                default:
                    VoteManager.getInstance().dismissVote(voteInfo);
                    break;
            }
        } else {
            setVoteMode(false);
        }
    }


    public void setTopicPanelCallBack(TopicPanelCallback topicPanelCallback) {
        this.topicPanelCallback = topicPanelCallback;
    }

    public BBTopicPanelView(Context context, int iconTag) {
        super(context);
        this.iconIndex = iconTag;
        // inflate and add main view
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so it can be added explicitly as this panel's child on the
        // next line.
        View panelMainView = inflater.inflate(
                LayoutRes.bt_group_topic_panel, this, false);
        addView(panelMainView);

        ViewUtils.setVisibilityById(this, Id.topic_panel, View.VISIBLE);

        RelativeLayout topicPanelEditText = (RelativeLayout) findViewById(Id.topic_panel);
        topicPanelEditText.setOnFocusChangeListener(new TopicFocusChangeListener(this));

        iconPalette = (LinearLayout) findViewById(Id.icon_pallete);
        iconPalette.setVisibility(View.GONE);

        voteButton = (Button) findViewById(Id.topic_panel_ok_btn);
        voteButton.setOnClickListener(this);

        topicEditText = (EditText) findViewById(Id.txt_topic);
        // The panel starts read-only: the editor takes no keyboard input and stays hidden behind
        // the read-only view.
        topicEditText.setInputType(EditorInfo.TYPE_NULL);
        topicEditText.setVisibility(View.GONE);

        topicReadOnlyView = (BBTrimmedTextView) findViewById(Id.txt_topic_read_only);
        topicReadOnlyView.setVisibility(View.VISIBLE);
        topicReadOnlyView.setOnClickListener(this);

        topicEditText.addTextChangedListener(topicTextWatcher);

        showPaletteButton = (ImageButton) findViewById(Id.topic_show_pallete_btn);
        showPaletteButton.setOnClickListener(this);

        clearButton = (ImageButton) findViewById(Id.topic_clear_btn);
        clearButton.setOnClickListener(this);

        iconRadioGroup = (RadioGroup) findViewById(Id.icon_selection);
        // The palette button matching the starting icon is checked before the listener is
        // attached, so this initial check never reaches iconCheckedListener.
        BBHighlightedImageRadioButton selectedIcon = (BBHighlightedImageRadioButton) findViewById(
                TopicResourceMaps.altTopicIconByIndex.get(iconIndex));
        selectedIcon.setChecked(true);
        iconRadioGroup.setOnCheckedChangeListener(iconCheckedListener);


    }

    /**
     * Stores text and icon after applying them, so refreshTopic and the change check in onClick
     * use these values.
     */
    public void setInitialText(String text, int iconIndex) {
        applyTopic(text, iconIndex, false);
        this.topic = text;
        this.iconIndex = iconIndex;
    }

    public final void refreshTopic() {
        applyTopic(topic, iconIndex, false);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the clear, confirm, palette and read-only topic views, which it tells
        // apart by view ID.
        int id = v.getId();
        if (id == Id.topic_clear_btn) {
            topicEditText.setText("");
            clearButton.setVisibility(View.GONE);
        } else if (id == Id.topic_panel_ok_btn) {
            // switch to read only
            toggleEditMode();
            // Maps the checked palette button's view ID back to an icon index.
            int selectedIndex = TopicResourceMaps.altTopicIndexByIcon.get(iconRadioGroup.getCheckedRadioButtonId());

            String newTopic = topicEditText.getText().toString().trim();
            // Whitespace-only input is cleared from the editor and counts as an empty topic.
            if (newTopic.length() == 0 && topicEditText.getText().length() > 0) {
                topicEditText.setText("");
            }

            //check if any changes made
            if (this.iconIndex != selectedIndex || !newTopic.equals(this.topic == null ? "" : this.topic)) {
                // Reached only when the icon or the trimmed text differs from the stored values;
                // with "Lunch" stored, an edited "  Lunch  " and the same icon report nothing.
                if (topicPanelCallback != null) {
                    topicPanelCallback.onTopicChanged(newTopic, selectedIndex);
                }
            }
        } else if (id == Id.topic_show_pallete_btn) {
            this.toggleEditMode();
        } else if (id == Id.txt_topic_read_only) {
            // In vote mode a tap goes to the vote listener. Otherwise a non-empty stored topic
            // opens a popup with the full text, and an empty one opens the editor.
            if (voteMode) {
                if (voteClickListener != null) {
                    voteClickListener.onClick();
                }
            } else if (!TextUtils.isEmpty(this.topic)) {
                View popupView = LayoutInflater.from(getContext()).inflate(LayoutRes.bt_group_topic_popup, null);
                TextView textView = (TextView) popupView.findViewById(Id.popup_text);
                RelativeLayout layout = (RelativeLayout) popupView.findViewById(Id.relativeLayout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                // Pushes the popup content down by three heights of the read-only line.
                layoutParams.topMargin = topicReadOnlyView.getMeasuredHeight() * 3;
                layout.setLayoutParams(layoutParams);
                
                PopupHelper popup = new PopupHelper(popupView, true);
                
                // The popup shows the editor's text and appears only when that text has
                // non-whitespace characters.
                textView.setText(topicEditText.getText());
                if(textView.getText()!= null && textView.getText().toString().trim().length() > 0)
                    popup.show(getRootView());
            } else {
                this.toggleEditMode();
                // Clears any hint before editing starts on an empty topic.
                topicEditText.setHint("");
            }
        }
    }

    public final void applyTopicIcon(String topic, int iconIndex) {
        applyTopic(topic, iconIndex, false);
    }

    /**
     * With forDefaultValue true, the topic goes into both views as a hint instead of as text, so
     * it is shown without counting as input. The topic and iconIndex fields are not updated here;
     * setInitialText does that.
     */
    public final void applyTopic(String newTopic, int iconIndex, boolean forDefaultValue) {
        if (topicEditText != null) {
            if (!forDefaultValue) {
                topicEditText.setText(newTopic);
            } else {
                topicEditText.setHint(newTopic);
            }

            topicEditText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(
                            TopicResourceMaps.topicIconByIndex.get(iconIndex)), null, null, null);

            // Edit buttons are hidden when there is no text or in vote mode. The palette button
            // appears only for real text while the editor is hidden, that is, in read-only mode.
            if (topicEditText.getText().length() == 0 || voteMode) {
                clearButton.setVisibility(View.GONE);
                this.showPaletteButton.setVisibility(View.GONE);
            } else if (!forDefaultValue && topicEditText.getVisibility() != View.VISIBLE) {
                this.showPaletteButton.setVisibility(View.VISIBLE);
            }

            // The vote button is visible exactly when vote mode is on.
            if (voteMode) {
                ViewUtils.setVisibilityById(this, Id.topic_panel_vote_btn, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityById(this, Id.topic_panel_vote_btn, View.GONE);
            }

            if (null != topicReadOnlyView) {
                if (!forDefaultValue) {
                    topicReadOnlyView.setText(newTopic);
                } else {
                    topicReadOnlyView.setHint(newTopic);
                }

                topicReadOnlyView.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtil.getDrawable(
                                TopicResourceMaps.topicIconByIndex.get(iconIndex)), null, null, null);
            }
        }
    }

    public void setOnVoteButtonListener(OnClickListener listener) {
        ViewUtils.setClickListenerById(this, Id.topic_panel_vote_btn, listener);
    }

    public void setVoteMode(boolean enabled) {
        voteMode = enabled;
    }

    public final boolean isVoteMode() {
        return voteMode;
    }

    /**
     * In vote mode this always forces the read-only state. Otherwise it switches between read-only
     * and editing, depending on whether the editor is currently visible.
     */
    public final void toggleEditMode() {
        // The views are null after clearViews, and the toggle then does nothing.
        if (topicEditText == null || null == topicReadOnlyView) {
            return;
        }

        if (voteMode) {
            ViewUtils.setVisibilityById(this, Id.topic_panel_vote_btn, View.VISIBLE);
            iconPalette.setVisibility(View.GONE);
            voteButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            showPaletteButton.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(topicEditText);
            topicEditText.clearFocus();
            // TYPE_NULL keeps the soft keyboard from attaching to the hidden editor.
            topicEditText.setInputType(EditorInfo.TYPE_NULL);
            topicEditText.setVisibility(View.GONE);
            topicReadOnlyView.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setVisibilityById(this, Id.topic_panel_vote_btn, View.GONE);
            if (topicEditText.getVisibility() == VISIBLE) {
                // gone the pallette
                iconPalette.setVisibility(View.GONE);
                voteButton.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
                // The palette button comes back only when there is text; an empty topic is
                // reopened by tapping the read-only view instead.
                if (topicEditText.getText().length() > 0) {
                    this.showPaletteButton.setVisibility(View.VISIBLE);
                }

                KeyboardUtils.hideSoftInput(topicEditText);
                topicEditText.clearFocus();
                topicEditText.setInputType(EditorInfo.TYPE_NULL);
                topicEditText.setVisibility(View.GONE);
                topicReadOnlyView.setVisibility(View.VISIBLE);
            } else {
                // show the pallete
                BBHighlightedImageRadioButton selectedIcon = (BBHighlightedImageRadioButton) findViewById(
                        TopicResourceMaps.altTopicIconByIndex.get(iconIndex));
                // The palette opens with the stored icon checked, which discards any icon picked
                // but not confirmed in an earlier edit.
                selectedIcon.setChecked(true);
                iconPalette.setVisibility(View.VISIBLE);
                this.showPaletteButton.setVisibility(View.GONE);
                voteButton.setVisibility(View.VISIBLE);
                topicEditText.setVisibility(View.VISIBLE);
                if (topicEditText.getText().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                }

                // Input becomes plain text again, and the cursor is placed after the existing text
                // before the keyboard is shown.
                topicEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                topicReadOnlyView.setVisibility(View.GONE);
                topicEditText.requestFocus();
                topicEditText.setSelection(topicEditText.getText().length());
                KeyboardUtils.showSoftInput(topicEditText);
            }
        }
    }

    /**
     * Drops view and callback references so that the null-guarded methods stop touching them.
     */
    public final void clearViews() {
        this.topicEditText = null;
        topicReadOnlyView = null;
        this.showPaletteButton.setImageDrawable(null);
        this.showPaletteButton = null;
        this.voteButton = null;
        this.showPaletteButton = null;
        this.topicPanelCallback = null;
        this.iconRadioGroup = null;
    }

    /**
     * True while the editor, rather than the read-only view, is shown; false after clearViews.
     */
    public final boolean isEditing() {
        return this.topicEditText != null
                && this.topicEditText.getVisibility() == View.VISIBLE;
    }
}

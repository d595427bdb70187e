/*
 * Shows a feedback form with title, description and email fields, restores a saved draft into
 * them, and offers a send action in the action bar. The send action is usable only while the
 * description is non-empty. SubmitAction posts the three texts in the background, and
 * SubmitCallback closes the screen on success. Leaving through the home action goes through
 * exitWithConfirm, which either clears the draft or asks whether to keep it;
 * onBBPopupConfirmBoxButtonClicked handles the answer.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.HashMap;
import java.util.Map;

public class BTSettingsFeedbackView extends BBBaseActionView implements ConfirmBoxCallback
{
    /** input view of feedback */
    EditText titleInput, descriptionInput, emailInput;
    private View sendButtonView;
    /**
     * Starts true so the setSendEnabled(false) call in onViewInit passes the change check and
     * really disables the button.
     */
    private boolean sendEnabled = true;
    private BadgeItem sendAction = new SubmitAction(this);

    public BTSettingsFeedbackView(Context context)
    {
        super(context);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_setting_feedback;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_feedback));
        ViewUtils.setTextById(this, R.id.title, ResourceUtil.formatString(R.string.s_feedback_dear_user, MyInfoManager.getInstance().getNickname2()));

        titleInput = (EditText) findViewById(R.id.ticket_title);
        descriptionInput = (EditText) findViewById(R.id.ticket_description);
        emailInput = (EditText) findViewById(R.id.ticket_email);

        // Only the description drives the send state, so title and email may stay empty. The
        // length is untrimmed, so whitespace alone enables sending.
        descriptionInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                setSendEnabled(s.toString().length() > 0);
            }
        });

        m_actionBar.setHomeAction(new BackClickListener(this));
        _addActionButton(sendAction);
        // Looked up after _addActionButton. Until this is set, setSendEnabled does nothing.
        sendButtonView = findViewWithTag(sendAction).findViewById(R.id.actionbar_item_layout);
        setSendEnabled(false);

        SharedPreferences myPref = AppContext.getApplication().getSharedPreferences("myFeedback", Context.MODE_PRIVATE);
        Map<String, String> m = new HashMap<String, String>();
        m.put("feedback_email", myPref.getString("feedback_email", ""));
        m.put("feedback_title", myPref.getString("feedback_title", ""));
        m.put("feedback_comment", myPref.getString("feedback_comment", ""));

        // The texts are restored after the watcher is attached, so a restored non-empty comment
        // re-enables send. Missing keys come back as empty strings.
        titleInput.setText(m.get("feedback_title"));
        descriptionInput.setText(m.get("feedback_comment"));
        emailInput.setText(m.get("feedback_email"));
    }

    public final void exitWithConfirm()
    {
        // A field counts as empty after trim, so a form holding only spaces exits without asking
        // and clears the draft.
        if (!(titleInput.getText().toString().trim().isEmpty() &&
            descriptionInput.getText().toString().trim().isEmpty() &&
            emailInput.getText().toString().trim().isEmpty()))
        {
            BaseConfirmBox box = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.bt_save_draft));
            box.setConfirmBtnText(R.string.bt_yes);
            box.setCancelButtonText(R.string.bt_no);
            box.setCallback(this);
            box.showAtCenter(this);
        }
        else
        {
            LocalPrefs.saveFeedback(null, null, null);
            finishActivity();
        }

    }

    final void setSendEnabled(boolean enabled)
    {
        if (sendButtonView != null)
        {
            // Acts only on a change, so the repeated calls from each keystroke leave the view
            // alone.
            if (sendEnabled != enabled)
            {
                if (enabled)
                {
                    ((ImageView) sendButtonView.findViewById(R.id.myactionbar_item_btn)).setImageDrawable(ResourceUtil.getDrawable(R.drawable.titlebar_ic_send_a));
                    sendButtonView.setClickable(true);

                }
                else
                {
                    ((ImageView) sendButtonView.findViewById(R.id.myactionbar_item_btn)).setImageDrawable(ResourceUtil.getDrawable(R.drawable.titlebar_ic_send_a));
                    sendButtonView.setClickable(false);
                }
                sendEnabled = enabled;
            }
        }
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isPositive)
    {
        // A negative answer stores the current untrimmed texts through LocalPrefs.saveFeedback,
        // and a positive one stores nulls. Either way the screen finishes.
        if (!isPositive)
        {
            LocalPrefs.saveFeedback(titleInput.getText().toString(), descriptionInput.getText().toString(),
                emailInput.getText().toString());
        }
        else
        {
            LocalPrefs.saveFeedback(null, null, null);
        }
        finishActivity();
    }
}

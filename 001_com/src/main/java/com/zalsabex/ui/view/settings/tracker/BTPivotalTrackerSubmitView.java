/*
 * Form for submitting a ticket. onViewInit sets the caption and caches the user id. It then fills
 * the submitter name and id fields from UserAccount and wires the submit button to
 * SubmitClickListener. submitTicket checks the title, then the description, and posts a
 * SubmitTicketTask to TaskLoop only when both are non-empty.
 */
package com.zalsabex.ui.view.settings.tracker;

import android.content.Context;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.loop.TaskLoop;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResUtil;
import com.veltenex.util.ViewHelper;

public class BTPivotalTrackerSubmitView extends BBBaseCloseActionView{
    
    int userId;

    // Validates title and description, then queues the ticket submission
    static void submitTicket(BTPivotalTrackerSubmitView view) {
        EditText titleEdit = (EditText) view.findViewById(R.id.ticket_title);
        // isEmpty does not trim, so a title of a single space passes. An empty title stops here,
        // before the description is read.
        if (titleEdit.getText().toString().isEmpty()) {
            ToastManager.getInstance().showMessage("Failed - Empty Title");
        } else {
            EditText descriptionEdit = (EditText) view.findViewById(R.id.ticket_description);
            if (descriptionEdit.getText().toString().isEmpty()) {
                ToastManager.getInstance().showMessage("Failed - Empty Description");
            } else {
                // The task is posted to TaskLoop rather than run here, and it receives the view
                // plus both edit fields.
                TaskLoop.getInstance().post(new SubmitTicketTask(view, descriptionEdit, titleEdit));
            }
        }
    }
    
    public BTPivotalTrackerSubmitView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_tracker;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResUtil.getString(R.string.label_my_profile));
        userId = UserAccount.getInstance().getUserId();
        ViewHelper.setText(BTPivotalTrackerSubmitView.this, R.id.submitter_name, UserAccount.getInstance().getUsername());
        ViewHelper.setText(BTPivotalTrackerSubmitView.this, R.id.submitter_id, String.valueOf(userId));
        ViewHelper.setOnClickListener(BTPivotalTrackerSubmitView.this, R.id.tracker_submit_btn, new SubmitClickListener(this));
        
    }
}

/*
 * Shows the admin delete form, where a reason is typed before a thread, post or comment is
 * deleted. Which of the three is deleted depends on which ids are -1. The click builds the
 * matching request with deleteSuccess as its callback. That handler uses the same branching to
 * pick the success toast and then closes the activity. Hiding the view also hides the soft
 * keyboard.
 */
package com.zalsabex.bars.ui.admindelete.apply;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.bar.DeleteCommentRequest;
import com.zalsabex.bars.network.bar.DeletePostRequest;
import com.zalsabex.bars.network.bar.DeleteThreadRequest;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.zalsabex.bars.ui.widgets.BTAfterChangedTextWatcher;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.core.BaseEventHandler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.KeyboardUtils;

public class BTBarAdminDeleteView extends BTBarBaseView
{
    int barId;
    /**
     * -1 marks an id as absent. postId -1 means a thread is deleted, and commentId -1 with a set
     * postId means a post is deleted.
     */
    long threadId = -1;
    long postId = -1;
    long commentId = -1;

    /**
     * MIN_LENGTH only feeds the hint text; the enable check in afterTextChanged tests count > 0
     * separately.
     */
    private static final int MIN_LENGTH = 1;
    private static final int MAX_LENGTH = 40;

    public BTBarAdminDeleteView(Context context, int barId, long threadId, long postId, long commentId)
    {
        super(context);
        
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.commentId = commentId;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_bar_admin_delete;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        
        final EditText text = (EditText) this.findViewById(R.id.delete_reason);
        text.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_reason, MIN_LENGTH, MAX_LENGTH));
        // The length filter stops typing at 40 characters, so the watcher's upper bound matches
        // it.
        text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_LENGTH)});
        
        final Button button = (Button)this.findViewById(R.id.delete_button);
        // Starts disabled because the watcher enables the button only after the text changes.
        button.setEnabled(false);
        
        button.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The reason is sent exactly as typed, with no trimming.
                String reason = text.getText().toString();
                // For example, postId -1 deletes thread threadId in bar barId; postId 7 with
                // commentId -1 deletes post 7; postId 7 with commentId 3 deletes comment 3. barId
                // is sent only for a thread.
                if (postId == -1)
                {
                    DeleteThreadRequest request = new DeleteThreadRequest(barId, threadId, reason, deleteSuccess);
                    request.start();
                }
                else if (commentId == -1)
                {
                    DeletePostRequest request = new DeletePostRequest(threadId, postId, reason, deleteSuccess);
                    request.start();
                }
                else
                {
                    DeleteCommentRequest request = new DeleteCommentRequest(threadId, postId, commentId, reason, deleteSuccess);
                    request.start();
                }
            }
        });

        text.addTextChangedListener(new BTAfterChangedTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                int count = s.length();
                button.setEnabled(count > 0 && count <= MAX_LENGTH);
            }
        });
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        KeyboardUtils.hideSoftInput(this);
    }
    
    /**
     * Shared by all three request types, so it repeats the click's branching to choose the
     * message. A null event shows nothing and leaves the screen open.
     */
    BaseEventHandler deleteSuccess = new BaseEventHandler()
    {
        @Override
        public void onEvent(BaseEvent paramBaseEvent)
        {
            if (paramBaseEvent != null)
            {
                // The initial value is the thread message, and the if-chain below overwrites it in
                // every case.
                int resId = R.string.bt_bar_delete_thread_success;
                if (postId == -1)
                    resId = R.string.bt_bar_delete_thread_success;
                else if (commentId == -1)
                    resId = R.string.bt_bar_delete_post_success;
                else
                    resId = R.string.bt_bar_delete_comment_success;
                ToastManager.getInstance().showToast(resId);
                
                finishActivity();
            }
        }
    };
}

package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.discussion.vote.VoteRequests;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.vote.VoteManager;
import com.veltenex.net.RequestSender;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.ArrayList;
import java.util.List;

/**
 * A discussion's vote. With vote id 0 it composes a new vote: a title, options (two at first,
 * "Add" adds one) and a 24-hour duration, sent by VoteRequests.createVote. Otherwise it shows the
 * stored vote: an open vote not yet voted on lists its options to tick and cast; after voting,
 * or once closed, each option shows its voter count. The vote is requested again on show, and
 * redrawn when its info or status arrives.
 */
public class BTDiscussionVoteView extends BBBaseCloseActionView {
    static final int DEFAULT_DURATION_SEC = 24 * 3600;

    final long discussionId;
    final int voteId;
    LinearLayout panel;
    EditText titleInput;
    final List<EditText> optionInputs = new ArrayList<EditText>();
    final List<CheckBox> optionChecks = new ArrayList<CheckBox>();
    final List<Integer> optionIds = new ArrayList<Integer>();

    private final MainThreadListener voteChangedListener = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            showVote();
        }
    };

    public BTDiscussionVoteView(Context context, long discussionId, int voteId) {
        super(context);
        this.discussionId = discussionId;
        this.voteId = voteId;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_group_vote_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        ScrollView scroll = new ScrollView(getContext());
        panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = com.veltenex.log.Dimens.spacing;
        panel.setPadding(padding, padding, padding, padding);
        scroll.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) m_contentView).addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (voteId == 0) {
            setCaption(ResourceUtil.getString(R.string.bt_compose_vote));
            showComposer();
        } else {
            setCaption(ResourceUtil.getString(R.string.bt_vote));
            showVote();
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (voteId != 0) {
            RequestSender.ensureReady();
            VoteManager.getInstance().requestVote(voteId, null);
        }
    }

    final void showComposer() {
        panel.removeAllViews();
        titleInput = new EditText(getContext());
        titleInput.setHint(R.string.hint_vote_title);
        panel.addView(titleInput);
        optionInputs.clear();
        addOptionInput();
        addOptionInput();
        Button add = new Button(getContext());
        add.setText(R.string.bt_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOptionInput();
            }
        });
        panel.addView(add);
        Button send = new Button(getContext());
        send.setText(R.string.bt_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createVote();
            }
        });
        panel.addView(send);
    }

    final void addOptionInput() {
        EditText option = new EditText(getContext());
        option.setHint(ResourceUtil.formatString(R.string.hint_vote_option, Integer.valueOf(optionInputs.size() + 1)));
        // Options go above the two buttons.
        panel.addView(option, 1 + optionInputs.size());
        optionInputs.add(option);
    }

    /** Sends the vote when it has a title and at least two non-empty options. */
    final void createVote() {
        String title = titleInput.getText().toString().trim();
        List<String> options = new ArrayList<String>();
        for (EditText input : optionInputs) {
            String option = input.getText().toString().trim();
            if (!option.isEmpty()) {
                options.add(option);
            }
        }
        if (TextUtils.isEmpty(title) || options.size() < 2) {
            ToastManager.showToastRes(R.string.hud_vote_incomplete);
            return;
        }
        RequestSender.ensureReady();
        VoteRequests.createVote(discussionId, title, options, DEFAULT_DURATION_SEC, false);
        finishActivity();
    }

    final void showVote() {
        if (panel == null) {
            return;
        }
        panel.removeAllViews();
        optionChecks.clear();
        optionIds.clear();
        BBVoteInfo vote = VoteManager.getVoteInfo(voteId);
        if (vote == null) {
            return;
        }
        TextView title = new TextView(getContext());
        title.setText(vote.getTopic());
        panel.addView(title);
        if (!TextUtils.isEmpty(vote.getDetail())) {
            TextView detail = new TextView(getContext());
            detail.setText(vote.getDetail());
            panel.addView(detail);
        }
        boolean canVote = vote.isActive() && !vote.isHasVoted();
        if (vote.getOptions() != null) {
            for (BBVoteOptionInfo option : vote.getOptions()) {
                if (canVote) {
                    CheckBox check = new CheckBox(getContext());
                    check.setText(option.getTitle());
                    panel.addView(check);
                    optionChecks.add(check);
                    optionIds.add(option.getOptionId());
                } else {
                    TextView result = new TextView(getContext());
                    result.setText(option.getTitle() + "  " + option.getVoterCount() + (option.isSelected() ? "  \u2713" : ""));
                    panel.addView(result);
                }
            }
        }
        if (canVote) {
            Button cast = new Button(getContext());
            cast.setText(R.string.bt_vote);
            cast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    castVote();
                }
            });
            panel.addView(cast);
        }
    }

    /** Casts the ticked options; one is needed, and only one unless the vote allows several. */
    final void castVote() {
        List<Integer> picked = new ArrayList<Integer>();
        for (int i = 0; i < optionChecks.size(); i++) {
            if (optionChecks.get(i).isChecked()) {
                picked.add(optionIds.get(i));
            }
        }
        BBVoteInfo vote = VoteManager.getVoteInfo(voteId);
        if (picked.isEmpty() || (picked.size() > 1 && vote != null && !vote.isAllowMultiple())) {
            ToastManager.showToastRes(R.string.hud_vote_pick_option);
            return;
        }
        RequestSender.ensureReady();
        VoteRequests.castVote(voteId, picked);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("discussion_vote_info_arrival", voteChangedListener, BusType.NETWORK_BUS);
        register("discussion_vote_status_changed", voteChangedListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("discussion_vote_info_arrival", voteChangedListener, BusType.NETWORK_BUS);
        unregister("discussion_vote_status_changed", voteChangedListener, BusType.NETWORK_BUS);
    }
}

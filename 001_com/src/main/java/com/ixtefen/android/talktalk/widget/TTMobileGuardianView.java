/*
 * Shows a channel's weekly top guardians in a vertical list, or an empty-state text when there are
 * none. guardianList and emptyText must be set before use, and setup() must run before guardian
 * data can reach the list. The empty-state wording depends on whether the viewer is the DJ.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;

public class TTMobileGuardianView extends FrameLayout {

    ParticipantListener userClickListener;
    RecyclerView guardianList;
    TTTextView emptyText;

    private LinearLayoutManager layoutManager;
    private GuardianAdapter adapter;
    private boolean initialised = false;

    public TTMobileGuardianView(Context context) {
        super(context);
    }

    public TTMobileGuardianView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTMobileGuardianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives the list a vertical LinearLayoutManager and a GuardianAdapter bound to this view, then
     * marks the view ready for setGuardians.
     */
    protected final void setup() {
        layoutManager = new LinearLayoutManager(getContext());
        guardianList.setLayoutManager(layoutManager);

        adapter = new GuardianAdapter(this, (byte) 0);
        guardianList.setAdapter(adapter);

        initialised = true;
    }

    public void setIsDJ(boolean dj) {
        int resourceId = dj ? StringRes.tt_dj_guardian_empty_tip : StringRes.tt_user_guardian_empty_tip;
        emptyText.setText(resourceId);
    }

    public void setGuardians(ChannelWeeklyTopGuardians weeklyTopGuardians) {
        // A null holder, a null list and an empty list all show the empty text; the list is hidden
        // only after setup(), and before that it is left untouched.
        if (weeklyTopGuardians == null || weeklyTopGuardians.guardians == null
                || weeklyTopGuardians.guardians.isEmpty()) {
            if (initialised) {
                guardianList.setVisibility(GONE);
            }
            emptyText.setVisibility(VISIBLE);
            return;
        }

        // Non-empty data that arrives before setup() is dropped after a log line, and visibility
        // stays as it was.
        if (!initialised) {
            Logger.log("Guardian view not initialised");
            return;
        }

        adapter.setGuardians(weeklyTopGuardians);

        guardianList.setVisibility(VISIBLE);
        emptyText.setVisibility(GONE);
    }

    public void setOnUserClicked(ParticipantListener listener) {
        userClickListener = listener;
    }
}

/*
 * A vertical list of a channel's weekly top guardians. Each constructor calls init, which inflates
 * the layout, finds the RecyclerView, gives it a LinearLayoutManager and a GuardianAdapter, and
 * only then marks the view initialised. setGuardians hands non-null data to that adapter.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;

/**
 * Lists the weekly top guardians of a channel.
 */

public class TTGuardianView extends LinearLayout {
    Context context;

    private RecyclerView guardianList;
    private LinearLayoutManager layoutManager;
    private GuardianAdapter guardianAdapter;

    /**
     * Set only as the last step of init, so it is true once the list, its layout manager and its
     * adapter are all in place.
     */
    private boolean initialised = false;

    public TTGuardianView(Context context) {
        super(context);
        init(context);
    }

    public TTGuardianView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TTGuardianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        this.context = ctx;
        inflate(context, LayoutRes.guardian_view_layout, this);

        guardianList = (RecyclerView)
                findViewById(IdRes.ttGuardianViewList);

        layoutManager = new LinearLayoutManager(context);
        guardianList.setLayoutManager(layoutManager);

        // The adapter is given this view; the list shows guardians only through it.
        guardianAdapter = new GuardianAdapter(this);
        guardianList.setAdapter(guardianAdapter);

        initialised = true;
    }

    /**
     * A null argument is ignored, and the list keeps whatever it showed before. Before init
     * finishes, the call is logged and dropped rather than sent to the adapter.
     */
    public void setGuardians(ChannelWeeklyTopGuardians guardians){
        if (guardians != null) {
            if (!initialised) {
                Logger.log("Guardian view not initialised");
                return;
            } else {
                guardianAdapter.setGuardians(guardians);
            }
        }
    }

}

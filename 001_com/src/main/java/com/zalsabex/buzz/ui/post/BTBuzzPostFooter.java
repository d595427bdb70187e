package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.TimeUtils;

/**
 * The bottom of a buzz post row: when it was posted, where (a tap fires BUZZ_LOCATION_CLICK with
 * the place), and the rate, comment and more buttons, which fire BUZZ_RATE_BTN_CLICK,
 * BUZZ_COMMENT_BTN_CLICK and MORE_BTN_CLICK with the post id. Strangers get neither rate nor
 * comment.
 */
public class BTBuzzPostFooter extends LinearLayout implements View.OnClickListener {
    private final TextView mTime;
    private final TextView mLocation;
    private final TextView mRate;
    private final TextView mComment;
    private final TextView mMore;
    private String mPostId;
    private GeoPoint mGeoPoint;
    private int mPrivacyMode;

    public BTBuzzPostFooter(Context context) {
        this(context, null);
    }

    public BTBuzzPostFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTime = new TextView(context);
        mLocation = new TextView(context);
        mRate = new TextView(context);
        mComment = new TextView(context);
        mMore = new TextView(context);
        mRate.setText("+");
        mComment.setText("...");
        mMore.setText("\u22ee");
        addView(mTime);
        addView(mLocation);
        addView(mRate);
        addView(mComment);
        addView(mMore);
        mLocation.setOnClickListener(this);
        mRate.setOnClickListener(this);
        mComment.setOnClickListener(this);
        mMore.setOnClickListener(this);
    }

    public void setPostId(String postId) {
        mPostId = postId;
        mRate.setVisibility(VISIBLE);
        mComment.setVisibility(VISIBLE);
    }

    /**
     * A null place hides the location.
     */
    public void setLocation(GeoPoint geoPoint) {
        mGeoPoint = geoPoint;
        if (geoPoint == null) {
            mLocation.setVisibility(GONE);
            return;
        }
        mLocation.setText(geoPoint.address != null ? geoPoint.address : geoPoint.title);
        mLocation.setVisibility(VISIBLE);
    }

    /**
     * The post's privacy mode as the row shows it (-1 when the viewer is not a member).
     */
    public void setPrivacyMode(int privacyMode) {
        mPrivacyMode = privacyMode;
    }

    public void setTime(int timeUnixSeconds) {
        mTime.setText(TimeUtils.formatTimeAgo(timeUnixSeconds));
    }

    public void setMoreVisible(boolean visible) {
        mMore.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setStrangerMode() {
        mRate.setVisibility(GONE);
        mComment.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mLocation) {
            EventBus.getInstance().fire("BUZZ_LOCATION_CLICK", new Event(mGeoPoint));
        } else if (v == mRate) {
            EventBus.getInstance().fire("BUZZ_RATE_BTN_CLICK", new Event(mPostId));
        } else if (v == mComment) {
            EventBus.getInstance().fire("BUZZ_COMMENT_BTN_CLICK", new Event(mPostId));
        } else if (v == mMore) {
            EventBus.getInstance().fire("MORE_BTN_CLICK", new Event(mPostId));
        }
    }
}

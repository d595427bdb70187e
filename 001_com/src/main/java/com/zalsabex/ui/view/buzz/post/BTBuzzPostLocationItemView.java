/*
 * Shows the location row of a post composer in three states: a prompt, progress while an address
 * is looked up, and the address with a change button. setLocation shows progress and posts an
 * AddressLookupTask to BackgroundLoop. onAddressResult then either shows the address and reports a
 * PostLocation to the LocationCallback, or falls back to the prompt. The firstAttempt flag lasts
 * across attempts, so a "NULL" result schedules a retry through LoopHandler only once, because
 * nothing in this class sets the flag back to true. Clicks on the row go to the listener passed to
 * setOnClickListener, while the change button opens the map screen.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.LocationProvider;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.BackgroundLoop;
import com.veltenex.loop.LoopHandler;
import com.veltenex.n.PostLocation;
import com.veltenex.ui.base.LocationCallback;

public class BTBuzzPostLocationItemView extends FrameLayout implements View.OnClickListener {
    private ImageView locationIcon;
    private TextView locationLabel;
    private Button changeButton;
    private ProgressBar progressBar;
    private LinearLayout optionLayout;
    /**
     * Must be set through setOnLocationUpdate before a successful address result arrives, because
     * that path calls it without a null check.
     */
    LocationCallback locationListener;
    boolean firstAttempt = true;
    private boolean hasAddress = false;

    public BTBuzzPostLocationItemView(Context context) {
        super(context);
        initViews(context);
    }

    public BTBuzzPostLocationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BTBuzzPostLocationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.bt_buzz_location_item_layout, this);

        optionLayout = (LinearLayout) findViewById(R.id.dlp_location_option);

        locationIcon = (ImageView) findViewById(R.id.location_icon);
        locationLabel = (TextView) findViewById(R.id.label_location);

        changeButton = (Button) findViewById(R.id.change_btn);
        changeButton.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Null or empty input falls back to the prompt. Any other text ends the progress state, shows
     * the change button and marks the view as holding an address.
     */
    public void setAddress(String newAddress) {
        if (TextUtils.isEmpty(newAddress)) {
            showDefaultLocation();
        } else {
            progressBar.setVisibility(View.GONE);
            changeButton.setVisibility(View.VISIBLE);

            locationIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.compose_location_icon_highlighted));
            locationLabel.setTextColor(Color.BLACK);
            locationLabel.setText(newAddress);
            hasAddress = true;
        }
    }

    public void setLocation() {
        showProgress();

        getAddressInBg();
    }

    private void getAddressInBg() {
        BackgroundLoop.getInstance().post(new AddressLookupTask(this));
    }

    // "NULL" means no address was found; the first failure schedules one retry
    static void onAddressResult(BTBuzzPostLocationItemView view, String address) {
        if (address.equals("NULL")) {
            // Resetting to the prompt leaves the progress bar untouched, so the branches below set
            // it. The first failure keeps it visible while the retry waits 5000 ms, and any later
            // failure hides it.
            view.setAddress("");
            if (view.firstAttempt) {
                view.showProgress();
                view.firstAttempt = false;
                LoopHandler.getInstance().postDelayed(new RetryAddressTask(view), 5000);
            } else {
                view.hideProgress();
            }
        } else {
            view.setAddress(address);
            // The label now holds the address, so getLocation pairs it with the last known
            // coordinates.
            view.locationListener.run(-1, view.getLocation());
        }
    }


    public final void showDefaultLocation() {
        hasAddress = false;
        // The progress bar is left as it is, so callers that were loading must keep it or hide it
        // themselves.
        changeButton.setVisibility(View.GONE);

        locationIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.compose_location_icon));
        locationLabel.setTextColor(ResourceHelper.getColor(R.color.buzz_default_font_color));
        locationLabel.setText(ResourceHelper.getString(R.string.label_buzz_share_location));
    }

    final void showProgress() {
        changeButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View clicked) {
        // The cast requires this view to be created with an Activity as its context.
        BBMapLocationActivity.start((Activity) getContext(), 0);
    }
    

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Sends the listener to the option row rather than to this frame, and the change button
        // stays bound to onClick above.
        optionLayout.setOnClickListener(listener);
    }

    public void setOnLocationUpdate(LocationCallback listener) {
        locationListener = listener;
    }

    public final boolean hasAddress() {
        return hasAddress;
    }

    final PostLocation getLocation() {
        Location location = LocationProvider.getInstance().getLastLocation();
        String address = locationLabel.getText().toString();

        // Latitude and longitude are narrowed from double to float, and the label text is passed
        // as both address arguments.
        return new PostLocation((float) location.getLatitude(), (float) location.getLongitude(), address, address);

    }
}

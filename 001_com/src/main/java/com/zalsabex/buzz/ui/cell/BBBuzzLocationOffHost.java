/*
 * Fills the list's placeholder view with a message and an action button, chosen from the integer
 * error code held as this item's data. onBindData stores the view and calls __handleError, which
 * picks an icon, text, button label and click listener for each code. The listeners call back into
 * this host for its activity, or for retry, which asks the list to refresh through the event bus.
 */
package com.zalsabex.buzz.ui.cell;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.DataItem;

public class BBBuzzLocationOffHost extends DataItem<Integer>
{
    /**
     * Same value that the Play services listeners pass as their request code.
     */
    private static final int REQUEST_GOOGLE_PLAY_SERVICE = 1121;
    /**
     * Set in onBindData; getActivity takes the activity from this view's context, so both depend
     * on a bind having happened first.
     */
    private View emptyView;
    
    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_location_off_layout;
    }
    
    @Override
    public boolean isRightView(final View view) {
        return false;
    }
    
    @Override
    public int getItemViewType() {
        return 0;
    }
    
    @Override
    public void onBindData(final View emptyView) {
        // Stored before __handleError runs, because both it and getActivity read this field.
        this.emptyView = emptyView;
        this.__handleError(this.getData());
    }
    
    private void __handleError(final int errorCode) {
        // Nothing is drawn once the activity is finishing or the view is gone.
        if (this.getActivity() == null || this.getActivity().isFinishing() || this.emptyView == null) {
            return;
        }
        final TextView textView = (TextView)this.emptyView.findViewById(R.id.text_reason);
        final Button button = (Button)this.emptyView.findViewById(R.id.btn_action);
        final TextView textView2 = (TextView)this.emptyView.findViewById(R.id.text_google_play);
        // A layout that lacks any of the three views is left untouched.
        if (textView2 == null || button == null || textView == null) {
            return;
        }
        button.setVisibility(View.GONE);
        // Each case sets its own icon, text and listener and then returns; only codes 1 and 9
        // break out to the shared install prompt after the switch, and any other code goes to
        // default.
        switch (errorCode) {
            case 1:
            case 9: {
                break;
            }
            // Code 3 shows the Play services enable prompt, whose OK button resolves the error
            // through Play services.
            case 3: {
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, ResourceUtil.getDrawable(R.drawable.googleplay_icon), (Drawable)null, (Drawable)null);
                textView.setText(R.string.label_google_play_service_enable_location);
                // -1 as a color int is 0xFFFFFFFF, opaque white; every branch sets this same
                // background.
                textView.setBackgroundColor(-1);
                textView2.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                button.setText(R.string.bt_ok);
                button.setOnClickListener(new BBBuzzLocationOffHost$PlayServicesErrorClickListener(this, errorCode));
                return;
            }
            // Codes 4 and 5 show the Play services sign-in prompt together with the sign-in
            // listener.
            case 4:
            case 5: {
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, ResourceUtil.getDrawable(R.drawable.googleplay_icon), (Drawable)null, (Drawable)null);
                textView.setText(R.string.label_google_play_service_login_location);
                textView.setBackgroundColor(-1);
                textView2.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                button.setText(R.string.bt_ok);
                button.setOnClickListener(new BBBuzzLocationOffHost$PlayServicesSignInClickListener(this, errorCode));
                return;
            }
            // Codes 4099 and 4100 take their text from DisplayFormat rather than from a string
            // resource, and their button opens the system location settings.
            case 4099:
            case 4100: {
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, ResourceUtil.getDrawable(R.drawable.location_img), (Drawable)null, (Drawable)null);
                textView.setText((CharSequence)DisplayFormat.getLocationDisabledText());
                textView.setBackgroundColor(-1);
                textView2.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setText(R.string.bt_turn_on);
                button.setOnClickListener(new BBBuzzLocationOffHost$DeviceLocationOffClickListener(this));
                return;
            }
            // Code 4101 is the only case that turns on the in-app location setting instead of
            // opening the system settings.
            case 4101: {
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, ResourceUtil.getDrawable(R.drawable.location_img), (Drawable)null, (Drawable)null);
                textView.setText(R.string.label_buzz_location_off);
                textView.setBackgroundColor(-1);
                textView2.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setText(R.string.bt_turn_on);
                button.setOnClickListener(new BBBuzzLocationOffHost$TurnOnLocationClickListener(this));
                return;
            }
            // Code 4102 shows the same text and button as 4101, but its button opens the system
            // location settings.
            case 4102: {
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, ResourceUtil.getDrawable(R.drawable.location_img), (Drawable)null, (Drawable)null);
                textView.setText(R.string.label_buzz_location_off);
                textView.setBackgroundColor(-1);
                textView2.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setText(R.string.bt_turn_on);
                button.setOnClickListener(new BBBuzzLocationOffHost$BuzzLocationOffClickListener(this));
                return;
            }
            // Any code not listed, including 0, gets the generic message and a try-again button.
            default: {
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, ResourceUtil.getDrawable(R.drawable.location_img), (Drawable)null, (Drawable)null);
                textView.setText(R.string.label_unable_get_location);
                textView.setBackgroundColor(-1);
                textView2.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setText(R.string.bt_try_again);
                button.setOnClickListener(new BBBuzzLocationOffHost$RetryClickListener(this));
                return;
            }
        }
        // codes 1 and 9 end with the prompt to install Google Play services
        textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, ResourceUtil.getDrawable(R.drawable.googleplay_icon), (Drawable)null, (Drawable)null);
        textView.setText(R.string.label_google_play_service_install_location);
        textView.setBackgroundColor(-1);
        button.setText(R.string.bt_download);
        textView2.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        // The code is passed on so that Play services can return the resolution for code 1 or 9.
        button.setOnClickListener(new BBBuzzLocationOffHost$PlayServicesErrorClickListener(this, errorCode));
    }
    
    /**
     * Fires REFRESH_LIST with an empty Event; the turn-on listener calls this after enabling
     * location.
     */
    public void retry() {
        EventBus.getInstance().fire("REFRESH_LIST", new Event());
    }
    
    /**
     * The cast assumes the stored view was inflated with an Activity context; any other context
     * throws ClassCastException.
     */
    final Activity getActivity() {
        return (Activity)this.emptyView.getContext();
    }
}

package com.zalsabex.bars.ui.create;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.ApplyCreateBarRequest;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.protocol.ErrorCodes;

/**
 * The form of the create-a-bar screen (layout bt_bar_create): the name of the new bar and a submit
 * button that applies for the bar (ApplyCreateBarRequest). When the server takes it the screen
 * closes; a refusal shows the server's error.
 */
public class BTBarCreateView extends LinearLayout {

    private ApplyCreateBarRequest request;

    private final MainThreadListener onApplied = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            NetworkEvent answer = (NetworkEvent) event;
            if (request == null || !request.getId().equals(answer.getRequestId())) {
                return;
            }
            request = null;
            if (answer.getErrorCode() == 0) {
                ((Activity) getContext()).finish();
            } else {
                ToastManager.showToast(ErrorCodes.getErrorMessage(answer.getErrorCode()));
            }
        }
    };

    public BTBarCreateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.submit_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = ((EditText) findViewById(R.id.bar_create_name)).getText().toString();
                request = new ApplyCreateBarRequest(name);
                request.start();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus2.getNetworkBus().registerListener("apply_create_bar_received", onApplied);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus2.getNetworkBus().unregisterListener("apply_create_bar_received", onApplied);
        super.onDetachedFromWindow();
    }
}

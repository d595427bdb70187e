/*
 * Per-second tick of the call duration. While the status is 4, it adds one to durationSeconds,
 * writes the formatted value to lb_duration and re-posts the view's shared ticker after 1000 ms.
 */
package com.zalsabex.ui.view.calling.voice;

import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.DisplayFormat;
import com.veltenex.loop.LoopScheduler;

final class DurationTickRunnable implements Runnable {
    final BTCallingVoiceView view;

    DurationTickRunnable (final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.callStatus == 4) {
            ++this.view.durationSeconds;
            if (view.m_contentView != null) {
                final TextView textView = (TextView)this.view.m_contentView.findViewById(R.id.lb_duration);
                textView.setText(DisplayFormat.formatDuration(this.view.durationSeconds));
                LoopScheduler.getInstance().postDelayed(this.view.durationTicker, 1000);
            }
            else {
                // The chain stops here when there is no content view; any status other than 4 also
                // stops it, because nothing is re-posted.
                LoopScheduler.getInstance().removeCallbacks(view.durationTicker);
            }
        }
    }
}

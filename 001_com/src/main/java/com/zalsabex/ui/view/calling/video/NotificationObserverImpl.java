package com.zalsabex.ui.view.calling.video;

import com.veltenex.log.ViewUtils;
import com.veltenex.model.IntStringPair;
import com.veltenex.r.ChangeListener;
import com.veltenex.z.ForegroundTracker;
import com.zalsabex.R;

/**
 * Told of each video call signal the app receives (P2PRequestHandler: the sender and its
 * parameter): the screen's buddy has answered, so the video call is connected and the offers stop.
 */
final class NotificationObserverImpl implements ChangeListener {

	private final BTCallingVideoView view;

	NotificationObserverImpl(BTCallingVideoView view) {
		this.view = view;
	}

	@Override
	public void onChanged(Object data) {
		if (!(data instanceof IntStringPair) || ((IntStringPair) data).key != view.userId || view.m_contentView == null) {
			return;
		}
		ForegroundTracker.getInstance().stop();
		view.m_contentView.post(new Runnable() {
			@Override
			public void run() {
				ViewUtils.setTextById(view.m_contentView, R.id.lb_video_state, view.getContext().getString(R.string.video_call_connected));
			}
		});
	}
}

package com.zalsabex.bars.ui.kick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.util.ResourceHelper;
import com.zalsabex.bars.R;
import com.zalsabex.bars.network.BanUserRequest;
import com.zalsabex.bars.network.KickUserRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * The screen for kicking (isKick) or banning a member of a bar: how long it lasts and why. The
 * request goes on the button; its answer (kick_received or ban_received) closes the screen.
 */
public class BTBarKickBanActivity extends BTBarBaseActivity {
	public static final String INTENT_IS_KICK = "is_kick";
	public static final String INTENT_BAR_ID = "bar_id";
	public static final String INTENT_USER_ID = "user_id";
	public static final String INTENT_USER_NAME = "user_name";

	/** how long a kick or ban may last, in days */
	private static final int[] DAYS = {1, 3, 7};

	private boolean mIsKick;
	private int mBarId;
	private int mUserId;
	private RadioGroup mDuration;
	private EditText mReason;
	private View mButton;
	private RequestId mRequestId;

	public static void navigate(Context context, boolean isKick, int barId, int userId, String userName) {
		Intent intent = new Intent(context, BTBarKickBanActivity.class);
		intent.putExtra(INTENT_IS_KICK, isKick);
		intent.putExtra(INTENT_BAR_ID, barId);
		intent.putExtra(INTENT_USER_ID, userId);
		intent.putExtra(INTENT_USER_NAME, userName);
		context.startActivity(intent);
	}

	private final MainThreadListener mAnswer = new MainThreadListener() {
		@Override
		public void onEvent(BusEvent event) {
			CommandResult result = (CommandResult) event;
			if (mRequestId == null || !mRequestId.equals(result.mRequestId)) {
				return;
			}
			if (result.isSuccess()) {
				finish();
			} else {
				mButton.setEnabled(true);
			}
		}
	};

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(R.layout.bt_bar_kick_ban);
		Intent intent = getIntent();
		mIsKick = intent.getBooleanExtra(INTENT_IS_KICK, true);
		mBarId = intent.getIntExtra(INTENT_BAR_ID, 0);
		mUserId = intent.getIntExtra(INTENT_USER_ID, 0);
		((TextView) findViewById(R.id.kick_ban_title)).setText(mIsKick ? R.string.bt_bar_kick : R.string.bt_bar_ban);
		((TextView) findViewById(R.id.kick_ban_description)).setText(intent.getStringExtra(INTENT_USER_NAME));
		mDuration = (RadioGroup) findViewById(R.id.kick_ban_duration);
		for (int days : DAYS) {
			RadioButton choice = new RadioButton(this);
			choice.setText(ResourceHelper.getString(R.string.bt_bar_kick_ban_days, days));
			mDuration.addView(choice);
		}
		((RadioButton) mDuration.getChildAt(0)).setChecked(true);
		mReason = (EditText) findViewById(R.id.kick_ban_reason);
		mButton = findViewById(R.id.kick_ban_button);
		((TextView) mButton).setText(mIsKick ? R.string.bt_bar_kick : R.string.bt_bar_ban);
		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		register(mIsKick ? "kick_received" : "ban_received", mAnswer);
	}

	/** Sends the kick or ban for the chosen number of days (as seconds) with the reason typed. */
	private void send() {
		View checked = mDuration.findViewById(mDuration.getCheckedRadioButtonId());
		int duration = DAYS[mDuration.indexOfChild(checked)] * 86400;
		String reason = mReason.getText().toString().trim();
		TCPBarRequest request = mIsKick ? new KickUserRequest(mBarId, mUserId, duration, reason)
				: new BanUserRequest(mBarId, mUserId, duration, reason);
		mRequestId = request.getId();
		mButton.setEnabled(false);
		request.start();
	}
}

package com.zalsabex.game.data.helper;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.TaskExecutor;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.network.NetworkRequest;
import com.zalsabex.game.network.NetworkRequestListener;

/**
 * This class wraps data requests
 * 
 * USAGE: T = type of final processed response S = type of response from server Declare a new object of this type, override abstract functions and supply
 * with a default request object
 */
public abstract class DataRequestWrapper<T, S> extends AbstractRequestWrapper<T> implements NetworkRequestListener<S> {
	/**
	 * Delay for the loading timer, handed to postDelayed on the main executor.
	 */
	private static final int LOCAL_TIMEOUT = 3000;
	private NetworkRequest mRequest;
	private boolean mIsRequestPending = false;
	private TaskExecutor UILoop = GameContext.getInstance().getMainExecutor();

	/**
	 * Fires when the request has not answered within LOCAL_TIMEOUT. It clears the pending flag, so
	 * the next refresh starts the request again, and tells listeners with null data and
	 * OPERATION_RUNNING.
	 */
	private Runnable mLoadingTimer = new Runnable() {

		@Override
		public void run() {
			// local timeout reached before the request answered
			mIsRequestPending = false;
			notifyRefreshListeners(null, ResponseCode.OPERATION_RUNNING);
		}
	};

	public DataRequestWrapper(NetworkRequest<S> request) {
		mRequest = request;
		mRequest.addNetworkRequestListener(this);
	}

	@Override
	protected void performRefresh() {
		// Only one request runs at a time. A refresh while one is pending skips start() but still
		// posts the timer.
		if (!mIsRequestPending) {
			mIsRequestPending = true;
			mRequest.start();
		}
		UILoop.postDelayed(mLoadingTimer, LOCAL_TIMEOUT);
	}

	@Override
	protected boolean isRefreshing() {
		return mIsRequestPending;
	}

	@Override
	public void onSuccess(S response) {
		// Remove the timer first so it cannot fire after the answer and report OPERATION_RUNNING.
		UILoop.remove(mLoadingTimer);
		notifyRefreshListeners(parseOnSuccess(response), ResponseCode.SUCCESS);
		// Cleared after notifying, so listeners still see isRefreshing() true inside their
		// callback.
		mIsRequestPending = false;
	}
	

	@Override
	public void onException(ResponseCode code) {
		UILoop.remove(mLoadingTimer);
		notifyRefreshListeners(null, code);
		mIsRequestPending = false;
	}
	

	@Override
	protected abstract boolean isRefreshNeeded();

	/**
	 * @param data
	 *            raw/dirty object from server
	 * @return clean/parsed object, usually your in house version
	 */
	protected abstract T parseOnSuccess(S data);
}

/*
 * Base for full-screen views hosted inside a FragmentActivity. The constructor inflates the layout
 * named by the subclass's _getContentViewId and keeps it as m_contentView. onViewInit installs
 * notifications through onInstallBBNotification, and onDestroy frees them through
 * onFreeBBNotification before releasing the content view. Dialog, result and navigation requests
 * go to the activity held by a weak reference, with the loading-dialog helpers sent on only to a
 * BBFragmentActivity.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.log.Logger;

import java.lang.ref.WeakReference;

public abstract class BBBaseFragmentView extends BBBaseView implements HostView {
	/**
	 * Held weakly so the view does not keep the activity alive; get() returns null once it is
	 * collected, which the result and loading-dialog helpers check.
	 */
	protected WeakReference<FragmentActivity> m_context;
	protected View m_contentView;

	protected BBBaseFragmentView(Context context) {
		super(context);
		
		// Throws ClassCastException unless the context is a FragmentActivity.
		m_context = new WeakReference<FragmentActivity>((FragmentActivity) context);

		// This subclass hook runs inside the constructor, before subclass field initialisers, so
		// _getContentViewId must not read subclass fields.
		View createContentView = _createContentView(context);
		if (createContentView != null) {
			this.addView(createContentView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			m_contentView = createContentView;
		}
	}

	protected View _createContentView(Context context) {
		int contentViewId = this._getContentViewId();
		if (contentViewId != 0) {
			// Inflated with no parent, so the sizing comes from the MATCH_PARENT params given to
			// addView in the constructor.
			return LayoutInflater.from(context).inflate(contentViewId, null);
		} else {
			// A zero id means the subclass supplies its own children and m_contentView stays null.
			return null;
		}
	}

	// -----------------------------------------------------------------------------
	// HostView's abstraction method
	// -----------------------------------------------------------------------------
	@Override
	public FragmentActivity getActivity() {
		return m_context.get();
	}		


	@Override
	public void onViewInit() {
		// Notifications are installed after the base init, and onDestroy frees them before the
		// base teardown, so install and free mirror each other.
		super.onViewInit();
		
		// install notifications here
		this.onInstallBBNotification();
	}

	public void onInstallBBNotification() {
		// sub-class can override this method to install notifications
	}

	public void onFreeBBNotification() {
		// sub-class can override this method to free notifications
	}

	@Override
	public void onDestroy() {
		// Freed before super.onDestroy clears the background.
		this.onFreeBBNotification();
		// Null the reference to content view
		m_contentView = null;

		super.onDestroy();
	}

	// ------------------------Activity Result------------------------
	@Override
	public void registerActivityForResultCallback(int requestCode, ResultCallback callback) {
		// Throws ClassCastException if the host is a FragmentActivity but not a
		// BBFragmentActivity. If the activity has been collected, the registration is dropped and
		// the caller is not told, since the activity's boolean result is not passed back.
		BBFragmentActivity bbactivity = (BBFragmentActivity)m_context.get();
		if (bbactivity != null) {
			bbactivity.registerActivityForResultCallback(requestCode, callback);
		}
	}

	public void _hideOp() {
		// A host that is not a BBFragmentActivity is ignored without a log entry; only a collected
		// activity is logged.
		Activity context = (Activity) m_context.get();
		if (context == null) {
			Logger.e("Not attach activity.");
		} else if (context instanceof BBFragmentActivity) {
			((BBFragmentActivity) context)._hideOp();
		}
	}
	
	public void _displayOp(String text, boolean cancelable) {
		Activity context = (Activity) m_context.get();
		if (context == null) {
			Logger.e("Not attach activity.");
		} else if (context instanceof BBFragmentActivity) {
			((BBFragmentActivity) context)._displayOp(text, cancelable);
		}
	}
	
	@Override
	public void finishActivity() {
		this.getActivity().finish();
	}

	@Override
	public void navigateTo(Class activity, Bundle params) {
		Intent intent = new Intent(this.getActivity(), (Class<?>) activity);
		// Null params start the activity with no extras; startActivity(Class) relies on this.
		if (null != params)
			intent.putExtras(params);
		this.getActivity().startActivity(intent);
	}

	@Override
	public LayoutInflater getInflater() {
		return LayoutInflater.from(getActivity());
	}

	public Object getContextService(String appService) {
		// The base returns null for every service name.
		return null;
	}
	
	/**
	 * For the derived class to command the start of a new Activity
	 * 
	 * @param activity
	 *            the activity to start
	 */
	public void startActivity(Class activity) {
		this.navigateTo(activity, null);
	}

	// =======================================================================
	// Methods for sub-classes to override
	// =======================================================================
	protected abstract int _getContentViewId();
}

package com.veltenex.ui.base;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * An independent view controller to handle all the data structure and binding
 */
public abstract class ViewController<T extends View> {
	
	/**
	 * Held weakly so the controller never keeps the view or host alive. The getters return null
	 * before attach or once collected.
	 */
	private WeakReference<T> m_view;
	private WeakReference<HostView> m_hostView;
	
	public void attach(T view, HostView hostView) {
		m_view = new WeakReference<T>(view);
		m_hostView = new WeakReference<HostView>(hostView);
		// onHostInit runs after both references are set, so it can use the getters.
		onHostInit();
	}
	
	
	/**
	 * Initialize the controller with hostView
	 */
	public abstract void onHostInit();
	
	
	public T _getAttachedView() {
		return m_view == null ? null : m_view.get();
	}
	
	
	public HostView _getHostView() {
		return m_hostView == null ? null : m_hostView.get();
	}
}

/*
 * Connects a ListView to an adapter and a section, sends taps to either click or selection hooks,
 * and switches between full data and filtered search results. onHostInit runs when the controller
 * is attached; it registers the click listeners, installs the adapter and binds data. onHostFree
 * destroys the section and drops both references. While search mode is on, bindData does nothing,
 * so results produced by bindSearch stay on screen until search mode is switched off.
 */
package com.veltenex.ui.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.ui.control.SearchQueryListener;

public class ListSectionController extends ViewController<ListView> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SearchQueryListener, ActionBarListener {

	public BaseDataAdapter m_section;
    /**
     * Must be set by the subclass before attach, because onHostInit installs it on the list.
     */
    protected AbstractSectionAdapter m_adapter;
	/**
	 * Switched only by onSearchModeChange and read by bindData.
	 */
	private boolean inSearchMode = false;
	private boolean inSelectionMode = false;
	private boolean notificationReady = false;
	
	@Override
	public void onHostInit() {
		_getAttachedView().setOnItemClickListener(this);
		_getAttachedView().setOnItemLongClickListener(this);
		_getAttachedView().setAdapter(m_adapter);
	
		// Binding at this point fills the list as soon as it is attached.
		bindData();
	}
	
	
	
	public void onHostFree() {
		if(m_section != null) {
			m_section.onDestroy();
			m_section = null;
		}
		m_adapter = null;
		removeNotifications();
	}
	
	public void bindData() {
		// Skipped while searching, so a data refresh cannot replace filtered results.
		if (!inSearchMode) {
			if (m_section != null) {
				m_section.reset();
			}
			if (m_adapter != null) {
				// The adapter is notified after the section has been reset, so the list redraws
				// from the new state.
				m_adapter.notifyDataSetChanged();
			}
		}
		
	}
	
	protected void removeNotifications() {
		
	}
	
	protected void installNotifications() {
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// In selection mode a tap selects the row instead of opening it.
		if(inSelectionMode) {
			onItemSelected(parent, view, position, id);
		} else {
			onItemClicked(parent, view, position, id);
		}
	}
	
	protected void onItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	
	
	protected void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Consumes every long press, and nothing else is done with it here.
		return true;
	}
	
	@Override
	public void onQueryTextChange(String newText) {
		bindSearch(newText);
	}

	@Override
	public void onQueryCancelled() {
		// Restores the full data only if search mode has already been switched off; otherwise
		// bindData does nothing.
		bindData();
	}
	
	public void bindSearch(String query) {
		if (m_section != null) {
			// The section filters itself by the query, and the notify below redraws the result; a
			// null section leaves the list unchanged.
			m_section.performFilter(query);
		}
		if (m_adapter != null) {
			m_adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSearchModeChange(int switchMode) {
		// Only mode 1 turns search on; any other value turns it off.
		if (switchMode == 1) {
			inSearchMode = true;
		} else {
			inSearchMode = false;
		}
	}

	public void setSelectionMode(boolean value) {
		inSelectionMode = value;
	}
}

/*
 * Adapter for the chat selection list that reads its items from the owning fragment's m_section.
 * It takes its context from the activity of the fragment's host view.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

final class SelectionAdapter extends AbstractSectionAdapter<SelectionCell>
{

	private SelectionAdapter(ChatSelectionFragment chatSelectionFragment)
	{
		super();
		owner = chatSelectionFragment;
	}

	@Override
	protected final ItemSection<SelectionCell> _getSection()
	{
		return owner.m_section;
	}

	@Override
	protected final Context _getContext()
	{
		return owner._getHostView().getActivity();
	}

	@Override
	public final int getViewTypeCount()
	{
		// Declares five row view types, so every view type a cell reports must be in the range 0
		// to 4.
		return 5;
	}

	/**
	 * Constructor used by ChatSelectionFragment; the byte argument is ignored.
	 */
	SelectionAdapter(ChatSelectionFragment fragment, byte unused) {
		this(fragment);
	}

	final ChatSelectionFragment owner;
}

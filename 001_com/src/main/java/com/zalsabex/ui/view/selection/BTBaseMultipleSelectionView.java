package com.zalsabex.ui.view.selection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.selection.item.SelectionItemBase;
import com.zalsabex.ui.view.selection.view.BTBaseMultipleSelectionItemView;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.base.BaseDataAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of contacts with a checkbox on every row, a select-all row on top, a strip of the chosen
 * contacts' avatars and a confirm button that hands the chosen contacts to the subclass.
 */
public abstract class BTBaseMultipleSelectionView extends BBBaseActivityView {

	private BaseDataAdapter<SelectionItemBase> section;
	private Map<Long, ContactItem> selected;
	private LinearLayout selectedStrip;
	private RelativeLayout headerLayout;
	private BaseAdapter listAdapter;

	public BTBaseMultipleSelectionView(Context context) {
		super(context);
	}

	/** The items of the list. */
	protected abstract BaseDataAdapter<SelectionItemBase> getSection();

	/** Called with the chosen contacts when confirm is tapped. */
	protected abstract void onConfirmClick(List<ContactItem> items);

	/** The avatar shown in the strip of chosen contacts. */
	protected abstract View createItemView(ContactItem item);

	/** The key that tells contacts apart. */
	protected abstract long getItemId(ContactItem item);

	/** Fills the select-all row. */
	protected abstract void buildItemLayout(RelativeLayout mainLayout);

	@Override
	protected int _getContentViewId() {
		return 0;
	}

	@Override
	protected View _createContentView(Context context) {
		// Runs inside the super constructor, before this class's field initialisers.
		selected = new LinkedHashMap<Long, ContactItem>();
		section = getSection();

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);

		headerLayout = new RelativeLayout(context);
		buildItemLayout(headerLayout);
		root.addView(headerLayout, new LinearLayout.LayoutParams(-1, -2));

		HorizontalScrollView scroll = new HorizontalScrollView(context);
		selectedStrip = new LinearLayout(context);
		selectedStrip.setOrientation(LinearLayout.HORIZONTAL);
		scroll.addView(selectedStrip, new ViewGroup.LayoutParams(-2, -2));
		root.addView(scroll, new LinearLayout.LayoutParams(-1, -2));

		ListView listView = new ListView(context);
		listAdapter = new SectionListAdapter();
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContactItem item = section.getItem(position).getData();
				if (item != null)
					setSelected(item, !isSelected(item));
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));

		Button confirm = new Button(context);
		confirm.setText(android.R.string.ok);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirmClick(new ArrayList<ContactItem>(selected.values()));
			}
		});
		root.addView(confirm, new LinearLayout.LayoutParams(-1, -2));
		return root;
	}

	/**
	 * Follows the select-all checkbox: checked selects every contact of the list, unchecked clears
	 * the selection.
	 */
	public void onSelectAllChanged() {
		View box = headerLayout.findViewById(R.id.checkboxID);
		boolean all = box instanceof CompoundButton && ((CompoundButton) box).isChecked();
		for (int i = 0; i < section.getCount(); i++) {
			ContactItem item = section.getItem(i).getData();
			if (item != null)
				setSelected(item, all);
		}
	}

	private boolean isSelected(ContactItem item) {
		return selected.containsKey(getItemId(item));
	}

	private void setSelected(ContactItem item, boolean value) {
		long id = getItemId(item);
		if (value == selected.containsKey(id))
			return;
		if (value) {
			selected.put(id, item);
			View avatar = createItemView(item);
			if (avatar != null) {
				avatar.setTag(id);
				selectedStrip.addView(avatar);
			}
		} else {
			selected.remove(id);
			View avatar = selectedStrip.findViewWithTag(id);
			if (avatar != null)
				selectedStrip.removeView(avatar);
		}
		listAdapter.notifyDataSetChanged();
	}

	/** Shows the section's items, each row's checkbox following the selection. */
	private final class SectionListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return section.getCount();
		}

		@Override
		public Object getItem(int position) {
			return section.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SelectionItemBase item = section.getItem(position);
			View view = (convertView != null && item.isRightView(convertView))
					? convertView : item.createUI(parent.getContext());
			item.onBindData(view);
			if (view instanceof BTBaseMultipleSelectionItemView && item.getData() != null)
				((BTBaseMultipleSelectionItemView) view).setCheckboxSelected(isSelected(item.getData()));
			return view;
		}
	}
}

package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.bars.data.BTBarPersistentRemindInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rows of the reminder strip: one BTBarReminderView per thread or post still being sent (or
 * failed), in the order of the sending queue.
 */
public class BTBarReminderListAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<BTBarPersistentRemindInfo> mReminders = new ArrayList<BTBarPersistentRemindInfo>();

	public BTBarReminderListAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Replaces all rows with the given reminders; null leaves the strip empty.
	 */
	public void resetAll(Collection<BTBarPersistentRemindInfo> reminders) {
		mReminders.clear();
		if (reminders != null) {
			mReminders.addAll(reminders);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mReminders.size();
	}

	@Override
	public BTBarPersistentRemindInfo getItem(int position) {
		return mReminders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mReminders.get(position).getRequestId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BTBarReminderView view = convertView instanceof BTBarReminderView
				? (BTBarReminderView) convertView : new BTBarReminderView(mContext);
		view.setData(mReminders.get(position));
		return view;
	}
}

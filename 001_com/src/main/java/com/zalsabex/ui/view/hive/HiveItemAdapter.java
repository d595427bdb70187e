package com.zalsabex.ui.view.hive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltenex.ui.base.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The hive list's rows below its header views: the recommended thread banners, each a
 * SectionItem that builds and binds its own view.
 */
final class HiveItemAdapter extends BaseAdapter {

    /** Banner view types are 0..2 (single image, multiple images, video). */
    private static final int VIEW_TYPE_COUNT = 3;

    final BTHiveView hive;
    private final List<SectionItem> items = new ArrayList<>();

    private HiveItemAdapter(BTHiveView hive) {
        this.hive = hive;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    HiveItemAdapter(BTHiveView hive, byte marker) {
        this(hive);
    }

    /** Replaces the rows with the given items. */
    final void setItems(List items) {
        this.items.clear();
        for (Object item : items) {
            this.items.add((SectionItem) item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SectionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionItem item = items.get(position);
        View view;
        if (convertView != null && item.isRightView(convertView)) {
            view = convertView;
            item.onReuse(view);
        } else {
            view = item.createUI(parent.getContext());
        }
        item.onBindData(view);
        return view;
    }
}

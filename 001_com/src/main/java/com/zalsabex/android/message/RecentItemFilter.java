package com.zalsabex.android.message;

import android.arch.core.util.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows whose name matches the model's search query; an empty query keeps every row.
 */
final class RecentItemFilter implements Function<List<RecentItem>, List<RecentItem>> {
    private final MessageModel model;

    RecentItemFilter(MessageModel model) {
        this.model = model;
    }

    @Override
    public List<RecentItem> apply(List<RecentItem> items) {
        String query = model.getQuery();
        if (items == null || query.isEmpty()) {
            return items;
        }
        List<RecentItem> matched = new ArrayList<RecentItem>();
        for (RecentItem item : items) {
            // Rows without a name (the reminder row) never match a query.
            if (item.getDisplayName() != null && MessageModel.matchesQuery(model, item.getDisplayName(), query)) {
                matched.add(item);
            }
        }
        return matched;
    }
}

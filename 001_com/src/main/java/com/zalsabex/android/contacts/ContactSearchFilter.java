/*
 * Filters a row list against the view model's current query and produces a new list in the
 * original order. An empty query keeps every row.
 */
package com.zalsabex.android.contacts;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

final class ContactSearchFilter<I, O> implements android.arch.core.util.Function {
    /**
     * Both the query and the matching rule come from this view model.
     */
    final ContactViewModel viewModel;

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        for (Object next : list) {
            ContactListItem contactListItem = (ContactListItem) next;
            // with a query, only matching buddy rows are kept; online rows are skipped
            if (((CharSequence) this.viewModel.getQuery()).length() == 0
                    || (contactListItem instanceof ContactBuddyItem
                        && !(contactListItem instanceof ContactBuddyRowItem)
                        && ContactViewModel.matchesQuery(this.viewModel, ((ContactBuddyItem) contactListItem).getDisplayName(), this.viewModel.getQuery()))) {
                arrayList.add(next);
            }
        }
        // The input list is left unchanged; matching rows are copied into a new list.
        return kotlin.collections.CollectionsKt.toList((Iterable) arrayList);
    }

    ContactSearchFilter(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }
}

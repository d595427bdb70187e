/*
 * Adds each given id to the community model's selected set, sending each newly added id to the
 * selection state once. Ids already present, including repeats within the list, are skipped.
 * Afterwards a non-empty selected set turns the loading state false; elements that are not Numbers
 * fail the cast.
 */
package com.zalsabex.video.player;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

final class MarkLikedTask<V> implements Callable<Object> {

    MarkLikedTask(CommunityListModel model, List ids) {
        this.model = model;
        this.ids = ids;
    }

    final CommunityListModel model;
    final List ids;

    @Override
    public final Object call() {

        for (Number number : (List<Number>) ids) {
            int id = number.intValue();
            if (!CommunityListModel.getSelectedIds(model).contains(id)) {
                CommunityListModel.getSelectedIds(model).add(id);
                model.getSelectionState().setValue(id);
            }
        }

        if (!CommunityListModel.getSelectedIds(model).isEmpty()) {
            model.getLoadingState().setValue(false);
        }

        return Unit.INSTANCE;
    }
}

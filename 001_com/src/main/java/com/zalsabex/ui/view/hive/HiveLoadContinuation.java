/*
 * UI-thread end of the recommended-threads load: hides the progress op, gives the adapter the
 * items when the task produced a list, marks the hive loaded and ends pull-to-refresh.
 */
package com.zalsabex.ui.view.hive;

import java.util.List;

final class HiveLoadContinuation implements bolts.Continuation {

    final BTHiveView hive;

    HiveLoadContinuation(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final Object then(bolts.Task task) {
        hive.activity._hideOp();
        if (task.getResult() != null) {
            hive.adapter.setItems((List) task.getResult());
        }
        hive.loaded = true;
        hive.listView.onRefreshComplete();
        return null;
    }
}

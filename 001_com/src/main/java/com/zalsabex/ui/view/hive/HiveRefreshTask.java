package com.zalsabex.ui.view.hive;

/**
 * Pull-to-refresh of the hive list: loads the recommended threads again and refreshes the rows.
 */
final class HiveRefreshTask implements Runnable {

    final BTHiveView hive;

    HiveRefreshTask(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final void run() {
        hive.loaded = false;
        hive.refresh();
    }
}

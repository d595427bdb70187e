/*
 * Runnable that refills the bar list adapter with a given list of DBBarInfo entries, clearing it
 * and calling _hideOp on the outer list view before adding.
 */
package com.zalsabex.bars.ui.widgets;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.g.b;

import java.util.List;

class BTBarListActivity$BTBarListView$3$AdapterRefill implements Runnable {
    final /* synthetic */ BTBarListActivity$BTBarListView$3 this$1;
    final /* synthetic */ List val$barInfos;

    BTBarListActivity$BTBarListView$3$AdapterRefill(BTBarListActivity$BTBarListView$3 listener, List list) {
        this.this$1 = listener;
        this.val$barInfos = list;
    }

    public void run() {
        this.this$1.this$0.adapter.clear();
        this.this$1.this$0._hideOp();
        // b.f() chooses between one addAll call and adding the entries one by one in list order.
        if (b.f()) {
            this.this$1.this$0.adapter.addAll(this.val$barInfos);
            return;
        }
        for (DBBarInfo barInfo : (List<DBBarInfo>) this.val$barInfos) {
            this.this$1.this$0.adapter.add(barInfo);
        }
    }
}

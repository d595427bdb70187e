/*
 * Boolean LiveData that starts as true, so observers see true before anything is posted.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.MutableLiveData;

public final class TrueLiveData
extends MutableLiveData<Boolean> {
    TrueLiveData() {
        this.setValue(true);
    }
}

/*
 * LiveData whose value is reread from LookAroundManager.getGender() each time it gains an active
 * observer. Until then it holds no value.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.MutableLiveData;

import com.veltenex.manager.LookAroundManager;

public final class LookAroundCountLiveData extends MutableLiveData<Integer> {

    LookAroundCountLiveData() {
    }

    @Override
    protected final void onActive() {
        super.onActive();
        LookAroundManager aroundManager = LookAroundManager.getInstance();
        // LiveData calls onActive on the main thread, which setValue requires.
        setValue(aroundManager.getGender());
    }

}

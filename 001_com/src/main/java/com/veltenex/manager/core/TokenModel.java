/*
 * Holds the latest non-blank token and publishes changes through LiveData, so observers only hear
 * about a token that differs from the stored one.
 */
package com.veltenex.manager.core;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TokenModel extends ViewModel {
    private String token = "";
    private final MutableLiveData<String> tokenLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> getTokenLiveData() {
        return this.tokenLiveData;
    }

    public final void setToken(String str) {
        // postValue lets setToken be called off the main thread; the value reaches observers on
        // the main thread.
        if (!Intrinsics.areEqual(this.token, str) && !StringsKt.isBlank(str)) {
            this.token = str;
            this.tokenLiveData.postValue(str);
        }
    }
}

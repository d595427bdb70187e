/*
 * Holds the private-account state and update results as LiveData in a ViewModel.
 * updatePrivateState runs the server call on a Bolts background thread. PrivateUpdateCallable
 * posts the new state and a success flag, and PrivateUpdateContinuation posts false if the task
 * faulted.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class BTSettingPrivacyView$UserPrivateModel extends ViewModel {

	MutableLiveData<Boolean> privateState;
	MutableLiveData<Boolean> updateResult;

	public BTSettingPrivacyView$UserPrivateModel() {
		privateState = new MutableLiveData<>();
		updateResult = new MutableLiveData<>();
	}

	final LiveData<Boolean> getPrivateState() {
		return privateState;
	}

	/**
	 * Returns the shared updateResult field on every call, not a new LiveData per update.
	 */
	final LiveData<Boolean> updatePrivateState(boolean isPrivate) {
		bolts.Task.callInBackground(new PrivateUpdateCallable(this, isPrivate)).continueWith(new PrivateUpdateContinuation(this));
		return updateResult;
	}
}

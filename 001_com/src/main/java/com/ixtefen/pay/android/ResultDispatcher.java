/*
 * Tells every StepListener on the owning PaymentSession that a step finished, passing the step and
 * its result, then empties the list.
 */
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.model.Step;
import com.ixtefen.pay.android.model.StepResult;

final class ResultDispatcher implements Runnable {
	final Step step;
	final Exception error;
	final StepResult result;
	final PaymentSession owner;
	
	ResultDispatcher(final PaymentSession owner, final Step step, final Exception error, final StepResult result) {
		this.owner = owner;
		this.step = step;
		this.error = error;
		this.result = result;
	}

	@Override
	public final void run() {
		for(final StepListener listener : this.owner.listeners) {
			listener.onStepFinished(this.step, this.result);
		}
		// Clearing after the loop means a listener hears at most one step finish unless it is
		// added again.
		this.owner.listeners.clear();
	}
}

package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's step listener (a billing service, not rebuilt): told a finished step.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import com.ixtefen.pay.android.model.Step;
import com.ixtefen.pay.android.model.StepResult;

public interface StepListener {
    void onStepFinished(Step step, StepResult result);
}

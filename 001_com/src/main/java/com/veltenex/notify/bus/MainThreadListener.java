/*
 * Base EventListener that asks for MAIN_THREAD delivery and counts registrations. EventBus2 calls
 * onRegister and onDismiss once per event key, isValid holds while the count is positive, and
 * request ids always pass.
 */
package com.veltenex.notify.bus;

abstract public class MainThreadListener implements EventListener {

    private int mReferenceCount;

    public MainThreadListener() {
        mReferenceCount = 0;
    }

    @Override
    public ThreadOption getOption() {
        return ThreadOption.MAIN_THREAD;
    }

    @Override
    public void onRegister() {
        ++mReferenceCount;
    }

    @Override
    public void onDismiss() {
        --mReferenceCount;
    }

    @Override
    public boolean isValid() {
        return (mReferenceCount > 0);
    }

    @Override
    public boolean isRequestIdValid(BusEvent event) {
        return true;
    }
}

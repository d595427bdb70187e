/*
 * Runnable whose run() calls the subclass's start() unless cancelRunnable() was called since
 * construction or the last enableRunnable().
 */
package com.veltenex.log;

public abstract class DelayedTask implements Runnable {
    protected boolean m_bCancelState = false;

    @Override
    public void run() {
        if(m_bCancelState == false)
            start();
    }

    public void cancelRunnable() {
        m_bCancelState = true;
    }

    public void enableRunnable() {
        m_bCancelState = false;
    }
    protected abstract void start();
}

/*
 * Result of a base popup: true after cancel, false after confirm.
 */
package com.veltenex.ui.control;

public abstract interface BaseResultListener
{
    public abstract void onResult(boolean paramBoolean);
}

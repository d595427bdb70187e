/*
 * callback interface with one no-argument execute() that runs an action supplied by the caller.
 */
package com.zalsabex.video;

public abstract interface ActionCallback
{
public abstract void execute();
}

/*
 * Mutable holder pairing a weakly held Context with a tag and an Intent.
 */
package com.veltenex.notify;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public final class ContextLaunch {
    public WeakReference<Context> contextRef;
    public String tag;
    public Intent intent;
}

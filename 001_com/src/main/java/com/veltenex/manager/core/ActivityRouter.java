/*
 * Keeps one process-wide map from string tags to activity classes, and sends launch requests
 * through a NotificationCenter channel for each tag. registerActivity stores the class and
 * subscribes the shared LaunchHandler to that tag's channel. The start methods wrap the intent and
 * a weak reference to the caller in a ContextLaunch or ActivityLaunch and fire it on the channel.
 * The handler then looks up the class, points the intent at it and starts the activity, so a
 * launch for an unregistered tag is not started by this handler.
 */
package com.veltenex.manager.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltenex.notify.ActivityLaunch;
import com.veltenex.notify.ContextLaunch;
import com.veltenex.notify.Listener;
import com.veltenex.notify.NotificationCenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ActivityRouter
{

    /**
     * Private, so INSTANCE, created when the class loads, is the only router; the one
     * LaunchHandler made here is reused for every registered tag.
     */
    private ActivityRouter()
    {
        activityClasses = new HashMap<String, Class<?>>();
        channels = new HashMap<String, NotificationCenter>();
        eventHandler = new LaunchHandler();
    }

    public static ActivityRouter getInstance()
    {
        return INSTANCE;
    }

    public static void registerActivity(String tag, Class<?> activityClass)
    {
        INSTANCE.activityClasses.put(tag, activityClass);
        // Registering a tag again replaces its class in the map and calls addListener with the
        // same handler a second time.
        INSTANCE.getChannel(tag).addListener(INSTANCE.eventHandler);
    }

    /**
     * Creates a channel lazily and caches it, so every caller asking for the same tag gets the
     * same NotificationCenter.
     */
    public final NotificationCenter getChannel(String tag)
    {
        NotificationCenter notificationCenter = channels.get(tag);
        NotificationCenter channel = notificationCenter;
        if (notificationCenter == null)
        {
            channel = new NotificationCenter(tag);
            channels.put(tag, channel);
        }
        return channel;
    }

    public static Class<?> getActivityClass(String tag)
    {
        return INSTANCE.activityClasses.get(tag);
    }

    public final void startActivityByName(String tag, Intent intent, Context context)
    {
        ContextLaunch contextLaunch = new ContextLaunch();
        contextLaunch.tag = tag;
        // The context is held only weakly, so if it has been collected by the time the handler
        // runs, the launch is dropped.
        contextLaunch.contextRef = new WeakReference<>(context);
        contextLaunch.intent = intent;
        getChannel(tag).fire(contextLaunch);
    }

    /**
     * The request code picks the start call in LaunchHandler: above zero it uses
     * startActivityForResult, otherwise, for example 0 or -1, plain startActivity.
     */
    public final void startActivityForResultByName(String tag, Intent intent, int requestCode, Activity activity)
    {
        ActivityLaunch activityLaunch = new ActivityLaunch();
        activityLaunch.tag = tag;
        activityLaunch.activityRef = new WeakReference<>(activity);
        activityLaunch.intent = intent;
        activityLaunch.requestCode = requestCode;
        getChannel(tag).fire(activityLaunch);
    }

    private static ActivityRouter INSTANCE = new ActivityRouter();
    Map<String, Class<?>> activityClasses;
    private Map<String, NotificationCenter> channels;
    public Listener eventHandler;

    private class LaunchHandler
        implements Listener
    {

        @Override
        public final void fire(Object obj)
        {
            // Only ActivityLaunch and ContextLaunch events may be fired on a registered channel,
            // because any other non-null object reaches the ContextLaunch cast below.
            if (obj != null)
            {
                if (obj instanceof ActivityLaunch)
                {
                    ActivityLaunch launch = (ActivityLaunch) obj;
                    Activity activity = launch.activityRef.get();
                    if (activity != null)
                    {
                        Class<?> activityClass = activityClasses.get(launch.tag);
                        if (activityClass != null)
                        {
                            if (launch.intent != null)
                            {
                                // The caller's intent is changed in place to target the registered
                                // class and keeps its extras and flags.
                                launch.intent.setClass(activity, activityClass);
                            }
                            if (launch.requestCode > 0)
                            {
                                activity.startActivityForResult(launch.intent, launch.requestCode);
                            } else
                            {
                                activity.startActivity(launch.intent);
                            }
                        }
                    }
                } else
                {
                    ContextLaunch launch = (ContextLaunch) obj;
                    Context context = launch.contextRef.get();
                    if (context != null)
                    {
                        Class<?> activityClass = activityClasses.get(launch.tag);
                        if (activityClass != null)
                        {
                            if (launch.intent != null)
                            {
                                launch.intent.setClass(context, activityClass);
                            }
                            context.startActivity(launch.intent);
                        }
                    }
                }
            }
        }

        LaunchHandler()
        {
        }
    }

}

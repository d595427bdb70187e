/*
 * Base for activity content views with no action bar. The constructor adds the view from
 * _createContentView, which inflates a subclass layout id and fills the vertical layout. The
 * activity is held weakly, and navigation, result callbacks and the loading dialog are forwarded
 * to it. Event bus subscriptions made through register are recorded and all unregistered in
 * onDestroy, after the onFreeBBNotification hook.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BBBaseActivityView extends BBBaseView implements HostView {

    public WeakReference<Activity> m_context;

    public View m_contentView;

    /**
     * Subscriptions made through register, kept so onDestroy can unregister those still present.
     */
    private List<CacheEntryKey> subscribers;

    public BBBaseActivityView(Context paramContext) {
        super(paramContext);

        // The context must be an Activity, or this cast throws ClassCastException.
        m_context = new WeakReference<Activity>((Activity)paramContext);
        subscribers = new ArrayList<>();

        setOrientation(VERTICAL);

        // Called from the constructor, so subclass overrides run before subclass fields are
        // initialized. A null result leaves m_contentView null and adds nothing.
        View contentView = _createContentView(paramContext);
        if (contentView == null) {
            return;
        }

        addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        m_contentView = contentView;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        onInstallBBNotification();
    }

    public void register(String eventName, EventListener loader, BusType parser) {
        EventBus2.register(eventName, loader, parser);
        subscribers.add(new CacheEntryKey(eventName, loader, parser));
    }

    public void unregister(String eventName, EventListener loader, BusType parser) {
        EventBus2.unregister(eventName, loader, parser);
        // Removal depends on CacheEntryKey equality with this new key; unmatched entries stay and
        // are unregistered again in onDestroy.
        subscribers.remove(new CacheEntryKey(eventName, loader, parser));
    }

    public void onInstallBBNotification() {
        //override if needed
    }

    public void onFreeBBNotification() {
        //override if needed
    }

    protected abstract int _getContentViewId();

    protected View _createContentView(Context paramContext) {
        View contentView = null;

        int viewId = _getContentViewId();
        // Zero means no layout. Inflating with a null root drops the XML root's layout params,
        // which the constructor replaces with MATCH_PARENT.
        if (viewId != 0) {
            contentView = LayoutInflater.from(paramContext).inflate(viewId, null);
        }

        return contentView;
    }

    protected boolean isOperationShowing(){
        Activity activity = m_context.get();
        if (activity == null) {
            Logger.e("Not attach activity.");
            return false;
        }

        // Without an activity, or with one that is not a BBBaseActivity, no dialog counts as
        // showing.
        if (activity instanceof BBBaseActivity) {
            return ((BBBaseActivity) activity)._isOpDisplayed();
        }

        return false;
    }

    @Override
    public void finishActivity() {
        Activity activity = m_context.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void navigateTo(Class act, Bundle param) {
        Activity activity = m_context.get();
        if (activity != null) {
            Intent intent = new Intent(activity, act);
            if(param != null){
                intent.putExtras(param);
            }
            // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
            // activities above it are finished instead of a new copy being stacked. setFlags also
            // replaces any flags set before.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    @Override
    public LayoutInflater getInflater(){
        return LayoutInflater.from(m_context.get());
    }

    public Object getContextService(String name){
        Context target = m_context.get();
        return target == null ? null : target.getSystemService(name);
    }

    @Override
    public Activity getActivity() {
        return m_context.get();
    }

    @Override
    public void registerActivityForResultCallback(int requestCode, ResultCallback callback){
        // The activity must be a BBBaseActivity or the cast throws; a cleared reference skips the
        // call.
        BBBaseActivity activity = (BBBaseActivity)m_context.get();
        if(activity != null){
            activity.registerActivityForResultCallback(requestCode, callback);
        }
    }


    
    public void startActivity(Class activity) {
        navigateTo(activity, null);
    }

    @Override
    public void onDestroy() {
        onFreeBBNotification();

        // The weak activity reference is left set, so the forwarding methods still reach the
        // activity after this.
        for (CacheEntryKey subscriber : subscribers) {
            EventBus2.unregister(subscriber.name, subscriber.loader, subscriber.parser);
        }

        m_contentView = null;
    }
    
    public void _displayOp(String message, boolean cancelable) {
        Activity activity = m_context.get();
        if (activity == null) {
            Logger.e("Not attach activity.");
        } else {
            if (activity instanceof BBBaseActivity) {
                ((BBBaseActivity) activity)._displayOp(message, cancelable);
            }
        }
    }

    public void _hideOp() {
        Activity activity = m_context.get();
        if (activity == null) {
            Logger.e("Not attach activity.");
        } else {
            if (activity instanceof BBBaseActivity) {
                ((BBBaseActivity) activity)._hideOp();
            }
        }
    }
}

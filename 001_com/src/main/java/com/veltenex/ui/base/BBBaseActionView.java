/*
 * Base for views that sit in an activity under a 44dp action bar. The constructor stacks the bar
 * and an optional content view vertically; the content comes from _createContentView, which
 * inflates the layout id a subclass returns. The view holds its activity only weakly and forwards
 * navigation, result callbacks and the loading dialog to it. Event bus subscriptions made through
 * register are recorded, so onDestroy can drop all of them after the onFreeBBNotification hook
 * runs.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.OnCancelCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BBBaseActionView extends BBBaseView implements HostView {

    public static final int ACTION_BAR_HEIGHT_DP = 44;

    public WeakReference<Activity> m_context;

    public BBActionBar m_actionBar;

    /**
     * Every subscription made through register, kept so onDestroy can unregister the ones still
     * present.
     */
    private List<ResourceKey> subscribers;

    public View m_contentView;

    @Override
    public Activity getActivity() {
        return m_context.get();
    }


    public BBBaseActionView(Context paramContext) {
        super(paramContext);

        // The context must be an Activity; the cast throws ClassCastException otherwise.
        m_context = new WeakReference<Activity>((Activity)paramContext);
        m_actionBar = new BBActionBar(paramContext);

        subscribers = new ArrayList<>();

        setOrientation(VERTICAL);
        DensityUtil.getInstance();
        addView(m_actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(ACTION_BAR_HEIGHT_DP)));

        // This is a virtual call from the constructor, so subclass overrides run before the
        // subclass's own field initializers and must not rely on those fields.
        View contentView = _createContentView(paramContext);
        if (contentView != null) {
            addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            m_contentView = contentView;
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // BBBaseActivity.setContentView calls onViewInit once for each view it is given; this hook
        // is where subclasses install their listeners.
        onInstallBBNotification();
    }

    protected View _createContentView(Context paramContext) {
        View contentView = null;

        int viewId = _getContentViewId();
        // A zero id means no layout, so no content view is added and m_contentView stays null.
        // Inflating with a null root drops the XML root's layout params, and the constructor
        // supplies MATCH_PARENT params instead.
        if (viewId != 0) {
            contentView = LayoutInflater.from(paramContext).inflate(viewId,
                    null);
        }

        return contentView;
    }

    protected abstract int _getContentViewId();

    public void register(String eventName, EventListener loader, BusType parser) {
        EventBus2.register(eventName, loader, parser);
        subscribers.add(new ResourceKey(eventName, loader, parser));
    }

    public void unregister(String eventName, EventListener loader, BusType parser) {
        EventBus2.unregister(eventName, loader, parser);
        // Removal relies on ResourceKey equality with a freshly built key; if nothing matches, the
        // entry stays and onDestroy unregisters it again.
        subscribers.remove(new ResourceKey(eventName, loader, parser));
    }

    public void onInstallBBNotification() {
        //override if needed
    }

    public void onFreeBBNotification() {
        //override if needed
    }

    /**
     * add a button into the actionbar
     */
    public void _addActionButton(BadgeItem item) {
        m_actionBar.addActionItem(item);
    }

    public void setCaption(String title) {
        if (m_actionBar != null) {
            m_actionBar.setTitle(title);
        }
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
            activity.startActivity(intent);
        }
    }

    @Override
    public LayoutInflater getInflater(){
        return LayoutInflater.from(m_context.get());
    }

    @Override
    public void registerActivityForResultCallback(int requestCode, ResultCallback callback){
        // The host activity must be a BBBaseActivity or the cast throws; a cleared reference casts
        // to null and the call is skipped.
        BBBaseActivity activity = (BBBaseActivity)m_context.get();
        if(activity != null){
            activity.registerActivityForResultCallback(requestCode, callback);
        }
    }

    public Object getContextService(String name){
        Context target = m_context.get();
        return target == null ? null : target.getSystemService(name);
    }

    @Override
    public void onDestroy() {
        onFreeBBNotification();

        // Only recorded subscriptions are unregistered. After this the weak reference is cleared,
        // so getActivity returns null and the navigation, result and dialog calls become no-ops or
        // log an error.
        for (ResourceKey subscriber : subscribers) {
            EventBus2.unregister(subscriber.name, subscriber.loader, subscriber.parser);
        }

        m_actionBar = null;
        m_contentView = null;
        m_context.clear();
    }

    public void startActivity(Class activity) {
        navigateTo(activity, null);
    }
    
    public void _displayOp(String message, boolean cancelable) {
        Activity activity = m_context.get();
        if (activity == null) {
            Logger.e("Not attach activity.");
        } else {
            // Only a BBBaseActivity owns the loading dialog; with any other activity the call has
            // no effect and logs nothing.
            if (activity instanceof BBBaseActivity) {
                ((BBBaseActivity) activity)._displayOp(message, cancelable);
            }
        }
    }

    public void _displayOp(String message, OnCancelCallback callback) {
        Activity activity = m_context.get();
        if (activity == null) {
            Logger.e("Not attach activity.");
        } else {
            if (activity instanceof BBBaseActivity) {
                ((BBBaseActivity) activity)._displayOp(message, callback);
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

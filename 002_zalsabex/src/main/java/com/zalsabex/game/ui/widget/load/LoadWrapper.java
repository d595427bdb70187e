/*
 * Adds and removes a progress indicator inside a parent FrameLayout in response to loading events
 * from EventCenter. fire() only receives events after register() has been called. An event is
 * handled only when both its class and its identifier match this wrapper. A wrapper built without
 * a class compares against null, and one built without an identifier compares against -1. The
 * parent is held weakly, so each handler does nothing once the parent is gone.
 */
package com.zalsabex.game.ui.widget.load;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.veltenex.event.center.EventCenter;
import com.veltenex.listener.ChangeListener;

import java.lang.ref.WeakReference;

public class LoadWrapper implements ChangeListener{
    public static final String LOAD_EVENT_NOTIFICATION = "LoadEvent";
    private final WeakReference<FrameLayout> mParent;
    /**
     * This is read when a start event inflates the indicator, so it must be set before that event
     * arrives.
     */
    private int mGravity = Gravity.CENTER;
    private final Class mClazz;
    private final int mIdentifier;

    public LoadWrapper(FrameLayout parent, int identifier){
    	mParent = new WeakReference<FrameLayout>(parent);
    	mIdentifier = identifier;
    	mClazz = null;
    }
    
    public LoadWrapper(FrameLayout parent, Class clz) {
        mParent = new WeakReference<FrameLayout>(parent);
        mIdentifier = -1;
        mClazz = clz;
	}
    
    public LoadWrapper(FrameLayout parent, Class clz, int identifier) {
        mParent = new WeakReference<FrameLayout>(parent);
        mIdentifier = identifier;
        mClazz = clz;
	}
    
    public void setGravity(int gravity) {
    	mGravity = gravity;
    }

    /**
     * The bar is hidden, but its container stays in the parent until a finish event removes it.
     */
    private void showError() {
        FrameLayout parent = mParent.get();
        if (parent != null) {
            View progressBar = parent.findViewById(GameViewIds.progressBar);
            progressBar.setVisibility(View.GONE);
        }
    }
    
    

    public void register() {
        EventCenter.registerListener(LOAD_EVENT_NOTIFICATION, this);
    }

    private void showProgress() {
        FrameLayout parent = mParent.get();
        if (parent != null) {
            // With parent as root, the layout is attached to the parent and the parent itself is
            // returned, so the lookup below searches the whole parent.
            View progressView = View.inflate(parent.getContext(), GameLayoutResources.bt_game_load_wrapper_progress, parent);
            View progressBar = progressView.findViewById(GameViewIds.progressBar);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
            if (lp != null) {
            	lp.gravity = mGravity;
            }
        }
    }

    private void hideProgress() {
        FrameLayout parent = mParent.get();
        if (parent != null) {
            // Only the first matching container is removed. After two start events, two containers
            // exist, and it takes two finish events to clear them.
            View progressContainer = parent.findViewById(GameViewIds.progress_container);
            if (progressContainer != null) {
                parent.removeView(progressContainer);
            }
        }
    }

	@Override
	public void fire(Object eventData) {
		LoadingEvent  loadingEvent = (LoadingEvent)eventData;
		// The class is compared by reference, and the cast above assumes every event on this
		// channel is a LoadingEvent.
		if(loadingEvent.getClazz() ==  mClazz&&loadingEvent.getIdentifier() == mIdentifier){
			// Loading state: 0 = finished, 1 = started, 2 = error
			switch (loadingEvent.getLoadingState()) {
			case 1:
				showProgress();
				break;

			case 0:
				hideProgress();
				break;

			case 2:
				showError();
				break;

			default:
				break;
			}
		}
	}
    
}

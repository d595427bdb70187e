/*
 * ListView whose draw and touch dispatch pass through to the framework but catch selected runtime
 * exceptions and send them to Logger.logException, so the frame or event is dropped rather than
 * the exception propagating.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.veltenex.log.Logger;

/**
 * 
 * ListView that logs and swallows index and argument exceptions raised while
 * drawing or dispatching touch events
 * 
 */

public class BBExceptionHandlingBaseListView extends ListView {

    public BBExceptionHandlingBaseListView(Context context) {
        super(context);
    }
    
    public BBExceptionHandlingBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBExceptionHandlingBaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        try{
            // Drawing catches both IndexOutOfBoundsException and IllegalArgumentException; touch
            // dispatch below catches only the former.
            super.dispatchDraw(canvas);
        }catch(IndexOutOfBoundsException | IllegalArgumentException e){
        	Logger.logException(e);
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Starts false, so a swallowed exception reports the event as unhandled; for a down event,
        // the framework then stops sending that gesture to this view.
        boolean returnValue = false;
        try{
            returnValue = super.dispatchTouchEvent(ev);
        }catch(IndexOutOfBoundsException e){
        	Logger.logException(e);
        }
        return returnValue;
    }
}

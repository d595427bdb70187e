/*
 * Task continuation that only logs a faulted task's error and returns null, so the next step sees
 * a plain null result.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.log.Logger;

final class LoadErrorHandler
    implements bolts.Continuation<Object, Object>
{

    final BTLookAroundView view;

    LoadErrorHandler(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final Object then(bolts.Task<Object> task)
    {
        if(task.isFaulted())
        {
            Logger.logException(task.getError());
        }
        return null;
    }
}

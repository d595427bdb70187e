/*
 * Finishes the entry activity when the previous task yielded true; otherwise, including a null or
 * false result, it launches the activity's target.
 */
package com.zalsabex.liveshow;

final class LiveEntryFinishCallback implements bolts.Continuation {
    final LiveEntryActivity activity;

    LiveEntryFinishCallback(LiveEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(bolts.Task task) {
        Boolean result = (Boolean) task.getResult();
        if (result!=null && result) {
            activity.finish();
        }else{
            activity.launchTargetActivity();
        }
        return null;
    }
}

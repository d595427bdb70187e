/*
 * Stores the path of the File that a finished task produced as the activity's cover path; a null
 * result leaves the old path in place.
 */
package com.zalsabex.video.editing;

import java.io.File;

final class CoverPathContinuation implements bolts.Continuation {
    final BTVideoEditActivity activity;

    @Override
    public Object then(bolts.Task task) {
        if(task.getResult()!=null) {
            this.activity.coverPath = ((File) task.getResult()).getPath();
        }
        return null;
    }

    CoverPathContinuation(BTVideoEditActivity activity) {

        this.activity = activity;
    }
}

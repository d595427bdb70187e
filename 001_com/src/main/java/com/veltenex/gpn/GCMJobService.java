/*
 * Starts a background job that turns a push message's extras into a notification. The job's extras
 * carry a message type and several string fields. Only messages of type "gcm" are handled. Their
 * fields are copied into a plain Bundle, which is handed to a JobCallable on a background thread.
 * The job is reported as finished once the notification helper has processed it. Every other type,
 * missing extras or null parameters end the job at once.
 */
package com.veltenex.gpn;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.RequiresApi;

import bolts.Task;

@RequiresApi(21)
public final class GCMJobService extends JobService {
    /**
     * Returning true asks the JobScheduler to reschedule the job if the system stops it before
     * jobFinished is called.
     */
    @Override
    public final boolean onStopJob(final JobParameters jobParameters) {
        return true;
    }

    @Override
    public final boolean onStartJob(final JobParameters jobParameters) {
        final PersistableBundle persistableBundle;
        // Null parameters or null extras leave the message type null, which falls through to the
        // final return false.
        if (jobParameters != null) {
            persistableBundle = jobParameters.getExtras();
        } else {
            persistableBundle = null;
        }
        final String s = (persistableBundle != null) ? persistableBundle.getString("messageType") : null;
        String s5;
        if (s != null) {
            // An unknown type breaks out of the switch and reaches return false, the same as
            // "deleted_messages" and "send_error". None of these does any work.
            switch (s) {
                default: {
                    break;
                }
                case "deleted_messages":
                case "send_error": {
                    return false;
                }
                // Each field is read separately. A key that is absent from the extras becomes null
                // in the new Bundle rather than being skipped.
                case "gcm": {
                    String string;
                    if (persistableBundle != null) {
                        string = persistableBundle.getString("content");
                    } else {
                        string = null;
                    }
                    final String s2 = string;
                    String string2;
                    if (persistableBundle != null) {
                        string2 = persistableBundle.getString("paramId");
                    } else {
                        string2 = null;
                    }
                    final String s3 = string2;
                    String string3;
                    if (persistableBundle != null) {
                        string3 = persistableBundle.getString("flag");
                    } else {
                        string3 = null;
                    }
                    final String s4 = string3;
                    if (persistableBundle != null) {
                        s5 = persistableBundle.getString("title");
                    } else {
                        s5 = null;
                    }
                    final String s6 = s5;
                    String string4;
                    if (persistableBundle != null) {
                        string4 = persistableBundle.getString("type");
                    } else {
                        string4 = null;
                    }
                    final String s7 = string4;
                    String string5;
                    if (persistableBundle != null) {
                        string5 = persistableBundle.getString("nickname");
                    } else {
                        string5 = null;
                    }
                    final String s8 = string5;
                    String string6;
                    if (persistableBundle != null) {
                        string6 = persistableBundle.getString("uid");
                    } else {
                        string6 = null;
                    }
                    final String s9 = string6;
                    final Bundle bundle = new Bundle();
                    bundle.putString("messageType", s);
                    bundle.putString("content", s2);
                    // The extras key "paramId" is stored under "parameter", the key that
                    // GPNIntentService also fills, so handlePush sees one name on both paths.
                    bundle.putString("parameter", s3);
                    bundle.putString("flag", s4);
                    bundle.putString("title", s6);
                    bundle.putString("type", s7);
                    bundle.putString("nickname", s8);
                    bundle.putString("uid", s9);
                    // JobCallable calls jobFinished itself once handlePush returns, so this method
                    // must not finish the job.
                    Task.callInBackground(new JobCallable(this, bundle, jobParameters));
                    // True tells the scheduler the work continues on another thread, and the job
                    // stays active until jobFinished is called.
                    return true;
                }
            }
        }
        return false;
    }
}

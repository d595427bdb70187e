/*
 * Runs after ExportHistoryTask has zipped the histories. It hides the loading indicator. If the
 * view's activity exists and isn't finishing, it shares the zip as a FileProvider URI under the
 * package name plus ".share.file" through a SEND chooser, then finishes the activity.
 */
package com.zalsabex.ui.view.recent.selection;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.veltenex.app.AppConfig;

import java.io.File;

final class ShareHistoryTask
        implements Runnable
{
    final ExportHistoryTask parent;
    final String zipPath;
    final String subject;

    ShareHistoryTask(ExportHistoryTask parent, String zipPath, String subject)
    {
        this.parent = parent;
        this.zipPath = zipPath;
        this.subject = subject;
    }

    @Override
    public final void run()
    {
        // The indicator is hidden before the activity check, so it is cleared even when sharing is
        // skipped.
        this.parent.view._hideOp();
        Activity activity = this.parent.view.getActivity();
        if (activity != null && !activity.isFinishing())
        {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("application/zip");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(activity, AppConfig.PACKAGE_NAME + ".share.file", new File(this.zipPath)));
            intent.putExtra("android.intent.extra.SUBJECT", this.subject);
            activity.startActivity(Intent.createChooser(intent, ""));
            this.parent.view.finishActivity();
        }
    }
}

/*
 * Background scan for the boarding activity. It sets pendingRestart to true, calls
 * removePirateApks on the filesystem root, and clears the flag afterwards, logging the start and
 * finish. If removePirateApks throws, the flag stays true, because no finally block resets it.
 */
package com.zalsabex.ui.view.boarding;

import java.io.File;
import java.util.concurrent.Callable;

import com.veltenex.log.Logger;

final class StorageScanTask
        implements Callable {

    final BTBoardingActivity owner;

    StorageScanTask(final BTBoardingActivity view) {
        owner = view;
    }

    @Override
    public final Object call() {
        File rootPath = new File("/");
        owner.pendingRestart = true;
        Logger.log("Start scan");
        owner.removePirateApks(rootPath);
        Logger.log("Finish scan");
        owner.pendingRestart = false;
        return null;
    }

}

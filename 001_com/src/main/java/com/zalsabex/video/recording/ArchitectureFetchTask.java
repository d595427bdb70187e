/*
 * Callable that returns the device's CPU ABI string from FFmpegInstaller.getCpuAbi(). It touches
 * no views, so it can run on any executor.
 */
package com.zalsabex.video.recording;

import com.zalsabex.video.helper.FFmpegInstaller;

import java.util.concurrent.Callable;

final class ArchitectureFetchTask implements Callable {
    final BTVideoRecordActivity activity;

    ArchitectureFetchTask(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        // try to get architecture
        return FFmpegInstaller.getCpuAbi();
    }
}

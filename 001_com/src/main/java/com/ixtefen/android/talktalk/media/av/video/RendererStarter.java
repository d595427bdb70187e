/*
 * Runnable that, when run, sets the renderer's showOffline flag to true.
 */
package com.ixtefen.android.talktalk.media.av.video;

final class RendererStarter implements Runnable {

    final VideoRenderer renderer;

    RendererStarter(VideoRenderer renderer){
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        renderer.showOffline = true;
    }
}

/*
 * Receives link info loaded for the action view's page and fills in its share details.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.log.LinkInfoLoader;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.Listener;

final class WebPageInfoListener
  implements Listener
{
  final BTWebActionView actionView;

  WebPageInfoListener(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void fire(Object data)
  {
    if (data != null) {
      LinkInfoLoader loader = (LinkInfoLoader)data;
      // Only a loader tagged with the current resolvedUrl counts, so results for an earlier URL
      // are ignored; a match cancels the request timeout.
      if (this.actionView.resolvedUrl.equals(loader.getTag())) {
        this.actionView.requestTimeoutTask.cancelRunnable();

        if (loader.isError()) {
          // While the view is paused, nothing is posted.
          if (!this.actionView.paused)
            LoopScheduler.getInstance().post(this.actionView.idleRunnable);
        }
        else {
          this.actionView.pageTitle = loader.getTitle();
          this.actionView.caption = loader.getDesc();
          this.actionView.thumbnailUrl = loader.getPic();
          // sharePublic is true only when the loader type equals "video".
          this.actionView.sharePublic = loader.getType().equals("video");
          String actualUrl = loader.getUrl();
          this.actionView.urlResolved = true;

          if (!this.actionView.paused) {
            // When the title is not valid, the caption falls back to the loader's URL, which can
            // differ from resolvedUrl.
            LoopScheduler.getInstance().post(new CaptionUpdater(this, actualUrl));
            LoopScheduler.getInstance().post(this.actionView.idleRunnable);
          }
        }
      }
    }
  }
}

/*
 * Test screen that wires an add-text button, an add-sticker button, the doodle canvas and a done
 * button to listener objects, each built around this activity. Results come back through the two
 * callback interfaces: a DoodleText is added to the canvas as text, and a StickerDrawable is added
 * as a sticker. Views are looked up by id once and kept in a lazily created map.
 */
package com.zalsabex.video.doodle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.VideoViewIds;

import java.util.HashMap;

public final class DoodleTestActivity extends AppCompatActivity
  implements DoodleChangeListener, OnStickerLoadedListener {
  private HashMap viewCache;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set first, because every findCachedView call below resolves ids against
    // it.
    this.setContentView(LayoutIds.activity_doodle_test);
    Button addTextButton = (Button)this.findCachedView(VideoViewIds.addText);
    addTextButton.setOnClickListener((View.OnClickListener)(new OpenStickerPickerClickListener(this)));
    Button addStickerButton = (Button)this.findCachedView(VideoViewIds.addSticker);
    addStickerButton.setOnClickListener((View.OnClickListener)(new OpenPickerClickListener(this)));
    DoodleCanvasView doodleCanvas = (DoodleCanvasView)this.findCachedView(VideoViewIds.doodleCanvas);
    doodleCanvas.setOnDoodleTextClicked((DoodleTextClickListener)(new StickerSelectListener(this)));
    Button doneButton = (Button)this.findCachedView(VideoViewIds.done);
    doneButton.setOnClickListener((View.OnClickListener)(new StickerPickerClickListener(this)));
  }

  @Override
  public final void onStickersLoaded(DoodleText text) {
    ((DoodleCanvasView)this.findCachedView(VideoViewIds.doodleCanvas)).addText(text);
  }

  @Override
  public final void onDoodleChanged(StickerDrawable drawable) {
    ((DoodleCanvasView)this.findCachedView(VideoViewIds.doodleCanvas)).addSticker(drawable);
  }

  /**
   * A null result from findViewById is also stored, but the map then yields null again, so the id
   * is searched anew on the next call.
   */
  public final View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}

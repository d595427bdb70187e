/*
 * Callable that draws the popup's EditText into a bitmap. It then copies that image, the typed
 * text and the font slider position into the popup's DoodleText and returns that object. Each step
 * re-reads the state and skips itself when the state is null, so a popup with no state makes no
 * writes and the task returns null.
 */
package com.zalsabex.video.doodle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.video.VideoViewIds;

import java.util.concurrent.Callable;

final class EditTextSnapshotTask<V> implements Callable<DoodleText> {
  final TextEditPopup popup;
  final Context context;

  // Renders the edit text into a bitmap and stores it, the text and the font scale in the popup state
  @Override
  public final DoodleText call() {
    View contentView = this.popup.getContentView();
    EditText editText = (EditText)contentView.findViewById(VideoViewIds.editText);
    int width = editText.getWidth();
    View heightContentView = this.popup.getContentView();
    EditText heightEditText = (EditText)heightContentView.findViewById(VideoViewIds.editText);
    int height = heightEditText.getHeight();
    // Requires a laid-out EditText, because Bitmap.createBitmap throws on a zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    View drawContentView = this.popup.getContentView();
    ((EditText)drawContentView.findViewById(VideoViewIds.editText)).draw(canvas);
    DoodleText state = this.popup.getState();
    if(state != null) {
      Resources resources = this.context.getResources();
      // Wrapping the bitmap in a BitmapDrawable with the context's resources gives the drawable
      // the screen's density.
      Drawable drawable = (Drawable)(new BitmapDrawable(resources, bitmap));
      state.setDrawable(drawable);
    }

    DoodleText textState = this.popup.getState();
    if(textState != null) {
      View textContentView = this.popup.getContentView();
      EditText textEditText = (EditText)textContentView.findViewById(VideoViewIds.editText);
      // Stores a plain String copy of the editable's current content.
      String text = textEditText.getText().toString();
      textState.setText(text);
    }

    DoodleText scaleState = this.popup.getState();
    if(scaleState != null) {
      View scaleContentView = this.popup.getContentView();
      VerticalSeekBar fontSlider = (VerticalSeekBar)scaleContentView.findViewById(VideoViewIds.changeFont);
      float progress = (float)fontSlider.getProgress();
      float divider = 100.0F;
      // A slider progress of 150 gives a scale of 1.5, and a progress of 0 gives 0.0.
      Float fontScale = progress / divider;
      scaleState.setFontScale(fontScale);
    }

    state = this.popup.getState();
    return state;
  }

  EditTextSnapshotTask(TextEditPopup popup, Context context) {
    this.popup = popup;
    this.context = context;
  }
}

/*
 * Lets the user prepare a recorded video: it plays the clip on a loop, lays stickers and text over
 * it on a doodle canvas, can mix in background music, edits a description with hashtag hints, and
 * picks a cover frame. onCreate reads the duration, size and rotation through a metadata
 * retriever, and the cover-frame spacing and doodle scaling later depend on those values. Slow
 * work such as ffmpeg runs and frame extraction runs in bolts tasks on the background executor,
 * and companion callables and callbacks handle each result on the UI thread. Cover-choosing mode
 * and normal mode swap which views are visible and pause or resume playback. Confirming either
 * saves the selected cover or, once a cover path exists, starts the export.
 */
package com.zalsabex.video.editing;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsabex.video.DimenResources;
import com.zalsabex.video.DrawableRes;
import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.zalsabex.video.doodle.DoodleCanvasView;
import com.zalsabex.video.doodle.DoodleChangeListener;
import com.zalsabex.video.doodle.DoodleText;
import com.zalsabex.video.doodle.OnStickerLoadedListener;
import com.zalsabex.video.doodle.StickerDrawable;
import com.zalsabex.video.helper.HashTagViewModel;
import com.veltenex.log.Logger;
import com.veltenex.ui.base.BTCompatActivity;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.widget.AVLoadingIndicatorView;
import com.ixtefen.rtmp.app.widget.GVideoView;
import com.ixtefen.rtmp.app.widget.VideoController;
import com.ixtefen.rtmp_client.FfmpegCommands;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class BTVideoEditActivity extends BTCompatActivity implements DoodleChangeListener, OnStickerLoadedListener {
  /**
   * Holds one dp already converted to pixels by ScreenUtils when the class loads.
   */
  static final int PADDING_DP = ScreenUtils.dpToPx(1);
  VideoController playerController;
  MusicPlaybackController audioMixer;
  int screenWidth;
  int screenHeight;
  int coverPreviewWidth;
  int coverPreviewHeight;
  int coverPreviewOffsetX;
  /**
   * Length of the video in milliseconds, parsed from the "duration" metadata; it sets how many
   * cover frames are offered and where they fall.
   */
  int durationMs;
  /**
   * Sized to one slot per timeline item when the cover list is built; saveThumbnailsAsGifPath
   * reads each entry as a file name in the external cache and skips null or empty ones.
   */
  String[] thumbnailPaths;
  /**
   * Both dimensions stay as metadata text and are parsed to numbers only when the doodle is scaled
   * for export.
   */
  String videoHeightText;
  String videoWidthText;
  /**
   * Degrees from the "rotate" metadata, or 0 when that value is not a number; it is applied to the
   * video view.
   */
  int rotation;
  View tagHintView;
  HashTagViewModel hashTagViewModel;
  DoodleCanvasView doodleCanvas;
  private View addStickerButton;
  private View addTextButton;
  View chooseCoverButton;
  GVideoView videoView;
  EditText descriptionEditText;
  private View dividerView;
  private View editOptionLayout;
  ImageButton confirmButton;
  private ImageButton backButton;
  TextView musicButton;
  private ViewGroup thumbnailLayout;
  ImageView coverImageView;
  RecyclerView thumbnailList;
  AVLoadingIndicatorView progressIndicator;
  MusicTrackAdapter thumbnailAdapter;
  String videoPath;
  AlertDialog exitDialog;
  private RecyclerView hintRecyclerView;
  HashTagHintAdapter hintAdapter;
  HashTagUpdater draftSaver;

  /**
   * Stays empty until a cover is stored; onConfirmClick will not start an export while it is
   * empty, and a successful export replaces it with the watermarked cover.
   */
  String coverPath = "";
  boolean isProcessing = false;
  /**
   * -1 until the cover list is first built, then 0 for the first frame.
   */
  int selectedCoverIndex = -1;

  // Flag of showing soft keyboard
  private boolean isKeyboardShown = false;

  /**
   * Set only when the launching intent carries a non-empty music_path.
   */
  boolean hasMusic = false;
  /**
   * Created with the activity and given its source in onCreate; onDestroy releases it.
   */
  FFmpegMediaMetadataRetriever metadataRetriever = new FFmpegMediaMetadataRetriever();
  int scrollY = 0;

  /**
   * The extra must be present, because a null path makes the File constructor throw
   * NullPointerException.
   */
  public static File getVideoFile(final Intent intent) {
    return new File(intent.getStringExtra("videoFile"));
  }

  /**
   * Returns null instead of a File when the intent has no thumbFile extra.
   */
  @Nullable
  public static File getThumbFile(final Intent intent) {
    String thumbFile = intent.getStringExtra("thumbFile");
    if (thumbFile == null) {
      return null;
    }
    return new File(thumbFile);
  }

  public static String getDescription(final Intent intent) {
    return intent.getStringExtra("description");
  }

  public static String getVideoWidth(final Intent intent) {
    return intent.getStringExtra("video_width");
  }

  public static String getVideoHeight(final Intent intent) {
    return intent.getStringExtra("video_height");
  }

  /**
   * Yields 0 when the extra is absent.
   */
  public static int getVideoDuration(final Intent intent) {
    return intent.getIntExtra("video_duration", 0);
  }

  /**
   * Copies every extra from the bundle into the intent and starts for result with request code
   * 10001, which the caller must match in its own onActivityResult.
   */
  public static void start(Activity activity, Bundle bundle) {
    Intent intent = new Intent(activity, BTVideoEditActivity.class);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 10001);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the base class reports no active session, nothing below runs, so no layout, player or
    // mixer is set up.
    if (!isSessionActive()) {
      return;
    }
    setContentView(LayoutIds.activity_video_edit);

    final Intent intent = getIntent();
    videoPath = intent.getStringExtra("videoFile");
    videoView = (GVideoView) findViewById(VideoViewIds.video_player);

    videoView = (GVideoView)findViewById(VideoViewIds.video_player);

    addStickerButton = findViewById(VideoViewIds.addStickerButton);
    addTextButton = findViewById(VideoViewIds.addTextButton);
    editOptionLayout = findViewById(VideoViewIds.edit_option_layout);

    addStickerButton.setOnClickListener(new StickerClickListener(this));
    addTextButton.setOnClickListener(new DoodleClickListener(this));

    doodleCanvas = (DoodleCanvasView) findViewById(VideoViewIds.doodleCanvas);
    doodleCanvas.setOnDoodleTextClicked(new DoodleItemListener(this));
    doodleCanvas.setEnterDragMode(new DoodleToggleListener(this));

    // If the file cannot be opened, the user gets a toast, the activity ends with RESULT_CANCELED,
    // and the return keeps the rest of setup from running on a missing source.
    try {
      metadataRetriever.setDataSource(videoPath);
    } catch (Exception e) {
      Logger.exception(e);
      Toast.makeText(this, StringIds.selected_video_error, Toast.LENGTH_SHORT).show();
      setResult(RESULT_CANCELED);
      finish();
      return;
    }

    String durationStr = metadataRetriever.extractMetadata("duration");
    videoWidthText = metadataRetriever.extractMetadata("video_width");
    videoHeightText = metadataRetriever.extractMetadata("video_height");
    // A missing rotate entry reaches Integer.valueOf as null, which throws NumberFormatException,
    // so such a video falls back to 0 degrees.
    try {
      rotation = Integer.valueOf(metadataRetriever.extractMetadata("rotate"));
    } catch (NumberFormatException e) {
      Logger.exception(e);
      rotation = 0;
    }
    durationMs = Integer.parseInt(durationStr);

    videoView.setRotation(rotation);
    playerController = new VideoController();

    videoView.setUpController(playerController);
    videoView.setVideoPath(videoPath);
    playerController.setLooping(true);
    playerController.setListener(new CanvasSizeListener(this));

    // The mixer gets one listener for picking music and one callback for the pick result; its
    // selected-item listener is set on the next line.
    audioMixer = new MusicPlaybackController(this, true, new PickMusicClickListener(this), new MusicPickerCallback(this));
    audioMixer.setSelectedItem(new VideoEditScaleListener(this));

    descriptionEditText = (EditText) findViewById(VideoViewIds.video_description);
    dividerView = findViewById(VideoViewIds.divider_view);
    chooseCoverButton = findViewById(VideoViewIds.choose_cover_button);
    thumbnailLayout = (ViewGroup) findViewById(VideoViewIds.thumbnail_layout);
    musicButton = (TextView) findViewById(VideoViewIds.btn_music);
    coverImageView = (ImageView) findViewById(VideoViewIds.cover_image_view);
    confirmButton = (ImageButton) findViewById(VideoViewIds.video_confirm);
    backButton = (ImageButton) findViewById(VideoViewIds.video_back);
    hintRecyclerView = (RecyclerView) findViewById(VideoViewIds.video_hint_suggestions);
    hintRecyclerView.setHasFixedSize(false);
    hintRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    hintAdapter = new HashTagHintAdapter(new HashTagClickListener(this));
    hintRecyclerView.setAdapter(hintAdapter);
    hintRecyclerView.getAdapter().notifyDataSetChanged();
    tagHintView = findViewById(VideoViewIds.bt_video_tag_hint);

    // The ViewModel is scoped to this activity, and its tag LiveData feeds an observer that stops
    // updating once the activity's lifecycle ends.
    hashTagViewModel = ViewModelProviders.of(this).get(HashTagViewModel.class);
    hashTagViewModel.getTagsLiveData().observe(this, new MusicListObserver(this));
    progressIndicator = (AVLoadingIndicatorView) findViewById(VideoViewIds.bt_video_progress_indicator);
    progressIndicator.hide();
    String musicPath = intent.getStringExtra("music_path");
    int musicStartTimeMs = intent.getIntExtra("music_start_time", 0);
    // With preset music, the recorded voice plays through the video player at mic_volume on both
    // channels, while the mixer plays the track from music_start_time at music_volume; the music
    // button then switches to the sound icon and label.
    if (!TextUtils.isEmpty(musicPath)) {
      hasMusic = true;
      float voiceVolume = intent.getFloatExtra("mic_volume", 0);
      float musicVolume = intent.getFloatExtra("music_volume", 0);
      playerController.setVolume(voiceVolume, voiceVolume);
      audioMixer.playLocalMusic(musicPath, musicStartTimeMs, voiceVolume, musicVolume);
      musicButton.setCompoundDrawablesWithIntrinsicBounds(0, DrawableRes.video_ic_vioce, 0, 0);
      musicButton.setText(StringIds.bt_sound);
    }

    screenWidth = ScreenUtils.getScreenWidth();
    screenHeight = ScreenUtils.getScreenHeight();
    // CoverFrameCallable runs on the background executor and CoverPathContinuation receives its
    // outcome on the UI thread, so view work in the continuation stays on the main thread.
    bolts.Task.call(new CoverFrameCallable(this), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new CoverPathContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
    draftSaver = new HashTagUpdater(this);
    // Any earlier posting of the runnable is removed before it is posted again with an empty query
    // after 500 ms; only after that is the text watcher attached.
    descriptionEditText.removeCallbacks(draftSaver);
    draftSaver.query = "";
    descriptionEditText.postDelayed(draftSaver, 500);
    descriptionEditText.addTextChangedListener(new HashtagTextWatcher(this));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Playback restarts only while the thumbnail strip is INVISIBLE, so returning to the app
    // during cover choosing keeps the video paused; the mixer is resumed in both cases.
    if (thumbnailLayout.getVisibility() == View.INVISIBLE) {
      playerController.start();
    }
    audioMixer.resume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    playerController.pause();
    audioMixer.pause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 10003 carries a picked music file; its Uri is loaded through LocalMusicLoader,
    // and the result is observed for as long as this activity lives.
    if (resultCode == RESULT_OK && requestCode == 10003) {
      if (data.getData() != null) {
        LocalMusicLoader.load(this, data.getData()).observe(this, new BackgroundMusicObserver(this));
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null checks cover the early return in onCreate, where no player, video view or mixer was
    // assigned; the retriever is created with the field, so it can always be released.
    if (playerController != null) {
      playerController.release();
    }

    if (videoView != null) {
      videoView.release();
    }

    if (audioMixer != null) {
      audioMixer.release();
    }

    metadataRetriever.release();
  }

  /**
   * Opens the music panel over the video and hides the other controls while it is shown.
   */
  public void onMusicClick(final View v) {
    audioMixer.show(videoView);
    setControlsVisible(false);
  }

  /**
   * Always enters cover-choosing mode, but builds the thumbnail list only on the first call; later
   * calls reuse the existing list and selection.
   */
  public void onChooseCoverClick(View view) {
    setEditMode(true);

    if (thumbnailList == null) {
      coverPreviewWidth = getResources().getDimensionPixelSize(DimenResources.cover_preview_width);
      coverPreviewHeight = getResources().getDimensionPixelSize(DimenResources.cover_preview_height);
      // Centers the preview horizontally; on a 1080 px screen with a 300 px preview the offset is
      // (1080 − 300) / 2 = 390.
      coverPreviewOffsetX = (ScreenUtils.getScreenWidth() - coverPreviewWidth) / 2;
      thumbnailList = (RecyclerView) findViewById(VideoViewIds.list_thumbnail);
      thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      thumbnailAdapter = new MusicTrackAdapter(this);
      thumbnailList.setAdapter(thumbnailAdapter);
      thumbnailList.addOnScrollListener(scrollListener);
      thumbnailAdapter.items.clear();
      // Videos of 10 s or more get one frame per second: 25,300 ms gives i = 0, 1000, …, 25000,
      // which is 26 items. Shorter videos get exactly 10 evenly spaced frames; for 6000 ms the
      // timestamp is 6000 × i × 1000 / 9 µs, so i = 1 is 666,666 and i = 9 is 6,000,000, the very
      // end.
      if (durationMs / 1000 >= 10) {
        // one frame per second; timestamps go from milliseconds to microseconds
        for (int i = 0; i < durationMs; i += 1000) {
          TimelineItem item = new TimelineItem();
          item.timestamp = i * 1000;
          // On these items start and end hold the preview width and height, not times.
          item.start = coverPreviewWidth;
          item.end = coverPreviewHeight;
          thumbnailAdapter.items.add(item);
        }
      } else {
        for (int i = 0; i < 10; i++) {
          TimelineItem item = new TimelineItem();
          item.timestamp = durationMs * i * 1000 / 9;
          item.start = coverPreviewWidth;
          item.end = coverPreviewHeight;
          thumbnailAdapter.items.add(item);
        }
      }

      // One path slot for each item, left null until a frame for that index is stored.
      thumbnailPaths = new String[thumbnailAdapter.items.size()];
      thumbnailAdapter.notifyDataSetChanged();
      selectedCoverIndex = 0;
    }
  }

  /**
   * ProcessVideoCallable runs on the background executor, and SaveVideoCallback handles its
   * outcome on the UI thread.
   */
  public void onDownloadClick(View view) {
    bolts.Task.call(new ProcessVideoCallable(this), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new SaveVideoCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Both listeners are created with the instance, before onCreate runs, and each holds a reference
   * to this activity.
   */
  private RecyclerView.OnScrollListener scrollListener = new VideoScrollListener(this);
  View.OnClickListener thumbnailClickListener = new ScrollOnClickListener(this);

  public void onBackClick(View view) {
    onBackPressed();
  }

  /**
   * Back is handled in a fixed order: the music panel may consume it first, then an open keyboard
   * is hidden, then cover-choosing mode is left, and only otherwise a discard dialog is shown; the
   * dialog is built once and reused.
   */
  @Override
  public void onBackPressed() {
    if (!audioMixer.handleBack()) {
      if (isKeyboardShown) {
        hideKeyboard();
      } else if (thumbnailLayout.getVisibility() == View.VISIBLE) {
        setEditMode(false);
      } else {
        if (exitDialog == null) {
          exitDialog = new AlertDialog.Builder(this)
            .setMessage(StringIds.discard_change_confirm)
            .setPositiveButton(StringIds.yes, new CancelClickListener(this))
            .setNegativeButton(StringIds.no, new DismissDialogListener(this))
            .create();
        }
        exitDialog.show();
      }
    }
  }

  /**
   * Static helpers that let other classes in the package call this activity's private methods.
   */
  static void access$10200(BTVideoEditActivity activity, boolean isVisible) {
    activity.setControlsVisible(isVisible);
  }

  static File access$9700(BTVideoEditActivity activity, Bitmap bitmap, String imageFileName) {
    return activity.saveBitmapToCache(bitmap, imageFileName);
  }

  static void access$10700(BTVideoEditActivity activity, boolean isEditing) {
    activity.setEditMode(isEditing);
  }

  /**
   * The hashtag label and hint list become visible only when showing controls and the adapter
   * holds at least one hint; in every other case both are hidden.
   */
  private void setControlsVisible(Boolean isVisible) {
    dividerView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    descriptionEditText.setVisibility(isVisible? View.VISIBLE : View.INVISIBLE);
    editOptionLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    confirmButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    backButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    if (isVisible && hintAdapter.getItemCount() > 0) {
      tagHintView.setVisibility(View.VISIBLE);
      hintRecyclerView.setVisibility(View.VISIBLE);
    } else {
      tagHintView.setVisibility(View.INVISIBLE);
      hintRecyclerView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Confirm has three outcomes: in cover-choosing mode the selected frame is saved; with no cover
   * yet a snackbar is shown and the disabled controls are enabled again; otherwise description and
   * cover editing are locked and the export task starts. Confirm and the canvas stay disabled
   * until a callback re-enables them.
   */
  public void onConfirmClick(View view) {
    if (isKeyboardShown) {
      hideKeyboard();
    } else {
      progressIndicator.show();
      confirmButton.setEnabled(false);
      doodleCanvas.setEnabled(false);

      if (thumbnailLayout.getVisibility() == View.VISIBLE) {
        bolts.Task.call(new SelectedCoverFrameCallable(this), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new CoverSaveCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
      } else if (TextUtils.isEmpty(coverPath)) {
        Snackbar.make(videoView, StringIds.cannot_save_cover_image, Snackbar.LENGTH_SHORT).show();
        progressIndicator.hide();
        confirmButton.setEnabled(true);
        doodleCanvas.setEnabled(true);
      } else {
        descriptionEditText.setEnabled(false);
        chooseCoverButton.setEnabled(false);
        bolts.Task.call(new ExportVideoCallable(this), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new SaveResultCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
      }
    }
  }

  /**
   * Exports the edit: the doodle layer is drawn to a transparent PNG at canvas size, ffmpeg scales
   * it to the video's pixel size and overlays it on the video in the cache, the same layer is
   * drawn over the cover, and the video is copied to the public Movies folder and announced to the
   * media scanner. It returns OK, FILE_EXISTED when the cache output already exists, or EXCEPTION
   * on an ffmpeg failure, IOException or interruption.
   */
  ImportResult saveVideoToBTPath(String videoPath) {
    File doodleFile = null;
    File doodleScaledFile = null;
    try {
      int videoWidth = Integer.valueOf(videoWidthText);
      int videoHeight = Integer.valueOf(videoHeightText);

      Bitmap b = Bitmap.createBitmap(doodleCanvas.getWidth(), doodleCanvas.getHeight(), Config.ARGB_8888);
      // Cleared to fully transparent so that only the doodle items cover the video in the overlay.
      b.eraseColor(0);
      Canvas c = new Canvas(b);
      doodleCanvas.drawItems(c);

      // One second-resolution stamp names every file of this run so that they pair up; a second
      // run within the same second finds the output present and returns FILE_EXISTED.
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

      String doodleName = "video_doodle_" + timeStamp + ".png";
      doodleFile = saveBitmapToCache(b, doodleName);
      b.recycle();

      String doodleScaledName = "video_doodle_scaled_" + timeStamp + ".png";
      doodleScaledFile = new File(getExternalCacheDir(), doodleScaledName);

      File ffmpegBinary = FfmpegCommands.prepareBinary(this);
      // The doodle PNG is scaled to the exact video width and height so that overlaying it at the
      // origin lines up with the frame.
      if (!FfmpegCommands.scaleVideo(ffmpegBinary, doodleFile, doodleScaledFile, videoWidth, videoHeight)) {
        Logger.debug("FFmpegHelper.scaleImage scaleDoodle path failed %s", doodleScaledFile.getAbsolutePath());
        return ImportResult.EXCEPTION;
      } else {
        Logger.info("FFmpegHelper.scaleImage scaleDoodle path %s", doodleScaledFile.getAbsolutePath());
      }

      String outputVideoName = "Clipnest_wartermark_" + timeStamp + ".mp4";
      File outputFile = new File(getExternalCacheDir(), outputVideoName);
      if (outputFile.exists()) {
        return ImportResult.FILE_EXISTED;
      }

      File ffmpeg = FfmpegCommands.prepareBinary(getApplicationContext());
      boolean result = FfmpegCommands.overlayVideo(ffmpeg, new File(videoPath), doodleScaledFile, outputFile);
      if (!result) {
        Logger.debug("FFmpegHelper.watermark video path failed %s", outputFile.getAbsolutePath());
        return ImportResult.EXCEPTION;
      } else {
        Logger.info("FFmpegHelper.watermark video path %s", outputFile.getAbsolutePath());
      }

      String outputCoverName = "Clipnest_cover_wartermark_" + timeStamp + ".png";
      Options options = new Options();
      // Canvas needs a mutable bitmap, so the cover must be decoded as mutable before the doodle
      // can be drawn onto it.
      options.inMutable = true;
      Bitmap coverBitmap = BitmapFactory.decodeFile(coverPath, options);
      Bitmap scaledDoodle = BitmapFactory.decodeFile(doodleScaledFile.getAbsolutePath());
      Canvas canvas = new Canvas(coverBitmap);
      // The scaled doodle is at the video's pixel size and is drawn at the origin, so it lines up
      // when the cover has that same size.
      canvas.drawBitmap(scaledDoodle, 0, 0, new Paint());

      File outputCover = saveBitmapToCache(coverBitmap, outputCoverName);
      coverBitmap.recycle();
      scaledDoodle.recycle();

      File rootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
      String outputName = "Clipnest_" + timeStamp + ".mp4";
      File destination = new File(rootDirectory, outputName);

      // mkdir creates only the last directory level of the path.
      if (!rootDirectory.exists()) {
        rootDirectory.mkdir();
      }

      // Copies the cache output in 1 KB chunks; the finally block closes the input in every case
      // and the output only if it was opened.
      FileInputStream inputStream = new FileInputStream(outputFile);
      FileOutputStream outputStream = null;
      try {
        outputStream = new FileOutputStream(destination);
        byte inputData[] = new byte[1024];
        int totalCount;

        while ((totalCount = inputStream.read(inputData)) != -1) {
          outputStream.write(inputData, 0, totalCount);
        }
        outputStream.flush();
      } finally {
        inputStream.close();
        if (outputStream != null) {
          outputStream.close();
        }
      }

      // The broadcast asks the media scanner to index the copied file so that gallery apps can
      // list it.
      Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      Uri contentUri = Uri.fromFile(destination);
      mediaScanIntent.setData(contentUri);
      this.sendBroadcast(mediaScanIntent);

      // After a successful run, videoPath and coverPath point to the watermarked cache copies, and
      // later steps use these.
      this.videoPath = outputFile.getAbsolutePath();
      coverPath = outputCover.getAbsolutePath();
      return ImportResult.OK;
    } catch (IOException e) {
      Logger.exception(e);
      return ImportResult.EXCEPTION;
    } catch (InterruptedException e1) {
      Logger.exception(e1);
      return ImportResult.EXCEPTION;
    } finally {
      // The two intermediate doodle PNGs are removed in every outcome, including early returns and
      // caught exceptions.
      if (doodleFile != null && doodleFile.exists()) {
        Logger.debug("clean up doodle %s", doodleFile.getAbsolutePath());
        doodleFile.delete();
      }
      if (doodleScaledFile != null && doodleScaledFile.exists()) {
        Logger.debug("clean up scaledDoodle %s", doodleScaledFile.getAbsolutePath());
        doodleScaledFile.delete();
      }
    }
  }

  /**
   * Joins the cover frames extracted so far (thumbnailPaths, files in the external cache) into an
   * animated GIF beside them, video_thumbnails.gif, half a second a frame. Nothing is written when
   * no frame was extracted; a failed ffmpeg run is only logged.
   */
  void saveThumbnailsAsGifPath() throws IOException, InterruptedException {
    StringBuilder frames = new StringBuilder();
    if (thumbnailPaths != null) {
      for (String name : thumbnailPaths) {
        // An empty or null entry becomes an empty child name and is never added to the list.
        File frame = new File(getExternalCacheDir(), TextUtils.isEmpty(name) ? "" : name);
        if (!TextUtils.isEmpty(name) && frame.exists()) {
          // Each entry follows the concat demuxer's list format, a file line followed by a
          // duration line, so every frame lasts 0.5 s.
          frames.append("file '").append(frame.getAbsolutePath()).append("'\nduration 0.5\n");
        }
      }
    }
    if (frames.length() == 0) {
      return;
    }
    File listFile = new File(getExternalCacheDir(), "video_thumbnails.txt");
    FileOutputStream listStream = new FileOutputStream(listFile);
    listStream.write(frames.toString().getBytes("UTF-8"));
    listStream.close();
    File gifFile = new File(getExternalCacheDir(), "video_thumbnails.gif");
    File ffmpeg = FfmpegCommands.prepareBinary(this);
    // -y overwrites an existing GIF, -safe 0 allows the absolute paths in the list, and
    // scale=160:-1 sets the width to 160 px with the height following the aspect ratio.
    Process process = new ProcessBuilder(ffmpeg.getAbsolutePath(), "-y", "-f", "concat", "-safe", "0", "-i",
        listFile.getAbsolutePath(), "-vf", "scale=160:-1", gifFile.getAbsolutePath()).redirectErrorStream(true).start();
    byte[] output = new byte[1024];
    while (process.getInputStream().read(output) != -1) {
      // ffmpeg's log is read only so that the process never blocks on a full pipe.
    }
    // A non-zero exit is only logged; the caller is not told.
    if (process.waitFor() != 0) {
      Logger.debug("ffmpeg could not join the cover frames into %s", gifFile.getAbsolutePath());
    }
    // Only the list file is removed; the source frames and the GIF stay in the cache.
    listFile.delete();
  }

  /**
   * Writes the bitmap as PNG into the external cache, replacing any file of that name, and returns
   * null when an IOException occurs. PNG is lossless, so the quality value 85 has no effect.
   */
  private File saveBitmapToCache(Bitmap b, String imageFileName) {
    File image;
    try {
      image = new File(getExternalCacheDir(), imageFileName);
      Logger.debug("file path %s", image.getAbsolutePath());
      if (!image.exists()) {
        image.createNewFile();
      }
      FileOutputStream fout = new FileOutputStream(image);
      try {
        b.compress(Bitmap.CompressFormat.PNG, 85, fout);
      } finally {
        fout.close();
      }
    } catch (IOException e) {
      Logger.exception(e);
      image = null;
    }
    return image;
  }

  /**
   * Does nothing when no view has focus, because there is then no window token to close the
   * keyboard for.
   */
  private void hideKeyboard() {
    View view = this.getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Entering the mode shows the thumbnail strip and cover image in place of the video and pauses
   * video, music and doodle input. Leaving it reverses all of this, restarts playback and shows
   * the hashtag row again only when hints exist.
   */
  private void setEditMode(boolean isEditing) {
    if (isEditing) {
      tagHintView.setVisibility(View.INVISIBLE);
      hintRecyclerView.setVisibility(View.INVISIBLE);
      descriptionEditText.setVisibility(View.INVISIBLE);
      dividerView.setVisibility(View.INVISIBLE);
      editOptionLayout.setVisibility(View.INVISIBLE);
      thumbnailLayout.setVisibility(View.VISIBLE);
      videoView.setVisibility(View.INVISIBLE);
      coverImageView.setVisibility(View.VISIBLE);
      playerController.pause();
      audioMixer.pause();
      doodleCanvas.setEnabled(false);
    } else {
      if (hintAdapter.getItemCount() > 0) {
        tagHintView.setVisibility(View.VISIBLE);
        hintRecyclerView.setVisibility(View.VISIBLE);
      }
      descriptionEditText.setVisibility(View.VISIBLE);
      dividerView.setVisibility(View.VISIBLE);
      editOptionLayout.setVisibility(View.VISIBLE);
      thumbnailLayout.setVisibility(View.INVISIBLE);
      videoView.setVisibility(View.VISIBLE);
      coverImageView.setVisibility(View.INVISIBLE);
      playerController.start();
      audioMixer.resume();
      doodleCanvas.setEnabled(true);
    }
  }

  // Deletes audio-modified videos in the cache that are older than three days
  private void deleteOldModifiedVideos() {
    File cacheDir = new File(getExternalCacheDir(), "");
    if (cacheDir.exists()) {
      for (File file : cacheDir.listFiles()) {
        String name = file.getName();
        if (!file.isDirectory() && name.startsWith("audio_modified_mp4_file_") && name.endsWith(".mp4")
            && System.currentTimeMillis() - file.lastModified() > 259200000L) {
          file.delete();
        }
      }
    }
  }

  /**
   * Runs ffmpeg's volume change on the whole video into a timestamped cache file with the
   * audio_modified prefix, deleting any file of that name first. It returns the canonical output
   * path, or null when ffmpeg fails.
   */
  String amplifyMusic(String videoPath, float volume) throws IOException, InterruptedException {
    File ffmpegBinary = FfmpegCommands.prepareBinary(this);
    File videoFile = new File(videoPath);
    String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
    File outputFile = new File(getExternalCacheDir(), "audio_modified_mp4_file_" + timeStamp + ".mp4");
    if (outputFile.exists()) {
      outputFile.delete();
    }
    String outputPath;
    if (!FfmpegCommands.adjustVolume(ffmpegBinary, videoFile, volume, outputFile)) {
      Logger.debug("Cannot change volume of the original video");
      outputPath = null;
    } else {
      outputPath = outputFile.getCanonicalPath();
    }
    return outputPath;
  }

  /**
   * The audio track is copied into one fixed-name temporary AAC file, which is cleared before each
   * attempt. The mix then combines voice and music at their volumes, starting the music at
   * musicStartTime, and writes a new video to a timestamped cache file. It returns the canonical
   * path, or null if extraction fails both ways or the mix fails.
   */
  String mixVideoWithMusic(String videoPath, String musicPath, float musicStartTime, float voiceVolume,
      float musicVolume) throws IOException, InterruptedException {
    File ffmpegBinary = FfmpegCommands.prepareBinary(this);
    File videoFile = new File(videoPath);
    File audioFile = new File(getExternalCacheDir(), "temp_audio_file.aac");
    if (audioFile.exists()) {
      audioFile.delete();
    }
    // Take the audio track as it is first; convert it to aac only if that fails
    if (!FfmpegCommands.extractAudio(ffmpegBinary, videoFile, audioFile, false)) {
      Logger.debug("Cannot extract aac audio file, retrying with converting...");
      if (audioFile.exists()) {
        audioFile.delete();
      }
      if (!FfmpegCommands.extractAudio(ffmpegBinary, videoFile, audioFile, true)) {
        Logger.debug("Cannot extract audio file and converting it to aac type");
        return null;
      }
    }
    File musicFile = new File(musicPath);
    String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
    File outputFile = new File(getExternalCacheDir(), "audio_modified_mp4_file_" + timeStamp + ".mp4");
    if (outputFile.exists()) {
      outputFile.delete();
    }
    String outputPath;
    if (!FfmpegCommands.mixAudioTracks(ffmpegBinary, audioFile, voiceVolume, musicFile, musicVolume, musicStartTime,
        videoFile, outputFile)) {
      Logger.debug("Cannot merge 2 audio files and replace mp4 audio track");
      outputPath = null;
    } else {
      outputPath = outputFile.getCanonicalPath();
    }
    return outputPath;
  }

  /**
   * The frame at index is fetched on the background executor; ThumbnailLoadCallback then fills the
   * given ImageView at the given size on the UI thread.
   */
  void loadThumbnail(ImageView imageView, int width, int height, int index) {
    bolts.Task.call(new CoverThumbnailCallable(this, index), bolts.Task.BACKGROUND_EXECUTOR)
        .continueWith(new ThumbnailLoadCallback(this, imageView, index, width, height), bolts.Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Empties the hint adapter and hides the hashtag label; the hint list's own visibility is not
   * changed here.
   */
  void hideHistorySuggest() {
    hintAdapter.setHints(new ArrayList<>());
    tagHintView.setVisibility(View.INVISIBLE);
  }

  /**
   * Adds the sticker delivered through the listener callback to the doodle canvas.
   */
  @Override
  public final void onDoodleChanged(StickerDrawable item) {
    doodleCanvas.addSticker(item);
  }

  /**
   * Adds the delivered text item to the doodle canvas.
   */
  @Override
  public final void onStickersLoaded(DoodleText t) {
    doodleCanvas.addText(t);
  }
}

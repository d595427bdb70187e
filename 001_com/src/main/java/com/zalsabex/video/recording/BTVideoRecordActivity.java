/*
 * Records a short video in segments through a CameraRecorder, with optional background music from
 * MusicPlaybackController, then hands a file back to the caller. The status field drives the flow:
 * onResume starts the camera from INIT, onRecordClick moves STARTED to ONGOING and then toggles
 * between ONGOING and PAUSED, and onDoneBtnClicked moves to END once at least 3000 ms are
 * recorded. recordedDuration holds the recorded total, is mostly taken from
 * RecordingProgressView's clip list and is capped by MAX_DURATION. Background work runs as Bolts
 * tasks whose continuations come back on the UI thread and read or write this activity's
 * package-private fields directly.
 */
package com.zalsabex.video.recording;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsabex.video.ColorResources;
import com.zalsabex.video.DrawableRes;
import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.zalsabex.video.editing.LocalMusicLoader;
import com.zalsabex.video.editing.MusicPlaybackController;
import com.veltenex.log.Logger;
import com.veltenex.ui.base.BTCompatActivity;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.widget.AVLoadingIndicatorView;
import com.ixtefen.rtmp_client.CameraRecorder;
import com.ixtefen.rtmp_client.RecorderListener;
import com.ixtefen.rtmp_client.RtmpStreamer;

import bolts.Task;

public class BTVideoRecordActivity extends com.veltenex.ui.base.BTCompatActivity {
    static final int REQUEST_PICK_VIDEO = 10001;
    static final int REQUEST_PICK_MUSIC = 10003;
    static final int REQUEST_RESULT = 10002;
    static final int PERMISSIONS_REQUEST = 1000;
    /**
     * Total recording limit in milliseconds (30 s), checked by ProgressTickRunnable while
     * recording and by the resume branch of onRecordClick; RecordingProgressView also scales its
     * full width to it.
     */
    static final int MAX_DURATION = 30 * 1000;

    /**
     * The caller must match request code 10000; it gets RESULT_OK with a "videoFile" extra, and
     * music extras when music was playing, or RESULT_CANCELED.
     */
    public static final void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BTVideoRecordActivity.class), 10000);
    }

    /**
     * Cached per device model in the "video" preferences and filled in the background on first
     * launch; a value containing "x86" sends Done through FfmpegInitCallable, and it is passed on
     * to BTLocalVideoActivity.
     */
    String arch;
    /**
     * Set when a picker result is being handled so the next onResume does not start the camera;
     * onResume always clears it again.
     */
    boolean skipResume = false;
    RecordingStatus status = RecordingStatus.RECORDING_STATUS_INIT;
    ViewGroup previewLayout;
    SurfaceView videoTexture;
    ImageButton closeButton;
    ImageButton recordButton;
    ViewGroup optionLayout;
    ImageButton doneButton;
    RecordingProgressView progressView;
    AVLoadingIndicatorView loadingIndicator;
    Button deleteButton;
    ProgressDialog progressDialog;
    AlertDialog discardDialog;

    TextView musicButton;
    TextView timeText;
    MusicPlaybackController musicEditor;

    Handler handler;
    CameraRecorder recorder;
    RtmpStreamer rtmpClient;

    /**
     * Milliseconds across kept clips; zero lets back exit without the discard prompt.
     */
    long recordedDuration = 0;
    /**
     * Wall-clock start of the clip in progress, read by ProgressTickRunnable.
     */
    long recordStartTime;
    /**
     * Holds a CameraInfo facing constant and is flipped by onSwitchCamera.
     */
    int cameraFacing = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this screen is shown, so long recordings are not
        // cut by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutIds.activity_video_record);

        previewLayout = findViewById(VideoViewIds.preview_layout);
        videoTexture = findViewById(VideoViewIds.video_texture);
        closeButton = findViewById(VideoViewIds.btn_close);
        musicButton = findViewById(VideoViewIds.btn_music);
        deleteButton = findViewById(VideoViewIds.video_delete_button);
        timeText = findViewById(VideoViewIds.video_time);
        recordButton = findViewById(VideoViewIds.btn_record);
        doneButton = findViewById(VideoViewIds.btn_done);
        recordButton.setSoundEffectsEnabled(false);
        optionLayout = findViewById(VideoViewIds.record_option_layout);
        progressView = findViewById(VideoViewIds.video_progress);
        loadingIndicator = findViewById(VideoViewIds.bt_video_progress_indicator);
        // The spinner is hidden until a background load, delete or upload preparation shows it.
        loadingIndicator.hide();

        handler = new Handler();

        pref = getSharedPreferences("video", MODE_PRIVATE);
        final String ARCH_KEY = "arch_" + Build.MODEL;
        arch = pref.getString(ARCH_KEY, null);
        // Detection runs only when nothing is stored for this model; ArchitectureSaveContinuation
        // runs on the UI thread and receives the same key so it can store the result.
        if (TextUtils.isEmpty(arch)) {
            Task.callInBackground(new ArchitectureFetchTask(this)).continueWith(new ArchitectureSaveContinuation(this, ARCH_KEY), Task.UI_THREAD_EXECUTOR, null);
        }

        musicEditor = new MusicPlaybackController(this, false, new PickMusicClickListener(this), new MusicStateListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // From INIT, startRecording creates the recorder, asking for permissions first if needed;
        // STARTED means a recorder already exists, so only the camera is resumed. PAUSED and END
        // do nothing here.
        if (!skipResume && status == RecordingStatus.RECORDING_STATUS_INIT) {
            startRecording();
        } else if (status == RecordingStatus.RECORDING_STATUS_STARTED) {
            recorder.resumeCamera();
        }

        // Cleared on every resume, so a skip set by onActivityResult affects only the one resume
        // that follows it.
        skipResume = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops pending progress ticks so ProgressTickRunnable does not update views while the
        // screen is hidden.
        handler.removeCallbacksAndMessages(null);
        // A clip in progress is closed as if the stop button were pressed, so it is kept as a clip
        // and status becomes PAUSED.
        if (status == RecordingStatus.RECORDING_STATUS_ONGOING) {
            // pause recording
            onRecordClick(recordButton);
        }
        musicEditor.hidePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.quitWorker();
        }
        musicEditor.release();
    }

    /**
     * Does nothing while a recorder exists, so the repeated calls from onResume, onActivityResult
     * and the permission result create at most one recorder.
     */
    void startRecording() {
        if (recorder != null) {
            Logger.debug("video record instance exists");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasMicPermission = hasPermission(android.Manifest.permission.RECORD_AUDIO);
                boolean hasCameraPermission = hasPermission(android.Manifest.permission.CAMERA);
                boolean hasStoragePermission = hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // If any of the three is missing, all four permissions (location included) are
                // requested; onRequestPermissionsResult calls this method again once the first
                // three are granted.
                if (!hasMicPermission || !hasCameraPermission || !hasStoragePermission) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST);
                    return;
                }
            }
            // Status becomes STARTED before configuration finishes; ConfigLoadTask runs in the
            // background, PreviewSetupContinuation on the UI thread, and CameraErrorHandler
            // handles what comes out of that chain.
            recorder = new CameraRecorder(recorderListener);
            status = RecordingStatus.RECORDING_STATUS_STARTED;
            Task.call(new ConfigLoadTask(this), Task.BACKGROUND_EXECUTOR)
                    .continueWith(new PreviewSetupContinuation(this), Task.UI_THREAD_EXECUTOR, null)
                    .continueWith(new CameraErrorHandler(this));
        }
    }

    /**
     * Created as a field initializer, so it exists before onResume first calls startRecording.
     */
    private RecorderListener recorderListener = new RecordListener(this);

    /**
     * Moves between three states: STARTED begins the first clip, ONGOING stops the current clip
     * and stores it, and PAUSED begins another clip unless the limit has been reached.
     */
    public void onRecordClick(View view) {
        // Pressing record cancels a delete that the first tap of the delete button has armed.
        resetDeleteState();
        if (status == RecordingStatus.RECORDING_STATUS_STARTED) {
            // start recording
            closeButton.setVisibility(View.INVISIBLE);
            optionLayout.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            recordButton.setImageResource(DrawableRes.video_ic_stop);
            recordButton.setEnabled(false);
            timeText.setText(getString(StringIds.bt_video_duration_format, 0f));//f秒
            recorder.startRecording();

            status = RecordingStatus.RECORDING_STATUS_ONGOING;

            timeText.setVisibility(View.VISIBLE);
            musicEditor.resume();
        } else if (status == RecordingStatus.RECORDING_STATUS_ONGOING) {
            // stop recording
            handler.removeCallbacks(progressTicker);
            recorder.stopRecording();
            recordButton.setEnabled(false);
            recordButton.setImageResource(DrawableRes.video_ic_record);
            long diff = System.currentTimeMillis() - recordStartTime;
            // addClip returns the sum of all kept clips, so recordedDuration becomes the new total
            // rather than an increment; for example, clips of 4000 and 2500 ms give 6500.
            recordedDuration = progressView.addClip(diff);

            status = RecordingStatus.RECORDING_STATUS_PAUSED;

            timeText.setVisibility(View.INVISIBLE);
            deleteButton.setEnabled(true);
            deleteButton.setVisibility(View.VISIBLE);
            musicEditor.pause();
        } else if (status == RecordingStatus.RECORDING_STATUS_PAUSED) {
            // Once the stored total is over 30000 ms, no new clip is started and only a toast is
            // shown.
            if (recordedDuration > MAX_DURATION) {
                Toast.makeText(this, getString(StringIds.bt_video_too_long), Toast.LENGTH_SHORT).show();
                return;
            }
            // resume recording
            optionLayout.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            timeText.setVisibility(View.VISIBLE);
            recorder.startRecording();
            recordButton.setImageResource(DrawableRes.video_ic_stop);
            recordButton.setEnabled(false);
            // Marks the start of the new clip for the progress ticker and the next stop.
            recordStartTime = System.currentTimeMillis();

            status = RecordingStatus.RECORDING_STATUS_ONGOING;
            musicEditor.play();
        }
        // Done is offered only between clips.
        doneButton.setVisibility(status == RecordingStatus.RECORDING_STATUS_PAUSED ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A single instance, so removeCallbacks can cancel it; it reposts itself every 100 ms while
     * recording.
     */
    Runnable progressTicker = new ProgressTickRunnable(this);

    public void onCloseClick(View view) {
        if (recorder != null) {
            recorder.release(true);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onDeleteClicked(View view) {
        // Delete takes two taps: the first arms it (the label changes and the progress bar marks
        // the last clip), and the second discards the last clip and disables the button.
        if (deleteButton.isActivated()) {
            loadingIndicator.show();
            if (recorder != null) {
                recorder.discardLastClip();
            }
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setActivated(true);
            deleteButton.setText(StringIds.delete_confirm);
            int color = ContextCompat.getColor(this, ColorResources.white);
            deleteButton.setTextColor(color);
            progressView.setActivated(true);
        }
    }

    public void onLocalUploadClick(View view) {
        // setType clears the data URI set above and setAction replaces ACTION_PICK, so the system
        // actually receives a GET_CONTENT request for video/mp4; the result arrives as
        // REQUEST_PICK_VIDEO.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/mp4");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }

    public void onMusicClick(View view) {
        // Recording controls are hidden while the music panel is open; MusicChangedObserver hides
        // the same set.
        musicEditor.show(previewLayout);
        optionLayout.setVisibility(View.INVISIBLE);
        recordButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        doneButton.setVisibility(View.INVISIBLE);
    }

    SharedPreferences pref;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_VIDEO) {
                // pick video from system
                loadingIndicator.show();
                // onActivityResult runs before onResume, so this keeps onResume from starting the
                // camera while the picked file is copied by LocalVideoLoader and checked by
                // PickResultContinuation.
                skipResume = true;
                Task.call(new LocalVideoLoader(this, data), Task.BACKGROUND_EXECUTOR)
                        .continueWith(new PickResultContinuation(this), Task.UI_THREAD_EXECUTOR, null);
            } else if (requestCode == REQUEST_PICK_MUSIC) {
                Uri uri = data.getData();
                if (uri != null) {
                    LocalMusicLoader.load(this, uri).observe(this, new MusicChangedObserver(this));
                }
            } else if (requestCode == REQUEST_RESULT) {
                // Final result for the caller: the file from BTLocalVideoActivity, plus the path,
                // start position and volumes of the music only when playback is active.
                Intent res = new Intent();
                res.putExtra("videoFile", data.getStringExtra("videoFile"));
                if (musicEditor.isPlaybackActive()) {
                    res.putExtra("music_path", musicEditor.getCurrentPath());
                    res.putExtra("music_start_time", musicEditor.getCurrentPosition());
                    res.putExtra("mic_volume", musicEditor.getMusicVolume());
                    res.putExtra("music_volume", musicEditor.getMixVolume());
                }
                setResult(RESULT_OK, res);
                finish();
            }
        } else {
            // When BTLocalVideoActivity is cancelled, the video picker opens again; any other
            // cancelled request tries to start the camera, which does nothing if a recorder
            // already exists.
            switch (requestCode) {
                case REQUEST_RESULT:
                    onLocalUploadClick(null);
                    skipResume = true;
                    break;
                default:
                    startRecording();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open music panel consumes the back press first.
        if (!musicEditor.handleBack()) {
            // A clip in progress is stored first, so recordedDuration includes it when deciding
            // between leaving directly and asking.
            if (status == RecordingStatus.RECORDING_STATUS_ONGOING) {
                onRecordClick(recordButton);
            }
            resetDeleteState();
            if (recordedDuration == 0) {
                setResult(RESULT_CANCELED);
                if (recorder != null) {
                    recorder.release(true);
                }
                super.onBackPressed();
            } else {
                // The dialog is built once and shown again on later back presses.
                if (discardDialog == null) {
                    discardDialog = new AlertDialog.Builder(this)
                            .setMessage(StringIds.discard_change_confirm)
                            .setPositiveButton(StringIds.yes, new DiscardConfirmListener(this))
                            .setNegativeButton(StringIds.no, new DismissDialogListener(this))
                            .create();
                }
                discardDialog.show();
            }
        }
    }

    /**
     * Same value as CameraInfo.CAMERA_FACING_BACK.
     */
    static final int FACING_BACK = 0;

    /**
     * Flips the facing, tears down the current recorder and clears it, so startRecording builds a
     * new one and sets status back to STARTED.
     */
    public void onSwitchCamera(View view) {
        if (cameraFacing == CameraInfo.CAMERA_FACING_FRONT) {
            cameraFacing = FACING_BACK;
        } else {
            cameraFacing = CameraInfo.CAMERA_FACING_FRONT;
        }
        if (recorder != null) {
            recorder.release(true);
            recorder = null;
        }
        startRecording();
    }

    private boolean hasPermission(String perm) {
        return (ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are read by index in the order requested in startRecording (microphone, camera,
        // storage); the location result at index 3 is not checked. With fewer than three results
        // nothing happens.
        if (requestCode == PERMISSIONS_REQUEST && grantResults.length >= 3) {
            boolean hasMicPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean hasCameraPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            boolean hasStoragePermission = (grantResults[2] == PackageManager.PERMISSION_GRANTED);

            if (hasMicPermission && hasCameraPermission && hasStoragePermission) {
                startRecording();
            } else {
                DialogUtils.showError(BTVideoRecordActivity.this, getString(StringIds.need_device_feature_for_video));
                finish();
            }
        }
    }

    public void onDoneBtnClicked(View view) {
        // A clip in progress is stopped and its time added before the length check.
        if (status == RecordingStatus.RECORDING_STATUS_ONGOING) {
            handler.removeCallbacks(progressTicker);
            recorder.stopRecording();

            recordButton.setImageResource(DrawableRes.video_ic_record);
            recordButton.setEnabled(true);
            long duration = System.currentTimeMillis() - recordStartTime;
            recordedDuration += duration;

            status = RecordingStatus.RECORDING_STATUS_PAUSED;
        }

        // Minimum of 3000 ms in total; at 2800 ms a toast is shown and recording stays paused.
        if (recordedDuration < 3000) {
            Toast.makeText(this, getString(StringIds.bt_video_too_short), Toast.LENGTH_SHORT).show();
        } else {
            handler.removeCallbacks(progressTicker);
            status = RecordingStatus.RECORDING_STATUS_END;
            // On an x86 device the upload is prepared only after FfmpegInitCallable succeeds,
            // because InitResultContinuation calls prepareUpload.
            if (!TextUtils.isEmpty(arch) && arch.contains("x86")) {
                loadingIndicator.show();
                //enable prepareUpload after atomic init.
                Task.call(new FfmpegInitCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new InitResultContinuation(this), Task.UI_THREAD_EXECUTOR, null);
            } else {
                prepareUpload();
            }
        }
    }

    /**
     * Releases the recorder with false, unlike the cancel paths, locks every control and shows the
     * progress hint.
     */
    void prepareUpload() {
        if (recorder != null) {
            recorder.release(false);
        }
        recordButton.setEnabled(false);
        doneButton.setEnabled(false);
        deleteButton.setEnabled(false);
        resetDeleteState();
        loadingIndicator.show();
        findViewById(VideoViewIds.bt_video_progress_hint).setVisibility(View.VISIBLE);
    }

    /**
     * Undoes the arming done by the first delete tap; does nothing when the button is not armed.
     */
    final void resetDeleteState() {
        if (deleteButton.isActivated()) {
            deleteButton.setActivated(false);
            deleteButton.setText(StringIds.delete);
            progressView.setActivated(false);
            int color = ContextCompat.getColor(this, ColorResources.video_dark_color);
            deleteButton.setTextColor(color);
        }
    }
}

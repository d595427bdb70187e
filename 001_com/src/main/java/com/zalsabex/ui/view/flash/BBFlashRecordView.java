/*
 * Records a short flash animation of at most 24 frames: a square camera preview, a record button
 * you hold down, and a progress bar built from coloured segments. startRecording installs
 * previewCallback on the preview, and stopRecording removes it. frameCount is advanced elsewhere,
 * and updateProgress redraws the bar and the buttons from it. Four pieces of state stay in step:
 * progressLayout holds one child per recorded segment; each segment's tag is its starting frame;
 * segmentEnds and dividerLayout hold one entry per boundary between segments; imagePaths is
 * trimmed to frameCount when a segment is deleted. Picking from the album, or finishing, hands a
 * list of image paths to BBFlashSelectActivity.
 */
package com.zalsabex.ui.view.flash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.base.BaseApplication;
import com.veltenex.app.AppConfig;
import com.veltenex.loop.BackgroundLoop;
import com.veltenex.loop.UiLoop;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;

import java.util.ArrayList;

public class BBFlashRecordView extends BBBaseCloseActionView {
    /**
     * Width in pixels of one frame in the progress bar, so that 24 frames fill the screen width;
     * for example, a 1080 px screen gives 45 px per frame.
     */
    static final int itemWidth = (AppConfig.screenWidth / 24);

    CameraPreview cameraPreview;

    Button recordButton;
    private TextView progressText;
    TextView tipsText;
    private FrameLayout cameraLayout;
    ImageView clearButton;
    private View indicatorView;

    View continueView;
    LinearLayout progressLayout;
    FrameLayout dividerLayout;
    View lastSegment;
    View segmentDivider;

    AnimationDrawable indicatorAnimation;

    boolean deleteMode;
    int progressOffset;
    volatile int frameCount;

    private int viewSize;
    boolean recording;
    int cameraId;

    ArrayList<String> imagePaths;

    private boolean switchingCamera;

    ArrayList<Integer> segmentEnds;

    private boolean hasFrontCamera;
    private boolean hasCamera;

    private OnTouchListener recordTouchListener = new RecordTouchListener(this);
    Camera.PreviewCallback previewCallback = new RecordPreviewCallback(this);

    private ConfirmBoxCallback exitDialogListener = new ExitDialogListener(this);
    private ConfirmBoxCallback albumDialogListener = new AlbumDialogListener(this);

    ConfirmBoxCallback clearDialogListener = new ClearDialogListener(this);

    /**
     * Tests whether the event's raw screen coordinates fall strictly inside target's on-screen
     * bounds, so a point exactly on an edge counts as outside.
     */
    static boolean isTouchInside(BBFlashRecordView view, View target, MotionEvent event) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        return event.getRawX() > location[0] && event.getRawY() > location[1]
                && event.getRawX() < location[0] + target.getWidth()
                && event.getRawY() < location[1] + target.getHeight();
    }

    static void showClearDialog(BBFlashRecordView view) {
        BaseConfirmBox builder = new BaseConfirmBox(view.getContext(), ResUtil.getString(R.string.alert_flash_clear));
        builder.setCallback(view.clearDialogListener);
        builder.showAtCenter(view);
    }

    /**
     * Leaving delete mode first puts the highlighted segment back to the normal colour before a
     * new segment is added. Nothing happens while already recording or once all 24 frames exist.
     */
    static void startRecording(BBFlashRecordView view) {
        if (view.deleteMode) {
            view.deleteMode = false;
            view.clearButton.setImageDrawable(ResUtil.getDrawable(R.drawable.gif_back_delete_btn));
            if (view.lastSegment != null)
                view.lastSegment.setBackgroundColor(0xFFFFCC44);
        }
        if (!view.recording && view.frameCount < 24) {
            // A boundary is added only when frames exist and there are more segments than recorded
            // boundaries, so starting twice without capturing a frame does not add a second
            // divider. The divider sits at frameCount * itemWidth; for example, frame 5 at 45 px
            // per frame is 225 px from the left.
            if (view.frameCount > 0 && view.progressLayout.getChildCount() > view.segmentEnds.size()) {
                view.segmentEnds.add(view.frameCount);
                view.segmentDivider = new View(view.getContext());
                view.segmentDivider.setBackgroundColor(0xFF000000);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.lineWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.LEFT;
                params.setMargins(view.frameCount * itemWidth, 0, 0, 0);
                view.segmentDivider.setLayoutParams(params);
                view.dividerLayout.addView(view.segmentDivider);
            }
            view.recordButton.setBackgroundResource(R.drawable.flash_record_icon_hold);
            view.recordButton.getBackground().setAlpha(255);
            view.recordButton.setText("");
            view.recording = true;
            // Stopping on frame 0 keeps the blinking indicator on its coloured frame for the whole
            // recording; stopRecording restarts the blinking.
            view.indicatorAnimation.stop();
            view.indicatorAnimation.selectDrawable(0);
            view.lastSegment = new View(view.getContext());
            // The segment starts at zero width; updateProgress widens it as frames arrive.
            view.lastSegment.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
            view.lastSegment.setBackgroundColor(0xFFFFCC44);
            view.progressLayout.addView(view.lastSegment);
            // the new segment starts where the previous one ended
            view.lastSegment.setTag(view.segmentEnds.isEmpty() ? 0
                    : view.segmentEnds.get(view.segmentEnds.size() - 1).intValue());
            // Frames are only delivered while recording, because stopRecording clears this
            // callback again.
            if (view.cameraPreview != null)
                view.cameraPreview.setPreviewCallback(view.previewCallback);
        }
    }

    /**
     * Restarts the indicator even when not recording, so a stray release still leaves it blinking.
     */
    static void stopRecording(BBFlashRecordView view) {
        if (view.recording) {
            view.recordButton.setBackgroundResource(R.drawable.flash_record_icon);
            view.recordButton.setText(R.string.bt_record);
            if (view.cameraPreview != null)
                view.cameraPreview.setPreviewCallback(null);
            view.recording = false;
            view.tipsText.setVisibility(View.GONE);
        }
        view.indicatorAnimation.start();
    }

    public BBFlashRecordView(Context context) {
        super(context);
        deleteMode = false;
        progressOffset = 0;
        frameCount = 0;
        viewSize = 0;
        recording = false;
        cameraId = 0;
        imagePaths = new ArrayList<String>();
        switchingCamera = false;
        segmentEnds = new ArrayList<Integer>();
        hasFrontCamera = hasCamera = false;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_flash_record_view;
    }

    @Override
    public void onViewInit() {
        // Request code 1111 is the one BBFlashSelectActivity.launch uses, so the selection
        // screen's result comes back to this callback.
        registerActivityForResultCallback(1111, new RecordResultCallback(this));

        super.onViewInit();

        PackageManager pm = getActivity().getPackageManager();
        try {
            // If either check throws, both flags stay false and the record button is disabled
            // below.
            hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
            hasFrontCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);

            // The back camera is preferred; the front camera is used only when the device reports
            // no back camera.
            if (hasCamera)
                cameraId = CameraInfo.CAMERA_FACING_BACK;
            else
                cameraId = CameraInfo.CAMERA_FACING_FRONT;
        } catch (Exception e) {
        }

        m_actionBar.setTitle(ResUtil.getString(R.string.bt_compose_flash));
        m_actionBar.setHomeAction(new RecordHomeAction(this));

        cameraLayout = (FrameLayout) findViewById(R.id.layout_camera);

        recordButton = (Button) findViewById(R.id.btn_record);
        if (!hasCamera && !hasFrontCamera) {
            recordButton.setEnabled(false);
            recordButton.setOnTouchListener(null);
        } else
            recordButton.setOnTouchListener(recordTouchListener);

        progressText = (TextView) findViewById(R.id.text_progress);
        progressText.setText(String.format("%d/%d", frameCount, 24));

        clearButton = (ImageView) findViewById(R.id.img_clear);
        tipsText = (TextView) findViewById(R.id.text_tips);
        continueView = findViewById(R.id.text_continue);
        indicatorView = findViewById(R.id.indicator);
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        dividerLayout = (FrameLayout) findViewById(R.id.divider_layout);
        viewSize = AppConfig.screenWidth;
        // The camera area is a square as wide as the screen, pinned to the top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewSize, viewSize);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cameraLayout.setLayoutParams(layoutParams);

        findViewById(R.id.btn_camera).setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.GONE);

        ImageView imgAlbum = (ImageView) findViewById(R.id.img_album);
        String[] proj = { Media._ID, Media.DATA, Media.DATE_TAKEN };
        // Sorting by DATE_TAKEN descending makes the first row the newest image, and its micro
        // thumbnail becomes the album button. The button is hidden when there are no images or no
        // thumbnail.
        Cursor imagecursor = BaseApplication.getInstance().getContentResolver()
                .query(Media.EXTERNAL_CONTENT_URI, proj, null, null, Media.DATE_TAKEN + " DESC");
        if (imagecursor != null && imagecursor.moveToFirst()) {
            long id = imagecursor.getLong(0);
            Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                    BaseApplication.getInstance().getContentResolver(), id,
                    MediaStore.Images.Thumbnails.MICRO_KIND, null);
            if (bitmap != null) {
                bitmap = getRoundedCornerBitmap(bitmap);
                imgAlbum.setImageBitmap(bitmap);
                imgAlbum.setVisibility(View.VISIBLE);
            } else
                imgAlbum.setVisibility(View.GONE);
        } else
            imgAlbum.setVisibility(View.GONE);
        // The cursor is closed on every path, including when it had no rows.
        if (imagecursor != null)
            imagecursor.close();

        // The hold-to-record tip appears until the preference is set; stopRecording hides it after
        // a first recording.
        if (!UiPreferences.getInstance()._getBoolean("flash_tutorial_seen", false)) {
            tipsText.setText(R.string.text_flash_tips_hold);
            tipsText.setVisibility(VISIBLE);
        }

        ((ImageView) findViewById(R.id.img_clear)).setOnLongClickListener(new ClearLongClickListener(this));

        // Two frames of 800 ms each, colour then transparent, repeated without end, make the
        // indicator blink.
        indicatorAnimation = new AnimationDrawable();
        indicatorAnimation.addFrame(new ColorDrawable(0xFFEBA429), 800);
        indicatorAnimation.addFrame(new ColorDrawable(0x00000000), 800);
        indicatorAnimation.setOneShot(false);
        indicatorView.setBackgroundDrawable(indicatorAnimation);
        indicatorAnimation.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every touch reaching this view is offered first to the record listener, with the record
        // button as the target. A consumed event goes no further, and this only happens while the
        // button is enabled.
        if (recordTouchListener != null && recordButton.isEnabled())
            if (recordTouchListener.onTouch(recordButton, ev))
                return true;

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Refreshes the counter text and resizes the open segment to frameCount minus its start frame,
     * times itemWidth. With no frames the clear button and actions are hidden. With one frame,
     * clear shows but there is no Next action. From two frames Next is added once. At 24 frames
     * recording is disabled.
     */
    final void updateProgress() {
        progressText.setText(String.format("%d/%d", frameCount, 24));
        if (lastSegment != null) {
            int width = (frameCount - ((Integer) lastSegment.getTag()).intValue()) * itemWidth;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lastSegment.setLayoutParams(params);
        }
        if (frameCount > 0) {
            clearButton.setVisibility(VISIBLE);
            if (frameCount >= 2) {
                clearButton.setVisibility(VISIBLE);
                if (frameCount == 24) {
                    recordButton.setTextColor(ResUtil.getColor(R.color.text_color_disable));
                    recordButton.setEnabled(false);
                    recordButton.getBackground().setAlpha(153); // 60%
                    // The continue hint is shown and its delayed runnable posted only when the
                    // hint is hidden, so repeated calls at 24 frames post it once.
                    if (continueView.getVisibility() == View.GONE) {
                        continueView.setVisibility(View.VISIBLE);
                        UiLoop.getInstance().postDelayed(new ContinueTipRunnable(this), 2000);
                    }
                    indicatorView.setVisibility(View.GONE);
                }
                // Checking the action count keeps repeated updates from adding a second Next
                // action.
                if (m_actionBar.getActionCount() == 0)
                    m_actionBar.addAction(new RecordNextAction(this));
            } else
                m_actionBar.clearActions();
        } else {
            clearButton.setVisibility(GONE);
            m_actionBar.clearActions();
        }
    }

    /**
     * Nothing happens when the activity is gone or finishing, or when the list is empty. Each
     * entry is parsed as a URI and only its path is kept. The same list goes in as both all images
     * and selected images, marked as coming from the album.
     */
    public final void launchSelect(ArrayList<String> images) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (images.isEmpty())
            return;
        imagePaths.clear();
        for (String s : images)
            imagePaths.add(Uri.parse(s).getPath());// remove file://
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("flash_images", imagePaths);
        bundle.putStringArrayList("flash_selected_images", imagePaths);
        bundle.putBoolean("flash_from_album", true);
        BBFlashSelectActivity.launch(getActivity(), bundle);
    }

    public static void markStart() {
    }

    public static void markEnd() {
    }

    /** The recorded frames stay as files in the frame folder; no other state is carried over. */
    public static void saveRecordState() {
    }

    public static void restoreRecordState() {
    }

    /**
     * Paints an opaque white rounded rectangle, then draws the bitmap in SRC_IN mode, so only the
     * pixels inside the rounded shape are kept. The corner radius is twice smallSpacing.
     */
    private static Bitmap getRoundedCornerBitmap(Bitmap bm) {
        Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
        final RectF rectf = new RectF(rect);
        final float roundPx = DisplayUtil.smallSpacing * 2;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectf, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bm, rect, rect, paint);
        return output;
    }

    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
        case R.id.img_album:
            // With frames already recorded, opening the album needs confirmation first; with none,
            // the picker opens directly.
            if (frameCount > 0) {
                BaseConfirmBox builder = new BaseConfirmBox(getContext(),
                        ResUtil.getString(R.string.alert_flash_open_album));
                builder.setCallback(albumDialogListener);
                builder.showAtCenter(this);
            } else
                ImagePicker.getInstance().pickImages(getActivity());
            break;
        case R.id.btn_camera:
            // switchingCamera ignores a second tap while the switch is under way. The old preview
            // is released and removed before the other facing is opened, because openCamera only
            // builds a preview when cameraPreview is null.
            if (switchingCamera)
                return;
            switchingCamera = true;
            if (cameraPreview != null) {
                cameraPreview.releaseCamera();
                cameraLayout.removeView(cameraPreview);
            }
            cameraPreview = null;
            if (cameraId == CameraInfo.CAMERA_FACING_BACK)
                cameraId = CameraInfo.CAMERA_FACING_FRONT;
            else
                cameraId = CameraInfo.CAMERA_FACING_BACK;
            openCamera();
            switchingCamera = false;
            break;
        // A first tap marks the last segment for deletion and switches the icon to a trash bin. A
        // second tap deletes that segment.
        case R.id.img_clear:
            int pos = progressLayout.getChildCount() - 1;
            lastSegment = progressLayout.getChildAt(pos);
            continueView.setVisibility(GONE);
            if (deleteMode) {
                // Rolling back to the deleted segment's start frame also trims imagePaths to that
                // many entries.
                frameCount = ((Integer) lastSegment.getTag()).intValue();
                for (int i = imagePaths.size() - 1; i >= frameCount; i--)
                    imagePaths.remove(i);

                int itemCount = dividerLayout.getChildCount();

                // Removes the boundary dividers and segmentEnds entries whose index is at least
                // pos. For example, with three segments (pos 2) and segmentEnds [5, 9], only the
                // boundary at 9 goes, which leaves two segments and one boundary. With a single
                // segment there is no divider, and the loop does nothing.
                while (itemCount >= pos && itemCount > 0) {
                    dividerLayout.removeViewAt(--itemCount);
                    segmentEnds.remove(itemCount);
                }
                progressLayout.removeViewAt(pos);
                clearButton.setImageDrawable(ResUtil.getDrawable(R.drawable.gif_back_delete_btn));
                deleteMode = false;
                updateProgress();
                // Brings the record button back to full opacity if reaching 24 frames had disabled
                // it.
                if (frameCount < 24 && !recordButton.isEnabled()) {
                    recordButton.setTextColor(0xffffffff);
                    recordButton.setEnabled(true);
                    recordButton.getBackground().setAlpha(255); // 100%
                }
                indicatorView.setBackgroundDrawable(indicatorAnimation);
                indicatorAnimation.start();
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                deleteMode = true;
                lastSegment.setBackgroundColor(0xFFFF530B);
                clearButton.setImageDrawable(ResUtil.getDrawable(R.drawable.trashbin_delete_btn));
            }
            break;
        default:
            break;
        }
    }

    /**
     * Asks for confirmation only when frames were recorded; otherwise cleanup runs on the
     * background loop and the screen closes at once.
     */
    public final void onBackRequested() {
        if (frameCount > 0)
            showExitDialog();
        else {
            cleanupInBackground();
            finishActivity();
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // The camera is held only while the view is shown; onHideView releases it.
        openCamera();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
            cameraLayout.removeView(cameraPreview);
            cameraPreview = null;
        }
    }

    public final void reset() {
        progressOffset = 0;
        frameCount = 0;
        segmentEnds.clear();
        lastSegment = null;
        progressLayout.removeAllViews();
        dividerLayout.removeAllViews();
        imagePaths.clear();
        deleteMode = false;
        updateProgress();
    }

    /**
     * Checks the feature flag for the chosen facing before opening. Each failure shows the same
     * toast and leaves cameraPreview null.
     */
    private void openCamera() {
        if (cameraId == CameraInfo.CAMERA_FACING_BACK && !hasCamera) {
            ToastManager.getInstance().show(R.string.camera_unavailable_on_device);
            return;
        }

        if (cameraId == CameraInfo.CAMERA_FACING_FRONT && !hasFrontCamera) {
            ToastManager.getInstance().show(R.string.camera_unavailable_on_device);
            return;
        }

        if (cameraPreview == null) {
            try {
                // A RuntimeException while building the preview is turned into a toast, so a busy
                // or missing camera does not crash the screen.
                cameraPreview = new CameraPreview(getActivity(), cameraId, ScaleMode.NoBlank);
            } catch (RuntimeException e) {
                ToastManager.getInstance().show(R.string.camera_unavailable_on_device);
                return;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.TOP;
            // Inserting at index 0 keeps the preview below any other children of cameraLayout.
            cameraLayout.addView(cameraPreview, 0, params);
        }
    }

    final void showExitDialog() {
        BaseConfirmBox builder = new BaseConfirmBox(getContext(), ResUtil.getString(R.string.alert_flash_exit));
        builder.setCallback(exitDialogListener);
        builder.showAtCenter(this);
    }

    final void cleanupInBackground() {
        BackgroundLoop.getInstance().post(new CleanupRunnable(this));
    }
}

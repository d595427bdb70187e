/*
 * Lets the user pick a span of a local video file and import only that span. onCreate reads the
 * file's duration, size, rotation and frame rate through FFmpegMediaMetadataRetriever, lays out
 * two trim handles over a horizontal thumbnail strip, fills the strip's frame times and collects
 * key frame times in the background. Scrolling the strip turns pixel offsets into trimStartMs and
 * trimEndMs; a preview click seeks to the last key frame at or before the start and plays, while
 * stopPreview rewinds to that point. Confirm runs VideoCropTask in the background and
 * CropFinishedContinuation on the UI thread. The companion's static accessors give the helper
 * classes access to the private state.
 */
package com.zalsabex.video.localvideo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaExtractor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import bolts.Continuation
import bolts.Task
import com.zalsabex.video.DimenResources
import com.zalsabex.video.LayoutIds
import com.zalsabex.video.StringIds
import com.zalsabex.video.VideoViewIds
import com.veltenex.log.Logger
import com.ixtefen.android.talktalk.plugin.util.DialogUtils
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils
import com.ixtefen.android.widget.AVLoadingIndicatorView
import com.ixtefen.rtmp.app.widget.GVideoView
import com.ixtefen.rtmp.app.widget.VideoController
import com.ixtefen.rtmp.app.widget.VideoControllerListener
import wseemann.media.FFmpegMediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Callable

/**
 * Expects the file path in the "url" intent extra and a string in the "arch" extra; when reading
 * the metadata fails, hasError turns preview, stop, confirm and the thumbnail fill into no-ops.
 */
class BTLocalVideoActivity : Activity() {

    companion object {
        /**
         * Rounds an odd value down to the next even one, e.g. 853 becomes 852, while 852 stays as
         * it is.
         */
        private fun evenFloor(dimen_value: Int): Int {
            var coerceEven = dimen_value
            if (coerceEven % 2 != 0) coerceEven--
            return coerceEven
        }

        /**
         * Splits milliseconds into h:mm:ss.mmm, e.g. 3723456 gives 1 hour, 2 minutes, 3 seconds
         * and 456 ms, so "1:02:03.456"; hours are not wrapped at 24.
         */
        private fun formatTime(durationMs: Long): String {
            val hours = durationMs / 3600000L
            val minutes = durationMs % 3600000L / 60000L
            val seconds = durationMs % 60000L / 1000L
            val milliseconds = durationMs % 1000L
            return String.format("%d:%02d:%02d.%03d", *arrayOf<Any>(hours, minutes, seconds, milliseconds))
        }

        /**
         * Static getters, setters and call-throughs below only forward to the private members of
         * the given activity, so helper classes can read and change its state; each takes the
         * activity as its first argument.
         */
        @JvmStatic fun getConfirmButton(activity: BTLocalVideoActivity) = activity.confirmButton
        @JvmStatic fun getDraggerPadding(activity: BTLocalVideoActivity) = activity.draggerPadding
        @JvmStatic fun getDuration(activity: BTLocalVideoActivity) = activity.duration
        @JvmStatic fun getFrameRate(activity: BTLocalVideoActivity) = activity.frameRate
        @JvmStatic fun getHandleWidth(activity: BTLocalVideoActivity) = activity.handleWidth
        @JvmStatic fun getHandler(activity: BTLocalVideoActivity) = activity.handler
        @JvmStatic fun getLeftMask(activity: BTLocalVideoActivity) = activity.leftMask
        @JvmStatic fun getRightMask(activity: BTLocalVideoActivity) = activity.rightMask
        @JvmStatic fun getMiddleLayoutParams(activity: BTLocalVideoActivity) = activity.middleLayoutParams
        @JvmStatic fun getPath(activity: BTLocalVideoActivity) = activity.path
        @JvmStatic fun getPreviewPlay(activity: BTLocalVideoActivity) = activity.previewPlay
        @JvmStatic fun getPreviewStartTime(activity: BTLocalVideoActivity) = activity.previewStartTime
        @JvmStatic fun getProgressBar(activity: BTLocalVideoActivity) = activity.progressBar
        @JvmStatic fun getProgressDialog(activity: BTLocalVideoActivity) = activity.progressDialog
        @JvmStatic fun getProgressRunnable(activity: BTLocalVideoActivity) = activity.progressRunnable
        @JvmStatic fun getRetriever(activity: BTLocalVideoActivity) = activity.retriever
        @JvmStatic fun getRotation(activity: BTLocalVideoActivity) = activity.rotation
        @JvmStatic fun getSampleSize(activity: BTLocalVideoActivity) = activity.sampleSize
        @JvmStatic fun getScrollOffset(activity: BTLocalVideoActivity) = activity.scrollOffset
        @JvmStatic fun getScrollScale(activity: BTLocalVideoActivity) = activity.scrollScale
        @JvmStatic fun getStartProgress(activity: BTLocalVideoActivity) = activity.startProgress
        @JvmStatic fun getThumbnailAdapter(activity: BTLocalVideoActivity) = activity.thumbnailAdapter
        @JvmStatic fun getThumbnailLabels(activity: BTLocalVideoActivity) = activity.thumbnailLabels
        @JvmStatic fun getThumbnailListHeight(activity: BTLocalVideoActivity) = activity.thumbnailListHeight
        @JvmStatic fun getThumbnailWidth(activity: BTLocalVideoActivity) = activity.thumbnailWidth
        @JvmStatic fun getTrimEndMs(activity: BTLocalVideoActivity) = activity.trimEndMs
        @JvmStatic fun getTrimStartMs(activity: BTLocalVideoActivity) = activity.trimStartMs
        @JvmStatic fun getTrimmerBottom(activity: BTLocalVideoActivity) = activity.trimmerBottom
        @JvmStatic fun getTrimmerEnd(activity: BTLocalVideoActivity) = activity.trimmerEnd
        @JvmStatic fun getTrimmerEndLabel(activity: BTLocalVideoActivity) = activity.trimmerEndLabel
        @JvmStatic fun getTrimmerEndOverlay(activity: BTLocalVideoActivity) = activity.trimmerEndOverlay
        @JvmStatic fun getTrimmerStart(activity: BTLocalVideoActivity) = activity.trimmerStart
        @JvmStatic fun getTrimmerStartLabel(activity: BTLocalVideoActivity) = activity.trimmerStartLabel
        @JvmStatic fun getTrimmerStartOverlay(activity: BTLocalVideoActivity) = activity.trimmerStartOverlay
        @JvmStatic fun getTrimmerTop(activity: BTLocalVideoActivity) = activity.trimmerTop
        @JvmStatic fun getVideoHeight(activity: BTLocalVideoActivity) = activity.videoHeight
        @JvmStatic fun getVideoWidth(activity: BTLocalVideoActivity) = activity.videoWidth
        @JvmStatic fun getVideoIndicator(activity: BTLocalVideoActivity) = activity.videoIndicator
        @JvmStatic fun getVideoView(activity: BTLocalVideoActivity) = activity.videoView
        @JvmStatic fun setFrameRate(activity: BTLocalVideoActivity, value: Float) {
            activity.frameRate = value
        }
        @JvmStatic fun setProgressDialog(activity: BTLocalVideoActivity, value: ProgressDialog?) {
            activity.progressDialog = value
        }
        @JvmStatic fun setStartProgress(activity: BTLocalVideoActivity, value: Float) {
            activity.startProgress = value
        }
        @JvmStatic fun setTrimEndMs(activity: BTLocalVideoActivity, value: Long) {
            activity.trimEndMs = value
        }
        @JvmStatic fun setTrimStartMs(activity: BTLocalVideoActivity, value: Long) {
            activity.trimStartMs = value
        }
        @JvmStatic fun getThumbnailTimes(activity: BTLocalVideoActivity) = activity.thumbnailTimesMs
        /** The preview plays through trimController, which holds the playback position. */
        @JvmStatic fun getSeekBar(activity: BTLocalVideoActivity) = activity.trimController
        @JvmStatic fun hasError(activity: BTLocalVideoActivity) = activity.hasError
        @JvmStatic fun callStartImport(activity: BTLocalVideoActivity) = activity.startImport()
        @JvmStatic fun callStopPreview(activity: BTLocalVideoActivity) = activity.stopPreview()
        @JvmStatic fun computeThumbnailSize(activity: BTLocalVideoActivity, width: Int, height: Int) = activity.scaledSize(width, height)
        @JvmStatic fun extractKeyFrameTimes(activity: BTLocalVideoActivity) = activity.extractKeyFrameTimes()
        /**
         * Forwards to the private one-argument formatTime and ignores the activity argument.
         */
        @JvmStatic fun formatTime(activity: BTLocalVideoActivity, durationMs: Long) = formatTime(durationMs)
        @JvmStatic fun saveThumbnail(activity: BTLocalVideoActivity, bitmap: Bitmap, fileName: String) = activity.saveThumbnail(bitmap, fileName)

        /**
         * The frame for this cell is extracted (or taken from the cache) in the background and shown
         * in the cell's image view, unless the view has been recycled for another cell meanwhile.
         */
        @JvmStatic fun loadThumbnail(activity: BTLocalVideoActivity, imageView: ImageView, index: Int) {
            imageView.tag = index
            Task.callInBackground(ThumbnailCallable<File>(activity, index))
                    .continueWith(LocalVideoThumbLoader<Any, Any>(activity, imageView, index), Task.UI_THREAD_EXECUTOR)
        }
    }

    private var arch: String = ""
    private lateinit var confirmButton: ImageButton
    private var duration: Long = 0
    private var frameRate: Float = 0.toFloat()
    private var handleWidth: Int = 0
    private var hasError = false
    /**
     * Videos longer than this many milliseconds start with a trim window of this length instead of
     * the whole video.
     */
    private val longVideoThresholdMs = 30000
    private lateinit var thumbnailAdapter: LocalVideoAdapter
    private var thumbnailLabels: MutableList<String> = ArrayList()
    /**
     * Number of thumbnails that fill the space between the two handles, which sets thumbnailWidth.
     */
    private val thumbnailCount = 8
    val thumbFileFormat = "thumb_file_%d.jpg"
    private var thumbnailTimesMs: MutableList<Long> = ArrayList()
    private lateinit var thumbnailList: RecyclerView
    internal var thumbnailWidth: Int = 0
    internal var thumbnailListHeight: Int = 0
    private var previewStartTime: Long = 0
    /** Where a drag on a trim handle started; -1 while no drag is under way. */
    private var startProgress: Float = -1f
    private lateinit var trimmerTop: View
    private lateinit var trimmerBottom: View
    private lateinit var trimmerStartOverlay: View
    private lateinit var trimmerEndOverlay: View
    private var trimStartMs: Long = 0
    private var trimEndMs: Long = 0
    private lateinit var leftMask: View
    private lateinit var rightMask: View
    private var draggerPadding: Float = 0.toFloat()
    private lateinit var trimmerStart: ImageView
    private lateinit var trimmerEnd: ImageView
    private lateinit var trimmerStartLabel: TextView
    private lateinit var trimmerEndLabel: TextView
    private var progressDialog: ProgressDialog? = null
    private lateinit var path: String
    /**
     * Added to every seek of the preview position, so playback starts this many milliseconds past
     * the chosen key frame.
     */
    val seekStepMs = 50
    private lateinit var previewPlay: View
    private lateinit var videoIndicator: View
    private val trimController = VideoController()
    private lateinit var videoView: GVideoView
    private val retriever = FFmpegMediaMetadataRetriever()
    private var videoHeight: Int = 0
    private var videoWidth: Int = 0
    private var rotation: Int = 0
    private lateinit var progressBar: AVLoadingIndicatorView
    val maxThumbnails = 100
    private var frameRateValue = -1f
    val finalVideoPrefix = "final_video_"

    /**
     * One and two dp in pixels; the first widens the middle trimmer bars and the second shifts the
     * top bar down.
     */
    val edgePaddingPx = ScreenUtils.dpToPx(1)
    val listMarginPx = ScreenUtils.dpToPx(2)

    /**
     * Running total of horizontal scroll in pixels, summed from each onScrolled dx; it is never
     * reset here.
     */
    private var scrollOffset: Int = 0
    /**
     * Pixels of strip that stand for 3000 ms of video, given that the visible strip between the
     * handles spans the trim window.
     */
    private var scrollScale: Int = 0
    /**
     * Power of two set in onCreate; doubled for as long as the video stays at least twice the
     * thumbnail size on both sides.
     */
    private var sampleSize = 1

    private val handler = Handler()

    /**
     * One params object shared by trimmerTop and trimmerBottom, so a change to its width or height
     * resizes both bars.
     */
    private val middleLayoutParams = CoordinatorLayout.LayoutParams(0, 0)

    /**
     * Posted to handler when preview starts; every removeCallbacksAndMessages(null) on handler
     * cancels it.
     */
    private val progressRunnable = PlaybackProgressRunnable(this)

    private val maxOutputSize = 480

    @SuppressLint("NewApi")
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(LayoutIds.activity_local_video)
        videoView = findViewById(VideoViewIds.video_player) as GVideoView
        path = intent.getStringExtra("url")
        arch = intent.getStringExtra("arch")
        // Each metadata value comes back as a string and is parsed; the first failure skips the
        // rest, leaving those fields at 0.
        try {
            retriever.setDataSource(path)
            duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
            videoWidth = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            videoHeight = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            rotation = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
            frameRate = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_FRAMERATE).toFloat()
        } catch (error: NumberFormatException) {
            hasError = true
            DialogUtils.showSnackbar(videoView, StringIds.cannot_extract_info_from_video, StringIds.tt_ok, -2,
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            this@BTLocalVideoActivity.finish()
                        }
                    })
        } catch (error: Exception) {
            hasError = true
            DialogUtils.showSnackbar(videoView, StringIds.selected_video_error,
                    StringIds.tt_ok, -2, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            finish()
                        }
                    })
        }
        // The rotation stored in the metadata is applied to the player view, and saveThumbnail
        // applies it to thumbnails.
        videoView.setRotation(rotation.toFloat())
        previewPlay = findViewById<View>(VideoViewIds.preview_play)
        videoIndicator = findViewById(VideoViewIds.video_indicator)
        confirmButton = findViewById(VideoViewIds.video_confirm) as ImageButton
        progressBar = findViewById(VideoViewIds.bt_video_progress_indicator) as AVLoadingIndicatorView
        progressBar.show()
        // Any progress report from the controller clears every pending message on handler,
        // including progressRunnable.
        trimController.setListener(object : VideoControllerListener {
            override fun onProgress(position: Int) {
                handler.removeCallbacksAndMessages(null)
            }
        })
        videoView.setUpController(trimController)
        videoView.setVideoPath(path)
        // The player is wired to trimController before the path is set, and previews are driven
        // through trimController rather than the view.
        trimController.setPreviewMode(true)
        leftMask = findViewById(VideoViewIds.trimmer_left_mask)
        rightMask = findViewById(VideoViewIds.trimmer_right_mask)
        trimmerStartOverlay=findViewById(VideoViewIds.trimmer_start_overlay)
        trimmerEndOverlay=findViewById(VideoViewIds.trimmer_end_overlay)
        trimmerStart = findViewById(VideoViewIds.trimmer_start) as ImageView
        trimmerEnd = findViewById(VideoViewIds.trimmer_end) as ImageView
        trimmerStartLabel = findViewById(VideoViewIds.trimmer_start_label) as TextView
        trimmerEndLabel = findViewById(VideoViewIds.trimmer_end_label) as TextView
        trimmerTop = findViewById(VideoViewIds.trimmer_middle_top)
        trimmerBottom = findViewById(VideoViewIds.trimmer_middle_bottom)
        // The start handle is measured with no constraints so its natural width can size the
        // strip; both handles are taken to have this width.
        trimmerStart.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        handleWidth = trimmerStart.measuredWidth
        // Eight thumbnails fill the screen width left over after one handle width on each side,
        // e.g. screen 1080 and handle 60 give (1080 − 120) / 8 = 120 px each.
        thumbnailWidth = (ScreenUtils.getScreenWidth() - 2 * handleWidth) / thumbnailCount
        thumbnailListHeight = resources.getDimensionPixelSize(DimenResources.trimmer_list_height)
        draggerPadding = resources.getDimension(DimenResources.trimmer_dragger_padding)
        // Each overlay is the handle widened by draggerPadding on both sides and shifted left by
        // that padding, so it covers a touch area larger than the handle itself.
        trimmerStartOverlay.layoutParams.width = handleWidth + (2.0f*draggerPadding).toInt()
        trimmerStartOverlay.layoutParams.height = trimmerStart.measuredHeight
        trimmerStartOverlay.x = -draggerPadding
        trimmerEndOverlay.layoutParams.width = handleWidth  + (2.0f*draggerPadding).toInt()
        trimmerEndOverlay.layoutParams.height = trimmerStart.measuredHeight
        trimmerEndOverlay.x = ScreenUtils.getScreenWidth() - handleWidth - draggerPadding
        // The middle bars span the gap between the handles plus edgePaddingPx and start right
        // after the start handle.
        middleLayoutParams.width = ScreenUtils.getScreenWidth() - 2 * handleWidth + edgePaddingPx
        middleLayoutParams.height = resources.getDimensionPixelSize(DimenResources.trimmer_dragger_middle_height)
        trimmerTop.x = handleWidth.toFloat()
        // Both bars are placed from the screen bottom: the top one a handle height above the
        // bottom margin, the bottom one 5 dp above it.
        trimmerTop.y = ScreenUtils.getScreenHeight() - resources.getDimension(DimenResources.trimmer_dragger_margin_bottom) - trimmerStart.measuredHeight + listMarginPx
        trimmerTop.setLayoutParams(middleLayoutParams)
        trimmerBottom.x = handleWidth.toFloat()
        trimmerBottom.y = ScreenUtils.getScreenHeight() - resources.getDimension(DimenResources.trimmer_dragger_margin_bottom) - ScreenUtils.dpToPx(5)
        trimmerBottom.setLayoutParams(middleLayoutParams)
        thumbnailList = findViewById(VideoViewIds.list_thumbnail) as RecyclerView
        thumbnailList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        thumbnailAdapter = LocalVideoAdapter(this)
        thumbnailList.adapter = thumbnailAdapter
        val listLayoutParams = thumbnailList.layoutParams as CoordinatorLayout.LayoutParams
        // Start and end margins need API 17; older versions get left and right margins of the same
        // width.
        if (Build.VERSION.SDK_INT >= 17) {
            listLayoutParams.setMarginStart(handleWidth)
            listLayoutParams.setMarginEnd(handleWidth)
        } else {
            listLayoutParams.leftMargin = handleWidth
            listLayoutParams.rightMargin = handleWidth
        }
        thumbnailList.setLayoutParams(listLayoutParams)
        var scale = 1
        // Example: a 1920×1080 video with 120 px thumbnails and a 100 px list gives 1→2→4→8 and
        // stops at 8, because 1080/8 = 135 is below 200.
        while (videoWidth / scale >= thumbnailWidth * 2 && videoHeight / scale >= thumbnailListHeight * 2) {
            scale *= 2
        }
        sampleSize = scale
        if (!hasError) {
            // Frame times are written as time × 1000, so with a duration in milliseconds they are
            // stored in microseconds.
            thumbnailAdapter.getFrameTimes().clear()
            thumbnailLabels.clear()
            var time = 0.0
            // Long video: one frame every 30000 / 8 = 3750 ms across the whole duration, e.g.
            // 60000 ms gives 16 frames, so the strip is twice the visible width and must scroll;
            // the window starts at 0–30000 ms.
            if (duration > longVideoThresholdMs.toLong()) {
                val step = longVideoThresholdMs*1.0 / thumbnailCount
                while (time < duration.toDouble()) {
                    thumbnailAdapter.getFrameTimes().add((time * 1000.0).toLong())
                    thumbnailLabels.add("")
                    time += step
                }
                trimEndMs = longVideoThresholdMs.toLong()
                // With a 960 px visible strip this gives 960 × 3000 / 30000 = 96 px per three
                // seconds.
                scrollScale = (ScreenUtils.getScreenWidth() - 2 * handleWidth) * 3000 / longVideoThresholdMs
            } else {
                // Short video: exactly eight frames spread evenly from 0, e.g. 20000 ms gives one
                // every 2500 ms, so the strip fits the visible width and the window is the whole
                // video.
                val step = duration * 1.0 / thumbnailCount
                for (index in 1..thumbnailCount) {
                    thumbnailAdapter.getFrameTimes().add((time * 1000.0).toLong())
                    thumbnailLabels.add("")
                    time += step
                }
                trimEndMs = duration
                scrollScale = ((ScreenUtils.getScreenWidth() - 2 * handleWidth) * 3000 / duration).toInt()
            }
            thumbnailAdapter.notifyDataSetChanged()
        }
        // Preview stays disabled until the key frame list exists, because onPreviewPlayClick
        // searches thumbnailTimesMs.
        previewPlay.isEnabled = false
        Task.call(Callable { this@BTLocalVideoActivity.extractKeyFrameTimes() }, Task.BACKGROUND_EXECUTOR).continueWith(Continuation<ArrayList<Long>, Unit> {
            task ->
            thumbnailTimesMs = task.getResult()
            previewPlay.isEnabled = true
        }, Task.UI_THREAD_EXECUTOR)

        // The overlays return false, so they take no touch events and every touch goes on to the
        // views beneath.
        val overlayListener = View.OnTouchListener { _, _-> return@OnTouchListener false }
        trimmerStartOverlay.setOnTouchListener(overlayListener)
        trimmerEndOverlay.setOnTouchListener(overlayListener)

        thumbnailList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only horizontal movement matters; each pixel of the full strip width (frame
                // count × thumbnail width) stands for duration / that width milliseconds.
                if (dx != 0) {
                    scrollOffset += dx
                    // Example: 16 frames of 60 px make 960 px for 60000 ms; with scrollOffset 240
                    // and the start handle at x 0, trimStartMs = 240 × 60000 / 960 = 15000.
                    trimStartMs = ((scrollOffset + trimmerStart.x) * duration  / (thumbnailAdapter.getFrameTimes().size * thumbnailWidth)).toLong()
                    // The end handle's x is its left edge, so one handle width is taken off to
                    // land on the strip's coordinates; any running preview stops after a scroll.
                    trimEndMs = ((scrollOffset + trimmerEnd.x - handleWidth)  * duration / (thumbnailAdapter.getFrameTimes().size * thumbnailWidth)).toLong()
                    stopPreview()
                }
            }
        })
    }

    /**
     * Stops playback and rewinds whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopPreview()
    }

    /**
     * Releases the controller, the player view and the metadata retriever, which are all created
     * or set up in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        trimController.release()
        videoView.release()
        retriever.release()
    }

    fun onPreviewPlayClick(view: View) {
        if (!hasError) {
            previewPlay.visibility = View.INVISIBLE
            videoIndicator.visibility = View.VISIBLE
            // startUs holds trimStartMs in milliseconds, the unit of thumbnailTimesMs.
            val startUs = trimStartMs
            var left = 0
            var right = thumbnailTimesMs.size - 1
            var index = -1
            // Binary search for the last key frame at or before the trim start; this needs
            // thumbnailTimesMs sorted ascending, which extractKeyFrameTimes ensures.
            while (left <= right) {
                val middle = (left + right) / 2
                if (thumbnailTimesMs[middle] <= startUs) {
                    index = middle
                    left = middle + 1
                } else {
                    right = middle - 1
                }
            }
            // Example: key frames [0, 2000, 4000] and start 3000 give index 1, so playback starts
            // from 2000 + 50 ms; an empty list or no key frame at or before the start gives 0.
            previewStartTime = if (index == -1) 0L else thumbnailTimesMs[index]
            trimController.seekTo(previewStartTime.toInt() + seekStepMs)
            trimController.start()
            // From here progressRunnable runs until stopPreview or a controller progress report
            // clears handler.
            handler.post(progressRunnable)
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onConfirmClick(view: View) {
        if (!hasError) {
            trimController.pause()

            // When the arch extra contains "x86", key frames are extracted again in the background
            // with the progress bar showing, and import starts on the UI thread when that
            // finishes; the new list is not kept.
            if (!TextUtils.isEmpty(arch) && arch.contains("x86"))
            {
                progressBar.show()
                Task.call(Callable { this@BTLocalVideoActivity.extractKeyFrameTimes() }, Task.BACKGROUND_EXECUTOR).continueWith(Continuation<ArrayList<Long>, Unit> { task -> startImport() }, Task.UI_THREAD_EXECUTOR)
            } else
            {
                startImport()
            }
        }
    }

    /**
     * Reads the current trim bounds and disables preview and confirm so the crop cannot be started
     * twice from this screen.
     */
    private fun startImport() {
        var endMs: Long
        var startMs = trimStartMs
        endMs = trimEndMs

        progressBar.show()
        findViewById<View>(VideoViewIds.bt_video_import_progress_hint).visibility = View.VISIBLE

        previewPlay.isEnabled = false
        confirmButton.isEnabled = false

        // The crop runs in the background; on the UI thread its video is returned and the activity
        // finishes.
        Task.call(VideoCropTask<Any>(this, endMs, startMs), Task.BACKGROUND_EXECUTOR)
                .continueWith(CropFinishedContinuation<Any, Any>(this), Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Pauses and rewinds to the same point the preview started from, clears every handler message
     * and restores the play button; does nothing when hasError is set.
     */
    private fun stopPreview() {
        if (!hasError) {
            trimController.pause()
            trimController.seekTo(previewStartTime.toInt() + seekStepMs)
            handler.removeCallbacksAndMessages(null)
            previewPlay.visibility = View.VISIBLE
            videoIndicator.visibility = View.INVISIBLE
        }
    }

    // Limits the shorter side to maxOutputSize and keeps both sides even.
    private fun scaledSize(width: Int, height: Int): Pair<Int, Int> {
        return if (height > width) {
            if (width > maxOutputSize) Pair(maxOutputSize, evenFloor(maxOutputSize * height / width))
            else Pair(evenFloor(width), evenFloor(height))
        } else {
            if (height > maxOutputSize) Pair(evenFloor(maxOutputSize * width / height), maxOutputSize)
            else Pair(evenFloor(width), evenFloor(height))
        }
    }

    // Collects the sorted key frame times (ms) of the first video track.
    private fun extractKeyFrameTimes(): ArrayList<Long> {
        val keyFrameTimes = ArrayList<Long>()
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            var videoTrack = -1
            // Only the first track whose MIME type starts with "video/" is used; with no such
            // track the list comes back empty.
            for (track in 0 until extractor.trackCount) {
                val mime = extractor.getTrackFormat(track).getString("mime")
                if (mime.startsWith("video/")) {
                    videoTrack = track
                    break
                }
            }
            if (videoTrack != -1) {
                extractor.selectTrack(videoTrack)
                // sampleTime is −1 once the extractor has passed the last sample, which ends the
                // walk.
                while (extractor.sampleTime != -1L) {
                    val sampleTime = extractor.sampleTime
                    if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) > 0) {
                        // Times are kept in whole milliseconds; meeting a millisecond value that
                        // is already in the list means the seek did not move forward, so the loop
                        // stops there.
                        if (keyFrameTimes.contains(sampleTime / 1000L)) {
                            break
                        }
                        keyFrameTimes.add(sampleTime / 1000L)
                    }
                    // Jumps 10 ms past the current sample to the next sync sample, so only key
                    // frames are visited instead of every sample.
                    extractor.seekTo(sampleTime + 10000L, MediaExtractor.SEEK_TO_NEXT_SYNC)
                }
                Collections.sort(keyFrameTimes)
                return keyFrameTimes
            }
            return keyFrameTimes
        } finally {
            extractor.release()
        }
    }

    /**
     * Returns the written file, or null when an IOException is logged; an existing file with the
     * same name in the external cache is overwritten.
     */
    private fun saveThumbnail(bitmap: Bitmap, fileName: String): File? {
        var resultBitmap = bitmap

        // The passed bitmap is recycled when rotation produces a new one, so the caller must not
        // use it after this call.
        if (rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            val rotated = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.width, resultBitmap.height, matrix, true)
            if (rotated !== resultBitmap) {
                resultBitmap.recycle()
            }
            resultBitmap = rotated
        }

        var destination: File
        try {
            destination = File(externalCacheDir, fileName)
            if (!destination.exists()) {
                destination.createNewFile()
            }
            // Written as JPEG at quality 85; use closes the stream even when compress fails.
            FileOutputStream(destination).use { stream ->
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            }
        } catch (e: IOException) {
            Logger.logException(e)
            return null
        }
        return destination
    }
}

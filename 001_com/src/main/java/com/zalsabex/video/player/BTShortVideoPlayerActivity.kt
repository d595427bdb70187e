/*
 * Shows short videos as full-screen pages in a vertical list and plays whichever page is current.
 * onCreate reads the launch source from the intent and subscribes to the LiveData that source
 * implies. Each list it delivers passes through updateVideos into VideoPagerAdapter, which binds
 * one PlayerPageView per page and wires that page's menu, comment popup, share, like and follow
 * controls. PlayerController, the snap helper and the prefetch scroll listener track the current
 * page position. onPause stops that page's player, and onDestroy removes its video from the source
 * model. Listener and observer classes reach private state through the companion accessors.
 */
package com.zalsabex.video.player

import android.animation.ValueAnimator
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.view.GestureDetectorCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AbsListView
import com.zalsabex.video.FollowingModel
import com.zalsabex.R
import com.veltenex.app.BuildConfig
import com.veltenex.feature.FeatureSwitch
import com.veltenex.manager.core.TokenModelHolder
import com.veltenex.ui.base.BTCompatActivity
import com.veltenex.ui.control.BTChatEditText
import com.veltenex.ui.control.PopupMenu
import com.veltenex.log.Logger
import com.veltenex.log.DisplayFormat
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_short_video_player.*
import kotlinx.android.synthetic.main.video_comment_list_popup.view.*
import kotlinx.android.synthetic.main.bt_video_container.view.*
import kotlinx.android.synthetic.main.bt_video_info_view.view.*
import java.util.ArrayList

/**
 * Registers itself as an observer of its own lifecycle in onCreate; all setup depends on the
 * inherited isSessionActive check.
 */
class BTShortVideoPlayerActivity : BTCompatActivity(), LifecycleObserver {

    lateinit var shortVideoInfoModel: BTShortVideoInfoModel
    lateinit var followingModel: FollowingModel
    lateinit var mPreference: SharedPreferences
    lateinit var pageAdapter: VideoPagerAdapter
    /**
     * Id of the video to open, later overwritten by each selected video; onSaveInstanceState
     * stores it so a recreated screen reopens the last video shown.
     */
    lateinit var firstId: String
    var initialized: Boolean = false
    /**
     * Cleared on every pause; other classes set it through setResumedOnce.
     */
    private var resumedOnce: Boolean = false

    /**
     * Receives every touch in dispatchTouchEvent before the view hierarchy does.
     */
    private lateinit var mDetector: GestureDetectorCompat
    /**
     * Created in onCreate; its getIndex is the current page position, which swipe handling,
     * binding, onPause and onDestroy all read.
     */
    internal var playbackController: PlayerController? = null
    /**
     * Null until startHintAnimation sets it to false; setHintVisible can change it later.
     */
    internal var hintVisible = null as Boolean?
    private var hintAnimator = null as ValueAnimator?
    internal var hashTagModel = null as HashTagVideoModel?
    private var firstLoad = true

    /**
     * One instance is shared by every page's back button; the follow listener below is shared the
     * same way.
     */
    private val backClickListener: View.OnClickListener = BackClickListener(this)
    private val followClickListener: View.OnClickListener = FollowClickListener(this)
    /**
     * Holds one follow observer per page view, so rebinding a recycled view replaces its observer
     * instead of adding another.
     */
    private val followObservers = HashMap<PlayerPageView, FollowStateObserver<Pair<String, Int>>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips the layout, models and listeners, so every lateinit field stays
        // unset for this instance.
        if (!isSessionActive) {
            return
        }

        val self = this
        self.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_short_video_player)
        // A saved id takes precedence over the "vid" extra, so recreation returns to the last
        // selected video, not the one first launched.
        var videoId = savedInstanceState?.getString(VIDEO_ID) ?: intent.getStringExtra("vid")
        firstId = videoId

        source = intent.getStringExtra("source") ?: ""
        // The shared hash-tag list is copied only on a fresh start whose tag still matches the
        // shared model's displayed tag; otherwise the source becomes "hash_tags_restore", which
        // observeVideoSource handles as a single-video fetch.
        if (source == "hash_tags") {
            hashTagModel = ViewModelProviders.of(this).get(HashTagVideoModel::class.java)
            val hashTag = intent.getStringExtra("hash_tag")
            hashTagModel?.selectTag(hashTag)
            if (savedInstanceState != null || hashTag != VideoModels.getHashTagModel().getDisplayTag()) {
                source = "hash_tags_restore"
            } else {
                hashTagModel?.loadFromModel(VideoModels.getHashTagModel())
            }
        }

        lifecycle.addObserver(this)
        // Observing with this activity as owner ties the token subscription to its lifecycle.
        TokenModelHolder.getTokenModel().getTokenLiveData().observe(this, AutoPlayObserver<String>(this) as Observer<String>)

        shortVideoInfoModel = ViewModelProviders.of(this).get(BTShortVideoInfoModel::class.java)
        followingModel = ViewModelProviders.of(this).get(FollowingModel::class.java)
        // Maps the source to a screen label; sibling sources share labels (for example
        // "profile_videos" gives "UserVideos"), and a blank or unknown source gives "Others".
        val screenName = when (source) {
            "forum" -> "Forum"
            "community" -> "Community"
            "explore" -> "Explore"
            "hash_tags" -> "HashTag"
            "hash_tags_restore" -> "HashTag"
            "user_videos" -> "UserVideos"
            "profile_videos" -> "UserVideos"
            "following" -> "Follow"
            else -> "Others"
        }

        shortVideoInfoModel.setInputText(screenName)

        mDetector = GestureDetectorCompat(self, DoubleTapListener(self))
        pageAdapter = VideoPagerAdapter(self)
        videoListView.layoutManager = LinearLayoutManager(self)
        videoListView.adapter = pageAdapter
        // Every page has the same full-screen size, so the list's size does not depend on its
        // contents.
        videoListView.setHasFixedSize(true)
        videoListView.setOnTouchListener(SeekTouchListener(self))

        // Allows only horizontal swipes and no drag, because the drag flags are 0 and onMove
        // returns false.
        val simpleCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            // Left empty so a swiped page stays in place instead of following the finger.
            override fun onChildDraw(c: Canvas?, recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                // the swiped page is not drawn moving
            }

            override fun onMove(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?): Boolean {
                return false
            }

            // A right swipe acts as back. A left swipe opens the user-info action for the uploader
            // of the current page. getVideo returns null for an out-of-range index, and then
            // nothing opens.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int) {
                if (direction == ItemTouchHelper.RIGHT) {
                    this@BTShortVideoPlayerActivity.onBackPressed()
                } else {
                    val pageAdapter = pageAdapter
                    val position = playbackController?.getIndex()!!
                    val video = pageAdapter.getVideo(position) ?: return
                    val intent = Intent()
                    intent.action = "com.zalsabex.USER_INFO"
                    intent.putExtra("userid", video.userId.toInt())
                    this@BTShortVideoPlayerActivity.startActivity(intent)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(videoListView)

        // The controller must exist before the block below, because the prefetch scroll listener
        // is built around it.
        playbackController = PlayerController(self)
        val delegate = playbackController
        if (delegate != null) {
            val recyclerView = videoListView
            val source = VideoPageListener(self)
            // Makes each fling settle on exactly one full-screen page.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            // Registers the prefetch scroll listener, built from the controller, the page listener
            // and 5, on the list.
            recyclerView.addOnScrollListener(PrefetchHelper.attachToRecyclerView(delegate, source, 5))
        }

        // Runs after the adapter and controller exist, because an observer may receive data at
        // once and updateVideos uses pageAdapter.
        observeVideoSource()

        // The file is keyed by the user id; startHintAnimation writes its scroll-hint flag here.
        mPreference = getSharedPreferences("video_config_${BuildConfig.USER_ID}", Context.MODE_PRIVATE)

        // PreferenceLoader runs on a background thread; ContinuationTask then runs on the UI
        // thread executor, so it can work with views.
        bolts.Task.callInBackground(PreferenceLoader<Boolean>(self)).continueWith(ContinuationTask<Boolean, Any>(self), bolts.Task.UI_THREAD_EXECUTOR)
    }

    /**
     * The double-tap detector sees every touch first; a touch it consumes never reaches the list
     * or the swipe helper.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (mDetector.onTouchEvent(event)) {
            // do not call super if event consumed
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Launch origin from the "source" extra, blank when absent. It picks the model that feeds the
     * list and the screen label, and controls whether view counts are propagated and what
     * onDestroy removes.
     */
    internal var source = ""
    /**
     * Codes 1 to 4, handed out by the companion's getReason accessors.
     */
    internal val modeOne = 1
    internal val modeTwo = 2
    internal val modeThree = 3
    internal val modeFour = 4

    /**
     * Single-video sources (blank, "forum", "hash_tags_restore", "profile_videos") fetch firstId
     * and observe its state. List sources observe a shared model's list through their own observer
     * class. An unknown source only logs, leaving the list empty.
     */
    private fun observeVideoSource() {
        when {
            source.isBlank() || source == "forum" || source == "hash_tags_restore" || source == "profile_videos" -> {
                shortVideoInfoModel.fetchVideo(firstId).observe(this, VideoChangeObserver<VideoItem>(this) as Observer<VideoItem>)
                shortVideoInfoModel.getVideoState(firstId).getStateLiveData().observe(this, PlayerStatusObserver<VideoStatus>(this) as Observer<VideoStatus>)
            }
            source == "community" -> VideoModels.getCommunityModel().getVideosLiveData().observe(this, FavoriteObserver<ArrayList<VideoItem>>(this) as Observer<ArrayList<VideoItem>>)
            source == "user_videos" -> {
                VideoModels.getMyVideosModel().getMyVideosLiveData().observe(this, HistoryObserver<ArrayList<VideoItem>>(this) as Observer<ArrayList<VideoItem>>)
            }
            source == "following" -> VideoModels.getFollowModel().getVideosLiveData().observe(this, RelatedVideoObserver<ArrayList<VideoItem>>(this) as Observer<ArrayList<VideoItem>>)
            // Source is still "hash_tags" only when onCreate created hashTagModel and copied the
            // matching shared list into it.
            source == "hash_tags" -> hashTagModel?.getVideosLiveData()?.observe(this, VideoFeedObserver<ArrayList<VideoItem>>(this) as Observer<ArrayList<VideoItem>>)
            source == "explore" -> VideoModels.getExploreModel().getVideosLiveData().observe(this, VideoListObserver<ArrayList<VideoItem>>(this) as Observer<ArrayList<VideoItem>>)
            else -> Logger.log("Unknown video source")
        }
    }

    /**
     * When this activity is the root of its task, back first starts the entry-point action, so
     * leaving does not end with an empty task.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(Intent("com.zalsabex.ENTRY_POINT"))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // firstId is kept current by onVideoSelected, so this saves the video on screen, not the
        // launch one.
        outState?.putString(VIDEO_ID, firstId)
    }

    /**
     * Stops the current page's player only if its view holder is attached;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out.
     */
    override fun onPause() {
        super.onPause()

        Logger.d("videoppv onPause ${playbackController?.getIndex()?.let{it}?: "null"}")

        if (playbackController?.getIndex()!! >= -1) {
            val vh = videoListView.findViewHolderForAdapterPosition(playbackController?.getIndex()!!)
            Logger.d("videoppv vh $vh")
            if (vh != null && vh.itemView is PlayerPageView) {
                (vh.itemView as PlayerPageView).stopVideo()
            }
        }

        // Switches the info model to an empty id and source; onVideoSelected switches it back to a
        // real video.
        shortVideoInfoModel.switchVideo("", "")
        resumedOnce = false

        // A pause during the scroll hint cancels it and jumps back to the current page, so the
        // list is not left part-way scrolled; the animator is then dropped.
        if (hintAnimator != null) {
            hintAnimator?.cancel()

            videoListView.scrollToPosition(playbackController?.getIndex()!!)
            hintAnimator = null
        }
    }

    /**
     * For list sources, removes the video at the current index from the matching model. A blank
     * source is skipped. "forum", "profile_videos" and "hash_tags_restore" have no branch, so
     * their lists stay as they are.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!source.isBlank()) {
            if (playbackController?.getIndex()!! >= -1) {
                val video = pageAdapter.getVideo(playbackController?.getIndex()!!)
                if (video != null) {
                    when (source) {
                        "community" -> VideoModels.getCommunityModel().removeVideo(video.getVid())
                        "explore" -> VideoModels.getExploreModel().removeVideo(video.getVid())
                        "user_videos" -> VideoModels.getMyVideosModel().removeVideo(video.getVid())
                        "hash_tags" -> hashTagModel?.removeVideo(video.getVid())
                        "following" -> VideoModels.getFollowModel().removeVideo(video.getVid())
                    }
                }
            }
        }

        playbackController?.stop()
    }

    /**
     * Puts the value on the clipboard as plain text under the given label, replacing the previous
     * primary clip.
     */
    fun copyToClipboard(label: String, value: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, value)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * A null list is ignored. On the first non-null list the page scrolls to firstId's position;
     * indexOfFirst yields -1 when firstId is not in the list. Later lists replace the pages
     * without scrolling.
     */
    private fun updateVideos(list: List<VideoItem>?) {
        if (list != null) {
            Logger.d("videoppv load videos %d", list.size)
            pageAdapter.setVideos(list)
            if (firstLoad) {
                Logger.d("videoppv load videos $firstId")
                videoListView.scrollToPosition(list.indexOfFirst { it.getVid() == firstId })
                firstLoad = false
            }
        }
    }

    /**
     * Records the id so it is saved on recreation. For list sources, the view count goes up by one
     * (41 becomes 42), and the same object is pushed to every shared model so each list shows the
     * new count.
     */
    internal fun onVideoSelected(video: VideoItem) {
        shortVideoInfoModel.switchVideo(video.getVid(), source)
        firstId = video.getVid()
        if (!source.isBlank()) {
            video.setViewCount(video.getViewCount() + 1)
            VideoModels.getExploreModel().updateVideo(video)
            VideoModels.getFollowModel().updateVideo(video)
            VideoModels.getCommunityModel().updateVideo(video)
            hashTagModel?.updateVideo(video)
            VideoModels.getMyVideosModel().updateVideo(video)
        }
    }

    internal fun likeVideo(video: VideoItem) {
        // Calls fetchVideoDetail on the info model with two zero arguments and hands the returned
        // LiveData to the shared ReportResultObserver.
        BTShortVideoInfoModel.`fetchVideoDetail$default`(shortVideoInfoModel, video, 0, 0).observe(this, ReportResultObserver.INSTANCE as Observer<Any>)
    }

    // replaces the tagged user at the start of the input with the given one, keeping the typed text
    internal fun startReply(inputField: BTChatEditText, user: VideoCard) {
        // Removes only the first tag, by its offset and length. For example, a tag at offset 0
        // with length 6 removes characters 0 to 5 and keeps the rest of the text.
        if (inputField.text.isNotEmpty() && inputField.userTags.isNotEmpty()) {
            val tagInfo = inputField.userTags.firstOrNull()
            if (tagInfo != null) {
                val end = tagInfo.offset + tagInfo.length
                val editable = inputField.text.replace(tagInfo.offset, end, "")
                inputField.text.clearSpans()
                inputField.setText(editable)
            }
        }
        // The remaining text is saved and the field emptied, so the new tag lands at position 0
        // and the old text is appended after it.
        val input = inputField.text.toString()
        inputField.setText("")
        inputField.updateTagSpans()
        inputField.addUserTag(user.getUrl(), user.getNickname().toInt())
        inputField.setText(inputField.text.append(input))
        inputField.updateTagSpans()
        // The replied-to card is kept as the field's tag, and the cursor moves to the end.
        inputField.tag = user
        inputField.setSelection(inputField.length())
    }

    /**
     * Marks the scroll hint as shown in preferences, then animates from 0 to a fifth of the screen
     * height (384 px on a 1920 px screen) over 1 s. A single reverse repeat brings it back to 0
     * after 2 s.
     */
    internal fun startHintAnimation() {
        mPreference.edit().putBoolean(PlayerLauncher.getScrollHintKey(), true).apply()
        hintVisible = false
        hintAnimator = ValueAnimator.ofInt(0, resources.displayMetrics.heightPixels / 5)
        hintAnimator!!.duration = 1000L
        hintAnimator!!.interpolator = AccelerateDecelerateInterpolator()
        // Starts at 0 and is shared with the update listener, which can carry the previous
        // animated value from one frame to the next.
        val lastValue = Ref.IntRef()
        lastValue.element = 0
        hintAnimator!!.addUpdateListener(ScrollAnimatorListener(this, lastValue))
        hintAnimator!!.repeatCount = 1
        hintAnimator!!.repeatMode = ValueAnimator.REVERSE
        hintAnimator!!.start()
    }

    private fun bindVideoView(playerView: PlayerPageView, video: VideoItem) {
        // The observer is bound to this page view; onViewRecycled removes it along with the
        // video's other state observers.
        shortVideoInfoModel.getVideoState(video.getVid()).getStateLiveData().observe(this, VideoStateObserver<VideoStatus>(this, playerView))
    }

    private fun attachPlayerListeners(playerView: PlayerPageView, video: VideoItem) {
        // Runs on every bind, so each bind creates fresh listeners, menu and comment popup for the
        // page.
        val reportListener = ReportMenuListener(this, video)
        val menuListener = MoreMenuClickListener(this, playerView, video, reportListener)
        val menu = PopupMenu(this)
        // Other users' videos get report (1) and not-interested (2); the viewer's own videos get
        // only delete (0).
        if (video.userId.toInt() != BuildConfig.USER_ID) {
            menu.addItemWithoutIcon(R.string.bt_report, 1)
            menu.addItemWithoutIcon(R.string.bt_report_not_insterested, 2)
        } else {
            menu.addItemWithoutIcon(R.string.bt_delete, 0)
        }
        menu.buildFullscreenMenu()
        menu.setMenuListener(menuListener)
        playerView.videoInfoView.videoMenuBtn.setOnClickListener(PopupDismissClickListener(this, video, menu))

        // the popup's listeners need the popup itself, so it is passed by reference
        val mCommentPopup = Ref.ObjectRef<BTShortVideoCommentPopup?>()
        mCommentPopup.element = BTShortVideoCommentPopup(this,
                CommentLongClickListener(this, mCommentPopup, playerView, video),
                ReplyClickListener(this, mCommentPopup))
        // Loading more comments is tied to this page's video.
        mCommentPopup.element!!.commentList.onLoadMore = VideoActionCallback(this, video)
        mCommentPopup.element!!.sendComment?.setOnClickListener(SendCommentClickListener(this, mCommentPopup, video))
        // The comment input and the comment icon both act on the same popup instance held in the
        // shared reference.
        playerView.videoInfoView.commentInputBtn.setOnClickListener(CommentLoadClickListener(this, mCommentPopup, playerView, video))
        playerView.videoInfoView.videoComment.setOnClickListener(CommentOpenClickListener(this, mCommentPopup, playerView, video))
        mCommentPopup.element!!.commentCount.text = resources.getString(R.string.comments_label,
                DisplayFormat.formatNumber(video.getCommentCount()))
        // Count updates go to the page and its popup; the following LiveData of this video feeds
        // HasMoreObserver on the popup.
        shortVideoInfoModel.getVideoState(video.getVid()).getCountLiveData().observe(this, CommentCountObserver<Int>(this, playerView, mCommentPopup) as Observer<Int>)
        shortVideoInfoModel.getVideoState(video.getVid()).getFollowingLiveData().observe(this, HasMoreObserver<Boolean>(mCommentPopup) as Observer<Boolean>)

        val shareCallback = VideoShareListener(this, playerView, video)
        playerView.videoInfoView.videoShare.setOnClickListener(ShareClickListener(this, shareCallback, playerView))
        playerView.videoInfoView.videoBackBtn.setOnClickListener(backClickListener)
        playerView.videoInfoView.videoLike.setOnClickListener(LikeClickListener(this, video, playerView))
        val followObserver = FollowStateObserver<Pair<String, Int>>(this, video, playerView)
        // put returns this view's previous observer, which is then removed from the global follow
        // event, so each view keeps one follow observer.
        followObservers.put(playerView, followObserver)?.let { VideoModels.getGlobalFollowModel().getUserFollowEvent().removeObserver(it) }
        VideoModels.getGlobalFollowModel().getUserFollowEvent().observe(this, followObserver)
        playerView.videoInfoView.videoFollow.setOnClickListener(followClickListener)
    }

    /**
     * An inner class, so it reads the activity's firstId and info model directly; it keeps its own
     * copy of the list.
     */
    inner class VideoPagerAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<VideoViewHolder>() {

        private val videos = ArrayList<VideoItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            // Each page fills the parent, so one video fills one screen, matching the snap helper.
            val view = PlayerPageView(parent.context, shortVideoInfoModel, lifecycleOwner)
            view.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT)
            return VideoViewHolder(view)
        }

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
            val video = videos[position]
            Logger.d("videoppv bind view $position $holder")

            val isForum = getSource(this@BTShortVideoPlayerActivity) == "forum"
            (holder.itemView as PlayerPageView).bindVideo(video, isForum)
            // The video id stored as the tag lets onViewRecycled find this video's state.
            holder.itemView?.tag = video.getVid()
            bindVideoView(holder.itemView, video)

            val playback = getPlaybackController(this@BTShortVideoPlayerActivity)
            // Starts playback during bind only for the controller's current position when it has a
            // non-empty URL, for example when the playing page is rebound after a data refresh.
            if (playback?.getIndex() == position && playback?.getUrl()?.isNotEmpty() == true) {
                holder.itemView.playVod(getPlaybackController(this@BTShortVideoPlayerActivity)?.getUrl()!!, video.getVideoUrl()!!)
            }
            attachPlayerListeners(holder.itemView, video)
        }

        override fun getItemCount() = videos.size

        /**
         * Replaces the list. With the video feed switched off, a list of 10 that contains firstId
         * keeps 1 item. notifyDataSetChanged rebinds all visible pages.
         */
        fun setVideos(videos: List<VideoItem>) {
            this.videos.clear()
            // without the feature only the opened video is listed
            videos.filterTo(this.videos) { FeatureSwitch.isVideoFeedEnabled() || it.getVid() == firstId }

            notifyDataSetChanged()
        }

        /**
         * Detaching only pauses; a full stop happens when the view is recycled.
         */
        override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
            super.onViewDetachedFromWindow(holder)
            Logger.log("videoppv onViewDetachedFromWindow")
            (holder.itemView as PlayerPageView).pauseVideo()
        }

        /**
         * Removes every observer this owner registered on the video's state, then drops the state,
         * so a reused view gets no updates for its previous video.
         */
        override fun onViewRecycled(holder: VideoViewHolder) {
            super.onViewRecycled(holder)
            (holder.itemView as PlayerPageView).stopVideo()
            if (holder.itemView?.tag != null) {
                val video = holder.itemView.tag as String

                val model = shortVideoInfoModel.getVideoState(video)
                model.getIndexLiveData().removeObservers(lifecycleOwner)
                model.getLoadingLiveData().removeObservers(lifecycleOwner)
                model.getCountLiveData().removeObservers(lifecycleOwner)
                model.getTitleLiveData().removeObservers(lifecycleOwner)
                model.getVideoLiveData().removeObservers(lifecycleOwner)
                model.getStateLiveData().removeObservers(lifecycleOwner)
                model.getItemsLiveData().removeObservers(lifecycleOwner)
                model.getFollowingLiveData().removeObservers(lifecycleOwner)

                shortVideoInfoModel.removeVideoState(video)
            }
        }

        /**
         * Returns null outside 0 to size - 1, for example -1 or size.
         */
        fun getVideo(pos: Int) = if (videos.size > pos && pos >= 0) videos[pos] else null

        /**
         * Builds an array of each video's getVideoUrl value, in list order.
         */
        fun getVideoIds() = Array(videos.size) {videos[it].getVideoUrl()}

    }

    class VideoViewHolder(playerView: PlayerPageView): RecyclerView.ViewHolder(playerView)

    companion object {
        /**
         * Bundle key for firstId in the saved instance state.
         */
        private val VIDEO_ID = "c_vid"

        /**
         * Static accessors, so listener classes outside the activity can read or change its
         * internal and private state.
         */
        @JvmStatic
        fun getSource(that: BTShortVideoPlayerActivity) = that.source

        @JvmStatic
        fun getPlaybackController(that: BTShortVideoPlayerActivity) = that.playbackController

        // Accessors for the Java listeners and observers of this screen.
        @JvmStatic fun getHashTagModel(that: BTShortVideoPlayerActivity) = that.hashTagModel
        @JvmStatic fun getHintAnimator(that: BTShortVideoPlayerActivity) = that.hintAnimator
        @JvmStatic fun clearHintAnimator(that: BTShortVideoPlayerActivity, animator: ValueAnimator?) { that.hintAnimator = animator }
        @JvmStatic fun getHintVisible(that: BTShortVideoPlayerActivity) = that.hintVisible
        @JvmStatic fun setHintVisible(that: BTShortVideoPlayerActivity, visible: Boolean?) { that.hintVisible = visible }
        @JvmStatic fun isResumedOnce(that: BTShortVideoPlayerActivity) = that.resumedOnce
        @JvmStatic fun setResumedOnce(that: BTShortVideoPlayerActivity, resumed: Boolean) { that.resumedOnce = resumed }
        /**
         * Each getReason accessor returns one of the fixed codes 1 to 4.
         */
        @JvmStatic fun getReasonPorn(that: BTShortVideoPlayerActivity) = that.modeOne
        @JvmStatic fun getReasonScam(that: BTShortVideoPlayerActivity) = that.modeTwo
        @JvmStatic fun getReasonIllegalActivities(that: BTShortVideoPlayerActivity) = that.modeThree
        @JvmStatic fun getReasonOthers(that: BTShortVideoPlayerActivity) = that.modeFour
        /**
         * Each element is assumed to be a VideoItem; the cast is not checked per element.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onVideosLoaded(that: BTShortVideoPlayerActivity, list: List<*>?) = that.updateVideos(list as List<VideoItem>?)
        // fetches the opened video again, e.g. once a session token arrives
        @JvmStatic fun refreshVideoList(that: BTShortVideoPlayerActivity) { that.shortVideoInfoModel.fetchVideo(that.firstId) }
        @JvmStatic fun replyToComment(that: BTShortVideoPlayerActivity, input: BTChatEditText, comment: VideoCard) = that.startReply(input, comment)
        @JvmStatic fun startHintAnimation(that: BTShortVideoPlayerActivity) = that.startHintAnimation()
        @JvmStatic fun toggleLike(that: BTShortVideoPlayerActivity, video: VideoItem) = that.likeVideo(video)
    }

}

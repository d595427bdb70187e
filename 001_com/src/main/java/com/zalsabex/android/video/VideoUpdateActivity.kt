/*
 * Shows the video activity list. With an active session it connects the list, counter and token
 * LiveData to observers, then relies on lifecycle callbacks to load data on start and reset the
 * counters on pause. Pull-to-refresh reloads through the same DataViewModel. With no active
 * session nothing is set up, so the view model stays null and none of the handlers are registered.
 */
package com.zalsabex.android.video

import android.app.NotificationManager
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.Observer
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.zalsabex.R
import com.zalsabex.ui.view.home.BTHomeMenuActivity
import com.veltenex.app.NetworkLevels
import com.veltenex.manager.core.TokenModelHolder
import com.veltenex.ui.base.BTCompatActivity
import kotlinx.android.synthetic.main.bt_video_update_view.*

class VideoUpdateActivity : BTCompatActivity(), LifecycleObserver, SwipeRefreshLayout.OnRefreshListener {

    // Stays null unless onCreate saw an active session, which is why later uses go through ?. or a
    // getter that may return null.
    private var viewModel: DataViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isSessionActive) {
            setContentView(R.layout.bt_video_update_view)
            this.bbActionBar.setHomeAction(BackClickListener(this))
            this.bbActionBar.setTitle(resources.getString(R.string.bt_video_activities))

            this.viewModel = ViewModelProviders.of(this).get(DataViewModel::class.java)
            viewModel!!.result.observe(this, NotificationListObserver<Any>(this))
            VideoDiscoveryRegistry.getDiscoveryModel().requests.observe(this@VideoUpdateActivity, NotificationReloadObserver<Any>(this) as Observer<NotificationCounts>)
            TokenModelHolder.getTokenModel().getTokenLiveData().observe(this, NotificationLoadObserver<Any>(this) as Observer<String>)
            // Registering this activity is what makes the ON_START and ON_PAUSE methods below run.
            lifecycle.addObserver(this)
            swipeRefresh.setOnRefreshListener(this)
            // Clear the notification
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(128)
        }
    }

    // On every pause, a fresh NotificationCounts is saved and set on the shared discovery model,
    // so that model's observers, including this screen, see the reset.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clearSummary() {
        // Reset the stored counts
        val counts = NotificationCounts()
        VideoNotifications.saveCounts(this, counts)
        val model = VideoDiscoveryRegistry.getDiscoveryModel()
        model.requests.value = counts
    }

    override fun onRefresh() {
        viewModel?.reload()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun loadData() {
        viewModel?.loadData(true)
    }

    override fun onBackPressed() {
        // When this is the task root, the home menu is opened on its video section and this
        // activity finishes, rather than the back press simply closing it.
        if (this.isTaskRoot) {
            val intent = Intent(this, BTHomeMenuActivity::class.java)
            intent.putExtra("_nav", NetworkLevels.NAV_VIDEO)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    // For the Java observers of this screen.
    fun findCachedView(id: Int): View? = findViewById(id)

    companion object {
        // Static accessor for Java callers; it returns null when the session was inactive in
        // onCreate.
        @JvmStatic fun getViewModel(activity: VideoUpdateActivity) = activity.viewModel
    }
}

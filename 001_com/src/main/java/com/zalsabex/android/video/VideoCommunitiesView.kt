/*
 * Shows one page per community in a pager, with a tab strip bound to it. The init block wires the
 * adapter and tabs and adds a listener that restyles tab titles; on selection it points the
 * community model at the tab's community id and refreshes it. The init block also subscribes
 * observers to the community list, count, selection and token LiveData for the given lifecycle
 * owner. populateTabs attaches custom title views to tabs that already exist. The adapter keeps a
 * position-to-page map, which is used to forward tab reselection to the current page.
 */
package com.zalsabex.android.video

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalsabex.R
import com.zalsabex.ResourceIds
import com.zalsabex.video.SwipeDisabledViewPager
import com.zalsabex.video.player.CommunityItem
import com.zalsabex.video.player.VideoModels
import com.ixtefen.android.widget.BTextView
import com.veltenex.manager.core.TokenModelHolder

class VideoCommunitiesView(
    context: Context,
    val mLifecycleOwner: LifecycleOwner
) : FrameLayout(context), TabLayout.OnTabSelectedListener {

    /**
     * This is declared above the init block, so it is already built when init assigns it to the
     * pager.
     */
    val tabAdapter = CommunityTabAdapter(this)

    init {
        View.inflate(context, R.layout.bt_video_communities_view, this)
        findViewById<SwipeDisabledViewPager>(ResourceIds.communityViewPager).adapter = tabAdapter
        // Tabs are created from the adapter's count only; their custom title views are attached
        // afterwards by populateTabs.
        findViewById<TabLayout>(ResourceIds.communityTabList).setupWithViewPager(findViewById(ResourceIds.communityViewPager))
        findViewById<TabLayout>(ResourceIds.communityTabList).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<BTextView>(ResourceIds.titleText)?.setBackgroundResource(R.drawable.tv_community_selected_background)
                tab?.customView?.findViewById<BTextView>(ResourceIds.titleText)?.setTextAppearance(R.style.tv_community_selected)
                (tab?.customView?.getTag() as? Int)?.apply {
                    VideoModels.communityModel.setPage(this)
                    VideoModels.communityModel.refresh()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<BTextView>(ResourceIds.titleText)?.setBackgroundResource(R.drawable.tv_community_default_background)
                tab?.customView?.findViewById<BTextView>(ResourceIds.titleText)?.setTextAppearance(R.style.tv_community_default)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The generic observers are cast to the LiveData element types. Each subscription is tied
        // to mLifecycleOwner, so LiveData stops delivering once that owner is destroyed.
        VideoModels.communityListModel.communities.observe(mLifecycleOwner, VideoCommunitiesObserver<Any>(this) as Observer<ArrayList<CommunityItem>>)
        VideoModels.communityListModel.countState.observe(mLifecycleOwner, CommunityTabHideDotObserver<Any>(this) as Observer<Int>)
        VideoModels.communityListModel.selectionState.observe(mLifecycleOwner, CommunityTabShowDotObserver<Any>(this) as Observer<Int>)
        TokenModelHolder.getTokenModel().tokenLiveData.observe(mLifecycleOwner, MyVideosLoadObserver() as Observer<String>)
    }

    fun populateTabs() {
        var index = 0
        for (community in tabAdapter.tabs) {
            val communityItemView = View.inflate(context, R.layout.bt_video_community_title, null)
            // Only the currently selected tab gets selected styling and sets the model's page
            // here. Unlike the tab listener, no refresh is triggered.
            if (findViewById<TabLayout>(ResourceIds.communityTabList).selectedTabPosition == index) {
                communityItemView.findViewById<BTextView>(ResourceIds.titleText)?.setBackgroundResource(R.drawable.tv_community_selected_background)
                communityItemView.findViewById<BTextView>(ResourceIds.titleText)?.setTextAppearance(R.style.tv_community_selected)
                VideoModels.communityModel.setPage(community.communityId)

            }
            communityItemView.findViewById<BTextView>(ResourceIds.titleText).setText(community.communityName)
            // The listener in init reads this tag back as the community id.
            communityItemView.setTag(community.communityId)
            // getTabAt returns null for positions without a tab, so those communities get no title
            // view. The index advances either way.
            findViewById<TabLayout>(ResourceIds.communityTabList).getTabAt(index++)?.customView = communityItemView
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Forwards reselection to the page at the pager's current position; if no page is cached
        // there, nothing happens.
        tabAdapter.viewsByPosition[findViewById<SwipeDisabledViewPager>(ResourceIds.communityViewPager).currentItem]?.onTabReselected(tab)
    }

    /**
     * Left empty: styling and page changes happen in the listener added in init.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    class CommunityTabAdapter(private val communitiesView: VideoCommunitiesView) : PagerAdapter() {

        /**
         * Only assigning a new list rebuilds tabIds and notifies the pager; changing the current
         * list in place does neither.
         */
        var tabs: ArrayList<CommunityItem> = ArrayList()
            set(data) {
                field = data
                tabIds.clear()
                for (item in field) {
                    tabIds.add(item.communityId)
                }
                notifyDataSetChanged()
            }
        /**
         * Maps position to page; instantiateItem fills it and destroyItem clears it.
         */
        val viewsByPosition = SparseArray<VideoCommunityView>()
        /**
         * Holds the ids of the current tabs, which getItemPosition checks against page tags.
         */
        private val tabIds = HashSet<Int>()

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so identity decides the
            // match.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val tabView = VideoCommunityView(communitiesView.context, communitiesView.mLifecycleOwner)
            // The community id tag lets getItemPosition recognise this page after the tab list is
            // replaced.
            tabView.tag = tabs[position].communityId
            viewsByPosition.put(position, tabView)
            container.addView(tabView)
            return tabView
        }

        // Pages whose community is still listed keep their position; the rest are recreated.
        override fun getItemPosition(`object`: Any): Int {
            // If tabs change from ids 7 and 9 to ids 9 and 12, the page tagged 7 returns
            // POSITION_NONE and is destroyed, and the page tagged 9 is kept.
            return if (tabIds.contains((`object` as View).tag)) {
                PagerAdapter.POSITION_UNCHANGED
            } else {
                PagerAdapter.POSITION_NONE
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            // The entry is removed only if it still holds this page, because a newer page may
            // already occupy the same position.
            if (viewsByPosition[position] === `object`) viewsByPosition.remove(position)
        }

        override fun getCount(): Int {
            return tabs.size
        }

    }

    // For the Java observers of this page.
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * JvmStatic lets Java code call these as static methods, passing the view in explicitly.
     */
    companion object {
        @JvmStatic fun getTabAdapter(view: VideoCommunitiesView) = view.tabAdapter
        @JvmStatic fun populateTabs(view: VideoCommunitiesView) = view.populateTabs()
    }
}

/*
 * Builds the nearby-people screen as a vertical layout. It inflates the layout, connects the list,
 * pull-to-refresh and buttons to listener objects, and subscribes observers to the LiveData of its
 * own LookAroundModel, so model changes come back into the view through those observers and the
 * companion's static accessors. Four panels share the screen: the list, the empty-content panel,
 * the loading panel and the invisible panel. Each state method shows some of them and hides
 * others, so the last call decides what is seen. The filter codes 257, 258 and 259 (males,
 * females, all) are shared by the action bar, the popup menu and the empty-state text, and
 * LookAroundAdapter turns each item's itemType into a matching row view.
 */
package com.zalsabex.android.lookaround

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.graphics.Color
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalsabex.R
import com.zalsabex.ResourceIds
import com.zalsabex.ui.view.buddy.add.lookaround.cell.`BTClubWidgetHost$BTClubWidgetView`
import com.zalsabex.ui.view.buddy.add.lookaround.cell.`BTLiveShowHost$LiveShowView`
import com.zalsabex.ui.view.buddy.add.lookaround.cell.`BTLiveWidgetHost$LiveShowWidgetView`
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog
import com.zalsabex.video.ListViewWithLoadMore
import com.veltenex.log.Dimens
import com.veltenex.log.ProfileUtils
import com.veltenex.log.ResourceUtil
import com.veltenex.manager.LocaleHelper
import com.veltenex.manager.core.TokenModelHolder
import com.veltenex.ui.control.BBActionBar
import com.veltenex.ui.control.BBAvatarControl2
import com.veltenex.ui.control.PopupMenuView
import com.veltenex.ui.control.BBTrimmedTextView
import com.veltenex.ui.control.BadgeItem
import com.ixtefen.android.widget.BButton
import com.ixtefen.android.widget.BTextView

class LookAroundView : LinearLayout, TabLayout.OnTabSelectedListener {

    /**
     * Not read or written anywhere in this class.
     */
    private var state = 0

    private val viewType = 1

    /**
     * Owned by this view and created with it, so every observer and listener built from this view
     * works on this one model instance.
     */
    private val lookAroundModel = LookAroundModel()

    /**
     * These static accessors let the listener and observer classes, which are only given the view,
     * reach its private state and private methods.
     */
    companion object {
        /** The model of the given view, for the listeners and observers that drive it. */
        @JvmStatic
        fun getModel(view: LookAroundView): LookAroundModel = view.lookAroundModel

        // The flag is passed straight to showInvisibleState, so false leaves the screen unchanged.
        @JvmStatic
        fun setProgressVisible(view: LookAroundView, invisible: Boolean) = view.showInvisibleState(invisible)

        @JvmStatic
        fun showFilterMenu(view: LookAroundView, anchor: View) = view.showGenderFilter(anchor)

        @JvmStatic
        fun showLocationError(view: LookAroundView, text_reason: BTextView?, text_google_play: BTextView?) =
                view.showErrorState(text_reason, text_google_play)

        @JvmStatic
        fun getRadarOptionId(view: LookAroundView): Int = view.radarOptionId

        @JvmStatic
        fun getFlipOptionId(view: LookAroundView): Int = view.flipOptionId
    }

    /** Tags of the radar and flip entries of the more menu. */
    private val radarOptionId = 0

    private val flipOptionId = 1

    /** The child view with the given id, for the observers that fill the empty state. */
    fun findViewCached(id: Int): View? = findViewById(id)

    /**
     * With no primary constructor, Kotlin runs all property initializers (adapter, the filter
     * actions, settings) before this body, so they already exist when the list and action bar are
     * set up here.
     */
    constructor(activity: Activity, lifeCycleOwner: LifecycleOwner) : super(activity) {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(getContext()).inflate(R.layout.bt_look_around, this)
        // The layout manager must be a LinearLayoutManager, because onTabReselected casts it to
        // that type.
        findViewById<ListViewWithLoadMore>(ResourceIds.listView).layoutManager = LinearLayoutManager(getContext())
        findViewById<ListViewWithLoadMore>(ResourceIds.listView).adapter = adapter
        findViewById<ListViewWithLoadMore>(ResourceIds.listView).onLoadMore = LookAroundVideoListener(this)
        findViewById<BButton>(ResourceIds.btn_action).setOnClickListener(LookAroundRetryClickListener(this))
        findViewById<BButton>(ResourceIds.lookaround_visible_btn).setOnClickListener(LookAroundSettingsClickListener(this))
        // Every observer is tied to lifeCycleOwner, so it stops getting updates when that owner is
        // destroyed; each one receives this view and acts on it through the public methods or the
        // companion.
        TokenModelHolder.getTokenModel().tokenLiveData.observe(lifeCycleOwner, LookAroundRefreshObserver<String>(this))
        findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefresh).setOnRefreshListener(LookAroundRefreshListener(this))
        lookAroundModel.invisibleState.observe(lifeCycleOwner, ProgressObserver<Boolean>(this))
        lookAroundModel.hasResults.observe(lifeCycleOwner, HasMoreObserver<Boolean>(this))
        lookAroundModel.loading.observe(lifeCycleOwner, EmptyObserver<Boolean>(this))
        lookAroundModel.emptyState.observe(lifeCycleOwner, RefreshObserver<Boolean>(this))
        lookAroundModel.filterType.observe(lifeCycleOwner, LookAroundCountObserver<Int>(this))
        lookAroundModel.items.observe(lifeCycleOwner, LookAroundListObserver<ArrayList<LookAroundItem>>(this))
        lookAroundModel.errorState.observe(lifeCycleOwner, LookAroundErrorObserver<Int>(this))
        // Builds the action bar once from the current filter; a null value falls to the generic
        // filter icon in setupActionBar.
        setupActionBar(lookAroundModel.filterType.value)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A second tap on the tab acts in two steps. If the list is scrolled (first visible row
        // 12, say), it only jumps back to row 0; a tap while already at the top shows the refresh
        // spinner and asks the model to check permissions and load again.
        if (findViewById<ListViewWithLoadMore>(ResourceIds.listView).layoutManager.let { (it as LinearLayoutManager).findFirstVisibleItemPosition() } > 0) {
            findViewById<ListViewWithLoadMore>(ResourceIds.listView).scrollToPosition(0)
        } else {
            findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefresh).isRefreshing = true
            lookAroundModel.checkPermissionsAndLoad()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {}

    private var filterDialog: LookAroundFilterDialog? = null

    private val sexFilterAction: BadgeItem = SexFilterAction(this)

    private val maleFilterAction: BadgeItem = MaleFilterAction(this)

    private val femaleFilterAction: BadgeItem = FemaleFilterAction(this)

    val settings: BadgeItem = MoreMenuAction(this)

    // Shows the gender filter either as a dialog or as a popup menu anchored to the given view
    private fun showGenderFilter(anchor: View) {
        if (LookAroundModel.isRegionSupported()) {
            // Stops a second dialog from being stacked on one that is still showing.
            if (filterDialog != null && filterDialog?.isShowing()!!) {
                return
            }
            // The !! throws if filterType has no value yet; the dialog also gets the current age
            // bounds from the model.
            filterDialog = LookAroundFilterDialog(context, lookAroundModel.filterType.value!!,
                    LookAroundModel.getAgeMin(), LookAroundModel.getAgeMax())
            filterDialog?.setListener(FilterChangeListener(this))
            filterDialog?.show()
        } else {
            val menu = PopupMenuView(context)
            // Item ids 257, 258 and 259 match the filter codes that setupActionBar and
            // setEmptyState switch on.
            menu.addItem(R.string.bt_look_around_males, -999, 257)
            menu.addItem(R.string.bt_look_around_females, -999, 258)
            menu.addItem(R.string.bt_look_around_all, -999, 259)
            menu.setOnItemClickListener(FilterMenuItemListener(this))
            menu.build()
            menu.showAtView(anchor)
        }
    }

    private fun showInvisibleState(invisible: Boolean) {
        // Only the true case does anything: loading is stopped and both the list and the empty
        // panel give way to the invisible panel.
        if (invisible) {
            setLoading(false)
            findViewById<ListViewWithLoadMore>(ResourceIds.listView).visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.emptyContent).visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.lookAroundInvisible).visibility = View.VISIBLE
        }
    }

    /**
     * The empty panel is only switched to the network-error text when the model already reports an
     * empty state, so a list that has results stays on screen.
     */
    fun setNetworkError(isNetworkError: Boolean) {
        if (isNetworkError) {
            findViewById<BBActionBar>(ResourceIds.actionBar).showNetworkError()
            if (lookAroundModel.emptyState.value == true) {
                showErrorState(findViewById<BTextView>(ResourceIds.text_reason),
                        findViewById<BTextView>(ResourceIds.text_google_play))
            }
        } else {
            findViewById<BBActionBar>(ResourceIds.actionBar).hideNetworkError()
        }
    }

    fun setupActionBar(value: Int?) {
        // Clears the bar first, so each later call rebuilds the items instead of adding
        // duplicates.
        findViewById<BBActionBar>(ResourceIds.actionBar).clearAll()
        findViewById<BBActionBar>(ResourceIds.actionBar).setTitle(ResourceUtil.getString(R.string.label_look_around))
        findViewById<BBActionBar>(ResourceIds.actionBar).hideHomeButton()
        // 257 shows the male icon and 258 the female icon; 259, null or any other value gets the
        // generic sex filter.
        when (value) {
            257 -> findViewById<BBActionBar>(ResourceIds.actionBar).addActionItem(maleFilterAction)
            258 -> findViewById<BBActionBar>(ResourceIds.actionBar).addActionItem(femaleFilterAction)
            else -> findViewById<BBActionBar>(ResourceIds.actionBar).addActionItem(sexFilterAction)
        }
        // The more-menu entry always comes last and is added with its dot turned off.
        findViewById<BBActionBar>(ResourceIds.actionBar).addActionItemWithDot(settings, false)
    }

    /**
     * Reuses the empty panel, swapping in the no-result image and network-error text on a
     * transparent background; the fields are nullable, so a missing view is skipped.
     */
    private fun showErrorState(text_reason: BTextView?, text_google_play: BTextView?) {
        setLoading(false)
        findViewById<ListViewWithLoadMore>(ResourceIds.listView).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.emptyContent).visibility = View.VISIBLE
        text_reason?.setCompoundDrawablesWithIntrinsicBounds(null,
                ResourceUtil.getDrawable(R.drawable.lookaround_noresult), null, null)
        text_reason?.setText(R.string.label_lookaround_network_error)
        text_reason?.setBackgroundColor(Color.TRANSPARENT)
        text_google_play?.visibility = View.GONE
    }

    /**
     * Turns the empty panel into a location prompt on a white background. It shows the action
     * button and replaces the retry listener set in the constructor with the privacy listener, so
     * the button keeps opening privacy until another listener is set.
     */
    fun setLocationAccessDisable(text_reason: BTextView?, btn_action: BButton?, text_google_play: BTextView?) {
        setLoading(false)
        findViewById<ListViewWithLoadMore>(ResourceIds.listView).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.emptyContent).visibility = View.VISIBLE
        text_reason?.setCompoundDrawablesWithIntrinsicBounds(null,
                ResourceUtil.getDrawable(R.drawable.location_img), null, null)
        text_reason?.setText(R.string.label_turn_on_location_tips)
        text_reason?.setBackgroundColor(Color.WHITE)
        text_reason?.visibility = View.VISIBLE
        text_google_play?.visibility = View.GONE
        btn_action?.visibility = View.VISIBLE
        btn_action?.setText(R.string.bt_turn_on)
        btn_action?.setOnClickListener(LookAroundPrivacyClickListener(this))
    }

    /**
     * The empty branch also stops the pull-to-refresh spinner and the loading animation, so
     * neither is left running behind the empty panel.
     */
    fun setEmptyState(empty: Boolean) {
        if (empty) {
            findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefresh).isRefreshing = false
            findViewById<LinearLayout>(ResourceIds.emptyContent).visibility = View.VISIBLE
            findViewById<ListViewWithLoadMore>(ResourceIds.listView).visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.lookAroundInvisible).visibility = View.GONE
            setLoading(false)

            // Only codes 257, 258 and 259 pick a message; any other value, null included, leaves
            // the text shown before.
            when (lookAroundModel.filterType.value) {
                257 ->
                        findViewById<BTextView>(ResourceIds.text_reason).setText(R.string.label_lookaround_no_male)
                258 ->
                        findViewById<BTextView>(ResourceIds.text_reason).setText(R.string.label_lookaround_no_female)
                259 ->
                        findViewById<BTextView>(ResourceIds.text_reason).setText(R.string.label_lookaround_empty_retry)
            }

        } else {
            findViewById<ListViewWithLoadMore>(ResourceIds.listView).visibility = View.VISIBLE
            findViewById<LinearLayout>(ResourceIds.emptyContent).visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.lookAroundInvisible).visibility = View.GONE
        }
    }

    fun setLoading(load: Boolean) {
        if (load) {
            // Slides the image sideways from -margin to +margin (with a margin of 16, from -16 to
            // 16 px). It takes 600 ms each way and reverses forever, until the stop branch cancels
            // it.
            val animation = TranslateAnimation(-Dimens.margin.toFloat(), Dimens.margin.toFloat(), 0f, 0f)
            animation.duration = 600
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = Animation.INFINITE
            findViewById<ImageView>(ResourceIds.lookaround_image).startAnimation(animation)
            findViewById<LinearLayout>(ResourceIds.emptyContent).visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.emptyLoading).visibility = View.VISIBLE
            findViewById<LinearLayout>(ResourceIds.lookAroundInvisible).visibility = View.GONE
        } else {
            // Cancels whatever animation is attached to the image; if there is none, the safe call
            // does nothing.
            findViewById<ImageView>(ResourceIds.lookaround_image).animation?.cancel()
            findViewById<LinearLayout>(ResourceIds.emptyLoading).visibility = View.GONE
        }
    }

    val adapter: LookAroundAdapter = LookAroundAdapter(this)

    /**
     * Keeps its own copy of the rows, and each row's itemType chooses which view holder is created
     * and how that row is bound.
     */
    class LookAroundAdapter(lookAroundView: LookAroundView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val lookAroundView = lookAroundView

        private val items = ArrayList<LookAroundItem>()
        // Set when a club card holder is created, and read when a live-show widget holder is
        // created to pick its top margin.
        private var clubAdded = false

        fun setItems(list: ArrayList<LookAroundItem>) {
            // An empty list is ignored, so the rows from the last load stay on screen instead of
            // being cleared.
            if (list.isEmpty()) return
            items.clear()
            // Copies the entries, so later changes to the caller's list don't reach the adapter
            // until the next setItems.
            items.addAll(list)
            clubAdded = false
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each branch casts the row to the class its holder expects; a row whose itemType
            // doesn't match its class makes the cast throw.
            if (holder is LookAroundUserViewHolder) {
                val item = items[position] as LookAroundUserItem
                holder.itemView.findViewById<BBAvatarControl2>(ResourceIds.userAvatar).setAvatarUri(item.avatarUri)
                holder.itemView.findViewById<BBTrimmedTextView>(ResourceIds.username).text = item.name
                holder.itemView.findViewById<BTextView>(ResourceIds.distance).text = item.distanceText
                val genderIcon = ProfileUtils.getGenderSmallIcon(item.gender)
                // The badge is hidden only when there is neither a gender icon nor an age. For
                // example, age 25 shows "25" with padding next to the icon, while age 0 with an
                // icon shows just the icon with no padding.
                if (genderIcon == null && item.age == 0) {
                    holder.itemView.findViewById<BTextView>(ResourceIds.gender).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<BTextView>(ResourceIds.gender).setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null)
                    holder.itemView.findViewById<BTextView>(ResourceIds.gender).setBackgroundDrawable(ProfileUtils.getGenderIcon(item.gender))
                    holder.itemView.findViewById<BTextView>(ResourceIds.gender).visibility = View.VISIBLE
                    if (item.age > 0) {
                        holder.itemView.findViewById<BTextView>(ResourceIds.gender).text = item.age.toString()
                        holder.itemView.findViewById<BTextView>(ResourceIds.gender).compoundDrawablePadding = Dimens.drawablePadding
                    } else {
                        holder.itemView.findViewById<BTextView>(ResourceIds.gender).text = ""
                        holder.itemView.findViewById<BTextView>(ResourceIds.gender).compoundDrawablePadding = 0
                    }
                }
                // Text is only written for a non-blank signature. A recycled row may keep an old
                // signature, but the next line hides it in that case.
                if (item.signature?.isNotBlank() == true) {
                    holder.itemView.findViewById<BTextView>(ResourceIds.userSignature).text = item.signature
                }
                holder.itemView.findViewById<BTextView>(ResourceIds.userSignature).visibility = if (item.signature?.isNotBlank() == true) View.VISIBLE else View.GONE
                holder.itemView.findViewById<View>(ResourceIds.divider).visibility = if (item.isVisible) View.VISIBLE else View.GONE

                // Saves the bound item on the row view; the row's click listener gets only that
                // view.
                holder.itemView.tag = item
            } else if (holder is LookAroundLiveShowWidgetViewHolder) {
                val item = items[position] as ShowListItem
                val itemView = holder.itemView as `BTLiveWidgetHost$LiveShowWidgetView`
                itemView.bind(item.shows, item.cursor)
            } else if (holder is LookAroundLiveShowViewHolder) {
                val item = items[position] as LiveShowItem
                val itemView = holder.itemView as `BTLiveShowHost$LiveShowView`
                itemView.bind(item.show)
            } else if (holder is LookAroundClubViewHolder) {
                val item = items[position] as ClubCardItem
                val itemView = holder.itemView as `BTClubWidgetHost$BTClubWidgetView`
                // Recycled club cards still hold earlier clubs, so they are cleared before
                // binding.
                itemView.clearClubs()
                var divider = false
                // The first club is bound with divider false and every later one with true; three
                // clubs give false, true, true.
                item.clubs.forEach {
                    itemView.bindClub(it, divider)
                    divider = true
                }
                val recruitLabel = itemView.recruitCountView
                recruitLabel.text = ResourceUtil.getFormattedString(R.string.label_club_recruiting_detail, item.recruitCount)
                // The recruiting line is shown only for a non-zero count.
                recruitLabel.visibility = if (item.recruitCount != 0) View.VISIBLE else View.GONE
            }
        }

        // Type 0, and any type not listed, gives a user row; 2 is a club card, 3 a settings row, 4
        // a live-show widget and 5 a single live show.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bt_look_around_item, parent, false)
                    LookAroundUserViewHolder(lookAroundView, itemView)
                }

                3 -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.action_bar_item_type1, parent, false)
                    LookAroundSettingViewHolder(lookAroundView, itemView)
                }
                2 -> {
                    val itemView = `BTClubWidgetHost$BTClubWidgetView`(parent.context)
                    // The club card has margins above and below.
                    var params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.bottomMargin = Dimens.margin
                    params.topMargin = Dimens.margin
                    itemView.layoutParams = params
                    clubAdded = true
                    LookAroundClubViewHolder(lookAroundView, itemView)
                }
                4 -> {
                    val itemView = `BTLiveWidgetHost$LiveShowWidgetView`(lookAroundView.context)
                    val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // A widget holder created after a club card gets no top margin, so the card's
                    // bottom margin and the widget's top margin don't add up.
                    params.topMargin = if (!clubAdded) Dimens.margin else 0
                    params.bottomMargin = Dimens.margin
                    itemView.layoutParams = params
                    LookAroundLiveShowWidgetViewHolder(lookAroundView, itemView)
                }
                5 -> {
                    val itemView = `BTLiveShowHost$LiveShowView`(parent.context)
                    LookAroundLiveShowViewHolder(lookAroundView, itemView)
                }
                else -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bt_look_around_item, parent, false)
                    LookAroundUserViewHolder(lookAroundView, itemView)
                }
            }
        }

        // The value returned here is the viewType that onCreateViewHolder receives.
        override fun getItemViewType(position: Int) = items[position].itemType
    }

    /**
     * The user click listener gets only the row view, which onBindViewHolder tags with the bound
     * item.
     */
    class LookAroundUserViewHolder(val lookAroundView: LookAroundView, itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(LookAroundUserClickListener(itemView))
        }
    }

    /**
     * Fills in its fixed texts, icon and button once when the holder is created. The button
     * listener gets this holder, which gives access to lookAroundView.
     */
    class LookAroundSettingViewHolder(val lookAroundView: LookAroundView, itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<BButton>(ResourceIds.action_bar_item1_button).setText(R.string.bt_turn_off)
            itemView.findViewById<BTextView>(ResourceIds.action_bar_item1_text).setText(R.string.label_lookaround_turn_off)
            if (!LocaleHelper.isLocaleOverridden()) {
                itemView.findViewById<BTextView>(ResourceIds.action_bar_item1_text).setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.ic_hide_lookaround), null, null, null)
            } else {
                itemView.findViewById<BTextView>(ResourceIds.action_bar_item1_text).setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.ic_hide_lookaround), null, null, null)
            }
            itemView.findViewById<BButton>(ResourceIds.action_bar_item1_button).setOnClickListener(SettingClickListener(this))
        }

    }

    /**
     * Does no setup of its own; the row is filled through bind in onBindViewHolder.
     */
    class LookAroundLiveShowViewHolder(val lookAroundView: LookAroundView, itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Holds the live-show widget view; its content and margins are set in onBindViewHolder and
     * onCreateViewHolder.
     */
    class LookAroundLiveShowWidgetViewHolder(val lookAroundView: LookAroundView, itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Clicks go to a listener given only the card view, while the clubs are bound again on every
     * onBindViewHolder.
     */
    class LookAroundClubViewHolder(val lookAroundView: LookAroundView, itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(ClubLookAroundClickListener(itemView))
        }
    }
}

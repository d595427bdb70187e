/*
 * Shows the user's contacts in a RecyclerView under an action bar that has search, back, and
 * add-buddy actions. onCreate gets ContactViewModel and observes its contacts data through
 * ContactsChangeObserver. ContactsAdapter holds the row list: updateItems replaces it,
 * getItemViewType maps each ContactListItem subclass to a view type, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. Buddy rows carry a long-click menu whose
 * share entry shows a loading dialog and hands the row's item to ContactViewModel.addBuddyItem.
 * The activity also keeps a lazily filled view cache, a reusable loading dialog, and forwards
 * permission results to PermissionUtil.
 */
package com.zalsabex.android.contacts

import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zalsabex.R
import com.veltenex.bean.BBUserInfo
import com.veltenex.log.ProfileUtils
import com.veltenex.log.ResourceUtil
import com.veltenex.permission.PermissionUtil
import com.veltenex.ui.base.BTCompatActivity
import com.veltenex.ui.control.BBActionBar
import com.veltenex.ui.control.BBAvatarControl2
import com.veltenex.ui.control.BBBadgeView
import com.veltenex.ui.control.BBTrimmedTextView
import com.veltenex.ui.control.LoadingDialogManager
import com.veltenex.ui.control.OnMenuItemClickListener
import com.ixtefen.android.widget.BButton
import com.ixtefen.android.widget.BTextView

class ContactsActivity : BTCompatActivity(), LifecycleObserver {
    /**
     * Stays null until onCreate assigns it. ContactsViewHolder.onMenuItemClick and the companion
     * getViewModel both read it.
     */
    private var viewModel: ContactViewModel? = null

    /**
     * showLoading creates this on first use. hideLoading dismisses it and drops it, so the next
     * showLoading builds a fresh manager.
     */
    private var loadingDialog: LoadingDialogManager? = null

    /** The never-ask prompt's callback; the box holds it only weakly. */
    private val openSettingsCallback = OpenAppSettingsListener(this)

    /**
     * A single adapter for the activity's lifetime. onCreate attaches it to the list, and
     * updateItems on it swaps the rows.
     */
    val adapter = ContactsAdapter(this)

    /**
     * Row for a special navigation entry. Everything is set in bind, so a recycled row takes on
     * the new item's icon, label, badge and listener.
     */
    class ContactsNavigateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SpecialContactItem) {
            itemView.findViewById<ImageView>(R.id.avatar).setImageResource(item.iconResId)
            itemView.findViewById<BTextView>(R.id.label).text = item.label

            // Only positive counts show a number. For example, 3 shows "3", while 10 or 12 both
            // show "10+".
            if (item.badgeCount > 0) {
                itemView.findViewById<BBBadgeView>(R.id.badge).visibility = View.VISIBLE
                itemView.findViewById<BBBadgeView>(R.id.badge).text = if (item.badgeCount >= 10) "10+" else item.badgeCount.toString()
            } else {
                // Zero and negative counts hide the number badge, and that includes -1, so a -1
                // entry shows only the dot.
                itemView.findViewById<BBBadgeView>(R.id.badge).visibility = View.GONE
            }

            // A badge count of -1 marks the entry with a red dot instead of a number
            if (item.badgeCount == -1) {
                itemView.findViewById<ImageView>(R.id.redDot).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.redDot).visibility = View.GONE
            }

            // The listener is replaced on every bind so that a recycled row's click refers to its
            // current item.
            itemView.setOnClickListener(ContactsNavigateClickListener(this, item))
            // The divider is shown only for enabled entries and is hidden otherwise.
            itemView.findViewById<View>(R.id.navigateDivider).visibility = if (item.isEnabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * A buddy row that is also the callback for its own long-click menu, because bind passes this
     * holder to ContactsLongClickListener.
     */
    class ContactsViewHolder(val activity: ContactsActivity, itemView: View) : RecyclerView.ViewHolder(itemView), OnMenuItemClickListener {

        override fun onMenuItemClick(menuItemId: Any?) {
            // Only the menu id equal to ShareChannels.getShareVersion() triggers an action; any
            // other id is ignored.
            if (menuItemId == ShareChannels.getShareVersion()) {
                // Shows a non-cancelable loading dialog with an empty message, which stays up
                // until hideLoading is called.
                activity.showLoading("", false)

                activity.viewModel?.let {
                    // Reads the row's item back from the tag that bind stored, so bind must have
                    // run on this holder before the menu opens.
                    ContactViewModel.addBuddyItem(itemView.tag as ContactBuddyItem)
                }
            }
        }

        fun bind(item: ContactBuddyItem) {
            itemView.findViewById<BBTrimmedTextView>(R.id.username).text = item.displayName
            // With an empty avatar path, the default avatar drawable is shown instead of loading a
            // URL.
            if (item.avatarPath.isNotEmpty()) {
                itemView.findViewById<BBAvatarControl2>(R.id.userAvatar).setAvatarUrl(item.avatarPath)
            } else {
                itemView.findViewById<BBAvatarControl2>(R.id.userAvatar).setImageResource(R.drawable.avatar_def)
            }
            val gender = item.gender
            val birthday = item.birthday
            if (item.signature.isNotEmpty()) {
                itemView.findViewById<BTextView>(R.id.userSignature).visibility = View.VISIBLE
                itemView.findViewById<BTextView>(R.id.userSignature).text = item.signature
            } else {
                itemView.findViewById<BTextView>(R.id.userSignature).visibility = View.GONE
            }
            // If there is no small gender icon, the whole gender/age chip is hidden, so age is
            // shown only for genders that have an icon.
            val genderImage = ProfileUtils.getGenderSmallIcon(gender)
            if (genderImage != null) {
                itemView.findViewById<BTextView>(R.id.gender).setCompoundDrawablesWithIntrinsicBounds(genderImage, null, null, null)
                itemView.findViewById<BTextView>(R.id.gender).setBackgroundDrawable(ProfileUtils.getGenderIcon(gender))
                itemView.findViewById<BTextView>(R.id.gender).visibility = View.VISIBLE
                // The text is cleared first so that a recycled row doesn't keep an earlier
                // contact's age when this contact's age is 0 or less.
                itemView.findViewById<BTextView>(R.id.gender).text = ""
                val age = ProfileUtils.getAgeFromBirthday(birthday)
                if (age > 0) {
                    itemView.findViewById<BTextView>(R.id.gender).text = age.toString()
                }
            } else {
                itemView.findViewById<BTextView>(R.id.gender).visibility = View.GONE
            }

            // The club icon appears only for HAS_CLUB; every other club state hides it.
            itemView.findViewById<ImageView>(R.id.club).visibility =
                if (item.clubState == BBUserInfo.CLUB_STATE.HAS_CLUB)
                    View.VISIBLE
                else
                    View.GONE

            itemView.findViewById<ImageView>(R.id.bt_forum_status).visibility =
                if (item.isJoinedForum)
                    View.VISIBLE
                else
                    View.GONE

            itemView.findViewById<ImageView>(R.id.public_buzz_status).visibility =
                if (item.isPublicBuzzAvailable)
                    View.VISIBLE
                else
                    View.GONE

            // A non-empty alias is shown in the view with the distance id; an empty alias hides
            // that view.
            if (item.alias.isNotEmpty()) {
                itemView.findViewById<BTextView>(R.id.distance).text = item.alias
                itemView.findViewById<BTextView>(R.id.distance).visibility = View.VISIBLE
            } else {
                itemView.findViewById<BTextView>(R.id.distance).visibility = View.GONE
            }
            // isLoaded selects the new-buddy background, and otherwise the plain list-cell
            // background is used.
            if (item.isLoaded) {
                itemView.setBackgroundResource(R.drawable.zalsabex_contact_newbuddy_background)
            } else {
                itemView.setBackgroundResource(R.drawable.zalsabex_list_cell_bg)
            }
            // The item is stored as the tag before the listeners are attached; onMenuItemClick
            // later casts this tag back to ContactBuddyItem.
            itemView.tag = item
            itemView.setOnClickListener(ContactClickListener(this, item))
            // This listener gets the holder rather than the item, and the menu's result comes back
            // through onMenuItemClick.
            itemView.setOnLongClickListener(ContactsLongClickListener(this))
            itemView.findViewById<View>(R.id.buddyDivider).visibility = if (item.isEnabled) View.VISIBLE else View.GONE
            itemView.tag = item
        }

    }

    /**
     * Holds no logic of its own; onBindViewHolder sets its click listener for each footer item.
     */
    class ContactsShareViewHolder(@JvmField val activity: ContactsActivity, itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * onBindViewHolder fills the title label of this row.
     */
    class ContactsIndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * onBindViewHolder fills the formatted count text of this row.
     */
    class ContactsBuddyCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * The click listener is attached once, when the row is created. onBindViewHolder has no branch
     * for this holder, so nothing changes per position.
     */
    class ContactAddFriendViewHolder(val activity: ContactsActivity, itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(ContactsOpenClickListener(itemView))
        }
    }

    /**
     * Only the button inside the row is clickable, and its listener is set once, at creation.
     * There is no per-position binding.
     */
    class ContactImportAccessViewHolder(@JvmField val activity: ContactsActivity, itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<BButton>(R.id.action_bar_item1_button)
                    .setOnClickListener(ContactImportClickListener(this))
        }
    }

    class ContactsAdapter(val activity: ContactsActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type codes that getItemViewType returns and onCreateViewHolder switches on; the two
         * must stay in agreement.
         */
        private var typeIndex = 0x00
        private val typeBuddy = 0x01
        private val typeShare = 0x02
        private val typeCount = 0x03
        private val typeNavigate = 0x04
        private val typeImportAccess = 0x05
        private val typeAddFriend = 0x06

        /**
         * The adapter owns this list, and only updateItems changes it.
         */
        private val items = arrayListOf<ContactListItem>()

        /**
         * Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                typeBuddy -> ContactsViewHolder(activity, LayoutInflater.from(parent.context).inflate(R.layout.bt_item_contact_buddy, parent, false))
                typeCount -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bt_item_contact_count, parent, false)
                    return ContactsBuddyCountViewHolder(itemView)
                }
                typeShare -> ContactsShareViewHolder(activity, LayoutInflater.from(parent.context).inflate(R.layout.bt_item_contact_share, parent, false))
                typeIndex -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bt_item_contact_index, parent, false)
                    return ContactsIndexViewHolder(itemView)
                }
                typeNavigate -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bt_item_contact_navigate, parent, false)
                    return ContactsNavigateViewHolder(itemView)
                }
                typeImportAccess -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.action_bar_item_type1, parent, false)
                    return ContactImportAccessViewHolder(activity, itemView)
                }
                typeAddFriend -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bb_add_friends_banner_layout, parent, false)
                    return ContactAddFriendViewHolder(activity, itemView)
                }
                else -> {
                    // Unsupported view type
                    null!!
                }
            }
        }

        override fun getItemCount(): Int {
            return items.count()
        }

        /**
         * Dispatches on the holder's class. Each cast assumes getItemViewType mapped the item at
         * this position to that holder's type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (holder) {
                is ContactsViewHolder -> holder.bind(item as ContactBuddyItem)
                is ContactsIndexViewHolder -> {
                    val contactIndex = item as ContactTitleItem
                    holder.itemView.findViewById<BTextView>(R.id.tvLabel).apply {
                        text = contactIndex.title
                    }
                }
                is ContactsShareViewHolder -> {
                    val contactShare = item as ContactFooterItem
                    // Re-attached on each bind so that the click carries the current footer item.
                    holder.itemView.setOnClickListener(ContactsShareClickListener(holder, contactShare))
                }
                is ContactsBuddyCountViewHolder -> {
                    val contactCount = item as ContactCountItem
                    // Formats the label_contacts_count string with the item's unreadCount.
                    val countText = ResourceUtil.getFormattedString(R.string.label_contacts_count, contactCount.unreadCount)
                    holder.itemView.findViewById<BTextView>(R.id.tvBuddyCount).apply {
                        text = countText
                    }
                }
                is ContactsNavigateViewHolder -> {
                    holder.bind(item as SpecialContactItem)
                }
            }
        }

        /**
         * The when branches are checked in order and the first match wins. All three buddy classes
         * share typeBuddy, so the cast in onBindViewHolder needs each of them to be a
         * ContactBuddyItem.
         */
        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is SpecialContactItem -> typeNavigate
                is ContactTitleItem -> typeIndex
                is ContactFooterItem -> typeShare
                is ContactCountItem -> typeCount
                is ContactBuddyRowItem -> typeBuddy
                is NewBuddyRowItem -> typeBuddy
                is ContactBuddyItem -> typeBuddy
                is ContactsFooterItem -> typeImportAccess
                is ContactsDividerItem -> typeAddFriend
                else -> {
                    super.getItemViewType(position)
                }
            }
        }

        /**
         * Replaces the whole list and redraws every row with no diffing. An empty list clears the
         * screen.
         */
        fun updateItems(l: List<ContactListItem>) {
            this.items.clear()
            this.items.addAll(l)
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)

        // Sets up the action bar: a search field, a back action, a query listener, and an
        // add-buddy action, all bound to this activity.
        findViewById<BBActionBar>(R.id.bbActionBar).apply {
            showSearchView()
            setTitle(ResourceUtil.getString(R.string.bt_contacts))
            setHomeAction(ContactsBackClickListener(this@ContactsActivity))
            setQueryChangedListener(ContactsSearchListener(this@ContactsActivity))
            addActionItem(AddBuddyAction(this@ContactsActivity))
        }

        findViewById<RecyclerView>(R.id.listContact).apply {
            val linearLayoutManager = LinearLayoutManager(this@ContactsActivity)
            layoutManager = linearLayoutManager

            adapter = this@ContactsActivity.adapter
        }

        // ViewModelProviders ties the view model to this activity, so the same instance is
        // returned across configuration changes. Observing with this as the owner delivers updates
        // only while the activity is active.
        viewModel = ViewModelProviders.of(this).get(ContactViewModel::class.java)
        viewModel?.contacts?.observe(this, ContactsChangeObserver<Any>(this))

        // Registers the activity as an observer of its own lifecycle.
        lifecycle.addObserver(this)
    }

    /**
     * Maps view ids to views. It is created on the first getCachedView call.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The cache is filled on first lookup and never cleared; the layout is set only once in
     * onCreate.
     */
    fun getCachedView(id: Int): View {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        var v = cache[id]
        if (v == null) {
            // An id that is not in the layout makes findViewById return null, and this cast then
            // throws.
            v = findViewById(id) as View
            cache[id] = v
        }
        return v
    }

    companion object {
        /** The activity's view model, or null before onCreate made it. */
        @JvmStatic
        fun getViewModel(activity: ContactsActivity): ContactViewModel? = activity.viewModel
    }

    /**
     * If a dialog manager already exists, it is reused; otherwise one is created with this
     * activity as its context. The dialog is shown with the given message and the fixed false
     * flag.
     */
    fun showLoading(msg: String, needBackButton: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogManager().apply {
                setContext(this@ContactsActivity)
            }
        }
        loadingDialog?.show(msg, false)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * When this activity is the only one in its task, back launches the ENTRY_POINT action and
     * finishes, so the user lands there instead of leaving the app. Otherwise, the default back
     * handling runs.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent("com.zalsabex.ENTRY_POINT")
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * All permission results are handed to PermissionUtil along with the settings callback that it
     * uses for the never-ask case.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, openSettingsCallback)
    }
}

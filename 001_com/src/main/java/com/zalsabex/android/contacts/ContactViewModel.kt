/*
 * Supplies the contact list to a screen. The contact store is mapped through a search filter into
 * contacts, and changing query refreshes the store so the filter runs again. A listener for the
 * contact-permission event is registered on the network bus at creation and removed in onCleared.
 * loadContacts runs a privacy callable on a background executor and then chains a permission
 * continuation.
 */
package com.zalsabex.android.contacts

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import bolts.Task
import com.veltenex.loop.AnyThreadExecutor
import com.veltenex.notify.bus.MainThreadListener
import com.veltenex.notify.bus.EventBus2

class ContactViewModel : ViewModel() {
    private val eventListener: MainThreadListener = ViewModelEventHandler(this)

    init {
        EventBus2.getNetworkBus().registerListener("PERMISSION_CONTACT_GRANTED", eventListener)
    }

    @Throws(com.veltenex.permission.PermissionRequestException::class)
    fun loadContacts(activity: Activity?){
        Task.call(EnablePrivacyCallable.INSTANCE, AnyThreadExecutor.INSTANCE)
                .continueWith(PermissionRequestContinuation<Any, Any>(this, activity))
    }

    val contactStore  = com.zalsabex.android.contacts.ContactListLiveData()
    var query: String = ""
        set(value){
            field = value
            contactStore.refresh()
        }
    private val contactsLiveData: LiveData<List<ContactListItem>>
        /**
         * This must stay below contactStore, because property initializers and init blocks run in
         * source order and contactStore would not yet be set.
         */
        init {
            contactsLiveData = Transformations.map(contactStore, ContactSearchFilter<Any, Any>(this) as android.arch.core.util.Function<List<ContactListItem>, List<ContactListItem>>)
        }

    val contacts:LiveData<List<ContactListItem>>
        get() = contactsLiveData

    override fun onCleared() {
        super.onCleared()
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_CONTACT_GRANTED", eventListener)
    }

    companion object {
        @JvmStatic
        fun matchesQuery(model: ContactViewModel,  displayName: String, query: String): Boolean{
            var isMatched:Boolean = true
            // Each space-separated token must appear in the lowercased name. For example, query
            // "Jo Sm" gives ["jo", "sm"], and "John Smith" matches. An empty query splits into one
            // empty token, which every name contains, so it matches all names.
            var queryItems = query.toLowerCase().split(" ")
            if(queryItems.isNotEmpty()){
                isMatched =  displayName.toLowerCase().contains(queryItems[0])
                if (!isMatched){
                    isMatched = false
                } else {
                    for( i:Int in 1 until queryItems.size){
                        if(isMatched){
                            isMatched = displayName.toLowerCase().contains(queryItems[i])
                        } else{
                            isMatched = false
                        }
                    }
                }
            }
            return isMatched
        }
        @JvmStatic
        fun addBuddyItem(item: ContactBuddyItem ){
            Task.call(DeleteBuddySyncCallable<Any>(item), Task.UI_THREAD_EXECUTOR)
        }
    }

}

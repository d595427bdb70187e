package com.zalsabex.ui.view.buddy.add.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.ui.view.buddy.add.contacts.contactlist.BaseContactItem;
import com.zalsabex.ui.view.buddy.add.contacts.contactlist.ContactIndexItem;
import com.zalsabex.ui.view.buddy.add.contacts.contactlist.MobileContactItem;
import com.zalsabex.ui.view.buddy.add.contacts.contactlist.NoResultItem;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.chatcodec.CountryNameResolver;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.ui.control.SearchQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the phone (list type 0) or Facebook (list type 1) contact list: the stored local
 * contacts of that type sorted by name under index-letter rows, filtered by the action bar's
 * search text. A search that matches nothing shows a single no-result row.
 */
public final class ContactListAdapter extends BaseAdapter implements SearchQueryListener, ActionBarListener {
    private final List<BaseContactItem> items = new ArrayList<BaseContactItem>();
    private View host;
    private int listType = 0;
    private String query = "";

    public final void attach(ListView listView, View hostView) {
        this.host = hostView;
        listView.setAdapter(this);
    }

    public final void setListType(int type) {
        this.listType = type;
    }

    /**
     * Reloads the contacts from the local store and rebuilds the rows for the current search.
     */
    public final void refresh() {
        List<BBLocalContactInfo> contacts = new ArrayList<BBLocalContactInfo>(UserDatabase.getContactDao().getAllContacts(listType));
        Collections.sort(contacts, new Comparator<BBLocalContactInfo>() {
            @Override
            public int compare(BBLocalContactInfo a, BBLocalContactInfo b) {
                return nameOf(a).compareToIgnoreCase(nameOf(b));
            }
        });

        items.clear();
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        String currentPrefix = null;
        for (BBLocalContactInfo contact : contacts) {
            String name = nameOf(contact);
            if (lowerQuery.length() > 0 && !name.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                continue;
            }
            String prefix = CountryNameResolver.getInstance().resolve(name);
            if (!prefix.equals(currentPrefix)) {
                ContactIndexItem indexItem = new ContactIndexItem();
                indexItem.setTitle(prefix);
                items.add(indexItem);
                currentPrefix = prefix;
            }
            MobileContactItem item = new MobileContactItem();
            item.setAccountType(listType);
            item.setData(contact);
            items.add(item);
        }
        if (items.isEmpty() && lowerQuery.length() > 0) {
            items.add(new NoResultItem());
        }
        notifyDataSetChanged();
    }

    private static String nameOf(BBLocalContactInfo contact) {
        return contact.getDisplayname() == null ? "" : contact.getDisplayname();
    }

    public final BaseContactItem getContactItem(int position) {
        return items.get(position);
    }

    /**
     * The invite footer the Facebook list adds to its ListView sits right after the rows.
     */
    public final int getInviteFooterPosition() {
        return items.size();
    }

    @Override
    public final void onQueryTextChange(String newText) {
        query = newText == null ? "" : newText.trim();
        refresh();
    }

    @Override
    public final void onQueryCancelled() {
        query = "";
        refresh();
    }

    /**
     * Closing the search (mode 0) shows the whole list again.
     */
    @Override
    public final void onSearchModeChange(int switchMode) {
        if (switchMode == 0 && query.length() > 0) {
            onQueryCancelled();
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // 0 contact, 1 index letter, 2 no result
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BaseContactItem item = items.get(position);
        if (convertView == null || !item.isRightView(convertView)) {
            convertView = item.createUI(host != null ? host.getContext() : parent.getContext());
        } else {
            item.onReuse(convertView);
        }
        item.onBindData(convertView);
        return convertView;
    }
}

package com.zalsabex.ui.view.lookaround;

import android.content.Context;
import android.location.Location;
import android.support.annotation.MainThread;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.club.network.club.ClubRecommendListRequest;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTClubWidgetHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTClubWidgetHost$BTClubWidgetView;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLiveShowHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLiveWidgetHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLiveWidgetHost$LiveShowWidgetView;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLookAroundCellHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundTurnOffCell;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundUserCell;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Adapter for the look around list. User cells are mixed with a turn-off cell, a club widget, a
 * live show widget and single live show cells at fixed rows.
 */
public final class LookAroundAdapter extends BaseAdapter {
    private List<BTLookAroundCellHost> widgets = new ArrayList<BTLookAroundCellHost>();
    /**
     * Number of users already taken from LookAroundManager; the next page starts here.
     */
    private int loadedCount;
    private final ArrayList<ChannelInfo> shows = new ArrayList<ChannelInfo>(); //used to save state between bind & buildWidgets
    private final ArrayList<ChannelInfo> overflowShows = new ArrayList<ChannelInfo>(); //overflow liveshows, used to fill in the live show cells
    private final ArrayList<ChannelInfo> hostShows = new ArrayList<ChannelInfo>(3); //storing the shows to fit in the liveshow widget
    private ArrayList<BTLiveShowHost> liveShowHosts = new ArrayList<BTLiveShowHost>(); //store the list of liveshows that aren't inside the liveshow widget, so we can toggle them on bind() when we get real data
    private int nextLiveShowPosition;
    private int remainingShows = -1; //-1 until shows are bound, then the number of overflow shows left; decremented when one is used
    private int hostShowCount = -1; //-1 until shows are bound, then the number of shows waiting for the liveshow widget
    private int liveShowIndex = 0; //used in bindShows()
    private LayoutInflater inflater;
    private boolean liveShowEnabled;
    private boolean enabled = true;

    public LookAroundAdapter(boolean completeList, Context context, boolean enableLiveShows) {
        enabled = completeList;
        inflater = LayoutInflater.from(context);
        liveShowEnabled = enableLiveShows;
    }

    @Override
    public int getViewTypeCount() {
        // Every getViewType value must lie in 0..5, or ListView view recycling fails.
        return 6;
    }

    @Override
    public int getCount() {
        return widgets.size();
    }

    @Override
    public Object getItem(int position) {
        return widgets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BTLookAroundCellHost widget = widgets.get(position);
        if (convertView == null) {
            // ListView only hands back a recycled view of the same view type, so convertView fits
            // this widget.
            convertView = widget.createView(parent.getContext(), inflater);
        }
        widgets.get(position).bindView(convertView);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return widgets.get(position).getViewType();
    }

    public boolean hasMoreUsers() {
        // True when the manager has a user at the next unloaded position.
        return LookAroundManager.getInstance().hasUserAt(loadedCount);
    }

    /**
     * With live shows on, placeholders are added only until shows are bound. After that, a show
     * cell is added only while overflow shows remain, and each one takes the next.
     */
    boolean appendWidgets(List<BTLookAroundCellHost> toAdd) {
        int oldCount = widgets.size();
        if (!liveShowEnabled || !enabled) {
            widgets.addAll(toAdd);
        } else {
            //we want to check every widget
            for (BTLookAroundCellHost widget : toAdd) {
                if (widget instanceof BTLiveWidgetHost) {
                    if (hostShowCount == -1) {
                        //not yet initialized, add this
                        widgets.add(widget);
                    } else if (hostShowCount > 0) { //otherwise it means no show to load
                        ((BTLiveWidgetHost) widget).updateItems(null, hostShows);
                        widgets.add(widget);
                        hostShows.clear();
                        hostShowCount = 0;
                    }
                } else if (widget instanceof BTLiveShowHost) {
                    if (remainingShows == -1) {
                        //not yet initialized, add this
                        widgets.add(widget);
                        liveShowHosts.add((BTLiveShowHost) widget);
                    } else if (remainingShows > 0) { //otherwise it means no show to load
                        ((BTLiveShowHost) widget).setLiveShow(overflowShows.get(0));
                        overflowShows.remove(0);
                        remainingShows -= 1;
                        widgets.add(widget);
                        liveShowHosts.add((BTLiveShowHost) widget);
                    }
                } else {
                    //add normal widget
                    widgets.add(widget);
                }
            }
        }
        // The result is true only when this call grew the list from 4 or fewer rows to more than
        // 4.
        notifyDataSetChanged();

        //check that if the previous had less than or = to 4 items, while the current have > 4
        //we want to know in the end if the number of items in the list changed from <= 4 to >
        return (enabled && liveShowEnabled && oldCount <= 4) && widgets.size() > 4;
    }

    /**
     * Computes and returns a list of widgets to be added to the lookaround list.
     * @param offset
     * Requested start offset; 0 restarts from the first user
     * @return A list of widgets to be added to the lookaround list
     * @throws InterruptedException
     * if the thread handling the call is interrupted
     */
    List<BTLookAroundCellHost> buildWidgets(boolean initialLoad, int offset, Location location) throws InterruptedException {
        final List<BTLookAroundCellHost> buffer = new ArrayList<BTLookAroundCellHost>();
        Set<Integer> buddies = BuddyManager.getInstance().getBuddyIds();
        // Offset 0 starts a fresh list from the first user.
        if (offset == 0) {
            //clear loaded count. Otherwise, just continue from loaded count
            loadedCount = 0;
        }
        List<BBUserGeoInfo> nearby = LookAroundManager.getInstance().getUsers(loadedCount);
        // A null page adds nothing and leaves loadedCount as it was.
        if (nearby == null) {
            return buffer;
        }

        // increment for pagination
        loadedCount += nearby.size();

        if (!ListUtils.isEmpty(nearby)) {
            boolean grey = false;
            int cursor;
            // First page rows: 0 is the turn-off cell, 3 the club widget and 4 the live widget.
            // Show cells then follow at 7, 15, 23 and every 8 rows after. cursor is the next row
            // index.
            if (offset == 0) {
                // turn-off widget at the head of the list
                buffer.add(new LookAroundTurnOffCell());

                // live show scheduled at position 7
                nextLiveShowPosition = 7;
                cursor = offset + 1;

            } else {
                cursor = offset;
            }
            // balance the genders in the list
            nearby = shuffleAndFilter(nearby);

            // collect the user ids to fetch their info
            final List<Integer> targets = new ArrayList<Integer>();
            for (BBUserGeoInfo target : nearby) {
                targets.add(target.getUserId());
            }
            // Batch fetch for all users of the page; users missing from the result get null info.
            final SparseArray<BBUserInfo> cache = UserInfoManager.getInstance().fetchUsersBlocking(targets);

            // Buffer index of the club widget on a first page, after the turn-off cell and two
            // users. It is negative on later pages, which the check below skips.
            final int rem = 3 - offset;
            for (BBUserGeoInfo b : nearby) {
                // render club widget
                if (enabled && cursor == 3 && AppConfig.betaMode && location != null) {
                    // Reached only at row 3, in beta mode with a location. The widget is added
                    // only when the request returns at least one club.
                    final ClubRecommendListRequest hasClub = new ClubRecommendListRequest("", location.getLatitude(), location.getLongitude());
                    if (hasClub.requestSync().size() > 0) {
                        buffer.add(new BTClubWidgetHost());
                        grey = false;
                        cursor++;
                    }
                }
                // Held so bindShows cannot swap liveShowIndex and the show lists while a widget is
                // built from them.
                synchronized (shows) {
                    if (liveShowEnabled && (enabled) && cursor == 4) {
                        // Tells the live widget whether the club widget sits right above it.
                        if (rem >= 0 && rem < buffer.size() && buffer.get(rem) instanceof BTClubWidgetHost) {
                            buffer.add(new BTLiveWidgetHost(overflowShows, liveShowIndex, true));
                        } else {
                            buffer.add(new BTLiveWidgetHost(overflowShows, liveShowIndex, false));
                        }
                        grey = false;
                        cursor++;
                    }
                    if (liveShowEnabled && (enabled) && cursor == nextLiveShowPosition) {
                        BTLiveShowHost showHost = new BTLiveShowHost();
                        nextLiveShowPosition += 8;
                        buffer.add(showHost);
                        grey = true;
                        cursor++;
                    }
                }
                int userId = b.getUserId();
                LookAroundUserCell view = new LookAroundUserCell(b);
                BBUserInfo user = cache.get(userId);
                view.setUserInfo(user);
                view.setFriend(buddies.contains(userId));

                buffer.add(view);
                // The divider is hidden on the first user of a page and on a user right below the
                // club or live widget. A user right below a show cell shows it.
                view.setDividerVisible(grey);
                cursor++;
                grey = (grey) ? grey : true;
            }
        }
        return buffer;
    }

    /**
     * Balances genders. Users with gender 1 are all kept, and a shuffled sample of the rest is
     * added. That sample is at most 5 times their number when there are 4 or fewer, else twice.
     * E.g. 3 and 20 give 3 + 15; 10 and 30 give 10 + 20. The result is sorted with
     * DistanceComparator.
     */
    private List<BBUserGeoInfo> shuffleAndFilter(final List<BBUserGeoInfo> data) {
        List<BBUserGeoInfo> filtered;

        filtered = new ArrayList<BBUserGeoInfo>();
        List<BBUserGeoInfo> normalBuff = new ArrayList<BBUserGeoInfo>();

        for (BBUserGeoInfo user : data) {
            BBUserInfo info = UserInfoManager.getInstance().getUserInfoOrLoad(user.getUserId());
            // Users without cached info are left out of the filtered result.
            if (info == null) {
                //we couldn't find the user from cache, skip
                continue;
            }

            if (info.getGender() == 1) {
                filtered.add(user);
            } else {
                normalBuff.add(user);
            }
        }
        int femaleCount = filtered.size();
        int maleCount = normalBuff.size();
        if (!filtered.isEmpty()) {
            int endAt = (femaleCount <= 0 || femaleCount > 4) ? Math.min(maleCount, femaleCount * 2) : Math.min(maleCount, femaleCount * 5);
            if (endAt > 0) {
                Collections.shuffle(normalBuff);
                filtered.addAll(normalBuff.subList(0, endAt));
                Collections.sort(filtered, new DistanceComparator(this));
                return filtered;
            }
        }

        // With no gender-1 users, or no others, the page comes back unchanged, including users
        // that had no cached info.
        return data;
    }

    /**
     * Clears the adapter, getting rid of all widgets and resetting the live show state.
     */
    public void clearWidgets() {
        widgets.clear();

        liveShowHosts.clear();
        // Back to -1, so the next page adds live placeholders again; bound show lists are kept.
        remainingShows = -1;
        hostShowCount = -1;

        notifyDataSetChanged();
    }

    final void bindClubWidget(ListView listView) {
        // Only acts when row 3 holds the club widget, and rebinds the first visible club view to
        // it.
        if (!(widgets.size() > 3 && widgets.get(3) instanceof BTClubWidgetHost)) {
            return;
        }

        final int stop = listView.getChildCount();
        for (int i = 0; i < stop; ++i) {
            final View uv = listView.getChildAt(i);
            if (uv instanceof BTClubWidgetHost$BTClubWidgetView) {
                widgets.get(3).bindView(uv);
                break;
            }
        }
    }

    /**
     * Stores data to be used for building the exhibition widget on the UI thread.
     * @param data
     * The items to be rendered
     * @param currentIndex
     * Passed on to the live show widget
     */
    @MainThread
    void bindShows(List<ChannelInfo> data, int currentIndex, ListView listView) {
        // Same lock as in buildWidgets, so a build never sees half-replaced shows.
        synchronized (shows) {
            shows.clear();
            shows.addAll(data);
            liveShowIndex = currentIndex;
        }
        Logger.debug("bind the shows when the UI is present %d %d", widgets.size(), data.size());

        overflowShows.clear();
        hostShows.clear();
        // Row 4 holding the live widget means placeholders were already added. The widget is
        // filled with 3 or more shows and removed with fewer.
        if (widgets.size() > 4 && widgets.get(4) instanceof BTLiveWidgetHost) {
            //we have the widget - find the view and update it
            if (shows.size() >= 3) {
                //have enough data to bind it to the widget
                boolean found = false;
                int count = listView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = listView.getChildAt(i);
                    if (v instanceof BTLiveWidgetHost$LiveShowWidgetView) {
                        Logger.debug("bind the shows when the UI is present - found host view");
                        ((BTLiveWidgetHost) widgets.get(4)).updateItems(v, shows);
                        v.invalidate();
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    Logger.debug("bind the shows when the UI is present - no host view");
                    //wasn't found, probably the widget is not visible so we will
                    //just update the data - call updateItems with null view
                    ((BTLiveWidgetHost) widgets.get(4)).updateItems(null, shows);

                }
            } else {
                //not enough fit - remove from the widgets
                widgets.remove(4);
                notifyDataSetChanged();
            }
        } else {
            //we don't have the widget - check if we have enough data to build it, if so build it
            if (shows.size() >= 3) {
                hostShows.addAll(shows.subList(0, 3)); //setup the data for the widget for next loadMore
            }
        }
        // Shows beyond the first three also feed the single show cells.
        if (shows.size() > 3) {
            overflowShows.addAll(shows.subList(3, shows.size())); // setup all the ones that can be used
        }
        // From here the counts stop being -1, so later pages fill placeholders instead of adding
        // empty ones.
        hostShowCount = hostShows.size();
        remainingShows = overflowShows.size();

        ArrayList<BTLiveShowHost> toRemove = new ArrayList<BTLiveShowHost>();
        // Existing show cells each take the next overflow show in list order. Cells left without
        // one are removed from the list.
        for (BTLiveShowHost host : liveShowHosts) {
            if (remainingShows > 0) {
                host.setLiveShow(overflowShows.get(0));
                overflowShows.remove(0);
                remainingShows -= 1;
            } else {
                toRemove.add(host);
            }
        }
        if (!toRemove.isEmpty()) {
            widgets.removeAll(toRemove);
            notifyDataSetChanged();
        }
    }
}

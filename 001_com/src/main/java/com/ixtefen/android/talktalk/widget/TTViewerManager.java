package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRank;
import com.ixtefen.android.talktalk.plugin.data.ViewerInfo;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The room's audience panel, a popup over the lower half of the screen with three tabs: the VIPs,
 * the viewers and this week's top guardians. A click on a VIP or viewer goes to the listener set
 * with setOnUserClicked.
 */
public final class TTViewerManager {
    final ViewPager viewPager;
    private final boolean landscape;
    private final MyProfile profile;
    private final View anchor;
    private final PopupWindow popup;
    private final TextView headerText;
    private final ListAdapter vipAdapter = new ListAdapter();
    private final ListAdapter viewerAdapter = new ListAdapter();
    private final ListAdapter guardianAdapter = new ListAdapter();
    private ParticipantListener listener;

    public TTViewerManager(boolean landscape, Activity activity, MyProfile profile) {
        this.landscape = landscape;
        this.profile = profile;
        this.anchor = activity.getWindow().getDecorView();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xF0FFFFFF);
        headerText = new TextView(activity);
        int pad = ScreenUtils.dpToPx(8);
        headerText.setPadding(pad, pad, pad, pad);
        headerText.setVisibility(View.GONE);
        content.addView(headerText);
        TabLayout tabs = new TabLayout(activity);
        content.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(activity);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PagesAdapter(new String[] {"VIP", "Viewers", "Guardians"},
                new ListAdapter[] {vipAdapter, viewerAdapter, guardianAdapter}));
        content.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tabs.post(new TabLayoutSetupRunnable(this, tabs));
        int height = landscape ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenHeight() / 2;
        popup = new PopupWindow(content, ScreenUtils.getScreenWidth(), height);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
    }

    public final void setOnUserClicked(ParticipantListener listener) {
        this.listener = listener;
    }

    public final void setVips(List vips) {
        List<Row> rows = new ArrayList<>();
        for (Object item : vips) {
            Participant participant = ((VipRank) item).getParticipant();
            if (participant != null) {
                rows.add(new Row(participant, "\u2666 " + nameOf(participant)));
            }
        }
        vipAdapter.setRows(rows);
    }

    public final void setViewers(List viewers) {
        List<Row> rows = new ArrayList<>();
        for (Object item : viewers) {
            Participant participant = (Participant) item;
            rows.add(new Row(participant, nameOf(participant)));
        }
        viewerAdapter.setRows(rows);
    }

    /** The guardians arrive as user ids; each row shows its place and id. */
    public final void setGuardians(ChannelWeeklyTopGuardians top) {
        List<Row> rows = new ArrayList<>();
        if (top != null && top.guardians != null) {
            for (int i = 0; i < top.guardians.size(); i++) {
                rows.add(new Row(null, String.format(Locale.ENGLISH, "%d. ID %d", i + 1, top.guardians.get(i))));
            }
        }
        guardianAdapter.setRows(rows);
    }

    /** Names the viewer at the top of the panel; the room hides it again after a few seconds. */
    public final void showViewerInfo(ViewerInfo info) {
        if (info == null || info.participant == null) {
            headerText.setVisibility(View.GONE);
            return;
        }
        String title = info.badge == null || TextUtils.isEmpty(info.badge.title) ? "" : info.badge.title + " ";
        headerText.setText(title + nameOf(info.participant));
        headerText.setVisibility(View.VISIBLE);
    }

    public final void show() {
        if (!popup.isShowing()) {
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public final void hide() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** Closes the panel and drops the lists. */
    public final void release() {
        hide();
        vipAdapter.setRows(new ArrayList<Row>());
        viewerAdapter.setRows(new ArrayList<Row>());
        guardianAdapter.setRows(new ArrayList<Row>());
    }

    /** The room is gone: no more clicks are reported. */
    public final void destroy() {
        release();
        listener = null;
    }

    private String nameOf(Participant participant) {
        String name = TextUtils.isEmpty(participant.displayName) ? participant.name : participant.displayName;
        return profile != null && participant.userId == profile.getId() ? name + " \u2605" : name;
    }

    private static final class Row {
        final Participant participant;
        final String text;

        Row(Participant participant, String text) {
            this.participant = participant;
            this.text = text;
        }
    }

    private final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Row> rows = new ArrayList<>();

        final void setRows(List<Row> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int pad = ScreenUtils.dpToPx(10);
            view.setPadding(pad, pad, pad, pad);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            ((TextView) holder.itemView).setText(row.text);
            holder.itemView.setOnClickListener(row.participant == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectParticipant(row.participant);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static final class PagesAdapter extends PagerAdapter {
        private final String[] titles;
        private final ListAdapter[] adapters;

        PagesAdapter(String[] titles, ListAdapter[] adapters) {
            this.titles = titles;
            this.adapters = adapters;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView list = new RecyclerView(container.getContext());
            list.setLayoutManager(new LinearLayoutManager(container.getContext()));
            list.setAdapter(adapters[position]);
            container.addView(list);
            return list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

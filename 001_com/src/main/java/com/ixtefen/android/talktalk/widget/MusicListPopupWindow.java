/*
 * Bottom-sheet popup that lists the device's mp3 songs with play controls. When the list is empty,
 * show starts a three-step task chain: a background query, a UI-thread update of songs and the
 * adapter, then a background MIME scan. The adapter, row clicks, play-mode button, pause button
 * and seek bar are separate classes. They read and write this popup's package-visible fields,
 * which form the shared playback state: the ordered playQueue of song indices, queueIndex into it,
 * currentSong, position and startTime. The playback controls act only once a CameraSwitchListener
 * has been set.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class MusicListPopupWindow extends PopupWindow {
    // popup content view
    private ViewGroup contentView;
    // empty tip view
    TextView emptyView;
    // song list
    RecyclerView songList;
    // list adapter
    SongAdapter adapter;
    // control layout
    private RelativeLayout controlLayout;
    // pause/play button
    ImageView pauseButton;
    // loop/random mode button
    ImageView playModeButton;
    // slide bar
    private SeekBar seekBar;
    // duration text
    TextView durationText;
    /**
     * Toggled only by the pause button; it starts false.
     */
    boolean playing;
    // songs list
    List<SongItem> songs = new ArrayList<>();
    // callback to talk talk
    CameraSwitchListener callback;
    Context context;
    /**
     * A single-character text whose glyph is replaced by the playing icon. The adapter shows it in
     * place of the current row's number.
     */
    SpannableStringBuilder placeholderText;
    /**
     * Milliseconds into the current song. The seek bar sets it, and resuming uses it to rebase
     * startTime.
     */
    long position;
    /**
     * Wall-clock time at which the current song would have started, so now minus startTime gives
     * the position.
     */
    long startTime;
    SongItem currentSong;
    /**
     * Holds indices into songs in play order. The first entry is the song chosen when the queue
     * was built.
     */
    LinkedList<Integer> playQueue = new LinkedList<>();
    boolean hasStarted = false;
    /**
     * 0 is loop and 1 is random; PlayModeClickListener switches between them.
     */
    int playMode = PLAY_MODE_LOOP;
    /**
     * -1 means no queue has been built yet, which the adapter checks before highlighting a row.
     */
    int queueIndex = -1;
    private long pausedAt = -1;

    static final int PLAY_MODE_LOOP = 0;

    MusicListPopupWindow(Context context) {
        super(context);
        this.context = context;

        // The interceptor closes the popup on outside touches, which it receives only because
        // outside touch is enabled below.
        setTouchInterceptor(new MusicListTouchListener(this));
        setBackgroundDrawable(ContextCompat.getDrawable(context, ColorRes.transparent));
        setOutsideTouchable(true);
        setFocusable(true);
        contentView =  (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.layout_dj_music_list, null);
        setContentView(contentView);
        // The popup is full screen width and half the screen height, anchored at the bottom by
        // show.
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ScreenUtils.getScreenHeight() / 2);

        emptyView = (TextView) contentView.findViewById(IdRes.tt_no_songs);
        songList = (RecyclerView) contentView.findViewById(IdRes.tt_song_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        songList.setLayoutManager(linearLayoutManager);
        adapter = new SongAdapter(this);
        songList.setAdapter(adapter);
        songList.addItemDecoration(new ItemSpaceLineDecoration(
                    ScreenUtils.dpToPx(10),
                    ContextCompat.getColor(context, ColorRes.confirm_gift_divider),
                    ScreenUtils.dpToPx(1)
        ));

        controlLayout = (RelativeLayout) contentView.findViewById(IdRes.tt_song_control);
        pauseButton = (ImageView) contentView.findViewById(IdRes.tt_control_pause);
        seekBar = (SeekBar) contentView.findViewById(IdRes.tt_control_seek_bar);
        durationText = (TextView) contentView.findViewById(IdRes.tt_control_duration);
        playModeButton = (ImageView) contentView.findViewById(IdRes.tt_play_mode);

        playModeButton.setOnClickListener(new PlayModeClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        pauseButton.setOnClickListener(new PauseClickListener(this));
    }

    final void setCallback(CameraSwitchListener callback) {
        this.callback = callback;
    }

    final void show(View anchor) {
        // Songs are loaded only while the list is empty. An empty result keeps it empty, so the
        // next show queries again.
        if (songs.size() == 0) {
            bolts.Task.callInBackground(new SongsQueryCallable(this)).continueWith(new SongsLoadedCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null).continueWith(new MimeTypeCheckCallback(this), bolts.Task.BACKGROUND_EXECUTOR, null);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The placeholder is built once and kept across later shows.
        if (placeholderText == null) {
            Drawable drawable = ContextCompat.getDrawable(context, DrawableRes.more_ic_music_playing);
            // The span sizes itself from the drawable's bounds, set here to 15dp square.
            drawable.setBounds(0, 0, ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15));
            placeholderText = new SpannableStringBuilder("a");
            // The span covers exactly the one character "a", from index 0 to 1.
            placeholderText.setSpan(
                        new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    final void hide() {
        this.dismiss();
        // The paused position is kept only when a song has actually started.
        if (hasStarted && currentSong != null) {
            pausedAt = position;
        }
    }

    /**
     * One listener instance serves every row. It reads the row's position from the view tag set by
     * the adapter.
     */
    View.OnClickListener itemClickListener = new SongClickListener(this);
}

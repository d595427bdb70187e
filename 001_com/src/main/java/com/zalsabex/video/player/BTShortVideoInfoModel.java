/*
 * Holds the data behind the short-video player and its comment sheet. A map from video id to a
 * lazily created PlayerViewModel supplies the LiveData that screens observe. Each network action
 * runs as a bolts background task, and the caller gets back either LiveData kept in that per-video
 * state or a fresh MutableLiveData handed to the task. switchVideo times how long each video stays
 * current and reports the previous one when it is replaced. buildComment turns a server
 * CommentItem into the VideoCard rows that CommentListAdapter shows, resolving reply and mention
 * markers and highlighting the names.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.video.CommentItem;
import com.zalsabex.video.UserBrief;
import com.veltenex.app.AppConfig;
import com.veltenex.helper.BBTimeHelper;
import com.veltenex.log.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class BTShortVideoInfoModel extends ViewModel {
    /**
     * Per-video state, created on first access by getVideoState and dropped only by
     * removeVideoState.
     */
    private final HashMap<String, PlayerViewModel> statesByVid;
    private String currentVid;
    private long startTime;
    private String currentVideoSource;
    private String inputText;

    public final String getInputText() {
        return this.inputText;
    }

    public final void setInputText(String inputText) {
        this.inputText = inputText;
    }

    /**
     * Bit 2 of mask swaps the given source for an empty string; for example mask 2 calls
     * switchVideo(vid, ""), while mask 0 passes videoSource through.
     */
    public static void trackVideoView(BTShortVideoInfoModel model, String vid, String videoSource, int mask) {
        if((mask & 2) != 0) {
            videoSource = "";
        }

        model.switchVideo(vid, videoSource);
    }

    public final void switchVideo(String vid, String videoSource) {
        // The outgoing values are read before the fields are overwritten below, since the report
        // needs the previous video; on the first call currentVid is still "" from the constructor,
        // so the blank check skips the report even though startTime is 0.
        String lastVid = this.currentVid;
        long lastStartTime = this.startTime;
        String lastVideoSource = this.currentVideoSource;
        // Whole seconds by integer division: a video current for 1999 ms counts as 1 second, and
        // one current for 900 ms counts as 0 and is not reported.
        long watchedSeconds = (System.currentTimeMillis() - lastStartTime) / 1000L;
        // Report how long the previous video was watched before switching.
        if(!kotlin.text.StringsKt.isBlank((CharSequence) lastVid) && watchedSeconds > 0L) {
            bolts.Task.callInBackground((Callable)new VideoFeedCallable(this, lastVid, watchedSeconds, lastVideoSource)).continueWith((bolts.Continuation)ErrorLoggingContinuation.instance);
        }

        // A call with the same vid still reports the elapsed time and restarts the clock.
        this.currentVid = vid;
        this.currentVideoSource = videoSource;
        this.startTime = System.currentTimeMillis();
    }

    public final PlayerViewModel getVideoState(String vid) {
        // A missing entry is created and stored, so every later call with this vid returns the
        // same PlayerViewModel and the same LiveData until removeVideoState.
        if(this.statesByVid.get(vid) == null) {
            this.statesByVid.put(vid, new PlayerViewModel());
        }

        Object data = this.statesByVid.get(vid);
        return (PlayerViewModel)data;
    }

    public final void removeVideoState(String vid) {
        this.statesByVid.remove(vid);
    }

    public final MutableLiveData<VideoItem> loadVideo(VideoItem video) {
        String vid = video.getVid();
        bolts.Task.callInBackground((Callable)(new VideoDetailFetcher(this, vid, video))).continueWith((bolts.Continuation)FollowErrorContinuation.INSTANCE);
        // The returned LiveData belongs to the video's state, so it is the same object that
        // getVideoState(vid) hands to other observers, and it is returned before the fetch
        // finishes.
        return this.getVideoState(vid).getVideoLiveData();
    }

    public final MutableLiveData<VideoItem> fetchVideo(String vid) {
        bolts.Task.callInBackground((Callable)(new SingleVideoFetcher(this, vid))).continueWith((bolts.Continuation)LikeErrorContinuation.INSTANCE);
        return this.getVideoState(vid).getVideoLiveData();
    }

    public final LiveData<String> refreshVideo(VideoItem video) {
        // The continuation gets this model and the video and is given no executor; the title
        // LiveData of that video is returned at once.
        bolts.Task.callInBackground((Callable)(new LocationNameResolver(video))).continueWith((bolts.Continuation)(new VideoDetailUpdateContinuation(this, video)));
        return (LiveData)this.getVideoState(video.getVid()).getTitleLiveData();
    }

    /**
     * Bit 2 of mask replaces cursor with "" and bit 4 replaces count with 8; getComments passes 6,
     * so its cursor becomes "" and its page size 8, while refreshComments passes 4 and keeps its
     * cursor.
     */
    private static MutableLiveData loadComments$default(BTShortVideoInfoModel model, String vid, String cursor, int count, int mask) {
        if((mask & 2) != 0) {
            cursor = "";
        }

        if((mask & 4) != 0) {
            count = 8;
        }

        // The list continuation runs on the UI thread executor with the vid and cursor it was
        // loaded for, and the video's items LiveData is returned before the load completes.
        bolts.Task.callInBackground((Callable)new VideoListFetcher(model, vid, cursor, count)).continueWith((bolts.Continuation)(new VideoListUpdateContinuation(model, vid, cursor)), bolts.Task.UI_THREAD_EXECUTOR);
        return model.getVideoState(vid).getItemsLiveData();
    }

    public final void refreshComments(String vid) {
        // The value of the state's getVid() is used as the cursor for the next page; when it is
        // blank no request is made.
        if(!kotlin.text.StringsKt.isBlank((CharSequence)this.getVideoState(vid).getVid())) {
            loadComments$default(this, vid, this.getVideoState(vid).getVid(), 0, 4);
        }
    }

    /**
     * Starts a first-page load on each call, creating the video's state if none exists yet.
     */
    public final LiveData<ArrayList<VideoCard>> getComments(String vid) {
        return (LiveData)loadComments$default(this, vid, (String)null, 0, 6);
    }

    public static LiveData fetchVideoDetail$default(BTShortVideoInfoModel model, VideoItem video, int flag, int mask) {
        MutableLiveData result = new MutableLiveData();
        // Each call gets its own MutableLiveData, given to both the background callable and the
        // continuation that runs on the UI thread.
        bolts.Task.callInBackground((Callable)new LikeVideoCallable(video, flag, result)).continueWith((bolts.Continuation)(new LikeToggleContinuation(model, result, video)), bolts.Task.UI_THREAD_EXECUTOR);
        return (LiveData)result;
    }

    /**
     * Posts a comment (a reply to the comment at replyTo when non-zero) and puts the returned card
     * at the head of the video's comment list; the result tells whether it was sent.
     */
    public final LiveData<Boolean> addComment(VideoItem video, int replyTo, String content, List<Integer> atIds) {
        MutableLiveData result = new MutableLiveData();
        // The continuation runs on the UI thread executor and gets this model, the video and the
        // result to complete.
        bolts.Task.callInBackground((Callable)new VideoListPageFetcher(this, video, replyTo, atIds, content)).continueWith((bolts.Continuation)(new PrependVideoContinuation(this, video, result)), bolts.Task.UI_THREAD_EXECUTOR);
        return (LiveData)result;
    }

    /**
     * These single actions pass no executor to continueWith, and each call returns a new LiveData
     * that only this call's callable and continuation hold.
     */
    public static LiveData<Boolean> likeComment(VideoCard comment, int action) {
        MutableLiveData result = new MutableLiveData();
        bolts.Task.callInBackground((Callable)new VideoActionCallable(comment, action, result)).continueWith((bolts.Continuation)(new ResetOnErrorContinuation(result)));
        return (LiveData)result;
    }

    public static LiveData<Boolean> reportVideo(String videoId, int reasonType, String reason) {
        MutableLiveData result = new MutableLiveData();
        bolts.Task.callInBackground((Callable)new FlagVideoCallable(videoId, reasonType, reason, result)).continueWith((bolts.Continuation)(new SecondaryResetOnErrorContinuation(result)));
        return (LiveData)result;
    }

    public static LiveData<Boolean> favoriteVideo(String vid) {
        MutableLiveData result = new MutableLiveData();
        bolts.Task.callInBackground((Callable)new FollowHashTagCallable(vid, result)).continueWith((bolts.Continuation)(new TertiaryResetOnErrorContinuation(result)));
        return (LiveData)result;
    }

    /**
     * No LiveData is returned, so the caller learns nothing of the outcome; the continuation is
     * the only step after the call.
     */
    public static void removeVideo(String videoId) {
        bolts.Task.callInBackground((Callable)new ReportNotInterestedCallable(videoId)).continueWith((bolts.Continuation)(ReportErrorContinuation.INSTANCE));
    }

    public BTShortVideoInfoModel() {
        this.currentVideoSource = "";
        this.currentVid = "";
        this.inputText = "";
        this.statesByVid = new HashMap<>();
    }

    /**
     * Returns null for a null comment. Otherwise it fills a VideoCard: nickname gets the sender
     * uid as text ("null" with no sender), title the shortId, position the comment id and caption
     * the highlighted text. shareUrl gets a time string, and url and coverUri get the sender's
     * nickname and icon.
     */
    public static final VideoCard buildComment(BTShortVideoInfoModel model, CommentItem comment, String shortId) throws IOException {
        if(comment == null) {
            return null;
        }

        VideoCard videoCard = new VideoCard();
        UserBrief from = comment.getFrom();
        Object uid = from != null ? from.getUid() : null;
        videoCard.setNickname(String.valueOf(uid));
        videoCard.setTitle(shortId);
        videoCard.setPosition(comment.getCid());
        // Both replacements are literal, not regex: a backslash before a square bracket is
        // dropped, so a\[b\] becomes a[b].
        String content = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(comment.getContent(), "\\[", "[", false), "\\]", "]", false);
        ArrayList<String> scopes = new ArrayList<>();
        // A reply prefixes the text with "@nickname " and adds "@nickname" to the names to
        // highlight; with reply nickname N, the content "ok" becomes "@N ok".
        if(comment.getReplyUser() != null) {
            StringBuilder builder = new StringBuilder("@");
            UserBrief replyUser = comment.getReplyUser();
            scopes.add(builder.append(replyUser.getNickname()).toString());
            builder = new StringBuilder("@");
            replyUser = comment.getReplyUser();
            content = builder.append(replyUser.getNickname()).append(" ").append(content).toString();
        }

        // Replace [[uid]] mention markers with @nickname.
        List<UserBrief> mentions = comment.getMention();
        if(mentions != null && !mentions.isEmpty()) {
            mentions = comment.getMention();
            // Each mention adds its @nickname to the scopes and replaces every marker for its uid;
            // with uid 42 and nickname N, "hi [[42]]" becomes "hi @N".
            for (UserBrief user : mentions) {
                String marker = "[[" + user.getUid() + "]]";
                scopes.add("@" + user.getNickname());
                content = kotlin.text.StringsKt.replace(content, marker, "@" + user.getNickname(), false);
            }
        }

        // Highlight every @nickname occurrence in the text.
        SpannableString highlighted = new SpannableString((CharSequence)content);
        // Each search starts just past the previous match, so hits never overlap; with scopes
        // ["@N"] and text "@N hi @N", spans cover 0..2 and 6..8, and with no scopes nothing is
        // found and no span is set.
        for(kotlin.Pair match = kotlin.text.StringsKt.findAnyOf((CharSequence) content, (Collection) scopes, 0, false); match != null; match = kotlin.text.StringsKt.findAnyOf((CharSequence) content, (Collection) scopes, ((String)match.getSecond()).length() + ((Number)match.getFirst()).intValue(), false)) {
            int startIndex = ((Number)match.getFirst()).intValue();
            int length = ((String)match.getSecond()).length();
            // Each match gets a color span and a style span over the same range.
            highlighted.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(ColorRes.text_highlight)), startIndex, startIndex + length, 17);
            highlighted.setSpan(new StyleSpan(1), startIndex, startIndex + length, 17);
        }

        videoCard.setCaption((CharSequence)highlighted);
        videoCard.setTags(comment.getMention());
        String time = BBTimeHelper.contextStringForTimeStamp(comment.getTs());
        videoCard.setShareUrl(time);
        UserBrief sender = comment.getFrom();
        // With no sender, url and coverUri keep whatever a new VideoCard starts with.
        if(sender != null) {
            videoCard.setUrl(sender.getNickname());
            videoCard.setCoverUri(AppConfig.resolveUri(sender.getIcon()));
        }

        return videoCard;
    }
}

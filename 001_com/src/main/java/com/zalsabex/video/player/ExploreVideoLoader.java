/*
 * Builds one page of the explore feed, mixing ordinary videos with hash tag cards. On a first page
 * (empty cursor) it may fill the model's pending card list from the region's hash tag events and
 * attach a HashtagInfo to each card. It then lists explore videos from the cursor, fetches their
 * infos, tags each item with its source, and slips pending cards in after every tenth video. The
 * result is a Pair of the items and the next cursor, or null when the video listing fails. The
 * card list lives in the model, so cards not used on one page carry over to later pages.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.EventInfo;
import com.zalsabex.video.EventListResponse;
import com.zalsabex.video.HashtagInfo;
import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoHostsResponse;
import com.zalsabex.video.VideoInfo;
import com.zalsabex.video.VideoSource;
import com.zalsabex.video.VideoSourceListResponse;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.UserInfoManager;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class ExploreVideoLoader<V> implements Callable {

    ExploreVideoLoader(ExploreVideoModel model, String cursor) {
        this.model = model;
        this.cursor = cursor;
    }

    final ExploreVideoModel model;
    final String cursor;

    @Override
    public final Object call() throws JSONException {

        Pair result = null;
        UserInfoManager infoMgr = UserInfoManager.getInstance();
        String token = infoMgr.getRequestTag();
        // Events are fetched only on a first page while no cards are pending; leftover cards from
        // a previous load stop a new fetch.
        if (Intrinsics.areEqual((Object) cursor, (Object) "") && model.getVideos2().isEmpty()) {
            MyInfoManager myInfo = MyInfoManager.getInstance();
            String region = PhoneRegionHelper.getRegionFromCode(myInfo.getCountryCode(), "TH");
            EventListResponse eventResponse = VideoApi.getHashtagEvents(region, token);
            // Only a code of 0 with a non-empty event list replaces the pending cards; any other
            // answer keeps what was there.
            if (eventResponse != null && eventResponse.getCode() == 0) {
                ArrayList<EventInfo> events = eventResponse.getEvents();
                if (events != null && !events.isEmpty()) {
                    model.getVideos2().clear();
                    ArrayList<EventInfo> eventList = eventResponse.getEvents();
                    if (eventList != null) {
                        for (EventInfo event : eventList) {
                            model.getVideos2().add(new HashTagItem(event));
                        }
                    }
                }
            }
        }

        // Checked again because the event fetch above may have left the card list empty.
        if (Intrinsics.areEqual((Object) cursor, (Object) "") && !model.getVideos2().isEmpty()) {
            ArrayList<HashtagInfo> hashTagInfo = VideoApi.getHashtagInfoList(token, model.getVideos2());
            if (hashTagInfo != null) {
                for (HashtagInfo info : hashTagInfo) {
                    HashTagItem match = null;
                    for (Object element : (Iterable) model.getVideos2()) {
                        HashTagItem item = (HashTagItem) element;
                        // A HashtagInfo goes to the first card whose nickname equals its hashtag;
                        // infos with no such card are dropped.
                        if (Intrinsics.areEqual((Object) info.getHashtag(), (Object) item.getNickName())) {
                            match = item;
                            break;
                        }
                    }

                    if (match != null) {
                        match.setHashTagInfo(info);
                    }
                }
            }
        }

        VideoSourceListResponse videoSources = VideoApi.listExploreVideos(token, cursor, VideoModels.getFollowPageSize());
        if (videoSources != null) {
            String nextCursor = videoSources.getCursor();
            // Load-more is true only when the next cursor has non-blank text.
            model.getLoadMoreState().postValue(!StringsKt.isBlank((CharSequence) nextCursor));
            UserInfoManager userInfoMgr = UserInfoManager.getInstance();
            String userToken = userInfoMgr.getRequestTag();
            List<VideoSource> sources = videoSources.getVideos();
            List vids;
            if (sources != null) {
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
                for (VideoSource source : sources) {
                    collection.add(source.getVid());
                }
                vids = (List) collection;
            } else {
                vids = null;
            }

            VideoHostsResponse hostsResponse = VideoApi.fetchVideoInfos(userToken, vids);
            ArrayList items = new ArrayList();
            // A failed info request still returns a Pair, with an empty item list and the new
            // cursor.
            if (hostsResponse != null) {
                ArrayList<VideoInfo> videos = hostsResponse.getVideos();
                if (videos != null) {
                    int index = 0;
                    for (VideoInfo info : videos) {
                        VideoItem item = new VideoItem(info);
                        List<VideoSource> sourceList = videoSources.getVideos();
                        if (sourceList != null) {
                            // The inner loop does not stop at a match, so with duplicate vids the
                            // last source wins; a video with no matching source gets no extra set
                            // here.
                            for (VideoSource s : sourceList) {
                                if (Intrinsics.areEqual((Object) s.getVid(), (Object) item.getVid())) {
                                    item.setExtra(s.getSource());
                                }
                            }
                        }

                        items.add(item);
                        // index counts only videos, not inserted cards: with 25 videos and 3
                        // pending cards, cards follow the 10th and 20th video and the third stays
                        // pending.
                        index++;
                        // after every tenth video a pending hash tag card is inserted
                        if (index % 10 == 0 && !model.getVideos2().isEmpty()) {
                            items.add(model.getVideos2().remove(0));
                        }
                    }
                }
            }

            result = new Pair(items, nextCursor);
        }

        return result;
    }
}

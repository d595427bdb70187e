/*
 * Shows the overlay for one short video on the player: author avatar, name, post time,
 * hashtag-highlighted description, comment, like and view counts, a like icon, a follow button and
 * a progress bar. bindVideo fills all of these from a VideoItem. It also stores the follow flag
 * and follow status, which setFromForum later uses to decide whether the share options and follow
 * button show. Child views are looked up once through findCachedView and reused after that. The
 * constructor loads the two like icons and three animations and hides the share options, and each
 * bind first resets the like view so an animation from the previous video does not carry over.
 */
package com.zalsabex.video.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.video.AnimResources;
import com.zalsabex.video.DrawableRes;
import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.VideoViewIds;
import com.zalsabex.video.helper.HashTagUtilsKt;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.ixtefen.android.widget.BTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public final class BTShortVideoInfoView
extends RelativeLayout {

    /**
     * Returns the flag last set by setMIsForum or setFromForum; bindVideo reads it to decide
     * whether to call showShareOptions.
     */
    public final boolean getMIsForum() {
        return this.forumMode;
    }
    /**
     * Maps view ids to child views. findCachedView creates it lazily, and no code here clears it,
     * so a found view stays cached for the life of this view.
     */
    private HashMap viewCache;
    /**
     * Drawn left of the like count when the video is not liked; setLiked swaps between this and
     * likeIcon.
     */
    private final Drawable likeDefaultIcon;
    private final Drawable likeIcon;

    private Animation likeAppearAnim;
    private Animation likeDisappearAnim;
    private Animation smallLikeScaleAnim;
    /**
     * In forum mode the share options stay hidden: bindVideo skips showShareOptions and
     * setFromForum calls hideShareOptions.
     */
    private boolean forumMode;
    /**
     * Copies of bindVideo's hideFollow argument and the video's follow status, kept so
     * setFromForum can repeat the show-follow decision without the video.
     */
    private boolean hideFollowButton;
    private int followStatus;

    // Lets the like-appear listener chain into the disappear animation
    public static final Animation getLikeDisappearAnim(BTShortVideoInfoView view) {
        return view.likeDisappearAnim;
    }

    public final void  setMIsForum(boolean forumMode) {
        this.forumMode = forumMode;
    }

    /**
     * Call this each time the view shows another video. hideFollow forces the follow button to
     * GONE. The like count and follow button are tagged with the video, and the like icon is set
     * without animation.
     */
    public final void  bindVideo(VideoItem video, boolean hideFollow) {

        this.resetLikeView();

        // With no uri the avatar view is cleared.
        if (video.getUri() != null) {
            // Picasso loads the avatar at the fixed avatar size, center-cropped to fill the circle
            // view.
            Picasso.with(this.getContext()).load(video.getUri()).resize(Dimens.AVATAR_SIZE, Dimens.AVATAR_SIZE).centerCrop()
                    .into((CircleImageView) this.findCachedView(VideoViewIds.videoPlayerAvatar));
        } else {
            CircleImageView avatarView = (CircleImageView) this.findCachedView(VideoViewIds.videoPlayerAvatar);
            // Cancelling first stops an earlier load for this view from arriving after the image
            // has been cleared.
            Picasso.with(this.getContext()).cancelRequest(avatarView);
            avatarView.setImageDrawable(null);
        }


        BTextView videoName = (BTextView) this.findCachedView(VideoViewIds.videoName);
        videoName.setText((CharSequence)video.getNickName());
        BTextView videoTime = (BTextView) this.findCachedView(VideoViewIds.videoTime);
        videoTime.setText((CharSequence)TimeUtils.formatDateShort(video.getCreatedTime()));
        SpannableStringBuilder description = HashTagUtilsKt.highlightHashTags(video.getDescription());
        BTextView videoDescription = (BTextView) this.findCachedView(VideoViewIds.videoDescription);
        // LinkMovementMethod lets clickable spans in the highlighted description receive taps.
        videoDescription.setMovementMethod(LinkMovementMethod.getInstance());
        BTextView videoDescription2 = (BTextView) this.findCachedView(VideoViewIds.videoDescription);
        videoDescription2.setText((CharSequence)description);
        BTextView videoComment = (BTextView) this.findCachedView(VideoViewIds.videoComment);
        videoComment.setText((CharSequence)DisplayFormat.formatCount(video.getCommentCount()));
        BTextView videoLike = (BTextView) this.findCachedView(VideoViewIds.videoLike);
        videoLike.setText((CharSequence)DisplayFormat.formatCount(video.getLikeCount()));
        BTextView videoLikeTag = (BTextView) this.findCachedView(VideoViewIds.videoLike);
        videoLikeTag.setTag((Object)video);
        BTextView videoViewCount = (BTextView) this.findCachedView(VideoViewIds.videoViewCount);
        videoViewCount.setText((CharSequence)DisplayFormat.formatCount(video.getViewCount()));


        // The follow button is only offered for users that are not followed yet
        ImageButton videoFollow;
        // The follow button gets its icon only when it is not hidden and the status is "none". In
        // every other case it is set to GONE.
        if (!hideFollow) {
            int followStatus = video.getFollowStatus();
            PlayerConstants mp = GlobalFollowModel.Companion ;
            // Example: status 0 (STATUS_NONE) gets the follow icon, while 1 or 2 hides the button.
            // Only the icon is set here; showShareOptions below makes the button visible under the
            // same condition.
            if (followStatus == GlobalFollowModel.getStatusNone()) {
                ((ImageButton) this.findCachedView(VideoViewIds.videoFollow)).setImageResource(DrawableRes.video_ic_fo);
            } else {
                videoFollow = (ImageButton) this.findCachedView(VideoViewIds.videoFollow);
                videoFollow.setVisibility(View.GONE);
            }
        } else {
            videoFollow = (ImageButton) this.findCachedView(VideoViewIds.videoFollow);
            videoFollow.setVisibility(View.GONE);
        }


        ImageButton videoFollowTag = (ImageButton) this.findCachedView(VideoViewIds.videoFollow);
        videoFollowTag.setTag((Object)video);
        // animate is false, so binding shows the liked state without playing the scale animation.
        this.setLiked(video.isLiked(), false);


        RelativeLayout videoHeadSection = (RelativeLayout) this.findCachedView(VideoViewIds.videoHeadSection);
        // Clicks on the head section go to a UserProfileClickListener built with this view and the
        // video.
        videoHeadSection.setOnClickListener((View.OnClickListener) new UserProfileClickListener(this, video));
        // These are stored after the follow block so setFromForum can later make the same
        // show-follow decision.
        this.hideFollowButton = hideFollow;
        this.followStatus = video.getFollowStatus();
        // In forum mode the options are left as they were. After construction that means hidden.
        if (!this.forumMode) {
            boolean showFollow;
            if (!this.hideFollowButton) {
                int followStatus = this.followStatus;
                PlayerConstants mp = GlobalFollowModel.Companion ;
                showFollow = followStatus == GlobalFollowModel.getStatusNone();
            } else {
                showFollow = false;
            }

            this.showShareOptions(showFollow);
        }

    }

    /**
     * Returns the child with this id. The view hierarchy is searched only on the first request,
     * and later requests are served from viewCache. A missing id stores null, so the next call
     * searches again. Callers cast the result, so the id must belong to a widget of the expected
     * type.
     */
    public final View  findCachedView(int id) {
        View view = null;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }


    /**
     * Stops any running like animations and hides the large like image. INVISIBLE keeps the space
     * it takes in the layout.
     */
    public final void  resetLikeView() {
        ((ImageView) this.findCachedView(VideoViewIds.likeView)).clearAnimation();
        ImageView likeView = (ImageView) this.findCachedView(VideoViewIds.likeView);
        likeView.setVisibility(View.INVISIBLE);
        ((BTextView) this.findCachedView(VideoViewIds.videoLike)).clearAnimation();
    }

    /**
     * A liked video shows likeIcon and an unliked one shows likeDefaultIcon. The small scale
     * animation runs only when both liked and animate are true.
     */
    public final void  setLiked(boolean liked, boolean animate) {
        if (liked) {
            ((BTextView) this.findCachedView(VideoViewIds.videoLike))
                    .setCompoundDrawablesWithIntrinsicBounds(
                            this.likeIcon, null, null, null);
            // Clearing first makes the scale animation restart from the beginning if it is still
            // running.
            if (animate) {
                ((BTextView) this.findCachedView(VideoViewIds.videoLike)).clearAnimation();
                ((BTextView) this.findCachedView(VideoViewIds.videoLike)).startAnimation(this.smallLikeScaleAnim);
            }
        } else {
            ((BTextView) this.findCachedView(VideoViewIds.videoLike)).setCompoundDrawablesWithIntrinsicBounds(this.likeDefaultIcon, null, null, null);
        }

    }

    /**
     * Always plays the large like image's appear animation; that animation's listener is built
     * with this view. The count icon scales only when liked is true. Unlike setLiked, this never
     * changes the icon drawable.
     */
    public final void  playLikeAnimation(boolean liked) {
        ((ImageView) this.findCachedView(VideoViewIds.likeView)).clearAnimation();
        ((ImageView) this.findCachedView(VideoViewIds.likeView)).startAnimation(this.likeAppearAnim);
        if (liked) {
            ((BTextView) this.findCachedView(VideoViewIds.videoLike)).clearAnimation();
            ((BTextView) this.findCachedView(VideoViewIds.videoLike)).startAnimation(this.smallLikeScaleAnim);
        }

    }

    /**
     * Hides the options row with INVISIBLE, so it keeps its space, and removes the follow, menu
     * and share buttons from layout with GONE.
     */
    private  void hideShareOptions() {
        LinearLayout videoInfoOptions = (LinearLayout) this.findCachedView(VideoViewIds.videoInfoOptions);
        videoInfoOptions.setVisibility(View.INVISIBLE);
        ImageButton videoFollow = (ImageButton) this.findCachedView(VideoViewIds.videoFollow);
        videoFollow.setVisibility(View.GONE);
        ImageView videoMenuBtn = (ImageView) this.findCachedView(VideoViewIds.videoMenuBtn);
        videoMenuBtn.setVisibility(View.GONE);
        ImageView videoShare = (ImageView) this.findCachedView(VideoViewIds.videoShare);
        videoShare.setVisibility(View.GONE);
    }

    /**
     * Shows the options row and the menu and share buttons. The follow button is made visible only
     * when showFollow is true; otherwise its visibility is left as it was.
     */
    private  void showShareOptions(boolean showFollow) {
        LinearLayout videoInfoOptions = (LinearLayout) this.findCachedView(VideoViewIds.videoInfoOptions);
        videoInfoOptions.setVisibility(View.VISIBLE);
        if (showFollow) {
            ImageButton videoFollow = (ImageButton) this.findCachedView(VideoViewIds.videoFollow);
            videoFollow.setVisibility(View.VISIBLE);
        }

        ImageView videoMenuBtn = (ImageView) this.findCachedView(VideoViewIds.videoMenuBtn);
        videoMenuBtn.setVisibility(View.VISIBLE);
        ImageView videoShare = (ImageView) this.findCachedView(VideoViewIds.videoShare);
        videoShare.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the share button half transparent and disables it. bindVideo does not undo this, so
     * the dimmed state stays when the view is bound to another video.
     */
    public final void  dimShareButton() {
        ImageView videoShare = (ImageView) this.findCachedView(VideoViewIds.videoShare);
        videoShare.setAlpha(0.5F);
        ((ImageView) this.findCachedView(VideoViewIds.videoShare)).setEnabled(false);
    }

    /**
     * Repeats bindVideo's show-follow decision from the stored hideFollowButton and followStatus,
     * so the result reflects the last bound video. Before any bind, followStatus is 0, which
     * equals STATUS_NONE, so the follow button would show.
     */
    public final void  setFromForum(boolean forumMode) {
        this.forumMode = forumMode;
        if (this.forumMode) {
            this.hideShareOptions();
        } else {
            boolean showFollow;
            if (!this.hideFollowButton) {
                int followStatus = this.followStatus;
                PlayerConstants mp = GlobalFollowModel.Companion;
                showFollow = followStatus == GlobalFollowModel.getStatusNone();
            } else {
                showFollow = false;
            }

            this.showShareOptions(showFollow);
        }

    }

    /**
     * Turns clicks on or off for the comment input, like count, comment count and share button
     * together. The follow button and head section are not changed.
     */
    public final void  setInteractionClickable(boolean clickAble) {
        BTextView commentInputBtn = (BTextView) this.findCachedView(VideoViewIds.commentInputBtn);
        commentInputBtn.setClickable(clickAble);
        BTextView videoLike = (BTextView) this.findCachedView(VideoViewIds.videoLike);
        videoLike.setClickable(clickAble);
        BTextView videoComment = (BTextView) this.findCachedView(VideoViewIds.videoComment);
        videoComment.setClickable(clickAble);
        ImageView videoShare = (ImageView) this.findCachedView(VideoViewIds.videoShare);
        videoShare.setClickable(clickAble);
    }

    public final void  setProgress(int progress) {
        // Exactly 100 hides the bar; any other value shows it and sets its width.
        if (progress == 100) {
            View videoProgress = this.findCachedView(VideoViewIds.videoProgress);
            videoProgress.setVisibility(INVISIBLE);
        } else {
            View videoProgress = this.findCachedView(VideoViewIds.videoProgress);
            videoProgress.setVisibility(VISIBLE);
            videoProgress = this.findCachedView(VideoViewIds.videoProgress);
            // Example: on a screen 1080 px wide, progress 25 gives 1080 * 25 / 100 = 270 px.
            // Multiplying before dividing keeps integer precision.
            ViewGroup.LayoutParams params = videoProgress.getLayoutParams();
            // Bar width is the given percentage of the screen width
            params.width = ResourceUtil.getScreenWidth() * progress / 100;
            videoProgress = this.findCachedView(VideoViewIds.videoProgress);
            videoProgress.setLayoutParams(params);
        }

    }

    public BTShortVideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable drawable = this.getResources().getDrawable(DrawableRes.video_ic_like_default);

        this.likeDefaultIcon = drawable;
        drawable = this.getResources().getDrawable(DrawableRes.video_ic_like);

        this.likeIcon = drawable;
        LayoutInflater.from(context).inflate(LayoutIds.bt_video_info_view, (ViewGroup)this);
        // The options start hidden until bindVideo or setFromForum shows them.
        this.hideShareOptions();
        Animation animation = AnimationUtils.loadAnimation(context, AnimResources.like_appear_anim);
        this.likeAppearAnim = animation;
        animation = AnimationUtils.loadAnimation(context, AnimResources.like_disappear_anim);
        this.likeDisappearAnim = animation;
        animation = AnimationUtils.loadAnimation(context, AnimResources.small_like_scale_anim);
        this.smallLikeScaleAnim = animation;
        // One interpolator instance shapes both the appear animation and the small scale
        // animation.
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.5D, 5.0D);
        this.likeAppearAnim.setInterpolator((Interpolator)interpolator);
        this.smallLikeScaleAnim.setInterpolator((Interpolator)interpolator);
        // Without fill-after, the views return to their untransformed state when these animations
        // end.
        this.likeAppearAnim.setFillAfter(false);
        this.likeDisappearAnim.setFillAfter(false);
        this.likeAppearAnim.setAnimationListener((Animation.AnimationListener)(new LikeShowAnimationListener(this)));
        this.likeDisappearAnim.setAnimationListener((Animation.AnimationListener)(new LikeHideAnimationListener(this)));
    }
}

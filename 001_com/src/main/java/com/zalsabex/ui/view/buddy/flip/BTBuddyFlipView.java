/*
 * Shows one recommended user at a time as a card that is liked or disliked by dragging, by tapping
 * where dragging is not supported, or by buttons, and records each verdict through FlipManager. A
 * static block sizes the avatar, the margins and the spare height once from the screen, and
 * onViewInit applies them. refreshCard reads the head of the FlipManager queue and either binds it
 * through bindUserInfo or shows a loading or error state. finishSwipe snapshots the card, marks
 * the verdict, animates the card away and refreshes. Setting the shared currentUserId to -1 makes
 * the next refresh rebind.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.locationservice.location.LocationRequestListener;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.zalsabex.ui.view.popup.ProfileHintPopup;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.RegionManager;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBLargeAvatarControl;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseResultListener;
import com.veltenex.ui.control.LikeConfirmBox;
import com.veltenex.ui.control.LikePopup;
import com.veltenex.ui.control.PopupMenuView;

import java.util.ArrayList;

/**
 * As FlipDismissCallback and FlipReturnCallback it reacts to the card animators: onDismissed puts
 * the card back at its resting margins, and onReturned re-reads the queue head.
 */
public class BTBuddyFlipView extends BBBaseCloseActionView implements FlipDismissCallback, FlipReturnCallback
{
    /**
     * The draggable card drawn on top. While it is being dismissed it carries a bitmap snapshot of
     * avatarFrame as its background. onDestroy sets it to null, and the refresh and swipe paths
     * check for that.
     */
    protected BTFlipDragView flipView;

    /**
     * The live card content under the snapshot: avatar, name, age and distance. getCachedView
     * draws it into a bitmap.
     */
    LinearLayout avatarFrame;

    BBLargeAvatarControl avatarControl;
    private TextView userNameView;
    private TextView genderAgeView;
    private TextView locationView;
    private Button tryAgainButton;
    ImageView stampView;
    ImageButton likeButton;
    ImageButton dislikeButton;
    ImageButton infoButton;
    View loadingView;
    ImageView loadingImage;
    private View borderSub1View;
    private View borderSub2View;

    /**
     * Plays the fly-off animation in finishSwipe. It is created in onViewInit and set to null in
     * onDestroy.
     */
    FlipDismissAnimator userLoader;

    /**
     * Created only on drag-capable devices, so it stays null everywhere else.
     */
    FlipLabelAnimator flipSensor;

    /**
     * Like flipSensor, it exists only when DeviceUtil reports drag support.
     */
    FlipReturnAnimator flipAnimator;

    // lookaround control
    int lookAroundGender = 259;
    /**
     * Together with lookAroundGender above (257 males, 258 females, 259 all, as the gender menu
     * labels them), these hold the values handed to LookAroundFilterDialog. showLookAroundFilter
     * refills them from FlipManager just before opening it, taking the maximum from getAgeMax.
     */
    int lookAroundMinAge = 0;
    int lookAroundMaxDistance = 2000;

    /**
     * The static block below replaces these starting values. It runs after these initializers in
     * textual order, so bottomSpace is already set when the block uses it.
     */
    protected static int avatarSize = AppConfig.screenWidth * 7 / 8;
    protected final static int bottomSpace = Dimens.unitSize * 24;
    protected static int leftMargin = AppConfig.screenWidth / 16;
    protected static int topMargin = AppConfig.screenWidth / 16;
    protected static int shadowSize = AppConfig.screenWidth * AppConfig.screenWidth / 16;
    protected static int shadowOffset = AppConfig.screenWidth * AppConfig.screenWidth / 16;
    /**
     * Vertical pixels left over after the card, margins and gaps, set by the static block.
     * onViewInit grows the action buttons into it only when it is positive.
     */
    protected static int spareHeight = 0;

    /**
     * Runs once per class load and writes the screen size into AppConfig before using it. The
     * avatar starts at 7/8 of the screen width and is centred: for a width of 1080 that gives
     * avatarSize 945 and leftMargin 67.
     */
    static
    {
        AppConfig.screenWidth = ResourceUtil.getScreenWidth();
        AppConfig.screenHeight = ResourceUtil.getScreenHeight();

        avatarSize = AppConfig.screenWidth * 7 / 8;
        leftMargin = (AppConfig.screenWidth - avatarSize) / 2;

        // 25 dp are held back from the screen height. availableSpace is what the card, the margins
        // and the button row must share.
        int availableSpace = AppConfig.screenHeight - DensityUtil.getInstance().dpToPx(25);
        int spare = availableSpace
            - (avatarSize + Dimens.spacing + leftMargin + bottomSpace + Dimens.spacing * 5);    // margin top, bottom, + action bar +  5 buttons gap
        // compactSpare is the least spare the loop aims for: 10 spacings, or a quarter of
        // availableSpace when that is smaller. In that smaller case the screen counts as condensed
        // and the top margin is halved.
        int compactSpare = Math.min(10 * Dimens.spacing, availableSpace / 4);
        boolean condensed = compactSpare < 10 * Dimens.spacing;

        // Shrinks the avatar by 1/12 per pass while spare stays at or below compactSpare. The size
        // limit is checked before each shrink, so the last pass can go below two-thirds of the
        // width: at width 1080 the sizes run 945, 866, 793, 726, 665, and the loop stops there
        // because 665 < 720.
        while (spare <= compactSpare && avatarSize >= AppConfig.screenWidth * 2 / 3)
        {
            // shrink size
            avatarSize = avatarSize * 11 / 12;
            leftMargin = (AppConfig.screenWidth - avatarSize) / 2;
            // In condensed mode the recomputed spare counts only half the side margin, matching
            // the halved topMargin chosen after the loop.
            if (!condensed)
            {
                spare = availableSpace - (avatarSize + leftMargin + Dimens.spacing + bottomSpace + Dimens.spacing * 5);    // margin top, bottom, + action bar +  5 buttons gap
            }
            else
            {
                spare = availableSpace - (avatarSize + leftMargin / 2 + Dimens.spacing + bottomSpace + Dimens.spacing * 5);    // margin top, bottom, + action bar +  5 buttons gap
            }
        }

        if (!condensed)
        {
            topMargin = leftMargin;
        }
        else
        {
            topMargin = leftMargin / 2;
        }
        // May be zero or negative when the loop stopped on the size limit rather than on enough
        // spare.
        spareHeight = spare;
    }

    /**
     * Delay before FlipLoadingTimeout runs, scheduled by showLoadingState: 15 000 ms.
     */
    private final int refreshDelayMs = 15 * 1000;
    /**
     * Marker for no bound card. Writing it into currentUserId defeats the same-user early return
     * in refreshCard and bindUserInfo.
     */
    private final int unsetValue = -1;

    /**
     * Read from FlipManager.needsReminder in onViewInit. showLikeReminder clears it after showing
     * its popup, so the popup does not return until onViewInit reads the flag again.
     */
    private boolean showReminder = false;
    /**
     * Title-bar badges. updateFilterMenu picks maleFilterAction for gender 0, femaleFilterAction
     * for 1 and allFilterAction for anything else.
     */
    private BadgeItem maleFilterAction = new FlipTitleBarAction(this);
    private BadgeItem femaleFilterAction = new FemaleFilterAction(this);
    private BadgeItem allFilterAction = new AllFilterAction(this);

    /**
     * Ids whose markLike result had reason 1. showLikedBuddyPopup opens only for ids found here.
     * An id liked twice is stored twice, which contains does not mind.
     */
    ArrayList<Integer> likedUserIds = new ArrayList<Integer>();

    DelayedTask actionListener = new FlipActionListener(this);

    LookAroundListener lookAroundListener = new LookAroundListener(this);
    GenderMenuListener genderMenuListener = new GenderMenuListener(this);

    View.OnClickListener likeDialogListener = new FlipClickListener(this);
    /**
     * Built on the first showLikeConfirm and then reused, with targetX rewritten to the new user
     * id on each call.
     */
    FlipSnapBackCallback likeDialogListener_ = null;

    /**
     * Cleared by resetLikeState at the end of every swipe, including finishSwipe's early exit.
     */
    boolean hasPendingAction = false;

    View.OnTouchListener flipTouchListener = new FlipTouchListener(this);

    DelayedTask swipeRunnable = new SwipeRunnable(this);
    /**
     * Keeps the current loading timeout so that showLoadingState can cancel the previous one
     * before scheduling a new one, and so that onDestroy can cancel it.
     */
    DelayedTask loadingTimeoutRunnable = null;

    /**
     * Id of the user bound into the card, or -1 when none is bound.
     */
    int currentUserId = -1;
    /**
     * User that the pending swipe acts on. finishSwipe reads it, and resetLikeState overwrites it;
     * -1 means no user.
     */
    int lastUserId = -1;
    /**
     * Starts true so the first bind runs even for a matching id. bindUserInfo keeps it true while
     * the user's info version is not valid, so every refresh rebinds until fresh info arrives.
     */
    private boolean forceRefresh = true;

    /**
     * Unix-seconds value passed to showNextBatch when the queue head exists but is not valid.
     */
    int randomOffset;

    protected BTBuddyFlipView(Context context)
    {
        super(context);
    }

    /**
     * Opens on a given user, whom onViewInit moves to the front of the FlipManager queue. This
     * assignment runs after super(context) and after the field initializers, so the -1 default at
     * the end of the class does not overwrite it.
     */
    protected BTBuddyFlipView(Context context, int userId)
    {
        super(context);
        focusUserId = userId;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buddy_flip_view;
    }

    /**
     * Finds the views, applies the sizes from the static block, wires the listeners and sets the
     * title-bar filter. The setup order matters only where noted below.
     */
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceUtil.getString(R.string.title_flip));

        avatarControl = (BBLargeAvatarControl) findViewById(R.id.flip_avatar);
        // Devices flagged by DeviceUtil draw the avatar control on a software layer.
        if (DeviceUtil.needsSoftwareLayer())
        {
            avatarControl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        likeButton = (ImageButton) findViewById(R.id.flip_like_btn);
        dislikeButton = (ImageButton) findViewById(R.id.flip_dislike_btn);
        infoButton = (ImageButton) findViewById(R.id.flip_info_btn);
        userNameView = (TextView) findViewById(R.id.user_name);
        loadingImage = (ImageView) findViewById(R.id.flip_loading_image);

        // The avatar is square, with avatarSize on both sides.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarControl.getLayoutParams();
        layoutParams.width = avatarSize;
        layoutParams.height = avatarSize;
        avatarControl.setLayoutParams(layoutParams);

        borderSub1View = findViewById(R.id.border_background_sub1);
        // The two border strips behind the card are narrower by 2 and 4 spacings. With avatarSize
        // 945 and a spacing of 10, they are 925 and 905 wide.
        if (borderSub1View.getLayoutParams() != null)
        {
            borderSub1View.getLayoutParams().width = avatarSize - Dimens.spacing * 2;
        }
        borderSub2View = findViewById(R.id.border_background_sub2);
        if (borderSub2View.getLayoutParams() != null)
        {
            borderSub2View.getLayoutParams().width = avatarSize - Dimens.spacing * 4;
        }

        flipView = (BTFlipDragView) findViewById(R.id.flip_view);
        flipView.bringToFront();
        FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) flipView.getLayoutParams();
        if (cardParams != null)
        {
            cardParams.width = avatarSize;
            // The card height adds the text strip (bottomSpace) and padding on both sides to the
            // avatar: 945 + bottomSpace + 2 × cardPadding.
            cardParams.height = (avatarSize + bottomSpace + (Dimens.cardPadding * 2));    // has padding
            cardParams.topMargin = topMargin;
            cardParams.leftMargin = leftMargin;
            flipView.setLayoutParams(cardParams);
        }
        flipView.setLayoutParams(cardParams);
        // Without drag support the card takes taps; with it, touches drive the drag.
        // hideLoadingImage reattaches the same listener using the same test.
        if (!DeviceUtil.isDragSupported())
        {
            flipView.setOnClickListener(likeDialogListener);
        }
        else
        {
            flipView.setOnTouchListener(flipTouchListener);
        }

        avatarFrame = (LinearLayout) findViewById(R.id.flip_avatar_frame);
        // avatarFrame gets the same size and margins as flipView, so a snapshot drawn from it
        // lines up with the card.
        RelativeLayout.LayoutParams avatarFrameParams = (RelativeLayout.LayoutParams) avatarFrame.getLayoutParams();
        if (avatarFrameParams != null)
        {
            avatarFrameParams.width = avatarSize;
            avatarFrameParams.height = (avatarSize + bottomSpace + (Dimens.cardPadding * 2));    // has padding;
            avatarFrameParams.leftMargin = leftMargin;
            avatarFrameParams.topMargin = topMargin;
        }
        avatarFrame.bringToFront();

        loadingView = findViewById(R.id.flip_loading);
        tryAgainButton = (Button) findViewById(R.id.flip_try_again);
        genderAgeView = (TextView) findViewById(R.id.profile_gender_age);
        locationView = (TextView) findViewById(R.id.flip_profile_location);
        stampView = (ImageView) findViewById(R.id.flip_stamp);
        FrameLayout.LayoutParams stampParams = (FrameLayout.LayoutParams) stampView.getLayoutParams();
        // Places the stamp two spacings above the avatar's vertical centre.
        stampParams.topMargin = avatarSize / 2 - Dimens.spacing * 2;
        stampView.setLayoutParams(stampParams);

        userLoader = new FlipDismissAnimator(this);

        if (DeviceUtil.isDragSupported())
        {
            flipSensor = new FlipLabelAnimator(true);
            flipAnimator = new FlipReturnAnimator(flipView, this);
        }

        // if has spare space, higher the buttons 
        if (spareHeight > 0)
        {
            // With spareHeight 300, like and dislike become 200 high with a 50 top margin, and
            // info becomes 100 high with a 100 top margin, so each stays within the spare space.
            if (likeButton.getLayoutParams() != null)
            {
                likeButton.getLayoutParams().height = spareHeight * 2 / 3;
                ((RelativeLayout.LayoutParams) likeButton.getLayoutParams()).topMargin = spareHeight / 6;
            }
            if (dislikeButton.getLayoutParams() != null)
            {
                dislikeButton.getLayoutParams().height = spareHeight * 2 / 3;
                ((RelativeLayout.LayoutParams) dislikeButton.getLayoutParams()).topMargin = spareHeight / 6;
            }
            if (infoButton.getLayoutParams() != null)
            {
                infoButton.getLayoutParams().height = spareHeight / 3;
                ((RelativeLayout.LayoutParams) infoButton.getLayoutParams()).topMargin = spareHeight / 3;
            }
        }

        likeButton.setOnClickListener(new LikeClickListener(this));
        dislikeButton.setOnClickListener(new DislikeClickListener(this));
        tryAgainButton.setOnClickListener(new TryAgainClickListener(this));
        infoButton.setOnClickListener(new InfoClickListener(this));

        // allFilterAction goes in first. updateFilterMenu below replaces it with the badge for the
        // stored gender.
        _addActionButton(allFilterAction);

        // Moving the focus user to the front of the queue makes the next refreshCard, which reads
        // index 0, show that user.
        if (focusUserId != -1)
        {
            FlipManager flipManager = FlipManager.getInstance();
            flipManager.moveToFront(focusUserId);
        }

        updateFilterMenu();
        showReminder = (FlipManager.getInstance().needsReminder());

        // Every view setup resets the stored counter, so showLikeReminder counts from zero again.
        FlipManager.getInstance()._setInt("flip_has_already_seen", 0);
    }

    /**
     * Draws avatarFrame into an ARGB_8888 bitmap and sets it as flipView's background, so the
     * departing card keeps its picture while avatarFrame is rebound to the next user.
     * Bitmap.createBitmap throws when the frame has zero width or height. That failure, like any
     * other except OutOfMemoryError, leaves a white background and is rethrown. Running out of
     * memory is logged and also leaves a white card.
     */
    final void getCachedView()
    {
        BitmapDrawable cacheDrawable;
        try
        {
            Bitmap cachedBitmap = Bitmap.createBitmap(avatarFrame.getWidth(), avatarFrame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cachedCanvas = new Canvas(cachedBitmap);
            avatarFrame.draw(cachedCanvas);

            cacheDrawable = new BitmapDrawable(this.getResources(), cachedBitmap);
        }
        catch (OutOfMemoryError e)
        {
            // out of memory, just display white background
            Logger.error(e);
            flipView.setBackgroundColor(Color.WHITE);
            return;
        }
        catch (Throwable t)
        {
            flipView.setBackgroundColor(Color.WHITE);
            throw t;
        }

        // setBackground exists from API 16. Older versions use setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            flipView.setBackground(cacheDrawable);
        }
        else
        {
            flipView.setBackgroundDrawable(cacheDrawable);
        }
    }

    /**
     * Records a like in FlipManager and counts it toward the reminder. A result with reason 1 puts
     * the id into likedUserIds, which later decides whether showLikedBuddyPopup opens. Clearing
     * currentUserId makes the next refreshCard rebind even if the queue head keeps the same id.
     */
    protected final void addLikedUser(int svrOrigId)
    {
        FlipManager flipManager = FlipManager.getInstance();
        BBUserFlipInfo flipBuddy = flipManager.markLike(svrOrigId);
        showLikeReminder();

        if (flipBuddy != null && flipBuddy.getReason() == 1)
        {
            likedUserIds.add(svrOrigId);

        }
        currentUserId = unsetValue;
    }

    /**
     * Records a dislike, passing 0 as the second argument, clears the bound user, and then counts
     * the dislike toward the reminder.
     */
    protected final void rejectUser(int svrOrigId)
    {
        FlipManager flipManager = FlipManager.getInstance();
        flipManager.markDislike(svrOrigId, 0);
        currentUserId = unsetValue;

        showLikeReminder();
    }

    /**
     * Opens the like confirmation for userId with the shared snap-back callback, then turns the
     * flip_like_confirm preference off.
     */
    void showLikeConfirm(int userId)
    {
        LikePopup confirmBox = new LikePopup(getContext(), userId);
        if (likeDialogListener_ == null)
        {
            likeDialogListener_ = new FlipSnapBackCallback(this, userId);
        }
        else
        {
            likeDialogListener_.targetX = userId;
        }
        confirmBox.setListener(likeDialogListener_);
        confirmBox.show(this);
        UiPreferences.getInstance()._setBoolean("flip_like_confirm", false);
    }

    // Ends a pending like or dislike, so the buttons and the card take the next action.
    void resetLikeState(int userId)
    {
        hasPendingAction = false;
        lastUserId = userId;
    }

    /**
     * Only ids in likedUserIds get the popup. It also shows the distance text and clears that
     * user's new_like_buddy badge.
     */
    void showLikedBuddyPopup(int userId)
    {
        if (likedUserIds.contains(userId))
        {
            LikeConfirmBox popup = new LikeConfirmBox(getActivity(), userId, false);
            popup.show(this);
            popup.setLocation(FlipManager.getInstance().getDistanceText(userId));
            UnreadCountManager.getInstance().clearBadge("new_like_buddy." + userId);
        }
    }

    // Ends a like (the card flies off to the right; a match gets the liked-buddy popup) or a dislike
    // (to the left) of lastUserId once its stamp has shown, and shows the next card.
    void finishSwipe(boolean liked)
    {
        // Copied here because resetLikeState later writes -1 over lastUserId.
        int userId = lastUserId;
        // The view may be gone by the time the stamp has finished.
        if (userId == -1 || getActivity() == null || flipView == null)
        {
            resetLikeState(-1);
            return;
        }
        // The snapshot must come before refreshCard rebinds avatarFrame. Marking the verdict
        // clears currentUserId, so that refresh binds the new head instead of returning early.
        getCachedView();
        if (liked)
        {
            addLikedUser(userId);
        }
        else
        {
            rejectUser(userId);
        }
        // The fly-off runs only where animation is supported. Otherwise the card is just rebound
        // in place.
        if (userLoader != null && DeviceUtil.isAnimationSupported())
        {
            userLoader.dismiss(flipView, liked);
        }
        resetLikeState(-1);
        refreshCard(false);
        if (liked)
        {
            showLikedBuddyPopup(userId);
        }
    }

    /**
     * Rebinds the card, then puts flipView back at its resting margins without a snapshot and
     * resets its drag position.
     */
    @Override
    public void onShowView()
    {
        super.onShowView();

        // refresh UI right away
        refreshCard(false);
        onDismissed();
        flipView.reset();
        flipView.moveBy(0);
    }

    /**
     * Starts location tracking. When LocationService raises a permission error, the error is
     * logged and the hosting activity is asked for the location permissions instead.
     */
    public final void startFlip()
    {
        try
        {
            startLocationTracking();
        }
        catch (PermissionCheckException e)
        {
            Logger.error(e);
            Activity activity = m_context.get();
            PermissionUtil.requestPermissions(activity, PermissionUtil.locationPermissions);
        }
    }

    /**
     * Stops the loading animation, blanks the card and stops location updates. Because
     * currentUserId becomes -1, the next show binds again.
     */
    @Override
    public void onHideView()
    {
        super.onHideView();

        // no more loading
        if (loadingView != null)
        {
            loadingView.clearAnimation();
        }

        clearCardUi();
        LocationService.getInstance().removeListener(locationListener);
    }

    /**
     * Resets flipView to the margins from the static block and drops the snapshot background left
     * by getCachedView.
     */
    @Override
    public final void onDismissed()
    {
        // reposition flip card
        if (flipView != null)
        {
            FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) flipView.getLayoutParams();
            cardParams.leftMargin = leftMargin;
            cardParams.topMargin = topMargin;
            flipView.setLayoutParams(cardParams);
            flipView.setBackgroundDrawable(null);
        }
    }

    // hides the loading image and re-enables the card controls
    void hideLoadingImage()
    {
        // Does nothing once loadingImage is gone, as after onDestroy. The listener choice repeats
        // the drag-support test from onViewInit.
        if (loadingImage != null)
        {
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
            avatarFrame.setEnabled(true);
            avatarControl.setEnabled(true);
            likeButton.setEnabled(true);
            dislikeButton.setEnabled(true);
            infoButton.setEnabled(true);
            flipView.setEnabled(true);
            if (DeviceUtil.isDragSupported())
            {
                flipView.setOnTouchListener(flipTouchListener);
            }
            else
            {
                flipView.setOnClickListener(likeDialogListener);
            }
        }
    }

    /**
     * Shows the queue head from FlipManager.getUserInfoAt(0). It returns early when the view has
     * no activity or card, or when that head is already bound and forceRefresh is false. force
     * does not bypass that early return. When no valid user is available, it only chooses the
     * error message over the loading state.
     */
    protected final void refreshCard(boolean force)
    {
        // the dialog is activity
        if (getActivity() == null || flipView == null)
        {
            return;
        }

        // refresh card UI
        BBUserInfo user = FlipManager.getInstance().getUserInfoAt(0);

        // if not new user
        if (user != null && user.getUserId() == currentUserId && !forceRefresh)
        {
            // don't need to refresh
            return;
        }

        // Valid means a non-zero version. The panels are shown, showNextBatch(0, true) is called
        // and the user is bound.
        if (isValidUser(user))
        {
            // reset loading UI
            if (loadingView != null)
            {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }
            ViewUtils.setVisibilityById(this, R.id.content_panel, View.VISIBLE);
            borderSub2View.setVisibility(View.VISIBLE);
            borderSub1View.setVisibility(View.VISIBLE);
            avatarFrame.setVisibility(View.VISIBLE);
            ViewUtils.setVisibilityById(this, R.id.flip_no_recommendation_found, View.GONE);

            FlipManager.getInstance();
            user.getAvatar();
            FlipManager.getInstance().showNextBatch(0, true);

            bindUserInfo(user);
            flipView.setVisibility(View.VISIBLE);
        }
        else
        {
            // An invalid head whose avatar AvatarCache reports as cached is marked disliked, with
            // 0, before the loading or error state is shown.
            if (user != null && AvatarCache.getInstance().isCached(user.getAvatar()))
            {
                // no local image for this user
                Logger.info("Flip - dislike ppl %d because no avatar MIA!", user.getUserId());
                FlipManager.getInstance().markDislike(user.getUserId(), 0);
            }

            // Hides the card and drops any snapshot. Clearing currentUserId lets the next refresh
            // bind even the same user.
            currentUserId = unsetValue;
            flipView.setVisibility(View.INVISIBLE);
            flipView.setBackgroundDrawable(null);

            if (force)
            {
                showErrorMessage();
            }
            else
            {
                // A null head asks FlipManager for more users; an invalid but present head asks
                // for the next batch instead.
                showLoadingState(user == null);
            }
        }
    }

    /**
     * Any non-zero version passes, including negative ones. bindUserInfo fills the profile texts
     * only for versions above 0.
     */
    private static boolean isValidUser(BBUserInfo user)
    {
        if (user != null && user.getVersion() != 0)
        {
            FlipManager.getInstance();
            user.getAvatar();
            return true;
        }
        return false;
    }

    /**
     * Requests data, swaps the content panel for the loading view, swings the loading view side to
     * side, and schedules FlipLoadingTimeout after refreshDelayMs. needFetchMore fetches 20 more
     * users; otherwise the next batch is requested with the current Unix time as the offset.
     */
    private void showLoadingState(boolean needFetchMore)
    {
        if (needFetchMore)
        {
            FlipManager.getInstance().fetchMore(20);
        }
        else
        {
            randomOffset = TimeUtils.currentUnixSeconds();
            FlipManager.getInstance().showNextBatch(randomOffset, false);
        }

        ViewUtils.setVisibilityById(this, R.id.flip_no_recommendation_found, View.GONE);
        ViewUtils.setVisibilityById(this, R.id.content_panel, View.GONE);
        if (loadingView != null)
        {
            loadingView.setVisibility(View.VISIBLE);
        }

        // Cancelling first means repeated calls leave only the newest timeout scheduled.
        if (loadingTimeoutRunnable != null)
        {
            LoopScheduler.getInstance().cancel(loadingTimeoutRunnable);
        }
        loadingTimeoutRunnable = new FlipLoadingTimeout(this);

        // Moves from -spacing to +spacing over 600 ms and back, repeating until clearAnimation is
        // called in refreshCard, showErrorMessage or onHideView.
        TranslateAnimation loadingAnim = new TranslateAnimation(-Dimens.spacing, Dimens.spacing, 0, 0);
        loadingAnim.setDuration(600);
        loadingAnim.setRepeatCount(Animation.INFINITE);
        loadingAnim.setRepeatMode(Animation.REVERSE);
        loadingView.setAnimation(loadingAnim);
        LoopScheduler.getInstance().schedule(loadingTimeoutRunnable, refreshDelayMs);
    }

    /**
     * Picks the message in order: missing location permission first, then an existing queue head,
     * which is shown as a network error, otherwise no more users. It then swaps the content panel
     * for the error panel and stops the loading animation. It does nothing once the view has no
     * activity.
     */
    final void showErrorMessage()
    {
        // the dialog is activity
        if (getActivity() != null)
        {
            if (!PermissionUtil.hasPermissions(PermissionUtil.locationPermissions))
            {
                ViewUtils.setTextResById(this, R.id.zalsabex_flip_error_message, R.string.hud_error_location);
            }
            else if (FlipManager.getInstance().getUserInfoAt(0) != null)
            {
                ViewUtils.setTextResById(this, R.id.zalsabex_flip_error_message, R.string.hud_error_network);
            }
            else
            {
                ViewUtils.setTextResById(this, R.id.zalsabex_flip_error_message, R.string.bt_flip_no_more_users);
            }

            ViewUtils.setVisibilityById(this, R.id.flip_no_recommendation_found, View.VISIBLE);
            ViewUtils.setVisibilityById(this, R.id.content_panel, View.GONE);
            if (loadingView != null)
            {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the title-bar actions with the single badge matching FlipManager's gender. It is
     * skipped while no action bar exists.
     */
    final void updateFilterMenu()
    {
        // update title
        if (m_actionBar != null)
        {
            switch (FlipManager.getInstance().getGender())
            {
                case 0:
                {
                    m_actionBar.clearActions();
                    m_actionBar.addAction(maleFilterAction);
                    break;
                }
                case 1:
                {
                    m_actionBar.clearActions();
                    m_actionBar.addAction(femaleFilterAction);
                    break;
                }
                default:
                {
                    m_actionBar.clearActions();
                    m_actionBar.addAction(allFilterAction);
                    break;
                }
            }
        }
    }

    /**
     * Where the region passes AppUpdateConfig's age-filter check, opens LookAroundFilterDialog
     * prefilled from FlipManager, unless the given dialog is still showing. Otherwise it shows a
     * menu of the three gender codes at anchor, handled by genderMenuListener.
     */
    void showLookAroundFilter(LookAroundFilterDialog currentDialog, View anchor)
    {
        String region = RegionManager.getInstance().getRegion();
        if (AppUpdateConfig.getInstance().isAgeFilterPassed(region))
        {
            if (currentDialog == null || !currentDialog.isShowing())
            {
                // Maps FlipManager's gender to dialog codes: 0 → 257, 2 → 259, and 1 or any other
                // value → 258, matching the menu labels.
                int gender = FlipManager.getInstance().getGender();
                if (gender != 2)
                {
                    lookAroundGender = gender != 0 ? 258 : 257;
                }
                else
                {
                    lookAroundGender = 259;
                }
                lookAroundMinAge = FlipManager.getInstance().getAgeMin();
                lookAroundMaxDistance = FlipManager.getInstance().getAgeMax();
                LookAroundFilterDialog filterDialog = new LookAroundFilterDialog(getActivity(),
                    lookAroundGender, lookAroundMinAge, lookAroundMaxDistance);
                filterDialog.setListener(lookAroundListener);
                filterDialog.show();
            }
        }
        else
        {
            PopupMenuView genderMenu = new PopupMenuView(getActivity());
            genderMenu.addItem(R.string.bt_look_around_males, -999, Integer.valueOf(257));
            genderMenu.addItem(R.string.bt_look_around_females, -999, Integer.valueOf(258));
            genderMenu.addItem(R.string.bt_look_around_all, -999, Integer.valueOf(259));
            genderMenu.setOnItemClickListener(genderMenuListener);
            genderMenu.build();
            genderMenu.showAtView(anchor);
        }
    }

    /**
     * Fills the card from user and records the id in currentUserId. It skips when that id is
     * already bound and forceRefresh is false. Profile texts are written only for versions above
     * 0, so other versions hide the gender and age view but leave earlier texts in place.
     */
    void bindUserInfo(BBUserInfo user)
    {
        if (user.getUserId() == currentUserId && !forceRefresh)
        {
            return;
        }

        Logger.debug("flip update UI %d", user.getUserId());
        currentUserId = user.getUserId();

        genderAgeView.setVisibility(View.GONE);
        if (user.getVersion() > 0)
        {
            userNameView.setText(user.getDisplayName());

            avatarControl.setAvatarId(user.getAvatar(), avatarSize, avatarSize);
            // Only ages above 0 show the view. A gender other than 2 shows it again with an icon,
            // so a card can show the icon with empty age text.
            int age = ProfileUtils.getAgeFromBirthday(user.getBirthday());
            if (age > 0)
            {
                genderAgeView.setVisibility(View.VISIBLE);
                genderAgeView.setText(String.format("%d", age));
            }
            else
            {
                genderAgeView.setText("");
            }

            if (user.getGender() != 2)
            {
                // Gender 0 gets the male icon; any other value except 2 gets the female icon.
                int icon = (user.getGender() == 0 ? R.drawable.male_stroke_icon : R.drawable.female_stroke_icon);
                genderAgeView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(icon), null, null, null);
                genderAgeView.setVisibility(View.VISIBLE);
            }

            // An empty or null distance text hides the location line.
            String textDistance = FlipManager.getInstance().getDistanceText(user.getUserId());
            if (TextUtils.isEmpty(textDistance))
            {
                locationView.setVisibility(View.GONE);
            }
            else
            {
                locationView.setText(textDistance);
                locationView.setVisibility(View.VISIBLE);
            }

            FlipManager flipManager = FlipManager.getInstance();
            BBUserFlipInfo userFlipInfo = flipManager.getFlipInfo(user.getUserId());
            // The photo count appears only for more than one image; for 3 images the text is " 3".
            if (userFlipInfo != null && userFlipInfo.getProfileImages() > 1)
            {
                ViewUtils.setVisibilityById(this, R.id.zalsabex_flip_profile_images, View.VISIBLE);
                ViewUtils.setTextById(this, R.id.zalsabex_flip_profile_images, String.format(" %d", userFlipInfo.getProfileImages()));
            }
            else
            {
                ViewUtils.setVisibilityById(this, R.id.zalsabex_flip_profile_images, View.GONE);
            }
        }

        // rebuild cached drawable
        avatarFrame.invalidate();

        // A user whose version is not valid keeps forceRefresh true, and fresh info is requested
        // with FlipUserInfoRefresher. Until it arrives, every refreshCard rebinds.
        if (user.isValidVersion())
        {
            forceRefresh = false;
        }
        else
        {
            forceRefresh = true;
            // now request user info
            UserInfoManager.getInstance().requestUserInfo(
                user.getUserId(), new FlipUserInfoRefresher(this, user.getUserId()));
        }
    }

    /**
     * Blanks the texts, hides the card frame and border strips, and clears currentUserId so the
     * next refreshCard binds again.
     */
    final void clearCardUi()
    {
        userNameView.setText("");
        genderAgeView.setVisibility(View.GONE);
        locationView.setVisibility(View.GONE);
        ViewUtils.setVisibilityById(this, R.id.zalsabex_flip_profile_images, View.GONE);

        currentUserId = unsetValue;
        avatarFrame.setVisibility(View.INVISIBLE);
        borderSub2View.setVisibility(View.INVISIBLE);
        borderSub1View.setVisibility(View.INVISIBLE);
    }

    private LocationRequestListener locationListener = new LocationTrackingListener(this);

    /**
     * Asks for a low-power, low-accuracy fix. A PermissionCheckException from LocationService
     * propagates; startFlip handles it by requesting permissions.
     */
    protected final void startLocationTracking() throws PermissionCheckException
    {
        LocationService.getInstance().setHighAccuracy(false);
        LocationService.getInstance().setLowPower(true);
        LocationService.getInstance().requestLocation(locationListener);
    }

    /**
     * Hands a fix to FlipManager. Being static, it needs no view instance.
     */
    static void updateLocation(Location location)
    {
        FlipManager.getInstance().updateLocation(location);
    }

    /**
     * Reads the last location from LocationService and passes it to FlipManager. A permission
     * failure is logged and, like a null location, changes nothing.
     */
    void refreshLastLocation(int code)
    {
        Location location;
        try
        {
            location = LocationService.getInstance().getLocation();
        }
        catch (PermissionCheckException e)
        {
            Logger.error(e);
            location = null;
        }
        if (location != null)
        {
            updateLocation(location);
        }
    }

    // notifications
    private Listener buddyChangeListener = new BuddyChangeListener(this);
    /**
     * Each listener is kept in a field so that onFreeBBNotification removes the same instance that
     * onInstallBBNotification added.
     */
    private Listener likeStateListener = new LikeStateListener(this);
    private Listener avatarStateListener = new AvatarStateListener(this);

    private MainThreadListener buddyListChangeHandler = new BuddyListChangeHandler(this);
    private MainThreadListener requestErrorHandler = new RequestErrorHandler(this);
    MainThreadListener locationDenyHandler = new LocationDenyHandler(this);
    MainThreadListener locationGrantedHandler = new LocationGrantedHandler(this);

    /**
     * Registers seven listeners: the buddy list event, the buddy list change and request error bus
     * messages, the like and avatar events, and the two location permission results.
     */
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        ChatManagerHolder.getInstance().getBuddyListEvent().addListener(buddyChangeListener);
        register("buddy_list_change", buddyListChangeHandler, BusType.NETWORK_BUS);
        register("request_user_error", requestErrorHandler, BusType.NETWORK_BUS);

        ManagerHub.getInstance().events.likeEvent().addListener(likeStateListener);
        ManagerHub.getInstance().events.avatarEvent().addListener(avatarStateListener);

        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_DENY", locationDenyHandler);
        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_GRANTED", locationGrantedHandler);
    }

    /**
     * Mirrors onInstallBBNotification call for call, so each listener added there is removed here.
     */
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatManagerHolder.getInstance().getBuddyListEvent().removeListener(buddyChangeListener);
        unregister("buddy_list_change", buddyListChangeHandler, BusType.NETWORK_BUS);
        unregister("request_user_error", requestErrorHandler, BusType.NETWORK_BUS);

        ManagerHub.getInstance().events.likeEvent().removeListener(likeStateListener);
        ManagerHub.getInstance().events.avatarEvent().removeListener(avatarStateListener);

        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_DENY", locationDenyHandler);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_GRANTED", locationGrantedHandler);
    }

    /**
     * Cancels the loading timeout and the swipe task, stops animations and drops view references.
     * refreshCard, finishSwipe, onDismissed and hideLoadingImage test their views for null, so
     * calls arriving afterwards return or skip instead of touching the card.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // free mem        
        if (loadingTimeoutRunnable != null)
        {
            loadingTimeoutRunnable.cancelRunnable();
            loadingTimeoutRunnable = null;
        }
        if (swipeRunnable != null)
        {
            swipeRunnable.cancelRunnable();
            swipeRunnable = null;
        }
        if (stampView != null)
        {
            stampView.clearAnimation();
            stampView = null;
        }
        if (avatarControl != null)
        {
            avatarControl.clearAnimation();
            avatarControl = null;
        }
        if (flipView != null)
        {
            flipView.clearAnimation();
            flipView = null;
        }

        likeButton = null;
        dislikeButton = null;
        genderAgeView = null;

        userLoader = null;

        flipSensor = null;
        loadingView = null;
        tryAgainButton = null;
        locationView = null;
        infoButton = null;

        borderSub1View = null;
        borderSub2View = null;
        if (loadingImage != null)
        {
            loadingImage.clearAnimation();
            loadingImage = null;
        }

    }

    /**
     * Forwards to the activity's back handling. getActivity() must be non-null here.
     */
    @Override
    public void finishActivity()
    {
        getActivity().onBackPressed();
    }

    private BaseResultListener reminderDialogListener = new ReminderDialogListener(this);

    /**
     * Counts likes and dislikes in the stored flip_has_already_seen value and shows the
     * update-avatar reminder on the tenth since the counter was reset. Tracing from 0: calls one
     * to nine store 1 to 9 and return, and the tenth stores 10 and shows the popup. A stored value
     * already at 10 or more shows the popup without incrementing.
     */
    final void showLikeReminder()
    {
        if (showReminder)
        {
            FlipManager flipManager = FlipManager.getInstance();
            int seenCount = flipManager._getInt("flip_has_already_seen", 0);
            boolean reachedLimit = true;
            if (seenCount < 10)
            {
                seenCount++;
                flipManager._setInt("flip_has_already_seen", seenCount);
                if (seenCount < 10)
                {
                    reachedLimit = false;
                }
            }
            if (!reachedLimit)
            {
                return;
            }

            ProfileHintPopup popup = new ProfileHintPopup(getContext());
            popup.setListener(reminderDialogListener);
            popup.setCancelTextRes(R.string.bt_later);
            popup.setConfirmTextRes(R.string.bt_ok);
            popup.setMessageRes(R.string.label_update_avatar_reminder_flip);
            popup.setIcon(R.drawable.feature_blacklisted_icon);
            popup.hideCheckPanel(View.GONE);
            popup.show(this);

            // After showing, the flag goes off, the time is stored under
            // flip_time_past_after_reminder and the counter returns to 0.
            showReminder = false;
            FlipManager.getInstance()._setInt("flip_time_past_after_reminder", TimeUtils.currentUnixSeconds());
            FlipManager.getInstance()._setInt("flip_has_already_seen", 0);
        }
    }

    /**
     * Runs when a dragged card has returned. Without force, refreshCard keeps the bound card if
     * the head is unchanged.
     */
    @Override
    public final void onReturned()
    {
        refreshCard(false);
    }

    /**
     * Defaults to -1, meaning no focus user. The second constructor sets it after this initializer
     * has run.
     */
    private int focusUserId = -1;

}

/*
 * Builds the common chat screen: the message list, text input, send button, attachment menu,
 * voice-note controls and whisper slider are wired here, while sending, loading, dates and session
 * handling are left to abstract methods that buddy and discussion chats implement. onViewInit
 * finds the views and attaches the listeners. onInstallBBNotification and onFreeBBNotification add
 * and remove the same set of manager listeners. onShowView and onHideView start and pause the
 * session, the screenshot watcher and two listeners of their own. whisperMode is read by the send,
 * resend, photo and button-styling code, so every outgoing item follows the slider's state.
 * onDestroy dismisses popups, cancels tasks and nulls most view fields.
 */
package com.zalsabex.ui.view.chat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.buddy.BTBuddyChatView;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionChatView;
import com.zalsabex.ui.view.chat.share.ChatShareHelper;
import com.zalsabex.ui.view.chat.share.ShareDestination;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.veltenex.animation.DrawableHolder;
import com.veltenex.app.AppConfig;
import com.veltenex.app.ImageLoader;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.voice.VoiceCallManager;
import com.veltenex.data.ChatImageInfo;
import com.veltenex.data.GameExtraData;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.GameFormattedData;
import com.veltenex.data.share.GameImageData;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.data.transfer.TextTransferable;
import com.veltenex.image.BBImageLoadingView;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ScreenshotObserver;
import com.veltenex.log.StringUtils;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.manager.FlakeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.ThumbnailLoader;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.event.StickerSender;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.ui.control.AnimateMediaButton;
import com.veltenex.ui.control.BBChatMenuPanel;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.BBIncomingMessagePopup;
import com.veltenex.ui.control.BBRefreshableChatListView;
import com.veltenex.ui.control.BBWhisperSlider;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.ui.control.BTChatEditText;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.OnListRefreshListener;
import com.veltenex.ui.control.PopupCallback;
import com.veltenex.ui.control.PopupWindowBase;
import com.veltenex.ui.control.VoiceRecordPopup;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.sequence.MessageIdGenerator;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Common part of the chat screens; buddy and discussion chats implement the rest.
 */
public abstract class BTChatView extends BBBaseActionView implements AbsListView.OnScrollListener, OnListRefreshListener
{
    public static String chatBgChangedAction = "chat_bg_changed";

    /**
     * Ids passed to menuPanel.addItem in showAttachMenu. They must stay distinct so the menu
     * callback can tell which item was chosen.
     */
    static Integer albumMenuId = 1;
    static Integer cameraMenuId = 2;
    static Integer contactMenuId = 3;
    static Integer locationMenuId = 4;
    static Integer doodleMenuId = 5;
    static Integer voteMenuId = 6;
    static Integer callMenuId = 7;

    public int pageSize = 10;
    /**
     * Only the value 1 counts as on: every check in this class compares whisperMode == 1, and
     * setWhisperEnabled writes only 0 or 1.
     */
    public int whisperMode = 0; // 0 == whisper off; 1 == whisper on

    TextView whisperTimerText; // timer shown while whisper mode is on
    TextView voiceWhisperTimer; // timer shown beside the voice note controls while whisper mode is on

    private BBRefreshableChatListView chatListView;
    private AnimateMediaButton mediaButton;
    public ChatController chatController;
    public BBChatMenuPanel menuPanel;
    public BTEmojiEditText inputEditText;

    ImageButton keyboardButton;
    ImageButton voiceNoteButton;
    View emoticonHelperView;
    Button voiceNoteHoldButton;
    View.OnTouchListener voiceNoteTouchListener;

    /**
     * When set, onDestroy recycles its bitmap, unless it is already recycled, and then clears the
     * pair.
     */
    private Pair<String, Bitmap> pendingImage;
    /**
     * Built once by ensureWhisperPopup, and only when whisper is allowed. While it is showing,
     * dispatchTouchEvent consumes every touch and dismisses it on finger-up.
     */
    WhisperImagePopupWindow whisperPopup;

    public long chatId;
    /**
     * Filled from the subclass's getViewHost() inside the constructor. That call runs before the
     * subclass's own field initializers, so getViewHost must not rely on them. onDestroy hides it
     * and sets it to null.
     */
    public ChatInputPanel viewHost;
    private ScreenshotObserver screenshotObserver;
    /**
     * Listeners are created with a reference to this view at field initialization. They take
     * effect only once registered in onInstallBBNotification.
     */
    private MainThreadListener messageReceivedListener = new MessageReceivedListener(this);
    private MainThreadListener cameraPermissionListener = new CameraPermissionListener(this);

    /**
     * recordFinishTask runs 200 ms after a kept voice note stops, and enableHoldButtonTask
     * re-enables the hold button 1200 ms later. hideDateTask hides the date 2000 ms after
     * scrolling goes idle. onDestroy cancels all three.
     */
    DelayedTask recordFinishTask = new RecordFinishTask(this);
    DelayedTask enableHoldButtonTask = new EnableHoldButtonTask(this);
    DelayedTask hideDateTask = new HideDateTask(this);

    VoiceRecordPopup voiceRecordPopup;
    ChatActionHandler actionHandler;
    ChatShareHelper sharePicker;
    /**
     * Holds the callback of the confirm popup shown most recently. Each share or forward
     * confirmation replaces it.
     */
    PopupCallback popupCallback = null;
    GreetingInputCallback greetingCallback;

    /**
     * When true, onShowView re-applies the chat background and resets the flag to false.
     */
    boolean backgroundChanged = false;
    boolean isFirstLoad = true;
    /**
     * While true, touch scrolling does not reveal the date item.
     */
    boolean dateItemSuppressed = false;
    /**
     * While true, dispatchTouchEvent sends every touch to voiceNoteTouchListener instead of to the
     * children. onHideView resets it to false.
     */
    boolean isRecordingVoice = false;
    /**
     * Starts true, so setWhisperEnabled does nothing until onViewInit has checked the account's
     * region.
     */
    private boolean whisperDisabled = true;

    /**
     * Starts at construction time. Because startVoiceRecord needs 2000 ms since this value, no
     * voice note can start in the first two seconds. Cancel, start and hide also reset it.
     */
    long lastRecordTime = TimeUtils.nowMillis();
    int dragThreshold;
    int[] location = new int[2];

    /**
     * Non-null only while the whisper tutorial overlay is attached to the parent. removeTutorial
     * detaches it and clears the field.
     */
    View tutorialView = null;
    Runnable removeTutorialRunnable = new RemoveTutorialRunnable(this);

    private ActionMenuCallback chatMenuCallback;
    /**
     * onScroll acts only when the first visible position differs from this stored value.
     */
    protected int lastFirstVisibleItem = 0;
    protected String currentDate;
    // shown on top of the list with the date of the first visible message; null when not supported
    protected BBDateItemUIView dateItemView;
    /**
     * Its height is the bottom margin that lifts the attachment menu and the tutorial overlay
     * above the input row.
     */
    protected View sendMessagePanel;
    protected BBIncomingMessagePopup incomingMessagePopup;

    /**
     * Created in showFlakes before any holder is added to flakeHolders. dispatchDraw uses it only
     * inside that list's loop, so it is set whenever it is read.
     */
    private Paint paint;
    /**
     * onSizeChanged reports the keyboard height here, and the same object is handed to
     * ChatController. onDestroy sets it to null.
     */
    private KeyboardHeightListener keyboardHeightListener = new KeyboardHeightHandler(this);
    /**
     * Each holder is a falling flake image. dispatchDraw paints them over the children on every
     * frame.
     */
    protected ArrayList<DrawableHolder> flakeHolders = new ArrayList<>();

    /**
     * Stays -1 until the first onSizeChanged, which stores the first height as the reference for
     * keyboard height.
     */
    private int initialHeight = -1;

    /**
     * Each of these is added in onInstallBBNotification and removed in onFreeBBNotification.
     * stickerDownloadedListener and chatInfoChangedListener are also added and removed in
     * onShowView and onHideView.
     */
    private Listener messageAddedListener = new MessageAddedListener(this);
    private Listener messageUpdatedListener = new MessageUpdatedListener(this);
    private Listener historyLoadedListener = new HistoryLoadedListener(this);
    private Listener messageSentListener = new MessageSentListener(this);
    private Listener messageFailedListener = new MessageFailedListener(this);
    private Listener messageDeletedListener = new MessageDeletedListener(this);
    private Listener stickerSentListener = new StickerSentListener(this);
    private Listener voteCreatedListener = new VoteCreatedListener(this);
    private Listener voteUpdatedListener = new VoteUpdatedListener(this);
    private Listener flakeReceivedListener = new FlakeReceivedListener(this);
    private Listener readReceiptListener = new ReadReceiptListener(this);
    private Listener whisperReadListener = new WhisperReadListener(this);
    private Listener messageRecalledListener = new MessageRecalledListener(this);
    private Listener locationOpenListener = new LocationOpenListener(this);
    private Listener typingStatusListener = new TypingStatusListener(this);
    private Listener chatInfoChangedListener = new ChatInfoChangedListener(this);
    private Listener buddyInfoChangedListener = new BuddyInfoChangedListener(this);
    private Listener stickerDownloadedListener = new StickerDownloadedListener(this);
    private Listener backgroundChangedListener = new BackgroundChangedListener(this);
    private Listener messageStatusListener = new MessageStatusListener(this);


    public BTChatView(Context context, long chatId)
    {
        super(context);
        // getInstance is called before the static conversion, the same order showFlakes uses. The
        // result, 30 dp in pixels, is kept in dragThreshold.
        DensityUtil.getInstance();
        dragThreshold = DensityUtil.dpToPx(30);
        this.chatId = chatId;
        viewHost = getViewHost();
    }

    protected void clearInputFocusListener()
    {
        if (inputEditText != null)
        {
            inputEditText.setOnFocusChangeListener(null);
        }
    }

    @Override
    public void onViewInit()
    {
        // During a call the activity is finished and no views are built, so every field found
        // below stays null.
        if (finishIfInCall()) return;

        // A non-null input means initialization already ran once. This is only logged, and the
        // whole setup runs again.
        if (inputEditText != null)
        {
            Logger.debug("onViewInit %s for the second time!!!!", this);
        }
        super.onViewInit();

        initViews();

        applyChatBackground();

        m_actionBar.setHomeAction(new HomeAction(this));

        // The controller gets the same keyboardHeightListener that onSizeChanged reports to, so
        // keyboard height changes reach it.
        chatController = new ChatController(getActivity(), this, keyboardHeightListener);

        this.chatListView = (BBRefreshableChatListView) this.findViewById(R.id.buddy_chat_history);
        this.sendMessagePanel = this.findViewById(R.id.send_message_panel);
        final BBWhisperSlider slider = (BBWhisperSlider) this.findViewById(R.id.whisper_slider);

        // The region comes from the account, defaulting to "SG". Whisper is hidden when the
        // configured string contains that region, defaulting to "SG". The test is a substring
        // check, so a region matches if it appears anywhere in the configured value.
        String region = PhoneRegionHelper.getRegionFromCode(MyInfoManager.getInstance().getAccount2(), "SG");
        whisperDisabled = AppUpdateConfig.getInstance()._getString("whisper_disabled", "SG").contains(region);
        if (whisperDisabled)
        {
            slider.setVisibility(GONE);
        }
        else
        {
            // The slider starts from the current whisperMode and is given the input panel to work
            // with. Mode changes come back through WhisperModeListener.
            slider.setWhisperMode(whisperMode);
            slider.setChatPanel(sendMessagePanel);
            slider.addModeListener(new WhisperModeListener(this, slider));

            if (!UiPreferences.getInstance().isWhisperTutorialSeen())
            {
                // Posted rather than run here, so showWhisperTutorial reads
                // sendMessagePanel.getHeight() for its margin after the view has been laid out.
                post(new WhisperTutorialRunnable(this));
            }

            // The whisper image popup is prepared ahead of time, and only on this branch where
            // whisper is allowed.
            ensureWhisperPopup();
        }

        // From here on inputEditText is non-null, which is what the repeat check above and most
        // input helpers rely on.
        inputEditText = (BTEmojiEditText) this.findViewById(R.id.buddy_chat_content);

        // the input starts without focus so the hint shows
        inputEditText.setOnFocusChangeListener(new InputFocusListener(this));

        // Focus is cleared right after the focus listener is attached, so the listener is in place
        // for any focus change that follows.
        inputEditText.clearFocus();

        ChatListListener listListener = new ChatListListener(this);
        chatListView.setListener(listListener);
        // The list receives refresh callbacks, touches and scroll events. This view is the scroll
        // listener that drives the date item.
        chatListView.setOnTouchListener(new ListTouchListener(this));
        chatListView.setOnScrollListener(this);

        // The input panel host gets the list so it can drive it; onChatDataReceived later asks the
        // host to refresh.
        viewHost.setListView(chatListView);

        ImageButton sendButton = (ImageButton) this.findViewById(R.id.buddy_chat_btn_send);
        // The send button is optional in the layout. When present, updateSendButton disables it at
        // once if the input is empty.
        if (sendButton != null)
        {
            sendButton.setOnClickListener(new SendClickListener(this));
            updateSendButton(sendButton);
        }

        // The watcher receives the button even when it is null, so it must handle a layout without
        // one.
        inputEditText.addTextChangedListener(new InputTextWatcher(this, sendButton));

        // Both whisper timers start hidden. Only setWhisperEnabled(true) shows them.
        whisperTimerText = (TextView) findViewById(R.id.whispter_timer);
        whisperTimerText.setVisibility(GONE);
        voiceWhisperTimer = (TextView) findViewById(R.id.voice_whispter_timer);
        voiceWhisperTimer.setVisibility(GONE);

        mediaButton = (AnimateMediaButton) this.findViewById(R.id.buddy_chat_media);
        if (mediaButton != null)
        {
            mediaButton.setOnClickListener(new MediaButtonClickListener(this));
        }

        keyboardButton = (ImageButton) this.findViewById(R.id.buddy_chat_keyboard);

        voiceNoteButton = (ImageButton) this.findViewById(R.id.buddy_chat_voice_note);

        if (voiceNoteButton != null)
        {
            voiceNoteButton.setOnClickListener(new VoiceNoteClickListener(this));
        }

        if (keyboardButton != null)
        {
            keyboardButton.setOnClickListener(new KeyboardClickListener(this));
        }

        // Each request code routes its activity result to one callback. A subclass reusing one of
        // these codes would be routed to the same callback.
        registerActivityForResultCallback(BTBuddySelectActivity.REQUEST_CODE, new BuddySelectResultCallback(this));
        registerActivityForResultCallback(1201, new ContactResultCallback(this));
        registerActivityForResultCallback(1041, new LocationResultCallback(this));
        registerActivityForResultCallback(1111, new SymbolResultCallback(this));
        registerActivityForResultCallback(791, new CameraResultCallback(this));

        // Set keyboard mode
        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Only created here. Watching starts in onShowView and stops in onHideView.
        screenshotObserver = new ScreenshotObserver(new ScreenshotCallback(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // the height lost since the first layout is the keyboard height
        initialHeight = initialHeight == -1 ? h : initialHeight;
        // Example: the first height of 1800 px is kept, and a later 1000 px reports 800 px.
        // Returning to 1800 reports 0. This relies on the first layout happening without the
        // keyboard.
        this.keyboardHeightListener.onKeyboardHeightChanged(initialHeight - h);

        // Any size change, such as the keyboard opening, closes a visible attachment menu and
        // turns the media button back.
        if (menuPanel != null && menuPanel.isPanelVisible())
        {
            rotateMediaButton(true);
            menuPanel.setVisibility(GONE);
        }
    }


    /**
     * Text made only of whitespace counts as empty: "   " trims to "" and disables the button. The
     * method does nothing while the input is missing.
     */
    void updateSendButton(ImageButton sendButton)
    {
        if (inputEditText != null)
        {
            if (inputEditText.getText() == null || inputEditText.getText().toString().trim().isEmpty())
            {
                sendButton.setEnabled(false);
            }
            else
            {
                if (!sendButton.isEnabled()) sendButton.setEnabled(true);
            }
        }
    }


    /**
     * Creates the popup only on the first call: a full-screen frame holding an image view and a
     * timer pinned to the top right. The popup is then kept in whisperPopup.
     */
    private void ensureWhisperPopup()
    {
        if (whisperPopup == null)
        {
            FrameLayout f = new FrameLayout(this.getContext());
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                      FrameLayout.LayoutParams.MATCH_PARENT);
            p.gravity = Gravity.CENTER;
            f.setLayoutParams(p);

            BBImageBrowserImageView v = new BBImageBrowserImageView(this.getContext());
            v.setLayoutParams(p);
            v.setId(R.id.whisperImageView);

            f.addView(v);

            // also setup the timer into the popup
            BBWhisperTimerView timer = new BBWhisperTimerView(this.getContext());

            timer.setImageType();
            timer.setId(R.id.whispter_timer);

            FrameLayout.LayoutParams timerFrame = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                               FrameLayout.LayoutParams.WRAP_CONTENT);
            // The timer sits two small margins in from the top and right edges.
            int margin = Dimens.smallMargin * 2;
            timerFrame.setMargins(margin, margin, margin, margin);
            timerFrame.gravity = Gravity.TOP | Gravity.RIGHT;

            timer.setLayoutParams(timerFrame);

            f.addView(timer);

            this.whisperPopup = new WhisperImagePopupWindow(this, f);
        }
    }


    /**
     * Empty hook. Subclasses that support votes override it to show one.
     */
    protected void showVoteInfo(BBVoteInfo voteInfo)
    {
    }

    /**
     * Flakes are painted after super.dispatchDraw, so they appear over the list and the input
     * panel.
     */
    @Override
    protected void dispatchDraw(@NonNull final Canvas canvas)
    {
        super.dispatchDraw(canvas);
        for (final DrawableHolder holder : flakeHolders)
        {
            // save and restore undo each flake's translation, so every holder is placed from the
            // canvas origin, not from the previous flake.
            canvas.save();
            canvas.translate(holder.getX(), holder.getY());
            paint.setAlpha(holder.getAlpha());
            canvas.drawBitmap(holder.getDrawable().getBitmap(), null, holder.getRect(), paint);
            canvas.restore();
        }
    }

    protected final void showFlakes(int id)
    {
        // The flake is looked up by id. An inactive flake ends the call without drawing anything.
        final BBFlakeInfo info = UserDatabase.getInstance().flakeDao.get(id);
        if (!FlakeManager.isActive(info))
        {
            return;
        }
        final String imageUrl = info.getImage();
        // If the image is not on disk yet, a download is started and nothing is shown on this
        // call. The caller must call again once the image is cached.
        if (!FlakeManager.isImageCached(imageUrl))
        {
            FlakeManager.getInstance().downloadImage(imageUrl);
            return;
        }
        final BitmapDrawable drawable = new BitmapDrawable(BitmapFactory.decodeFile(StoragePaths.getInstance().getFlakePath(imageUrl)));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Flake centres fall between 10% and 90% of the screen width. For example, a 1080 px
        // screen gives 108 px to 972 px.
        final float areaWidth = AppConfig.screenWidth * 0.80f;
        final float xOffset = AppConfig.screenWidth * 0.1f;

        // The fixed seed makes the special index, sway widths and start delays the same on every
        // call. Positions and scales come from Math.random and do vary.
        final Random random = new Random(2731);
        // scale varies from 0.5x to 1.3x, the special flake is 1.7x
        int specialIndex = random.nextInt(5) + 6; //[6 - 10]

        for (int i = 0; i < 16; ++i)
        {
            final float x = (float) Math.random() * areaWidth + xOffset;
            final boolean isSpecial = (i == specialIndex);
            final float scale = isSpecial ? 1.7f : (float) (Math.random() * 0.8f + 0.5f); //0.5 - 1.3
            final DrawableHolder holder = new DrawableHolder(drawable, scale);
            // x is the centre, so half the scaled width is subtracted. The start y puts the whole
            // image 10 px above the top edge: a 40 px image at scale 1.0 starts at -50.
            holder.setX(x - drawable.getIntrinsicWidth() * scale / 2f);
            holder.setY(-scale * drawable.getIntrinsicHeight() - 10f);

            flakeHolders.add(holder);
            final float firstKeyX = holder.getX();
            final float firstKeyY = holder.getY();
            //create the dropping animator
            final ValueAnimator animatorY = ObjectAnimator.ofFloat(holder, "y", firstKeyY, AppConfig.screenHeight);
            animatorY.setDuration(3500);
            animatorY.setRepeatCount(0);
            animatorY.addUpdateListener(new ViewHeightUpdater(this, firstKeyY));
            animatorY.addListener(new AnimatorEndRemover(this));

            //create the horizontal shift
            DensityUtil.getInstance();
            // The sway is 5 to 9 dp each way, repeated back and forth every 1166 ms for as long as
            // the animation runs.
            int shift = DensityUtil.dpToPx(random.nextInt(5) + 5);
            final ValueAnimator animatorX = ObjectAnimator.ofFloat(holder, "x", firstKeyX - shift,
                                                                   firstKeyX + shift);
            animatorX.setDuration(1166);
            animatorX.setRepeatCount(ValueAnimator.INFINITE);
            animatorX.setRepeatMode(ValueAnimator.REVERSE);

            AnimatorSet set = new AnimatorSet();
            if (!isSpecial) // the special flake keeps full alpha
            {
                //create the alpha fluctuate animator
                final ValueAnimator animatorAlpha = ObjectAnimator.ofInt(holder,
                                                                         "alpha", 255, 50);
                animatorAlpha.setDuration(875);
                animatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
                animatorAlpha.setRepeatMode(ValueAnimator.REVERSE);
                animatorAlpha.addUpdateListener(new AlphaAnimatorUpdater(this, holder));
                set.play(animatorY).with(animatorX).with(animatorAlpha);
            }
            else
            {
                set.play(animatorY).with(animatorX);
            }
            // Start delays come in three waves. Flakes 0 to 4 start at 300–1350 ms, 5 to 9 at
            // 1200–2600 ms, and 10 to 15 at 2100–4550 ms. Each wave's delay is (nextInt(8) plus an
            // offset) times a step.
            if (i < 5)
            {
                set.setStartDelay((random.nextInt(8) + 2) * 150);
            }
            else if (i < 10)
            {
                set.setStartDelay((random.nextInt(8) + 6) * 200);
            }
            else
            {
                set.setStartDelay((random.nextInt(8) + 6) * 350);
            }

            set.start();
        }

        // Triggers a redraw so dispatchDraw starts painting the new holders.
        invalidate();
    }

    private void showAttachMenu()
    {
        // The menu callback is created once and reused by every panel built later.
        if (chatMenuCallback == null)
        {
            chatMenuCallback = new ActionMenuCallback(this);
        }

        // A new panel is inflated on each call. Callers guard with menuPanel == null, so normally
        // only one is ever added to the parent.
        menuPanel = (BBChatMenuPanel) this.getInflater().inflate(R.layout.bt_chat_menu, null);

        menuPanel.addItem(ResourceUtil.getString(R.string.label_album), R.drawable.icon_photo_media, albumMenuId);
        menuPanel.addItem(ResourceUtil.getString(R.string.bt_camera), R.drawable.icon_camera_media, cameraMenuId);
        menuPanel.addItem(ResourceUtil.getString(R.string.bt_compose_doodle), R.drawable.icon_doodle_media, doodleMenuId);
        // The vote item appears only in discussion chats and the call item only in buddy chats.
        // The rest are shared, in this order.
        if (this instanceof BTDiscussionChatView)
        {
            menuPanel.addItem(ResourceUtil.getString(R.string.bt_compose_vote), R.drawable.icon_vote_media, voteMenuId);
        }
        menuPanel.addItem(ResourceUtil.getString(R.string.label_location), R.drawable.icon_location_media, locationMenuId);
        menuPanel.addItem(ResourceUtil.getString(R.string.label_contact), R.drawable.icon_contact_media, contactMenuId);
        if (this instanceof BTBuddyChatView)
        {
            menuPanel.addItem(ResourceUtil.getString(R.string.bt_call), R.drawable.ic_call_media, callMenuId);
        }

        menuPanel.setCallback(chatMenuCallback);
        // The panel starts hidden. showMenuPanel sets its margin and page before it becomes
        // visible.
        menuPanel.setVisibility(GONE);

        FrameLayout.LayoutParams lpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpm.gravity = Gravity.BOTTOM;

        // The parent must be a FrameLayout, or this cast throws. The panel is pinned to its bottom
        // edge.
        FrameLayout parent = (FrameLayout) this.getParent();
        parent.addView(menuPanel, lpm);
    }


    /**
     * Empty hook for subclasses.
     */
    protected void prepareFooter()
    {
        // nothing
    }


    /*
     * reset or turn the media button right
     */
    void rotateMediaButton(boolean reset)
    {
        if (mediaButton != null)
        {
            Animation animation;
            // Any running rotation is cleared first, so the new animation starts from rest. The
            // button is also told whether whisper mode is on.
            mediaButton.clearAnimation();
            mediaButton.setReset(reset, whisperMode == 1);
            if (reset)
            {
                animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.chatview_media_btn_rotation_back);
                mediaButton.startAnimation(animation);
            }
            else
            {
                animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.chatview_media_btn_rotation_right);
                mediaButton.startAnimation(animation);
            }
        }
    }


    /*
     * The background image of this chat; empty means the default background.
     */
    protected String getBackgroundImagePath()
    {
        // An empty path means this class falls back to the plain main background colour.
        return "";
    }


    /**
     * Apply the background image of this chat. A path of the form "x:_0", "x:_1" or "x:_2" selects
     * a predefined background; if the image cannot be loaded the default background is used.
     */
    protected final void applyChatBackground()
    {
        // Example: "lib:_1" splits into "lib" and "_1" and selects the second library image. Any
        // path with a colon takes this branch. An unknown suffix such as "_3" leaves the
        // background as it was.
        String imageURL = getBackgroundImagePath();

        if ((imageURL != null) && !imageURL.isEmpty())
        {
            if ((imageURL.split(":").length > 1))
            {
                Logger.debug("background changed");
                String predef = imageURL.split(":")[1];
                if (predef.equals("_0"))
                {
                    this.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.app_df_bg));
                }
                if (predef.equals("_1"))
                {
                    this.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.app_dlg_lib1));
                }

                if (predef.equals("_2"))
                {
                    this.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.app_dlg_lib2));
                }
            }
            else
            {
                // A plain file name is looked up in the bitmap cache by its image path. A cache
                // miss falls back to the default background image.
                final Bitmap bitmap = BitmapCache.getInstance().getBitmap(StoragePaths.getInstance().getImagePath(imageURL));
                if (bitmap == null)
                {
                    this.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.app_df_bg));
                }
                else
                {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    drawable.setGravity(Gravity.TOP);
                    this.setBackgroundDrawable(drawable);
                }
            }
        }

        // A null or empty path gets the main background colour, not the default image.
        if (!(imageURL != null && !imageURL.isEmpty()))
        {
            this.setBackgroundDrawable(ResourceUtil.getDrawable(R.color.zalsabex_main_bg));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        boolean result = true;
        if (isRecordingVoice && voiceNoteTouchListener != null)
        {
            // while recording every touch goes to the hold-to-talk button
            result = voiceNoteTouchListener.onTouch(voiceNoteHoldButton, ev);
        }
        else if (whisperPopup != null && whisperPopup.isShowing())
        {
            // While the whisper image is showing, every touch is consumed, since result stays
            // true, and lifting the finger closes it.
            if (ev.getAction() == MotionEvent.ACTION_UP)
            {
                whisperPopup.dismiss();
            }
        }
        else
        {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }


    @Override
    public void onShowView()
    {
        super.onShowView();

        // Even when a call is active, super.onShowView has already run before the activity is
        // finished.
        if (finishIfInCall()) return;

        // A background change flagged while the screen was hidden is applied now.
        if (backgroundChanged)
        {
            this.applyChatBackground();
            backgroundChanged = false;
        }

        screenshotObserver.startWatching();

        StickerSender.getInstance().stickerDownloadedEvent().addListener(stickerDownloadedListener);
        // Removing before adding prevents a second registration, because onInstallBBNotification
        // also adds this listener.
        ManagerHub.getInstance().chatInfoChangedEvent().removeListener(chatInfoChangedListener);
        ManagerHub.getInstance().chatInfoChangedEvent().addListener(chatInfoChangedListener);

        // Each time the view is shown, the subclass starts or resumes its chat session.
        startChatSession();

        // What the chat selection was opened with (the clipboard's last entry: a forwarded
        // message, a shared link or image) is offered in the chat shown next, once; a chat's photo
        // with its preview.
        if (ClipboardHelper.getInstance().getLastText() != null)
        {
            // A chat image gets the thumbnail confirmation. Anything else opens the share picker
            // with no content. clearLast then makes sure the offer appears only once.
            if (ClipboardHelper.getInstance().getLastTransferable() instanceof ChatImageInfo)
                showForwardImageConfirm();
            else
                shareToChat(null);
            ClipboardHelper.getInstance().clearLast();
        }
    }

    private boolean finishIfInCall()
    {
        // Returns true after finishing the activity, so callers return at once.
        boolean inCall = VoiceCallManager.getInstance().isInCall();
        if (inCall)
        {
            finishActivity();
        }
        return inCall;
    }

    /**
     * Shows the attachment menu above the input panel at the given page.
     */
    public final void showMenuPanel(int id)
    {
        removeTutorial();

        if (menuPanel == null)
        {
            this.showAttachMenu();
        }

        // Example: a 120 px input row with a visible 80 px emoticon helper gives a 200 px bottom
        // margin. With the helper hidden, the margin is 120 px.
        int bottom = sendMessagePanel.getHeight();

        // Add the emoticon helper View size to the margin if it is shown.
        if (emoticonHelperView == null)
        {
            // The helper view is looked up lazily and cached. onDestroy clears the cache.
            emoticonHelperView = findViewById(R.id.emoticon_helper);
        }

        int bottomMargin = emoticonHelperView.getVisibility() == View.VISIBLE ? (bottom + emoticonHelperView.getMeasuredHeight()) : bottom;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) menuPanel.getLayoutParams();
        lp.bottomMargin = bottomMargin;

        menuPanel.showPage(id);

        // The Capture carries a value from ImageLoadCallable, which runs off the UI thread, to
        // PhotoPickCallback. That continuation runs on the UI thread and only if the background
        // step succeeded.
        bolts.Capture tcs = new bolts.Capture<>(null);
        bolts.Task.callInBackground(new ImageLoadCallable(this, tcs)).onSuccess(new PhotoPickCallback(this, tcs), bolts.Task.UI_THREAD_EXECUTOR);
    }

    void toggleMenuPanel(int page)
    {
        removeTutorial();
        if (menuPanel == null)
        {
            showAttachMenu();
        }
        // A visible menu is hidden and the button turned back. Otherwise the button rotates and
        // the menu opens at page 0.
        if (menuPanel.isPanelVisible())
        {
            rotateMediaButton(true);
            removeTutorial();
            if (menuPanel == null)
            {
                showAttachMenu();
            }
            menuPanel.setVisibility(GONE);
        }
        else
        {
            rotateMediaButton(false);
            showMenuPanel(0);
        }
    }


    private void releaseRecorder()
    {
        // Stops and closes the recorder popup if one was created. The popup object itself is kept
        // for the next recording.
        if (voiceRecordPopup != null)
        {
            voiceRecordPopup.stopRecording();
            voiceRecordPopup.close();
        }
    }

    void cancelVoiceRecord()
    {
        // ManagerConnectTask is posted on the main loop. Resetting lastRecordTime means the next
        // recording must wait 2 s.
        MainThreadLoop.getInstance().post(new ManagerConnectTask(this));
        lastRecordTime = TimeUtils.nowMillis();

        releaseRecorder();

        // Clearing FLAG_SECURE lets the window be captured in screenshots again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Starts a voice note unless the previous one ended less than two seconds ago.
     */
    boolean startVoiceRecord()
    {
        boolean started = false;
        // Example: last recording at 10000 ms and now 11500 ms gives 1500 < 2000, so nothing
        // starts and false is returned.
        if (TimeUtils.nowMillis() - lastRecordTime >= 2000L)
        {
            // onListScrolled(0) is called before the popup appears. lastRecordTime then marks the
            // start, which stopVoiceRecord measures against.
            onListScrolled(0);
            lastRecordTime = TimeUtils.nowMillis();
            if (voiceRecordPopup == null)
            {
                voiceRecordPopup = new VoiceRecordPopup(getActivity());
            }
            voiceRecordPopup.setRecording(true);
            voiceRecordPopup.showAtCenter(m_contentView);
            // ManagerDisconnectTask is posted after the popup shows. cancelVoiceRecord and
            // onHideView post the matching connect and reconnect tasks.
            MainThreadLoop.getInstance().post(new ManagerDisconnectTask(this));
            started = true;
        }
        return started;
    }

    /**
     * Ends a voice note; a note shorter than one second is discarded.
     */
    void stopVoiceRecord()
    {
        // Example: started at 5000 ms and stopped at 5600 ms gives 6000 > 5600, so the note is
        // cancelled and the too-short toast is shown.
        if (lastRecordTime + 1000L > TimeUtils.nowMillis())
        {
            cancelVoiceRecord();
            ToastManager.showToastRes(R.string.hud_voice_too_short);
            lastRecordTime = TimeUtils.nowMillis();
        }
        else
        {
            releaseRecorder();
            // The finish task runs 200 ms after the recorder is released. The hold button stays
            // disabled until enableHoldButtonTask runs 1200 ms later, which blocks an immediate
            // re-press.
            MainThreadLoop.getInstance().postDelayed(recordFinishTask, 200);
            voiceNoteHoldButton.setEnabled(false);
            LoopScheduler.getInstance().postDelayed(enableHoldButtonTask, 1200);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    void markRecordingActive()
    {
        // Sets the popup back to its recording state. There is no effect before the first
        // recording has created the popup.
        if (voiceRecordPopup != null)
        {
            voiceRecordPopup.setRecording(true);
        }
    }

    void markRecordingCancelable()
    {
        // Sets the popup's recording state to false. There is no effect before the first recording
        // has created the popup.
        if (voiceRecordPopup != null)
        {
            voiceRecordPopup.setRecording(false);
        }
    }

    @Override
    public void onInstallBBNotification()
    {
        // Every listener added here has a matching removal in onFreeBBNotification. A listener
        // added in one must be removed in the other.
        ManagerHub.getInstance().messageSentEvent().addListener(this.messageSentListener);

        ManagerHub.getInstance().messageFailedEvent().addListener(this.messageFailedListener);

        ChatManagerHolder.getInstance().historyLoadedEvent().addListener(this.historyLoadedListener);

        ManagerHub.getInstance().messageAddedEvent().addListener(this.messageAddedListener);

        ManagerHub.getInstance().messageUpdatedEvent().addListener(this.messageUpdatedListener);

        StickerSender.getInstance().stickerSentEvent().addListener(this.stickerSentListener);

        ManagerHub.getInstance().messageDeletedEvent().addListener(this.messageDeletedListener);

        ManagerHub.getInstance().buddyInfoChangedEvent().addListener(this.buddyInfoChangedListener);

        ManagerHub.getInstance().chatInfoChangedEvent().addListener(this.chatInfoChangedListener);

        ManagerHub.getInstance().voteCreatedEvent().addListener(this.voteCreatedListener);

        ManagerHub.getInstance().voteUpdatedEvent().addListener(this.voteUpdatedListener);

        ManagerHub.getInstance().typingStatusEvent().addListener(this.typingStatusListener);

        ManagerHub.getInstance().backgroundChangedEvent().addListener(this.backgroundChangedListener);

        ManagerHub.getInstance().flakeReceivedEvent().addListener(this.flakeReceivedListener);

        ManagerHub.getInstance().readReceiptEvent().addListener(this.readReceiptListener);

        ManagerHub.getInstance().whisperReadEvent().addListener(this.whisperReadListener);

        ManagerHub.getInstance().messageRecalledEvent().addListener(this.messageRecalledListener);

        ManagerHub.getInstance().locationClickEvent().addListener(this.locationOpenListener);

        ManagerHub.getInstance().messageStatusEvent().addListener(this.messageStatusListener);

        // Network-bus and EventBus2 listeners are registered by name. onFreeBBNotification
        // unregisters them under the same names.
        register("core_on_message_received", messageReceivedListener, BusType.NETWORK_BUS);

        EventBus2.getInstance().registerListener("PERMISSION_CAMERA_GRANTED", cameraPermissionListener);
    }


    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();

        ManagerHub.getInstance().messageAddedEvent().removeListener(this.messageAddedListener);

        ManagerHub.getInstance().messageUpdatedEvent().removeListener(this.messageUpdatedListener);

        ChatManagerHolder.getInstance().historyLoadedEvent().removeListener(this.historyLoadedListener);

        ManagerHub.getInstance().messageSentEvent().removeListener(this.messageSentListener);

        ManagerHub.getInstance().messageFailedEvent().removeListener(this.messageFailedListener);

        ManagerHub.getInstance().messageDeletedEvent().removeListener(this.messageDeletedListener);

        StickerSender.getInstance().stickerSentEvent().removeListener(this.stickerSentListener);

        ManagerHub.getInstance().buddyInfoChangedEvent().removeListener(this.buddyInfoChangedListener);

        ManagerHub.getInstance().chatInfoChangedEvent().removeListener(this.chatInfoChangedListener);

        ManagerHub.getInstance().voteCreatedEvent().removeListener(this.voteCreatedListener);

        ManagerHub.getInstance().voteUpdatedEvent().removeListener(this.voteUpdatedListener);

        ManagerHub.getInstance().typingStatusEvent().removeListener(this.typingStatusListener);

        ManagerHub.getInstance().flakeReceivedEvent().removeListener(this.flakeReceivedListener);

        ManagerHub.getInstance().readReceiptEvent().removeListener(this.readReceiptListener);

        ManagerHub.getInstance().whisperReadEvent().removeListener(this.whisperReadListener);

        ManagerHub.getInstance().messageRecalledEvent().removeListener(this.messageRecalledListener);

        ManagerHub.getInstance().locationClickEvent().removeListener(this.locationOpenListener);

        ManagerHub.getInstance().backgroundChangedEvent().removeListener(this.backgroundChangedListener);

        ManagerHub.getInstance().messageStatusEvent().removeListener(this.messageStatusListener);

        // A pending automatic tutorial removal is also cancelled here.
        LoopScheduler.getInstance().removeCallback(this.removeTutorialRunnable);

        unregister("core_on_message_received", messageReceivedListener, BusType.NETWORK_BUS);

        EventBus2.getInstance().unregisterListener("PERMISSION_CAMERA_GRANTED", cameraPermissionListener);
    }

    /**
     * Hide the soft keyboard
     */
    public final void dismissKeyboardIfShown()
    {
        // Hides the keyboard and clears focus. Before the input exists, it does nothing.
        if (inputEditText != null)
        {
            this.hideKeyboard();
        }
    }

    @Override
    public void onDestroy()
    {
        mediaButton = null;
        keyboardButton = null;
        voiceNoteButton = null;
        emoticonHelperView = null;

        // The record tasks are cancelled so they cannot fire on a destroyed view with null
        // buttons.
        enableHoldButtonTask.cancelRunnable();
        recordFinishTask.cancelRunnable();

        if (viewHost != null)
        {
            viewHost.hide();
            viewHost = null;
        }

        menuPanel = null;
        chatMenuCallback = null;
        sendMessagePanel = null;
        tutorialView = null;

        if (whisperPopup != null)
        {
            whisperPopup.dismiss();
            whisperPopup = null;
        }

        screenshotObserver = null;

        // The pending image's bitmap is recycled here, unless it is already recycled.
        if (pendingImage != null)
        {
            if (pendingImage.second != null && !pendingImage.second.isRecycled())
            {
                pendingImage.second.recycle();
            }
            pendingImage = null;
        }
        keyboardHeightListener = null;

        if (chatController != null)
        {
            chatController.release();
        }
        chatController = null;
        voiceWhisperTimer = null;

        if (inputEditText != null)
        {
            ((BTChatEditText) inputEditText).recycle();
        }
        inputEditText = null;
        whisperTimerText = null;

        if (incomingMessagePopup != null)
        {
            incomingMessagePopup.dismissPopup();
            incomingMessagePopup = null;
        }

        // The date hide task is cancelled and then dropped. Later scroll callbacks would find
        // hideDateTask null.
        hideDateTask.cancelRunnable();
        hideDateTask = null;

        clearInputFocusListener();
        super.onDestroy();
    }

    protected void sendTypedText()
    {
        // Whitespace-only input is ignored and left in the field. Otherwise the field is cleared
        // before the trimmed text is sent.
        String typedText = inputEditText.getText().toString().trim();
        if (!typedText.isEmpty())
        {
            inputEditText.setText("");
            sendTextMessage(typedText);
        }
    }

    protected static void postLocalChatArrived(BBBuddyChat chat)
    {
        // Wraps the chat in a BusEvent and posts it under "local_chat_arrived" for EventBus2
        // listeners of that name.
        BusEvent event = new BusEvent(chat);
        EventBus2.getInstance().postEvent("local_chat_arrived", event);
    }

    private void hideKeyboard()
    {
        // inputEditText must be non-null. Callers such as dismissKeyboardIfShown check this first.
        KeyboardUtils.hideSoftInput(inputEditText);
        inputEditText.clearFocus();
    }


    public final void resumeViewHost()
    {
        // reset comes before show, so the host reappears in its initial state. viewHost must not
        // have been cleared by onDestroy.
        viewHost.reset();
        viewHost.show();
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_chat_view;
    }

    @Override
    public void onHideView()
    {
        super.onHideView();

        // Recording state and the hold button's label are reset, so the next touch is not routed
        // to the recorder.
        isRecordingVoice = false;
        if (voiceNoteHoldButton != null)
        {
            voiceNoteHoldButton.setSelected(false);
            voiceNoteHoldButton.clearFocus();
            voiceNoteHoldButton.setText(getResources().getString(R.string.bt_hold_to_talk));
        }

        // The reconnect task is posted and lastRecordTime reset, so a recording cannot start
        // within 2 s of coming back.
        MainThreadLoop.getInstance().post(new ManagerReconnectTask(this));
        lastRecordTime = TimeUtils.nowMillis();

        releaseRecorder();

        // Turn off the hand set mode support
        VoiceNoteManager.getInstance().onHandsetModeChanged(false);

        if (screenshotObserver != null)
        {
            screenshotObserver.stopWatching();
        }
        // These two listeners are the ones onShowView adds. They are removed here so they are
        // active only while the view is shown.
        StickerSender.getInstance().stickerDownloadedEvent().removeListener(stickerDownloadedListener);
        ManagerHub.getInstance().chatInfoChangedEvent().removeListener(chatInfoChangedListener);

        if (chatController != null)
        {
            chatController.pause();
        }

        // keep the unsent text together with the whisper state
        if (inputEditText != null)
        {
            // A null Editable is stored as "". The current whisper flag is stored with the text.
            sendPrivateText(inputEditText.getText() == null ? "" : inputEditText.getText().toString(), whisperMode == 1);
        }
    }


    @Override
    public void onRefresh()
    {
        // A pull-to-refresh closes the menu, collapses the controller, drops input focus and
        // removes the tutorial.
        if (menuPanel != null && menuPanel.isPanelVisible())
        {
            rotateMediaButton(true);
            menuPanel.setVisibility(GONE);
        }
        if (chatController != null)
            chatController.collapse();
        if (inputEditText != null)
            inputEditText.clearFocus();
        removeTutorial();
    }

    void resendImage(ChatImageInfo m)
    {
        // Resends with an empty caption.
        resendChatMessage(m, "");
    }

    private void resendChatMessage(ChatImageInfo m, String caption)
    {
        boolean whisper = whisperMode == 1;
        String fileName = m.getFileName();
        String thumb = m.getThumbName();
        // Every resend gets a fresh message id, so it is a new message, not an update of the old
        // one.
        long msgid = MessageIdGenerator.getInstance().nextId();

        // An image that did not fail, sent outside whisper mode, reuses its file and thumbnail
        // names unchanged.
        if (!m.isFailed() && !whisper)
        {
            this.sendChatMessage(msgid, false, fileName, thumb, m.getMimeType(), caption);
        }
        else
        {
            String onDiskThumb = StoragePaths.getInstance().getThumbPath(thumb);
            String onDiskOriginal = StoragePaths.getInstance().getImagePath(fileName);
            StoragePaths.getInstance();
            boolean thumbExists = StoragePaths.fileExists(onDiskThumb);
            StoragePaths.getInstance();
            boolean imageExists = StoragePaths.fileExists(onDiskOriginal);

            // A failed image whose thumbnail or original is missing on disk is only logged and not
            // resent.
            if (m.isFailed() && (!thumbExists || !imageExists))
            {
                Logger.error("Prev msg is failed, but we cannot find the thumb or image, thumbExists=" + thumbExists);
                return;
            }

            if (whisper)
            {
                // whisper copies get their own file names
                String ts = "" + TimeUtils.currentUnixSeconds();
                if (thumbExists)
                {
                    thumb += ts;
                    FileSystemManager.getInstance().copyFile(onDiskThumb,
                                                             StoragePaths.getInstance().getThumbPath(thumb));
                }
                if (imageExists)
                {
                    fileName += ts;
                    FileSystemManager.getInstance().copyFile(onDiskOriginal,
                                                             StoragePaths.getInstance().getImagePath(fileName));
                }
            }

            // Exceptions thrown while sending are logged and not rethrown.
            try
            {
                this.sendChatMessage(msgid, true, fileName, thumb, m.getMimeType(), caption);
            }
            catch (Exception ex)
            {
                Logger.exception(ex);
            }
        }
    }

    private void showImage(ChatImageInfo info)
    {
        // External images open in an overlay inside the parent. Other images open in the image
        // browser activity for this session.
        if (info.isExternal())
        {
            BBImageLoadingView loadingView = new BBImageLoadingView(getActivity());
            loadingView.setBackgroundColor(-536870912);
            FrameLayout parent = (FrameLayout) getParent();
            // Without a FrameLayout parent the error is logged and nothing is shown.
            if (parent == null)
            {
                Logger.error("FrameLayout ==null");
            }
            else
            {
                Logger.debug("Display Image:%s", parent.toString());
                parent.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                         FrameLayout.LayoutParams.MATCH_PARENT));
                // Clicking the overlay closes it through the listener, which holds both the parent
                // and the overlay.
                loadingView.setOnClickListener(new ImageViewerCloseListener(this, parent, loadingView));
                String path = info.getFileName();
                loadingView.showProgress();
                if (info.isExternal())
                {
                    // The image is loaded under a key that is the URL-safe Base64 of the file
                    // name.
                    String key = Base64.encodeToString(path.getBytes(), Base64.URL_SAFE);
                    ImageLoader.getInstance().load(key).into(loadingView.getPinchView());
                }
                else
                {
                    ImageLoader.getInstance().load(AppConfig.toImageUri(path)).into(loadingView.getPinchView());
                }
            }
        }
        else
        {
            BBImageBrowserActivity.open(getActivity(), getEventSessionID(), info);
        }
    }

    private void shareToChat(String content)
    {
        // A new picker is built each time. The content, which is null when called from onShowView,
        // goes to the listener that handles the chosen chat.
        sharePicker = new ChatShareHelper(this, ShareDestination.SEND_TO_CHAT);
        sharePicker.show(new ShareToChatListener(this, content));
    }

    /**
     * Asks for confirmation before forwarding the pending shared content into this chat.
     */
    void showShareConfirm()
    {
        // Tag 9 takes the link-preview branch below. All other pending tags use a plain
        // confirmation text.
        if (ClipboardHelper.getInstance().getPendingTag() != 9)
        {
            TextView messageView = new BTextView(getContext());
            messageView.setTextColor(ResourceUtil.getColor(R.color.text_color_default));
            messageView.setText(ResourceUtil.getString(R.string.alert_confirm_foward));
            ConfirmPopup popup = new ConfirmPopup(getContext(), "", messageView);
            popup.setButtonTexts(ResourceUtil.getString(R.string.bt_yes), ResourceUtil.getString(R.string.bt_no));
            Object shareData = ClipboardHelper.getInstance().getPendingTransferable();
            // Tag 4 sends the text at once, with no confirmation.
            if (ClipboardHelper.getInstance().getPendingTag() == 4)
            {
                sendTextMessage(((TextTransferable) shareData).getText());
            }
            else
            {
                boolean handled = true;
                switch (ClipboardHelper.getInstance().getPendingTag())
                {
                    case 0:
                        popupCallback = new ForwardTextCallback(this, shareData);
                        break;
                    case 1:
                        popupCallback = new ForwardImageCallback(this, shareData);
                        break;
                    case 2:
                        popupCallback = new ForwardStickerCallback(this, shareData);
                        break;
                    case 3:
                        popupCallback = new ForwardVoiceCallback(this, shareData);
                        break;
                    case 6:
                        popupCallback = new ForwardLocationCallback(this, shareData);
                        break;
                    case 7:
                        popupCallback = new ForwardContactCallback(this, shareData);
                        break;
                    case 9:
                        popupCallback = new ForwardLinkCallback(this, shareData);
                        break;
                    case 10:
                        popupCallback = new ForwardVideoCallback(this, shareData);
                        break;
                    case 12:
                        popupCallback = new ForwardFileCallback(this, shareData);
                        break;
                    default:
                        handled = false;
                        break;
                }
                // Only the tags listed in the switch show a popup. An unknown tag shows nothing
                // and leaves popupCallback unchanged.
                if (handled)
                {
                    popup.setCallback(popupCallback);
                    popup.showAtCenter(m_contentView);
                }
            }
        }
        else
        {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.bt_content_sharing_chat_popup, null);
            TextView titleView = (TextView) layout.findViewById(R.id.popup_text);
            titleView.setText(ResourceUtil.getString(R.string.alert_confirm_foward));
            TextView descriptionView = (TextView) layout.findViewById(R.id.item_description);
            ImageView previewView = (ImageView) layout.findViewById(R.id.img_preview);
            EditText messageText = (EditText) layout.findViewById(R.id.msg_text);
            Object shareData = ClipboardHelper.getInstance().getPendingTransferable();
            LinkEntry linkData = (LinkEntry) shareData;
            // The preview image is loaded only for a valid URL, with the web placeholder shown
            // meanwhile. Otherwise only the placeholder is shown.
            if (StringUtils.isValidUrl(linkData.getImageUrl()))
            {
                ImageLoader.getInstance().load(linkData.getImageUrl()).placeholder(R.drawable.web_thumbnail).into(previewView);
            }
            else
            {
                previewView.setImageResource(R.drawable.web_thumbnail);
            }
            // The title falls back to the URL when empty.
            if (StringUtils.isNotEmpty(linkData.getTitle()))
            {
                titleView.setText(linkData.getTitle());
            }
            else
            {
                titleView.setText(linkData.getUrl());
            }
            if (descriptionView != null)
            {
                // The description falls back to the URL only when the source id is -1; otherwise
                // it is blanked.
                if (StringUtils.hasText(linkData.getDescription()))
                {
                    descriptionView.setText(linkData.getDescription());
                }
                else if (linkData.getSourceId() == -1)
                {
                    descriptionView.setText(linkData.getUrl());
                }
                else
                {
                    descriptionView.setText("");
                }
            }
            ConfirmPopup popup = new ConfirmPopup(getContext(), "", layout);
            popup.setButtonTexts(ResourceUtil.getString(R.string.bt_send), ResourceUtil.getString(R.string.bt_cancel));
            // The callback gets the message field, so text typed in the popup can go out with the
            // link when Send is pressed.
            popupCallback = new ShareLinkSendCallback(this, shareData, messageText);
            popup.setCallback(popupCallback);
            popup.showAtCenter(m_contentView);
        }
    }

    private void showForwardImageConfirm()
    {
        ClipboardHelper manager = ClipboardHelper.getInstance();
        // Only the last tag 1, a chat image, shows a thumbnail confirmation. Every other tag does
        // nothing.
        switch (manager.getLastTag())
        {
            case 1:
            {
                ChatImageInfo info = (ChatImageInfo) manager.getLastTransferable();
                ImageView imageView = new ImageView(getContext());
                ImageLoader.getInstance().load(StoragePaths.getInstance().getThumbUri(info.getThumbName())).into(imageView);
                PopupWindowBase popup = new ConfirmPopup(getContext(), "", imageView);
                popupCallback = new ForwardImagePreviewCallback(this, info);
                // The keyboard is hidden before the popup is shown over the content view.
                KeyboardUtils.hideKeyboard(getContext());
                popup.setCallback(popupCallback);
                popup.showAtCenter(m_contentView);
                break;
            }
            default:
                break;
        }
    }

    private void scheduleDeferredShare()
    {
        // Runs DeferredShareRunnable 400 ms from now on the scheduler.
        LoopScheduler.getInstance().postDelayed(new DeferredShareRunnable(this), 400);
    }


    protected final void sendPhotoFromUri(Uri imgUri, final String caption)
    {
        // The whisper flag is read when the call is made. A mode change while the thumbnail loads
        // does not affect it.
        boolean isWhisper = whisperMode == 1;
        BackgroundImageSendListener listener = new BackgroundImageSendListener(this, caption);
        ThumbnailLoader.loadFromUri(imgUri, isWhisper, listener);
    }

    /**
     * Select a picture from the album dynamically
     */
    protected final void sendPictureDynamic(final Uri photoUri)
    {
        Logger.info("getPictureDynamic, uri=%s", photoUri.toString());

        // The GIF test is a case-insensitive check of the URI's ending. ".../a.GIF" takes the file
        // path, while a content URI without an extension takes the URI path.
        if (photoUri.toString().toLowerCase().endsWith(".gif"))  //check whether if the selected image is GIF
        {
            ThumbnailLoader.loadFromFile(photoUri, (whisperMode == 1),
                                    new GifSendListener(this));
        }
        else
        {
            ThumbnailLoader.loadFromUri(photoUri, (whisperMode == 1),
                                      new ImageSendListener(this, photoUri));
        }
    }


    /**
     * The location is not ready, ask for user interaction
     */
    public final void showLocationRequest()
    {
        final Activity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.bt_request_for_open_location_update, null, true);
        PopupHelper dialog = new PopupHelper(v);
        // Each button gets a listener holding the popup, so either one can act on it.
        ViewUtils.setClickListenerById(v, R.id.invite_btn, new LocationClickListener(this, dialog));
        ViewUtils.setClickListenerById(v, R.id.cancel_btn, new ButtonDismissListener(this, dialog));
        dialog.show(this);
    }

    final View getTutorialView()
    {
        LayoutInflater inflater = this.getInflater();
        // Inflates a new tutorial view on every call, with the tutorial animation as its image
        // background.
        View view = inflater.inflate(R.layout.bt_whisper_tutorial, null);

        ImageView image = (ImageView) view.findViewById(R.id.imageView);
        image.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.whisper_tutorial_animation));
        return view;
    }

    void showWhisperTutorial()
    {
        // The tutorial is shown only while the attachment menu is closed or not yet built, and
        // only when there is a parent and an input panel to measure.
        if (menuPanel == null || !menuPanel.isPanelVisible())
        {
            FrameLayout parent = (FrameLayout) getParent();
            if (parent != null && sendMessagePanel != null)
            {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                               FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                params.leftMargin = Dimens.horizontalMargin;
                params.bottomMargin = sendMessagePanel.getHeight();
                tutorialView = getTutorialView();
                tutorialView.setOnClickListener(new TutorialClickListener(this));
                parent.addView(tutorialView, params);
                // Marked as seen as soon as it is shown, so onViewInit will not post it again.
                UiPreferences.getInstance().setWhisperTutorialSeen(true, true);
                tutorialView.post(new AnimationStartTask(this));
                // The tutorial removes itself after 3 s unless removeTutorial runs first and
                // cancels this.
                LoopScheduler.getInstance().postDelayed(removeTutorialRunnable, 3000);
            }
        }
    }


    public final void removeTutorial()
    {
        // The timed removal is cancelled first, so it cannot fire after a manual removal.
        LoopScheduler.getInstance().removeCallback(removeTutorialRunnable);

        // A tutorial view with no parent is left in the field and not cleared.
        if (tutorialView != null)
        {
            FrameLayout parent = (FrameLayout) tutorialView.getParent();
            if (parent != null)
            {
                parent.removeView(tutorialView);
                tutorialView = null;
            }
        }
    }

    protected void switchToVoiceNoteMode()
    {
        hideKeyboard();
        removeTutorial();
        findViewById(R.id.voice_note_menu).setVisibility(VISIBLE);
        findViewById(R.id.standard_menu).setVisibility(GONE);
        keyboardButton.setVisibility(VISIBLE);
        voiceNoteButton.setVisibility(GONE);
        voiceNoteHoldButton = (Button) findViewById(R.id.buddy_chat_voice_note_hold);
        // The listener is also kept in voiceNoteTouchListener, so dispatchTouchEvent can route
        // touches to it while recording. A new one is created on each switch.
        voiceNoteHoldButton.setOnTouchListener(voiceNoteTouchListener = new VoiceRecordTouchListener(this));
    }

    void switchToKeyboardMode()
    {
        findViewById(R.id.voice_note_menu).setVisibility(GONE);
        findViewById(R.id.standard_menu).setVisibility(VISIBLE);
        voiceNoteButton.setVisibility(VISIBLE);
        keyboardButton.setVisibility(GONE);
        // Focus is requested before the keyboard is shown, so the keyboard opens for the input
        // field.
        inputEditText.requestFocus();
        KeyboardUtils.showSoftInput(inputEditText);
    }

    protected final void setWhisperEnabled(final boolean enabled)
    {
        // Ignored while whisper is disabled for the region, and also before onViewInit has run,
        // since the flag starts true.
        if (whisperDisabled) return;

        final BBWhisperSlider slider = (BBWhisperSlider) findViewById(R.id.whisper_slider);
        this.whisperMode = enabled ? 1 : 0;
        slider.setWhisperMode(whisperMode);

        // Both timers follow the mode, and the button icons are then restyled to match.
        whisperTimerText.setVisibility(whisperMode == 1 ? VISIBLE : GONE);
        voiceWhisperTimer.setVisibility(whisperMode == 1 ? VISIBLE : GONE);
        updateMediaButtons();
    }

    protected final void updateMediaButtons()
    {
        // The timer, media, microphone and keyboard buttons must all be non-null. This holds after
        // onViewInit and before onDestroy.
        voiceWhisperTimer.setBackground(whisperMode == 1 ? ResourceUtil.getDrawable(
                R.drawable.tabbar_time_privacy) : ResourceUtil.getDrawable(R.drawable.tabbar_time));

        mediaButton.setImageDrawable(whisperMode == 1 ? ResourceUtil.getDrawable(
                R.drawable.tabbar_more_privacy) : ResourceUtil.getDrawable(R.drawable.tabbar_more));

        voiceNoteButton.setImageDrawable(
                whisperMode == 1 ? ResourceUtil.getDrawable(
                        R.drawable.tabbar_mic_privacy) : ResourceUtil.getDrawable(R.drawable.tabbar_mic));

        keyboardButton.setImageDrawable(
                whisperMode == 1 ? ResourceUtil.getDrawable(
                        R.drawable.tabbar_keyboard_privacy) : ResourceUtil.getDrawable(R.drawable.tabbar_keyboard));

    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState)
    {
        switch (scrollState)
        {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Once scrolling stops, the date is hidden 2 s later.
                LoopScheduler.getInstance().postDelayed(hideDateTask, 2000);
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // A new touch scroll cancels a pending hide. The date is shown unless it still
                // holds the "--- --" placeholder or is suppressed.
                LoopScheduler.getInstance().removeCallback(hideDateTask);

                if (dateItemView != null && !dateItemView.getDate().equals("--- --") && !dateItemSuppressed)
                {
                    setDateVisible(true);
                }
                break;

            default:
                break;
        }

    }

    void setDateVisible(final boolean visible)
    {
        if (visible)
        {
            // INVISIBLE keeps the date item's layout space, so hiding it does not move the list.
            dateItemView.setVisibility(View.VISIBLE);
        }
        else
        {
            dateItemView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Updates the date shown for the first visible item and reacts when the list reaches its end.
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount)
    {
        // Nothing happens unless the first visible position changed and a date item exists.
        // Without one, the end-of-list refresh below never runs either.
        if (this.lastFirstVisibleItem != firstVisibleItem && dateItemView != null)
        {
            this.lastFirstVisibleItem = firstVisibleItem;
            final String date = getDateAt(firstVisibleItem);
            // A null date, or one equal to currentDate, leaves the shown date unchanged.
            if (date != null && !date.equals(currentDate))
            {
                onScrollDateUpdate();
                this.dateItemView.setDate(date);
            }

            // Example: first 40, visible 10 and total 51 gives 50 >= 50, so a content refresh is
            // posted.
            if (firstVisibleItem + visibleItemCount >= totalItemCount - 1)
            {
                LoopScheduler.getInstance().post(new ContentRefreshTask(this));
            }
        }
    }

    /**
     * Called before the date item view shows a new date.
     */
    protected void onScrollDateUpdate()
    {
        // do nothing
    }

    /**
     * Called with 0 when a voice note starts recording.
     */
    protected void onListScrolled(final int rollPos)
    {

    }

    /**
     * Called from onViewInit before the background, controller and views are set up, so it can
     * rely only on the inflated layout.
     */
    protected abstract void initViews();

    protected abstract void showMessageAt(int position);

    protected abstract void onMessageDeleted(long messageID);

    /**
     * resendChatMessage passes a fresh id from MessageIdGenerator as the first argument.
     */
    protected abstract void sendChatMessage(long chat_id, boolean isWhisper, String imgUrl, String thumbnailUrl, String mimetype, String text);

    protected abstract void sendStickerMessage(BuzzShareInfo info);

    protected abstract void sendImageMessage(GameImageData info);

    protected abstract void sendLocationMessage(GameFormattedData formattedData);

    protected abstract void sendFileMessage(GeoPoint info);

    protected abstract void sendTextMessage(String text);

    protected abstract void updateMessageStatus(String id, int status);

    protected abstract void sendShareMessage(String content, String urlLink1, String url, String url2, int itemType, GameExtraData extraData);

    protected abstract void sendLinkMessage(String url, String linkTitle, String desc, String imgUrl, int mode, boolean isWhisper);

    /**
     * onHideView passes the current input text and whisper state here whenever the view is hidden.
     */
    protected abstract void sendPrivateText(String typedText, boolean whisperMode);

    protected abstract void loadMessages();

    protected abstract void sendPhotoPath(String photoPath);

    protected abstract void refreshMessages();

    /**
     * May return null. onScroll then keeps the date that is shown.
     */
    protected abstract String getDateAt(int firstVisibleItem);

    /** A chat's data arrived (ChatDataListener): the chat list is redrawn from the store. */
    static void onChatDataReceived(BTChatView view, com.veltenex.data.ChatDataEvent event) {
        // After onDestroy viewHost is null, so data arriving late does nothing.
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }

    /**
     * Called from onShowView every time the view is shown, unless a call is active.
     */
    protected abstract void startChatSession();

    /**
     * showImage passes this id when opening the image browser.
     */
    protected abstract String getEventSessionID();

    /**
     * Called from the constructor, before subclass fields are initialized.
     */
    protected abstract ChatInputPanel getViewHost();
}

/*
 * Runs the screen where the signed-in user edits their own profile: name, status, age from
 * birthday, gender, relationship, four free-text rows, avatar images and cover, plus rows for the
 * latest buzz post, bars, follows, videos and live info. onViewInit wires the widgets and calls
 * bindProfileInfo, which fills them from LocalPrefs and the user database. onShowView and
 * onHideView add and remove network-bus listeners, and onInstallBBNotification observes the models
 * passed to setRegistry, so setRegistry must run first. Saving shows a wait overlay with a
 * 10-second timeout held in loadTask, and avatar uploads use a separate 40-second timeout guarded
 * by the uploading flag. The static methods that take the view as their first argument change its
 * package-private state from outside an instance method.
 */
package com.zalsabex.ui.view.settings.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.bars.ui.user.BTBarUserActivity;
import com.zalsabex.bars.ui.user.BTBarUserTabContent;
import com.zalsabex.bars.ui.widgets.BTBarProfileItemHost;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.club.ui.widget.BBProfileClubItemHost;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.features.PopupHintManager;
import com.zalsabex.facebook.ProfileParser;
import com.zalsabex.liveshow.BackgroundExecutor;
import com.zalsabex.ui.view.popup.ProfileHintPopup;
import com.zalsabex.ui.view.settings.qrcode.BTSettingQRActivity;
import com.zalsabex.ui.view.profile.refactored.BBUserProfileImageControl;
import com.zalsabex.ui.view.profile.refactored.cell.item.BBFollowItemHost;
import com.zalsabex.ui.view.profile.refactored.cell.item.BBUserVideosItemHost;
import com.zalsabex.ui.view.profile.refactored.cell.item.BLiveInfoItem;
import com.zalsabex.video.UserInfoModel;
import com.zalsabex.video.player.MyVideosModel;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.app.RelationshipLabels;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.data.BBAvatarImageInfo;
import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.StringUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AvatarManager;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.TokenModelHolder;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.BaseResultListener;
import com.veltenex.ui.control.BirthdayPicker;
import com.veltenex.ui.control.InputCallback;
import com.veltenex.ui.control.InputPopup;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.ui.control.ListPopupControl;
import com.veltenex.ui.control.OnItemSelectedListener;
import com.veltenex.ui.control.profile.image.ImageListChangeListener;
import com.ixtefen.android.widget.ProgressBarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class BTSettingProfileView extends BBBaseCloseActionView {
    /**
     * Width and height, in pixels from Dimens, of every icon, thumbnail or avatar that the buzz
     * methods add to buzzViews.container.
     */
    final static int thumbSize = Dimens.thumbnailSize;
    
    /**
     * Editable strip of avatar images. Index 0 of getAvatarImages is treated as the main avatar by
     * updateImages and access$11100. onDestroy sets it to null, so it can only be used between
     * onViewInit and onDestroy.
     */
    BBUserProfileImageControl avatarControl;

    private BBSpinnerControl genderSpinner;

    /**
     * Key into RelationshipLabels.relationshipLabels. bindProfileInfo and access$9900 set it back
     * to 0 when the country code is "IR" and the key is a linked status.
     */
    int relationship;

    /**
     * Gender from local info. The value 2 puts the "not set" text on the spinner; any other value
     * is used as the spinner position, where onViewInit's item order makes 0 male and 1 female.
     */
    int gender;

    /**
     * Set by updateImages when the first image id differs from MyInfoManager's current avatar.
     * access$11100 sends that id as the main avatar only when this is true and sends 0 otherwise.
     */
    boolean avatarChanged;

    /**
     * Rebuilt from the four text rows on every call to hasProfileChanges and sent by access$11100.
     * hasProfileChanges must therefore run before a save, or the save sends older text.
     */
    LocalUserExtraInfo extraInfo;

    /**
     * Read from LocalPrefs in onProfileLoaded and patched there before the save; access$11100
     * passes it to updateMyInfo.
     */
    BBMyInfo myInfo;

    /**
     * Filled by bindProfileInfo. If bindProfileInfo returns early it stays at Java's default of 0,
     * and the club and live-info hosts built later in onViewInit receive that value.
     */
    int userId;

    /**
     * Starts true; updateImages sets it for each upload, and onUploadFailed clears it.
     */
    boolean uploading = true;

    /**
     * Timeout runnable for the save overlay. startLoadTask replaces it, access$8600 cancels it and
     * hides the overlay, and onDestroy cancels it.
     */
    UpdateTimeoutRunnable loadTask;

    LinearLayout buzzContainer;

    private BTBarProfileItemHost barItemHost;
    BBFollowItemHost followItemHost;
    BBUserVideosItemHost videosItemHost;

    /**
     * Views inside buzzContainer that the showBuzzType methods and renderBuzzItem write the latest
     * post into.
     */
    BuzzViewHolder buzzViews;

    /**
     * Read again on every onShowView. Only an all-digit value makes the ID cell clickable.
     */
    private String customizedId;

    UserInfoModel userInfoModel;
    MyVideosModel myVideosModel;

    private LifecycleOwner lifecycleOwner = null;

    BindingController bindingController = new BindingController();
    ImageListView imageListView;
    private BBCoverControl coverControl;

    /**
     * The task argument is never read. The field is set to null and null is returned, but the
     * runnable is not removed from LoopScheduler and the overlay is not hidden.
     */
    static UpdateTimeoutRunnable access$8000(BTSettingProfileView view, UpdateTimeoutRunnable task) {
        view.loadTask = null;
        return null;
    }

    /**
     * Text-only post: a fixed title, with the item's memo as the body.
     */
    static void showBuzzType0(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.buzzViews.titleView.setText(R.string.label_post_words);
        view.buzzViews.valueView.setText(itemInfo.getMemo());
    }

    /**
     * Stores the flag and returns the same value, so a caller can set and test it in one
     * expression.
     */
    static boolean setUploadingState(BTSettingProfileView view, boolean value) {
        view.uploading = value;
        return value;
    }

    /**
     * Acts only while a save timeout is pending. It hides the overlay and removes the runnable
     * from LoopScheduler so it cannot fire later, then clears the field. refresh calls this before
     * it rebinds.
     */
    static void access$8600(BTSettingProfileView view) {
        if (view.loadTask != null) {
            view._hideOp();
            LoopScheduler.getInstance().removeCallbacks(view.loadTask);
            view.loadTask = null;
        }
    }

    /**
     * Delegates to renderBuzzItem, which builds media thumbnails. showBuzzType4 takes the same
     * path.
     */
    static void showBuzzType1(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.renderBuzzItem(itemInfo);
    }

    /**
     * Voice note: a fixed voice icon is added in place of a media thumbnail. It uses the same
     * thumbSize box and right margin as the other buzz thumbnails.
     */
    static void showBuzzType2(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.buzzViews.titleView.setText(R.string.label_post_voice_note);
        ImageView iconView = new ImageView(view.getContext());
        iconView.setImageResource(R.drawable.club_buzz_voice_icon);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
        params.setMargins(0, 0, Dimens.smallMargin, 0);
        view.buzzViews.container.addView(iconView, params);
        view.buzzViews.valueView.setText(itemInfo.getMemo());
    }

    /**
     * Thumbnail is added only when the post has exactly one media item; with none or several, only
     * the title and memo show. That item's memo is read as a LinkEntry transfer string. A valid
     * thumb URL loads through the app image loader with a placeholder; otherwise the placeholder
     * drawable is set directly.
     */
    static void showBuzzType5(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.buzzViews.titleView.setText(R.string.label_post_words);
        view.buzzViews.valueView.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
        if (mediaList.size() == 1) {
            for (BBBuzzMediaInfo media : mediaList) {
                LinkEntry shareInfo = new LinkEntry();
                shareInfo.fromTransferString(media.getMemo());
                ImageView imageView = new ImageView(view.getContext());
                if (StringUtils.isValidUrl(shareInfo.getThumbUrl())) {
                    AppContext.getImageLoader().load(shareInfo.getThumbUrl()).placeholder(R.drawable.web_thumbnail).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.web_thumbnail);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                params.setMargins(0, 0, Dimens.smallMargin, 0);
                view.buzzViews.container.addView(imageView, params);
            }
        }
    }

    /**
     * Same flow as showBuzzType5, except the media memo is read as a GameSharingInfo.
     */
    static void showBuzzType6(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.buzzViews.titleView.setText(R.string.label_post_words);
        view.buzzViews.valueView.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
        if (mediaList.size() == 1) {
            for (BBBuzzMediaInfo media : mediaList) {
                GameSharingInfo shareInfo = new GameSharingInfo();
                shareInfo.fromTransferString(media.getMemo());
                ImageView imageView = new ImageView(view.getContext());
                if (StringUtils.isValidUrl(shareInfo.getThumbUrl())) {
                    AppContext.getImageLoader().load(shareInfo.getThumbUrl()).placeholder(R.drawable.web_thumbnail).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.web_thumbnail);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                params.setMargins(0, 0, Dimens.smallMargin, 0);
                view.buzzViews.container.addView(imageView, params);
            }
        }
    }

    static void showBuzzType4(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.renderBuzzItem(itemInfo);
    }

    // uploads the new avatar images and waits for the result
    static void updateImages(BTSettingProfileView view) {
        // Raised before anything is posted, so onUploadFailed acts for this upload whether the
        // timeout or the failure callback arrives first.
        view.uploading = true;
        ArrayList<BBAvatarImageInfo> avatarImages = view.avatarControl.getAvatarImages();
        // Only images flagged isNew are uploaded; images already stored stay in the control but
        // are not sent again.
        ArrayList<Long> newIds = new ArrayList<>();
        for (BBAvatarImageInfo avatar : avatarImages) {
            if (avatar.isNew) {
                newIds.add(Long.valueOf(avatar.avatarId));
            }
        }
        // Posted before the upload starts, so a hung upload still ends 40000 ms later through
        // avatarTimeoutRunnable.
        LoopScheduler.getInstance().postDelayed(view.avatarTimeoutRunnable, 40000);
        // get(0) requires at least one image in the control; an empty list throws here.
        view.avatarChanged = avatarImages.get(0).avatarId != MyInfoManager.getInstance().getAvatar2();
        view._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
        AvatarManager.getInstance().uploadAvatars(newIds, new AvatarUploadSuccessCallback(view),
                new AvatarUploadFailureCallback(view));
    }

    /**
     * Club share: instead of an image thumbnail, an avatar control shows the share's icon id.
     */
    static void showBuzzType7(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.buzzViews.titleView.setText(R.string.label_post_words);
        view.buzzViews.valueView.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
        if (mediaList.size() == 1) {
            for (BBBuzzMediaInfo media : mediaList) {
                BBClubShareInfo shareInfo = new BBClubShareInfo();
                shareInfo.fromTransferString(media.getMemo());
                BBAvatarControl2 avatarView = new BBAvatarControl2(view.getContext());
                avatarView.setAvatarId(shareInfo.getIconId());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                params.setMargins(0, 0, Dimens.smallMargin, 0);
                view.buzzViews.container.addView(avatarView, params);
            }
        }
    }

    // shows the relationship picker; linked statuses are left out for IR
    static void access$9900(BTSettingProfileView view) {
        // Holds labels only for the statuses that may be offered, so list positions can differ
        // from relationship keys.
        List labels = new ArrayList<>();
        MyInfoManager.getInstance();
        String countryCode = MyInfoManager.getCountryCode();
        int selected = 0;
        // Runs from 0 to the key count minus one and looks each value up as a key, so the labels
        // are expected under consecutive keys starting at 0.
        for (int i = 0; i < RelationshipLabels.relationshipLabels.keySet().size(); i++) {
            if (!countryCode.equals("IR") || !MyInfoManager.isRelationshipLinked(i)) {
                // selected is a position in the filtered list, not a key. For example, if keys 2
                // and 3 are skipped under "IR" and relationship is 4, two labels come before it,
                // so selected is 2.
                if (i == view.relationship) {
                    selected = labels.size();
                }
                labels.add(RelationshipLabels.relationshipLabels.get(Integer.valueOf(i)));
            }
        }
        PopupCellAdapter adapter = new PopupCellAdapter<>(view, view.getContext(), R.layout.bb_listview_popup_cell, labels);
        ListPopupControl popup = new ListPopupControl(view.getContext());
        popup.setAdapter(adapter);
        popup.setOnItemSelectedListener(view.itemSelectListener);
        popup.setAnchorView(view);
        // A current status that is linked under "IR" was skipped by the loop, so selected is still
        // 0. The field is reset to 0 to match the first row the popup highlights.
        if (countryCode.equals("IR") && MyInfoManager.isRelationshipLinked(view.relationship)) {
            view.relationship = 0;
        }
        popup.show(selected);
    }

    /**
     * Forum share: with exactly one media item, the share info supplies the thumbnail and the
     * subtitle, and the memo set just before is replaced by the share's content. The title depends
     * on the share type: 1 and 2 give the two "created" labels, and any other type keeps the
     * "shared" label.
     */
    static void showBuzzType8(BTSettingProfileView view, BBBuzzItemInfo itemInfo) {
        view.buzzViews.titleView.setText(R.string.label_shared_a_forum_post);
        view.buzzViews.valueView.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
        if (mediaList.size() == 1) {
            for (BBBuzzMediaInfo media : mediaList) {
                BuzzShareInfo shareInfo = new BuzzShareInfo();
                shareInfo.fromTransferString(media.getMemo());
                BTBarThreadExternalImageView imageView = new BTBarThreadExternalImageView(view.getContext());
                imageView.setImageWithWithForumShareInfo(shareInfo);
                view.buzzViews.subtitleView.setText(shareInfo.getTitle());
                view.buzzViews.subtitleView.setVisibility(View.VISIBLE);
                view.buzzViews.valueView.setText(shareInfo.getContent());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                params.setMargins(0, 0, Dimens.smallMargin, 0);
                view.buzzViews.container.addView(imageView, params);
                switch (shareInfo.getType()) {
                    case 1:
                        view.buzzViews.titleView.setText(R.string.label_created_a_forum_post);
                        break;
                    case 2:
                        view.buzzViews.titleView.setText(R.string.label_created_forum_post_buzz);
                        break;
                    default:
                        view.buzzViews.titleView.setText(R.string.label_shared_a_forum_post);
                        break;
                }
            }
        }
    }

    /**
     * Shows the fixed title with the unsupported-media label in place of the memo.
     */
    static void clearBuzzView(BTSettingProfileView view) {
        view.buzzViews.titleView.setText(R.string.label_post_words);
        view.buzzViews.valueView.setText(R.string.label_buzz_media_item_unsupported);
    }

    // sends the edited profile; shows a network error if it could not be sent
    static void access$11100(BTSettingProfileView view) {
        // 0 is sent as the main avatar when avatarChanged is false.
        Long noAvatar = 0L;
        ArrayList<Long> avatarIds = new ArrayList<>();
        Long mainAvatarId = view.avatarChanged
                ? Long.valueOf(view.avatarControl.getAvatarImages().get(0).avatarId) : noAvatar;
        // Every image, new or stored, is sent in display order as the full avatar list.
        for (BBAvatarImageInfo avatar : view.avatarControl.getAvatarImages()) {
            avatarIds.add(Long.valueOf(avatar.avatarId));
        }
        UserInfoManager.getInstance();
        // A false return means the request was not sent. The user sees a network toast, and
        // ProfileSaveFailedRunnable is queued on the loop instead of running inline.
        if (!UserInfoManager.updateMyInfo(mainAvatarId, avatarIds, view.extraInfo, view.myInfo)) {
            ToastManager.showToastRes(R.string.hud_error_network);
            LoopScheduler.getInstance().post(new ProfileSaveFailedRunnable(view));
        }
    }

    // saves the edited profile behind the wait overlay
    static void refreshLayout(BTSettingProfileView view) {
        // The overlay and its 10-second timeout are started before the background work, so the
        // timeout can still clear the overlay if the work never completes.
        view.startLoadTask();
        // ProfileSaveCallable runs on the bolts background executor; its continuation runs on the
        // UI thread, with no cancellation token.
        bolts.Task.call(new ProfileSaveCallable(view), bolts.Task.BACKGROUND_EXECUTOR)
                .continueWith(new ProfileSaveContinuation(view), bolts.Task.UI_THREAD_EXECUTOR, null);
    }

    // the QR screen draws this user's code anew
    static void refreshQrCode(BTSettingProfileView view) {
        // Passes userId, which is only set after bindProfileInfo has found local info.
        BTSettingQRActivity.start(view.getContext(), view.userId);
    }

    // the edit control edits the name, as the name row does
    final void onEditClick() {
        showNameEditor();
    }

    // the bar row opens my bars on their threads tab, with the counts the row shows
    final void onBarClick() {
        if (barItemHost != null) {
            // The counts are sent in a fixed order, thread, post, comment, like, and the tab is
            // chosen by the THREAD ordinal. Nothing happens when barItemHost was not created
            // because AppConfig.notifyEnabled was off.
            ArrayList<Integer> counts = new ArrayList<Integer>(Arrays.asList(barItemHost.threadCount,
                    barItemHost.postCount, barItemHost.commentCount, barItemHost.likeCount));
            BTBarUserActivity.navigate(getContext(), counts, userId, BTBarUserTabContent.Type.THREAD.ordinal());
        }
    }

    // the cover's picker: the picked image, once stored, becomes my cover
    final void onCoverClick() {
        // The control is created once with editing and the callback set, and then reused;
        // performClick opens its picker each time.
        if (coverControl == null) {
            coverControl = new BBCoverControl(getActivity());
            coverControl.setEditable(true);
            coverControl.setCallback(coverCallback);
        }
        coverControl.performClick();
    }

    /**
     * onShowFullCover does nothing here. onCoverEditComplete stores the new cover id locally
     * before sending the change request.
     */
    private final CoverCallback coverCallback = new CoverCallback() {
        @Override
        public void onShowFullCover(long coverId) {
        }

        @Override
        public void onCoverEditComplete(long coverId) {
            MyInfoManager.getInstance().setCover2(coverId);
            AuthRequests.changeCover(coverId);
        }
    };

    // the avatar control shows the stored images, the uploaded ones among them
    final void clearUploadUi() {
        avatarControl.loadImages(userId);
    }

    // with an avatar the shake and flip limits go, and so does the avatar warning
    static void resetShakeFlip(BTSettingProfileView view) {
        // The warning is hidden only when the profile is complete and an icon list exists;
        // otherwise the label is left as it is.
        if (UserInfoManager.getInstance().isProfileComplete(view.userId)
                && UserInfoManager.getInstance().hasIconList(view.userId)) {
            view.findViewById(R.id.profile_warning_label).setVisibility(View.GONE);
        }
    }

    public BTSettingProfileView(Context context) {
        super(context);
    }

    /**
     * Must be called before onInstallBBNotification and onShowView, because both use these
     * references without a null check.
     */
    public void setRegistry(LifecycleOwner lifecycleOwner, UserInfoModel userInfoModel, MyVideosModel myVideosModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.userInfoModel = userInfoModel;
        this.myVideosModel = myVideosModel;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_profile;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // onRestore runs before setEditable; the listener is attached first so that changes made
        // during restore are reported.
        avatarControl = (BBUserProfileImageControl) findViewById(R.id.profile_image_control);
        avatarControl.setImageChangeListener(imageChangeListener);
        avatarControl.onRestore();
        avatarControl.setEditable(true);

        // The order in which the items are added fixes spinner position 0 as male and 1 as female,
        // which bindProfileInfo relies on when it selects by gender value.
        final String[] genderStrings = new String[] {ResourceUtil.getString(R.string.label_male),
                    ResourceUtil.getString(R.string.label_female)};
        this.genderSpinner = new BBSpinnerControl(getContext());
        this.genderSpinner.addItem(genderStrings[0]);
        this.genderSpinner.addItem(genderStrings[1]);
        this.genderSpinner.refreshDropdown();
        this.genderSpinner.setTextSize(16.0F);
        this.genderSpinner.setOnItemSelectedListener(spinnerSelectedListener);
        this.genderSpinner.setTextStyle(R.style.setting_section_content);
        this.genderSpinner.setEnabled(true);
        this.genderSpinner.setTextBackground(ResourceUtil.getDrawable(R.drawable.zalsabex_default_spinner_bg));
        this.genderSpinner.setTextColor(ResourceUtil.getColor(R.color.zalsabex_spinner_color_activate));

        LinearLayout spinnerRow = (LinearLayout) findViewById(R.id.gender_row);
        LocaleHelper.getInstance();
        spinnerRow.addView(this.genderSpinner);

        setCaption(ResourceUtil.getString(R.string.title_my_profile));
        // button listeners
        ViewUtils.setClickListenerById(this, R.id.profile_signature, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showStatusEditor();
            }
        });
        ViewUtils.setClickListenerById(this, R.id.age_row, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showBirthdayPicker();
            }
        });
        ViewUtils.setClickListenerById(this, R.id.userNameUI, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showNameEditor();
            }
        });
        ViewUtils.setClickListenerById(this, R.id.profile_school, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The school, company, region and hobbies rows share one listener body;
                // showFieldEditor chooses the field from the clicked view's id.
                showFieldEditor(v);
            }
        });

        ViewUtils.setClickListenerById(this, R.id.profile_company, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFieldEditor(v);
            }
        });
        ViewUtils.setClickListenerById(this, R.id.profile_region, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFieldEditor(v);
            }
        });
        ViewUtils.setClickListenerById(this, R.id.profile_hobbies, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFieldEditor(v);
            }
        });
        // The relation row opens the picker built in access$9900; the QR cell goes through
        // refreshQrCode.
        ViewUtils.setClickListenerById(this, R.id.profile_relation, new RelationRowClickListener(this));
        ViewUtils.setClickListenerById(this, R.id.user_setting_qr, new ProfileQrCodeClickListener(this));

        // Must follow the spinner setup above, because it calls setSelection or setDefaultText on
        // genderSpinner. It must also come before the hosts below, which take userId.
        bindProfileInfo();

        // When AppConfig.betaMode is off, the club row is hidden and no host is built.
        if (AppConfig.betaMode) {
            BBProfileClubItemHost clubHost = new BBProfileClubItemHost(userId);
            clubHost.setOnEmpty(new ProfileClubVisibilityListener(this));
            ((LinearLayout) findViewById(R.id.user_club)).addView(clubHost.getView(getContext()));
        } else {
            findViewById(R.id.user_club).setVisibility(View.GONE);
        }

        this.buzzContainer = (LinearLayout) findViewById(R.id.profile_buzz);
        // The row's text views and image container are looked up once here; every buzz renderer
        // writes into these references.
        buzzViews = new BuzzViewHolder((byte) 0);
        buzzViews.titleView = (TextView) this.buzzContainer.findViewById(R.id.label);
        buzzViews.valueView = (TextView) this.buzzContainer.findViewById(R.id.bt_text_content);
        buzzViews.hintView = (TextView) this.buzzContainer.findViewById(R.id.time);
        buzzViews.subtitleView = (TextView) this.buzzContainer.findViewById(R.id.title);
        buzzViews.container = (LinearLayout) this.buzzContainer.findViewById(R.id.image_container);
        this.buzzContainer.setOnClickListener(new TimelineClickListener(this));
        // May hide buzzContainer or start the background buzz query.
        updateBuzzVisibility();
        
        // Only when AppConfig.notifyEnabled is on: the bar host installs its notification and
        // sends its requests immediately. onFreeBBNotification later frees that notification.
        if (AppConfig.notifyEnabled) {
            barItemHost = new BTBarProfileItemHost(getContext(), AppConfig.counter);
            barItemHost.setOnEmpty(new ProfileBarVisibilityListener(this));
            barItemHost.onInstallNotification();
            barItemHost.sendRequests();
            View barItemView = barItemHost.getItemView(getContext());
            ((LinearLayout) findViewById(R.id.user_bar)).addView(barItemView);
        } else {
            findViewById(R.id.user_bar).setVisibility(View.GONE);
        }
        
        followItemHost = new BBFollowItemHost();
        followItemHost.setFollowEnabled(true);
        View followItemView = followItemHost.getItemView(getContext());
        ((LinearLayout) findViewById(R.id.user_follow)).addView(followItemView);
        
        if (AppConfig.cacheEnabled) {
	        // Only when AppConfig.cacheEnabled is on; otherwise the videos row is hidden.
	        videosItemHost = new BBUserVideosItemHost(AppConfig.counter);
	        videosItemHost.setVisibleToUser(true);
	        View videoItemView = videosItemHost.getItemView(getContext());
	        ((LinearLayout) findViewById(R.id.user_videos)).addView(videoItemView);
        } else {
        	findViewById(R.id.user_videos).setVisibility(View.GONE);
        }
        
        if (AppConfig.crashReportEnabled) {
	        // Only when AppConfig.crashReportEnabled is on. The row is added first, and its data
	        // is then loaded on BackgroundExecutor with the result handled on the UI thread.
	        BLiveInfoItem liveInfoItemHost = new BLiveInfoItem(userId);
	        liveInfoItemHost.setOnEmpty(new ProfileLiveInfoVisibilityListener(this));
	        View liveInfoItemView = liveInfoItemHost.getItemView(getContext());
	        ((LinearLayout) findViewById(R.id.user_blive_info)).addView(liveInfoItemView);
	        
	        bolts.Task.call(new LiveInfoCallable(this), BackgroundExecutor.executor).continueWith(new LiveInfoContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // Every observer is tied to lifecycleOwner, so LiveData stops delivering once that owner
        // is destroyed.
        userInfoModel.getLikeCount().observe(lifecycleOwner, new LikeCountObserver(this));
        userInfoModel.getVideoCount().observe(lifecycleOwner, new VideoCountObserver(this));
        userInfoModel.getFollowerCount().observe(lifecycleOwner, new FollowerCountObserver(this));
        userInfoModel.getFollowingCount().observe(lifecycleOwner, new FollowingCountObserver(this));
        myVideosModel.getMyVideosLiveData().observe(lifecycleOwner, new RecentVideosObserver(this));
        // The token LiveData comes from a shared holder rather than from setRegistry, but it is
        // observed with the same owner.
        TokenModelHolder.getTokenModel().getTokenLiveData().observe(lifecycleOwner, new TokenModelObserver(this));
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        if (barItemHost != null) {
            // barItemHost exists only when AppConfig.notifyEnabled was on during onViewInit, hence
            // the null check.
            barItemHost.onFreeNotification();
        }
    }

    final void updateBuzzVisibility() {
        // The buzz row is hidden when AppConfig.imageCompression is off, and also when userId is
        // not the signed-in user's id.
        if (!AppConfig.imageCompression) {
            buzzContainer.setVisibility(View.GONE);
            return;
        }
        if (userId == MyInfoManager.getInstance().getUserId2()) {
            // The query runs on AnyThreadExecutor; its continuation, which fills the row, runs on
            // the UI thread.
            bolts.Task.call(new BuzzQueryCallable(this), AnyThreadExecutor.executor).continueWith(new BuzzQueryContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
        } else {
            buzzContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Not exactly one media item: up to three thumbnails are added, and the title formats the full
     * media count. For example, five media into an empty container gives three thumbnails and a
     * title formatted with 5; zero media gives no thumbnails and a title formatted with 0. Exactly
     * one item gives a single thumbnail, a doodle or photo title depending on the sub-meta tag,
     * and the memo as the body.
     */
    private void renderBuzzItem(final BBBuzzItemInfo itemInfo) {
        final Collection<BBBuzzMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
        if (mediaList.size() != 1) {
            for (final BBBuzzMediaInfo media : mediaList) {
                final BuzzThumbnailView view = new BuzzThumbnailView(getContext(), media.getItemInfo().getItemId());
                view.setMedia(media);
                final LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(BTSettingProfileView.thumbSize, BTSettingProfileView.thumbSize);
                params.setMargins(0, 0, Dimens.smallMargin, 0);
                buzzViews.container.addView(view, params);
                // Counts every child of the container, including any added before this call, so a
                // container that is not empty receives fewer new thumbnails.
                if (buzzViews.container.getChildCount() == 3) {
                    break;
                }
            }
            buzzViews.titleView.setText(ResourceUtil.formatString(R.string.label_post_photos, mediaList.size()));
        } else {
            for (BBBuzzMediaInfo media : mediaList) {
                BuzzThumbnailView view = new BuzzThumbnailView(getContext(), media.getItemInfo().getItemId());
                view.setMedia(media);
                String subMetaTag = media.getSubMetaTag();
                // Only the exact sub-meta tag "doodle" selects the doodle title; any other tag, or
                // none, gives the photo title.
                boolean isDoodle = ("doodle".equals(subMetaTag));
                buzzViews.titleView.setText(isDoodle ? R.string.label_post_doodle : R.string.label_post_photo);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(BTSettingProfileView.thumbSize, BTSettingProfileView.thumbSize);
                params.setMargins(0, 0, Dimens.smallMargin, 0);
                buzzViews.container.addView(view, params);
                buzzViews.valueView.setText(itemInfo.getMemo());
                subMetaTag = media.getSubMetaTag();
                isDoodle = ("doodle".equals(subMetaTag));
                buzzViews.titleView.setText(isDoodle ? R.string.label_post_doodle : R.string.label_post_photo);
            }
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // Three listeners are registered here, but onHideView removes only two; the camera-granted
        // listener stays until onDestroy.
        register("my_info_changed", myInfoListener, BusType.NETWORK_BUS);
        EventBus2.getNetworkBus().registerListener("on_buzz_item_list_request", buzzListRequestListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_CAMERA_GRANTED", cameraGrantedListener);

        avatarControl.onShowView();
        customizedId = MyInfoManager.getInstance().getCustomizedId2();

        // customizedId check
        View userSettingIdContainer = findViewById(R.id.user_setting_id_cell);
        // Only a non-empty, all-digit id makes the cell clickable, with the edit-style background.
        // For example, "12345" is clickable, while "ab12" or an empty id gets the plain list
        // background and no new listener.
        if (TextUtils.isEmpty(customizedId) || !customizedId.matches("[0-9]+")) {
            userSettingIdContainer.setClickable(false);
            ProgressBarHelper.setBackground(findViewById(R.id.userIdUI), ResourceUtil.getDrawable(R.drawable.zalsabex_list_cell_bg));
        } else {
            userSettingIdContainer.setClickable(true);
            ProgressBarHelper.setBackground(findViewById(R.id.userIdUI), ResourceUtil.getDrawable(R.drawable.zalsabex_default_edittext_bg));
            ViewUtils.setClickListenerById(this, R.id.user_setting_id_cell, new ChangeIdClickListener(this));
        }
        ViewUtils.setTextById(this, R.id.userIdUI, customizedId);

        // The Facebook hint is considered only when AppConfig.soundEnabled is on and the
        // "facebook" binding has bind status 1; otherwise control falls through to the three
        // refresh calls at the end.
        if (AppConfig.soundEnabled) {
            final BBMyAccountBindingInfo fbAccInfo = AccountBindingManager.getInstance().loadBinding("facebook");
            if (fbAccInfo != null && fbAccInfo.getBindStatus() == 1) {
                final Activity activity = m_context.get();
                if (activity != null) {
                    // When SignatureVerifier.profileMode is set, the popup is shown without
                    // checking the preference or the intent extra.
                    if (!SignatureVerifier.profileMode) {
                        // The preference defaults to true, so the hint is allowed until something
                        // stores false.
                        final boolean facebookPopup = PopupHintManager.getInstance()._getBoolean("profile_view_facebook_hint", true);
                        // Both early returns repeat the three refresh calls from the end of the
                        // method, so every path refreshes the rows exactly once.
                        if (!facebookPopup) {
                            updateBuzzVisibility();
                            userInfoModel.toggleFollow(userId);
                            myVideosModel.loadRecent(userId);
                            return;
                        }
                        if (!activity.getIntent().hasExtra("profile_show_fb_pop")) {
                            updateBuzzVisibility();
                            userInfoModel.toggleFollow(userId);
                            myVideosModel.loadRecent(userId);
                            return;
                        }
                        // The extra is removed, so the same launching intent shows the popup only
                        // once.
                        activity.getIntent().removeExtra("profile_show_fb_pop");
                    }
                    final ProfileHintPopup popup = new ProfileHintPopup(AppContext.getApplication().getApplicationContext());
                    popup.setListener(resultListener);
                    // The popup is posted to the loop rather than shown inline, and the method
                    // continues to the refresh calls below.
                    LoopScheduler.getInstance().post(new FacebookHintRunnable(this, activity, popup));
                }
            }
        }
        updateBuzzVisibility();
        userInfoModel.toggleFollow(userId);
        myVideosModel.loadRecent(userId);
    }

    @Override
    public void onHideView() {
        // The listeners are removed before super.onHideView runs; the camera-granted listener is
        // kept for onDestroy.
        unregister("my_info_changed", myInfoListener, BusType.NETWORK_BUS);
        EventBus2.getNetworkBus().unregisterListener("on_buzz_item_list_request", buzzListRequestListener);
        super.onHideView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the listener left registered by onHideView.
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_CAMERA_GRANTED", cameraGrantedListener);
        if (this.loadTask != null) {
            // Cancels the save timeout so it cannot run against a destroyed view.
            this.loadTask.cancelRunnable();
            this.loadTask = null;
        }
        this.avatarControl = null;
        this.genderSpinner = null;
    }

    final void bindProfileInfo() {
        BBMyInfo myInfo = LocalPrefs.getMyInfo();

        // No view is touched when local info is missing or the activity is gone or finishing;
        // userId and the other fields keep their previous values.
        if (myInfo == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        this.userId = myInfo.getUserId();
        this.gender = myInfo.getGender();
        if (this.gender == 2) {
            genderSpinner.setDefaultText(ResourceUtil.getString(R.string.label_not_set));
        } else {
            this.genderSpinner.setSelection(this.gender);
        }

        // profile avatar control
        avatarControl.loadImages(this.userId);
        ViewUtils.setTextById(this, R.id.userNameUI, myInfo.getNickname());

        int birthday = myInfo.getBirthday();
        // A birthday of 0 means it is unset, and "not set" is shown instead of an age.
        if (birthday == 0) {
            ViewUtils.setTextById(this, R.id.user_birthday, ResourceUtil.getString(R.string.label_not_set));
        } else {
            // birthday is stored as yyyyMMdd
            Calendar calendar = Calendar.getInstance();
            // Builds today's date as a yyyyMMdd integer. Because the month-day part is below
            // 10000, integer division of the difference yields whole years. For example, a
            // difference of 339895 (birthday not yet reached this year) gives 33, and 340005 gives
            // 34.
            int currentDay = calendar.get(Calendar.YEAR) * 10000 + (1 + calendar.get(Calendar.MONTH)) * 100 + calendar.get(
                        Calendar.DAY_OF_MONTH);
            int age = (currentDay - birthday) / 10000;
            // A birthday after today makes the difference negative; such an age is shown as 0.
            if (age < 0) {
                age = 0;
            }

            ViewUtils.setTextById(this, R.id.user_birthday, Integer.toString(age));
        }
        ViewUtils.setTextById(this, R.id.profile_signature_content, myInfo.getSignature());

        // Each of the four rows is written only when its stored field is non-empty; otherwise the
        // row keeps whatever text it already had.
        BBUserExtendedInfo extInfo = UserDatabase.getInstance().userExtendedInfoDao.findById(this.userId);
        if (extInfo != null) {
            LocalUserExtraInfo localInfo = extInfo.parseProtoInfo();
            if (localInfo != null) {
                if (!TextUtils.isEmpty(localInfo.company)) {
                    ViewUtils.setTextById(this, R.id.profile_company_content, localInfo.company);
                }
                if (!TextUtils.isEmpty(localInfo.school)) {
                    ViewUtils.setTextById(this, R.id.profile_school_content, localInfo.school);
                }
                if (!TextUtils.isEmpty(localInfo.places)) {
                    ViewUtils.setTextById(this, R.id.profile_region_content, localInfo.places);
                }
                if (!TextUtils.isEmpty(localInfo.hobby)) {
                    ViewUtils.setTextById(this, R.id.profile_hobby_content, localInfo.hobby);
                }
            }
        }

        relationship = myInfo.getRelationship();
        MyInfoManager manager = MyInfoManager.getInstance();
        String countryCode = manager.getCountryCode();

        // A linked status under "IR" is shown as key 0, and the field is reset so the picker
        // starts from the same value.
        if (countryCode.equals("IR") && MyInfoManager.isRelationshipLinked(relationship)) {
            relationship = 0;
        }

        ViewUtils.setTextById(this, R.id.profile_relation_content,
                    RelationshipLabels.relationshipLabels.get(Integer.valueOf(relationship)));

        // profile reminder logic
        final boolean isCompleted = UserInfoManager.getInstance().isProfileComplete(userId);
        // The label is made visible first and then given a message; it is hidden only when the
        // profile is complete and an icon list exists.
        findViewById(R.id.profile_warning_label).setVisibility(View.VISIBLE);
        if (!isCompleted) {
            ViewUtils.setTextById(this, R.id.profile_warning_label,
                        ResourceUtil.getString(R.string.label_complete_profile_reminder));
        } else {
            if (!UserInfoManager.getInstance().hasIconList(this.userId)) {
                ViewUtils.setTextById(this, R.id.profile_warning_label,
                            ResourceUtil.getString(R.string.label_complete_your_avatar));

            } else {
                findViewById(R.id.profile_warning_label).setVisibility(View.GONE);
            }
        }
    }

    final void refresh() {
        // Any pending save timeout and its overlay are cleared before rebinding, so a stale
        // timeout cannot fire over fresh data.
        access$8600(this);
        bindProfileInfo();
    }

    public final void restoreState(final Bundle savedInstanceState) {
        // Must run after onViewInit has created avatarControl.
        avatarControl.restoreState(savedInstanceState);
    }

    public final void saveState(final Bundle outState) {
        avatarControl.saveState(outState);
    }

    final void startLoadTask() {
        // Only one timeout may be pending: the old one is removed from the scheduler before a new
        // one is posted.
        if (this.loadTask != null) {
            LoopScheduler.getInstance().removeCallbacks(this.loadTask);
            this.loadTask = null;
        }
        this.loadTask = new UpdateTimeoutRunnable(this, (byte) 0);
        // After 10000 ms the UpdateTimeoutRunnable runs unless access$8600, a newer startLoadTask
        // or onDestroy cancels it first.
        LoopScheduler.getInstance().postDelayed(this.loadTask, 10000);
        _displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
    }

    public final void showStatusEditor() {
        InputPopup input = new InputPopup(this.getActivity());
        input.setIsTappingCancelable(false);
        input.setTitle(ResourceUtil.getString(R.string.label_edit_status));
        CharSequence status = ((TextView) findViewById(R.id.profile_signature_content)).getText();
        // The popup is pre-filled with the current status only when there is one.
        if (!TextUtils.isEmpty(status)) {
            input.setDefault(status.toString());
        }
        input.setMaxTextLength(30);
        // The callback is created once and reused by every status popup this view opens.
        if (this.statusCallback == null) {
            this.statusCallback = new StatusUpdateCallback(this, (byte) 0);
        }
        input.setCallBack(statusCallback);
        input.setInputMode(1);
        input.setMaxTextLength(50);

        input.showAtTop(this);
    }

    public final void showNameEditor() {
        InputPopup input = new InputPopup(this.getActivity());
        input.setIsTappingCancelable(false);
        input.setTitle(ResourceUtil.getString(R.string.label_new_name));
        CharSequence status = ((TextView) findViewById(R.id.userNameUI)).getText();
        if (!TextUtils.isEmpty(status)) {
            input.setDefault(status.toString());
        }
        // Names are limited to 16 characters and pre-filled with the current name. The callback is
        // built once, as for status.
        input.setMaxTextLength(16);
        input.setInputType(524288);
        if (this.nameCallback == null) {
            this.nameCallback = new NameUpdateCallback(this, (byte) 0);
        }
        input.setCallBack(this.nameCallback);
        input.showAtTop(this);
    }

    public final void showFieldEditor(final View v) {
        String title;
        String hint;
        String defaultValue;

        final int rId = v.getId();
        InputPopup input = new InputPopup(this.getActivity());
        // The view id selects the field, and each choice builds a new callback with a field index:
        // school 0, company 1, hobbies 2, places 3. Any other id returns before the popup is set
        // up.
        switch (rId) {
            case R.id.profile_company:
                title = ResourceUtil.getString(R.string.label_setting_company);
                hint = ResourceUtil.getString(R.string.label_setting_company_short_hint);
                defaultValue = getTextValue(R.id.profile_company_content);
                fieldUpdateCallback = new FieldUpdateCallback(this, 1);
                break;
            case R.id.profile_school:
                title = ResourceUtil.getString(R.string.label_setting_school);
                hint = ResourceUtil.getString(R.string.label_setting_school_short_hint);
                defaultValue = getTextValue(R.id.profile_school_content);
                fieldUpdateCallback = new FieldUpdateCallback(this, 0);
                break;
            case R.id.profile_hobbies:
                title = ResourceUtil.getString(R.string.label_setting_hobbies);
                hint = ResourceUtil.getString(R.string.label_setting_hobbies_short_hint);
                defaultValue = getTextValue(R.id.profile_hobby_content);
                fieldUpdateCallback = new FieldUpdateCallback(this, 2);
                break;
            case R.id.profile_region:
                title = ResourceUtil.getString(R.string.label_setting_places);
                hint = ResourceUtil.getString(R.string.label_settings_places_short_hint);
                defaultValue = getTextValue(R.id.profile_region_content);
                fieldUpdateCallback = new FieldUpdateCallback(this, 3);
                break;
            default:
                return;
        }

        input.setCallBack(fieldUpdateCallback);
        input.setIsTappingCancelable(false);
        input.setTitle(title);
        input.setHint(hint);
        input.setInputMode(1);
        final int maxLength = 100;
        input.setMaxTextLength(maxLength);
        // getTextValue returns null for an empty row, so an empty field opens with no default.
        if (defaultValue != null) {
            // Defaults of 100 characters or more are cut to their first 99; for example, a
            // 150-character value opens with 99 characters and a 60-character value is kept whole.
            final int strLen = defaultValue.length() >= maxLength ? maxLength - 1 : defaultValue.length();
            defaultValue = defaultValue.substring(0, strLen);
            input.setDefault(defaultValue);
        }

        input.showAtTop(v);
    }

    public final void showBirthdayPicker() {
        BBMyInfo myInfo = LocalPrefs.getMyInfo();
        // Without local info no picker opens; otherwise the picker starts at the stored birthday,
        // 0 if unset.
        if (myInfo != null) {
            BirthdayPicker picker = new BirthdayPicker(getContext(), myInfo.getBirthday());
            picker.setTitle(ResourceUtil.getString(R.string.label_setting_birthday));
            picker.setCallback(inputCallback);
            picker.show();
        }
    }

    /**
     * Always rebuilds extraInfo from the four rows as a side effect. Returns true when a row's
     * text differs from the stored value, or when the avatar list differs from the stored icon
     * list in size or at any position. With no stored record it returns true only if a row has
     * text, and avatars are then not compared.
     */
    final boolean hasProfileChanges() {
        boolean hasChanges = false;
        boolean hasLocalChanges = false;
        // fetch views
        LocalUserExtraInfo$Builder builder = new LocalUserExtraInfo$Builder();
        CharSequence text = ((TextView) findViewById(R.id.profile_company_content)).getText();
        // Empty rows are not passed to the builder, so a cleared row leaves its field unset.
        if (!TextUtils.isEmpty(text)) {
            builder.company(text.toString());
        }
        text = ((TextView) findViewById(R.id.profile_school_content)).getText();
        if (!TextUtils.isEmpty(text)) {
            builder.school(text.toString());
        }
        text = ((TextView) findViewById(R.id.profile_hobby_content)).getText();
        if (!TextUtils.isEmpty(text)) {
            builder.hobby(text.toString());
        }
        text = ((TextView) findViewById(R.id.profile_region_content)).getText();
        if (!TextUtils.isEmpty(text)) {
            builder.places(text.toString());
        }
        extraInfo = builder.build();

        BBUserExtendedInfo extInfo = UserDatabase.getInstance().userExtendedInfoDao.findById(userId);

        // No stored record: a change is assumed unless the next block finds that every row is
        // empty.
        if (extInfo == null) {
            if (extraInfo != null) {
                hasChanges = true;
            }
        }
        LocalUserExtraInfo prefInfo = null;
        if (extInfo != null) {
            prefInfo = extInfo.parseProtoInfo();
        }
        // When there is no stored record, or the stored proto cannot be parsed, any non-empty row
        // counts as a local change; if all rows are empty, hasChanges is reset to false.
        if (prefInfo == null) {
            if (extraInfo != null) {
                if (!TextUtils.isEmpty(extraInfo.company) ||
                            !TextUtils.isEmpty(extraInfo.school) ||
                            !TextUtils.isEmpty(extraInfo.hobby) ||
                            !TextUtils.isEmpty(extraInfo.places)) {
                    hasLocalChanges = true;
                } else {
                    hasChanges = false;
                }
            }
        }

        if (prefInfo != null && !hasLocalChanges && extraInfo != null) {
            // Each field counts as changed when a stored non-empty value is not equal to the row's
            // text, or when the stored value is empty and the row has text. Two empty values are
            // not a change.
            if ((!TextUtils.isEmpty(prefInfo.company) && !prefInfo.company.equals(extraInfo.company)) ||
                        (TextUtils.isEmpty(prefInfo.company) && !TextUtils.isEmpty(extraInfo.company))) {
                hasLocalChanges = true;
            }
            if ((!TextUtils.isEmpty(prefInfo.school) && !prefInfo.school.equals(extraInfo.school)) ||
                        (TextUtils.isEmpty(prefInfo.school) && !TextUtils.isEmpty(extraInfo.school))) {
                hasLocalChanges = true;
            }
            if ((!TextUtils.isEmpty(prefInfo.places) && !prefInfo.places.equals(extraInfo.places)) ||
                        (TextUtils.isEmpty(prefInfo.places) && !TextUtils.isEmpty(extraInfo.places))) {
                hasLocalChanges = true;
            }
            if ((!TextUtils.isEmpty(prefInfo.hobby) && !prefInfo.hobby.equals(extraInfo.hobby)) ||
                        (TextUtils.isEmpty(prefInfo.hobby) && !TextUtils.isEmpty(extraInfo.hobby))) {
                hasLocalChanges = true;
            }
        }
        boolean hasAvatarChanges = false;
        if (extInfo != null) {
            ArrayList<BBAvatarImageInfo> avatars = avatarControl.getAvatarImages();
            ArrayList<Long> lIds = extInfo.getParsedIconList();
            // Compares ids in position order, so a reorder counts as a change. For example, stored
            // [11, 12] against shown [12, 11] differs at position 0, and shown [11] differs in
            // size.
            if (avatars.size() == lIds.size()) {
                for (int i = 0; i < avatars.size(); i++) {
                    if (avatars.get(i).avatarId != lIds.get(i)) {
                        hasAvatarChanges = true;
                    }
                }
            } else {
                hasAvatarChanges = true;
            }
        }

        // Avatar or text differences return true at once; otherwise the result is hasChanges,
        // which is true only for a missing record with some row text.
        hasLocalChanges = hasAvatarChanges || hasLocalChanges;
        if (hasLocalChanges) {
            return true;
        }

        return hasChanges;
    }

    private String getTextValue(final int resId) {
        // Returns null for a missing view or empty text, so callers test for null and never
        // receive an empty string.
        TextView view = (TextView) findViewById(resId);
        if (view == null) {
            return null;
        }

        CharSequence value = view.getText();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value.toString();
    }

    /**
     * The name and status callbacks are created on first use and reused; fieldUpdateCallback is
     * replaced each time showFieldEditor opens.
     */
    private NameUpdateCallback nameCallback;

    private StatusUpdateCallback statusCallback;
    private FieldUpdateCallback fieldUpdateCallback;

    /**
     * Each listener is one object per view instance, so the same reference is given to both
     * register and unregister.
     */
    private MainThreadListener buzzListRequestListener = new BuzzListRequestListener(this);

    private MainThreadListener cameraGrantedListener = new CameraPermissionListener(this);

    private MainThreadListener myInfoListener = new ProfileRefreshEventListener(this);

    private ImageListChangeListener imageChangeListener = new AvatarImageChangeListener(this);

    private InputCallback inputCallback = new BirthdaySetCallback(this);

    OnItemSelectedListener itemSelectListener = new RelationshipSelectListener(this);

    private SpinnerItemSelectedListener spinnerSelectedListener = new GenderSelectListener(this);

    /**
     * updateImages posts this with a 40000 ms delay.
     */
    Runnable avatarTimeoutRunnable = new AvatarUploadTimeoutRunnable(this);

    private BaseResultListener resultListener = new FacebookHintResultListener(this);

    protected final void onUploadFailed() {
        // Runs at most once per upload, because updateImages sets uploading to true and this clears
        // it, whichever of the timeout or failure comes first.
        if (uploading) {
            _hideOp();
            uploading = false;

            // The overlay and the flag are cleared even when the activity is gone; only the reload
            // and the toast are skipped.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Reloading from the stored images drops any images not yet uploaded from the control.
            avatarControl.loadImages(userId);
            ToastManager.showToastRes(R.string.hud_error_upload_avatar);
        }
    }

    protected final void onProfileLoaded(final JSONObject ret) {
        // Reading local info comes before the null check on ret; local info must exist, because
        // its methods are called whenever ret is non-null.
        myInfo = LocalPrefs.getMyInfo();
        BBUserExtendedInfo extInfo = UserDatabase.getInstance().userExtendedInfoDao.findById(userId);
        ProfileParser parser = new ProfileParser(ret);
        if (ret != null) {
            // The parsed profile fills only blanks: the birthday when it is 0, and below, the
            // relationship when it is 0.
            if (myInfo.getBirthday() == 0) {
                int birthday = parser.getBirthday();
                myInfo.setBirthday(birthday);
            }
            // The company, school and region rows are filled from the parser only when a stored
            // record exists and its field is empty or cannot be parsed. The hobby row is never
            // filled from here.
            if (extInfo != null) {
                LocalUserExtraInfo localInfo = extInfo.parseProtoInfo();
                if (localInfo == null || TextUtils.isEmpty(localInfo.company)) {
                    ViewUtils.setTextById(this, R.id.profile_company_content, parser.getEmployer());
                }
                if (localInfo == null || TextUtils.isEmpty(localInfo.school)) {
                    ViewUtils.setTextById(this, R.id.profile_school_content, parser.getSchool());
                }
                if (localInfo == null || TextUtils.isEmpty(localInfo.places)) {
                    ViewUtils.setTextById(this, R.id.profile_region_content, parser.getLocation());
                }
            }
            if (TextUtils.isEmpty(myInfo.getSignature())) {
                // An empty or null signature is stored as an empty string.
                myInfo.setSignature("");
            }
            if (myInfo.getRelationship() == 0) {
                int relationship = parser.getRelationshipStatus();
                myInfo.setRelationship(relationship);
            }
            // Called for its side effect of rebuilding extraInfo from the rows just filled, so the
            // save below sends them; the boolean result is not used.
            hasProfileChanges();
            // Starts the overlay, the timeout and the background save.
            refreshLayout(this);
        }
    }
}

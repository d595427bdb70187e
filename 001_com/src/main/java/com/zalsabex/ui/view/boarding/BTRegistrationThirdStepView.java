/*
 * Drives the third registration step, where the user picks an avatar, gender and nickname,
 * optionally filled in from a Facebook profile. registrationData collects these values.
 * continueRegistration validates the nickname, then either starts the avatar upload or asks for an
 * avatar; completeRegistration passes the data to AuthSender and schedules the registration
 * timeout. fillFacebookProfile copies profile fields into the form, myInfo and extraInfo, then
 * downloads the picture in the background. Both runnables live in fields so they can be cancelled,
 * and both are cancelled on detach.
 */
package com.zalsabex.ui.view.boarding;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.R;
import com.zalsabex.facebook.ProfileParser;
import com.zalsabex.auth.AuthSender;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.data.RegistrationInfo;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBAvatarEditControl;
import com.veltenex.ui.control.BBGenderSelector;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.WarningConfirmDialog;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import bolts.Task;

public class BTRegistrationThirdStepView extends BBRegistrationBaseView {
    /**
     * Collects avatar id, gender, nickname and user id across the step; completeRegistration hands
     * it to AuthSender.
     */
    RegistrationInfo registrationData = new RegistrationInfo();
    BBAvatarEditControl avatarControl;
    /**
     * Cancelled as soon as profile data arrives in fillFacebookProfile, and on detach.
     */
    FacebookTimeoutRunnable pollTask;
    LocalUserExtraInfo extraInfo;
    BBMyInfo myInfo;
    /**
     * Created lazily and reused; cancelRegisterTask nulls it so the next use builds a new one.
     */
    RegistrationTimeoutRunnable registerTask;
    /** The avatar prompt's callback; the dialog holds it only weakly. */
    ThirdStepConfirmListener avatarPromptCallback;
    FacebookCallback<LoginResult> facebookCallback = new FacebookProfileLoginCallback(this);
    /**
     * Holds the picture URL taken from the profile in fillFacebookProfile.
     */
    String facebookToken = null;

    /**
     * The form is read in order: avatar id, gender (0 when the first option is checked, else 1),
     * then the trimmed nickname. An empty nickname, or one containing the literal below in any
     * letter case, only shows a toast, though avatar and gender are already written to
     * registrationData by then.
     */
    static void continueRegistration(BTRegistrationThirdStepView view) {
        View avatarView = view.findViewById(R.id.avatar_control);
        long avatarId;
        if (avatarView == null) {
            avatarId = 1L;
        } else {
            avatarId = ((BBAvatarControl2) avatarView).getAvatarId();
        }
        view.registrationData.setAvatarId(avatarId);
        BBGenderSelector selector = (BBGenderSelector) view.findViewById(R.id.gender_setting);
        view.registrationData.setGender(selector.isFirstChecked() ? 0 : 1);
        String nickname = ((EditText) view.findViewById(R.id.nick_name)).getText().toString().trim();
        if (nickname.isEmpty()) {
            ToastManager.showToast(ResourceUtil.getString(R.string.bt_boarding_nick_name_empty_warning));
        } else if (nickname.toLowerCase().contains("zalsabex")) {
            ToastManager.showToast(ResourceUtil.getString(R.string.invalid_user_name_hint));
        } else {
            view.registrationData.setNickname(nickname);
            // 1 is the placeholder avatar id used when no avatar was picked
            if (avatarId != 1L) {
                // Only created here, not scheduled; completeRegistration schedules it.
                if (view.registerTask == null) {
                    view.registerTask = new RegistrationTimeoutRunnable(view, (byte) 0);
                }
                view._displayOp(ResourceUtil.getString(R.string.bt_boarding_complete_registration_in_action), false);
                // The upload runs in the background while the progress overlay stays up, and
                // PostUploadContinuation handles the result on the UI thread.
                Task.callInBackground(new AvatarLoadTask(view, avatarId)).continueWith(new PostUploadContinuation(view), Task.UI_THREAD_EXECUTOR);
            } else {
                String message = view.getResources().getString(R.string.need_avatar);
                WarningConfirmDialog dialog = new WarningConfirmDialog(view.getContext(), message, R.drawable.profile_popup_icon);
                dialog.setButtonTexts(ResourceUtil.getString(R.string.bt_continue_next_step), ResourceUtil.getString(R.string.bt_ok));
                dialog.setCallback(view.avatarPromptCallback = new ThirdStepConfirmListener(view));
                KeyboardUtils.hideKeyboard(view.getContext());
                dialog.showAtCenter(view.m_contentView);
            }
        }
    }

    /**
     * Stored myInfo is reused when present. The name is cut to 16 characters, so a 20-character
     * name keeps its first 16 and a missing name leaves the field empty. Gender goes to both
     * registrationData and myInfo, birthday only replaces an unset (0) value, and school and
     * employer build extraInfo. JSONException from getString propagates to the caller.
     */
    static void fillFacebookProfile(BTRegistrationThirdStepView view, JSONObject profile) throws JSONException {
        view.cancelPollTask();
        view.myInfo = LocalPrefs.getMyInfo();
        if (view.myInfo == null) {
            view.myInfo = new BBMyInfo();
        }
        EditText nickField = (EditText) view.findViewById(R.id.nick_name);
        // 1 is InputType.TYPE_CLASS_TEXT, plain text input.
        nickField.setInputType(1);
        String name;
        if (profile.has("name")) {
            name = profile.getString("name");
        } else {
            name = "";
        }
        nickField.setText(name.substring(0, name.length() <= 16 ? name.length() : 16));
        ProfileParser facebookProfile = new ProfileParser(profile);
        view.registrationData.setGender(facebookProfile.getGenderCode());
        view.myInfo.setGender(view.registrationData.getGender());
        BBGenderSelector selector = (BBGenderSelector) view.findViewById(R.id.gender_setting);
        // A checked second option is left as the user set it; otherwise the first option follows
        // the profile gender.
        if (!selector.isSecondChecked()) {
            selector.setFirstCheck(view.registrationData.getGender() == 0);
        }
        if (view.myInfo.getBirthday() == 0) {
            view.myInfo.setBirthday(facebookProfile.getBirthday());
        }
        view.myInfo.setSignature("");
        int relationship = facebookProfile.getRelationshipStatus();
        view.myInfo.setRelationship(relationship);
        LocalUserExtraInfo$Builder builder = new LocalUserExtraInfo$Builder();
        builder.school(facebookProfile.getSchool());
        builder.company(facebookProfile.getEmployer());
        view.extraInfo = builder.build();
        view.facebookToken = facebookProfile.getPictureUrl();
        Task.callInBackground(new AvatarDownloadTask(view)).continueWith(new AvatarResultContinuation(view), Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * The reused timeout runnable is scheduled after the interval from
     * TimeUtils.getRefreshInterval.
     */
    static void completeRegistration(BTRegistrationThirdStepView view) {
        view._displayOp(ResourceUtil.getString(R.string.bt_boarding_complete_registration_in_action), false);
        AuthSender.getInstance();
        AuthSender.applyUserData(view.registrationData);
        if (view.registerTask == null) {
            view.registerTask = new RegistrationTimeoutRunnable(view, (byte) 0);
        }
        LoopScheduler.getInstance().schedule(view.registerTask, TimeUtils.getRefreshInterval(view.getContext()));
    }

    public void setCurrentUserId(int newId) {
        this.registrationData.setUserId(newId);
    }

    public BTRegistrationThirdStepView(Context context) {
        super(context);
    }

    /**
     * The avatar dialog is closed through a static call, made only once the control exists.
     */
    public void onShowView() {
        super.onShowView();
        if (this.avatarControl != null) {
            BBAvatarEditControl.dismissAvatarDialog();
        }
    }

    protected int _getContentViewId() {
        return R.layout.bt_register_step_3;
    }

    /**
     * The host activity must be a BTRegistrationActivity, or the cast fails. The avatar picker
     * opens straight away, and the continue and Facebook buttons get their listeners.
     */
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_boarding_step_3_4));
        this.m_actionBar.setHomeAction(new GoToLoginClickListener(this));
        this.avatarControl = (BBAvatarEditControl) this.findViewById(R.id.avatar_control);
        this.avatarControl.setActivity((BTRegistrationActivity) this.getActivity());
        this.avatarControl.setImageDrawable(ResourceUtil.getDrawable(R.drawable.add_avatar_bg));
        this.avatarControl.showAvatarPicker();
        ViewUtils.setVisibilityById(this, R.id.facebookBtn, View.VISIBLE);
        ViewUtils.setClickListenerById(this.m_contentView, R.id.continueBtn, new ThirdStepRetryClickListener(this));
        ViewUtils.setClickListenerById(this.m_contentView, R.id.facebookBtn, new FacebookProfileClickListener(this));

    }

    public final void cancelRegisterTask() {
        if (this.registerTask != null) {
            LoopScheduler.getInstance().cancel(this.registerTask);
            this.registerTask = null;
        }

    }

    public final void cancelPollTask() {
        if (this.pollTask != null) {
            LoopScheduler.getInstance().cancel(this.pollTask);
            this.pollTask = null;
        }

    }

    /**
     * Cancels both scheduled runnables so neither fires against a detached view.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.cancelRegisterTask();
        this.cancelPollTask();
    }

}

/*
 * Builds the passcode screen (a four-row keypad, four progress dots, and instruction and error
 * text) and turns key taps into a four-digit code. Each key carries its value as a tag, and
 * onClick uses it to update enteredDigits, enteredCount and the dots. Once four digits are in,
 * onClick acts according to the mode. MODIFY takes the code twice and stores it through
 * PasscodeManager only if both entries match. VERIFY checks the code and counts failures; from the
 * sixth failure it shows a warning box and logs out. Delayed follow-ups run on LoopScheduler as
 * RefreshTask, ConfirmResetTask or FinishTask.
 */
package com.veltenex.ui.view.passcode;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.zalsabex.resource.Layouts;
import com.zalsabex.resource.StringRes;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ChatHeadManager;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PasscodeManager;
import com.veltenex.ui.base.BBBaseView;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class PasscodeView extends BBBaseView implements View.OnClickListener {
    // keypad layout: -1 is an empty cell, -2 is the delete key
    private static final int[] keyValues;
    private TextView errorView;
    TextView instructionView;
    private PasscodeState passState;
    private ConfirmBoxCallback popupCallback;
    private ImageView[] dotViews;
    private int[] enteredDigits;
    /**
     * Holds the number of digits typed in the current pass; a value of exactly 4 triggers
     * evaluation in onClick.
     */
    int enteredCount;
    /**
     * firstCode and secondCode use -1 to mean no code has been captured yet; MODIFY saves only
     * when both are non-negative and equal.
     */
    private int firstCode = -1;
    private int secondCode;
    Activity activity;
    private PasscodeViewMode mode;

    static {
        // Read row by row in threes, this gives 1-2-3, 4-5-6, 7-8-9, and a bottom row of empty, 0
        // and delete.
        int[] values = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -2};
        keyValues = values;
    }

    PasscodeView(Activity activity, PasscodeViewMode mode, byte flag) {
        this(activity, mode);
    }

    private PasscodeView(Activity activity, PasscodeViewMode mode) {
        super(activity);
        // The four slots match the four dots and the four-digit code length.
        this.dotViews = new ImageView[4];
        this.enteredDigits = new int[4];
        this.enteredCount = 0;
        this.secondCode = -1;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();
        Activity activity = this.activity;
        // The base layout is inflated into this view first, so that code_input, code_preview and
        // the text views exist for the findViewById calls below.
        inflate(activity, Layouts.bt_passcode_layout, this);
        TableLayout keysTable = new TableLayout(activity);
        int keyIndex = 0;
        boolean rowsFull = false;
        // Each pass of the loop builds one row of three cells; with twelve key values, the loop
        // stops after the fourth row, when keyIndex reaches 12.
        while(!rowsFull) {
            TableRow currentRow = new TableRow(activity);
            int cellInRow = 0;
            while(cellInRow < 3) {
                View keyView = null;
                DensityUtil.init();
                int keyPx = DensityUtil.dpToPx(56);
                // A width of 0 with a weight of 1 splits each row evenly among its three keys; the
                // height is 56 dp converted to pixels.
                TableRow.LayoutParams keyParams = new TableRow.LayoutParams(0, keyPx, 1f);
                if(keyIndex < keyValues.length) {
                    int val = keyValues[keyIndex];
                    switch(val) {
                        case -2: {
                            keyView = inflate(activity, Layouts.bt_passcode_image_btn, null);
                            ImageView imageView = (ImageView) keyView;
                            imageView.setImageResource(DrawableRes.btn_back_delete);
                            keyView.setOnClickListener(this);
                            break;
                        }
                        case -1: {
                            keyView = inflate(activity, Layouts.bt_passcode_btn, null);
                            // The blank cell is inflated to keep the grid aligned, but it gets no
                            // listener and cannot be clicked.
                            keyView.setClickable(false);
                            break;
                        }
                        default: {
                            keyView = inflate(activity, Layouts.bt_passcode_btn, null);
                            Button keyButton = (Button) keyView;
                            keyButton.setText(String.valueOf(val));
                            keyView.setOnClickListener(this);
                            break;
                        }
                    }

                    // onClick reads this tag to learn which key was pressed, including -2 for
                    // delete.
                    keyView.setTag(Integer.valueOf(val));
                }

                if(cellInRow == 0) {
                    keyParams.leftMargin = 0xFFFFFFFE;
                }

                if(keyView != null) {
                    currentRow.addView(keyView, keyParams);
                }

                ++cellInRow;
                ++keyIndex;
            }

            keysTable.addView(currentRow);
            if(keyIndex >= keyValues.length) {
                rowsFull = true;
            }
        }

        FrameLayout codeInputFrame = (FrameLayout) this.findViewById(Id.code_input);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT. Gravity.BOTTOM pins the
        // keypad to the bottom of the frame.
        FrameLayout.LayoutParams keysTableLayout = new FrameLayout.LayoutParams(-1, -2);
        keysTableLayout.gravity = Gravity.BOTTOM;
        codeInputFrame.addView(keysTable, keysTableLayout);
        LinearLayout previewLayout = (LinearLayout) this.findViewById(Id.code_preview);
        for(int dotIndex = 0; dotIndex < 4; ++dotIndex) {
            ImageView dotView = new ImageView(activity);
            dotView.setImageResource(DrawableRes.passcode_holder);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(-2, -2);
            // Every dot except the last gets a right margin of three dotSpacing units, so spacing
            // appears only between dots.
            if(dotIndex != 3) {
                dotParams.rightMargin = Dimens.dotSpacing * 3;
            }

            previewLayout.addView(dotView, dotParams);
            this.dotViews[dotIndex] = dotView;
        }

        this.errorView = (TextView) this.findViewById(Id.error_text);
        this.instructionView = (TextView) this.findViewById(Id.instruction_text);
        // This runs last because resetState writes to instructionView and errorView, which are
        // found just above.
        this.resetState();
    }

    /**
     * Resets every dot to the empty holder image; the entered digits and counters are left
     * unchanged.
     */
    final void clearDots() {
        if(this.dotViews != null) {
            ImageView[] dots = this.dotViews;
            int count = dots.length;
            int i;
            for(i = 0; i < count; ++i) {
                dots[i].setImageResource(DrawableRes.passcode_holder);
            }
        }
    }

    /**
     * Handles a key tap, then evaluates the code once enteredCount equals 4.
     */
    @Override
    public final void onClick(View view) {
        int viewKey;
        Integer keyTag = (Integer) view.getTag();
        if(keyTag != null) {
            // The first tap after a reset moves the state from INIT to FIRST_PASS, which the
            // MODIFY branch needs in order to capture the first code.
            if(this.passState == PasscodeState.INIT) {
                this.passState = PasscodeState.FIRST_PASS;
            }

            viewKey = keyTag.intValue();
            switch(viewKey) {
                case -2: {
                    // Delete removes the last digit and empties its dot when one to three digits
                    // have been entered.
                    if(this.enteredCount > 0 && this.enteredCount < 4) {
                        --this.enteredCount;
                        this.dotViews[this.enteredCount].setImageResource(DrawableRes.passcode_holder);
                    }
                    else {
                        this.enteredCount = 0;
                    }
                    break;
                }
                case -1: {
                    break;
                }
                default: {
                    // A digit is stored and its dot filled only while fewer than four digits have
                    // been entered.
                    if(this.enteredCount < 4) {
                        this.enteredDigits[this.enteredCount] = viewKey;
                        this.dotViews[this.enteredCount].setImageResource(DrawableRes.passcode_fill);
                    }

                    ++this.enteredCount;
                }
            }
        }

        PasscodeManager passcodeManager = PasscodeManager.getInstance();
        if(this.enteredCount == 4) {
            if(this.mode == PasscodeViewMode.MODIFY) {
                if(passState == PasscodeState.FIRST_PASS) {
                    // digitsToNumber turns the entered digits into a single int; the state switch
                    // means the next full entry is treated as the confirmation.
                    this.firstCode = digitsToNumber(this.enteredDigits).intValue();
                    this.passState = PasscodeState.SECOND_PASS;
                    // The 400 ms wait lets the fourth dot show as filled before ConfirmResetTask
                    // clears the pass.
                    LoopScheduler.getInstance().schedule(new ConfirmResetTask(this), 400);
                }
                else if(passState == PasscodeState.SECOND_PASS) {
                    this.secondCode = digitsToNumber(this.enteredDigits).intValue();
                    // A mismatch shows an error and resets to INIT after one second, so the user
                    // starts over from the first entry.
                    if(firstCode < 0 || secondCode < 0 || firstCode != secondCode) {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(StringRes.label_passcode_error_match);
                        this.resetWithDelay(1000);
                    }
                    else {
                        // Only a matching pair reaches setPasscode; the activity then closes 400
                        // ms later.
                        passcodeManager.setPasscode(firstCode);
                        this.finishWithDelay(400);
                        Logger.logEvent("on", "passcode_update", MyInfoManager.getMyUserId());
                    }
                }
            }
            else if(mode == PasscodeViewMode.VERIFY) {
                // A correct code clears the failure count and closes the activity immediately.
                if(passcodeManager.checkPasscode(PasscodeView.digitsToNumber(this.enteredDigits).intValue())) {
                    passcodeManager.resetWrongTryCount();
                    this.finishWithDelay(0);
                }
                else {
                    passcodeManager.increaseWrongTryCount();
                    // The third wrong code shows the second error text and resets after 30
                    // seconds. The fourth and fifth wrong codes fall through to the 500 ms reset.
                    // The sixth and any later wrong code show the warning box and call logout2.
                    if(passcodeManager.getWrongTryCount() == 3) {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(StringRes.label_passcode_error_incorrect_2);
                        this.resetWithDelay(30000);
                    }
                    else if(passcodeManager.getWrongTryCount() >= 6) {
                        BaseConfirmBox confirmBox = new BaseConfirmBox(this.getContext(), ResourceUtil.getString(StringRes.label_passcode_error_popup_warning), StringRes.label_passcode_error_popup_confirm_btn_text);
                        // The callback is created once and reused for later boxes.
                        if(this.popupCallback == null) {
                            this.popupCallback = new PopupCallback(this);
                        }

                        confirmBox.setCallback(this.popupCallback);
                        confirmBox.showAtCenter(this);
                        LogoutManager.getInstance().logout2();
                    }
                    else {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(StringRes.label_passcode_error_incorrect);
                        this.resetWithDelay(500);
                    }
                }
            }
        }
    }

    /**
     * Unlocks the app before finishing. A delay of 0 or less finishes synchronously; otherwise
     * FinishTask finishes the activity later on LoopScheduler.
     */
    private void finishWithDelay(int delay) {
        PasscodeManager.getInstance().unlockApp();
        if(delay > 0) {
            LoopScheduler.getInstance().schedule(new FinishTask(this), delay);
        }
        else {
            this.activity.finish();
        }

        if(ChatHeadManager.isChatHeadShown()) {
            ChatHeadManager.showChatHead();
        }
    }

    /**
     * After the delay, RefreshTask calls resetState, which clears the error, the digits and the
     * state.
     */
    private void resetWithDelay(int delay) {
        LoopScheduler.getInstance().schedule(new RefreshTask(this), delay);
    }

    /**
     * Restores the mode's instruction text and clears the error, the count, both codes and the
     * dots, then returns to INIT. It dereferences the text views, so onViewInit must have run
     * first.
     */
    final void resetState() {
        if(mode == PasscodeViewMode.MODIFY) {
            this.instructionView.setText(StringRes.label_passcode_enter_new);
        }
        else if(mode == PasscodeViewMode.VERIFY) {
            this.instructionView.setText(StringRes.label_passcode_enter);
        }

        this.errorView.setText("");
        this.enteredCount = 0;
        this.firstCode = -1;
        this.secondCode = -1;
        this.clearDots();
        this.passState = PasscodeState.INIT;
    }

    /**
     * Reads the digits as a base-10 number, most significant digit first: {0,4,2,7} gives 427, so
     * a leading zero is dropped. Null or empty input gives -1.
     */
    private static Integer digitsToNumber(int[] digits) {
        int code = -1;
        if(digits != null && digits.length > 0) {
            code = 0;
            int digitCount = digits.length;
            int i = 0;
            while(i < digitCount) {
                code = code * 10 + digits[i];
                ++i;
            }
        }

        return Integer.valueOf(code);
    }
}

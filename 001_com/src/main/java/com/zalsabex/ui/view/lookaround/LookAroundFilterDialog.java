/*
 * Builds a top-anchored popup for choosing a gender and an age range of 0 to 40+. The constructor
 * inflates the layout and wires listeners to the three gender buttons, the range seek bar, and the
 * cancel and confirm buttons. It then loads the given filter, mapping each age to the seek bar as
 * age / 40.0. The static helpers keep the button selection and the range label in step with the
 * controls. setListener stores the callback on this object, and each click listener is constructed
 * with this object.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.ui.base.PopupDialog;
import com.veltenex.ui.control.RangeSeekBar;

/**
 * Filter dialog of look around, for the gender and the age range.
 */
public final class LookAroundFilterDialog {
    /**
     * The popup itself; show and isShowing delegate to it.
     */
    final PopupDialog dialog;

    Context context = null;
    /**
     * Callback stored by setListener; null until that is called.
     */
    FilterListener listener = null;

    public LookAroundFilterDialog(Context context, int genderFilter, int minAge, int maxAge) {
        this.context = context;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.bt_look_around_filter, null, true);
        dialog = new PopupDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(contentView);
        dialog.setOnShowListener(new DialogShowListener(this, contentView));
        dialog.setDismissCallback(new DialogResetCallback(this));

        final TextView ageRangeText = (TextView) contentView.findViewById(R.id.textview_age_range);
        final RangeSeekBar rangeSeekbar = (RangeSeekBar) contentView.findViewById(R.id.rangeseekbar_age);
        // Width of the seek bar's absolute scale. The range label divides by it to turn slider
        // values back into ages.
        final double absRange = rangeSeekbar.getAbsoluteMaxValue() - rangeSeekbar.getAbsoluteMinValue();
        // Keeps the two thumbs at least a tenth of the scale apart, which is 4 years on the 0 to
        // 40 label scale.
        rangeSeekbar.setMinRange(absRange * 0.1);
        rangeSeekbar.setNotifyWhileDragging(true);
        rangeSeekbar.setOnRangeSeekBarChangeListener(new RangeChangeListener(this, ageRangeText, absRange));
        updateAgeRangeText(ageRangeText, rangeSeekbar.getSelectedMinValue(), rangeSeekbar.getSelectedMaxValue(), absRange);

        Button allBtn = (Button) contentView.findViewById(R.id.lookaround_filter_gender_all);
        Button femaleBtn = (Button) contentView.findViewById(R.id.lookaround_filter_gender_female);
        Button maleBtn = (Button) contentView.findViewById(R.id.lookaround_filter_gender_male);
        final TextView genderText = (TextView) contentView.findViewById(R.id.lookaround_gender_tv);
        allBtn.setOnClickListener(new DefaultOptionClickListener(this, genderText, allBtn, femaleBtn, maleBtn));
        femaleBtn.setOnClickListener(new FirstOptionClickListener(this, genderText, allBtn, femaleBtn, maleBtn));
        maleBtn.setOnClickListener(new SecondOptionClickListener(this, genderText, allBtn, femaleBtn, maleBtn));
        // Select "all" first, so a genderFilter the switch does not recognise still leaves one
        // button selected.
        updateGenderSelection(259, genderText, allBtn, femaleBtn, maleBtn);

        final View cancelBtn = contentView.findViewById(R.id.cancel_btn);
        final View confirmBtn = contentView.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(new DismissDialogClickListener(this));
        confirmBtn.setOnClickListener(new ApplyFilterClickListener(this, femaleBtn, maleBtn, rangeSeekbar));

        updateGenderSelection(genderFilter, genderText, allBtn, femaleBtn, maleBtn);
        // An invalid age falls back to the full span: max 40, min 0.
        if (!LookAroundManager.isValidAge(maxAge)) {
            maxAge = 40;
        }
        if (!LookAroundManager.isValidAge(minAge)) {
            minAge = 0;
        }

        // Ages above 40 are clamped, so 40 stands for 40 and older. For example, maxAge 55 becomes
        // 40 and a slider value of 1.0.
        if (maxAge > 40) {
            maxAge = 40;
        }
        final double maxAgeSlideBarValue = maxAge / 40.0;
        if (minAge < 0) {
            minAge = 0;
        }
        // For example, minAge 18 gives 18 / 40.0 = 0.45.
        rangeSeekbar.setSelectedMinValue(minAge / 40.0);
        rangeSeekbar.setSelectedMaxValue(maxAgeSlideBarValue);
        updateAgeRangeText(ageRangeText, rangeSeekbar.getSelectedMinValue(), rangeSeekbar.getSelectedMaxValue(), absRange);
    }

    /**
     * Sets the gender label and selects one button for codes 257 (male), 258 (female) and 259
     * (all); any other code changes nothing.
     */
    static void updateGenderSelection(int selected, TextView genderText, Button all, Button female, Button male) {
        switch (selected) {
        case 257:
            genderText.setText(R.string.label_male);
            all.setSelected(false);
            female.setSelected(false);
            male.setSelected(true);
            break;
        case 258:
            genderText.setText(R.string.label_female);
            all.setSelected(false);
            female.setSelected(true);
            male.setSelected(false);
            break;
        case 259:
            genderText.setText(R.string.label_gender_all);
            all.setSelected(true);
            female.setSelected(false);
            male.setSelected(false);
            break;
        default:
            break;
        }
    }

    /**
     * Converts slider values back to ages by scaling by 40 / total and truncating. With a total of
     * 1, the values 0.45 and 1.0 print "18-40+", while 0.99 gives 39. A total of 0 leaves the text
     * unchanged and avoids a division by zero.
     */
    static void updateAgeRangeText(TextView ageRangeText, double min, double max, double total) {
        if (total != 0) {
            min = min / total * 40;
            max = max / total * 40;
            final int maxInt = (int) max;
            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append((int) min);
            textBuilder.append("-");
            // Only a maximum of exactly 40 after truncation gets the "+" suffix.
            if (maxInt == 40) {
                textBuilder.append(40);
                textBuilder.append("+");
            } else {
                textBuilder.append(maxInt);
            }
            ageRangeText.setText(textBuilder);
        }
    }

    /**
     * show filter dialog
     */
    public final void show() {
        // Top gravity and full width are applied on every call, before showing.
        dialog.getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        // The dialog appears only when its context's activity is reported alive; otherwise the
        // call does nothing.
        if (LogoutPopupManager.isActivityAlive(dialog.getContext())) {
            dialog.show();
        }
    }

    /**
     * check is displaying or not
     * @return boolean
     */
    public final boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * set listener
     * @param listener notified when the filter is applied
     */
    public final void setListener(final FilterListener listener) {
        this.listener = listener;
    }
}

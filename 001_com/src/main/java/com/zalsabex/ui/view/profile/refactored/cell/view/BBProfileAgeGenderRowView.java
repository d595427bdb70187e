/*
 * Fills one profile row from a user record and an optional location string: a gender/age label, a
 * zodiac text, a location text and a like icon. setUserInfo uses the child views that onCreate
 * looks up, so onCreate must have run first. When none of the parts has content, the whole row is
 * hidden.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ProfileUtils;
import com.veltenex.ui.control.BBGenderAgeLabel;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

public class BBProfileAgeGenderRowView extends BBProfileBaseItemView
{
    private BBGenderAgeLabel ageGenderLabel;
    private TextView zodiacView;
    private TextView locationView;
    private View likeIcon;
    
    
    public BBProfileAgeGenderRowView(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Context context)
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(inflate(context, R.layout.bb_profile_gender_age_row, null), params);
        ageGenderLabel = (BBGenderAgeLabel) findViewById(R.id.profile_gender_age);
        zodiacView = (TextView) findViewById(R.id.profile_zodiac);
        locationView = (TextView) findViewById(R.id.profile_location);
        likeIcon = findViewById(R.id.profile_like_icon);
    }
    
    /**
     * A single hasData flag is raised by any part that yields content, and the row becomes GONE
     * only if none does. For example, gender 2, a birthday giving age 0 and an empty zodiac, a
     * null location and isLike false leaves hasData false, so the row is hidden. This method never
     * sets the row back to VISIBLE. It changes the location view's visibility only when a location
     * is given.
     */
    public void setUserInfo(BBUserInfo userInfo, String location) {
        boolean hasData = false;
        
        // The gender is always passed to the label. Only a value other than 2 counts as data.
        ageGenderLabel.setGender(userInfo.getGender());
        if (userInfo.getGender() != 2) {
            hasData = true;
        }
        
        int age = ProfileUtils.getAgeFromBirthday(userInfo.getBirthday());
        // An age of zero or less leaves the label's age unset and does not count as data.
        if (age > 0) {
            ageGenderLabel.setAge(age);
            hasData = true;
        }
        
        String zodiac = ProfileUtils.getZodiacSign(userInfo.getBirthday());
        // The text is set even when the sign is empty. Only a non-empty sign raises hasData, and
        // isEmpty requires a non-null result.
        zodiacView.setText(zodiac);
        if (!zodiac.isEmpty()) {
            hasData = true;
        }
        
        if (!TextUtils.isEmpty(location)) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(location);
            hasData = true;
        }
        
        // INVISIBLE, not GONE, keeps the icon's space in the layout, so the neighbouring views do
        // not shift.
        likeIcon.setVisibility(userInfo.isLike() ? View.VISIBLE : View.INVISIBLE);
        if (userInfo.isLike()) {
            hasData = true;
        }
        
        if (!hasData) {
            setVisibility(View.GONE);
        }
    }
}

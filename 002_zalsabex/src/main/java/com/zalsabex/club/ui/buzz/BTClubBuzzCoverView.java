/*
 * A header view that inflates the club buzz cover layout into itself and hands each setter to one
 * of three child views. The cover control takes the image, editability, callback and activity
 * listener, and two text views take the title and member count.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.LoadingIndicator;

public class BTClubBuzzCoverView extends FrameLayout
{

    private BBCoverControl mCoverImage;
    private TextView mCoverTitle;
    private TextView  mMemberCount;
    
    public BTClubBuzzCoverView(Context context)
    {
        super(context);
        init(context);
    }

    public BTClubBuzzCoverView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public BTClubBuzzCoverView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors call this, so the child fields are filled before any setter can run.
     * Every setter relies on the layout having views with these ids and the cover control being a
     * BBCoverControl.
     */
    private void init(Context context)
    {
        inflate(context, R.layout.bt_club_buzz_cover, this);
        mCoverImage = (BBCoverControl)findViewById(R.id.cover_control);
        mCoverTitle = (TextView)findViewById(R.id.title);
        mMemberCount = (TextView)findViewById(R.id.member_count);
    }
    
    public void setEditable(boolean editable){
        mCoverImage.setEditable(editable);
    }
    
    public void setCallback(LoadingIndicator callback){
        mCoverImage.setCallback(callback);
    }
    
    /**
     * The cover is looked up by the club id itself; no separate image id is passed.
     */
    public void setCoverImage(long clubId){
        mCoverImage.setCoverId(clubId);
    }
    
    public void setTitle(String title){
        mCoverTitle.setText(title);
    }
    
    public void setMemberCount(String memberCount){
        mMemberCount.setText(memberCount);
    }
    
    public void registerCallback(){
        mCoverImage.registerActivityListener();
    }
    
    /**
     * This is a static call on BBCoverControl, so it gets no reference to this view's mCoverImage.
     */
    public void onShowView(){
        BBCoverControl.release();
    }
}

/*
 * Shows one club buzz post on its own screen, with a comment box. onViewInit does the setup: an
 * invalid post gets a centered deleted notice, a valid post is drawn by the host mapped from its
 * host type, and a viewer who is not a member closes the screen. After setup, an action delegate
 * links the scroll view and the comment box. It is registered only while the view is shown, and
 * keyboard detection from height changes drives it. Bus events close the screen when membership is
 * lost or this post is deleted.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzEmptyItemHost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzHostMapping;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTClubBuzzDetailView extends BBBaseCloseActionView
{
    private BTClubBuzzBaseItemHost mHost;
    /**
     * This item decides between the detail and empty layouts, and its id is compared against
     * deleted posts.
     */
    final BTClubBuzzItem     mBuzzItem;
    BTClubBuzzActionDelegate mActionDelegate;
    BTBuzzCommentView    mCommentBox;

    public BTClubBuzzDetailView(Context context, BTClubBuzzItem buzzItem)
    {
        super(context);
        mBuzzItem = buzzItem;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_club_buzz_detail_view;
    }

    @Override
    public void onShowView()
    {
        // The delegate exists only once onViewInit has run past the membership check, so it can
        // still be null here.
        if (mActionDelegate != null)
        {
            mActionDelegate.register();
        }
    }

    @Override
    public void onHideView()
    {
        if (mActionDelegate != null)
        {
            mActionDelegate.unregister();
        }
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        // An invalid item still goes on to create the comment box, the delegate and the event
        // handlers below.
        if(!mBuzzItem.isValid()){
            setEmptyPostView();
        }
        else
        {
            BTClubInfo clubInfo = new BTClubInfo(mBuzzItem.getClubId());
            // A non-member finishes right away and returns early, so no delegate, comment box or
            // event registration is created.
            if(!clubInfo.isMemberMe()){
                finishActivity();
                return;
            }
            setBuzzDetailView();
        }
        mCommentBox = (BTBuzzCommentView) findViewById(R.id.comment_view);
        // The delegate gets a callback that calls _displayOp(null, true) when the delegate fires
        // it.
        mActionDelegate = new BTClubBuzzActionDelegate((ScrollView) findViewById(R.id.scrollView), mCommentBox, () -> _displayOp(null, true));
        registerEvent();
    }
    
    public void setBuzzDetailView(){
        // The host class is chosen by the item's host type tag. Its data is set before createUI
        // and bound only after the view is added to the scroll view.
        mHost = BTClubBuzzHostMapping.getInstance().createByTag(mBuzzItem.getHostType(), mBuzzItem);
        mHost.setData(mBuzzItem);
        View view = mHost.createUI(getContext());
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mHost.onBindData(view);
    }
    
    public void setEmptyPostView(){
        mHost = new BTClubBuzzEmptyItemHost();
        View view = mHost.createUI(getContext());
        // This cast requires the empty host's UI to be a TextView. Its text is replaced with the
        // deleted label, its drawables are cleared and it is centered.
        TextView emptyPostView = ((TextView)view);
        emptyPostView.setText(ResourceHelper.getString(R.string.label_club_buzz_deleted));
        emptyPostView.setCompoundDrawables(null, null, null, null);
        emptyPostView.setGravity(Gravity.CENTER);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mHost.onBindData(view);
    }

    private void registerEvent()
    {
        // Both handlers are removed under the same event names in onDestroy.
        EventBus.getInstance().register("LOSE_MEMBERSHIP", mOnClose);
        EventBus.getInstance().register("POST_DELETE", postDeleted);
    }

    private EventHandler mOnClose         = new EventHandler() {

                                              @Override
                                              public void onEvent(BaseEvent event)
                                              {
                                                  finishActivity();
                                              }

                                          };

    private EventHandler postDeleted      = new EventHandler() {

                                              @Override
                                              public void onEvent(BaseEvent event)
                                              {
                                                  // The event payload must be a DBClubBuzzPost. Posts
                                                  // with other ids are ignored, so only deleting this
                                                  // post closes the screen.
                                                  DBClubBuzzPost postDeleted = (DBClubBuzzPost)event.data;
                                                  if(postDeleted.getId().equals(mBuzzItem.getId())){
                                                      finishActivity();
                                                  }
                                              }

                                          };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getInstance().unregister("LOSE_MEMBERSHIP", mOnClose);
        EventBus.getInstance().unregister("POST_DELETE", postDeleted);
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height change of more than 100 counts as the keyboard. For example, 1800 to 1000 is a
        // shrink of 800 and means shown, while 1800 to 1750 is ignored. Requiring oldh > 0 skips
        // the first layout, where the old height is 0.
        if (Math.abs(h - oldh) > 100 && oldh > 0)
        {
            // consider keyboard show and hidden
            if (h < oldh)
            {
                notifyKeyboardShown();
            }
            else if (h > oldh)
            {
                notifyKeyboardHidden();
            }
        }
    }

    protected void notifyKeyboardShown()
    {
        // The action runs later on the UI thread's queue rather than inside the size change
        // callback.
        post(new Runnable() {

            @Override
            public void run()
            {
                mActionDelegate.onKeyboardShow();
            }
        });
    }

    protected void notifyKeyboardHidden()
    {
        post(new Runnable() {

            @Override
            public void run()
            {
                // When the keyboard hides, only the comment box is hidden; the delegate is not
                // told.
                mCommentBox.setVisibility(GONE);
            }

        });
    }
}

/*
 * Builds one page of a photo viewer. It inflates a layout, loads the photo into an image view,
 * shows the caption and the comment and like counts, and wires buttons that open the detail screen
 * or a like popup. A tap on the image toggles an external action bar and publishes the new
 * visibility on a shared visibility bus, and every subscribed control view, this one included,
 * mirrors that value onto its info panel. A long press asks whether to save the photo, and a save
 * blocked by storage permission registers a listener that retries after the grant. onDestroy
 * undoes both bus registrations made here.
 */
package com.zalsabex.buzz.ui.image;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.ui.view.BBBuzzImageBrowserImageView;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.Listener;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.PopupHelper;

public class BBBuzzImageControlView extends FrameLayout
{
    /**
     * These are resolved once, when the class is first initialized, so later resource changes
     * don't reach them.
     */
    private final static String COMMENT = ResourceUtil.getString(R.string.label_comment);
    private final static String LIKE = ResourceUtil.getString(R.string.label_like);
    private final static String COMMENTS_PLURAL = ResourceUtil.getString(R.string.label_comments);
    private final static String LIKES_PLURAL = ResourceUtil.getString(R.string.label_likes);

    /**
     * Assigned in initView and changed by onActionBarVisibilityChanged whenever any control view
     * publishes a visibility.
     */
    RelativeLayout mInfoPanel;

    private BBBuzzImageBrowserImageView mImageView;
    BBBuzzMediaInfo mPhotoInfo;
    private LinearLayout mActionBar;

    /**
     * Registered on the network bus when a save asks for storage access, and unregistered on the
     * next grant or in onDestroy. When storage access is granted, it tries saving this photo again.
     */
    MainThreadListener storageGranted = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent e)
        {
            EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_GRANTED", storageGranted);
            saveImage();
        }
    };

    /**
     * Receives the Integer visibility that switchActionBar publishes on any control view and
     * applies it to this panel. A non-Integer value fails the cast.
     */
    Listener onActionBarVisibilityChanged = new Listener()
    {
        @Override
        public void fire(Object value)
        {
            mInfoPanel.setVisibility((Integer) value);
        }
    };

    /**
     * actionBar must be non-null here, because initView reads its visibility to set the info
     * panel's starting state.
     */
    public BBBuzzImageControlView(Context context, BBBuzzMediaInfo photo, LinearLayout actionBar)
    {
        super(context);

        mPhotoInfo = photo;
        mActionBar = actionBar;

        // Inflating with this as the root attaches the layout as children, so the findViewById
        // calls in initView can find them. initView must run after this.
        LayoutInflater.from(context).inflate(R.layout.bt_buzz_image_control_view, this);
        initView();
    }

    /**
     * Flips the bar between VISIBLE and GONE, and any other state, such as INVISIBLE, goes to
     * GONE. The new value is then published so that info panels follow it. After onDestroy clears
     * mActionBar, this method does nothing.
     */
    final void switchActionBar()
    {
        if (mActionBar != null)
        {
            if (mActionBar.getVisibility() == View.GONE)
            {
                mActionBar.setVisibility(View.VISIBLE);
            }
            else
            {
                mActionBar.setVisibility(View.GONE);
            }

            ManagerRegistry.getInstance().getVisibilityBus().publish(Integer.valueOf(mActionBar.getVisibility()));
        }
    }

    private void initView()
    {
        mImageView = (BBBuzzImageBrowserImageView) this.findViewById(R.id.imageView);
        mImageView.loadImage(mPhotoInfo);
        mImageView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switchActionBar();
            }
        });
        // Returning true consumes the long press, so the click listener doesn't also fire and
        // toggle the action bar.
        mImageView.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                showSavePopUp(v);

                return true;
            }
        });

        ViewUtils.setTextById(this, R.id.caption, mPhotoInfo.getItemInfo().getMemo());

        TextView commentsLabel = (TextView) findViewById(R.id.comments_lbl);
        int commentsNum = getCommentsCount();
        // A zero count hides the label instead of showing the empty string that getLabel would
        // give.
        if (commentsNum == 0)
        {
            commentsLabel.setVisibility(GONE);
        }
        else
        {
            commentsLabel.setVisibility(VISIBLE);
            commentsLabel.setText(getLabel(COMMENT, COMMENTS_PLURAL, commentsNum));
        }

        TextView likesLabel = (TextView) findViewById(R.id.likes_lbl);
        // Every entry that is not a comment counts as a like. For example, five entries with two
        // "like" actions give 3 comments and 5 − 3 = 2 likes.
        int likesNum = mPhotoInfo.getItemInfo().getReadonlyCommentList().size() - commentsNum;
        if (likesNum == 0)
        {
            likesLabel.setVisibility(GONE);
        }
        else
        {
            likesLabel.setVisibility(VISIBLE);
            likesLabel.setText(getLabel(LIKE, LIKES_PLURAL, likesNum));
        }

        ImageView likeBtn = (ImageView) findViewById(R.id.like_btn);
        likeBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showLikePopup(v);
            }
        });

        ImageView commentBtn = (ImageView) findViewById(R.id.comment_btn);
        commentBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActivityNavigator.openBuzzDetail(getContext(), mPhotoInfo.getItemInfo().getItemId(), true, null, -1L);
            }
        });

        mInfoPanel = (RelativeLayout) findViewById(R.id.info_panel);
        mInfoPanel.setVisibility(mActionBar.getVisibility());

        LinearLayout statsArea = (LinearLayout) findViewById(R.id.stats_area);
        statsArea.setClickable(true);
        statsArea.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActivityNavigator.openBuzzDetail(getContext(), mPhotoInfo.getItemInfo().getItemId(), false, null, -1L);
            }
        });

        // Subscribed last, so the panel has already been looked up before any published value can
        // reach the listener. onDestroy unsubscribes it.
        ManagerRegistry.getInstance().getVisibilityBus().subscribe(onActionBarVisibilityChanged);
    }

    final void showLikePopup(View v)
    {
        BTBuzzLikePopup likePopup = new BTBuzzLikePopup(v.getContext());

        likePopup.showLikePanel(v, mPhotoInfo.getItemInfo().getItemId());
    }

    /**
     * Only exactly one takes the singular label. For example, 1 gives "1 " plus the singular, 3
     * gives "3 " plus the plural, and 0 gives "". Negative numbers take the plural.
     */
    private String getLabel(String singularLabel, String pluralLabel, int num)
    {
        if (num == 0)
        {
            return "";
        }
        else if (num == 1)
        {
            return num + " " + singularLabel;
        }
        else
        {
            return num + " " + pluralLabel;
        }
    }

    /**
     * Counts the entries whose action is anything other than "like". An empty list gives 0.
     */
    private int getCommentsCount()
    {
        int commentsNum = 0;
        for (BBBuzzCommentInfo comment : mPhotoInfo.getItemInfo().getReadonlyCommentList())
        {
            if (!comment.getAction().equals("like"))
            {
                commentsNum++;
            }
        }

        return commentsNum;
    }

    /**
     * Releases the image view and drops the action bar, which turns switchActionBar into a no-op.
     * It then removes both bus listeners, including a storage listener still waiting on a
     * permission request.
     */
    public void onDestroy()
    {
        if (mImageView != null)
        {
            mImageView.onBeforeRemove();
        }

        mActionBar = null;
        ManagerRegistry.getInstance().getVisibilityBus().unsubscribe(onActionBarVisibilityChanged);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    /**
     * Asks for confirmation before saving.
     */
    final void showSavePopUp(View v)
    {
        // With a null root, the attach flag has no effect, and the view goes to the popup helper
        // unattached.
        ViewGroup menuContentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.bt_confirm_dialog_popup, null, true);
        ViewUtils.setTextById(menuContentView, R.id.menu_title, ResourceUtil.getString(R.string.label_save_info_camera));
        final PopupHelper menuPopup = new PopupHelper(menuContentView);
        final Button btnOk = (Button) menuContentView.findViewById(R.id.confirm_btn);
        btnOk.setText(ResourceUtil.getString(R.string.bt_ok));
        ViewUtils.setClickListenerById(menuContentView, R.id.confirm_btn, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Confirm dismisses the popup and then saves. Cancel only dismisses.
                menuPopup.dismiss();
                saveImage();
            }
        });

        final Button btnCancel = (Button) menuContentView.findViewById(R.id.cancel_btn);
        btnCancel.setText(ResourceUtil.getString(R.string.bt_cancel));
        ViewUtils.setClickListenerById(menuContentView, R.id.cancel_btn, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                menuPopup.dismiss();
            }
        });

        menuPopup.show(v);
    }

    final void saveImage()
    {
        try
        {
            // Any failure is logged and swallowed. Only a PermissionSettingsException leads on to
            // a storage request.
            MediaSaverKt.saveImageToGallery(mPhotoInfo.getFileId(), "jpeg", ResourceUtil.getString(R.string.album_default_name), mPhotoInfo.getFileId(), 0);
        }
        catch (Exception ioe)
        {
            Logger.error(ioe);
            if (ioe instanceof PermissionSettingsException)
            {
                Activity activity = (Activity) getContext();
                String storageHint = PermissionUtil.storageHint;
                // Registered before the request, so a grant posted while the request is in
                // progress still reaches it. Because storageGranted unregisters itself before
                // retrying, each failed attempt leaves at most one pending registration.
                EventBus2.getNetworkBus().registerListener("PERMISSION_STORAGE_GRANTED", storageGranted);
                PermissionUtil.requestPermissions(activity, PermissionUtil.storagePermissions);
            }
        }
    }

    public void resetZoom()
    {
        mImageView.resetZoom();
    }
}

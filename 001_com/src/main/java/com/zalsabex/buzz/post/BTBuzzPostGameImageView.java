/*
 * Builds the post screen for sharing a game image into the buzz feed. On init it reads a
 * GameImageData from the launching intent's extra, starts a background copy of the chat image and
 * its thumbnail into buzz storage, and shows the thumbnail preview. When the user posts, postItem
 * wraps the same data in a type-4 item with one "game.image" media entry, adds circles, mentions
 * and location, and hands the item to sendItem. onViewInit sets mGameImageItemInfo, and
 * checkChat's worker, postItem and hasContent all read it later, so onViewInit has to run first.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.app.AppContext;
import com.veltenex.data.share.GameImageData;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.image.BBTagImageView;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.ui.control.KeyboardUtils;

public class BTBuzzPostGameImageView extends BBBuzzPostView
{

    public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "buzz_post_game_image";
    /**
     * Parsed from the intent in onViewInit. When the extra is missing or empty it stays as
     * constructed, so later code reads its getters without a null check.
     */
    GameImageData mGameImageItemInfo;

    public BTBuzzPostGameImageView(Context context)
    {
        super(context);
    }

    public BTBuzzPostGameImageView(Context context, int postType)
    {
        super(context, 10, postType);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_post_image;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        String transferEntity = getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);
        mGameImageItemInfo = new GameImageData();
        // Only a non-empty extra is parsed; otherwise the object is left as constructed.
        if (TextUtils.isEmpty(transferEntity) == false)
        {
            mGameImageItemInfo.fromTransferString(transferEntity);
        }
        // checkChat must follow the parse because its background task reads the file names from
        // mGameImageItemInfo.
        checkChat();

        findViewById(R.id.dlp_item_images).setVisibility(View.GONE);

        String filename = mGameImageItemInfo.getFileName();

        BBTagImageView previewImageView = (BBTagImageView) findViewById(R.id.dl_image_preview);
        previewImageView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(filename))
        {
            // The preview reads the buzz-side thumbnail named filename + "_tn", which is where
            // checkChat copies the chat thumbnail. For example, file name "abc" loads
            // getBuzzThumbPath("abc_tn").
            AppContext.getPicasso().load(StoragePaths.getInstance()
                    .getBuzzThumbPath(filename + "_tn"))
                    .into(previewImageView);
        }

        findViewById(R.id.facebook_control).setVisibility(View.GONE);
    }

    private boolean checkChat()
    {
        // onViewInit assigns the field just before calling this, so the branch is taken on that
        // path.
        if (mGameImageItemInfo != null)
        {
            // Shows the wait message, with the second argument true, before the copy starts.
            this._displayOp(ResourceUtil.getString(R.string.label_please_wait), true);
            // copy the chat image files into the buzz storage in the background
            BackgroundExecutor.getInstance().execute(new Runnable()
            {
                @Override
                public void run()
                {
                    String originalfilename = mGameImageItemInfo.getOriginalFileName();
                    String filename = mGameImageItemInfo.getFileName();

                    String ChatImageFileBasePath = StoragePaths.getInstance().getImagePath(originalfilename);
                    String thumbnailPath = StoragePaths.getInstance().getThumbPath(filename);

                    // The full image is read from the original file name but stored under the
                    // plain file name. Later buzz lookups, such as the media file id in postItem,
                    // therefore use only getFileName.
                    FileSystemManager.getInstance().copyFile(ChatImageFileBasePath, StoragePaths.getInstance().getBuzzImagePath(filename));
                    // The thumbnail is stored with a "_tn" suffix, matching the preview path used
                    // in onViewInit.
                    FileSystemManager.getInstance().copyFile(thumbnailPath, StoragePaths.getInstance().getBuzzThumbPath(filename + "_tn"));

                    LoopScheduler.getInstance().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                        }
                    });

                }
            });
        }
        return true;
    }

    @Override
    protected void postItem()
    {
        super.postItem();
        KeyboardUtils.hideSoftInput(messageInput);
        String memo = messageInput.getText().toString().trim();
        //Memo Trim
        if (memo.length() > 1000)
        {
            // Keeps the first 1000 characters; for example, a 1,250-character memo is cut to
            // characters 0 through 999.
            memo = memo.substring(0, 1000);
        }
        // The request id doubles as the item id and is passed to sendItem, which ties the request
        // to the item it creates.
        RequestId addBuzzRequestId = new RequestId();
        long itemId = addBuzzRequestId.getId();
        BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(itemId);
        itemInfo.setItemId(itemId);
        itemInfo.setMemo(memo);
        itemInfo.setTimeStamp(TimeUtils.currentUnixSeconds());
        itemInfo.setItemState(1);
        itemInfo.setUserId(MyInfoManager.getInstance().getUserId2());
        itemInfo.setShareMode(buzzShareMode);
        if (mentionFriends != null && mentionFriends.size() > 0)
        {
            itemInfo.setMentionUserIds(mentionFriends);
        }
        // Share mode 2 attaches circles. With a selection, one circle row is stored per id and the
        // list is saved for the next post; without one, the previously saved list is reused.
        if (buzzShareMode == 2)
        {
            if (mCircles != null)
            {
                for (Integer cid : mCircles)
                {
                    BBBuzzItemCircleInfo circleInfo = new BBBuzzItemCircleInfo();
                    circleInfo.setItem(itemInfo);
                    circleInfo.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(cid));
                    DatabaseManager.getInstance().dailyItemCircleDao.justCreate(circleInfo);
                }
                itemInfo.setCircleIds(mCircles);
                //save for the next post
                DailyLifeManager.getInstance()._setString("circle", itemInfo.getStringCircleIds());
            }
            else
            {
                itemInfo.setStringCircleIds(DailyLifeManager.getInstance().getCircle());
            }
        }
        itemInfo.setItemType(4);


        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        // The media entry refers to the image by the plain file name that checkChat copied it
        // under.
        mediaInfo.setFileId(mGameImageItemInfo.getFileName());
        mediaInfo.setMetaTag("game.image");
        mediaInfo.setSubMetaTag("game.image");
        mediaInfo.setItemInfo(itemInfo);

        // The media memo carries the whole GameImageData as a transfer string, the same format
        // onViewInit parses from the intent, so the shared data can be rebuilt from the posted
        // item.
        mediaInfo.setMemo(mGameImageItemInfo.toTransferString());
        itemInfo.addMediaInfo(mediaInfo);

        BBBuzzItemManager.getInstance().refresh(itemInfo);
        if (mCurrentLocation != null && !isLocationOff)
        {
            itemInfo.setLocationInfo(mCurrentLocation);
        }

        // If the location lookup throws PermissionCheckException, the item is still sent without
        // coordinates.
        Location location = null;
        try {
            location = LocationService.getInstance().getLocation();
        } catch (PermissionCheckException e) {
            Logger.exception(e);
        }
        if (location != null) {
            itemInfo.setLongitude(location.getLongitude());
            itemInfo.setLatitude(location.getLatitude());
        }
        sendItem(addBuzzRequestId, itemInfo);
    }

    @Override
    protected boolean hasContent()
    {
        // Returns true when a game image file name is present, even if the message is empty; a
        // null or empty name falls back to the base check.
        return !TextUtils.isEmpty(mGameImageItemInfo.getFileName()) || super.hasContent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onSaveState(Bundle outState)
    {
        // Only base state is saved; the game image data is not written to the bundle.
        super.onSaveState(outState);
    }

    @Override
    protected void onRestore(Bundle savedInstanceState)
    {
        super.onRestore(savedInstanceState);
    }
}

/*
 * Activity that composes a buzz post. Static forward helpers start it with a post type and a
 * transfer string in the intent. _onUIBuild reads that type and builds one BBBuzzPostView
 * subclass, which then holds all post state. Result callbacks registered in onCreate pass circles,
 * mentions, location and filtered images back to that view, and mediaCallback receives picked
 * images from the ImagePicker singleton. That callback is bound in onCreate and again in onResume,
 * and is cleared in onDestroy.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.facebook.BBFBBuzzShareHelper;
import com.veltenex.app.AppConfig;
import com.veltenex.data.ChatImageInfo;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.data.share.GameImageData;
import com.veltenex.geo.GeoPoint;
import com.veltenex.image.ImageSaveListener;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.ui.base.BBBaseImageActionActivity;
import com.veltenex.ui.base.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class BTBuzzPostActivity extends BBBaseImageActionActivity
{
    /**
     * Intent extra keys read in _onUIBuild to pick and set up the post view.
     */
    public static final String BUNDLE_KEY_TYPE = "post_type";
    public static final String FLASH_FILE_PATH = "flash_path";
    public static final String VOICE_NOTE_ID = "voice_note_id";
    public static final String VOICE_NOTE_LENGTH = "voice_note_length";
    public static final String DOODLE_FILE_ID = "doodle_file_id";
    /**
     * Post type codes stored under BUNDLE_KEY_TYPE. Only voice, content sharing, game URL, game
     * image and forum share get their own view; every other value, including TYPE_WORDS,
     * TYPE_DOODLE, TYPE_FLASH, TYPE_RICH and unknown codes, gets BTBuzzPostImageView.
     */
    public static final int TYPE_WORDS = 1;
    public static final int TYPE_PICTURES = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_DOODLE = 4;
    public static final int TYPE_FLASH = 5;
    public static final int TYPE_RICH = 6;
    public static final int TYPE_CONTENTSHARING = 7;
    public static final int TYPE_GAME_URL_SHARING = 8;
    public static final int TYPE_GAME_IMAGE = 10;
    public static final int TYPE_FORUM_SHARE = 11;
    public static final String SOURCE_INDEX = "source_index";
    public static final String RICH_CONTENT_MESSAGE_KEY = "message_text";

    /**
     * Created once in _onUIBuild and set to null in onDestroy, so every result callback checks it
     * for null before use.
     */
    BBBuzzPostView mContentView;
    /**
     * Falls back to TYPE_PICTURES when the launching intent carries no type.
     */
    private int postType = TYPE_PICTURES;

    /**
     * Request code for the image filter screen; its callback in onCreate casts mContentView to
     * BTBuzzPostImageView.
     */
    public static final int FILTER_REQUEST_CODE = 1059;
    /**
     * Kept in a field so the same instance can be passed to ImagePicker.clearCallback in
     * onDestroy.
     */
    private ResultCallback mediaCallback = new ResultCallback ()
    {
        @Override
        public void run (int resultCode, Object responseData)
        {
            // Code 290 carries a list of URI strings. Only the last item is passed true; for three
            // items, indices 0 and 1 pass false and index 2 passes true. An empty list shows no
            // loading text.
            if (resultCode == 290) //MULTIPLE PICTURES
            {
                ArrayList<String> list = (ArrayList<String>)responseData;
                if (mContentView != null && list.size () > 0)
                {
                    mContentView._displayOp (ResourceUtil.getString (R.string.loading), false);
                    for (int i = 0; i < list.size (); i++)
                    {
                        mContentView.__onGetPicture (Uri.parse (list.get (i)), i == list.size () -1);
                    }
                }
            }
            else if (responseData instanceof String) //SINGLE PICTURE
            {
                // Any other result whose data is a String is treated as one picture and is always
                // passed as the last one.
                Uri uri = Uri.parse((String) responseData);
                if (mContentView != null)
                {
                    mContentView._displayOp (ResourceUtil.getString (R.string.loading), false);
                    mContentView.__onGetPicture(uri, true);
                }
            }
        }
    };

    /**
     * Ensures the chat image is saved at the local path for its file id, and opens the post screen
     * only if that file then exists; otherwise nothing happens. The image is passed as
     * "chat_image" in the form session;file;message, e.g. "s1;f2;m3".
     */
    public static void forwardImageToBuzz(final Context context, ChatImageInfo data) {
        final String key = data.getFileId();
        final String imagePath = StoragePaths.getInstance().getImagePath(key);
        MediaSaverKt.ensureImageSaved(AppConfig.resolveUri(key), imagePath, new ImageSaveListener() {
            @Override
            public final void onImageSaved(String hashId) {
                if (StoragePaths.getInstance().fileExists(imagePath)) {
                    Intent intent = new Intent(context, BTBuzzPostActivity.class);
                    intent.putExtra(BUNDLE_KEY_TYPE, TYPE_PICTURES);
                    String chatImage = String.format(Locale.US, "%s;%s;%s", data.getSessionId(), data.getFileId(), data.getMessageId());
                    intent.putExtra("chat_image", chatImage);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the link entry as a transfer string. The game URL helper below uses the same extra
     * key, so only the type code tells the two apart.
     */
    public static void forwardContentSharingToBuzz(Context context, LinkEntry linkEntry)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, TYPE_CONTENTSHARING);
        intent.putExtra("chat_content_sharing", linkEntry.toTransferString());
        context.startActivity(intent);
    }

    /**
     * Uses the same "chat_content_sharing" key as link sharing, with TYPE_GAME_URL_SHARING
     * choosing BTBuzzPostGameUrlSharingView.
     */
    public static void forwardGameUrlSharingToBuzz(Context context, GameSharingInfo sharingInfo)
    {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, TYPE_GAME_URL_SHARING);
        intent.putExtra("chat_content_sharing", sharingInfo.toTransferString());
        context.startActivity(intent);
    }

    /**
     * Game image data travels under its own key with TYPE_GAME_IMAGE.
     */
    public static void forwardGameImageToBuzz (Context context, GameImageData gameImageData)
    {
        Intent intent = new Intent (context, BTBuzzPostActivity.class);
        intent.putExtra (BUNDLE_KEY_TYPE, TYPE_GAME_IMAGE);
        intent.putExtra ("buzz_post_game_image", gameImageData.toTransferString ());
        context.startActivity(intent);
    }

    /**
     * Forum share info travels under "content_string_forum" with TYPE_FORUM_SHARE.
     */
    public static void forwardForumToBuzz(Context context, BuzzShareInfo info) {
        Intent intent = new Intent(context, BTBuzzPostActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, TYPE_FORUM_SHARE);
        intent.putExtra("content_string_forum", info.toTransferString());
        context.startActivity(intent);
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        // Request 785 returns the chosen circle ids under "circle_list"; non-OK results are
        // ignored.
        registerActivityForResultCallback (785, new ResultCallback ()
        {
            public void run (int resultCode, Object responseData)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    Intent data = (Intent) responseData;
                    ArrayList<Integer> ids = data.getIntegerArrayListExtra ("circle_list");
                    if (mContentView != null)
                        mContentView.takeCircles (ids);
                }
            }
        });

        // Request 1297 returns mentioned buddy ids under "buddies".
        registerActivityForResultCallback (1297, new ResultCallback ()
        {
            public void run (int resultCode, Object responseData)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    Intent data = (Intent) responseData;
                    ArrayList<Integer> ids = data.getIntegerArrayListExtra ("buddies");
                    if (mContentView != null)
                        mContentView.takeMentions (ids);
                }
            }
        });

        // Binds the picker singleton to this activity and mediaCallback.
        ImagePicker.getInstance ().init (this, mediaCallback);

        // Request 1041 returns a location as a transfer string, which is rebuilt into a GeoPoint
        // before it reaches the view.
        registerActivityForResultCallback (1041, new ResultCallback ()
        {
            public void run (int resultCode, Object responseData)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    Intent data = (Intent) responseData;
                    GeoPoint geo = new GeoPoint ();
                    String geostr = data.getStringExtra ("location");
                    geo.fromTransferString (geostr);
                    if (mContentView != null)
                        mContentView.takeLocation (geo);
                }
            }
        });

        // On OK the filtered file path becomes a file URI. On any other result the "reason" int, 0
        // when absent, goes to onFilterImageFailed, but only if a result intent came back.
        registerActivityForResultCallback(
                FILTER_REQUEST_CODE,
                new ResultCallback() {
                    public void run(int resultCode, Object responseData) {
                        if (resultCode == Activity.RESULT_OK) {
                            Intent intent = (Intent)responseData;
                            String path = intent.getStringExtra("filtered_image_path");
                            if (mContentView != null) {
                                Uri uri = Uri.fromFile(new File(path));
                                ((BTBuzzPostImageView)mContentView).onFilterImageComplete(uri, true);
                            }
                        } else {
                            Intent intent = (Intent)responseData;
                            if (intent != null) {
                                if (mContentView != null) {
                                    ((BTBuzzPostImageView)mContentView).onFilterImageFailed(intent.getIntExtra("reason", 0));
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void _onUIBuild (Bundle savedInstance)
    {
        super._onUIBuild (savedInstance);


        Intent intent = getIntent ();

        // The type must be read before the view is chosen, because each branch below builds a
        // different view class.
        postType = intent.getIntExtra (BUNDLE_KEY_TYPE, TYPE_PICTURES);

        // The source index is taken from DailyLifeManager and passed to every view constructor.
        int sourceIndex = DailyLifeManager.getInstance ().getSourceIndex ();
        // An existing view is reused rather than replaced when this method runs again.
        if (mContentView == null)
        {
            if (postType == TYPE_VOICE)
            {
                String voiceNoteId = intent.getStringExtra (VOICE_NOTE_ID);
                int voiceNoteLength = intent.getIntExtra (VOICE_NOTE_LENGTH, 0);
                mContentView = new BTBuzzPostVoiceView (this, voiceNoteId, voiceNoteLength, sourceIndex);
            }
            else if (postType == TYPE_CONTENTSHARING)
            {
                mContentView = new BTBuzzPostContentSharingView (this, sourceIndex);
            }
            else if (postType == TYPE_GAME_URL_SHARING)
            {
                mContentView = new BTBuzzPostGameUrlSharingView (this, sourceIndex);
            }
            else if (postType == TYPE_GAME_IMAGE)
            {
                mContentView = new BTBuzzPostGameImageView (this, sourceIndex);
            }
            else if (postType == TYPE_FORUM_SHARE)
            {
                mContentView = new BTBuzzPostForumView(this, sourceIndex);
            }
            else
            {
                // Doodle id, flash path and savedInstance are passed only to the image view; they
                // may be null when the intent lacks them.
                String doodleFileId = intent.getStringExtra (DOODLE_FILE_ID);
                String flash = intent.getStringExtra (FLASH_FILE_PATH);
                mContentView = new BTBuzzPostImageView (this, postType, doodleFileId, flash, savedInstance, sourceIndex);
            }
        }

        setContentView (mContentView);
        // Hardware volume keys adjust the voice-call stream while this screen is shown.
        setVolumeControlStream (AudioManager.STREAM_VOICE_CALL);

    }

    @Override
    protected void onResume()
    {
        super.onResume ();
        // Rebinds the singleton on each resume so picked images come back to this activity's
        // callback again.
        ImagePicker.getInstance ()
                .init (this, mediaCallback);
    }

    @Override
    protected void restoreStateAfterUIBuild (Bundle savedInstanceState)
    {
        super.restoreStateAfterUIBuild (savedInstanceState);
        if (mContentView != null)
        {
            // Lets the view reload its own saved state once the UI exists.
            mContentView.onRestore (savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState (Bundle outState)
    {
        // Keeps the pending camera URI in the bundle under "__img_uri".
        if (ImagePicker.getInstance () .getCameraUri () != null)
        {
            outState.putString ("__img_uri", ImagePicker.getInstance ().getCameraUri ().toString ());
        }
        if (mContentView != null)
        {
            // The view writes its state before super saves the rest.
            mContentView.onSaveState (outState);
        }
        super.onSaveInstanceState (outState);
    }

    @Override
    protected void onRestoreInstanceState (Bundle savedInstanceState)
    {
        super.onRestoreInstanceState (savedInstanceState);
    }

    @Override
    public void onBackPressed ()
    {
        // Back is routed to the view so it can confirm before finishing; this assumes mContentView
        // is set.
        mContentView.confirmFinish ();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the share helper after the base class has handled them.
        BBFBBuzzShareHelper.checkIn(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy ()
    {
        // Drops the view first so callbacks that arrive late see null and skip their work.
        mContentView = null;
        super.onDestroy ();
        // Unregisters mediaCallback from the singleton before the field is cleared, so the picker
        // no longer holds this activity's callback.
        ImagePicker.getInstance ().clearCallback (mediaCallback);
        mediaCallback = null;
    }


}

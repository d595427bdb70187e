package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerFileStore;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the background of one chat: three built-in images, stored as "bg:_0" to "bg:_2" (the
 * form BTChatView and the chat config views read), or a picture from the album, stored under its
 * file name. The choice is saved in the chat's config and announced on backgroundChangedEvent.
 */
public class BBBackgroundSelectView extends BBBaseCloseActionView {
    static final int customType = 3;
    private static final int REQUEST_PICK_PICTURE = 0x6201;
    private static final int[] builtInImages = {R.drawable.app_df_bg, R.drawable.app_dlg_lib1, R.drawable.app_dlg_lib2};

    private final long chatId;
    /** 0: a buddy's chat, 1: a discussion. */
    private final int chatType;
    /** 0 to 2 for a built-in image, customType for an album picture. */
    int selectedType;
    /** The value each option view stores; the fourth only once an album picture is set. */
    final Map<View, String> backgroundPaths = new HashMap<View, String>();
    View firstOptionView;
    View secondOptionView;
    View thirdOptionView;
    View fourthOptionView;
    ImageView firstCheckMark;
    ImageView secondCheckMark;
    ImageView thirdCheckMark;
    ImageView fourthCheckMark;
    private ImageView customImage;

    public BBBackgroundSelectView(Context context, long chatId, int chatType) {
        super(context);
        this.chatId = chatId;
        this.chatType = chatType;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_chat_background));
        Context context = getContext();
        int padding = DensityUtil.dpToPx(10);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(120)));

        View.OnClickListener optionListener = new BackgroundOptionClickListener(this, (byte) 0);
        firstOptionView = addOption(row, builtInImages[0], optionListener);
        firstCheckMark = (ImageView) firstOptionView.getTag();
        secondOptionView = addOption(row, builtInImages[1], optionListener);
        secondCheckMark = (ImageView) secondOptionView.getTag();
        thirdOptionView = addOption(row, builtInImages[2], optionListener);
        thirdCheckMark = (ImageView) thirdOptionView.getTag();
        fourthOptionView = addOption(row, 0, optionListener);
        fourthCheckMark = (ImageView) fourthOptionView.getTag();
        customImage = (ImageView) ((FrameLayout) fourthOptionView).getChildAt(0);
        backgroundPaths.put(firstOptionView, "bg:_0");
        backgroundPaths.put(secondOptionView, "bg:_1");
        backgroundPaths.put(thirdOptionView, "bg:_2");

        BTextView albumButton = new BTextView(context);
        albumButton.setText(R.string.label_album);
        albumButton.setGravity(Gravity.CENTER);
        albumButton.setPadding(padding, padding, padding, padding);
        albumButton.setOnClickListener(new AlbumClickListener());
        content.addView(albumButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        updateSelection();
    }

    /** One option: its image with a check mark in the corner; the mark is the view's tag. */
    private View addOption(LinearLayout row, int imageRes, View.OnClickListener listener) {
        Context context = getContext();
        FrameLayout option = new FrameLayout(context);
        int margin = DensityUtil.dpToPx(4);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageRes != 0) {
            image.setImageDrawable(ResourceUtil.getDrawable(imageRes));
        }
        option.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView mark = new ImageView(context);
        mark.setImageDrawable(ResourceUtil.getDrawable(R.drawable.cb_checked));
        mark.setVisibility(View.GONE);
        int markSize = DensityUtil.dpToPx(24);
        option.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.RIGHT | Gravity.BOTTOM));
        option.setTag(mark);
        option.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        params.setMargins(margin, margin, margin, margin);
        row.addView(option, params);
        return option;
    }

    private BBUserChatConfigInfo getConfig() {
        return chatType == 1 ? BBSettingsConfigManager.getInstance().getDiscussionConfig(chatId)
                : BBSettingsConfigManager.getInstance().getUserConfig(chatId);
    }

    /**
     * Saves path as the chat's background and tells the open chat views. Runs on any thread.
     */
    static void applyBackground(BBBackgroundSelectView view, String path) {
        BBUserChatConfigInfo config = view.getConfig();
        config.background = path;
        if (view.chatType == 1) {
            BBSettingsConfigManager.getInstance().saveDiscussionConfig(view.chatId, config);
        } else {
            BBSettingsConfigManager.getInstance().saveUserConfig(view.chatId, config);
        }
        ManagerHub.getInstance().backgroundChangedEvent().fire(BTChatView.chatBgChangedAction);
    }

    void clearSelectionMarks() {
        firstCheckMark.setVisibility(View.GONE);
        secondCheckMark.setVisibility(View.GONE);
        thirdCheckMark.setVisibility(View.GONE);
        fourthCheckMark.setVisibility(View.GONE);
    }

    /**
     * Marks the stored background; an album picture also becomes the fourth option's image.
     * No stored background means the default, the first option.
     */
    void updateSelection() {
        clearSelectionMarks();
        String background = getConfig().background;
        selectedType = 0;
        if (!TextUtils.isEmpty(background)) {
            String[] parts = background.split(":");
            if (parts.length > 1) {
                selectedType = "_1".equals(parts[1]) ? 1 : "_2".equals(parts[1]) ? 2 : 0;
            } else {
                selectedType = customType;
                backgroundPaths.put(fourthOptionView, background);
                Bitmap bitmap = StickerFileStore.loadThumbnail(background, 240, 96);
                if (bitmap != null) {
                    customImage.setImageBitmap(bitmap);
                }
            }
        }
        ImageView[] marks = {firstCheckMark, secondCheckMark, thirdCheckMark, fourthCheckMark};
        marks[selectedType].setVisibility(View.VISIBLE);
    }

    /** Opens the album; the picked picture is scaled and saved off the UI thread. */
    private final class AlbumClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            registerActivityForResultCallback(REQUEST_PICK_PICTURE, new PictureResultCallback());
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            getActivity().startActivityForResult(intent, REQUEST_PICK_PICTURE);
        }
    }

    private final class PictureResultCallback implements ResultCallback {
        @Override
        public void run(int resultCode, Object data) {
            if (resultCode != Activity.RESULT_OK || !(data instanceof Intent)) {
                return;
            }
            Uri uri = ((Intent) data).getData();
            if (uri == null) {
                return;
            }
            _displayOp(ResourceUtil.getString(R.string.hud_loading), false);
            bolts.Task.BACKGROUND_EXECUTOR.execute(new PictureLoadTask(BBBackgroundSelectView.this, uri));
        }
    }
}

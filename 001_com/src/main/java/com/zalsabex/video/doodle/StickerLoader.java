/*
 * Builds the sticker and emoji panel list and posts it to the model in one call. Sticker config
 * entries become PNG URLs, padded to a multiple of three with DoodleConstants fillers. The bundled
 * emoji4unicode JSON is parsed with Gson, code points EmojiCompat can render are kept, and they
 * are packed two per DoodleDialogText. EmojiCompat must be loaded first, or every emoji is caught,
 * logged and dropped.
 */
package com.zalsabex.video.doodle;

import android.content.res.Resources;
import android.support.text.emoji.EmojiCompat;

import com.zalsabex.video.StickerPack;
import com.zalsabex.video.VideoApi;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.Logger;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.util.BBDipPixelConvert;
import com.ixtefen.android.b.EmojiCategory;
import com.ixtefen.android.b.EmojiData;
import com.ixtefen.android.b.EmojiEntry;
import com.ixtefen.android.b.EmojiResourceIds;
import com.ixtefen.android.b.EmojiResponse;
import com.ixtefen.android.b.EmojiSubcategory;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * All work is side effect: call() delivers its result only through the model.
 */
final class StickerLoader<V> implements Callable {
    final StickerModel stickerModel;

    @Override
    public final Object call() {
        // A null config or a null sticker list adds no stickers, but emojis are still loaded.
        StickerPack stickerPack = VideoApi.fetchDoodleStickerConfig();
        ArrayList<Object> doodleList = new ArrayList();
        ArrayList<String> stickerUrls;
        if (stickerPack != null) {
          stickerUrls = stickerPack.getStickers();
          if (stickerUrls != null) {
              for (String item : stickerUrls) {
                  BBDipPixelConvert.getInstance();
                  // The URL is host + item + "-" + getBestDrawableDips() + ".png"; host and item
                  // are joined with no separator added.
                  String sticker = (new StringBuilder()).append(stickerPack.getHost()).append(item).append("-").append(BBDipPixelConvert.getBestDrawableDips()).append(".png").toString();
                  doodleList.add(new StickerUrlHolder(sticker));
              }
          }
        }

        // pad the stickers to full rows of three
        if ((doodleList.size() % 3) == 1) {
            // Size 4 gets two fillers to reach 6, size 5 gets one below, and a multiple of three,
            // empty included, gets none.
            doodleList.add(new DoodleConstants());
            doodleList.add(new DoodleConstants());
        } else if ((doodleList.size() % 3) == 2) {
            doodleList.add(new DoodleConstants());
        }

        // Collects emoji strings that pass the glyph check, in JSON order.
        ArrayList emojiList = new ArrayList();
        Resources resources = ResourceUtil.getResources();
        int emojiResId = EmojiResourceIds.emoji4unicode;
        Gson gson = new Gson();
        // The finally closes the reader, and with it the raw stream, even when parsing throws. A
        // parse failure is not caught and ends call() before anything is posted.
        InputStream emojiJsonStream = resources.openRawResource(emojiResId);
        EmojiData emoji;
        InputStreamReader emojiReader = new InputStreamReader(emojiJsonStream);
        try {
            emoji = gson.fromJson(emojiReader, EmojiResponse.class).getEmoji();
        } finally {
            FileSystemManager.closeQuietly(emojiReader);
        }
        // Each level of data, categories, subcategories and entries is null-checked, so a missing
        // level only drops that branch.
        if (emoji != null) {
            List emojiCategorysList = emoji.getCategories();
            if (emojiCategorysList != null) {
                Iterator emojiSubCategorysItor = emojiCategorysList.iterator();

                while (emojiSubCategorysItor.hasNext()) {
                    EmojiCategory emojiCategorys = (EmojiCategory) emojiSubCategorysItor.next();
                    List subCategoryList = emojiCategorys.getSubcategories();
                    if (subCategoryList != null) {
                        Iterator emojiEntryItor = subCategoryList.iterator();

                        while (emojiEntryItor.hasNext()) {
                            EmojiSubcategory subCategory = (EmojiSubcategory) emojiEntryItor.next();
                            List emojiEntries = subCategory.getEmojis();
                            if (emojiEntries != null) {
                                Iterator emojisItor = emojiEntries.iterator();

                                while (emojisItor.hasNext()) {
                                    EmojiEntry emojis = (EmojiEntry) emojisItor.next();

                                    try {
                                        String unicodeStr = emojis.getUnicode();
                                        boolean hasUniCode = !StringsKt.isBlank(unicodeStr);
                                        if (hasUniCode) {
                                            // The unicode field holds a hex code point with an
                                            // optional "+": "+41" gives 0x41 and one char, while
                                            // values above 0xFFFF give a surrogate pair.
                                            unicodeStr = StringsKt.removePrefix(unicodeStr, "+");
                                            // Non-hex text throws NumberFormatException and a
                                            // value beyond 0x10FFFF makes toChars throw; the
                                            // per-entry catch logs it and moves on.
                                            char[] emojiChars = Character.toChars(Integer.parseInt(unicodeStr, 16));
                                            String emojiStr = new String(emojiChars);
                                            EmojiCompat emojiCompat = EmojiCompat.get();
                                            if (emojiCompat.hasEmojiGlyph(emojiStr)) {
                                                emojiList.add(emojiStr);
                                                Logger.debug("emoji %s", emojiStr);
                                            } else {
                                                Logger.warn("emoji skip %s", emojiStr);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Logger.error((Throwable) e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // two emojis go into each text item
        DoodleDialogText doodleDialogText = null;
        Iterator emojiStringItor = emojiList.iterator();
        int j = 0;
        while (emojiStringItor.hasNext()) {
            String emojiText = (String) emojiStringItor.next();
            // Even indexes open a new item with the emoji as its message, and odd ones set that
            // item's hint. Five emojis give three items, the last with no hint.
            if ((j++) % 2 == 0) {
                doodleDialogText = new DoodleDialogText();
                doodleDialogText.setMessage(emojiText.toString());
                doodleList.add(doodleDialogText);
            } else {
                if (doodleDialogText != null) {
                    doodleDialogText.setHint(emojiText.toString());
                }
            }
        }

        // Stickers, fillers and emoji items are posted together in that order as one list.
        this.stickerModel.getStickers().postValue(doodleList);

        return Unit.INSTANCE;
    }

    StickerLoader(StickerModel model) {
        this.stickerModel = model;
    }
}

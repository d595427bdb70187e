/*
 * Decodes a Wire-encoded club post body and turns each of its photo entries, in order, into a
 * media object. The constructor builds this list once. Entries tagged "url" become link memos
 * built from a nested record, and entries tagged "img" carry a decoded file id, memo and tag
 * fields. If the outer body fails to parse, the failure is logged and the list stays empty instead
 * of an exception being thrown.
 */
package com.zalsabex.buzz.ui.data.data;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.RawURLInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBuzzImageInfo extends BTBuzzBaseInfo {
    List<BBBuzzMediaInfo> mPhotoList;

    public BTBuzzImageInfo(byte[] rawContent) {
        // Created before parsing so that getPhotos returns an empty list, not null, when the body
        // cannot be decoded.
        mPhotoList = new ArrayList<BBBuzzMediaInfo>();
        try {
            LocalDailyClubItem protoContent = MediaProtocol.WIRE.parseFrom(rawContent, LocalDailyClubItem.class);
            if (protoContent.photo_info != null && protoContent.photo_info.size() > 0) {
                for (PhotoInfo raw : protoContent.photo_info) {
                    BBBuzzMediaInfo photo = assemblePhotoInfo(raw);
                    // Every entry is added, including one with an unknown tag, which arrives as a
                    // blank media object.
                    mPhotoList.add(photo);
                }
            }
        } catch (IOException ex) {
            Logger.logException(ex);
        }
    }

    public BBBuzzMediaInfo assemblePhotoInfo(PhotoInfo raw) {
        BBBuzzMediaInfo photo = new BBBuzzMediaInfo();

        if(raw.meta_tag.equals("url")) {
            try {
                RawURLInfo urlInfo = new Wire().parseFrom(raw.parameter.toByteArray(), RawURLInfo.class);
                // The five-argument link is used only when a service id is present; the file id
                // and tags stay unset for links.
                photo.setMemo(urlInfo.ServiceId == null ? new LinkEntry(urlInfo.Title, urlInfo.ThumbURL, urlInfo.Caption, urlInfo.URL).toTransferString()
                        : new LinkEntry(urlInfo.Title, urlInfo.ThumbURL, urlInfo.Caption, urlInfo.URL, urlInfo.ServiceId).toTransferString());
            } catch (IOException e) {
                // If the nested record fails to parse, the photo is still returned, without a
                // memo.
                SignatureVerifier.failIfDebug("this doesn't work");
                Logger.logException(e);
            }
        } else if (raw.meta_tag.equals("img")) {
            // The name field holds bytes, which are decoded as UTF-8 to form the file id.
            photo.setFileId(DecodeUtils.decodeUtf8(raw.name));
            photo.setMemo(raw.memo);
            photo.setMetaTag(raw.meta_tag);
            photo.setSubMetaTag(raw.sub_meta_tag);
        }
        return photo;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up here.
     */
    public List<BBBuzzMediaInfo> getPhotos() {
        return mPhotoList;
    }
}

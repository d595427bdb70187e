/*
 * Holds one link attachment's URL, title, description, thumbnail and type, filled by
 * BTBarPostInfo.forceReload from the first attachment that parses as an AttachmentRawUrl; the
 * fields have no setters, so they stay as given to the constructor.
 */
package com.zalsabex.bars.data;

import com.veltenex.log.DisplayFormat;

public class BTBarPostInfo$UrlAttachment {
        private String url;
        private String title;
        private String description;
        private String thumbUrl;
        private String type;

        public BTBarPostInfo$UrlAttachment(String url, String title, String description, String thumbUrl, String type){
            this.url = url;
            this.title = title;
            this.description = description;
            this.thumbUrl = thumbUrl;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbUrl() {
            // A null thumbnail gives an empty string and is never passed to
            // DisplayFormat.toThumbnailUrl; the other getters return their fields as stored, so
            // they can be null.
            return thumbUrl == null ? "" :  DisplayFormat.toThumbnailUrl(thumbUrl);
        }

        public String getType() {
            return type;
        }
    }

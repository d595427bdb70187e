/*
 * Keeps requests that are being sent or failed to send as ORMLite rows keyed by request id, each
 * with a command code, the encoded payload, optional file names and extra info. The constructors
 * that take a request id start a row in the SENDING state. setStatusError and setStatusSending
 * switch it between the two states, and setAddTimeNow restamps it. A short preview of the content
 * is kept as a JSON string built by the nested OverviewInfo, whose tag chooses which of its text,
 * image or url fields are written and read back.
 */
package com.zalsabex.bars.orm.bean;

import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送失败列表
 */
@DatabaseTable(tableName = "bb_bar_sending_info")
public class DBBarSendingInfo {

    public static final int ERROR = 2;
    public static final int SENDING = 1;

    public static final String FIELD_NAME_STATUS = "status";
    public static final String FIELD_NAME_COMMAND = "command";
    public static final String FIELD_NAME_ADD_TIME = "add_time";

    //文本
    public static final int TAG_TEXT = 0;
    //图片
    public static final int TAG_IMAGE = 1;
    //URL
    public static final int TAG_URL = 2;

    /**
     * Primary key, set by the constructors that take arguments or by setRequestId.
     */
    @DatabaseField(id = true, columnName = "request_id")
    private long      requestId;

    // 1 - sending, 2 - sending error
    @DatabaseField(columnName = "status")
    private int       status;

    @DatabaseField(columnName = "command")
    private int       command;

    /**
     * Set to the current time when the object is built; setAddTimeNow restamps it later.
     */
    @DatabaseField(columnName = "add_time")
    private int       addTime = TimeUtil.now();

    // 发送的内容
    @DatabaseField(columnName = "data", dataType = DataType.BYTE_ARRAY)
    private byte[]    data;

    @DatabaseField(columnName = "extra_info")
    private String extraInfo;

    //it should be json string
    @DatabaseField(columnName = "overview_info")
    private String overviewInfo;

    /**
     * Stored as a Java-serialized String array blob; null when no files were given.
     */
    @DatabaseField(columnName = "bar_file_names", dataType = DataType.SERIALIZABLE)
    private String[] fileNames;

    /**
     * ORMLite builds rows through this no-arg constructor; it leaves status 0, which is neither
     * SENDING nor ERROR, until a setter or the loaded column changes it.
     */
    @Deprecated
    public DBBarSendingInfo() {
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
    public void setData(byte[] data) {
        this.data = data;
    }
    /**
     * Starts the row in SENDING with no files, extra info or overview.
     */
    public DBBarSendingInfo(long requestId, int command, byte[] data) {
        this.requestId = requestId;
        this.command   = command;
        this.data      = data;
        this.status    = SENDING;
    }

    /**
     * Same as the three-argument constructor but also keeps the file names and extra info as
     * given.
     */
    public DBBarSendingInfo(long requestId, int command, byte[] data, String[] fileNames, String extraInfo) {
        this.requestId = requestId;
        this.command   = command;
        this.data      = data;
		this.fileNames = fileNames;
        this.status    = SENDING;
        this.extraInfo = extraInfo;
	}

    public void setStatusError() {
        this.status = ERROR;
    }
    
    public void setStatusSending() {
        this.status = SENDING;
    }
    
    public void setAddTimeNow() {
        this.addTime = TimeUtil.now();
    }
    
    public long getRequestId() {
        return requestId;
    }
    
    public int getCommand() {
        return command;
    }
    
    public int getAddTime() {
        return addTime;
    }
    
    public byte[] getData() {
        return data;
    }
    
    public String getExtraInfo() {
        return extraInfo;
    }
    
    public String[] getFileNames() {
		return fileNames;
	}

    /**
     * Stores url under image_icon and path under image_content, with the image tag.
     */
    public void setOverviewInfoImage(String url,String path) {
        OverviewInfo overview = new OverviewInfo();
        overview.tag = TAG_IMAGE;
        overview.imageIcon = url;
        overview.imageContent = path;
        this.overviewInfo =overview.toJson();
    }

    /**
     * Stores the first argument under url_icon and the second under url_content, with the url tag.
     */
    public void setOverviewInfoUrl(String url,String icon) {
        OverviewInfo overview = new OverviewInfo();
        overview.tag = TAG_URL;
        overview.iconUrl = url;
        overview.urlContent = icon;
        this.overviewInfo =overview.toJson();
    }

    /**
     * Replaces any earlier overview with a text-only one.
     */
    public void setOverviewInfoText(String text) {
        OverviewInfo overview = new OverviewInfo();
        overview.tag = TAG_TEXT;
        overview.textContent = text;
        this.overviewInfo =overview.toJson();
    }

	/**
	 * Returns null when no overview was set or the stored JSON cannot be parsed, for example when
	 * toJson produced the empty string.
	 */
	public OverviewInfo getOverviewInfo() {
        OverviewInfo result = null;
        if(overviewInfo != null) {
            try {
                result = new OverviewInfo(this.overviewInfo);
            } catch (JSONException e) {
            }
        }
        return result;
	}

    /**
     * json = OverviewInfo.toJson()/new OverviewInfo(json)
     * "{"TAG":"int","text_content":"string","image_icon":"string","image_content":"string","url_icon":"string","url_content":"string"}"
     */
    public static class OverviewInfo {
        /**
         * Selects which content fields are meaningful: TAG_TEXT uses textContent, TAG_IMAGE the
         * two image fields, TAG_URL the two url fields; any other value carries only the tag.
         */
        int tag;
        String textContent;
        String imageIcon;
        String imageContent;
        String iconUrl;
        String urlContent;

        private final static String KEY_TAG = "TAG";
        private final static String KEY_TEXT_CONTENT = "text_content";
        private final static String KEY_IMAGE_ICON = "image_icon";
        private final static String KEY_IMAGE_CONTENT = "image_content";
        private final static String KEY_ICON_URL = "url_icon";
        private final static String KEY_URL_CONTENT = "url_content";

        /**
         * tag type
         * text
         * image
         * link
         */
        public String toJson() {
            JSONObject json = null;
            // Stays the empty string if any put throws, and that is what gets stored.
            String result ="";
            try {
                json = new JSONObject();
                json.put(KEY_TAG, this.tag);

                // Only the fields of the current tag are written, and a null field is written as
                // JSON null so that tag's keys are always present; e.g. tag 0 with text "hi"
                // yields an object with TAG 0 and text_content "hi".
                switch(this.tag) {
                    case DBBarSendingInfo.TAG_TEXT:
                        if(this.textContent != null) {
                            json.put(KEY_TEXT_CONTENT,this.textContent);
                        } else {
                            json.put(KEY_TEXT_CONTENT, JSONObject.NULL);
                        }
                        break;
                    case DBBarSendingInfo.TAG_IMAGE:
                        if(this.imageIcon != null) {
                            json.put(KEY_IMAGE_ICON, this.imageIcon);
                        } else {
                            json.put(KEY_IMAGE_ICON,JSONObject.NULL);
                        }

                        if(this.imageContent!= null) {
                            json.put(KEY_IMAGE_CONTENT, this.imageContent);
                        } else {
                            json.put(KEY_IMAGE_CONTENT,JSONObject.NULL);
                        }
                        break;
                    case DBBarSendingInfo.TAG_URL:
                        if(this.iconUrl != null) {
                            json.put(KEY_ICON_URL,this.iconUrl);
                        } else {
                            json.put(KEY_ICON_URL,JSONObject.NULL);
                        }

                        if(this.urlContent != null) {
                            json.put(KEY_URL_CONTENT, this.urlContent);
                        } else {
                            json.put(KEY_URL_CONTENT, JSONObject.NULL);
                        }
                        break;
                    default:
                        break;
                }
                result = json.toString();
            } catch (JSONException e) {
            }
            return result;
        }

        public OverviewInfo() {

        }

        /**
         * Reads TAG first and then only that tag's keys with getString, which throws JSONException
         * when a required key is missing; getOverviewInfo turns that into null.
         */
        public OverviewInfo(String overviewJson) throws JSONException {
            JSONObject jsonObject = new JSONObject(overviewJson);
            this.tag = jsonObject.getInt(KEY_TAG);

            switch(this.tag) {
                case DBBarSendingInfo.TAG_TEXT:
                    this.textContent = jsonObject.getString(KEY_TEXT_CONTENT);
                    break;
                case DBBarSendingInfo.TAG_IMAGE:
                    this.imageIcon = jsonObject.getString(KEY_IMAGE_ICON);
                    this.imageContent = jsonObject.getString(KEY_IMAGE_CONTENT);
                    break;
                case DBBarSendingInfo.TAG_URL:
                    this.iconUrl = jsonObject.getString(KEY_ICON_URL);
                    this.urlContent = jsonObject.getString(KEY_URL_CONTENT);
                    break;
                // Unknown tags leave every content field null.
                default:
                    break;
            }
        }

        public int getTag() {
            return tag;
        }

        public String getTextContent() {
            return textContent;
        }

        public String getImageIcon() {
            return imageIcon;
        }

        public String getImageContent() {
            return imageContent;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getUrlContent() {
            return urlContent;
        }
    }
}

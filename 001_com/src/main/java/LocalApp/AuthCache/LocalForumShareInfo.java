/*
 * Immutable Wire message describing a shared forum post. It holds a required int32 barid (tag 1),
 * optional int64 threadid and postid (tags 2 and 3), and title and content strings (tags 4 and 5).
 * It also holds a repeated list of LocalForumShareAttachment messages (tag 6) and countryCode and
 * barCoverImgID strings (tags 7 and 8). The builder collects values, enforces barid and passes
 * itself to the package-private constructor; equals compares all eight fields, and hashCode
 * combines them in tag order and caches the result.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalForumShareInfo extends Message
{

    public static final Integer DEFAULT_BARID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CONTENT = "";
    public static final List<LocalForumShareAttachment> DEFAULT_ATTACHMENT = Collections.emptyList();
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_BARCOVERIMGID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String barCoverImgID;
    /**
     * messageType tells Wire which class to decode each repeated element into.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = LocalForumShareAttachment.class, tag = 6)
    public final List<LocalForumShareAttachment> attachment;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String countryCode;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String content;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String title;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long postid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer barid;

    /**
     * Parameters follow tag order 1 through 8, not the order the fields are declared in, so
     * positional calls must follow this signature.
     */
    public LocalForumShareInfo(Integer barid, Long threadid, Long postid, String title, String content, List<LocalForumShareAttachment> list, String countryCode, 
            String barCoverImgID)
    {
        this.barid = barid;
        this.threadid = threadid;
        this.postid = postid;
        this.title = title;
        this.content = content;
        // Only the attachment list is copied into an immutable list, so the caller may keep
        // changing its own list.
        attachment = immutableCopyOf(list);
        this.countryCode = countryCode;
        this.barCoverImgID = barCoverImgID;
    }

    LocalForumShareInfo(LocalForumShareInfo$Builder builder)
    {
        this(builder.barid, builder.threadid, builder.postid, builder.title, builder.content, builder.attachment, builder.countryCode, builder.barCoverImgID);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (obj instanceof LocalForumShareInfo)
            {
                obj = (LocalForumShareInfo)obj;
                // Stops at the first differing field. Attachment lists compare element by element
                // through List equality.
                if (!equals(barid, ((LocalForumShareInfo) (obj)).barid) || !equals(threadid, ((LocalForumShareInfo) (obj)).threadid) || !equals(postid, ((LocalForumShareInfo) (obj)).postid) || !equals(title, ((LocalForumShareInfo) (obj)).title) || !equals(content, ((LocalForumShareInfo) (obj)).content) || !equals(attachment, ((LocalForumShareInfo) (obj)).attachment) || !equals(countryCode, ((LocalForumShareInfo) (obj)).countryCode) || !equals(barCoverImgID, ((LocalForumShareInfo) (obj)).barCoverImgID))
                {
                    return false;
                }
            } else
            {
                return false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // Cached in the inherited hashCode field, where 0 means not computed, so a true hash of 0
        // is recomputed on each call. Each step multiplies the running total by 37 and adds the
        // next field's hash in tag order, with int overflow wrapping.
        int i = hashCode;
        if (i == 0)
        {
            int j = 0;
            if (barid != null)
            {
                j = barid.hashCode();
            }
            int k = j * 37;
            int l = 0;
            if (threadid != null)
            {
                l = threadid.hashCode();
            }
            // Example: barid 3 and threadid 2 give (3*37 + 2)*37 = 4181 at this point.
            l = (k + l) * 37;
            k = 0;
            if (postid != null)
            {
                k = postid.hashCode();
            }
            int k1 = (l + k) * 37;
            k = 0;
            if (title != null)
            {
                k = title.hashCode();
            }
            l = (k1 + k) * 37;
            int j1 = 0;
            if (content != null)
            {
                j1 = content.hashCode();
            }
            int l1 = (l + j1) * 37;
            if (attachment != null)
            {
                k = attachment.hashCode();
            } else
            {
                // A null attachment list counts as 1, the same value an empty list hashes to,
                // unlike the other null fields, which count as 0.
                k = 1;
            }
            l = (l1 + k) * 37;
            j1 = 0;
            if (countryCode != null)
            {
                j1 = countryCode.hashCode();
            }
            int i1 = (l + j1) * 37;
            j1 = 0;
            if (barCoverImgID != null)
            {
                j1 = barCoverImgID.hashCode();
            }
            i = i1 + j1;
            hashCode = i;
        }
        return i;
    }
}

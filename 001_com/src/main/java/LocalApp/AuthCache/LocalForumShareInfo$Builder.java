/*
 * Mutable builder for LocalForumShareInfo, with one public field per message field. Callers set
 * values through the chained setters or copy them from an existing message. They then call
 * build(), which checks required fields before handing this builder to the message's
 * package-private constructor.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class LocalForumShareInfo$Builder extends Message.Builder<LocalForumShareInfo>
{

    public String barCoverImgID;
    public Integer barid;
    public List<LocalForumShareAttachment> attachment;
    public String content;
    public String countryCode;
    public Long postid;
    public Long threadid;
    public String title;

    public LocalForumShareInfo$Builder(LocalForumShareInfo info)
    {
        super(info);
        if (info != null)
        {
            barid = info.barid;
            threadid = info.threadid;
            postid = info.postid;
            title = info.title;
            content = info.content;
            // The attachment list is copied into a new ArrayList, so edits through the builder
            // leave the source message's list untouched. The other fields are immutable Integer,
            // Long or String values and are shared.
            attachment = info.attachment == null ? null : new ArrayList<>(info.attachment);
            countryCode = info.countryCode;
            barCoverImgID = info.barCoverImgID;
        }
    }

    @Override
    public final LocalForumShareInfo build()
    {
        // barid is the only field marked required in LocalForumShareInfo, so building without it
        // fails here instead of producing a message that lacks it.
        checkRequiredFields();
        return new LocalForumShareInfo(this);
    }

    public final LocalForumShareInfo$Builder attachment(List<LocalForumShareAttachment> list)
    {
        // Goes through the inherited checkForNulls before being stored.
        attachment = checkForNulls(list);
        return this;
    }

    public final LocalForumShareInfo$Builder barCoverImgID(String barCoverImgID)
    {
        this.barCoverImgID = barCoverImgID;
        return this;
    }

    public final LocalForumShareInfo$Builder barid(Integer barid)
    {
        this.barid = barid;
        return this;
    }

    public final LocalForumShareInfo$Builder content(String content)
    {
        this.content = content;
        return this;
    }

    public final LocalForumShareInfo$Builder countryCode(String countryCode)
    {
        this.countryCode = countryCode;
        return this;
    }

    public final LocalForumShareInfo$Builder postid(Long postid)
    {
        this.postid = postid;
        return this;
    }

    public final LocalForumShareInfo$Builder threadid(Long threadid)
    {
        this.threadid = threadid;
        return this;
    }

    public final LocalForumShareInfo$Builder title(String title)
    {
        this.title = title;
        return this;
    }

    public LocalForumShareInfo$Builder()
    {
    }
}

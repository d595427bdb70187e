/*
 * Immutable Wire message pairing a required nested LocalContactRawInfo (tag 1) and a required
 * int32 Timestamp (tag 2) with an optional int32 Status (tag 3) and an optional MsgId string (tag
 * 4). The package-private constructor forwards the builder's fields to the public one and then
 * records the builder. equals compares all four fields, and hashCode folds them in constructor
 * order.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalContactInfo extends Message
{

    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final LocalContactRawInfo Contact;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MsgId;

    /**
     * Takes contact and timestamp first, then status and msgId. That is not the order the fields
     * are declared in, so positional calls must follow this signature.
     */
    public LocalContactInfo(LocalContactRawInfo contact, Integer timestamp, Integer status, String msgId)
    {
        Contact = contact;
        Timestamp = timestamp;
        Status = status;
        MsgId = msgId;
    }

    LocalContactInfo(LocalContactInfo$Builder builder)
    {
        this(builder.Contact, builder.Timestamp, builder.Status, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (obj instanceof LocalContactInfo)
            {
                obj = (LocalContactInfo)obj;
                if (!equals(Contact, ((LocalContactInfo) (obj)).Contact) || !equals(Timestamp, ((LocalContactInfo) (obj)).Timestamp) || !equals(Status, ((LocalContactInfo) (obj)).Status) || !equals(MsgId, ((LocalContactInfo) (obj)).MsgId))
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
        // Cached after the first non-zero result. Each field's hash, 0 when null, is added to the
        // running total times 37. Example: Timestamp 5, Status 1 and the rest null give ((0*37 +
        // 5)*37 + 1)*37 = 6882.
        int i = hashCode;
        if (i == 0)
        {
            int j = 0;
            if (Contact != null)
            {
                j = Contact.hashCode();
            }
            int k = j * 37;
            int l = 0;
            if (Timestamp != null)
            {
                l = Timestamp.hashCode();
            }
            l = (l + k) * 37;
            k = 0;
            if (Status != null)
            {
                k = Status.hashCode();
            }
            int j1 = (k + l) * 37;
            int i1 = 0;
            if (MsgId != null)
            {
                i1 = MsgId.hashCode();
            }
            i = j1 + i1;
            hashCode = i;
        }
        return i;
    }
}

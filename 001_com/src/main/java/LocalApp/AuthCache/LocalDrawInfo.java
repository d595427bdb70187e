/*
 * Immutable Wire message for a draw record: a required nested LocalDrawRawInfo (tag 1), a required
 * int32 Timestamp (tag 2), and an optional Status (tag 3) and MsgId (tag 4). It has the same shape
 * as LocalContactInfo, with Draw in place of Contact. The builder's fields feed the
 * package-private constructor, and equals and hashCode cover all four fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalDrawInfo extends Message
{

    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final LocalDrawRawInfo Draw;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MsgId;

    public LocalDrawInfo(LocalDrawRawInfo draw, Integer timestamp, Integer status, String msgId)
    {
        Draw = draw;
        Timestamp = timestamp;
        Status = status;
        MsgId = msgId;
    }

    LocalDrawInfo(LocalDrawInfo$Builder builder)
    {
        this(builder.Draw, builder.Timestamp, builder.Status, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            // A null or foreign-typed obj fails instanceof and falls to the else branch, which
            // returns false.
            if (obj instanceof LocalDrawInfo)
            {
                obj = (LocalDrawInfo)obj;
                if (!equals(Draw, ((LocalDrawInfo) (obj)).Draw) || !equals(Timestamp, ((LocalDrawInfo) (obj)).Timestamp) || !equals(Status, ((LocalDrawInfo) (obj)).Status) || !equals(MsgId, ((LocalDrawInfo) (obj)).MsgId))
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
        // Cached in the inherited field, and a 0 result is recomputed each time. Fields combine as
        // ((Draw*37 + Timestamp)*37 + Status)*37 + MsgId, with null counting as 0. Example: only
        // Timestamp 2 set gives 2*37*37 = 2738.
        int i = hashCode;
        if (i == 0)
        {
            int j = 0;
            if (Draw != null)
            {
                j = Draw.hashCode();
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

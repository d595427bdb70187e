/*
 * Immutable message with four optional fields: an INT32 type (tag 1), an INT32 OS version (tag 2),
 * a STRING brand name (tag 3) and a STRING unique sign (tag 4). It is created directly or from
 * DiagnoseNoti$Builder, whose fields are read in tag order and handed to the public constructor.
 * Nulls are stored as given, and the DEFAULT_ constants are not applied here. equals and hashCode
 * both cover all four fields.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiagnoseNoti extends Message {
    public static final String DEFAULT_BRANDNAME = "";
    public static final Integer DEFAULT_OSVERSION = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_UNIQUESIGN = "";
    private static final long serialVersionUID = 0L;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String BrandName;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer OSVersion;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String UniqueSign;

    public DiagnoseNoti(Integer type, Integer osVersion, String brandName, String uniqueSign) {
        this.Type = type;
        this.OSVersion = osVersion;
        this.BrandName = brandName;
        this.UniqueSign = uniqueSign;
    }

    DiagnoseNoti(DiagnoseNoti$Builder builder) {
		this(builder.Type, builder.OSVersion, builder.BrandName, builder.UniqueSign);
        // Runs after this(...) has set the fields, so the message is complete before the base
        // class takes the builder.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DiagnoseNoti)) {
            return false;
        }
        DiagnoseNoti o = (DiagnoseNoti) other;
        // Message.equals treats two nulls as equal, so messages with the same unset fields match.
        if(!equals(Type, o.Type) || !equals(OSVersion, o.OSVersion) || !equals(BrandName, o.BrandName) || !equals(UniqueSign, o.UniqueSign)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int intValue = Type != null?Type.hashCode():0;
            int intValue2 = OSVersion != null?OSVersion.hashCode():0;
            int stringHashCode = BrandName != null?BrandName.hashCode():0;
            // Example: Type 1 and OSVersion 2 with both strings null gives ((1*37+2)*37+0)*37+0 =
            // 53,391. Overflow on large field hashes wraps silently in int arithmetic.
            intValue = (((intValue * 37) + intValue2) * 37 + stringHashCode) * 37;
            stringHashCode = UniqueSign != null?UniqueSign.hashCode():0;
            hashCode = intValue + stringHashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

/*
 * Carries a server response listing user locations. It holds a required Action string, a
 * RequestId, an opaque byte Cursor and two repeated lists: User with float coordinates and
 * CryptoUser with integer coordinates. Its builder fills the fields and calls the package-private
 * constructor, which routes both lists through Wire's immutableCopyOf before storing them. equals
 * and hashCode cover the same five fields, and the hash is cached in the base class after the
 * first non-zero result.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MobileUserLocationResponse extends Message
{
    /**
     * Empty lists serve as the protobuf default for the repeated fields; like the other DEFAULT_
     * constants, the constructor does not apply them.
     */
    public static final List<MobileUserLocationResponse$MobileUserLocationInfo> DEFAULT_USER = Collections.emptyList();
    public static final okio.ByteString DEFAULT_CURSOR;
    public static final List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> DEFAULT_CRYPTOUSER = Collections.emptyList();
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(label = Message.Label.REPEATED, messageType = MobileUserLocationResponse$MobileUserLocationInfo.class, tag = 2)
    public final List<MobileUserLocationResponse$MobileUserLocationInfo> User;
    @ProtoField(label = Message.Label.REPEATED, messageType = MobileUserLocationResponse$MobileUserLocationCryptoInfo.class, tag = 5)
    public final List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> CryptoUser;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Action;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final okio.ByteString Cursor;

    /**
     * The parameter order Action, User, RequestId, Cursor, CryptoUser matches tags 1 to 5, not the
     * order in which the fields are declared.
     */
    public MobileUserLocationResponse(final String Action, final List<MobileUserLocationResponse$MobileUserLocationInfo> User, final String RequestId, final okio.ByteString Cursor, final List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> CryptoUser) {
        this.Action = Action;
        // Both lists pass through the same Message helper, while the scalar fields are stored
        // exactly as passed.
        this.User = immutableCopyOf(User);
        this.RequestId = RequestId;
        this.Cursor = Cursor;
        this.CryptoUser = immutableCopyOf(CryptoUser);
    }

    /**
     * Delegates to the public constructor with the builder's five values, then hands the builder
     * to the Wire base class through setBuilder.
     */
    MobileUserLocationResponse(final MobileUserLocationResponse$Builder mobileUserLocationResponseBuilder) {
        this(mobileUserLocationResponseBuilder.Action, mobileUserLocationResponseBuilder.User, mobileUserLocationResponseBuilder.RequestId, mobileUserLocationResponseBuilder.Cursor, mobileUserLocationResponseBuilder.CryptoUser);
        this.setBuilder(mobileUserLocationResponseBuilder);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof MobileUserLocationResponse)) {
                b = false;
            }
            else {
                final MobileUserLocationResponse mobileUserLocationResponse = (MobileUserLocationResponse)o;
                // Fields are compared in tag order, and the comparison stops at the first one that
                // differs.
                if (!this.equals(this.Action, mobileUserLocationResponse.Action) || !this.equals(this.User, mobileUserLocationResponse.User) || !this.equals(this.RequestId, mobileUserLocationResponse.RequestId) || !this.equals(this.Cursor, mobileUserLocationResponse.Cursor) || !this.equals(this.CryptoUser, mobileUserLocationResponse.CryptoUser)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int n;
            if (this.Action != null) {
                n = this.Action.hashCode();
            }
            else {
                n = 0;
            }
            final int n2 = 37 * n;
            // A null list adds 1, where a null scalar adds 0; with every field null the chain
            // gives 0, 37, 1369 and 50653, and the final hash is 50654.
            final int hashCode2 = 37 * (((this.User != null) ? this.User.hashCode() : 1) + n2);
            int hashCode3;
            if (this.RequestId != null) {
                hashCode3 = this.RequestId.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final int n3 = 37 * (hashCode3 + hashCode2);
            int hashCode4;
            if (this.Cursor != null) {
                hashCode4 = this.Cursor.hashCode();
            }
            else {
                hashCode4 = 0;
            }
            final int n4 = 37 * (n3 + hashCode4);
            int hashCode5;
            if (this.CryptoUser != null) {
                hashCode5 = this.CryptoUser.hashCode();
            }
            else {
                hashCode5 = 1;
            }
            this.hashCode = n4 + hashCode5;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    static {
        // Sets an empty okio ByteString as the Cursor default; an unset Cursor still stays null,
        // because the constructor stores its argument unchanged.
        DEFAULT_CURSOR = okio.ByteString.EMPTY;
    }
}

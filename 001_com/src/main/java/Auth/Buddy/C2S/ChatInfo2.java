/*
 * Immutable protobuf message that Wire maps through the ProtoField annotations. It carries a user
 * id, a message id, a raw byte payload, optional tags, a type and option bytes. Instances come
 * from the public all-field constructor or from ChatInfo2$Builder, whose build goes through the
 * package-private constructor. equals compares all seven fields, and hashCode folds the same
 * seven, so equal messages hash alike.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfo2 extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are defaults a reader can fall back on. The fields themselves keep null when unset,
	 * and equals treats null as different from these values.
	 */
	public static final Integer DEFAULT_USERID = Integer.valueOf( 0 );
	public static final Long DEFAULT_MSGID = Long.valueOf( 0L );
	public static final String DEFAULT_METATAG = "";
	public static final okio.ByteString DEFAULT_MESSAGE = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_TYPE = Integer.valueOf( 0 );
	public static final okio.ByteString DEFAULT_OPTIONS = okio.ByteString.EMPTY;
	public static final String DEFAULT_SUBMETATAG = "";

	/**
	 * Tags 1, 2 and 4 are REQUIRED. The builder checks them, but the public constructor takes
	 * whatever it is given, including null.
	 */
	@ProtoField( tag = 1, type = com.squareup.wire.Message.Datatype.INT32, label = com.squareup.wire.Message.Label.REQUIRED )
	public final Integer UserId;

	@ProtoField( tag = 2, type = com.squareup.wire.Message.Datatype.INT64, label = com.squareup.wire.Message.Label.REQUIRED )
	public final Long MsgId;

	@ProtoField( tag = 3, type = com.squareup.wire.Message.Datatype.STRING )
	public final String MetaTag;

	@ProtoField( tag = 4, type = com.squareup.wire.Message.Datatype.BYTES, label = com.squareup.wire.Message.Label.REQUIRED )
	public final okio.ByteString Message;

	@ProtoField( tag = 5, type = com.squareup.wire.Message.Datatype.INT32 )
	public final Integer type;

	@ProtoField( tag = 6, type = com.squareup.wire.Message.Datatype.BYTES )
	public final okio.ByteString Options;

	@ProtoField( tag = 7, type = com.squareup.wire.Message.Datatype.STRING )
	public final String SubMetaTag;

	public ChatInfo2( Integer UserId, Long MsgId, String MetaTag, okio.ByteString Message, Integer type, okio.ByteString Options, String SubMetaTag ) {
		this.UserId = UserId;
		this.MsgId = MsgId;
		this.MetaTag = MetaTag;
		this.Message = Message;
		this.type = type;
		this.Options = Options;
		this.SubMetaTag = SubMetaTag;
	}

	/**
	 * Copies the builder's fields first, then setBuilder carries over whatever else the builder
	 * holds, such as unknown fields read off the wire.
	 */
	ChatInfo2( ChatInfo2$Builder builder ) {
		this( builder.UserId, builder.MsgId, builder.MetaTag, builder.Message, builder.type, builder.Options, builder.SubMetaTag );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof ChatInfo2 ) ) return false;
		ChatInfo2 o = (ChatInfo2)obj;
		return equals( UserId, o.UserId )
				&& equals( MsgId, o.MsgId )
				&& equals( MetaTag, o.MetaTag )
				&& equals( Message, o.Message )
				&& equals( type, o.type )
				&& equals( Options, o.Options )
				&& equals( SubMetaTag, o.SubMetaTag );
	}

	@Override
	public final int hashCode() {
		// The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
		// message whose fields really hash to 0 is recomputed on each call. Each field is folded
		// as result*37+h, with null as 0. For example, UserId 1 and MsgId 2 give 1*37+2 = 39
		// before the next field is added.
		int result = hashCode;
		if( result == 0 ) {
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37 + ( MsgId != null ? MsgId.hashCode() : 0 );
			result = result * 37 + ( MetaTag != null ? MetaTag.hashCode() : 0 );
			result = result * 37 + ( Message != null ? Message.hashCode() : 0 );
			result = result * 37 + ( type != null ? type.hashCode() : 0 );
			result = result * 37 + ( Options != null ? Options.hashCode() : 0 );
			result = result * 37 + ( SubMetaTag != null ? SubMetaTag.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}
}

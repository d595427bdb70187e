/*
 * Immutable protobuf message holding a repeated int64 iconId list, which the constructor passes
 * through the inherited immutableCopyOf before storing.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalUserIconList extends Message
{
	private static final long serialVersionUID = 0L;
	public static final List<Long> DEFAULT_ICONID = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> iconId;

	public LocalUserIconList(List<Long> iconId)
	{
		this.iconId = immutableCopyOf(iconId);
	}

	private LocalUserIconList(LocalUserIconList$Builder builder)
	{
		this(builder.iconId);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalUserIconList)) {
			return false;
		}
		LocalUserIconList o = (LocalUserIconList)other;
		// The lists are compared by List.equals, so both order and duplicates matter.
		return equals(this.iconId, o.iconId);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same as an empty List's hashCode, so that value is
			// cached at once.
			result = this.iconId != null ? this.iconId.hashCode() : 1;
			this.hashCode = result;
		}
		return result;
	}
}

/*
 * Builder for extra club data, a list of int64 icon ids and a detail string; build() turns it into
 * a LocalClubExtraInfo and checks nothing, since no field is required.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class LocalClubExtraInfo$Builder extends Message.Builder<LocalClubExtraInfo> {

    public List<Long> IconId;
    public String Detail;

    public LocalClubExtraInfo$Builder() {
    }

    public LocalClubExtraInfo$Builder(LocalClubExtraInfo other) {
        super(other);
        if (other == null) return;
        // The ids are copied into a new list, so edits through the builder leave the source
        // message's list untouched.
        this.IconId = other.IconId == null ? null : new ArrayList<>(other.IconId);
        this.Detail = other.Detail;
    }

    public final LocalClubExtraInfo$Builder IconId(List<Long> IconId) {
        this.IconId = checkForNulls(IconId);
        return this;
    }

    public final LocalClubExtraInfo$Builder Detail(String Detail) {
        this.Detail = Detail;
        return this;
    }

    @Override
    public final LocalClubExtraInfo build() {
        return new LocalClubExtraInfo(this);
    }

}

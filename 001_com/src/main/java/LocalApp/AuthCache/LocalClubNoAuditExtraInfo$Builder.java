/*
 * Mutable builder for LocalClubNoAuditExtraInfo. Fields are set through chained setters or copied
 * from an existing message. build() then passes this builder to the message's package-private
 * constructor, which reads the field values.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class LocalClubNoAuditExtraInfo$Builder extends Message.Builder<LocalClubNoAuditExtraInfo>
{

    public Long cover;
    public List<String> rankTitles;

    public LocalClubNoAuditExtraInfo$Builder(LocalClubNoAuditExtraInfo info)
    {
        super(info);
        if (info != null)
        {
            cover = info.cover;
            // Copies the list so later edits through this builder do not reach the source
            // message's list.
            rankTitles = info.rankTitles == null ? null : new ArrayList<>(info.rankTitles);
        }
    }

    @Override
    public final LocalClubNoAuditExtraInfo build()
    {
        return new LocalClubNoAuditExtraInfo(this);
    }

    public final LocalClubNoAuditExtraInfo$Builder cover(Long cover)
    {
        this.cover = cover;
        return this;
    }

    public final LocalClubNoAuditExtraInfo$Builder rankTitles(List<String> list)
    {
        rankTitles = checkForNulls(list);
        return this;
    }

    public LocalClubNoAuditExtraInfo$Builder()
    {
    }
}

/*
 * Pairs a rank with a VIPshipInfo record and an optional Participant so that entries can be
 * sorted. compareTo orders by IntimacyPts, highest first, then puts the later expire time first.
 * Remaining ties go to the earlier birth time, then the lower rank, then the lower VIPerId.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.VIPshipInfo;
import okio.ByteString;

public final class VipRank implements Comparable{

    private final int rank;
    private VIPshipInfo vip;
    private Participant participant;

    public VipRank(final int rank, final VIPshipInfo vip) {
        this.rank = rank;
        this.vip = vip;
    }

    /**
     * A shorter byte string is smaller regardless of its content. Equal lengths are compared byte
     * by byte as signed values, so 0x80 sorts below 0x01.
     */
    private static int compareLists(ByteString list1, ByteString list2) {
        int comp;
        if (list1.size() == list2.size()) {
            for (int i = 0; i < list1.size(); ++i) {
                if (list1.getByte(i) != list2.getByte(i)) {
                    comp = list1.getByte(i) - list2.getByte(i);
                    return comp;
                }
            }
            comp = 0;
        } else {
            comp = list1.size() - list2.size();
        }
        return comp;
    }

    @Override
    public final int compareTo(final Object another) {
        VipRank avatar = (VipRank) another;
        VIPshipInfo anotherVip = avatar.vip;

        int result;
        if(vip.IntimacyPts.intValue() != anotherVip.IntimacyPts.intValue()) {
            // The operands are reversed so that higher points sort first: 80 against 50 gives 50 -
            // 80 = -30.
            result = anotherVip.IntimacyPts - vip.IntimacyPts;
        } else {
            // The reversed arguments put the later expire time first, while the birth-time step
            // below keeps normal order, so the earlier birth time sorts first.
            result = compareLists(anotherVip.UTCExpireTime, vip.UTCExpireTime);
            if(result == 0) {
                result = compareLists(vip.UTCBirthTime, anotherVip.UTCBirthTime);
                if(result == 0) {
                    if(rank != avatar.rank) {
                        result = rank - avatar.rank;
                    } else if (vip.VIPerId.intValue() == avatar.vip.VIPerId.intValue()){
                        result = 0;
                    } else {
                        result = vip.VIPerId - avatar.vip.VIPerId;
                    }
                }
            }
        }
        return result;
    }

    public final int getRank() {
        return rank;
    }

    public final void setVip(final VIPshipInfo vip) {
        this.vip = vip;
    }

    public final VIPshipInfo getVip() {
        return vip;
    }

    public final void setParticipant(final Participant participant) {
        this.participant = participant;
    }

    public final Participant getParticipant() {
        return participant;
    }

}

/*
 * Builds a CreateBar packet carrying a bar's id and category plus a nested BarExtraInfo with its
 * description, icon and cover, and names apply_update_bar_received as the answer event. The extra
 * info is serialized to bytes and attached as protoinfo rather than set as typed fields.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.util.Log2;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;
import okio.ByteString;

import java.util.Arrays;

public class UpdateBarInfoRequest extends TCPBarNetworkRequest {
    private String mIconId;
    private String mCoverId;
    private int mCategoryId;
    private String mDescription;

    /**
     * Boxed, but the constructor fills it from an int, so it is never null.
     */
    private Integer mBarId;

    public UpdateBarInfoRequest(int barId, String iconId, String coverId, int categoryId, String description, EventHandler handler) {
        super(handler);
        mIconId = iconId;
        mCoverId = coverId;
        mCategoryId = categoryId;
        mDescription = description;
        mBarId = barId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        final CreateBar.Builder builder = new CreateBar.Builder();
        builder.requestid(this.getId().getValue());
        builder.barid(mBarId);
        builder.cateid(mCategoryId);

        final BarExtraInfo.Builder barExtraInfo = new BarExtraInfo.Builder();
        barExtraInfo.description(mDescription);
        // Each id is wrapped in a one-element list, so exactly one icon and one cover id are sent.
        barExtraInfo.iconIds(Arrays.asList(mIconId));
        barExtraInfo.coverIconIds(Arrays.asList(mCoverId));
        Log2.info("barId="+mBarId+", cateId="+mCategoryId+", iconId="+mIconId+", desc="+mDescription);
        builder.protoinfo(ByteString.of(barExtraInfo.build().toByteArray()));
        return new NetworkPacket(163, 1, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent()
    {
        return "apply_update_bar_received";
    }

}

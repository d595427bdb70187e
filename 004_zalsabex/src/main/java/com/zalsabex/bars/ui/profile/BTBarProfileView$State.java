package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.orm.bean.DBBarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the bar profile shows and edits: filled from the cached bar row, changed by the edit cells,
 * and sent back by the update request.
 */
public class BTBarProfileView$State {
    public int barId;
    public String name;
    public String description;
    public String avatarId;
    public String coverId;
    public int categoryId;
    public int memberCount;
    public List<Integer> previewMembers = new ArrayList<Integer>();
    public boolean isInEditMode;
    public boolean isModified;
    public boolean isAvatarModified;
    public boolean isCoverModified;

    /**
     * Takes the bar's own values from the row; the avatar and cover are the first of their ids.
     */
    public void fromBarInfo(DBBarInfo info) {
        barId = info.getBarId();
        name = info.getName();
        categoryId = info.getCategoryId();
        memberCount = info.getMemberCount();
        BarExtraInfo extra = info.getExtraInfo();
        description = extra != null && extra.description != null ? extra.description : "";
        avatarId = extra != null && extra.iconIds != null && !extra.iconIds.isEmpty() ? extra.iconIds.get(0) : null;
        coverId = extra != null && extra.coverIconIds != null && !extra.coverIconIds.isEmpty() ? extra.coverIconIds.get(0) : null;
        isAvatarModified = false;
        isCoverModified = false;
    }
}

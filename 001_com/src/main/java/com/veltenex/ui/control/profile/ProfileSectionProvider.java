package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.row.ProfileCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the ordered cells of a profile screen. Subclasses add the cells that apply to the
 * current state; getCells asks for a fresh list on every call.
 */
public abstract class ProfileSectionProvider {

    protected abstract void getSectionData(List<ProfileCell> sections);

    public final List<ProfileCell> getCells() {
        List<ProfileCell> cells = new ArrayList<ProfileCell>();
        getSectionData(cells);
        return cells;
    }
}

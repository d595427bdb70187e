/*
 * Builds the cell list for a bar's profile section from a BTBarProfileView$State, filtering each
 * cell by whether the current permission mode is in its Spec. setState switches mPermission
 * between NORMAL and EDITABLE from state.isInEditMode, while the constructor leaves it NORMAL. In
 * NORMAL mode all cells are added, the audit notice only when its condition holds. In EDITABLE
 * mode only the cover, category and description cells pass, since the rest use NORMAL_ONLY. Audit
 * info, owner and categories are read from local database tables each time getSectionData runs.
 */
package com.zalsabex.bars.ui.profile;

import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileButtonItemHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileCoverHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileMemberItemHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileOwnerItemHost;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.profile.ProfileSectionProvider;
import com.veltenex.ui.control.profile.cell.host.NoticeItemHost;
import com.veltenex.ui.control.profile.cell.row.MultiLineCell;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;
import com.veltenex.ui.control.profile.cell.row.SingleLineCell;
import com.veltenex.ui.control.profile.cell.row.SpinnerCell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTBarProfileHostSection extends ProfileSectionProvider
{
    private BTBarProfileView$State state;

    public BTBarProfileHostSection(BTBarProfileView$State state)
    {
        this.state = state;
    }

    private static enum Permission {
        NORMAL, EDITABLE
    }

    static class Spec {
        ArrayList<Permission> Permissions;
    }

    /**
     * Starts as NORMAL and only setState changes it, so getSectionData filters by the mode of the
     * last state passed to setState.
     */
    private Permission mPermission = Permission.NORMAL;

    public void setState(BTBarProfileView$State state)
    {
        this.state = state;
        
        if(state.isInEditMode)
            mPermission = Permission.EDITABLE;
        else
            mPermission = Permission.NORMAL;
    }

    /**
     * Shared lists of the modes in which a cell is shown; add checks the current mode against
     * them.
     */
    final static Spec ALL = new Spec();
    final static Spec EDITABLE_ONLY = new Spec();
    final static Spec NORMAL_ONLY = new Spec();

    static
    {
        ALL.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.NORMAL, Permission.EDITABLE));
        EDITABLE_ONLY.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.EDITABLE));
        NORMAL_ONLY.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.NORMAL));
    }

    /**
     * Limit both for the shown description text and for editing the description cell.
     */
    public static final int MAX_DESCRIPTION_LEN = 200;

    @Override
    protected void getSectionData(List<ProfileCell> list)
    {
        BTBarProfileCoverHost coverHost = new BTBarProfileCoverHost(state);
        coverHost.setEditable(state.isInEditMode);
        add(list, coverHost, ALL);

        DBBarAuditInfo auditInfo = DatabaseManager.getInstance().getBarAuditInfoDao().get(state.barId);
        
        // The audit notice appears only when an audit record exists for the bar and
        // BTBarManager.isOwnerOrAdmin is true for it.
        if(auditInfo != null &&BTBarManager.isOwnerOrAdmin(state.barId))
        {
            String userName;
            // Compares the submitter's id with AppConfig.counter, the same value passed below as
            // the user id for the admin check.
            if
            (auditInfo.getUserId() == AppConfig.counter)
            {
                // The submission is by me
                userName = ResourceUtil.getString(R.string.alert_bar_update_submitted);
            }
            else
            {
                // The submission is by other admins
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(auditInfo.getUserId());
                userName = ResourceUtil.getString(R.string.label_bar_warning_edit_review_day, new Object[]{userInfo.getDisplayName()}); 
            }

            add(list, new NoticeItemHost(userName), NORMAL_ONLY);
        }

        SingleLineCell nameItem = new SingleLineCell(R.string.bt_bar_name, state.name);
        nameItem.setClickable(false);
        add(list, nameItem, NORMAL_ONLY);

        {
            final BTBarProfileOwnerItemHost host = new BTBarProfileOwnerItemHost(DatabaseManager.getInstance().getBarMemberDao().getBarOwner(state.barId));
            add(list, host, NORMAL_ONLY);
        }

        BTBarProfileMemberItemHost memberHost = new BTBarProfileMemberItemHost(state.barId, state.previewMembers);
        add(list, memberHost, NORMAL_ONLY);
        // The count is set after add; the list holds the same object, so the value still reaches
        // the cell.
        memberHost.setMemberCount(state.memberCount);

        List<DBBarCategory> categories = DatabaseManager.getInstance().getBarCategoryDao().getAll();
        Map<Integer, String> map = new HashMap<Integer, String>();
        // Maps category id to name for the spinner; a repeated id keeps the last name read.
        for(DBBarCategory e : categories)
        {
            map.put(e.getId(), e.getName());
        }
        
        boolean isAdmin = BTBarManager.isOwnerOrAdmin(state.barId, AppConfig.counter);
        SpinnerCell item = new SpinnerCell(R.string.bt_bar_category, state.categoryId, map);
        // Category and description are editable only when edit mode is on and the admin check for
        // AppConfig.counter passes; otherwise they stay read-only in both modes.
        item.setEditable(isAdmin && state.isInEditMode);
        add(list, item, ALL);

        String text = state.description;
        // A null description becomes empty, and a 250-character one is cut to its first 200
        // characters.
        if(text == null)
            text = "";
        else if(text.length() > MAX_DESCRIPTION_LEN)
            text = text.substring(0, MAX_DESCRIPTION_LEN);
        
        MultiLineCell descItem = new MultiLineCell(R.string.bt_bar_description, text);
        descItem.setEditable(isAdmin && state.isInEditMode, MAX_DESCRIPTION_LEN);

        add(list, descItem, ALL);

        add(list, new BTBarProfileButtonItemHost(state), NORMAL_ONLY);
    }

    /**
     * Adds the cell with its value set only when the value is non-empty and the spec allows the
     * current mode; otherwise the list is unchanged.
     */
    protected void add(List<ProfileCell> list, SingleLineCell item, String value, Spec spec)
    {
        if(!TextUtils.isEmpty(value))
        {
            if(spec.Permissions.contains(this.mPermission))
            {
                item.setStringValue(value);
                list.add(item);
            }
        }
    }

    /**
     * A cell whose Spec lacks the current mode is left out.
     */
    protected void add(List<ProfileCell> list, ProfileCell item, Spec spec)
    {
        if(spec.Permissions.contains(this.mPermission))
        {
            list.add(item);
        }
    }
}

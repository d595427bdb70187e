/*
 * Builds the list of profile cells for a bar, for either view mode or edit mode. setState turns
 * the state's isInEditMode flag into a permission. Each add call passes a Spec listing the
 * permissions under which that cell is kept, so getSectionData emits a different subset per mode;
 * in edit mode only the cover, category and description cells remain. The data comes from the
 * given state and from the local database's audit, member and category tables.
 */
package com.zalsabex.bars.ui.profile;

import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.ui.profile.BTBarProfileView.State;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileButtonItemHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileCoverHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileMemberItemHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileOwnerItemHost;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.profile.ProfileSection;
import com.veltenex.ui.control.profile.cell.host.ItemHost;
import com.veltenex.ui.control.profile.cell.host.LongTextItemHost;
import com.veltenex.ui.control.profile.cell.host.TextItemHost;
import com.veltenex.ui.control.profile.cell.host.ChoiceItemHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTBarProfileHostSection extends ProfileSection
{
    public static final int MAX_DESCRIPTION_LEN = 200;
    private static enum Permission {
    	NORMAL, EDITABLE

    }
    
    /**
     * Set of permissions under which a cell is included: ALL keeps the cell in both modes, and
     * NORMAL_ONLY keeps it only outside edit mode.
     */
    static class Spec
    {
        ArrayList<Permission> Permissions;
    }
    static final Spec ALL = new Spec();
    static {
        ALL.Permissions = new ArrayList<Permission>(
                Arrays.asList(new Permission[] {Permission.NORMAL, Permission.EDITABLE}));
    }

    static final Spec EDITABLE_ONLY = new Spec();
    static {
        EDITABLE_ONLY.Permissions = new ArrayList<Permission>(
                Arrays.asList(new Permission[] {Permission.EDITABLE}));
    }

    static final Spec NORMAL_ONLY = new Spec();
    static {
        NORMAL_ONLY.Permissions = new ArrayList<Permission>(
                Arrays.asList(new Permission[] {Permission.NORMAL}));
    }

    /**
     * Starts as NORMAL and changes only in setState, so the state passed to the constructor does
     * not by itself turn on edit mode.
     */
    private Permission mPermission = Permission.NORMAL;
    private BTBarProfileView.State state;
    private BTBarProfileCoverHost coverHost;
    private BTBarProfileOwnerItemHost ownerItemHost;

    public BTBarProfileHostSection(State state)
    {
        this.state = state;
    }

    public void setState(State state)
    {
        this.state = state;
        if(state.isInEditMode)
        {
            mPermission = Permission.EDITABLE;
        }
        else
        {
            mPermission = Permission.NORMAL;
        }
    }

    @Override
    protected void getSectionData(List<ItemHost> dataSet)
    {
        // A new cover host is created on every call and stored in the field, replacing any earlier
        // one.
        coverHost = new BTBarProfileCoverHost(state);
        coverHost.setEditable(state.isInEditMode);

        add(dataSet, coverHost, ALL);

        DBBarAuditInfo auditInfo = DatabaseManager.getInstance().getBarAuditInfoDao().get(state.barId);
        // The pending-audit notice appears only when the bar has an audit record and the
        // owner-or-admin check passes, and only in view mode.
        if(auditInfo != null && BTBarManager.isOwnerOrAdmin(state.barId)){
        	String s;
            // The submitter sees a confirmation, while other owners or admins see a message naming
            // the submitter.
            if(auditInfo.getUserId() == com.veltenex.session.Session.currentUserId){
                s = com.veltenex.util.ResourceUtils.getString(R.string.alert_bar_update_submitted);
            }else{
                UserInfoManager.ensureLoaded();
                BBUserInfo user = UserInfoManager.getUserInfo(auditInfo.getUserId());
                s = com.veltenex.util.ResourceUtils.getFormattedString(R.string.label_bar_warning_edit_review_day, 
                		user.getDisplayName());
            }
        	add(dataSet, new com.veltenex.ui.control.profile.cell.host.NoticeItemHost(s), NORMAL_ONLY);
        }

        TextItemHost titleHost = new TextItemHost(R.string.bt_bar_name, state.name);
        titleHost.setClickable(false);
        add(dataSet, titleHost, NORMAL_ONLY);

        int owner = DatabaseManager.getInstance().getBarMemberDao().getBarOwner(state.barId);
        ownerItemHost = new BTBarProfileOwnerItemHost(owner);
        add(dataSet, ownerItemHost, NORMAL_ONLY);

        BTBarProfileMemberItemHost memberItemHost = new BTBarProfileMemberItemHost(state.barId, state.previewMembers);
        add(dataSet, memberItemHost, NORMAL_ONLY);
        // The member count is set on the host after it has already been added to the list.
        memberItemHost.setMemberCount(state.memberCount);
        
        List<DBBarCategory> barCategoryList = DatabaseManager.getInstance().getBarCategoryDao().getAll();
        // Maps category id to name for the choice cell; if ids repeat, the last name read wins.
        Map<Integer, String> barCategories = new HashMap<Integer, String>();
        for(DBBarCategory category : barCategoryList)
        {
            barCategories.put(category.getId(), category.getName());
        }

        // Editing needs both owner or admin rights for the current user and edit mode; edit mode
        // alone leaves category and description read-only.
        boolean canEdit = BTBarManager.isOwnerOrAdmin(state.barId, com.veltenex.session.Session.currentUserId);

        ChoiceItemHost categoryHost = new ChoiceItemHost(R.string.bt_bar_category, state.categoryId, barCategories);
        categoryHost.setEditable(canEdit && state.isInEditMode);
        add(dataSet, categoryHost,ALL);

        LongTextItemHost descHost = new LongTextItemHost(R.string.bt_bar_description, state.description);
        // Description input is capped at MAX_DESCRIPTION_LEN, 200 characters.
        descHost.setEditable(canEdit && state.isInEditMode, MAX_DESCRIPTION_LEN);
        add(dataSet, descHost, ALL);

        add(dataSet, new BTBarProfileButtonItemHost(state), NORMAL_ONLY);
    }

    /**
     * Skips the cell when dataRef is null or empty. Otherwise it sets dataRef as the cell's text
     * before applying the same permission check as the other add.
     */
    protected void add(List<ItemHost> list, TextItemHost view, String dataRef, Spec spec)
    {
        if(!TextUtils.isEmpty(dataRef) && spec.Permissions.contains(mPermission))
        {
            view.setStringValue(dataRef);
            list.add(view);
        }
    }

    /**
     * Adds the cell only if the current permission is in the spec. For example, in edit mode
     * mPermission is EDITABLE, so NORMAL_ONLY cells such as the title and owner are dropped.
     */
    protected void add(List<ItemHost> list, ItemHost view, Spec spec)
    {
        if(spec.Permissions.contains(mPermission))
        {
            list.add(view);
        }
    }
}

/*
 * One contact row. When data is set, it looks up an account bound to the contact's number for the
 * chosen provider and then checks whether that account is already a buddy. These two results
 * decide the row kind (2 added, 1 no account, 0 account not yet a buddy), the status text and
 * color, and the user id that click handling reads through getEmptyValue. setAccountType must be
 * called before setData, because the lookup runs inside setData and uses the current account type.
 */
package com.zalsabex.ui.view.buddy.add.contacts.contactlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.account.AccountBindingManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.account.BuddyRequestManager;

public final class MobileContactItem extends BaseContactItem
{
    /**
     * Assigned only in bindContact from the buddy check, and only when an account is found.
     */
    private boolean added = false;
    private BBAccountInfo account;
    
    /**
     * Public flag that bindContact sets to true once an account is found that is not yet a buddy.
     */
    public boolean needsRequest = false;
    /**
     * Defaults to the mobile provider, so a row whose account type is never set matches accounts
     * by phone number.
     */
    private int accountType = BBAccountInfo.ACCOUNT_TYPE_MOBILE;
    
    @Override
    public final void setData(BBLocalContactInfo data)
    {
        // Routes every data assignment through bindContact, so the account lookup and buddy status
        // are recomputed whenever the contact changes.
        bindContact(data);
    }
    
    @Override
    protected final int _getViewResId()
    {
        return R.layout.bt_buddy_mobile_contact;
    }
    
    @Override
    public final int getItemViewType()
    {
        return 0;
    }

    public final void setAccountType(int type)
    {
    	// Values other than 0 or 1 leave the current type unchanged.
    	if (type == 0)
    		accountType = BBAccountInfo.ACCOUNT_TYPE_MOBILE;
    	if (type == 1)
    		accountType = BBAccountInfo.ACCOUNT_TYPE_FB;
    }    
    
    @Override
    public final int getEmptyValue()
    {
        // Returns the matched account's user id, or -1 when no account was found.
        return account != null ? account.getUserId() : -1;
    }
    
    @Override
    public final View createUI(Context context)
    {
        View view = super.createUI(context);
        MobileContactViewHolder holder = new MobileContactViewHolder(this);
        holder.nameView = (TextView) view.findViewById(R.id.username);
        holder.statusView = (TextView) view.findViewById(R.id.status);
        view.setTag(holder);
        return view;
    }
    
    public final void bindContact(BBLocalContactInfo contact)
    {
        // The contact is stored in the base item first so that getContact works during later
        // binding.
        super.setData(contact);
        String phoneNumber = contact.getNumber();
        
        AccountBindingManager abm = AccountBindingManager.getInstance();
        // A null result means the number has no bound account for this provider, and the row then
        // offers an invite.
        account = abm.getAccountByProvider(phoneNumber, accountType);
        
        if (account != null)
            added = BuddyManager.getInstance().isBuddy(account.getUserId());
        if (!added && account != null)
            needsRequest = true;
    }
    
    @Override
    public final int getItemType()
    {
        // Example: an account found but not yet a buddy gives added false and a non-null account,
        // so 0. No account gives 1, and a buddy gives 2.
        return added ? 2 : account == null ? 1 : 0;
    }
    
    @Override
    public final boolean isRightView(View visibleView)
    {
        // Accepts any view offered, so the casts in onReuse and onBindData depend on the view
        // having come from this type's createUI.
        return true;
    }
    
    @Override
    public final void onReuse(View reusedView)
    {
        super.onReuse(reusedView);
        MobileContactViewHolder holder = (MobileContactViewHolder) reusedView.getTag();
        // Clears the status text left over from the previous row before the new data is bound.
        holder.statusView.setText("");
    }
    
    @Override
    public final void onBindData(View visibleView)
    {
        MobileContactViewHolder holder = (MobileContactViewHolder) visibleView.getTag();
        holder.nameView.setText(getContact().getDisplayname());
        
        if (added)
        {
            holder.statusView.setText(R.string.bt_added);
            holder.statusView.setTextColor(ResourceUtil.getColor(R.color.text_buddy_special));
        } 
        else if (account == null)
        {
            holder.statusView.setText(R.string.bt_invite);
            holder.statusView.setTextColor(ResourceUtil.getColor(R.color.text_color_default));
        } 
        else
        {
            // For an existing account that is not a buddy, the request manager chooses between the
            // add prompt and the already-requested label.
            if (BuddyRequestManager.getInstance().isRequestAllowed(account.getUserId()))
            {
                holder.statusView.setText(R.string.label_recommend_for_add);
                holder.statusView.setTextColor(ResourceUtil.getColor(R.color.text_highlight));
            } 
            else
            {
                holder.statusView.setText(R.string.label_contacts_requested);
                holder.statusView.setTextColor(ResourceUtil.getColor(R.color.text_buddy_special));
            }
        }
    }
}

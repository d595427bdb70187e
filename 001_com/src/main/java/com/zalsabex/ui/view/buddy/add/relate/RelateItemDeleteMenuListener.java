/*
 * Context-menu listener bound to one list position; choosing option 1 resets the stored state of
 * the user at that position and reloads the list.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.log.Logger;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.OnMenuItemClickListener;

final class RelateItemDeleteMenuListener implements OnMenuItemClickListener
{
    final BTBuddyRelateView relateView;
    /**
     * Row index captured when the menu was built; it is turned into a user id only at click time.
     */
    final int position;

    RelateItemDeleteMenuListener(final BTBuddyRelateView view, final int _position)
    {
        relateView = view;
        position = _position;
    }

    @Override
    public final void onMenuItemClick(final Object data)
    {
        switch ((Integer)data)
        {
        case 1:
            final int rowId = relateView.relateList.getUserIdAt(position);
            UserDatabase.getInstance().buddyStore.resetUserState(rowId);
            relateView.relateList.reload();
            break;
        // Any other option only logs an error.
        default:
            Logger.error("Invalid option");
            break;
        }
    }
}

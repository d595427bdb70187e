/*
 * Click handler that closes the popup held by its InvitePopup whenever the attached view is
 * clicked.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

final class ProfileFooterClickListener
        implements View.OnClickListener
{

    ProfileFooterClickListener ( InvitePopup invitepopup, BBProfileFooterItemView bbprofilefooteritemview  )
    {
        outer = invitepopup;
        footerItemView = bbprofilefooteritemview;
    }

    public final void onClick( View v )
    {
        // Reads the InvitePopup's popup field at click time, so that popup must exist before any
        // click arrives.
        outer.popup.dismiss();
    }

    private final InvitePopup outer;
    private final BBProfileFooterItemView footerItemView;
}

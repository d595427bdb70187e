/*
 * Opens the like-confirm box for the chat's user, filled with the distance text for that user.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.ui.control.LikeConfirmBox;

final class LocationPickerRunnable
    implements Runnable
{
    final BTBuddyChatView host;

    LocationPickerRunnable(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void run()
    {
        // The box is stored in host.overflowPopup, replacing any earlier one, and is shown with
        // the chat view as argument.
        host.overflowPopup = new LikeConfirmBox(host.getActivity(), (int) host.chatId, true);
        String distanceText = LocationService.getInstance().getDistanceTextToCity((int) host.chatId);
        host.overflowPopup.setLocation(distanceText);
        host.overflowPopup.show(host);
    }
}

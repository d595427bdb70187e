package com.zalsabex.ui.view.buddy.add.beetalkid;

import com.veltenex.chatcodec.UserSearchRequest;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.List;

/**
 * "user_info_arrive": only the answer tagged with the view's pending request id is taken.
 */
final class UserFoundHandler extends MainThreadListener {
    final BTFindByIdView view;

    UserFoundHandler(BTFindByIdView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event == null || !(event.data instanceof UserSearchRequest) || view.pendingRequestId == 0) {
            return;
        }
        UserSearchRequest request = (UserSearchRequest) event.data;
        List<Integer> userIds = request.getUserIds();
        if (request.getRequestId() == view.pendingRequestId && !userIds.isEmpty()) {
            view.onUserFound(userIds.get(0));
        }
    }
}

/*
 * Routes thread post info replies by request ID. A successful full-check reply looks up the
 * checked post and may show the deleted warning. A reply to the current load collects the user IDs
 * of the loaded posts, fetches the users that need it, and otherwise goes straight to member info.
 * Replies matching neither ID are logged and dropped; a timed-out load or a refused user fetch
 * ends in onError.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class BTBarPostsView$ThreadPostInfoReceived extends BTBarEventFreeSubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$ThreadPostInfoReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    public void onNetworkEvent(CommandResult event) {
        BarPostDao barPostDao;
        // The full-check branch is tested first and returns on both of its paths, so a successful
        // full-check reply never reaches the load path.
        if ((event.mRequestId.equals(this.postsView.mFullCheckRequestId)) && (event.isSuccess())) {
            DBBarPostInfo checkedPostInfo = DatabaseManager.getInstance().getBarPostDao()
                    .get(this.postsView.mFullCheckPostId);
            // A checked post with status 1 shows the deleted warning on the main loop. Any other
            // status, or a missing post, does nothing.
            if ((checkedPostInfo != null) && (checkedPostInfo.getStatus() == 1)) {
                LoopScheduler.getInstance().post(new BTBarPostsView$ThreadPostInfoReceived$DeletedWarningShow(this));
                return;
            }
            return;
        } else if (!event.mRequestId.equals(this.postsView.mLoadRequestId)) {
            Logger.d("Unrelated request id!!", new Object[] {});
            return;
        } else {
            // Only a timeout ends the load here; other results go on to the ID checks below.
            if (event.isTimeOut()) {
                this.postsView.onError(this.postsView.mLoadTypeTemp);
                return;
            }
            // A null or empty post-ID list leaves no users to look up, so mUserFullIdList is
            // cleared and the UI update runs at once.
            if ((this.postsView.mServerPostIdListTemp == null) || (this.postsView.mServerPostIdListTemp.size() <= 0)) {
                this.postsView.mUserFullIdList = null;
                this.postsView.finishedRequestsUpdateUI(this.postsView.mLoadTypeTemp);
                return;
            }
            barPostDao = DatabaseManager.getInstance().getBarPostDao();
            // The set is filled with the user ID of each post found in the database; being a set,
            // it drops repeats, so three posts by two users leave two entries.
            this.postsView.mUserFullIdList = new HashSet(this.postsView.mServerPostIdListTemp.size());
            Iterator iterator = this.postsView.mServerPostIdListTemp.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // The set is copied into a list, so filterNeedFetch works on its own copy and
                    // mUserFullIdList keeps every user ID for the later member-info request.
                    List userIds = new ArrayList(this.postsView.mUserFullIdList);
                    // userIds is checked again after filterNeedFetch. If it is empty by then,
                    // member info is requested for the full set straight away.
                    UserInfoManager.getInstance().filterNeedFetch(userIds);
                    if (userIds.size() > 0) {
                        RequestId requestId = new RequestId();
                        // The request ID is registered before the call. If markAndFetchUsers
                        // returns false, the loop is left and the load ends with onError
                        // below.
                        this.postsView.mUserInfoListSubscriber.addRequestId(requestId);
                        if (UserInfoManager.getInstance().markAndFetchUsers(requestId, userIds))
                            return;
                        break;
                    } else {
                        this.postsView.requestMemberInfo(this.postsView.mUserFullIdList);
                        return;
                    }
                } else {
                    Long postId = (Long) iterator.next();
                    DBBarPostInfo postInfo = barPostDao.get(postId.longValue());
                    // Posts missing from the local database are skipped, so their authors are not
                    // collected.
                    if (postInfo == null)
                        continue;
                    this.postsView.mUserFullIdList.add(postInfo.getUserId());
                }
            }
        }
        // Reached only through the break after markAndFetchUsers returns false; every other path
        // returns earlier.
        this.postsView.onError(this.postsView.mLoadTypeTemp);
    }
}

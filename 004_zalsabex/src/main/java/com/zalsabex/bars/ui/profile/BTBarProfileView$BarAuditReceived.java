package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;

/**
 * The audit record is stored by its processor; like the admin list, a successful reply redraws the
 * view, so the pending-review notice follows the stored record.
 */
class BTBarProfileView$BarAuditReceived extends BTBarProfileView$AdminReceived {

    BTBarProfileView$BarAuditReceived(BTBarProfileView view, OnEventType type) {
        super(view, type);
    }
}

package com.zalsabex.club.data;

import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.model.PasswordModel;

/**
 * A club buzz post in the sending queue: the request id it is sent under and its stored row.
 */
public class BTCBPostItemMapping {

    public PasswordModel requestId;
    public DBClubBuzzPost dbItemInfo;

    public BTCBPostItemMapping() {
    }

    public BTCBPostItemMapping(PasswordModel requestId) {
        this.requestId = requestId;
    }
}

package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.data.RequestId;
import com.veltenex.log.Dimens;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.rpc.RequestTarget;
import com.veltenex.ui.base.BBBaseCloseActionView;

/**
 * An ID field and a search button. The typed ID is looked up as a user's unique id; the answer
 * with this view's request id opens that user's profile, an error reply says the user was not
 * found.
 */
public class BTFindByIdView extends BBBaseCloseActionView implements RequestTarget {

    // Set in _createContentView, which the base constructor calls before this class's fields
    // would be initialized, so these fields have no initializers.
    EditText idInput;
    private Button searchButton;

    private final String caption;

    /** The id of the search in flight; 0 when none is waiting for an answer. */
    int pendingRequestId;

    private final UserFoundHandler userFoundHandler = new UserFoundHandler(this);
    private final UserNotFoundHandler userNotFoundHandler = new UserNotFoundHandler(this);

    public BTFindByIdView(Context context, String caption, int hintRes) {
        super(context);
        this.caption = caption;
        idInput.setHint(hintRes);
    }

    @Override
    protected View _createContentView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setPadding(Dimens.SIDE_PADDING, Dimens.SPACING, Dimens.SIDE_PADDING, Dimens.SPACING);
        idInput = new EditText(context);
        idInput.setSingleLine(true);
        idInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        content.addView(idInput, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchButton = new Button(context);
        searchButton.setText(R.string.label_search_id);
        content.addView(searchButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return content;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(caption);
        FindByIdSearchListener searchListener = new FindByIdSearchListener(this);
        searchButton.setOnClickListener(searchListener);
        idInput.setOnEditorActionListener(searchListener);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("user_info_arrive", userFoundHandler, BusType.NETWORK_BUS);
        register("request_user_error", userNotFoundHandler, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("user_info_arrive", userFoundHandler, BusType.NETWORK_BUS);
        unregister("request_user_error", userNotFoundHandler, BusType.NETWORK_BUS);
    }

    @Override
    public int getRequestId() {
        return pendingRequestId;
    }

    /** Sends the lookup for the typed ID; an empty field sends nothing. */
    final void search() {
        String uniqueId = idInput.getText().toString().trim();
        if (TextUtils.isEmpty(uniqueId)) {
            return;
        }
        // The request carries only a positive id, so the sign bit is dropped.
        pendingRequestId = new RequestId().asInt() & Integer.MAX_VALUE;
        _displayOp("", true);
        UserInfoManager.sendUserInfoRequestTagged(uniqueId, this);
    }

    /** The answer to the pending search names this user: the profile opens. */
    final void onUserFound(int userId) {
        pendingRequestId = 0;
        _hideOp();
        BTUserInfoActivity.startProfile(getContext(), userId);
    }
}

package com.zalsabex.club.ui.buzz;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;

/**
 * Composes a club buzz post ("CLUB_ID", an int; "BUNDLE_KEY_TYPE", 1 a text post): the text typed
 * is stored as the club's post from this device and queued to be sent.
 */
public class ClubBuzzPostActivity extends BTClubBaseActivity {

    private int mClubId;
    private EditText mInput;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        mClubId = getIntent().getIntExtra("CLUB_ID", -1);
        if (mClubId == -1) {
            finish();
            return;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        mInput = new EditText(this);
        mInput.setId(R.id.club_buzz_post_input);
        page.addView(mInput);
        Button send = new Button(this);
        send.setId(R.id.club_buzz_post_send);
        send.setText(R.string.club_buzz_post_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
        page.addView(send);
        setContentView(page);
    }

    final void post() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastManager.showToastRes(R.string.label_nothing_to_post);
            return;
        }
        DBClubBuzzPost post = new DBClubBuzzPost(BTClubBuzzItem.getNextId(mClubId), mClubId);
        post.setUserId(UserAccount.getInstance().getUserId());
        post.setContent(BTClubBuzzPostCommonInfo.encodeToBuzzContent(text, null, 0,
                new ArrayList<Pair<String, String>>(), new ArrayList<Integer>()));
        post.setMemo(text);
        post.setTimestamp(TimeUtil.now());
        PasswordModel requestId = new PasswordModel();
        post.setRequestId(requestId);
        BTClubBuzzSendingQueue.getInstance().push(requestId, post);
        finish();
    }
}

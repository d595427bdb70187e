package com.zalsabex.bars.ui.apply;

import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.network.ApplyOwnerRequest;
import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * The apply button: sends the reason typed, and waits for the server's answer to the application.
 */
class BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick implements View.OnClickListener {
    final BTBarApplyOwnerActivity$BTBarApplyOwnerView this$0;
    final EditText text;

    BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick(BTBarApplyOwnerActivity$BTBarApplyOwnerView view, EditText text) {
        this.this$0 = view;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        this$0._displayOp("", false);
        ((BTBarBaseActivity) this$0.getActivity()).register("apply_owner_received", new BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick$ApplyOwnerReceived(this));
        new ApplyOwnerRequest(this$0.barId, text.getText().toString()).start();
    }
}

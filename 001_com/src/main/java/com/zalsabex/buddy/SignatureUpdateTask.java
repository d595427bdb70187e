/*
 * Background job that passes the parsed signatures to the buddy manager and may announce a change
 * on the network bus.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.UserSignatureList;

import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class SignatureUpdateTask implements Runnable
{

    final SignatureListProcessor processor;
    final UserSignatureList signatureList;

    SignatureUpdateTask(SignatureListProcessor signaturelistprocessor, UserSignatureList usersignaturelist)
    {
        processor = signaturelistprocessor;
        signatureList = usersignaturelist;
    }

    @Override
    public final void run()
    {
        // Signatures are handed over even when null or empty, but buddy_signature_change is posted
        // only when at least one signature arrived.
        BuddyManager.getInstance().updateSignatures(signatureList.Sign);
        if (signatureList.Sign != null && signatureList.Sign.size() > 0)
            EventBus2.getNetworkBus().postEvent("buddy_signature_change", new BusEvent());
    }
}

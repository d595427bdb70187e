/*
 * Runnable that passes one verification code to VerifyCodeHandler; DeleteAccountResultProcessor
 * schedules it 1500 ms after an account-deletion reply that carries a code.
 */
package com.zalsabex.account.user;

import com.zalsabex.verify.VerifyCodeHandler;

final class VerifyCodeTask implements Runnable
{
    final DeleteAccountResultProcessor processor;
    final String vcode;

    VerifyCodeTask(final DeleteAccountResultProcessor processor, final String vcode)
    {
        this.processor = processor;
        this.vcode = vcode;
    }

    @Override
    public final void run()
    {
        VerifyCodeHandler.getInstance().handleVerifyCode(vcode);
    }
}

/*
 * UI-thread continuation for game authentication. It hides the progress overlay; a response
 * finishes the activity with a result code, adding the token on success, while a null response
 * only shows a network error toast.
 */
package com.zalsabex.ui.view.proxyauth;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

import Mobile.Game.GameOAuthResponse;

final class AuthResultThenCallback
        implements Continuation
{

    AuthResultThenCallback ( AuthOkClickListener authokclicklistener  )
    {
        parent = authokclicklistener;
    }

    public final Object then( Task task )
    {
    	parent.view._hideOp();
        GameOAuthResponse result = (GameOAuthResponse)task.getResult();
        if (result != null)
        {
            // Success returns RESULT_OK (-1) with the token under gg_token_value, which
            // BTProxyAuthActivity copies out when its request code was 28638.
            if (result.success)
            {
                Intent intent = new Intent();
                intent.putExtra("gg_token_value", result.auth_user_token);
                parent.view.getActivity().setResult(-1, intent);
                parent.view.finishActivity();
            } else
            {
                Intent intent = new Intent();
                // A failed response returns result code 179 with an empty intent, so the caller
                // receives no token.
                parent.view.getActivity().setResult(179, intent);
                parent.view.finishActivity();
            }
        } else
        {
            // The activity stays open here, so the user can press OK again.
            ToastManager.showToastRes(R.string.hud_error_network);
        }
        return null;
    }

    private final AuthOkClickListener parent;
}

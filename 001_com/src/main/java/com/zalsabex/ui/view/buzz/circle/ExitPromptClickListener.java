/*
 * Home action of the circle info title bar. It is routed to showExitPrompt, so leaving asks for
 * confirmation just as the back key does.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

final class ExitPromptClickListener implements View.OnClickListener {
    final BTBuzzCircleInfoView view;
    
    ExitPromptClickListener(BTBuzzCircleInfoView view) {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
        view.showExitPrompt();
    }
    
}

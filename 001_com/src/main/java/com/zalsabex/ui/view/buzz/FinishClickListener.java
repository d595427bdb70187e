/*
 * Home action that finishes the buzz view's activity; BTBuzzView.initActionBar installs it.
 */
package com.zalsabex.ui.view.buzz;

import android.view.View;

final class FinishClickListener
    implements android.view.View.OnClickListener
{

    FinishClickListener(BTBuzzView btbuzzview)
    {
        buzzView = btbuzzview;
    }

    public final void onClick(View view)
    {
        buzzView.activity.finish();
    }

    final BTBuzzView buzzView;
   
}

/*
 * Click handler that opens FollowListActivity titled with the recommend-people string. It uses the
 * context it was built with, not the tapped view's.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.android.FollowListActivity;

final class RecommendPeopleClickListener
  implements View.OnClickListener
{
  final Context context;

  RecommendPeopleClickListener(Context paramContext)
  {
    context = paramContext;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Context localContext = context;
    Intent localIntent = new Intent(localContext, FollowListActivity.class);
    localIntent.putExtra("title", localContext.getString(R.string.recommend_people));
    // Both extras are put on the intent before startActivity, so they go with the launch.
    localIntent.putExtra("type", 2);
    localContext.startActivity(localIntent);
  }
}

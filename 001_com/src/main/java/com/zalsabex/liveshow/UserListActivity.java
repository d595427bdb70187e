/*
 * Shows a list of users for one uid, with pull-to-refresh. start launches it in mode 2 with a
 * title, and onCreate reads uid, mode and title from the intent, sets up the list and action bar
 * and starts the first load. Each load runs in the background through UserListLoader and is handed
 * to UserListCallback on the UI thread, and the loading flag keeps a second load from starting
 * while one runs.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.AppStateManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

import bolts.Task;

import java.util.ArrayList;

public class UserListActivity extends BBBaseActivity
  implements SwipeRefreshLayout.OnRefreshListener
{
  SwipeRefreshLayout swipeRefresh;
  private RecyclerView userRecycler;
  private BBActionBar actionBar;
  int uid;
  int mode;
  UserListAdapter adapter;
  boolean loading = false;
    View.OnClickListener itemClickListener = new UserItemClickListener(this);

  // Clears the loading flag; the second argument is not used.
  static boolean resetLoading(UserListActivity activity, boolean ignored)
  {
    activity.loading = false;
    return false;
  }

  public static void start(Context context, int uid, String title)
  {
    Intent intent = new Intent(context, UserListActivity.class);
    intent.putExtra("uid", uid);
    intent.putExtra("mode", 2);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }
  ArrayList<UserProfile> users = new ArrayList();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // When the app state is not active, the screen closes at once, before any view is created.
    if (!AppStateManager.getInstance().isActive())
    {
      finish();
      return;
    }
    uid = getIntent().getIntExtra("uid", 0);
    // Missing extras fall back to uid 0 and mode 0; start always supplies mode 2.
    mode = getIntent().getIntExtra("mode", 0);
    String title = getIntent().getStringExtra("title");
    setContentView(R.layout.activity_user_list);
    swipeRefresh = ((SwipeRefreshLayout)findViewById(R.id.bt_following_list_srl));
    swipeRefresh.setOnRefreshListener(this);
    userRecycler = ((RecyclerView)findViewById(R.id.bt_following_list));
    userRecycler.setLayoutManager(new LinearLayoutManager(this));
    adapter = new UserListAdapter(this, (byte)0);
    userRecycler.setAdapter(adapter);
    actionBar = ((BBActionBar)findViewById(R.id.action_bar));
    actionBar.setTitle(title);
    actionBar.setHomeAction(new UserListCloseListener(this));

    loadUsers();
  }

  @Override
  public void onRefresh()
  {
    loadUsers();
  }

  private void loadUsers()
  {
    // A pull-to-refresh or any other call while loading is true does nothing, so only one load
    // runs at a time.
    if (!loading)
    {
      loading = true;
      swipeRefresh.setRefreshing(true);
      Task.callInBackground(new UserListLoader(this)).continueWith(new UserListCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }
  }
}

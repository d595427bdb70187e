package com.zalsabex.bars;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.manager.BTBarThreadEventManager;
import com.zalsabex.bars.network.bar.GetMyBarListRequest;
import com.zalsabex.bars.network.bar.GetRecommendListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;

import java.util.List;

/**
 * Class description: bar module external api provider
 */
public class BarAPI {

  public static final int NAVIGATE_HOME_ACTIVITY = 1;
  public static final int NAVIGATE_WELCOME_ACTIVITY = 2;

  /**
   * Values other than the two NAVIGATE_ constants start nothing.
   */
  public static void navigateToActivity(Context context, int which){
    switch (which){
      case NAVIGATE_HOME_ACTIVITY:
        context.startActivity(new Intent(context, BTBarHomeActivity.class));
        break;
      case NAVIGATE_WELCOME_ACTIVITY:
        context.startActivity(new Intent(context, BTBarWelcomeActivity.class));
    }
  }

  /**
   * Reads the welcome flag and the stored bar list once. Navigation happens either now or later,
   * from the request callback.
   */
  public static void navigateToHomeOrWelcome(final Context context){
    //if the user has seen the welcome page, they don't need to see it again in any case;
    //otherwise, if they're already in some bar or other bars, they should see the home page;
    //otherwise, show the welcome page once my bars were requested, or request them first and decide afterwards
    boolean welcomePageShowed = LocalStorage.getInstance().isWelcomePageShowed();
    List<DBBarMemberInfo> myBars = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
    if(welcomePageShowed || myBars.size() > 0){
      navigateToActivity(context, NAVIGATE_HOME_ACTIVITY);
    }else if(BTBarSessionManager.getInstance().isMyForumListRequested()){
      navigateToActivity(context, NAVIGATE_WELCOME_ACTIVITY);
    }else{
      // Navigation waits until the bar list request reports back, and the stored list is read
      // again at that point, so the choice reflects what the request wrote. The event itself is
      // not examined.
      GetMyBarListRequest request = new GetMyBarListRequest(new EventHandler() {
        @Override
        public void onEvent(BaseEvent e) {
          if(DatabaseManager.getInstance().getBarMemberDao().getMyBars().size() == 0){
            navigateToActivity(context, NAVIGATE_WELCOME_ACTIVITY);
          }else {
            navigateToActivity(context, NAVIGATE_HOME_ACTIVITY);
          }
        }
      });
      request.start();
    }
  }

  /**
   * Opens a thread named by a forum app link: checked at the given post when the link names one,
   * otherwise the thread itself is checked first.
   */
  public static void navigatePostViewFromFacebook(Context context, int threadId, long postId){
    if(postId > 0){
      BTBarPostsActivity.navigateToPostActivityForceCheckPost(context, threadId, postId);
    }else{
      BTBarPostsActivity.navigateToPostActivityForceCheckThread(context, threadId);
    }
  }

  /** Opens a thread shared into a chat, checked first; nothing opens while the forums are off. */
  public static void navigatePostView(android.view.View view, int barId, long threadId, boolean barEnabled, String extraInfo){
    if(barEnabled){
      BTBarPostsActivity.navigateToPostActivityForceCheckThread(view.getContext(), threadId);
    }
  }

  /**
   * Handlers are kept under "ack_notification_received"; pass the same instance to
   * removeNotificationCallback to drop it.
   */
  public static void addNotificationCallback(final EventHandler eventHandler){
    EventBus.getInstance().register("ack_notification_received", eventHandler);
  }

  public static void removeNotificationCallback(final EventHandler eventHandler){
    EventBus.getInstance().unregister("ack_notification_received", eventHandler);
  }

  /**
   * External OnAuthSuccess
   */
  public static void onAuthSuccess() {
    BTBarSessionManager.getInstance().onLoginSuccess();
    // Started with a null handler, so no result is delivered here.
    new GetRecommendListRequest(null).start();

    BTBarThreadEventManager.getInstance().onAuth();
  }

  public static void setBarEnabledForDebug(boolean isEnabled){
    LocalStorage.getInstance().setBarEnabledForDebug(isEnabled);
  }

  public static Boolean isBarEnabledForDebug(){
    return LocalStorage.getInstance().isBarEnabledForDebug();
  }

  /**
   * Trims the bar caches to their most recently used entries, as when the home screen comes back
   * to the front.
   */
  public static void trimCache(){
    BTBarCache.getInstance().trimCache();
  }

  /**
   * Shows the message of a bar error code handed over to another screen (16 bar not found,
   * 17 thread not found, anything else the generic error).
   */
  public static void showErrorMessage(Context context, int errorCode){
    int message = errorCode == 16 ? R.string.label_bar_notification_bar_not_found
        : errorCode == 17 ? R.string.label_bar_notification_thread_not_found : R.string.alert_error;
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }
}

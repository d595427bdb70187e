/*
 * Hosts an in-app browser screen: a WebView with back, forward and reload buttons, an error page,
 * full-screen video support and a popup menu for sharing, copying the link, opening an outside
 * browser and account actions. onViewInit must run before anything else, because it inflates the
 * layout, configures the WebView and attaches the helper clients and listeners that are built
 * around this view. Each page load with a new URL starts a link-info extraction request. A share
 * chosen before urlResolved is set marks itself pending, shows a progress overlay and posts a
 * timeout task, and doShare later runs it. Every share or follow launches BTWebViewPostProxy with
 * the page's URL, caption, title and thumbnail. Listeners are registered in
 * onInstallBBNotification and released in onFreeBBNotification, and onDestroy tears the WebView
 * down.
 */
package com.zalsabex.ui.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.LinkInfoLoader;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.UrlUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.net.NetworkUtils;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.BBBaseCloseActionViewWithPopupMenu;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.UserMenuPopup;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class BTWebActionView extends BBBaseCloseActionViewWithPopupMenu {

   private final String serviceUrlPrefix = "https://public.chatapp.example/info/view?serviceid=";
   private final String playStoreUrl = "https://play.google.com/";
   /**
    * Rebuilt from scratch on every showPopupMenu call, so its items always reflect the current
    * userId and following values.
    */
   private UserMenuPopup userMenuPopup;
   private FrameLayout rootView;

// Status Save variables
   boolean navigatingBack = false;
   boolean inCustomView = false;
   boolean paused = false;

   // Stored
   String pageTitle = "";
   String currentUrl = "";
   String thumbnailUrl = "";


   /**
    * Pending results for the page's file chooser, in the single-Uri and Uri-array forms;
    * clearFileChooserCallbacks answers each with null and drops it.
    */
   ValueCallback<Uri> fileChooserCallback;
   ValueCallback<Uri[]> fileChooserCallbacks;

   String caption = "";
   /**
    * Set when a share is picked before link info is resolved; doShare runs each set share once and
    * clears its flag.
    */
   boolean pendingBuzzShare = false, pendingChatShare = false;

   /**
    * Set through setPAInfo and handed to UserMenuPopup each time the menu is built.
    */
   private Long paId;
   private boolean fromPAProfile = false;
   /**
    * Decides whether the follow item appears in the menu; seeded by setUserID and overwritten by
    * setFollowingStatus after a follow result.
    */
   private boolean following = false;
   private String paName = "";
   private String paCustomizedId = "";

   private LinearLayout loadingView;

   BBVideoEnabledWebView webView;
   /**
    * Container for full-screen video, handed with nonVideoLayout to WebChromeClientImpl.
    */
   RelativeLayout videoLayout;
   private RelativeLayout nonVideoLayout;
   /**
    * Sent as the "b.type" extra in every intent for BTWebViewPostProxy.
    */
   boolean sharePublic = false;

   public BTWebActionView(Context context) {
      super(context);
   }

   @Override
   protected int _getContentViewId() {
      // Returns 0; the content is inflated and added by onViewInit instead.
      return 0;
   }

    public final void saveWebState(Bundle outState) {
        // WebView.saveState keeps the back/forward history across activity recreation; webView is
        // used without a null check, so this needs onViewInit to have run and onDestroy not yet.
        webView.saveState(outState);
    }

    public final void restoreWebState(Bundle savedInstanceState) {
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void showPopupMenu(Context context, View view) {
        userMenuPopup = new UserMenuPopup(context, userId, paId, paName, paCustomizedId);
        userMenuPopup.setMenuListener(menuCallback);

        if (userId != -1) {
            // Setup the follow status for the menu item itself
            if (!following) {
                userMenuPopup.addItemWithTitle(R.string.label_follow, R.drawable.follow_pa_icon, 7);
            }

            userMenuPopup.addItemWithTitle(R.string.label_web_view_profile, R.drawable.share_pa_icon, 5);
            userMenuPopup.addItemWithTitle(R.string.label_view_history, R.drawable.history_pa_icon, 6);
        }

        // Show the option to share the content
        userMenuPopup.addItemWithTitle(R.string.label_web_share_chat, R.drawable.share_chat_icon, 0);
        userMenuPopup.addItemWithTitle(R.string.label_web_share_buzz, R.drawable.share_buzz_icon, 1);
        userMenuPopup.addItemWithTitle(R.string.label_web_copy_url, R.drawable.compose_link_icon_l, 2);

        if (userId == -1) {
            userMenuPopup.addItemWithTitle(R.string.label_web_open_browser, R.drawable.share_browser_icon, 3);
        }

        // Show and draw the menu and set the position
        userMenuPopup.buildDropdownMenu();
        userMenuPopup.showCentered(view);
    }

    @Override
    public void onShowView() {
        super.onShowView();

        if (webView != null) {
            // Undoes the pauseTimers call in onHideView.
            webView.resumeTimers();
        }

        if (linkInfoLoader != null) {
            // The paused flag only changes once a link-info request has created a loader.
            paused = false;
        }

        ImagePicker.getInstance().deliverPendingResult();
    }

    public void setIsFromPAProfile(boolean isFromPAProfile) {
        fromPAProfile = isFromPAProfile;
    }

    public void setPAInfo(Long paId, String paName, String paCustomizedId) {
        this.paId = paId;
        this.paName = paName;
        this.paCustomizedId = paCustomizedId;
    }

    @Override
    public void onHideView() {
        super.onHideView();

        if (webView != null) {
            // WebView.pauseTimers stops timers for every WebView in the process, not just this
            // one, so onShowView has to resume them.
            webView.pauseTimers();
        }

        if (webView != null) {
            // Full-screen video is closed when the view is hidden.
            if (webView.isVideoFullscreen()) {
                webChromeClient.onHideCustomView();
            }
        }

        if (linkInfoLoader != null) {
            paused = true;
        }
    }

    private WebChromeClientImpl webChromeClient;
    RelativeLayout errorPage;
    ProgressBar progressBar;
    ImageButton backButton, forwardButton;
    private ImageButton refreshButton;

    @Override
    public void onViewInit() {
        super.onViewInit();

        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; it is attached to this view with MATCH_PARENT sizes at the end
        // of onViewInit.
        rootView = (FrameLayout)inflater.inflate(R.layout.bb_web_action_view_layout, null, false);
        webView = (BBVideoEnabledWebView)rootView.findViewById(R.id.webview);

        // Built-in zoom plus overview mode and wide viewport let desktop-width pages open zoomed
        // out to fit the screen and still be pinched.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some non-HTTPS subresources; the setting
            // only exists from Lollipop on, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String browserUserAgent = webView.getSettings().getUserAgentString();  // Get the default user agent.
        // Appended after the default agent string, with a leading space, so the engine's own
        // identification stays intact.
        String customUserAgent = " ChatApp/637";
        webView.getSettings().setUserAgentString(browserUserAgent + customUserAgent);
        errorPage = (RelativeLayout)rootView.findViewById(R.id.error_page);
        progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
        // A range of 0 to 100 lets page progress be set directly as a percentage.
        progressBar.setMax(100);

        // Create the some final WebChromeClient and WebViewClient implementations to handle the video browsing
        videoLayout = (RelativeLayout)rootView.findViewById(R.id.videoLayout);
        nonVideoLayout = (RelativeLayout)rootView.findViewById(R.id.nonVideoLayout);
        loadingView = (LinearLayout)inflater.inflate(R.layout.bb_web_loading_view, null, false);
        // The chrome client gets both layouts, the loading view and the WebView; onHideView,
        // handleBack and onDestroy all call its onHideCustomView to leave full-screen video.
        webChromeClient = new WebChromeClientImpl(this, nonVideoLayout, videoLayout, loadingView, webView);
        webChromeClient.setFullscreenCallback(new FullscreenToggler(this));
        webView.setWebChromeClient(webChromeClient);

        webView.setWebViewClient(new WebViewClientImpl(this));

        refreshButton = (ImageButton)rootView.findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new ReloadClickListener(this));

        backButton = (ImageButton)rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));

        forwardButton = (ImageButton)rootView.findViewById(R.id.forward_button);
        forwardButton.setOnClickListener(new ForwardClickListener(this));

        // A tap anywhere on the error page triggers a refresh.
        errorPage.setOnClickListener(new RefreshClickListener(this));

        webView.setDownloadListener(new DownloadListenerImpl(this));

        this.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // coreListener is the same instance that onDestroy later passes to clearCallback, so the
        // field must not be replaced.
        ImagePicker.getInstance().init((BBBaseActivity)this.getActivity(), coreListener);
    }

    private ResultCallback coreListener = new FileChooserCallback(this);

    public void setURL(String url) {
        // currentUrl is recorded before loading, so onPageLoaded starts a new request only when
        // the finished URL differs, for example after a redirect, or on the very first load, which
        // firstLoad forces.
        url = UrlUtils.ensureHttpScheme(url);

        currentUrl = url;

        webView.loadUrl(url);
    }

    /**
     * Posted 10 s or 15 s after a share starts waiting for link info.
     */
    DelayedTask requestTimeoutTask = new RequestTimeoutTask(this);

    Runnable idleRunnable = new IdleRunnable(this);

    /**
     * Start the extraction request
     *
     * @param url link
     */
    private void startUrlRequest(String url) {
        // Each call replaces linkInfoLoader, whose presence onShowView and onHideView check.
        resolvedUrl = UrlUtils.buildExtractUrl(url);
        linkInfoLoader = new LinkInfoLoader(resolvedUrl);

        // The current time in milliseconds is added to the download key, so two requests for the
        // same URL made at different milliseconds get separate keys.
        DownloadManager.getInstance().downloadWithKey(resolvedUrl, "urlRequest" + TimeUtils.nowMillis(), linkInfoLoader);
    }

    /**
     * Updates the page state and the navigation buttons once a page has loaded
     */
    void onPageLoaded(WebView view) {
        // Hides the overlay that a pending share or the history item may have shown.
        _hideOp();
        if (view.getUrl() != null) {
            // Title, thumbnail and caption are cleared along with the new request, so a share of
            // the new page never carries the old page's details. Example: setURL("a") followed by
            // a redirect to "b" starts a request for "b".
            if (!currentUrl.equals(view.getUrl()) || firstLoad) {
                startUrlRequest(view.getUrl());
                currentUrl = view.getUrl();
                pageTitle = "";
                thumbnailUrl = "";
                caption = "";
                if (firstLoad) {
                    firstLoad = false;
                }
            }

            // Unusable navigation buttons are faded and disabled
            if (webView.canGoBack()) {
                // View.setAlpha only exists from API 11, so older devices only change the enabled
                // state.
                if (Build.VERSION.SDK_INT > 10) {
                    backButton.setAlpha(1.0f);
                }
                backButton.setEnabled(true);
            } else {
                if (Build.VERSION.SDK_INT > 10) {
                    backButton.setAlpha(0.5f);
                }
                backButton.setEnabled(false);
            }

            if (webView.canGoForward()) {
                if (Build.VERSION.SDK_INT > 10) {
                    forwardButton.setAlpha(1.0f);
                }
                forwardButton.setEnabled(true);
            } else {
                if (Build.VERSION.SDK_INT > 10) {
                    forwardButton.setAlpha(0.5f);
                }
                forwardButton.setEnabled(false);
            }

            // Cleared after every load that has a URL, even one that started no request, so the
            // next share starts its own extraction and waits for it.
            urlResolved = false;
        }
    }

    /**
     * Switches between the web page and the error page
     */
    void showErrorPage(boolean show) {
        if (show) {
            // INVISIBLE keeps the WebView's layout space, so swapping back does not shift the
            // layout.
            webView.setVisibility(View.INVISIBLE);
            errorPage.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            errorPage.setVisibility(View.INVISIBLE);
        }
    }

    public void setTitle(String title) {
        setCaption(title);
    }

    /**
     * -1 means no account: the account menu items are hidden and the browser item is shown. Follow
     * status is read from BuddyManager only when an account id is given and the local user id is
     * positive; otherwise following keeps its current value.
     */
    public void setUserID(int userId) {
        this.userId = userId;

        if(this.userId != -1 && MyInfoManager.getInstance().getUserId2() > 0) {
            following = BuddyManager.getInstance().isService(userId);
        }
    }

    public void setFollowingStatus(boolean following) {
        this.following = following;
    }

    public boolean getFollowingStatus() {
        return this.following;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Full-screen video is closed first, then the WebView is detached from its parents
            // before destroy().
            webChromeClient.onHideCustomView();

            this.removeView(rootView);
            rootView.removeView(webView);
            webView.clearAnimation();
            webView.clearCache(false);
            webView.removeAllViews();
            webView.destroy();
            // Nulling webView makes later handleBack and callWebViewMethod calls do nothing.
            webView = null;
        }

        ImagePicker.getInstance().clearCallback(coreListener);

        super.onDestroy();

        if (pendingTask != null) {
            // A scheduled pendingTask is cancelled so it cannot run against the destroyed view.
            LoopScheduler.getInstance().cancel(pendingTask);
            pendingTask = null;
        }
    }

    /**
     * Tried in order: leave full-screen video, step back in history, then finish the activity.
     */
    public final void handleBack() {
        if (webView != null) {
            if (inCustomView) {
                webChromeClient.onHideCustomView();
            } else {
                if (webView.canGoBack()) {
                    // if there is history, we use browser default back
                    navigatingBack = false;
                    webView.goBack();
                } else {
                    // if no more history, we directly go back to previous
                    // activity
                    this.finishActivity();
                }
            }
        }
    }

    /**
     * Looks up a public no-argument WebView method by name, such as "onResume" or "onPause", and
     * invokes it; a missing method or a failed call is ignored without a message.
     */
    public final void callWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch(NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {}
        }

    }

    @Override
    protected void initPopupMenuUI(PopupMenu v) {

    }

    /**************************************************************
     * Link info functions
     *************************************************************/

    private Listener connectionListener = new WebPageInfoListener(this);

    String resolvedUrl = "";

    Runnable pendingTask;
    private LinkInfoLoader linkInfoLoader;

    /**
     * firstLoad stays true until the first onPageLoaded call whose view has a URL.
     */
    boolean firstLoad = true, urlResolved = false;

    private int userId = -1;

    /**
     * Registered on the network bus in onInstallBBNotification; the deny listener handles both
     * camera and storage denial.
     */
    private MainThreadListener permissionGrantedListener = new AddPhotoListener(this);
    private MainThreadListener permissionDenyListener = new FileCallbackResetListener(this);

    /**
     * Runs the share that was waiting for the link information
     */
    void doShare() {
        // When both shares are pending, the chat share runs first and then the buzz share.
        _hideOp();
        if (pendingChatShare) {
            shareToChat();
            pendingChatShare = false;
        }
        if (pendingBuzzShare) {
            shareToBuzz();
            pendingBuzzShare = false;
        }
    }

    /**
     * "b.action" tells BTWebViewPostProxy what to do: 1 chat, 2 buzz, 3 follow. The request code
     * comes from BTWebViewActivity.
     */
    final void shareToChat() {
        Intent intent = new Intent();
        intent.putExtra("b.url", currentUrl);
        intent.putExtra("b.cap", caption);
        intent.putExtra("b.title", pageTitle);
        intent.putExtra("b.thumb", thumbnailUrl);
        intent.putExtra("b.paid", userId);
        intent.putExtra("b.type", sharePublic);
        intent.putExtra("b.action", 1);
        intent.setClass(getActivity(),BTWebViewPostProxy.class);
        getActivity().startActivityForResult(intent, BTWebViewActivity.REQUEST_SHARE_CHAT);
    }

    final void shareToBuzz() {
        Intent intent = new Intent();
        intent.putExtra("b.url", currentUrl);
        intent.putExtra("b.cap", caption);
        intent.putExtra("b.title", pageTitle);
        intent.putExtra("b.thumb", thumbnailUrl);
        intent.putExtra("b.paid", userId);
        intent.putExtra("b.type", sharePublic);
        intent.putExtra("b.action", 2);
        intent.setClass(getActivity(), BTWebViewPostProxy.class);
        getActivity().startActivityForResult(intent, BTWebViewActivity.REQUEST_SHARE_BUZZ);
    }

    @Override
    protected void onPopupMenuItemClicked(int index) {
        switch (index) {
            case 0:
                if (!urlResolved) {
                    startUrlRequest(currentUrl);

                    _displayOp("", false);

                    pendingChatShare = true;
                    if (NetworkUtils.isHighSpeedNetwork(getActivity())) {
                        // The timeout task runs after 10 000 ms on a high-speed network and after
                        // 15 000 ms otherwise.
                        LoopScheduler.getInstance().postDelayed(requestTimeoutTask, 10000);
                    } else {
                        LoopScheduler.getInstance().postDelayed(requestTimeoutTask, 15000);
                    }
                } else {
                    shareToChat();
                }
                break;

            case 1:
                if (!urlResolved) {
                    startUrlRequest(currentUrl);

                    _displayOp("", false);

                    pendingBuzzShare = true;
                    if (NetworkUtils.isHighSpeedNetwork(getActivity())) {
                        LoopScheduler.getInstance().postDelayed(requestTimeoutTask, 10000);
                    } else {
                        LoopScheduler.getInstance().postDelayed(requestTimeoutTask, 15000);
                    }
                } else {
                    shareToBuzz();
                }
                break;

            case 2:
                ClipboardHelper.getInstance().setText(currentUrl);
                ToastManager.showToastRes(R.string.label_web_url_copied);
                break;

            case 3:
                // The URL with its scheme ensured is written back to currentUrl. If no app can
                // open it, a toast is shown instead of the screen crashing.
                currentUrl = UrlUtils.ensureHttpScheme(currentUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastManager.showToastRes(R.string.label_web_browser_error);
                    Logger.log("fail to open the browser" + e.toString());
                }
                break;

            case 5:
                // When the page was opened from the profile, finishing returns to that profile
                // instead of stacking a second copy of it.
                if (fromPAProfile) {
                    getActivity().finish();
                } else {
                    BTUserInfoActivity.startProfile((Context) getActivity(), userId);
                }
                break;

            case 6:
                _displayOp(ResourceUtil.getString(R.string.hud_loading), true);
                // Locale.US keeps the %d digits ASCII whatever the device locale. The overlay
                // shown here is hidden again by onPageLoaded.
                String mHistoryUrl = String.format(Locale.US, "http://public.chatapp.example/broadcast/history/view?serviceid=%d&userid=%d", userId, MyInfoManager.getInstance().getUserId2());
                webView.loadUrl(mHistoryUrl);
                break;

            case 7:
                Intent bridge = new Intent();
                bridge.putExtra("b.url", currentUrl);
                bridge.putExtra("b.cap", caption);
                bridge.putExtra("b.title", pageTitle);
                bridge.putExtra("b.thumb", thumbnailUrl);
                bridge.putExtra("b.paid", userId);
                bridge.putExtra("b.type", sharePublic);
                bridge.putExtra("b.action", 3);
                bridge.setClass(this.getActivity(), BTWebViewPostProxy.class);
                // BTWebViewActivity reads "b.pa.follow.status" from the result only when this
                // request code comes back with RESULT_OK.
                getActivity().startActivityForResult(bridge, BTWebViewActivity.REQUEST_PA_FOLLOW);
                break;
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        ManagerHub.getInstance().getLinkInfoNotifier().register(connectionListener);

        EventBus2.getNetworkBus().registerListener("PERMISSION_CAMERA_GRANTED", permissionGrantedListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_CAMERA_DENY", permissionDenyListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_STORAGE_DENY", permissionDenyListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        // Unregistration uses the same listener instances that were registered.
        ManagerHub.getInstance().getLinkInfoNotifier().unregister(connectionListener);

        EventBus2.getNetworkBus().unregisterListener("PERMISSION_CAMERA_GRANTED", permissionGrantedListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_CAMERA_DENY", permissionDenyListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_DENY", permissionDenyListener);
    }

    /**
     * Cancels any pending file chooser callbacks
     */
    public final void clearFileChooserCallbacks() {
        if (fileChooserCallback != null) {
            // Passing null tells the WebView the chooser was cancelled, so the page stops waiting
            // for a file.
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }

        if (fileChooserCallbacks != null) {
            fileChooserCallbacks.onReceiveValue(null);
            fileChooserCallbacks = null;
        }
    }

    /**
     * @param url    to be open
     * @return false if the URL was not openable in the Browser
     */
    final boolean openInBrowser(String url)
    {
        // After handing the URL off, the activity finishes; if no app can handle the URL it
        // returns false and stays open.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        boolean urlOpenable = true;
        try {
            getActivity().startActivity(intent);
            getActivity().finish();
        } catch (ActivityNotFoundException e) {
            urlOpenable = false;
            Logger.log("fail to open the browser" + e.toString());
        }
        return urlOpenable;
    }
}

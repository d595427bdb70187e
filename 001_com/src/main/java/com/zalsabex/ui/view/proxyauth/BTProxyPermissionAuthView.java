/*
 * Permission screen view that shows the signed-in user's avatar and the requesting game, with OK
 * and cancel buttons. The app id, key, redirect and SDK environment come from the hosting
 * activity's intent. When the view is shown it fetches game info by the numeric app id, and
 * GameDataCallback fills in the icon and name. A TEST SDK environment reveals a sandbox panel that
 * shows both environments.
 */
package com.zalsabex.ui.view.proxyauth;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl2;

public class BTProxyPermissionAuthView extends BBBaseCloseActionView 
{

	public BTProxyPermissionAuthView(Context context) {
	    super(context);
	}
	    
	protected int _getContentViewId() {
	     return R.layout.bb_permission_auth;
	}
	
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setTitle(ResourceUtil.getString(R.string.title_game_login));
		((BBAvatarControl2)findViewById(R.id.user_avatar)).setAvatarId(MyInfoManager.getInstance().getAvatar2());
		ViewUtils.setClickListenerById(this, R.id.auth_ok_btn, new AuthOkClickListener(this));
		 ViewUtils.setClickListenerById(this, R.id.auth_cancel_btn, new AuthCancelClickListener(this));
		//sandbox mode, to show the sdk and zalsabex environment
		if (sdkEnv != null && sdkEnv.equals("TEST")){
			// The sandbox panel appears only for an exact, case-sensitive "TEST"; a null
			// environment hides it.
			ViewUtils.setVisibilityById(this, R.id.layout_sandbox, View.VISIBLE);
			ViewUtils.setTextById(this, R.id.txt_sdk_mode, String.format("SDK Environment: %s", sdkEnv));
			ViewUtils.setTextById(this, R.id.txt_zalsabex_mode, String.format("ZalsaBex Environment: %s",
					AppConfig.session.isTestServer()));
		} else {
			ViewUtils.setVisibilityById(this, R.id.layout_sandbox, View.GONE);
		}
		
		// A placeholder title uses the word Game until GameDataCallback replaces it with the real
		// name.
		ViewUtils.setTextById(this, R.id.game_title, ResourceUtil.getFormattedString(R.string.s_label_app_account_link, "Game"));
	}
	
    private IGameAPI gameApi = new GameAPI();
    /**
     * Package-visible so GameAuthCallable can pass them to GameAuthManager.
     */
    String appId = getActivity().getIntent().getStringExtra("app_id");
    String appKey = getActivity().getIntent().getStringExtra("app_key");
    String appRedirect = getActivity().getIntent().getStringExtra("app_redirect");
    private String sdkEnv = getActivity().getIntent().getStringExtra("sdk_env");
    
    public void onShowView()
    {
        super.onShowView();
        // appId must be a decimal integer string; a null or non-numeric value makes parseInt throw
        // NumberFormatException.
        gameApi.getGameInfo(Integer.parseInt(appId), new GameDataCallback(this));
    }
}

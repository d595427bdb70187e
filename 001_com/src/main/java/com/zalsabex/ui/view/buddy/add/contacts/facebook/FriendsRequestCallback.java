/*
 * Handles the profile response requested after login status code 18. It reads the Facebook id from
 * the JSON and fetches friends only when that id equals the account name stored for the facebook
 * binding. A missing id leaves fbId empty, so it cannot match a non-empty account name and the
 * fetch is skipped. When there is no stored binding, nothing happens.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.text.TextUtils;

import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.log.Logger;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class FriendsRequestCallback implements GraphRequest.Callback
{
	final LoginErrorListener parent;
	
	FriendsRequestCallback(LoginErrorListener ownerListener)
	{
		parent = ownerListener;
	}
	
	@Override
	public void onCompleted(GraphResponse response)
	{
		try
		{
			JSONObject jsonObject = response.getJSONObject();
			String fbId="";
			if(jsonObject != null && jsonObject.has("id"))
			{
				fbId = jsonObject.getString("id");
			}
			
			BBMyAccountBindingInfo account = AccountBindingManager.getInstance().loadBinding("facebook");
						
			if(account != null)
			{
				String accountName = account.getAccountName();
				if(!TextUtils.isEmpty(accountName) && accountName.equals(fbId))
				{
					FacebookManager.fetchFriends();
				}
				else
				{
					// A mismatch is only logged; the friend list is left as it is.
					Logger.log("the account is not match skip load facebook buddy list");
				}
			}
			
		}
		catch(JSONException e)
		{
			// JSON errors are logged, and the fetch is skipped.
			Logger.logException(e);
		}
	}

}

/*
 * Keeps daily-life settings in preferences under the "dailylife" prefix, plus an in-memory list of
 * neighbour ids, in a singleton that listens for logout and drops itself then, so the next
 * getInstance builds a fresh one.
 */
package com.veltenex.manager;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.BasePreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DailyLifeManager extends BasePreferences implements LogoutListener
{
	private static volatile DailyLifeManager instance;
	private ArrayList<Integer> neighbourIds;

	public static synchronized DailyLifeManager getInstance()
	{
		if (instance == null)
		{
			synchronized (DailyLifeManager.class)
			{
				if (null == instance)
				{
					instance = new DailyLifeManager();
				}
			}
		}
		return instance;
	}

	private DailyLifeManager()
	{
		check();
		LogoutManager.getInstance().addListener(this);
	}

	protected String _getPrefix()
	{
		return "dailylife";
	}

	public final int getSourceIndex()
	{
		return _getInt("source_index", AppConfig.serviceType);
	}
	
	public final String getCircle()
	{
		return _getString("circle", "");
	}

	@Override
	public void logout()
	{
		// Only the static reference is cleared; the next getInstance makes a new instance, which
		// registers again.
		instance = null;
	}
	
	public final void setNearbyBuzz(ArrayList<Long> buzz)
	{
		// Null or empty input is ignored, so the stored list stays as it was.
		if (buzz == null || buzz.size() <= 0)
			return;
		_setString("nearby_buzz", new JSONArray(buzz).toString());
	}
	
	public final ArrayList<Long> getNearbyBuzz()
	{
		String nearbyBuzz = _getString("nearby_buzz", "");
		ArrayList<Long> buzzList = new ArrayList<Long>();
		
		// No stored value yields an empty list; on a JSON error the list keeps the ids read before
		// it.
		if (!TextUtils.isEmpty(nearbyBuzz))
		{
			try
			{
				JSONArray array = new JSONArray(nearbyBuzz);
				for (int i = 0; i < array.length(); ++i)
				{
					buzzList.add(array.getLong(i));
				}
			}
			catch (JSONException e)
			{
				Logger.error(e);
			}
		}
		
		return buzzList;
	}

	public final void addNeighbourIds(ArrayList<Integer> myId)
	{
		// Memory only: ids are appended with duplicates kept, and the list is null before the
		// first add and after clearNeighbourIds.
		if (neighbourIds == null) {
			neighbourIds = new ArrayList<Integer>();
		}
		neighbourIds.addAll(myId);
	}
	
	public final ArrayList<Integer> getNeighbourIds() {
		// Returns the live list itself, or null.
		return neighbourIds;
	}
	
	public final void clearNeighbourIds()
	{
		neighbourIds = null;
	}
	
        public final int getBuzzNeighbourTimeWindow()
        {
                return _getInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 259200);
        }
}

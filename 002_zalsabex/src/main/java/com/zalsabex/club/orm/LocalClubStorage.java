/*
 * Keeps the club module's small local state as string, int and boolean preference entries, most of
 * them JSON text. Each save method serializes a value under one key constant and each get method
 * parses it back, returning a default (empty collection, -1, 0 or true) when nothing is stored.
 * When parsing throws JSONException, most getters overwrite the entry with an empty string, so the
 * next read takes the default path. Join requests are kept as an array of club id and time pairs,
 * and isJoinable checks them against a 24-hour window. One shared instance comes from getInstance.
 */
package com.zalsabex.club.orm;

import android.text.TextUtils;

import bee.club.cmd.LevelRule;
import bee.club.cmd.ResponseLimit;

import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalClubStorage extends BasePreferences
{
	/**
	 * Preference key holding a JSON array of objects with CLUB_ID and CREATE_TIME fields, one
	 * object per saved join request.
	 */
	private static final String JOIN_REQUST = "JOIN_REQUST";
	private static final String CLUB_ID = "CLUB_ID";
	private static final String CREATE_TIME = "CREATE_TIME";

	// 與 BeeClub 相關參數設置
	// 使用者入社上限
	private static final String MY_LIMIT = "MY_LIMIT";
	/**
	 * Field names inside the JSON object stored under MY_LIMIT, not preference keys of their own.
	 */
	private static final String CREATE_LIMITE = "CREATE_LIMITE";
	private static final String JOIN_LIMIT = "JOIN_LIMIT";
	// 使用者入及創社已使用量
	private static final String CREATE_USED = "CREATE_USED";
	private static final String JOIN_USED = "JOIN_USED";
	// 社團等級規則
	private static final String CLUB_RULE = "CLUB_RULE";
	/**
	 * Also a field of the MY_LIMIT object, next to the limit and used counts.
	 */
	private static final String MEMBER_MAX = "MEMBER_MAX";

	// 附近兩個社的資訊
	private static final String LOOK_AROUND_2_CLUBS = "LOOK_AROUND_2_CLUBS";
	// 附近社團數量
	private static final String LOOK_AROUND_CLUBS_CNT = "LOOK_AROUND_CLUBS_CNT";
	private static final String LOOK_AROUND_RECRUIT_CNT = "LOOK_AROUND_RECRUIT_CNT";
	// 附近社團列表
	private static final String LOOK_AROUND_200_CLUBS = "LOOK_AROUND_200_CLUBS";
	private static final String LOOK_AROUND_200_RECRUIT_CLUBS = "LOOK_AROUND_200_RECRUIT_CLUBS";
	
	// 關鍵字搜尋資訊
	private static final String KEYWORD_INFO = "KEYWORD_INFO";

	// 標題模板
	private static final String TITLE_TEMPLATES = "TITLE_TEMPLATES";
	
	//是否還沒看過邀請加入社團的訊息
	private static final String INVITE_NEW = "INVITE_NEW";
	//是否還沒看過社管理員審核成員need review => member join request
	private static final String MEMBER_MANAGE_NEW = "MEMBER_MANAGE_NEW";
	private Logger mLogger = GameContext.getInstance().getLogger();
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static LocalClubStorage _instance;

	private LocalClubStorage()
	{
		super();
		check();
	}

	/**
	 * Synchronized so that two threads making the first call at the same time still build only one
	 * instance.
	 */
	public static synchronized LocalClubStorage getInstance()
	{
		if (_instance == null)
		{
			_instance = new LocalClubStorage();
		}

		return _instance;
	}

	/**
	 * Always appends a new entry, even when the club already has one. isJoinable reads the first
	 * match in array order, which is the oldest entry for that club.
	 */
	public void saveClubJoinRequest(int clubId)
	{
		JSONArray jsonArray;
		String originalString = _getString(JOIN_REQUST, "");
		try
		{
			if (TextUtils.isEmpty(originalString))
			{
				jsonArray = new JSONArray();
			}
			else
			{
				jsonArray = new JSONArray(originalString);
			}

			JSONObject item = new JSONObject();
			item.put(CLUB_ID, clubId);
			// This time is what isJoinable measures the 24-hour window from.
			item.put(CREATE_TIME, TimeUtil.currentTimeMillis());
			jsonArray.put(item);
			_setString(JOIN_REQUST, jsonArray.toString());
		}
		catch (JSONException e)
		{
			// A stored value that cannot be parsed is replaced by an empty string, so the whole
			// list is dropped along with the new request.
			_setString(JOIN_REQUST, "");
		}
	}

	/**
	 * Rebuilds the array without any entry for clubId, so every entry for that club goes. When
	 * nothing is stored, nothing is written.
	 */
	public void removeClubJoinRequest(int clubId)
	{
		JSONArray jsonArray;
		JSONArray newJsonArray;
		JSONObject item;
		String originalString = _getString(JOIN_REQUST, "");
		if (!TextUtils.isEmpty(originalString))
		{
			try
			{
				jsonArray = new JSONArray(originalString);

				newJsonArray = new JSONArray();
				for (int i = 0; i < jsonArray.length(); ++i)
				{
					item = (JSONObject) jsonArray.get(i);
					if (clubId != item.getInt(CLUB_ID))
					{
						newJsonArray.put(item);
					}
				}
				_setString(JOIN_REQUST, newJsonArray.toString());
			}
			catch (JSONException e)
			{
				_setString(JOIN_REQUST, "");
			}
		}
	}

	/**
	 * Returns true when no data is stored, when no entry matches, or when stored data cannot be
	 * parsed (which also clears it). Otherwise the first matching entry decides: requested at time
	 * t and checked at t plus 23 hours gives 82,800,000 ms, which is below 86,400,000, so the
	 * result is false. At t plus 25 hours the result is true.
	 */
	public boolean isJoinable(int clubId)
	{
		JSONArray jsonArray;
		JSONObject item = null;
		int indexFound = -1;
		boolean result = false;
		String originalString = _getString(JOIN_REQUST, "");
		if (TextUtils.isEmpty(originalString))
		{
			result = true;
		}
		else
		{
			try
			{
				jsonArray = new JSONArray(originalString);
				for (int i = 0; i < jsonArray.length(); ++i)
				{
					item = (JSONObject) jsonArray.get(i);
					if (clubId == item.getInt(CLUB_ID))
					{
						indexFound = i;
						break;
					}
				}

				if (indexFound == -1) // not found
				{
					result = true;
				}
				else   // request is found
				{
					long requestedTime = item.getLong(CREATE_TIME);
					// 24 * 3600 * 1000 = 86,400,000 ms, which fits in an int before it is widened
					// for the long subtraction.
					if (TimeUtil.currentTimeMillis() - requestedTime < 24 * 3600 * 1000)
					{
						result = false;  // can not join
					}
					else
					{
						result = true;  // can join
					}
				}
			}
			catch (JSONException e)
			{
				_setString(JOIN_REQUST, "");
				result = true;
			}
		}

		return result;
	}

	protected String _getUserProfileName()
	{
		return "club_module";
	}

	/**
	 * Merges into the stored object rather than replacing it, so fields not written here survive.
	 * The five fields listed are overwritten on each call.
	 */
	public void saveClubLimit(ResponseLimit response)
	{
		JSONObject item;
		String originalString = _getString(MY_LIMIT, "");
		try
		{
			if (TextUtils.isEmpty(originalString))
			{
				item = new JSONObject();
			}
			else
			{
				item = new JSONObject(originalString);
			}

			// 以下為權限更新
			item.put(CREATE_LIMITE, response.CreateLimit);
			item.put(JOIN_LIMIT, response.JoinLimit);
			item.put(CREATE_USED, response.CreateLimit);
			item.put(JOIN_USED, response.JoinUsed);
			item.put(MEMBER_MAX, response.MemberMax);

			_setString(MY_LIMIT, item.toString());
		}
		catch (JSONException e)
		{
			_setString(MY_LIMIT, "");
		}
	}

	/**
	 * With nothing stored, the empty object makes getInt throw for the missing key, so the catch
	 * resets the entry and the method returns -1. A stored object without this field ends the same
	 * way.
	 */
	public int getCreateLimit()
	{
		String originalString = _getString(MY_LIMIT, "");
		int limit = -1;
		try
		{
			JSONObject item;
			if (TextUtils.isEmpty(originalString))
			{
				item = new JSONObject();
			}
			else
			{
				item = new JSONObject(originalString);
			}
			limit = item.getInt(CREATE_LIMITE);
		}
		catch (JSONException e)
		{
			_setString(MY_LIMIT, "");
		}

		return limit;
	}

	/**
	 * Same read pattern as getCreateLimit, for the JOIN_LIMIT field, with -1 when the field is
	 * absent.
	 */
	public int getJoinLimit()
	{
		String originalString = _getString(MY_LIMIT, "");
		int limit = -1;
		try
		{
			JSONObject item;
			if (TextUtils.isEmpty(originalString))
			{
				item = new JSONObject();
			}
			else
			{
				item = new JSONObject(originalString);
			}
			limit = item.getInt(JOIN_LIMIT);
		}
		catch (JSONException e)
		{
			_setString(MY_LIMIT, "");
		}

		return limit;
	}

	/**
	 * Same read pattern as getCreateLimit, for the CREATE_USED field.
	 */
	public int getCreateUsed()
	{
		String originalString = _getString(MY_LIMIT, "");
		int limit = -1;
		try
		{
			JSONObject item;
			if (TextUtils.isEmpty(originalString))
			{
				item = new JSONObject();
			}
			else
			{
				item = new JSONObject(originalString);
			}
			limit = item.getInt(CREATE_USED);
		}
		catch (JSONException e)
		{
			_setString(MY_LIMIT, "");
		}

		return limit;
	}

	/**
	 * Same read pattern as getCreateLimit, for the JOIN_USED field.
	 */
	public int getJoinUsed()
	{
		String originalString = _getString(MY_LIMIT, "");
		int limit = -1;
		try
		{
			JSONObject item;
			if (TextUtils.isEmpty(originalString))
			{
				item = new JSONObject();
			}
			else
			{
				item = new JSONObject(originalString);
			}
			limit = item.getInt(JOIN_USED);
		}
		catch (JSONException e)
		{
			_setString(MY_LIMIT, "");
		}

		return limit;
	}

	/**
	 * Same read pattern as getCreateLimit, for the MEMBER_MAX field of the limit object.
	 */
	public int getMemberMax()
	{
		String originalString = _getString(MY_LIMIT, "");
		int limit = -1;
		try
		{
			JSONObject item;
			if (TextUtils.isEmpty(originalString))
			{
				item = new JSONObject();
			}
			else
			{
				item = new JSONObject(originalString);
			}
			limit = item.getInt(MEMBER_MAX);
		}
		catch (JSONException e)
		{
			_setString(MY_LIMIT, "");
		}

		return limit;
	}

	/**
	 * Replaces the whole stored rule list. An empty list stores "[]". Because the write comes
	 * after the catch, rules built before a JSONException are still saved.
	 */
	public void saveClubLevelInfo(List<LevelRule> levelRules)
	{
		JSONArray array = new JSONArray();

		try
		{
			for (LevelRule lr : levelRules)
			{
				JSONObject jsonObject = new JSONObject();

				jsonObject.put("Level", lr.Level);
				// ActiveDays is stored as a nested JSON array, which getClubLevelInfo reads back
				// element by element as ints.
				jsonObject.put("ActiveDays", new JSONArray(lr.ActiveDays));
				jsonObject.put("MemberMax", lr.MemberMax);

				array.put(jsonObject);
			}

		}
		catch (JSONException e)
		{

		}

		_setString(CLUB_RULE, array.toString());
	}

	/**
	 * Returns an empty list when nothing is stored. On a parse error it clears the entry but still
	 * returns the rules built before the failing item.
	 */
	public List<LevelRule> getClubLevelInfo()
	{
		List<LevelRule> levelRules = new ArrayList<LevelRule>();
		JSONObject item;
		LevelRule.Builder builder;
		String originalString = _getString(CLUB_RULE, "");

		if (TextUtils.isEmpty(originalString))
		{
		}
		else
		{
			try
			{
				JSONArray jsonArray = new JSONArray(originalString);

				for (int i = 0; i < jsonArray.length(); i++)
				{
					item = (JSONObject) jsonArray.get(i);

					builder = new LevelRule.Builder();
					builder.Level(item.getInt("Level"));
					JSONArray activeDays = item.getJSONArray("ActiveDays");
					List<Integer> days = new ArrayList<Integer>();
					for (int j = 0; j < activeDays.length(); j++)
					{
						days.add(activeDays.getInt(j));
					}
					builder.ActiveDays(days);
					builder.MemberMax(item.getInt("MemberMax"));

					levelRules.add(builder.build());
				}
			}
			catch (JSONException e)
			{
				_setString(CLUB_RULE, "");
			}
		}

		return levelRules;
	}

	// 設定最附近的 2 個社資訊
	public void saveLookAroundClubs(List<DBFindClubInfo> rcis)
	{
		// Stores the given list as it stands, replacing what was stored, with no cap at two
		// entries here. appendLookAroundClubs is the method that fills up to two.
		JSONArray array = new JSONArray();

		try
		{
			for (DBFindClubInfo rci : rcis)
			{
				JSONObject jsonObject = new JSONObject();

				jsonObject.put("clubId", rci.getClubId());
				jsonObject.put("poiId", rci.getPoiId());

				array.put(jsonObject);
			}

		}
		catch (JSONException e)
		{
			// The next line runs after this one, so a partially built array still replaces the
			// empty string.
			_setString(LOOK_AROUND_2_CLUBS, "");
		}

		_setString(LOOK_AROUND_2_CLUBS, array.toString());
	}

	// 清除附近社團資訊 (splash 啟動時)
	public void clearLookAroundClubs()
	{
		_setString(LOOK_AROUND_2_CLUBS, "");
	}

	/**
	 * Adds clubs only while fewer than two are stored, and returns with no change at two or more.
	 * With none stored, every item of rcis is added. With one stored, say club 5, and rcis [5, 8],
	 * the first item matches, so 8 is added. With rcis [7], 7 is added.
	 */
	public void appendLookAroundClubs(List<DBFindClubInfo> rcis)
	{
		List<DBFindClubInfo> storageList = getLookAroundClubs();
		if (storageList == null || storageList.size() >= 2)
		{
			return;
		}

		switch (storageList.size())
		{
			case 0:
				storageList.addAll(rcis);
				break;
			case 1:
				if (rcis.get(0).getClubId() != storageList.get(0).getClubId())
				{
					storageList.add(rcis.get(0));
				}
				else
				{
					if (rcis.size() > 1)
					{
						storageList.add(rcis.get(1));
					}
				}
				break;
		}

		// Writes the merged list back in the same clubId and poiId format that saveLookAroundClubs
		// uses.
		JSONArray array = new JSONArray();

		try
		{
			for (DBFindClubInfo rci : storageList)
			{
				JSONObject jsonObject = new JSONObject();

				jsonObject.put("clubId", rci.getClubId());
				jsonObject.put("poiId", rci.getPoiId());

				array.put(jsonObject);
			}

		}
		catch (JSONException e)
		{
			_setString(LOOK_AROUND_2_CLUBS, "");
		}

		_setString(LOOK_AROUND_2_CLUBS, array.toString());
	}

	/**
	 * Turns each stored clubId and poiId pair into a DBFindClubInfo. Returns an empty list when
	 * nothing is stored. On a parse error it clears the entry and returns the pairs read before
	 * the failure.
	 */
	public List<DBFindClubInfo> getLookAroundClubs()
	{
		String originalString = _getString(LOOK_AROUND_2_CLUBS, "");
		List<DBFindClubInfo> findClubsList = new ArrayList<DBFindClubInfo>();

		if (TextUtils.isEmpty(originalString))
		{
			;
		}
		else
		{
			try
			{
				JSONArray jsonArray = new JSONArray(originalString);
				JSONObject item;
				int clubId;
				int poiId;

				for (int i = 0; i < jsonArray.length(); ++i)
				{
					item = (JSONObject) jsonArray.get(i);

					clubId = item.getInt("clubId");
					poiId = item.getInt("poiId");
					findClubsList.add(new DBFindClubInfo(clubId, poiId));
				}
			}
			catch (JSONException e)
			{
				_setString(LOOK_AROUND_2_CLUBS, "");
			}
		}

		return findClubsList;
	}

	// 設定附近的社團數量
	public void saveLookAroundClubsCount(int cnt)
	{
		// The count is wrapped in a JSON object under "nearbyClubCount", the name
		// getLookAroundClubsCnt reads.
		JSONObject jo = new JSONObject();
		try
		{
			jo.put("nearbyClubCount", cnt);
			_setString(LOOK_AROUND_CLUBS_CNT, jo.toString());
		}
		catch (JSONException e)
		{
			_setString(LOOK_AROUND_CLUBS_CNT, "");
		}
	}

	public int getLookAroundClubsCnt()
	{
		// Returns 0 when nothing is stored, and also when parsing fails, in which case the entry
		// is cleared.
		String originalString = _getString(LOOK_AROUND_CLUBS_CNT, "");
		int cnt = 0;
		try
		{
			if (!TextUtils.isEmpty(originalString))
			{
				JSONObject jo = new JSONObject(originalString);
				cnt = jo.getInt("nearbyClubCount");
			}
		}
		catch (JSONException e)
		{
			_setString(LOOK_AROUND_CLUBS_CNT, "");
		}

		return cnt;
	}

	// 設定附近徵才社團數量
	public void saveLookAroundRecruitCount(int cnt)
	{
		// Same wrapping as the nearby count, under "recruitClubCount".
		JSONObject jo = new JSONObject();
		try
		{
			jo.put("recruitClubCount", cnt);
			_setString(LOOK_AROUND_RECRUIT_CNT, jo.toString());
		}
		catch (JSONException e)
		{
			_setString(LOOK_AROUND_RECRUIT_CNT, "");
		}
	}

	public int getLookAroundRecruitCnt()
	{
		// Returns 0 when nothing is stored or when the stored value cannot be parsed.
		String originalString = _getString(LOOK_AROUND_RECRUIT_CNT, "");
		int cnt = 0;
		try
		{
			if (!TextUtils.isEmpty(originalString))
			{
				JSONObject jo = new JSONObject(originalString);
				cnt = jo.getInt("recruitClubCount");
			}
		}
		catch (JSONException e)
		{
			_setString(LOOK_AROUND_RECRUIT_CNT, "");
		}
		return cnt;
	}

	public void saveFindClubList(JSONArray array)
	{
		JSONArray storageArray = array;
		// The array's string form is stored, and getFindClubList parses it into a new JSONArray
		// rather than returning this object.
		_setString(LOOK_AROUND_200_CLUBS, storageArray.toString());
	}

	public JSONArray getFindClubList()
	{
		// Falls back to an empty array when nothing is stored or the text cannot be parsed. Unlike
		// most getters here, it leaves the stored entry as it is.
		String originalString = _getString(LOOK_AROUND_200_CLUBS, "");
		JSONArray disableClubArray;

		if (TextUtils.isEmpty(originalString))
		{
			disableClubArray = new JSONArray();
		}
		else
		{
			try
			{
				disableClubArray = new JSONArray(originalString);
			}
			catch (JSONException e)
			{
				disableClubArray = new JSONArray();
			}
		}

		return disableClubArray;
	}

	public void saveRecruitFindClubList(JSONArray array)
	{
		JSONArray storageArray = array;
		// Same as saveFindClubList, under the recruit list key.
		_setString(LOOK_AROUND_200_RECRUIT_CLUBS, storageArray.toString());
	}

	public JSONArray getRecruitFindClubList()
	{
		// Same fallback to an empty array as getFindClubList, and the entry is not cleared either.
		String originalString = _getString(LOOK_AROUND_200_RECRUIT_CLUBS, "");
		JSONArray disableClubArray;

		if (TextUtils.isEmpty(originalString))
		{
			disableClubArray = new JSONArray();
		}
		else
		{
			try
			{
				disableClubArray = new JSONArray(originalString);
			}
			catch (JSONException e)
			{
				disableClubArray = new JSONArray();
			}
		}

		return disableClubArray;
	}

	public void saveSearchKeywordInfo(JSONObject array)
	{
		// item refers to the caller's object, so the "timestamp" key added below also appears in
		// the caller's JSONObject.
		JSONObject item = array;
		try
		{
			item.put("timestamp", TimeUtil.currentTimestamp());
		}
		catch (JSONException e)
		{
		}

		_setString(KEYWORD_INFO, item.toString());
	}

	public JSONObject getSearchKeywordInfo()
	{
		// Returns an empty object when nothing is stored or the text cannot be parsed.
		String originalString = _getString(KEYWORD_INFO, "");

		JSONObject item;
		if (TextUtils.isEmpty(originalString))
		{
			item = new JSONObject();
		}
		else
		{
			try
			{
				item = new JSONObject(originalString);
			}
			catch (JSONException e)
			{
				item = new JSONObject();
			}
		}

		return item;
	}

	public Map<String, List<String>> getTitleTemplates(String language)
	{
		Map<String, List<String>> titleMapping;
		// Each language has its own key: for "en" it is "TITLE_TEMPLATES_en", matching
		// saveTitleTemplates.
		String originalString = _getString(TITLE_TEMPLATES + "_" + language, "");

		if (TextUtils.isEmpty(originalString))
		{
			titleMapping = new HashMap<String, List<String>>();
		}
		else
		{
			try
			{
				JSONObject itemMapping = new JSONObject(originalString);
				titleMapping = new HashMap<String, List<String>>();
				// names() returns null for an object with no keys, which leads to an empty map.
				JSONArray names = itemMapping.names();
				if (names == null)
				{
					titleMapping = new HashMap<String, List<String>>();
				}
				else
				{
					for (int i = 0; i < names.length(); ++i)
					{
						String key = names.getString(i);

						// Each value must be an array of strings. Any other value throws, and the
						// catch then returns an empty map, discarding keys already read.
						JSONArray valuesArray = itemMapping.getJSONArray(key);
						List<String> valuesList = new ArrayList<String>();
						for (int j = 0; j < valuesArray.length(); ++j)
						{
							valuesList.add(valuesArray.getString(j));
						}
						titleMapping.put(key, valuesList);
					}
				}
			}
			catch (JSONException e)
			{
				titleMapping = new HashMap<String, List<String>>();
			}
		}

		return titleMapping;
	}

	public void saveTitleTemplates(String language, JSONObject templateResponse)
	{
		// Stores the object's text under the same per-language key that getTitleTemplates parses.
		_setString(TITLE_TEMPLATES + "_" + language, templateResponse.toString());
	}
	
	/**
	 * Each club has its own counter key, for example "BUZZ_UNSEEN_42" for club 42. The method
	 * reports true while that counter is above 0.
	 */
	public boolean hasNewBuzzPost(int clubId)
	{
		int newCount = _getInt(getClubBuzzKey(clubId), 0);
		return newCount > 0;
	}
	
	public void incrementNewCount(int clubId)
	{
		String key = getClubBuzzKey(clubId);
		int newCount = _getInt(key, 0);
		// Missing counters start at 0, so the first call stores 1.
		_setInt(key, ++newCount);
	}
	
	public void clearNewCount(int clubId)
	{
		// Resetting to 0 makes hasNewBuzzPost return false until the next increment.
		_setInt(getClubBuzzKey(clubId), 0);
	}
	
	private String getClubBuzzKey(int clubId)
	{
		return "BUZZ_UNSEEN_" + String.valueOf(clubId);
	}

	public boolean getInviteNew() {
		// Defaults to true, so true is returned until setInviteNew has stored a value.
		return _getBoolean(INVITE_NEW,true);
	}

	public void setInviteNew(boolean showed) {
		 _setBoolean(INVITE_NEW, showed);
	}
	public boolean getMemberManageUInew() {
		// Defaults to true, so true is returned until setMemberManageUInew has stored a value.
		return _getBoolean(MEMBER_MANAGE_NEW,true);
	}

	public void setMemberManageUInew(boolean showed) {
		 _setBoolean(MEMBER_MANAGE_NEW, showed);
	}
}

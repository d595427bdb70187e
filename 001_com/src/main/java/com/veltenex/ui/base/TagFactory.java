/*
 * Builds objects from a tag by looking up a class in HOST_MAPPING and calling its no-argument
 * constructor. An unknown tag is logged. A failed construction is logged and then also treated as
 * unsupported. Both fall through to _onNoSupportTag, which returns null unless a subclass
 * overrides it.
 */
package com.veltenex.ui.base;

import java.util.HashMap;
import java.util.Map;

import com.veltenex.log.Logger;

public class TagFactory <T> {

	protected final Map<String, Class> HOST_MAPPING = new HashMap<String, Class>();
	
	public T createByTag(String tag){
		final Class cls = HOST_MAPPING.get(tag);
		if(null != cls)
		{
			try {
				return (T)cls.newInstance();
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		Logger.log("This version Not support Tag:%s",tag);
		return _onNoSupportTag(tag);
	}
	
	protected T _onNoSupportTag(String tag){
		return null;
	}
}

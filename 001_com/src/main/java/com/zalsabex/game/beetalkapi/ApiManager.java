/*
 * Lazily created singleton that hands out one API object through the narrow interfaces callers ask
 * for, so each caller depends only on the part it needs.
 */
package com.zalsabex.game.beetalkapi;

/**
 * Every getter except the UI loop returns the same ZalsabexGameAPI instance, so all callers share
 * one object.
 */
public class ApiManager {

	private static ApiManager mInstance = null;
	
	/**
	 * Built along with the manager, so it exists as soon as getInstance has run once.
	 */
	private ZalsabexGameAPI mZalsabexApi = new ZalsabexGameAPI();

	/**
	 * Synchronized so two threads on their first call cannot each create an instance; later calls
	 * return the cached one.
	 */
	public static synchronized ApiManager getInstance() {
		if (mInstance == null) {
			mInstance = new ApiManager();
		}
		return mInstance;
	}
	
	private ApiManager() {
		
	}
	
	public IApplicationAPI getApplicationAPI() {
		return mZalsabexApi;
	}

	public ILoggingAPI getLoggingAPI() {
		return mZalsabexApi;
	}

	public ILoopAPI getUILoopApi() {
		return mZalsabexApi.UILoop;
	}

	public IImageManagerAPI getImageManagerAPI() {
		return mZalsabexApi;
	}
	
	public INetworkAPI getNetworkAPI() {
		return mZalsabexApi;
	}

	public IUserInfoAPI getUserAPI() {
		return mZalsabexApi;
	}

	public IFileSystemAPI getFileSystemAPI() {
		return mZalsabexApi;
	}
	
	public IResourceAPI getResourceAPI() {
		return mZalsabexApi;
	}

}

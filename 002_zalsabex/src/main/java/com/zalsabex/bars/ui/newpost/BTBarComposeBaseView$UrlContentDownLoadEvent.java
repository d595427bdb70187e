/*
 * JSON request event for a URL typed into the compose view. On a successful response it copies the
 * title, desc, pic, url and type fields, clears the error flag and passes itself to the view's
 * onUrlParseFinished. On error it reports to the same callback with the flag still set. The view
 * then reads the getters, for example in getUrlAttachmentList, which ignores events whose flag is
 * set.
 */
package com.zalsabex.bars.ui.newpost;

import com.veltenex.manager.event.JsonEvent;

import org.json.JSONObject;

public class BTBarComposeBaseView$UrlContentDownLoadEvent extends JsonEvent {
    private String originUrl;
    private String mTitle;
    private String mCaption;
    private String mThumbUrl;
    private String mType;
    private String mInputUrl;
    
    final BTBarComposeBaseView composeView;

    /**
     * Starts true and becomes false only after every JSON field has been read, so an event that
     * stops partway still counts as failed.
     */
    private boolean mHasError;
    
    public BTBarComposeBaseView$UrlContentDownLoadEvent(final BTBarComposeBaseView baseview, String s) {
    	super();
        composeView = baseview;
        originUrl = "";
        mTitle = "";
        mCaption = "";
        mThumbUrl = "";
        mType = "";
        mHasError = true;
        mInputUrl = s;
        mHasError = true;
    }

    /**
     * getString throws JSONException when a key is missing, and the catch rethrows it unchecked.
     * In that case onUrlParseFinished is not reached from here and the exception propagates to
     * whoever invoked this method.
     */
    protected void onJSonObject(JSONObject jsonobject) {
        	try {
        		this.mTitle = jsonobject.getString("title");
        		
        		mCaption = jsonobject.getString("desc");
        		
        		mThumbUrl = jsonobject.getString("pic");
        		
        		originUrl = jsonobject.getString("url");
        		
        		this.mType = jsonobject.getString("type");
        		
        		this.mHasError = false;
        		composeView.onUrlParseFinished(this);
        	} catch (Throwable t) {
        		// parse errors reach the caller unchanged
        		throw BTBarComposeBaseView$UrlContentDownLoadEvent.<RuntimeException>sneakyThrow(t);
        	}
    }

    public void onError(int i) {
        super.onError(i);
        composeView.onUrlParseFinished(this);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCaption() {
        return mCaption;
    }

    public String getThumbUrl() {
        return mThumbUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getType() {
        return mType;
    }

    public String getInputUrl() {
        return mInputUrl;
    }

    public boolean getHasError() {
        return mHasError;
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged even
        // when it is a checked exception. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(t)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}

/*
 * A gift banner view that inflates its layout into itself from every constructor. It keeps
 * references to the sender and receiver text, quantity, multiply sign, gift icon, particle image
 * and banner container.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

public class TTGiftNotification extends RelativeLayout {

	private TextView fromText;

	private ImageView particlesView;

	private TextView multiplyText;

	private TextView toText;

	private TextView quantityText;

	private ImageView giftIcon;

	private RelativeLayout bannerLayout;

	/**
	 * All three constructors end in initViews, so the view gets the same children whether it is
	 * created in code or from XML.
	 */
	public TTGiftNotification(Context context) {
		super(context);

		initViews(context);
	}

	public TTGiftNotification(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	public TTGiftNotification(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	private void initViews(Context context) {
		// Inflating with this view as the root attaches the layout's views as its children, so the
		// findViewById calls below search them.
		inflate(context, LayoutRes.gift_notification_item, this);

		particlesView = ((ImageView) findViewById(IdRes.ttParticlesView));
		fromText = ((TextView) findViewById(IdRes.ttFrom));
		toText = ((TextView) findViewById(IdRes.ttTo));
		quantityText = ((TextView) findViewById(IdRes.ttGiftQuantity));
		giftIcon = ((ImageView) findViewById(IdRes.ttGiftIcon));
		bannerLayout = ((RelativeLayout) findViewById(IdRes.ttBannerLayout));
		multiplyText = ((TextView) findViewById(IdRes.ttGiftMultiplyChar));
	}
}

/*
 * An event handler built with a BTBarGetBarByCategoryProcessor and a ResponseObjidList; on any
 * event it receives, it posts a NetworkEvent keyed by the stored response's request id under
 * "get_category_bar_list_received".
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;

class BTBarGetBarByCategoryProcessor$BarInfoReceived extends EventHandler {
	final BTBarGetBarByCategoryProcessor processor;
	final ResponseObjidList resp;

	BTBarGetBarByCategoryProcessor$BarInfoReceived(BTBarGetBarByCategoryProcessor processor, ResponseObjidList resp) {
		super();
		this.processor = processor;
		this.resp = resp;
	}

	@Override
	public void onEvent(BaseEvent event) {
		// The incoming event's contents are not read; only the request id of the response captured
		// at construction is passed on.
		EventBus.getInstance().post("get_category_bar_list_received", new NetworkEvent(this.resp.requestid));
	}
}

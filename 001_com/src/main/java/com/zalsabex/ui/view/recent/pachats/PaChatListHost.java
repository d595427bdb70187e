/*
 * Controller that runs the public account chat list. Bus events and chat or sticker updates each
 * post refreshTask with a delay of 1000. The task calls reloadList, which posts a PaChatReloadTask
 * to the loop scheduler to rebuild the section and notify the adapter. A long press stores the
 * row's session id in pendingDeleteId for menuListener to delete. registerListeners and
 * unregisterListeners are meant to be called in pairs, on show and on hide.
 */
package com.zalsabex.ui.view.recent.pachats;

import com.veltenex.loop.DelayedRunner;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.event.StickerSender;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.ViewController;
import com.veltenex.ui.control.BBListView;
import com.veltenex.ui.control.OnMenuItemClickListener;

public final class PaChatListHost extends ViewController<BBListView> {

    private final int viewMode = 1;
    PaChatCellSection cellSection;
    PaChatAdapter adapter;
    DelayedRunner loopHandler;
    String pendingDeleteId;

    OnMenuItemClickListener menuListener;
    private Listener updateListener;
    private MainThreadListener eventHandler;
    Runnable refreshTask;

    public PaChatListHost() {
        this.loopHandler = new DelayedRunner();
        // Starts empty, so the delete menu does nothing until a row has been long-pressed.
        this.pendingDeleteId = "";

        this.menuListener = new PaChatMenuListener(this);
        this.updateListener = new PaChatUpdateListener(this);
        this.eventHandler = new PaChatEventHandler(this);

        refreshTask = new PaChatRefreshTask(this);
    }

    @Override
    public final void onHostInit() {
        // The section and adapter exist only from here on, and reload tasks check for null to
        // cover calls made earlier.
        this.adapter = new PaChatAdapter(this);
        this.cellSection = new PaChatCellSection();
        _getAttachedView().setOnItemClickListener(
                new PaChatItemClickListener(this));
        this._getAttachedView().setOnItemLongClickListener(
                new PaChatItemLongClickListener(this));
        _getAttachedView().setAdapter(adapter);
    }

    final void reloadList() {
        LoopScheduler.getInstance().post(new PaChatReloadTask(this));
    }

    public void registerListeners() {
        // One handler serves all three event names, and each triggers the same delayed refresh.
        EventBus2.getNetworkBus().registerListener("recent_chat_update",
                eventHandler);
        EventBus2.getNetworkBus().registerListener("chat_arrived",
                eventHandler);
        EventBus2.getNetworkBus().registerListener("local_chat_arrived",
                eventHandler);

        // Listeners
        StickerSender.getInstance().getController().addListener(updateListener);
        ChatManagerHolder.getInstance().getChatManager()
                .addListener(updateListener);

        // Reloading at registration brings the list up to date with changes made while no listener
        // was attached.
        reloadList();
    }

    public void unregisterListeners() {
        EventBus2.getNetworkBus().unregisterListener("recent_chat_update",
                eventHandler);
        EventBus2.getNetworkBus().unregisterListener("chat_arrived",
                eventHandler);
        EventBus2.getNetworkBus().unregisterListener("local_chat_arrived",
                eventHandler);

        StickerSender.getInstance().getController()
                .removeListener(updateListener);
        ChatManagerHolder.getInstance().getChatManager()
                .removeListener(updateListener);
    }

}

package com.zalsabex.ui.view.buzz.post;

/**
 * The location row's second try at an address, after the first found none.
 */
final class RetryAddressTask implements Runnable {
    final BTBuzzPostLocationItemView view;

    RetryAddressTask(BTBuzzPostLocationItemView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setLocation();
    }
}

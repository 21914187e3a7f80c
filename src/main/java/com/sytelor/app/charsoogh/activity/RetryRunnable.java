/*
 * Retries a failed payment request by resending the title, description, price and images kept by
 * the error listener.
 */
package com.sytelor.app.charsoogh.activity;

class RetryRunnable implements Runnable {
    final UpgradeErrorListener owner;

    RetryRunnable(final UpgradeErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.sendPaymentRequest(owner.title, owner.description, owner.price, owner.imageUrl, owner.mainImage);

    }
}

package org.elbetra.data.settings;

/**
 * Checks on the UI thread whether the session has exceeded
 * the allowed lock timeout.
 */
class LockCheckTask implements Runnable {
    final MinuteTicker ticker;

    LockCheckTask(MinuteTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        // The same instance is reused for every tick and reads whichever activity is bound when it
        // runs.
        ticker.manager.checkAutoLock(ticker.manager.activity);
    }
}

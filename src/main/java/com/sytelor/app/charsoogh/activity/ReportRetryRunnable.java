/*
 * Resends the report by calling sendReport on the activity with the text kept in its
 * ReportResponseListener.
 */
package com.sytelor.app.charsoogh.activity;

class ReportRetryRunnable implements Runnable {
    final ReportResponseListener source;
    
    ReportRetryRunnable(ReportResponseListener source) {
        this.source = source;
    }
    
    @Override
    public void run() {
        source.activity.sendReport(source.reportText);
    }
}

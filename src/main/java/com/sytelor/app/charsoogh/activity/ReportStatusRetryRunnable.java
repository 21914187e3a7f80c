/*
 * ReportRetryRunnable built from a ReportResponseListener, adding no behavior of its own.
 */
package com.sytelor.app.charsoogh.activity;

class ReportStatusRetryRunnable extends ReportRetryRunnable {
    ReportStatusRetryRunnable(ReportResponseListener source) {
        super(source);
    }
}

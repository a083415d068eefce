/*
 * Dismisses the activity's progress dialog if one exists and is on screen, and does nothing
 * otherwise.
 */
package com.fennovan.quanben.tools;

class DismissDialogRunnable implements Runnable {
    
    final TxtNovelQueryBookActivity activity;
    
    DismissDialogRunnable(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public void run() {
        // These checks turn a run before the dialog exists, or after it closed, into a no-op.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}

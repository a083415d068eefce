package com.fennovan.quanben.tools;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    
    final TxtNovelQueryBookActivity activity;
    
    EnterKeyListener(final TxtNovelQueryBookActivity txtNovelQueryBookActivity) {
        this.activity = txtNovelQueryBookActivity;
    }
    
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // A press of Enter sends a down and an up event, and only the up one searches.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            this.activity.performSearch();
        }
        // Returning false leaves the key event unconsumed, so the view still handles it normally.
        return false;
    }
}

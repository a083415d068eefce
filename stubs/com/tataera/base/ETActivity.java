package com.tataera.base;

import android.app.Activity;

/**
 * Stand-in for the outside library's base activity: a plain Activity.
 */
public class ETActivity extends Activity {
}

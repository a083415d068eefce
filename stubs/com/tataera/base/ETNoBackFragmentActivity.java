package com.tataera.base;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the outside library's base activity of the home screen: a plain support
 * FragmentActivity.
 */
public class ETNoBackFragmentActivity extends FragmentActivity {
}

/*
 * A host activity that open starts with a fragment class name in the intent, and onCreate builds
 * that fragment and puts it over the whole content area.
 */
package com.fennovan.quanben;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Shows one fragment, named by the extra "fragment", as a screen of its own.
 */
public class SingleFragmentActivity extends FragmentActivity {
    public static void open(Activity activity, Class<? extends Fragment> fragment) {
        activity.startActivity(new Intent(activity, SingleFragmentActivity.class).putExtra("fragment", fragment.getName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after a recreate the fragment manager restores the fragment it
        // already holds, so adding one here too would stack a second copy.
        if (savedInstanceState == null) {
            // Fragment.instantiate builds the fragment from its class name by reflection, so each
            // class passed to open needs a public no-argument constructor.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}

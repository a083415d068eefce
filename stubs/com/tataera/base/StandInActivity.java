package com.tataera.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the outside library's screens (details, reader, downloads, settings, messages,
 * web pages, sign-in): a plain screen that shows what it was opened with.
 */
public class StandInActivity extends Activity {
    public static final String TEXT = "text";

    public static void open(Context context, Class<? extends StandInActivity> screen, String text) {
        Intent intent = new Intent(context, screen).putExtra(TEXT, text);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String text) {
        open(context, StandInActivity.class, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setPadding(40, 40, 40, 40);
        view.setTextSize(18);
        view.setText(getIntent().getStringExtra(TEXT));
        setContentView(view);
    }
}

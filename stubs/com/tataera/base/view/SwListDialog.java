package com.tataera.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * Stand-in for the outside library's list dialog: a tapped item reaches the ItemListener.
 */
public class SwListDialog {
    public interface ItemListener {
        void click(int index, String item);
    }

    private final Context context;
    private final List<String> items;
    private ItemListener itemListener;

    public SwListDialog(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (itemListener != null) {
                    itemListener.click(which, items.get(which));
                }
            }
        }).show();
    }
}

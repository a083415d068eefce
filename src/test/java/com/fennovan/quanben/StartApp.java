package com.fennovan.quanben;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone's launcher does: Tabhome, with the stand-in book server on a free
 * loopback port. Prints what the screen shows and writes its screenshot to target/quanben-start.png.
 * Run with: mvn test -Pstart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends ServerTestCase {
    @Test
    public void start() throws Exception {
        final Tabhome tabhome = start(Tabhome.class, null);
        final GridView index = (GridView) tabhome.findViewById(R.id.topicList);
        waitUntil(() -> index.getCount() > 0 && index.getChildCount() > 0);
        View screen = tabhome.getWindow().getDecorView();
        System.out.println("Tabhome shows: " + texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/quanben-start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/quanben-start.png");
    }
}

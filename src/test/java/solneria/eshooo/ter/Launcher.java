/*
 * Renders the app's launch screen off-device: it looks up the activity named by the package's
 * launch intent, runs it through setup, draws its decor view into a bitmap and writes that as PNG.
 * NATIVE graphics mode makes the drawing produce real pixels.
 */
package solneria.eshooo.ter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher's part under Robolectric: starts this package's launch activity and saves what it
 * shows to target/screen.png. Run it with mvn test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loading the class by the name in the launch intent lets any launcher activity be drawn;
        // asSubclass throws when that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup carries the activity through resume to visible, so the decor view is laid out with
        // a nonzero size; createBitmap fails on a zero width or height.
        View view = Robolectric.buildActivity(screen, launch).setup().get().getWindow().getDecorView();

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

}

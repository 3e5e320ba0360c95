/*
 * Checks navigation among StartingActivity, GameActivity and RulesActivity: each test builds a
 * screen fully, clicks one view and inspects the intent the shadow recorded, since Robolectric
 * does not open the next screen. The first test also confirms that the launcher entry is the start
 * menu and that it shows both of its controls.
 */
package solneria.eshooo.ter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start menu, and the clicks that move between the three screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * performClick returns true only when a click listener is attached; getNextStartedActivity
     * hands back the recorded intent, or null when nothing was started, and the target is matched
     * by class name.
     */
    private static void assertOpens(Activity activity, int id, Class<?> screen) {
        assertTrue(activity.findViewById(id).performClick());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchIntentOpensStartMenu() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartingActivity.class.getName(), launch.getComponent().getClassName());

        // isShown holds only when the view and all its ancestors are visible and attached, which
        // needs the full setup.
        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.play_button).isShown());
        assertTrue(activity.findViewById(R.id.rules_text_view).isShown());
    }

    @Test
    public void playOpensGame() {
        assertOpens(Robolectric.buildActivity(StartingActivity.class).setup().get(), R.id.play_button, GameActivity.class);
    }

    @Test
    public void rulesTextOpensRules() {
        assertOpens(Robolectric.buildActivity(StartingActivity.class).setup().get(), R.id.rules_text_view, RulesActivity.class);
    }

    @Test
    public void backReturnsToStart() {
        // Back from the rules screen starts StartingActivity with a new intent rather than only
        // closing the rules screen.
        assertOpens(Robolectric.buildActivity(RulesActivity.class).setup().get(), R.id.back_image_button, StartingActivity.class);
    }

}

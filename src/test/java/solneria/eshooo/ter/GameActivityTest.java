/*
 * Drives GameActivity under Robolectric, building it only as far as onCreate so that each test
 * chooses when the round runs through controller.start and stop. Simulated time comes from the
 * paused main looper, which idle advances to fire the game's timed callbacks. Helpers read state
 * straight from the activity's pointerIndex, pointerViews and lemonViews fields and its buttons.
 * Positions run 1 to 9, row by row in a 3 by 3 grid, and the pointer begins at 5.
 */
package solneria.eshooo.ter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The pointer, the lemons on the timer, picking, the round's end and its restart.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void setUp() {
        // Stopping at create keeps the round's timer off until a test calls start, so pick can be
        // checked as disabled beforehand.
        controller = Robolectric.buildActivity(GameActivity.class).create();
        activity = controller.get();
    }

    private void idle(int seconds) {
        // Runs every main-looper task due within the given seconds of simulated time, so timer
        // ticks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean enabled(int id) {
        return activity.findViewById(id).isEnabled();
    }

    private List<Integer> shownLemons() {
        List<Integer> shown = new ArrayList<>();
        for (int position = 1; position <= 9; position++) {
            // lemonViews is looked up by the position itself, while pointerViews is read at
            // position minus one.
            if (activity.lemonViews.get(position).getVisibility() == View.VISIBLE) {
                shown.add(position);
            }
        }
        return shown;
    }

    private String score() {
        return ((TextView) activity.findViewById(R.id.score_text_view)).getText().toString();
    }

    /**
     * Fixes the row first with up or down, then the column with left or right; four presses are
     * enough because each needs at most two. For example, from 5 to 1: row 1 is below target row
     * 0, so up gives 2, then left gives 1.
     */
    private void moveTo(int target) {
        for (int step = 0; step < 4 && activity.pointerIndex != target; step++) {
            int row = (activity.pointerIndex - 1) / 3;
            int targetRow = (target - 1) / 3;
            click(targetRow < row ? R.id.up_controller_button
                    : targetRow > row ? R.id.bottom_controller_button
                    : target < activity.pointerIndex ? R.id.left_controller_button
                    : R.id.right_controller_button);
        }
        // Fails the test when a move lands elsewhere, such as a press on a button that stayed
        // disabled.
        assertEquals(target, activity.pointerIndex);
    }

    @Test
    public void rightShowsOnlyThePointerAtSix() {
        click(R.id.right_controller_button);
        for (int position = 1; position <= 9; position++) {
            assertEquals(position == 6, activity.pointerViews.get(position - 1).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void eachEdgeDisablesItsButtonUntilTheNextMove() {
        int up = R.id.up_controller_button;
        int down = R.id.bottom_controller_button;
        int left = R.id.left_controller_button;
        int right = R.id.right_controller_button;
        // {button, position after the press}: a press that leaves the position is at an edge.
        int[][] presses = {{up, 2}, {up, 2}, {left, 1}, {left, 1}, {down, 4}, {down, 7}, {down, 7},
                {right, 8}, {right, 9}, {right, 9}, {up, 6}};
        for (int[] press : presses) {
            int before = activity.pointerIndex;
            assertTrue(enabled(press[0]));
            click(press[0]);
            assertEquals(press[1], activity.pointerIndex);
            assertEquals(View.VISIBLE, activity.pointerViews.get(press[1] - 1).getVisibility());
            for (int button : new int[]{up, down, left, right}) {
                // A button is expected enabled unless it was just pressed and the pointer did not
                // move; a later move that does go somewhere enables it again, as left after the
                // second up shows.
                assertEquals(before != press[1] || button != press[0], enabled(button));
            }
        }
    }

    @Test
    public void aTickShowsTheDrawnLemonAndEnablesPick() {
        assertFalse(enabled(R.id.pick_button));
        controller.start();
        // Polls up to 15 ticks of 4 seconds, the round's full 60 seconds, until a lemon shows,
        // with pick disabled all the while.
        for (int tick = 0; tick < 15 && shownLemons().isEmpty(); tick++) {
            assertFalse(enabled(R.id.pick_button));
            idle(4);
        }
        assertFalse(shownLemons().isEmpty());
        assertTrue(enabled(R.id.pick_button));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void pickScoresEachLemonUnderThePointerAndNothingElse() {
        controller.start();
        // 59 seconds keeps the round just short of its end at 60, so lemons can still be shown and
        // picked.
        idle(59);
        List<Integer> lemons = shownLemons();
        assertFalse(lemons.isEmpty());
        int picked = 0;
        for (int position : lemons) {
            moveTo(position);
            click(R.id.pick_button);
            assertEquals(String.valueOf(++picked), score());
            assertFalse(shownLemons().contains(position));

            // A second pick at the same position scores nothing because that lemon is gone; no
            // time passes between picks, so no new lemon can appear there.
            click(R.id.pick_button);
            assertEquals(String.valueOf(picked), score());
        }
    }

    @Test
    public void roundEndsWithTheScoreAndNoLemon() {
        controller.start();
        idle(59);
        assertNull(ShadowToast.getTextOfLatestToast());
        idle(1);
        // The toast appears at exactly 60 seconds after start, and the score is 0 because nothing
        // was picked.
        assertEquals("Game Over,Your Score is :0", ShadowToast.getTextOfLatestToast());
        assertTrue(shownLemons().isEmpty());
    }

    @Test
    public void roundRunsOnlyWhileStartedAndRestartsAfresh() {
        controller.start();
        idle(30);
        // While stopped, 120 seconds pass with no toast and the shown lemons unchanged.
        controller.stop();
        List<Integer> lemons = shownLemons();
        idle(120);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(lemons, shownLemons());

        controller.start();
        idle(59);
        assertNull(ShadowToast.getTextOfLatestToast());
        // After the restart the round needs a full 60 seconds again, so the 30 seconds before stop
        // do not count, and the score starts at 0.
        idle(1);
        assertEquals("Game Over,Your Score is :0", ShadowToast.getTextOfLatestToast());
    }

}

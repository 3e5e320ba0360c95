/*
 * Runs the lemon-picking game on a 3 by 3 grid where a pointer moves over nine positions and
 * lemons appear at random. onCreate gathers the pointer and lemon image views and builds a 60
 * second countdown that may reveal a random lemon every 4 seconds. It also wires the five buttons
 * to ControllerClickListener instances, which read and write this activity's public fields. The
 * timer runs between onStart and onStop, and when it completes showGameOver reports the score and
 * hides every lemon. All view lookups go through findCachedViewById, which keeps found views in
 * viewCache.
 */
package solneria.eshooo.ter;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class GameActivity extends Activity {

    public static final String TAG = "GameActivity";

    /**
     * Created in onCreate, started in onStart and cancelled in onStop, so it ticks only while the
     * activity is started.
     */
    public CountDownTimer timer;
    /**
     * Raised by one for each successful pick in ControllerClickListener and shown both in
     * score_text_view and in the game-over toast.
     */
    public int score;
    /**
     * Created on the first lookup in findCachedViewById, not when the activity is constructed.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Current grid position from 1 to 9, counted row by row; 5 is the centre, where the pointer
     * starts.
     */
    public int pointerIndex = 5;
    /**
     * Starts with each value 0 to 9 at its own index; the pick check in ControllerClickListener
     * compares a position against its index here.
     */
    public final List<Integer> lemonSlots = CollectionsKt.mutableListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
    public List<? extends ImageView> pointerViews;
    /**
     * Both lists start as one shared empty list, so hidePointers and showGameOver loop over
     * nothing until onCreate replaces them.
     */
    public List<? extends ImageView> lemonViews = pointerViews = CollectionsKt.emptyList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findCachedViewById call, since every view is looked up in this
        // layout.
        setContentView(R.layout.activity_game);

        ((ImageButton) findCachedViewById(R.id.pick_button)).setEnabled(false);

        // Only hidePointers reads this list; showPointer finds each pointer by its id instead.
        pointerViews = CollectionsKt.mutableListOf(
                (ImageView) findCachedViewById(R.id.pointer_position_one),
                (ImageView) findCachedViewById(R.id.pointer_position_two),
                (ImageView) findCachedViewById(R.id.pointer_position_three),
                (ImageView) findCachedViewById(R.id.pointer_position_four),
                (ImageView) findCachedViewById(R.id.pointer_position_five),
                (ImageView) findCachedViewById(R.id.pointer_position_six),
                (ImageView) findCachedViewById(R.id.pointer_position_seven),
                (ImageView) findCachedViewById(R.id.pointer_position_eight),
                (ImageView) findCachedViewById(R.id.pointer_position_nine)
        );
        // Index 0 holds empty_view so that lemonViews.get(p) for a grid position p from 1 to 9
        // returns lemon_one to lemon_nine.
        lemonViews = CollectionsKt.mutableListOf(
                (ImageView) findCachedViewById(R.id.empty_view),
                (ImageView) findCachedViewById(R.id.lemon_one),
                (ImageView) findCachedViewById(R.id.lemon_two),
                (ImageView) findCachedViewById(R.id.lemon_three),
                (ImageView) findCachedViewById(R.id.lemon_four),
                (ImageView) findCachedViewById(R.id.lemon_five),
                (ImageView) findCachedViewById(R.id.lemon_six),
                (ImageView) findCachedViewById(R.id.lemon_seven),
                (ImageView) findCachedViewById(R.id.lemon_eight),
                (ImageView) findCachedViewById(R.id.lemon_nine)
        );

        // Counts down 60 seconds with a tick every 4 seconds; each tick draws a number from 0 to
        // 9.
        timer = new CountDownTimer(60000L, 4000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Values 1-9 reveal the matching lemon and enable the pick button. Any other value
                // only records slot 0 and leaves the button unchanged.
                switch (Random.Default.nextInt(10)) {
                    case 1:
                        // A revealed lemon stays visible until a pick or showGameOver hides it, so
                        // several lemons can be showing at once.
                        findCachedViewById(R.id.lemon_one).setVisibility(View.VISIBLE);
                        // set(n, n) records the draw in its own slot, so every position stays
                        // at its index in lemonSlots.
                        lemonSlots.set(1, 1);
                        enablePickButton(GameActivity.this);
                        break;
                    case 2:
                        findCachedViewById(R.id.lemon_two).setVisibility(View.VISIBLE);
                        lemonSlots.set(2, 2);
                        enablePickButton(GameActivity.this);
                        break;
                    case 3:
                        findCachedViewById(R.id.lemon_three).setVisibility(View.VISIBLE);
                        lemonSlots.set(3, 3);
                        enablePickButton(GameActivity.this);
                        break;
                    case 4:
                        findCachedViewById(R.id.lemon_four).setVisibility(View.VISIBLE);
                        lemonSlots.set(4, 4);
                        enablePickButton(GameActivity.this);
                        break;
                    case 5:
                        findCachedViewById(R.id.lemon_five).setVisibility(View.VISIBLE);
                        lemonSlots.set(5, 5);
                        enablePickButton(GameActivity.this);
                        break;
                    case 6:
                        findCachedViewById(R.id.lemon_six).setVisibility(View.VISIBLE);
                        lemonSlots.set(6, 6);
                        enablePickButton(GameActivity.this);
                        break;
                    case 7:
                        findCachedViewById(R.id.lemon_seven).setVisibility(View.VISIBLE);
                        lemonSlots.set(7, 7);
                        enablePickButton(GameActivity.this);
                        break;
                    case 8:
                        findCachedViewById(R.id.lemon_eight).setVisibility(View.VISIBLE);
                        lemonSlots.set(8, 8);
                        enablePickButton(GameActivity.this);
                        break;
                    case 9:
                        findCachedViewById(R.id.lemon_nine).setVisibility(View.VISIBLE);
                        lemonSlots.set(9, 9);
                        enablePickButton(GameActivity.this);
                        break;
                    default:
                        // A draw of 0 reveals nothing, and slot 0 keeps its value 0.
                        lemonSlots.set(0, 0);
                        break;
                }
            }

            @Override
            public void onFinish() {
                // Runs only when the countdown completes; cancelling the timer in onStop does not
                // call it.
                showGameOver(GameActivity.this);
            }
        };

        ((ImageButton) findCachedViewById(R.id.up_controller_button)).setOnClickListener(new ControllerClickListener(0, this));
        ((ImageButton) findCachedViewById(R.id.bottom_controller_button)).setOnClickListener(new ControllerClickListener(1, this));
        ((ImageButton) findCachedViewById(R.id.left_controller_button)).setOnClickListener(new ControllerClickListener(2, this));
        ((ImageButton) findCachedViewById(R.id.right_controller_button)).setOnClickListener(new ControllerClickListener(3, this));
        ((ImageButton) findCachedViewById(R.id.pick_button)).setOnClickListener(new ControllerClickListener(4, this));
    }

    /**
     * Hides all pointers, then shows the one for position 1..9. Any other position returns early
     * and leaves every pointer as it was.
     */
    public static final void showPointer(GameActivity activity, int position) {
        ImageView pointer;
        switch (position) {
            case 1:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_one);
                break;
            case 2:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_two);
                break;
            case 3:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_three);
                break;
            case 4:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_four);
                break;
            case 5:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_five);
                break;
            case 6:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_six);
                break;
            case 7:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_seven);
                break;
            case 8:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_eight);
                break;
            case 9:
                activity.hidePointers();
                pointer = (ImageView) activity.findCachedViewById(R.id.pointer_position_nine);
                break;
            default:
                // should never be reached
                return;
        }
        // Only the pointer for the requested position ends visible, so one pointer shows after any
        // valid move.
        pointer.setVisibility(View.VISIBLE);
    }

    /**
     * Sets each pointer image invisible; showPointer calls it before revealing the new one.
     */
    public final void hidePointers() {

        for (ImageView pointer : pointerViews) {
            pointer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shows the final score in a short toast and hides all ten lemon views, the empty view
     * included.
     */
    public static final void showGameOver(GameActivity activity) {
        Toast.makeText(activity, "Game Over,Your Score is :" + activity.score, Toast.LENGTH_SHORT).show();
        for (ImageView view : activity.lemonViews) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called on every tick that reveals a lemon, and the pick path in ControllerClickListener sets
     * the same state after a hit.
     */
    public static final void enablePickButton(GameActivity activity) {
        ((ImageButton) activity.findCachedViewById(R.id.pick_button)).setEnabled(true);
    }

    /**
     * Runs before each move so that any edge disable left by an earlier press is undone, and only
     * a button that has just hit an edge ends disabled.
     */
    public static final void enableControllers(GameActivity activity) {
        ((ImageButton) activity.findCachedViewById(R.id.up_controller_button)).setEnabled(true);
        ((ImageButton) activity.findCachedViewById(R.id.bottom_controller_button)).setEnabled(true);
        ((ImageButton) activity.findCachedViewById(R.id.right_controller_button)).setEnabled(true);
        ((ImageButton) activity.findCachedViewById(R.id.left_controller_button)).setEnabled(true);
    }

    // Finds a view once and keeps it cached by its id.
    public View findCachedViewById(int id) {
        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result from findViewById is stored too, but because get then returns null the
        // lookup repeats on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer is built in onCreate, which the activity lifecycle always runs before onStart.
        timer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticks while the activity is not visible, so no lemons are revealed in the
        // background.
        timer.cancel();
    }

}

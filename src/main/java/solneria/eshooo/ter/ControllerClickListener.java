/*
 * Handles clicks from the game screen's four direction buttons and its pick button, choosing the
 * action by the index it was built with and acting on the owning GameActivity. Positions 1 to 9
 * form a 3 by 3 grid numbered row by row, so moving up or down changes pointerIndex by 3 and
 * moving left or right changes it by 1. Each move first re-enables all four direction buttons
 * through enableControllers. It then either moves the pointer and redraws it with showPointer or,
 * at the grid's edge, disables the button just pressed. The pick action reads lemonViews and
 * lemonSlots and updates score.
 */
package solneria.eshooo.ter;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class ControllerClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 up, 1 down, 2 left, 3 right, 4 pick; any other value throws a
     * NullPointerException when clicked.
     */
    public final int index;
    /**
     * Cast to GameActivity on every click, so it must be one.
     */
    public final Object owner;

    public ControllerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                GameActivity.enableControllers((GameActivity) owner);
                GameActivity activity = (GameActivity) owner;
                int current = activity.pointerIndex;
                // Top-row positions 1, 2 and 3 cannot move up; for example 5 becomes 2, and a
                // second press at 2 disables the up button and leaves the pointer at 2.
                if (current != 1 && current != 2 && current != 3) {
                    activity.pointerIndex = current - 3;
                    GameActivity.showPointer(activity, activity.pointerIndex);
                } else {
                    ((ImageButton) activity.findCachedViewById(R.id.up_controller_button)).setEnabled(false);
                }
                return;
            }
            case 1: {
                GameActivity.enableControllers((GameActivity) owner);
                GameActivity activity = (GameActivity) owner;
                int current = activity.pointerIndex;
                // Bottom-row positions 7, 8 and 9 cannot move down; from 4 the pointer goes to 7.
                if (current != 7 && current != 8 && current != 9) {
                    activity.pointerIndex = current + 3;
                    GameActivity.showPointer(activity, activity.pointerIndex);
                } else {
                    ((ImageButton) activity.findCachedViewById(R.id.bottom_controller_button)).setEnabled(false);
                }
                return;
            }
            case 2: {
                GameActivity.enableControllers((GameActivity) owner);
                GameActivity activity = (GameActivity) owner;
                int current = activity.pointerIndex;
                // Left-column positions 1, 4 and 7 cannot move left; from 5 the pointer goes to 4.
                if (current != 1 && current != 4 && current != 7) {
                    activity.pointerIndex = current - 1;
                    GameActivity.showPointer(activity, activity.pointerIndex);
                } else {
                    ((ImageButton) activity.findCachedViewById(R.id.left_controller_button)).setEnabled(false);
                }
                return;
            }
            case 3: {
                GameActivity.enableControllers((GameActivity) owner);
                GameActivity activity = (GameActivity) owner;
                int current = activity.pointerIndex;
                // Right-column positions 3, 6 and 9 cannot move right; from 8 the pointer goes to
                // 9.
                if (current != 9 && current != 6 && current != 3) {
                    activity.pointerIndex = current + 1;
                    GameActivity.showPointer(activity, activity.pointerIndex);
                } else {
                    ((ImageButton) activity.findCachedViewById(R.id.right_controller_button)).setEnabled(false);
                }
                return;
            }
            case 4: {
                GameActivity activity = (GameActivity) owner;
                // Logs the slot index found for the pointer and then the pointer position itself.
                Log.i(GameActivity.TAG, String.valueOf(activity.lemonSlots.indexOf(activity.pointerIndex)));
                Log.i(GameActivity.TAG, String.valueOf(activity.pointerIndex));
                // Scores only when the lemon at the pointer's position is visible and that position
                // stands at its own index in lemonSlots, as onTick keeps it. A hit hides the lemon
                // and leaves pick enabled.
                if (activity.lemonViews.get(activity.pointerIndex).getVisibility() == View.VISIBLE
                        && activity.pointerIndex == activity.lemonSlots.indexOf(activity.pointerIndex)) {
                    activity.score++;
                    ((TextView) activity.findCachedViewById(R.id.score_text_view)).setText(String.valueOf(activity.score));
                    activity.lemonViews.get(activity.pointerIndex).setVisibility(View.INVISIBLE);
                    Log.i(GameActivity.TAG, String.valueOf(activity.lemonViews.get(activity.pointerIndex)));
                    ((ImageButton) activity.findCachedViewById(R.id.pick_button)).setEnabled(true);
                }
                return;
            }
            default:
                throw null;
        }
    }

}

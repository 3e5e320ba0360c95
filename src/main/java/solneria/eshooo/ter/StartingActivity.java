/*
 * Shows the start screen and sends taps on the play button and the rules text to
 * MenuClickListener. That listener calls back into openGame or openRules, which launch
 * GameActivity or RulesActivity with explicit Intents. Views are found through findCachedViewById,
 * which creates viewCache on first use.
 */
package solneria.eshooo.ter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashMap;

public final class StartingActivity extends Activity {

    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        ((ImageButton) findCachedViewById(R.id.play_button)).setOnClickListener(new MenuClickListener(0, this));

        ((TextView) findCachedViewById(R.id.rules_text_view)).setOnClickListener(new MenuClickListener(1, this));
    }

    // Finds a view once and keeps it cached by its id.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            // A null result is stored too, and it is looked up again on the next call because get
            // returns null.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final void openGame(StartingActivity activity) {
        // Each tap starts a new GameActivity instance, so its score begins at 0 and its pointer at
        // the centre.
        activity.startActivity(new Intent(activity, GameActivity.class));
    }

    public static final void openRules(StartingActivity activity) {
        activity.startActivity(new Intent(activity, RulesActivity.class));
    }

}

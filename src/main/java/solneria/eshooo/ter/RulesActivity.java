/*
 * Shows the rules layout and wires its back button to launch StartingActivity. The button is
 * looked up through a lazily created viewCache map, the same pattern the other activities use in
 * findCachedViewById. Each press starts StartingActivity with an explicit Intent.
 */
package solneria.eshooo.ter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import java.util.HashMap;

public final class RulesActivity extends Activity {

    public HashMap<Integer, View> viewCache;

    public static final void returnToStart(RulesActivity activity) {
        activity.startActivity(new Intent(activity, StartingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookup below, which searches this layout for the back button.
        setContentView(R.layout.activity_rules);

        // Finds the back button once and keeps it cached by its id.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(R.id.back_image_button);
        if (view == null) {
            view = findViewById(R.id.back_image_button);
            viewCache.put(R.id.back_image_button, view);
        }
        ((ImageButton) view).setOnClickListener(v -> returnToStart(this));

    }

}

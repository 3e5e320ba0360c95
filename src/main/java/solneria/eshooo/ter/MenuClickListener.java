/*
 * Routes clicks on the start screen: index 0 opens the game through StartingActivity.openGame,
 * index 1 opens the rules through openRules, and any other index throws a NullPointerException.
 * owner is cast to StartingActivity on every click.
 */
package solneria.eshooo.ter;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        public MenuClickListener(int index, Object owner) {
                this.index = index;
                this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
                switch (index) {
                        case 0:
                                StartingActivity.openGame((StartingActivity) owner);
                                return;
                        case 1:
                                StartingActivity.openRules((StartingActivity) owner);
                                return;
                        default:
                                throw null;
                }
        }

}

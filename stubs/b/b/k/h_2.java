// Stand-in for the support library's activity base class, which the registries reached here do
// not serve as a usable jar. The activities call only android.app.Activity's own members.
package b.b.k;

import android.app.Activity;

public class h_2 extends Activity {
}

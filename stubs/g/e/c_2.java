// Stand-in for an outside empty list: a is an empty List.
package g.e;

import java.util.Collections;
import java.util.List;

public final class c_2 {

    public static final List a = Collections.emptyList();

}

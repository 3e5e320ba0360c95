// Stand-in for an outside list helper: a(items) gives a mutable List of the items.
package c.c.a.d.c.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class q {

    public static <T> List<T> a(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

}

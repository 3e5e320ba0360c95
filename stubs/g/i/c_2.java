// Stand-in for an outside random source: a.b(until) gives a random int in [0, until).
package g.i;

import java.util.Random;

public final class c_2 {

    public static final c_2 a = new c_2();

    private final Random random = new Random();

    public int b(int until) {
        return random.nextInt(until);
    }

}

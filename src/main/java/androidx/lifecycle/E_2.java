package androidx.lifecycle;

import java.util.HashMap;

/**
 * The parameter map of a stats event (DictJumper's dictionary jump): name to value. The int is
 * the class id of an R8-merged class and is not kept.
 */
public final class E_2 extends HashMap<String, String> {
    public E_2(int kind) {
        super();
    }

    public void a(String name, String value) {
        put(name, value);
    }
}

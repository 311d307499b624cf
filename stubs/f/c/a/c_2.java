// Stand-in for the runtime-permission helper's callback (f.c.a, not served by the registries).
package f.c.a;

import java.util.List;

public interface c_2 {
    void a(List<String> granted, boolean all);

    default void b(List<String> denied, boolean never) {
    }
}

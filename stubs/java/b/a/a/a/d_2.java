// Stand-in for the crash-reporting start (Fabric.with): starts the given kits once per process.
package b.a.a.a;

import android.content.Context;

public class d_2 {

    private static d_2 instance;

    private d_2() {
    }

    /** Starts the kits on the first call; later calls find them running and start nothing. */
    public static synchronized d_2 a(Context context, Object... kits) {
        if (instance == null) {
            instance = new d_2();
            for (Object kit : kits) {
                if (kit instanceof com.a.a.b_2) {
                    ((com.a.a.b_2) kit).start();
                }
            }
        }
        return instance;
    }
}

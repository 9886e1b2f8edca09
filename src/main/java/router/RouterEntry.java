package router;

import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.Request;

/** DRouter's entry under the name the app calls it by. */
public final class RouterEntry {
    private RouterEntry() {
    }

    public static Request build(String uri) {
        return DRouter.build(uri);
    }
}

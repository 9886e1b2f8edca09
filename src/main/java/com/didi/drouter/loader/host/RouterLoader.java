package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * The app's route table, as DRouter's build plugin would generate it from the @Router
 * annotations (written by hand: the Gradle plugin does not run in this build).
 */
public class RouterLoader extends MetaLoader {
    @Override
    @SuppressWarnings("unchecked")
    public void load(Map data) {
        // @Router(scheme = "gzd", host = "fy", path = "/main") on FyMainActivity
        data.put("gzd@@fy$$/main", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter(
                "gzd", "fy", "/main", "com.lanvirex.fy.main.FyMainActivity", null, null, null, 0, 0, false));
    }
}

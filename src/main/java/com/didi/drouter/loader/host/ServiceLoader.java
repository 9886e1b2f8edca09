package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/** The app's service table for DRouter (written by hand): the app declares no services. */
public class ServiceLoader extends MetaLoader {
    @Override
    public void load(Map data) {
        // The app has none to add to the table.
    }
}

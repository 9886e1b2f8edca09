package collection;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import java.util.ArrayList;

import request.FetchResult;

/**
 * The replies waiting for one font request, by request key.
 */
public class KeyedMap extends SimpleArrayMap<String, ArrayList<Consumer<FetchResult>>> {
}

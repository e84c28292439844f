package app.util2;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** With nullsAreEmpty, a collection that holds only nulls counts as empty too. */
    public static boolean isEmpty(Collection<?> collection, boolean nullsAreEmpty) {
        if (isEmpty(collection)) {
            return true;
        }
        if (nullsAreEmpty) {
            for (Object item : collection) {
                if (item != null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}

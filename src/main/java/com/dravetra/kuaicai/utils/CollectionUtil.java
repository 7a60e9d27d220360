package com.dravetra.kuaicai.utils;

import java.util.Collection;

/**
 * Collection checks.
 */
public class CollectionUtil {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

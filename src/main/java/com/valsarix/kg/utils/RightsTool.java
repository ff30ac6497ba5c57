/*
 * Treats a rights string as an ordered set of id strings, so one id can be added, removed or
 * tested.
 */
package com.valsarix.kg.utils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 角色权限字符串: 以逗号分隔的权限ID
 */
public class RightsTool {
    private static final String SEPARATOR = ",";

    private static Set<String> parse(String rights) {
        // Keeps first-seen order and drops repeats, so "3,7,3" reads as 3 and 7; null or empty
        // text gives an empty set.
        Set<String> ids = new LinkedHashSet<>();
        if (rights != null && !rights.isEmpty()) {
            ids.addAll(Arrays.asList(rights.split(SEPARATOR)));
        }
        return ids;
    }

    /**
     * 授予或收回一个权限, 返回新的权限字符串
     */
    public static String setRights(String rights, Integer rightsId, boolean have) {
        Set<String> ids = parse(rights);
        if (have) {
            ids.add(String.valueOf(rightsId));
        } else {
            ids.remove(String.valueOf(rightsId));
        }
        // E.g. ("3,7", 9, true) gives "3,7,9", and ("7", 7, false) gives "".
        return String.join(SEPARATOR, ids);
    }

    /**
     * 权限字符串是否含有该权限
     */
    public static boolean testRights(String rights, Integer rightsId) {
        return parse(rights).contains(String.valueOf(rightsId));
    }
}

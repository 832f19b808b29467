package util;

import java.util.HashMap;

/**
 * Small shared helpers for the generated-style equals/hashCode/toString code, URL building and the
 * layout tag map.
 */
public final class HashHelper {

    private HashHelper() {
    }

    /**
     * Joins three parts, e.g. a serving URL, a file name and a query suffix.
     */
    public static String buildUrl(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * One hashCode step: adds the value's hash (0 for null) and multiplies by the factor.
     */
    public static int combine(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /**
     * Appends the last value and the closing text, and returns the whole string.
     */
    public static String finishString(StringBuilder sb, Object value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /**
     * Puts two tag-to-id entries into the map.
     */
    public static void putPairs(int firstId, HashMap map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, Integer.valueOf(firstId));
        map.put(secondTag, Integer.valueOf(secondId));
    }
}

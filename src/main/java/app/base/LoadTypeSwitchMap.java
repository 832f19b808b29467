/*
 * Maps each LoadType ordinal to a case number: REFRESH 1, PREPEND 2 and APPEND 3, with 0 left for
 * any other constant.
 */
package app.base;

public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$app$base$LoadType;

    static {
        int[] map = new int[LoadType.values().length];
        map[LoadType.REFRESH.ordinal()] = 1;
        map[LoadType.PREPEND.ordinal()] = 2;
        map[LoadType.APPEND.ordinal()] = 3;
        $SwitchMap$app$base$LoadType = map;
    }
}

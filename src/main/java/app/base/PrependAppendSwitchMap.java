/*
 * Maps LoadType ordinals to case numbers for the two edge directions, PREPEND 1 and APPEND 2;
 * every other constant stays 0.
 */
package app.base;

public abstract class PrependAppendSwitchMap {
    public static final int[] $SwitchMap$app$base$LoadType;

    static {
        int[] map = new int[LoadType.values().length];
        map[LoadType.PREPEND.ordinal()] = 1;
        map[LoadType.APPEND.ordinal()] = 2;
        $SwitchMap$app$base$LoadType = map;
    }
}

/*
 * Supplies the kind and target that setState uses to choose how to notify. All three load states
 * start at INCOMPLETE.
 */
package app.base;

public final class UnitItemListener extends LoadStateHolder {
    public final int kind;
    public final Object target;

    public UnitItemListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
        LoadStateKind incomplete = LoadStateKind.INCOMPLETE;
        this.refreshState = incomplete;
        this.prependState = incomplete;
        this.appendState = incomplete;
    }
}

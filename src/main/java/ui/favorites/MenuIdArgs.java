package ui.favorites;

import widget.layout.DiffUtilCallback;

/**
 * Immutable holder for one int, fixed at construction.
 */
public final class MenuIdArgs extends DiffUtilCallback {

    public final int value;

    public MenuIdArgs(int value) {
        this.value = value;
    }
}

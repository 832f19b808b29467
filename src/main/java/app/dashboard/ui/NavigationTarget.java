/*
 * Adds nothing to UnitActions; it only gives that contract another type name.
 */
package app.dashboard.ui;

import app.unit.adapter.UnitActions;

public interface NavigationTarget extends UnitActions {
}

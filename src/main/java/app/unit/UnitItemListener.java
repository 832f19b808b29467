/*
 * Callbacks for a unit being changed, clicked or inserted, where changes and inserts also pass an
 * id.
 */
package app.unit;

import com.ralvovio.istartarabic.data.models.units.UnitItem;

public interface UnitItemListener {
    void onUnitChanged(int unitId, UnitItem unit);

    void onUnitClicked(UnitItem unit);

    void onUnitInserted(int unitId, UnitItem unit);
}

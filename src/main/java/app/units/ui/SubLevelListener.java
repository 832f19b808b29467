/*
 * Callback that receives a SubLevelEntity through onSubLevelSelected.
 */
package app.units.ui;

import com.ralvovio.istartarabic.data.entities.SubLevelEntity;

public interface SubLevelListener {
    void onSubLevelSelected(SubLevelEntity subLevelEntity);
}

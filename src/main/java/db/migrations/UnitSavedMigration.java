/*
 * Room migration from version 4 to 5 that drops the unit_saved table, discarding every row stored
 * in it.
 */
package db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;

public final class UnitSavedMigration extends Migration {

  public final AutoMigrationSpec helper;

  public UnitSavedMigration() {
    super(4, 5);
    this.helper = new AutoMigrationSpec() {};
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE `unit_saved`");
    helper.getClass();
  }
}

package db.migrations;

public final class UnitSavedMigration extends x1.a_2 {

  public final n4.c_2 helper;

  public UnitSavedMigration() {
    super(4, 5);
    this.helper = new n4.c_2(23);
  }

  @Override
  public void a(b2.c_2 db) {
    // Migrates 4 to 5 by dropping unit_saved and all of its rows. The table must exist.
    db.s("DROP TABLE `unit_saved`");
    helper.getClass();
  }
}

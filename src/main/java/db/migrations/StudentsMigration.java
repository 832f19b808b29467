/*
 * Room migration whose version step and SQL both depend on an int variant chosen at construction.
 * The no-argument constructor gives variant 1 for version 1 to 2. The int constructor maps 3 to
 * version 3 to 4 and every other value to 2 to 3. migrate adds nullable TEXT columns to students
 * or, in the default branch, to challenges.
 */
package db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class StudentsMigration extends Migration {

  // Selects which set of statements this migration runs.
  public final int variant;

  public StudentsMigration() {
    super(1, 2);
    this.variant = 1;
  }

  public StudentsMigration(int variant) {
    // Example: new StudentsMigration(2) covers 2 to 3 and adds level_exam_id and is_assessment;
    // new StudentsMigration(0) also covers 2 to 3 but runs case 0.
    super(variant == 3 ? 3 : 2, variant == 3 ? 4 : 3);
    this.variant = variant;
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    switch (variant) {
      case 0:
        db.execSQL("ALTER TABLE 'students' ADD COLUMN 'student_level_exam' TEXT");
        db.execSQL("ALTER TABLE 'students' ADD COLUMN 'level_exam_url' TEXT");
        break;
      case 1:
        // All three columns default to NULL, so existing rows need no values filled in.
        db.execSQL("ALTER TABLE `students` ADD COLUMN `student_level_exam` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `students` ADD COLUMN `level_exam_url` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `students` ADD COLUMN `test_attr` TEXT DEFAULT NULL");
        break;
      case 2:
        db.execSQL("ALTER TABLE `students` ADD COLUMN `level_exam_id` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `students` ADD COLUMN `is_assessment` TEXT DEFAULT NULL");
        break;
      // Reached by variant 3 and by any value other than 0, 1 or 2, which the constructor
      // registers as 2 to 3.
      default:
        db.execSQL("ALTER TABLE `challenges` ADD COLUMN `category_id` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `challenges` ADD COLUMN `category_name` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `challenges` ADD COLUMN `publisher_id` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `challenges` ADD COLUMN `publisher_name` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `challenges` ADD COLUMN `author_id` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `challenges` ADD COLUMN `author_name` TEXT DEFAULT NULL");
        break;
    }
  }
}

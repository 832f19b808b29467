package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity

/**
 * The "students" table. StudentDao implements it.
 */
@Dao
interface StudentInfoDao {

    @Query("SELECT * FROM students LIMIT 1")
    suspend fun getFirstStudent(): StudentInfoEntity?

    @Query("SELECT * FROM students WHERE student_id = :studentId")
    suspend fun getStudentById(studentId: String?): List<StudentInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(studentInfo: StudentInfoEntity)

    @Delete
    suspend fun delete(studentInfo: StudentInfoEntity)

    @Update
    suspend fun update(studentInfo: StudentInfoEntity)

    @Query("DELETE FROM students")
    suspend fun deleteAll()

    @Query("DELETE FROM students")
    suspend fun clear()

    /**
     * Replaces every stored student with this one, in one transaction.
     */
    suspend fun insertOrUpdate(studentInfo: StudentInfoEntity)

    /**
     * Stores the last login and the statistics totals on the student with this id, in one
     * transaction.
     */
    suspend fun updateStudentReadInfo(
        studentId: String,
        lastLoginTs: String,
        totalAssignmentCompleted: String,
        totalAssignmentUncompleted: String,
        totalTasks: String,
        totalQuizzes: String,
        totalUnitsAndOpenLibrary: String
    )
}

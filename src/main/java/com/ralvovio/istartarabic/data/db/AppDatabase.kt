package com.ralvovio.istartarabic.data.db

import androidx.lifecycle.j0_2
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralvovio.istartarabic.data.entities.ChallengeEntity
import com.ralvovio.istartarabic.data.entities.ContentEntity
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.ResponseStatus
import com.ralvovio.istartarabic.data.entities.StatisticsEntity
import com.ralvovio.istartarabic.data.entities.UnitEntity
import app.data.dao.ChallengeDao
import app.data.dao.LessonDao
import app.data.dao.LevelDao
import app.data.dao.StatisticsDao
import app.data.dao.StudentInfoDao
import app.data.dao.SubLevelStore

/**
 * Schema version 1 with no exported schema. Changing the columns of any listed entity needs a
 * version bump and a migration, or Room fails to open a database built with the old schema.
 */
@Database(entities = [StatisticsEntity::class, LevelEntity::class, UnitEntity::class,
    ContentEntity::class, ChallengeEntity::class, ResponseStatus::class], version = 1, exportSchema = false)
/**
 * Converters provides the type conversions that Room applies to columns and query arguments across
 * all these entities.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    init {
        j0_2()
    }

    abstract fun getStatisticsDao(): StatisticsDao

    abstract fun getLevelDao(): LessonDao

    abstract fun getUnitDao(): StudentInfoDao

    abstract fun getContentDao(): SubLevelStore

    abstract fun getResponseStatusDao(): LevelDao

    abstract fun getChallengeDao(): ChallengeDao

}

package com.ralvovio.istartarabic.data.db

import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.ralvovio.istartarabic.data.entities.ChallengeEntity
import com.ralvovio.istartarabic.data.entities.LessonEntity
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.entities.StatisticsEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import app.data.dao.ChallengeDao
import app.data.dao.LessonDao
import app.data.dao.LevelDao
import app.data.dao.StatisticsDao
import app.data.dao.StudentInfoDao
import app.data.dao.SubLevelStore
import db.migrations.StudentsMigration

/**
 * Schema version 5 with no exported schema. Changing the columns of any listed entity needs a
 * version bump and a migration, or Room fails to open a database built with the old schema.
 */
@Database(entities = [StudentInfoEntity::class, LevelEntity::class, SubLevelEntity::class,
    ChallengeEntity::class, LessonEntity::class, StatisticsEntity::class], version = 5, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    init {
        MutableLiveData<Any>()
    }

    abstract fun getStatisticsDao(): StatisticsDao

    abstract fun getLevelDao(): LessonDao

    abstract fun getUnitDao(): StudentInfoDao

    abstract fun getContentDao(): SubLevelStore

    abstract fun getResponseStatusDao(): LevelDao

    abstract fun getChallengeDao(): ChallengeDao

    companion object {
        /**
         * What the builder registers: 1 to 2, 2 to 3 and 3 to 4. 4 to 5 is the automatic
         * migration AppDatabase_Impl supplies.
         */
        @JvmField
        val MIGRATIONS = arrayOf<Migration>(StudentsMigration(), StudentsMigration(2), StudentsMigration(3))
    }

}

package db

import app.student2.UnitViewModel

/**
 * The unit repository: its data source does the unit, listening and speaking requests and holds
 * their results.
 */
class ActivityFactory(@JvmField val dataSource: UnitViewModel) : ActivityStore

package db

import app.student2.UnitViewModel

/**
 * Unit repository: the remote unit data source whose LiveData the units, unit details and content
 * screens observe.
 */
class ActivityFactory(@JvmField val dataSource: UnitViewModel) : ActivityStore

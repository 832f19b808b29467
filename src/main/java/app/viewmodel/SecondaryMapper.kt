package app.viewmodel

import androidx.lifecycle.LiveData
import app.homeworks.AssignmentsDataSource

/**
 * The serving and preview URLs of the current assignments source.
 */
object SecondaryMapper : (AssignmentsDataSource) -> LiveData<*> {
    override fun invoke(source: AssignmentsDataSource): LiveData<*> = source.previewUrls
}

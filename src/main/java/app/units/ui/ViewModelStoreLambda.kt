/*
 * Acts as a no-argument function that returns one value from the model's data source, picked by
 * switching_field.
 */
package app.units.ui

import db.ActivityFactory

// switching_field selects which value of the underlying view model is returned.
internal class ViewModelStoreLambda(
        val switching_field: Int,
        val model: ReportViewModel
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when {
            switching_field == 0 -> {
                (model.factory as ActivityFactory).dataSource.servingUrl
            }
            // Any value other than 0 or 1, including a negative one, returns the unit list.
            switching_field == 1 -> {
                (model.factory as ActivityFactory).dataSource.requestStatus
            }
            else -> {
                (model.factory as ActivityFactory).dataSource?.unitList
            }
        }
    }
}

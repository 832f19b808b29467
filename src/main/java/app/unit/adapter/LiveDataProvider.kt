/*
 * Returns one LiveData chosen by arg: 0 unit details, 1 request status, 2 student info, anything
 * else the serving URL. Each is read from unitRepository cast to ActivityFactory.
 */
package app.unit.adapter

import androidx.lifecycle.LiveData
import db.ActivityFactory

class LiveDataProvider(
    val owner: UnitViewModel,
    val arg: Int,
) : Function0<Any?> {
    override fun invoke(): LiveData<*>? {
        return when (arg) {
            1 -> (owner.unitRepository as ActivityFactory).dataSource.requestStatus
            // For 0, 2 and the default case, a null unitRepository gives null instead of a
            // LiveData.
            0 -> owner.unitRepository?.let { (it as ActivityFactory).dataSource.unitDetails }
            2 -> owner.unitRepository?.let { owner.getStudentInfo() }
            else -> owner.unitRepository?.let { (it as ActivityFactory).dataSource.servingUrl }
        }
    }
}

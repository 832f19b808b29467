package app.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.viewmodel.PrimaryMapper
import app.viewmodel.SecondaryMapper
import kotlin.jvm.internal.Lambda

/**
 * Supplies one of the view model's LiveData sources, chosen by [kind];
 * returns null while the view model is not set.
 */
class LiveDataSupplier(private val owner: LessonRepository, private val kind: Int) :
    Lambda<LiveData<*>?>(0), ()->LiveData<*>? {
    fun selectLiveData(): LiveData<*>? {
        // Kind 0 returns the quiz result source. Kind 1 and any other value map the repository
        // source, and each call builds a new mapped LiveData.
        return when (kind) {
            0 -> owner.viewModel?.quizResultLiveDataDummy
            1 -> owner.viewModel?.let { Transformations.map(it.repository.sourceLiveData, PrimaryMapper) }
            else -> owner.viewModel?.let { Transformations.map(it.repository.sourceLiveData, SecondaryMapper) }
        }
    }

    override fun invoke(): LiveData<*>? {
        return selectLiveData()
    }
}

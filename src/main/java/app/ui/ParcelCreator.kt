/*
 * One Parcelable.Creator implementation serves several saved-state classes. Both newArray and
 * createFromParcel switch on the same type codes, so the two mappings have to change together. Any
 * code outside 0 to 4 falls through to TabLayout.SavedState in both methods.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import app.state.ViewMode
import carbon.widget.ExpansionPanel
import carbon.widget.TabLayout

// type selects which saved state class this creator reads and allocates
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun newArray(size: Int): Array<*> {
        return when(type) {
            0->arrayOfNulls<PagingCoordinator>(size)
            1-> arrayOfNulls<IntSavedState>(size)
            2-> arrayOfNulls<ExpansionPanel.SavedState>(size)
            3-> arrayOfNulls<LoadType>(size)
            4-> arrayOfNulls<BooleanSavedState>(size)
            else-> arrayOfNulls<TabLayout.SavedState>(size)
        }
    }

    override fun createFromParcel(parcel: Parcel): Any {
       return when(type) {
            0-> PagingCoordinator(parcel).apply {
                // The mode is stored as an enum ordinal. An int outside ViewMode's range throws
                // ArrayIndexOutOfBoundsException.
                mode = ViewMode.values()[parcel.readInt()]
            }
            1-> IntSavedState().apply {
               // A null super state is replaced with EMPTY_STATE. The reads must follow the write
               // order, super state first and then the int.
               this.superState =
                    parcel.readParcelable(PagingConfigHolder::class.java.classLoader)?:IntSavedState.EMPTY_STATE
               this.value = parcel.readInt()
            }
            2-> ExpansionPanel.SavedState(parcel).apply {
               // The flag is stored as an int, and only 1 reads back as true.
               this.a = parcel.readInt() == 1
            }
            3-> LoadType().apply {
               this.superState =
                    parcel.readParcelable(SelectionStateHolder::class.java.classLoader)?:LoadType.EMPTY_STATE
               // The unchecked cast only holds if the writer serialized a list of Integer values.
               this.items = parcel.readSerializable() as ArrayList<Int>
            }
            4-> BooleanSavedState(parcel).apply {
               // readValue can yield null, so the restored value stays a nullable Boolean.
               this.value = parcel.readValue(BooleanSavedState::class.java.classLoader) as Boolean?
            }
            else-> TabLayout.SavedState(parcel)
        }
    }

}

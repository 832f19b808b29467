/*
 * Serves as the Parcelable.Creator for twelve types, with the kind passed at construction picking
 * one. createFromParcel builds that type and newArray allocates arrays of it. Kinds 0 to 10 map to
 * fixed types in the same order in both methods. Any other kind, negative or above 10, yields
 * GifAnimationMetaData. Each branch reads values in the order they were written, because Parcel
 * reads are positional. A change to a read order here needs the same change on the writing side.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.repositories.favorites.RemoveSaveForLaterResponse;
import com.ralvovio.istartarabic.data.repositories.favorites.RemovedItem;
import com.ralvovio.istartarabic.data.services.ApiCallback$ErrorResp;
import com.ralvovio.istartarabic.vvm.dashboard.StudentLevelItem;
import com.rey.material.app.DatePickerDialog$Builder;
import com.rey.material.app.Dialog$Builder;
import com.rey.material.app.SimpleDialog$Builder;
import com.rey.material.app.TimePickerDialog$Builder;

import pl.droidsonroids.gif.GifAnimationMetaData;

import widget.CheckableSavedState;
import widget.ValueSavedState;

public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // Reads the state name, then a second string. LoadState.valueOf throws
                // IllegalArgumentException for a string that names no constant, and
                // NullPointerException for a null one.
                return new RequestStatus(LoadState.valueOf(parcel.readString()), parcel.readString());
            case 1:
                // An int flag comes first: 0 means the RemovedItem is null, any other value means
                // its fields follow. Next comes an int read as a boolean, where non-zero is true,
                // and then three strings. Java evaluates arguments left to right, so this line's
                // order is the parcel order.
                return new RemoveSaveForLaterResponse((RemovedItem) (parcel.readInt() == 0 ? null : RemovedItem.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                return new RemovedItem(parcel.readString(), parcel.readString(), parcel.readString());
            case 3:
                return new ApiCallback$ErrorResp(parcel.readString(), parcel.readString());
            case 4:
                // Hands the parcel to StudentInfoEntity's creator and wraps the entity it returns.
                return new StudentLevelItem(StudentInfoEntity.CREATOR.createFromParcel(parcel));
            case 5:
                // Each builder constructor reads its own fields from the parcel.
                return new DatePickerDialog$Builder(parcel);
            case 6:
                return new Dialog$Builder(parcel);
            case 7:
                return new SimpleDialog$Builder(parcel);
            case 8:
                return new TimePickerDialog$Builder(parcel);
            case 9:
                // The superclass part is consumed by the constructor first. Four ints follow:
                // value, minValue, maxValue and a checked flag. Only 1 counts as checked, so 2
                // reads as false.
                CheckableSavedState checkableState = new CheckableSavedState(parcel);
                checkableState.value = parcel.readInt();
                checkableState.minValue = parcel.readInt();
                checkableState.maxValue = parcel.readInt();
                checkableState.checked = parcel.readInt() == 1;
                return checkableState;
            case 10:
                // Same layout as kind 9, but without the checked flag.
                ValueSavedState valueState = new ValueSavedState(parcel);
                valueState.value = parcel.readInt();
                valueState.minValue = parcel.readInt();
                valueState.maxValue = parcel.readInt();
                return valueState;
            default:
                // Any kind outside 0 to 10 lands here.
                return new GifAnimationMetaData(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must keep the same kind-to-type mapping as createFromParcel, so arrays hold what the
        // creator builds.
        switch (kind) {
            case 0:
                return new RequestStatus[size];
            case 1:
                return new RemoveSaveForLaterResponse[size];
            case 2:
                return new RemovedItem[size];
            case 3:
                return new ApiCallback$ErrorResp[size];
            case 4:
                return new StudentLevelItem[size];
            case 5:
                return new DatePickerDialog$Builder[size];
            case 6:
                return new Dialog$Builder[size];
            case 7:
                return new SimpleDialog$Builder[size];
            case 8:
                return new TimePickerDialog$Builder[size];
            case 9:
                return new CheckableSavedState[size];
            case 10:
                return new ValueSavedState[size];
            default:
                return new GifAnimationMetaData[size];
        }
    }
}

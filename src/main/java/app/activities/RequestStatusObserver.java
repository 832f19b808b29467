/*
 * Receives a value by casting it to RequestStatus and reads ReportsFragment.DEFAULT_VALUE; no
 * views or state change.
 */
package app.activities;

import androidx.lifecycle.Observer;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.vvm.reports.ReportsFragment;

public final class RequestStatusObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        RequestStatus requestStatus = (RequestStatus) value;
        int i = ReportsFragment.DEFAULT_VALUE;
    }
}

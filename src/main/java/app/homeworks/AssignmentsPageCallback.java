/*
 * Receives the response to a later-page request of an AssignmentsDataSource and reports the
 * outcome through the source's setStatus. On success it marks the request succeeded, then passes
 * the assignment list and the next page key to the pager's load callback. Each failure kind sets a
 * status instead: network failures get a fixed value, and the others get a status built from the
 * error text. onFinish does nothing.
 */
package app.homeworks;

import androidx.paging.PageKeyedDataSource;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem;
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentResponse;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.crashlytics.DefaultHandlers;

/**
 * Hands a later page of assignments to the pager; the next key is the requested page plus one.
 */
public final class AssignmentsPageCallback extends ApiCallback<AssignmentResponse> {
    public final AssignmentsDataSource dataSource;
    public final PageKeyedDataSource.LoadParams<String> params;
    public final PageKeyedDataSource.LoadCallback<String, AssignmentItem> callback;

    public AssignmentsPageCallback(AssignmentsDataSource dataSource, PageKeyedDataSource.LoadParams<String> params, PageKeyedDataSource.LoadCallback<String, AssignmentItem> callback) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(AssignmentResponse data) {
        // The success status is set before the list is checked, so a response without data still
        // reads as succeeded.
        dataSource.setStatus(RequestStatus.SUCCESS);
        ArrayList<AssignmentItem> list = data.getData() != null ? data.getData().getAssignment_list() : null;
        if (list != null) {
            // params.key must parse as a decimal integer, or parseInt throws. For example, a
            // request for page "3" returns its items with "4" as the key of the next load.
            callback.onResult(list, String.valueOf(Integer.parseInt(params.key) + 1));
        }
    }

    @Override
    public final void handleError(ApiCallback.ErrorResp error) {
        dataSource.setStatus(DefaultHandlers.failedStatus(error.message));
    }

    @Override
    public final void networkException(Exception t) {
        // Only this case uses the fixed NETWORK_ERROR value; the exception's message is not
        // carried into the status.
        dataSource.setStatus(RequestStatus.NETWORK_ERROR);
    }

    @Override
    public final void timeoutException(Exception t) {
        dataSource.setStatus(DefaultHandlers.failedStatus(t.getMessage()));
    }

    @Override
    public final void unKnownException(Throwable t) {
        dataSource.setStatus(DefaultHandlers.failedStatus(t.getMessage()));
    }

    @Override
    public final void onFinish() {
    }
}

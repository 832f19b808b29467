/*
 * Receives the outcome of a request that returns a GeneralResponse. Depending on the type chosen
 * at construction, it either only checks its argument or also writes one message to DebugLog.
 * onSuccess passes the response to handleResponse for every type, and each failure hook takes the
 * message of its error or exception. onFinish does nothing for any type.
 */
package app.notifications;

import com.ralvovio.istartarabic.data.models.baseresponse.GeneralResponse;

import app.api.ApiCallback;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * API callback whose behaviour depends on type. Types 0 and 1 only null-check the argument.
 * Any other value also logs the message through DebugLog.log.
 */
public final class ResponseCallback extends ApiCallback<GeneralResponse> {
    // Only the default variant logs its results
    public final int type;

    /**
     * Any int other than 0 or 1 selects the logging branch, so 2, -1 and 99 all behave alike.
     */
    public ResponseCallback(int type) {
        super();
        this.type = type;
    }

    /**
     * A public helper, not a callback override. In the logging branch a response whose
     * getMessage() is null makes checkNotNull throw, so nothing is logged for it.
     */
    public final void handleResponse(GeneralResponse generalResponse) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(generalResponse, "data");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(generalResponse, "data");
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(generalResponse, "data");
                    Object[] args = new Object[1];
                    String message = generalResponse.getMessage();
                    Intrinsics.checkNotNull(message);
                    args[0] = message;
                    "ISA_".concat("onSuccess");
                    Object[] logArgs = Arrays.copyOf(args, 1);
                    // Calls getClass() on DebugLog.instance before the static log call, which
                    // fails with NullPointerException if that instance is null.
                    logging.DebugLog.instance.getClass();
                    logging.DebugLog.log(logArgs);
                    return;
                }
        }
    }

    @Override
    public final void handleError(ApiCallback.ErrorResp errorResp) {
        // Unlike the other hooks, types 0 and 1 skip even the null check here, so a null errorResp
        // passes silently for them. The logging branch would throw when reading its message.
        switch (type) {
            case 0:
            case 1:
                break;
            default:
                {
                    // String.valueOf turns a null message into the text "null" instead of failing.
                    Object[] args = {String.valueOf(errorResp.message)};
                    "ISA_".concat("handleError");
                    Object[] logArgs = Arrays.copyOf(args, 1);
                    logging.DebugLog.instance.getClass();
                    logging.DebugLog.log(logArgs);
                    break;
                }
        }
    }

    @Override
    public final void networkException(Exception exc) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(exc, "t");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(exc, "t");
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(exc, "t");
                    // A null getMessage() is logged as "null", and timeoutException and
                    // unKnownException do the same.
                    Object[] args = {String.valueOf(exc.getMessage())};
                    "ISA_".concat("networkException");
                    Object[] logArgs = Arrays.copyOf(args, 1);
                    logging.DebugLog.instance.getClass();
                    logging.DebugLog.log(logArgs);
                    return;
                }
        }
    }

    /**
     * No step runs after any outcome, whatever the type.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(GeneralResponse response) {
        // All three branches are identical, so the type only matters inside handleResponse.
        switch (type) {
            case 0:
                handleResponse((GeneralResponse) response);
                return;
            case 1:
                handleResponse((GeneralResponse) response);
                return;
            default:
                handleResponse((GeneralResponse) response);
                return;
        }
    }

    @Override
    public final void timeoutException(Exception exc) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(exc, "t");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(exc, "t");
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(exc, "t");
                    Object[] args = {String.valueOf(exc.getMessage())};
                    "ISA_".concat("timeoutException");
                    Object[] logArgs = Arrays.copyOf(args, 1);
                    logging.DebugLog.instance.getClass();
                    logging.DebugLog.log(logArgs);
                    return;
                }
        }
    }

    @Override
    public final void unKnownException(Throwable th) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "t");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(th, "t");
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(th, "t");
                    Object[] args = {String.valueOf(th.getMessage())};
                    "ISA_".concat("unKnownException");
                    Object[] logArgs = Arrays.copyOf(args, 1);
                    logging.DebugLog.instance.getClass();
                    logging.DebugLog.log(logArgs);
                    return;
                }
        }
    }
}

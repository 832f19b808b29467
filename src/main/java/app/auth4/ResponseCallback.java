/*
 * Routes the outcome of one API call to one of four consumers, chosen by kind: a paged
 * saved-for-later list, a paged games list, a paged notifications list, or a statistics report.
 * The three Object slots are cast according to kind in every callback, so a caller must pass the
 * types that kind expects, or a ClassCastException follows. On success the payload is handed to
 * the paging load callback with the next page key, together with a status update. Failure
 * callbacks post a failed or network-error status, or, for statistics, only log the message.
 */
package app.auth4;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import android.text.TextUtils;

import app.student.StatisticsSaver;
import app.student.StudentViewModel;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.dashboard.StatisticsResponse;
import com.ralvovio.istartarabic.data.models.dashboard.StatisticsResult;
import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterItem;
import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterResponse;
import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterResult;
import com.ralvovio.istartarabic.data.models.games.GameItem;
import com.ralvovio.istartarabic.data.models.games.GameResult;
import com.ralvovio.istartarabic.data.models.games.GamesResponse;
import com.ralvovio.istartarabic.data.models.notification.NotificationItem;
import com.ralvovio.istartarabic.data.models.notification.NotificationResponse;
import com.ralvovio.istartarabic.data.models.notification.NotificationResult;

import app.notifications.TeacherPageDataSource;

import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

import app.api.ApiCallback;

import analytics.AnalyticsEvents;

import java.util.ArrayList;
import java.util.Arrays;

import app.coroutines.CoroutineRunner;

import app.crashlytics.DefaultHandlers;


import app.dashboard.session.StudentPageDataSource;


import app.holder.CoroutineLauncher;

public final class ResponseCallback extends ApiCallback {
    // 0: saved-for-later page, 1: games page, 2: notifications page, otherwise statistics report
    public final int kind;
    /**
     * A StudentDataSource for kind 0, a StudentPageDataSource for 1 and a TeacherPageDataSource
     * for 2; for statistics it is a String whose emptiness, together with pagination's, decides
     * whether the analytics event fires.
     */
    public final Object target;
    /**
     * For kinds 0 to 2 it is the paging LoadParams whose String key gives the next page; for
     * statistics it is a String.
     */
    public final Object pagination;
    /**
     * For kinds 0 to 2 it is the paging LoadCallback that receives the page; for statistics it is
     * the StudentViewModel passed to StatisticsSaver.
     */
    public final Object callback;

    public ResponseCallback(int kind, Object target, Object pagination, Object callback) {
        super();
        this.kind = kind;
        this.target = target;
        this.pagination = pagination;
        this.callback = callback;
    }

    /**
     * A server error becomes a failed status built from the response message; the statistics kind
     * has no status holder, so it only logs the message.
     */
    @Override
    public final void handleError(ApiCallback.ErrorResp resp) {
        switch (this.kind) {
            case 0:
                StudentDataSource.postStatus((StudentDataSource) this.target, true, DefaultHandlers.failedStatus(resp.message));
                return;
            case 1:
                ((StudentPageDataSource) this.target).postStatus(true, DefaultHandlers.failedStatus(resp.message));
                return;
            case 2:
                ((TeacherPageDataSource) this.target).setStatus(DefaultHandlers.failedStatus(resp.message));
                return;
            default:
                Object[] args = {String.valueOf(resp.message)};
                "ISA_".concat("handleError");
                DebugLog.log(Arrays.copyOf(args, 1));
                return;
        }
    }

    /**
     * Kinds 0 and 1 post the fixed NETWORK_ERROR status, while kind 2 builds a failed status from
     * the exception message; checkNotNullParameter throws if the exception is null.
     */
    @Override
    public final void networkException(Exception e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "t");
                StudentDataSource.postStatus((StudentDataSource) this.target, true, RequestStatus.NETWORK_ERROR);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(e, "t");
                ((StudentPageDataSource) this.target).postStatus(true, RequestStatus.NETWORK_ERROR);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(e, "t");
                ((TeacherPageDataSource) this.target).setStatus(DefaultHandlers.failedStatus(e.getMessage()));
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "t");
                Object[] args = {String.valueOf(e.getMessage())};
                "ISA_".concat("networkException");
                DebugLog.log(Arrays.copyOf(args, 1));
                return;
        }
    }

    @Override
    public final void onFinish() {}

    /**
     * The body is cast to the response type that matches kind, so a body of any other type throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object responseBody) {
        int kind = this.kind;
        Object sinkObject = this.callback;
        Object pageObject = this.pagination;
        Object targetObject = this.target;
        // This fallback is posted as the serving URL when the response carries none.
        String urlValue = "";
        switch (kind) {
            case 0:
                SaveForLaterResponse saveForLaterResponse = (SaveForLaterResponse) responseBody;
                Intrinsics.checkNotNullParameter(saveForLaterResponse, "data");
                // SUCCESS and then REFRESH are posted before the payload is inspected, so
                // observers see both statuses even when the data turns out null.
                StudentDataSource.postStatus((StudentDataSource) targetObject, true, RequestStatus.SUCCESS);
                StudentDataSource.postStatus((StudentDataSource) targetObject, true, RequestStatus.REFRESH);
                ArrayList arrayList = new ArrayList();
                PageKeyedDataSource.LoadParams pageParams = (PageKeyedDataSource.LoadParams) pageObject;
                // The next key is derived from the current one: a key of "3" gives "4", while "1"
                // or a key with non-digits gives null, which the paging library reads as no
                // further page.
                Integer nextPage = (!TextUtils.isDigitsOnly((String) pageParams.key) || Integer.parseInt((String) pageParams.key) <= 1) ? null : Integer.valueOf(Integer.parseInt((String) pageParams.key) + 1);
                SaveForLaterResult data = saveForLaterResponse.getData();
                // When data or its list is null, nothing reaches the load callback and only the
                // statuses above are posted.
                if (data != null) {
                    ArrayList<SaveForLaterItem> saved_for_later_list = data.getSaved_for_later_list();
                    if (saved_for_later_list != null) {
                        PageKeyedDataSource.LoadCallback resultSink = (PageKeyedDataSource.LoadCallback) sinkObject;
                        // The serving URL is posted into the target's loadingStatus live data, or
                        // an empty string when the response has none.
                        MutableLiveData urlLiveData = ((StudentDataSource) targetObject).loadingStatus;
                        String serving_url = saveForLaterResponse.getData().getServing_url();
                        if (serving_url != null) {
                            urlValue = serving_url;
                        }
                        urlLiveData.postValue(urlValue);
                        // runBlocking fills arrayList with the converted entities before it
                        // returns, so onResult on the next line receives the complete page rather
                        // than an empty or partial list.
                        CoroutineLauncher.runBlocking(new SaveForLaterMapper(saved_for_later_list, arrayList, null));
                        resultSink.onResult(arrayList, nextPage != null ? nextPage.toString() : null);
                        break;
                    }
                }
                break;
            case 1:
                GamesResponse response = (GamesResponse) responseBody;
                Intrinsics.checkNotNullParameter(response, "data");
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) targetObject;
                // Only SUCCESS is posted here, and the game items go to the callback as they are,
                // without conversion.
                studentPageDataSource.postStatus(true, RequestStatus.SUCCESS);
                // This uses the same next-key rule as the saved-for-later branch.
                Integer nextPage2 = (!TextUtils.isDigitsOnly((String) ((PageKeyedDataSource.LoadParams) pageObject).key) || Integer.parseInt((String) ((PageKeyedDataSource.LoadParams) pageObject).key) <= 1) ? null : Integer.valueOf(Integer.parseInt((String) ((PageKeyedDataSource.LoadParams) pageObject).key) + 1);
                GameResult gameResult = response.getData();
                if (gameResult != null) {
                    ArrayList<GameItem> game_list = gameResult.getGame_list();
                    if (game_list != null) {
                        PageKeyedDataSource.LoadCallback resultSink2 = (PageKeyedDataSource.LoadCallback) sinkObject;
                        MutableLiveData urlLiveData2 = studentPageDataSource.loadingState;
                        String serving_url2 = response.getData().getServing_url();
                        if (serving_url2 != null) {
                            urlValue = serving_url2;
                        }
                        urlLiveData2.postValue(urlValue);
                        resultSink2.onResult(game_list, nextPage2 != null ? nextPage2.toString() : null);
                        break;
                    }
                }
                break;
            case 2:
                NotificationResponse notificationResponse = (NotificationResponse) responseBody;
                Intrinsics.checkNotNullParameter(notificationResponse, "data");
                ((TeacherPageDataSource) targetObject).setStatus(RequestStatus.SUCCESS);
                Integer nextPage3 = (!TextUtils.isDigitsOnly((String) ((PageKeyedDataSource.LoadParams) pageObject).key) || Integer.parseInt((String) ((PageKeyedDataSource.LoadParams) pageObject).key) <= 1) ? null : Integer.valueOf(Integer.parseInt((String) ((PageKeyedDataSource.LoadParams) pageObject).key) + 1);
                NotificationResult notificationResult = notificationResponse.getData();
                if (notificationResult != null) {
                    ArrayList<NotificationItem> notifications = notificationResult.getNotifications();
                    if (notifications != null) {
                        ((PageKeyedDataSource.LoadCallback) sinkObject).onResult(notifications, nextPage3 != null ? nextPage3.toString() : null);
                        break;
                    }
                }
                break;
            default:
                // In the statistics branch, target and pagination are Strings and callback is the
                // StudentViewModel.
                Intrinsics.checkNotNullParameter((StatisticsResponse) responseBody, "data");
                StatisticsResult statisticsResult = ((StatisticsResponse) responseBody).getData();
                if (statisticsResult != null) {
                    // The save runs in a launched coroutine, so it may finish after this method
                    // and the log below have returned.
                    CoroutineRunner.launch((scope, continuation) -> new StatisticsSaver((StudentViewModel) sinkObject, statisticsResult).invoke(continuation));
                }
                Object[] args = {responseBody.toString()};
                "ISA_".concat("onSuccess");
                DebugLog.log(Arrays.copyOf(args, 1));
                // The analytics event fires only when both the target and pagination strings are
                // non-empty; if either is empty it is skipped.
                if (((String) targetObject).length() > 0) {
                    if (((String) pageObject).length() > 0) {
                        AnalyticsEvents.logEvent("Reports_Date_Filter_Loaded");
                        break;
                    }
                }
                break;
        }
    }

    /**
     * A timeout on kinds 0 to 2 becomes a failed status built from the exception message; for
     * statistics it becomes a log line.
     */
    @Override
    public final void timeoutException(Exception e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "t");
                StudentDataSource.postStatus((StudentDataSource) this.target, true, DefaultHandlers.failedStatus(e.getMessage()));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(e, "t");
                ((StudentPageDataSource) this.target).postStatus(true, DefaultHandlers.failedStatus(e.getMessage()));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(e, "t");
                ((TeacherPageDataSource) this.target).setStatus(DefaultHandlers.failedStatus(e.getMessage()));
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "t");
                Object[] args = {String.valueOf(e.getMessage())};
                "ISA_".concat("timeoutException");
                DebugLog.log(Arrays.copyOf(args, 1));
                return;
        }
    }

    /**
     * Any other Throwable is handled the same way as a timeout.
     */
    @Override
    public final void unKnownException(Throwable e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "t");
                StudentDataSource.postStatus((StudentDataSource) this.target, true, DefaultHandlers.failedStatus(e.getMessage()));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(e, "t");
                ((StudentPageDataSource) this.target).postStatus(true, DefaultHandlers.failedStatus(e.getMessage()));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(e, "t");
                ((TeacherPageDataSource) this.target).setStatus(DefaultHandlers.failedStatus(e.getMessage()));
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "t");
                Object[] args = {String.valueOf(e.getMessage())};
                "ISA_".concat("unKnownException");
                DebugLog.log(Arrays.copyOf(args, 1));
                return;
        }
    }
}

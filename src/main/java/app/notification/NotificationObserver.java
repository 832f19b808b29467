/*
 * Reacts to LiveData values for the notifications screen by updating its NotificationFragment. A
 * count string sets the title and marks every notification read. Student info may open the level
 * exam and then passes its token on. A page goes to the adapter, a request status drives the empty
 * state and the refresh spinner, and a URL map is merged into the fragment's extras. Cases 0 and 1
 * share the fragment's isPendingLoad and isLoaded flags: case 0 does nothing until case 1 has set
 * isLoaded. Branches that use the adapter skip that work while it is null.
 */
package app.notification;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.notification.NotificationFragment;
import com.ralvovio.kgarabic.R;

import app.auth4.RemoveCallback;

import app.databinding.WelcomeListBinding;

import java.util.HashMap;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;

import ui.favorites.ConfigEntry;


import app.notifications.PagedListProvider;
import app.notifications.ResponseCallback;
import app.notifications.TeacherPageDataSource;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.messages.LoadState;

/**
 * One observer class serves several sources, and caseId decides how value is cast: 0 a count
 * string, 1 StudentInfoEntity, 2 PagedList, 3 RequestStatus, anything else a HashMap. Pairing
 * the wrong caseId with a source throws ClassCastException.
 */
public final class NotificationObserver implements Observer {
    /**
     * Fixed at construction; it picks the branch of onChanged and so the type that value is cast
     * to.
     */
    public final int caseId;
    public final NotificationFragment fragment;

    public NotificationObserver(NotificationFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        String text = "";
        int showError = 1;
        NotificationFragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                {
                    String totalNotifications = (String) value;
                    int init = NotificationFragment.STATIC_INIT;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Log.d("totalRows", totalNotifications.toString());
                    if (fragment.isLoaded) {
                        // Integer.parseInt throws NumberFormatException if the string is not a
                        // plain integer. A count of 0 or less gives the bare title.
                        if (Integer.parseInt(totalNotifications) > 0) {
                            WelcomeListBinding binding = (WelcomeListBinding) fragment.getBinding();
                            // With a count of "5", the title becomes the notifications string
                            // followed by " (5) ", trailing space included.
                            String title = fragment.getResources().getString(R.string.notifications) + " (" + totalNotifications + ") ";
                            binding.welcomeHint.setText(title);
                        } else {
                            WelcomeListBinding binding = (WelcomeListBinding) fragment.getBinding();
                            String title = fragment.getResources().getString(R.string.notifications);
                            binding.welcomeHint.setText(title);
                        }
                        // The data source is reached through the view model's repository cast to
                        // PagedListProvider. If the factory has not created it yet, an exception
                        // is thrown and no request is sent.
                        TeacherPageDataSource dataSource = ((PagedListProvider) fragment.getViewModel().notificationsRepository).dataSourceFactory.dataSource;
                        if (dataSource == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                            throw null;
                        }
                        String studentId = dataSource.searchQuery;
                        // The data source's searchQuery fills the student-id position, along with
                        // its language and "1". The response reaches ResponseCallback(0) on the
                        // main thread.
                        dataSource.apiService.markAllNotificationsAsRead(dataSource.language, studentId, "1")
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResponseCallback(0));
                    }
                    return;
                }
            case 1:
                {
                    StudentInfoEntity studentInfo = (StudentInfoEntity) value;
                    int init = NotificationFragment.STATIC_INIT;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String levelExam = studentInfo.getStudent_level_exam();
                    // A null student_level_exam counts as "0", so only the exact string "1" opens
                    // the level exam.
                    if (Intrinsics.areEqual(levelExam == null ? "0" : levelExam, "1")) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        ConfigEntry directions = AppConstants.defaultConfig;
                        String levelExamUrl = studentInfo.getLevel_exam_url();
                        String url = levelExamUrl == null ? "" : levelExamUrl;
                        String token = studentInfo.getToken();
                        // A null URL or token becomes "" before the directions are built.
                        navController.navigate(directions.actionToLevelExam(url, token == null ? "" : token, true, true, false, ""));
                    }
                    // Navigating does not end the branch. The token, or "" if it is null, is still
                    // copied to the fragment's token and referrer and to the adapter.
                    String token = studentInfo.getToken();
                    if (token != null) {
                        text = token;
                    }
                    fragment.token = text;
                    fragment.referrer = text;
                    NotificationAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.token = text;
                        // The list redraws only when the adapter reports no more items than its
                        // current list holds. A null current list counts as size 0.
                        if (adapter.getItemCount() <= (adapter.getCurrentList() == null ? 0 : adapter.getCurrentList().size())) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // This runs once. isLoaded is set before the count request so that later count
                    // values get through case 0's check, and clearing isPendingLoad keeps a second
                    // student-info value from sending another request.
                    if (fragment.isPendingLoad) {
                        fragment.isLoaded = true;
                        TeacherPageDataSource dataSource = ((PagedListProvider) fragment.getViewModel().notificationsRepository).dataSourceFactory.dataSource;
                        if (dataSource == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                            throw null;
                        }
                        String studentId = dataSource.searchQuery;
                        String language = dataSource.language;
                        // The count is requested with "active" and "0", and
                        // RemoveCallback(dataSource, 2) handles the reply on the main thread.
                        dataSource.apiService.getNotificationsCount(language, studentId, "active", "0")
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RemoveCallback(dataSource, 2));
                        fragment.isPendingLoad = false;
                    }
                    return;
                }
            case 2:
                {
                    PagedList pagedList = (PagedList) value;
                    int init = NotificationFragment.STATIC_INIT;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NotificationAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // A page that arrives before the adapter exists is dropped, not kept for
                        // later.
                        adapter.submitList(pagedList);
                    }
                    return;
                }
            case 3:
                {
                    RequestStatus requestStatus = (RequestStatus) value;
                    int init = NotificationFragment.STATIC_INIT;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NotificationAdapter adapter = fragment.adapter;
                    // Because && binds tighter than ||, this reads as (adapter set and non-empty)
                    // or (status not FAILED). If the test is false, showError stays 1: for
                    // example, FAILED with an empty list shows the empty state. If it is true, the
                    // state still shows when the status name is "FAILED". A null status leaves
                    // text as "" and hides it.
                    if (adapter != null && adapter.getItemCount() >= 1 || !Intrinsics.areEqual(requestStatus, RequestStatus.FAILED)) {
                        if (requestStatus != null) {
                            LoadState status = requestStatus.status;
                            if (status != null) {
                                String statusName = status.name();
                                if (statusName != null) {
                                    text = statusName;
                                }
                            }
                        }
                        if (!Intrinsics.areEqual(text, "FAILED")) {
                            showError = 0;
                        }
                    }
                    ((WelcomeListBinding) fragment.getBinding()).emptyState.root.setVisibility(showError != 0 ? 0 : 8);
                    ((WelcomeListBinding) fragment.getBinding()).swipeRefresh.setRefreshing(false);
                    // The empty state has just been set to 0 (VISIBLE) or 8 (GONE), and the
                    // spinner stops for any status. Next, the adapter receives the status.
                    NotificationAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter != null) {
                        if (requestStatus == null) {
                            // A null status is passed on as SUCCESS, so the adapter never stores
                            // null.
                            requestStatus = RequestStatus.SUCCESS;
                        }
                        Intrinsics.checkNotNullParameter(requestStatus, "state");
                        // A status that adds or drops the placeholder rows redraws as well.
                        int shownCount = currentAdapter.getItemCount();
                        currentAdapter.requestStatus = requestStatus;
                        if (currentAdapter.getItemCount() != shownCount || currentAdapter.getItemCount() <= (currentAdapter.getCurrentList() == null ? 0 : currentAdapter.getCurrentList().size())) {
                            currentAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            default:
                {
                    HashMap servingUrls = (HashMap) value;
                    int init = NotificationFragment.STATIC_INIT;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    HashMap extraParams = fragment.extraParams;
                    // Values build up over time: putAll adds or overwrites keys in the fragment's
                    // map and nothing is ever removed. The adapter then holds that same map
                    // object, not a copy.
                    extraParams.putAll(servingUrls);
                    NotificationAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.servingUrls = extraParams;
                        if (adapter.getItemCount() <= (adapter.getCurrentList() == null ? 0 : adapter.getCurrentList().size())) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
        }
    }
}

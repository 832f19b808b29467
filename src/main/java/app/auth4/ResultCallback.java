/*
 * Turns the first page of a paged list reply into a LoadInitialCallback result plus status updates
 * on the data source that asked for it. On success, each branch hands the list to cache with a
 * next-page key made by incrementing the source's own page counter and posts any URLs from the
 * reply. It then checks again whether the list was empty and, if so, posts FAILED. The four
 * failure methods turn server errors, network faults, timeouts and unknown throwables into a
 * status on the same source. The page counter on the target is shared state, advanced once for
 * each success that carries a non-null list.
 */
package app.auth4;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterItem;
import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterResponse;
import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterResult;
import com.ralvovio.istartarabic.data.models.games.GameItem;
import com.ralvovio.istartarabic.data.models.games.GameResult;
import com.ralvovio.istartarabic.data.models.games.GamesResponse;
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem;
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentResponse;
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentResult;
import com.ralvovio.istartarabic.data.models.notification.NotificationItem;
import com.ralvovio.istartarabic.data.models.notification.NotificationResponse;
import com.ralvovio.istartarabic.data.models.notification.NotificationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import app.api.ApiCallback;
import app.crashlytics.DefaultHandlers;
import app.notifications.TeacherPageDataSource;
import app.dashboard.session.StudentPageDataSource;
import app.homeworks.AssignmentsDataSource;

/**
 * Handles the reply to one paged list request, with kind choosing the branch. Kind 0 expects a
 * SaveForLaterResponse and a StudentDataSource target. Kind 1 expects a GamesResponse and a
 * StudentPageDataSource. Kind 2 expects an AssignmentResponse and an AssignmentsDataSource. Any
 * other value expects a NotificationResponse and a TeacherPageDataSource. A mismatched pair throws
 * ClassCastException at the first cast.
 */
public final class ResultCallback extends ApiCallback {
    // Selects which kind of data source this callback serves.
    public final int kind;
    /**
     * Cast by kind in every method; it also owns the page counter that each successful load
     * advances.
     */
    public final PageKeyedDataSource target;
    /**
     * The paging library's initial-load callback. Its onResult delivers the first page with a null
     * previous key, meaning there is no earlier page, and the next key as text.
     */
    public final PageKeyedDataSource.LoadInitialCallback cache;

    public ResultCallback(PageKeyedDataSource resultTarget, PageKeyedDataSource.LoadInitialCallback listStore, int i) {
        this.kind = i;
        this.target = resultTarget;
        this.cache = listStore;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Starts true and is cleared only when the data block and its list are both non-null and
        // the list has at least one element; a null data block, a null list and an empty list all
        // count as empty.
        boolean listEmpty = true;
        switch (this.kind) {
            case 0: {
                SaveForLaterResponse saveForLaterResponse = (SaveForLaterResponse) obj;
                ArrayList entities = new ArrayList();
                SaveForLaterResult data = saveForLaterResponse.getData();
                // When data or the list is null, cache.onResult is never called and the page
                // counter stays as it was, so only the FAILED status below reports the result.
                if (data != null) {
                    Iterable saved_for_later_list = data.getSaved_for_later_list();
                    if (saved_for_later_list != null) {
                        StudentDataSource studentDataSource = (StudentDataSource) this.target;
                        MutableLiveData loadingStatus = studentDataSource.loadingStatus;
                        String serving_url = saveForLaterResponse.getData().getServing_url();
                        // A missing serving URL is posted as an empty string, so observers get no
                        // null from this branch.
                        if (serving_url == null) {
                            serving_url = "";
                        }
                        // postValue may be called off the main thread; observers see the value
                        // later on the main thread, and if several values are posted before then,
                        // only the last is delivered.
                        loadingStatus.postValue(serving_url);
                        Iterator it = saved_for_later_list.iterator();
                        while (it.hasNext()) {
                            // Each saved item is converted with toUnitSaveEntity, so the page
                            // holds converted entities rather than raw items. An element that is
                            // not a SaveForLaterItem throws ClassCastException.
                            entities.add(((SaveForLaterItem) it.next()).toUnitSaveEntity());
                        }
                        // The counter is incremented before it is read, so the new value becomes
                        // the key of the next page. Example: pageNumber 1 becomes 2 and the next
                        // key is "2". An empty list still reaches onResult and still advances the
                        // counter.
                        this.cache.onResult(entities, null, String.valueOf(++studentDataSource.pageNumber));
                        // SUCCESS is posted here even for an empty list; for an empty page the
                        // check below then posts FAILED after it.
                        StudentDataSource.postStatus(studentDataSource, true, RequestStatus.SUCCESS);
                    }
                }
                // The data block is read again instead of reusing the local, so this check also
                // covers replies where the block above was skipped because data or the list was
                // null.
                if (saveForLaterResponse.getData() != null) {
                    Collection savedList = saveForLaterResponse.getData().getSaved_for_later_list();
                    if (!(savedList == null || savedList.isEmpty())) {
                        listEmpty = false;
                    }
                }
                // Outcomes for kind 0: an empty or missing list gives FAILED, and a non-empty list
                // gives SUCCESS followed by REFRESH.
                if (listEmpty) {
                    StudentDataSource.postStatus((StudentDataSource) this.target, true, RequestStatus.FAILED);
                    return;
                }
                // A non-empty page also triggers a refresh of the saved list.
                StudentDataSource.postStatus((StudentDataSource) this.target, true, RequestStatus.REFRESH);
                return;
            }
            case 1: {
                GamesResponse gamesResponse = (GamesResponse) obj;
                GameResult gameResult = gamesResponse.getData();
                if (gameResult != null) {
                    ArrayList<GameItem> game_list = gameResult.getGame_list();
                    if (game_list != null) {
                        // Same counter rule as kind 0, but the game items are passed on as they
                        // are, with no conversion.
                        StudentPageDataSource studentPageDataSource = (StudentPageDataSource) this.target;
                        MutableLiveData loadingState = studentPageDataSource.loadingState;
                        String serving_url = gamesResponse.getData().getServing_url();
                        if (serving_url == null) {
                            serving_url = "";
                        }
                        // Kind 1 posts the serving URL to loadingState on the
                        // StudentPageDataSource, with null replaced by empty text.
                        loadingState.postValue(serving_url);
                        this.cache.onResult(game_list, null, String.valueOf(++studentPageDataSource.pageNumber));
                        studentPageDataSource.postStatus(true, RequestStatus.SUCCESS);
                    }
                }
                if (gamesResponse.getData() != null) {
                    Collection gameList = gamesResponse.getData().getGame_list();
                    if (!(gameList == null || gameList.isEmpty())) {
                        listEmpty = false;
                    }
                }
                // Kind 1 posts FAILED only for an empty or missing list; a non-empty list keeps
                // the SUCCESS posted above and gets no further status.
                if (listEmpty) {
                    ((StudentPageDataSource) this.target).postStatus(true, RequestStatus.FAILED);
                    return;
                }
                return;
            }
            case 2: {
                AssignmentResponse assignmentResponse = (AssignmentResponse) obj;
                AssignmentResult assignmentResult = assignmentResponse.getData();
                if (assignmentResult != null) {
                    ArrayList<AssignmentItem> assignment_list = assignmentResult.getAssignment_list();
                    if (assignment_list != null) {
                        AssignmentsDataSource assignmentsDataSource = (AssignmentsDataSource) this.target;
                        // The assignments source takes its status through setStatus rather than
                        // postStatus. The counter rule is the same, so the next key is the
                        // incremented pageNumber.
                        this.cache.onResult(assignment_list, null, String.valueOf(++assignmentsDataSource.pageNumber));
                        assignmentsDataSource.setStatus(RequestStatus.SUCCESS);
                    }
                }
                // The URL map is built and posted whether or not the list arrived, and each of its
                // 13 keys always maps to a string, empty when data or that field is null. Example:
                // a reply with no data block posts a map of 13 empty strings, then FAILED.
                HashMap urls = new HashMap();
                AssignmentResult bookData = assignmentResponse.getData();
                String bookUrl;
                // getData is called again for each key and each result is null-checked on its own,
                // so a null data block never throws here. The assignment inside the condition runs
                // only when data is present.
                if (bookData == null || (bookUrl = bookData.getBook_serving_url()) == null) {
                    bookUrl = "";
                }
                urls.put("book_serving_url", bookUrl);
                AssignmentResult videoData = assignmentResponse.getData();
                String videoServingUrl;
                if (videoData == null || (videoServingUrl = videoData.getVideo_serving_url()) == null) {
                    videoServingUrl = "";
                }
                urls.put("video_serving_url", videoServingUrl);
                AssignmentResult worksheetData = assignmentResponse.getData();
                String worksheetServingUrl;
                if (worksheetData == null || (worksheetServingUrl = worksheetData.getWorksheet_serving_url()) == null) {
                    worksheetServingUrl = "";
                }
                urls.put("worksheet_serving_url", worksheetServingUrl);
                AssignmentResult vocabularyData = assignmentResponse.getData();
                String vocabularyServingUrl;
                if (vocabularyData == null || (vocabularyServingUrl = vocabularyData.getVocabulary_serving_url()) == null) {
                    vocabularyServingUrl = "";
                }
                urls.put("vocabulary_serving_url", vocabularyServingUrl);
                AssignmentResult avatarData = assignmentResponse.getData();
                String studentAvatarUrl;
                if (avatarData == null || (studentAvatarUrl = avatarData.getStudent_avatar_url()) == null) {
                    studentAvatarUrl = "";
                }
                urls.put("student_avatar_url", studentAvatarUrl);
                AssignmentResult bookPreviewData = assignmentResponse.getData();
                String bookPreviewUrl;
                if (bookPreviewData == null || (bookPreviewUrl = bookPreviewData.getBook_preview_url()) == null) {
                    bookPreviewUrl = "";
                }
                urls.put("book_preview_url", bookPreviewUrl);
                AssignmentResult bookQuizData = assignmentResponse.getData();
                String bookQuizPreviewUrl;
                if (bookQuizData == null || (bookQuizPreviewUrl = bookQuizData.getBook_quiz_preview_url()) == null) {
                    bookQuizPreviewUrl = "";
                }
                urls.put("book_quiz_preview_url", bookQuizPreviewUrl);
                AssignmentResult videoPreviewData = assignmentResponse.getData();
                String videoPreviewUrl;
                if (videoPreviewData == null || (videoPreviewUrl = videoPreviewData.getVideo_preview_url()) == null) {
                    videoPreviewUrl = "";
                }
                urls.put("video_preview_url", videoPreviewUrl);
                AssignmentResult videoQuizData = assignmentResponse.getData();
                String videoQuizPreviewUrl;
                if (videoQuizData == null || (videoQuizPreviewUrl = videoQuizData.getVideo_quiz_preview_url()) == null) {
                    videoQuizPreviewUrl = "";
                }
                urls.put("video_quiz_preview_url", videoQuizPreviewUrl);
                AssignmentResult worksheetPreviewData = assignmentResponse.getData();
                String worksheetPreviewUrl;
                if (worksheetPreviewData == null || (worksheetPreviewUrl = worksheetPreviewData.getWorksheet_preview_url()) == null) {
                    worksheetPreviewUrl = "";
                }
                urls.put("worksheet_preview_url", worksheetPreviewUrl);
                AssignmentResult vocabularyPreviewData = assignmentResponse.getData();
                String vocabularyPreviewUrl;
                if (vocabularyPreviewData == null || (vocabularyPreviewUrl = vocabularyPreviewData.getVocabulary_preview_url()) == null) {
                    vocabularyPreviewUrl = "";
                }
                urls.put("vocabulary_preview_url", vocabularyPreviewUrl);
                AssignmentResult speakingData = assignmentResponse.getData();
                String speakingServingUrl;
                if (speakingData == null || (speakingServingUrl = speakingData.getSpeaking_serving_url()) == null) {
                    speakingServingUrl = "";
                }
                urls.put("speaking_serving_url", speakingServingUrl);
                AssignmentResult listeningData = assignmentResponse.getData();
                String listeningServingUrl;
                if (listeningData == null || (listeningServingUrl = listeningData.getListening_serving_url()) == null) {
                    listeningServingUrl = "";
                }
                urls.put("listening_serving_url", listeningServingUrl);
                AssignmentsDataSource viewModel = (AssignmentsDataSource) this.target;
                // The map is posted before the empty-list check, so observers get the URLs on the
                // FAILED path too.
                viewModel.previewUrls.postValue(urls);
                if (assignmentResponse.getData() != null) {
                    Collection assignmentList = assignmentResponse.getData().getAssignment_list();
                    if (!(assignmentList == null || assignmentList.isEmpty())) {
                        listEmpty = false;
                    }
                }
                // As in kind 1, only an empty or missing list leads to a further status.
                if (listEmpty) {
                    viewModel.setStatus(RequestStatus.FAILED);
                    return;
                }
                return;
            }
            default: {
                NotificationResponse notificationResponse = (NotificationResponse) obj;
                NotificationResult notificationResult = notificationResponse.getData();
                if (notificationResult != null) {
                    ArrayList<NotificationItem> notifications = notificationResult.getNotifications();
                    if (notifications != null) {
                        TeacherPageDataSource teacherPageDataSource = (TeacherPageDataSource) this.target;
                        // The teacher source keeps its counter in page rather than pageNumber. It
                        // is advanced with the same pre-increment, so the next key is one past the
                        // page just loaded.
                        this.cache.onResult(notifications, null, String.valueOf(++teacherPageDataSource.page));
                        teacherPageDataSource.setStatus(RequestStatus.SUCCESS);
                    }
                }
                // Unlike kind 2, the 13 URLs come from the top level of the reply, not from its
                // data block, so they are read even when data is null; null values become empty
                // strings.
                HashMap hashMap = new HashMap();
                String book_serving_url = notificationResponse.getBook_serving_url();
                hashMap.put("book_serving_url", book_serving_url == null ? "" : book_serving_url);
                String video_serving_url = notificationResponse.getVideo_serving_url();
                hashMap.put("video_serving_url", video_serving_url == null ? "" : video_serving_url);
                String worksheet_serving_url = notificationResponse.getWorksheet_serving_url();
                hashMap.put("worksheet_serving_url", worksheet_serving_url == null ? "" : worksheet_serving_url);
                String vocabulary_serving_url = notificationResponse.getVocabulary_serving_url();
                hashMap.put("vocabulary_serving_url", vocabulary_serving_url == null ? "" : vocabulary_serving_url);
                String student_avatar_url = notificationResponse.getStudent_avatar_url();
                hashMap.put("student_avatar_url", student_avatar_url == null ? "" : student_avatar_url);
                String book_preview_url = notificationResponse.getBook_preview_url();
                hashMap.put("book_preview_url", book_preview_url == null ? "" : book_preview_url);
                String book_quiz_preview_url = notificationResponse.getBook_quiz_preview_url();
                hashMap.put("book_quiz_preview_url", book_quiz_preview_url == null ? "" : book_quiz_preview_url);
                String video_preview_url = notificationResponse.getVideo_preview_url();
                hashMap.put("video_preview_url", video_preview_url == null ? "" : video_preview_url);
                String video_quiz_preview_url = notificationResponse.getVideo_quiz_preview_url();
                hashMap.put("video_quiz_preview_url", video_quiz_preview_url == null ? "" : video_quiz_preview_url);
                String worksheet_preview_url = notificationResponse.getWorksheet_preview_url();
                hashMap.put("worksheet_preview_url", worksheet_preview_url == null ? "" : worksheet_preview_url);
                String vocabulary_preview_url = notificationResponse.getVocabulary_preview_url();
                hashMap.put("vocabulary_preview_url", vocabulary_preview_url == null ? "" : vocabulary_preview_url);
                String speaking_serving_url = notificationResponse.getSpeaking_serving_url();
                hashMap.put("speaking_serving_url", speaking_serving_url == null ? "" : speaking_serving_url);
                String listening_serving_url = notificationResponse.getListening_serving_url();
                hashMap.put("listening_serving_url", listening_serving_url == null ? "" : listening_serving_url);
                TeacherPageDataSource dataSource = (TeacherPageDataSource) this.target;
                // Posted to pagingStatus before the empty-list check, so the map arrives on both
                // the SUCCESS and the FAILED paths.
                dataSource.pagingStatus.postValue(hashMap);
                if (notificationResponse.getData() != null) {
                    Collection notificationList = notificationResponse.getData().getNotifications();
                    if (!(notificationList == null || notificationList.isEmpty())) {
                        listEmpty = false;
                    }
                }
                if (listEmpty) {
                    dataSource.setStatus(RequestStatus.FAILED);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void handleError(ApiCallback.ErrorResp errorResp) {
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        // Every kind turns the server's error message into a status with failedStatus. Kinds 0 and
        // 1 pass true as the flag, while kind 2 and the rest set the status through setStatus,
        // which takes no flag.
        switch (i) {
            case 0: {
                StudentDataSource studentDataSource = (StudentDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                StudentDataSource.postStatus(studentDataSource, true, DefaultHandlers.failedStatus(errorResp.message));
                return;
            }
            case 1: {
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                studentPageDataSource.postStatus(true, DefaultHandlers.failedStatus(errorResp.message));
                return;
            }
            case 2: {
                AssignmentsDataSource assignmentsDataSource = (AssignmentsDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                assignmentsDataSource.setStatus(DefaultHandlers.failedStatus(errorResp.message));
                return;
            }
            default: {
                TeacherPageDataSource teacherPageDataSource = (TeacherPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                teacherPageDataSource.setStatus(DefaultHandlers.failedStatus(errorResp.message));
                return;
            }
        }
    }

    @Override
    public final void networkException(Exception exc) {
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        // Kinds 0 and 1 post the fixed NETWORK_ERROR status and ignore the exception. The
        // assignments and teacher sources get a failed status built from its message, which may be
        // null.
        switch (i) {
            case 0:
                StudentDataSource.postStatus((StudentDataSource) resultTarget, true, RequestStatus.NETWORK_ERROR);
                return;
            case 1:
                ((StudentPageDataSource) resultTarget).postStatus(true, RequestStatus.NETWORK_ERROR);
                return;
            case 2: {
                AssignmentsDataSource assignmentsDataSource = (AssignmentsDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                assignmentsDataSource.setStatus(DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
            default: {
                TeacherPageDataSource teacherPageDataSource = (TeacherPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                teacherPageDataSource.setStatus(DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
        }
    }

    /**
     * Empty: every status update for this callback is made in the outcome methods.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void timeoutException(Exception exc) {
        // Timeouts are handled like server errors, with the exception message in place of the
        // error message. Unlike networkException, kinds 0 and 1 get a status built from the
        // message rather than NETWORK_ERROR.
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        switch (i) {
            case 0: {
                StudentDataSource studentDataSource = (StudentDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                StudentDataSource.postStatus(studentDataSource, true, DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
            case 1: {
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                studentPageDataSource.postStatus(true, DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
            case 2: {
                AssignmentsDataSource assignmentsDataSource = (AssignmentsDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                assignmentsDataSource.setStatus(DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
            default: {
                TeacherPageDataSource teacherPageDataSource = (TeacherPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                teacherPageDataSource.setStatus(DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
        }
    }

    @Override
    public final void unKnownException(Throwable th) {
        // Any other throwable is handled the same way as a timeout; if its message is null,
        // failedStatus receives null.
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        switch (i) {
            case 0: {
                StudentDataSource studentDataSource = (StudentDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                StudentDataSource.postStatus(studentDataSource, true, DefaultHandlers.failedStatus(th.getMessage()));
                return;
            }
            case 1: {
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                studentPageDataSource.postStatus(true, DefaultHandlers.failedStatus(th.getMessage()));
                return;
            }
            case 2: {
                AssignmentsDataSource assignmentsDataSource = (AssignmentsDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                assignmentsDataSource.setStatus(DefaultHandlers.failedStatus(th.getMessage()));
                return;
            }
            default: {
                TeacherPageDataSource teacherPageDataSource = (TeacherPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                teacherPageDataSource.setStatus(DefaultHandlers.failedStatus(th.getMessage()));
                return;
            }
        }
    }
}

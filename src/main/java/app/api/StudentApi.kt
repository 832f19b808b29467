/*
 * Declares the student app's backend endpoints for Retrofit, each returning an RxJava Observable
 * of a parsed response model. Every relative path starts with a {lang} segment filled from
 * languageCode, and getGamesList repeats it at the end, so both get the same value. All calls
 * except login and forgetPassword send the session token in a "token" header. GET endpoints pass
 * their arguments as query parameters, and @FormUrlEncoded POSTs send them as form fields.
 * updateUserImage sends a caller-built RequestBody instead. Every parameter is a String, so ids,
 * pages and flags must be formatted by the caller.
 */
package app.api

import com.ralvovio.istartarabic.data.models.LevelResponse
import com.ralvovio.istartarabic.data.models.StudentInfoModel
import com.ralvovio.istartarabic.data.models.baseresponse.GeneralResponse
import com.ralvovio.istartarabic.data.models.dashboard.StatisticsResponse
import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterResponse
import com.ralvovio.istartarabic.data.models.games.GameUnlockResp
import com.ralvovio.istartarabic.data.models.games.GamesResponse
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentResponse
import com.ralvovio.istartarabic.data.models.notification.NotificationResponse
import com.ralvovio.istartarabic.data.models.reports.ActivitiesResponse
import com.ralvovio.istartarabic.data.models.student.StudentInformationResponse
import com.ralvovio.istartarabic.data.models.unit.ContentStatusResponse
import com.ralvovio.istartarabic.data.models.unit.SpeakingListeningResponse
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsResponse
import com.ralvovio.istartarabic.data.models.unit.UnitsResponse
import com.ralvovio.istartarabic.data.repositories.favorites.RemoveSaveForLaterResponse

import io.reactivex.Observable
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

/**
 * Retrofit generates the implementation at runtime. With the RxJava call adapter, a request goes
 * out only when the returned Observable is subscribed, and again on each new subscription. The
 * keys sent are the annotation names, not the Kotlin parameter names. getNotificationsCount sends
 * messageFrom as read_by_student. addSaveForLater uses contentId and contentType as keys, while
 * removeSaveForLater uses content_id and content_type. markVideoWatched is a GET, so its arguments
 * travel in the query string. An empty String is still sent, as a key with an empty value, because
 * the non-null parameter types give no way to omit one.
 */
interface StudentApi {

    /**
     * Login api
     */
    @FormUrlEncoded
    @POST("{lang}/Auth/login")
    fun login(
            @Path("lang") languageCode: String,
            @Field("username") userName: String,
            @Field("password") password: String,
            @Field("os") os: String,
            @Field("os_version") osVersion: String,
            @Field("version") version: String,
            @Field("device_id") deviceId: String,
            @Field("device_token") deviceToken: String,
            @Field("user_type") userType: String
    ): Observable<StudentInfoModel>

    /**
     * Forget password api
     */
    @FormUrlEncoded
    @POST("{lang}/ForgetPassword/forgetPassword")
    fun forgetPassword(
            @Path("lang") languageCode: String,
            @Field("username") userName: String,
            @Field("os") os: String
    ): Observable<GeneralResponse>

    /**
     * Student levels
     */
    @GET("{lang}/UserMangement/studentLevelAndSublevelList")
    fun getStudentLevels(
            @Path("lang") languageCode: String,
            @Header("token") token: String
    ): Observable<LevelResponse>

    /**
     * Student Units
     */
    @GET("{lang}/Units/getStudentUnit")
    fun getStudentUnits(
            @Path("lang") languageCode: String,
            @Query("level_id") levelId: String,
            @Query("sublevel_id") sublevelId: String,
            @Query("is_open_library") isOpenLibrary: String,
            @Header("token") token: String
    ): Observable<UnitsResponse>


    /**
     * Get Games
     */
    @GET("{lang}/Games/gamesList/{lang}")
    fun getGamesList(
            @Path("lang") languageCode: String,
            @Query("page") page: String,
            @Header("token") token: String
    ): Observable<GamesResponse>

    /**
     * Get Units details
     */
    @GET("{lang}/Units/getUnitContent")
    fun getUnitContent(
            @Path("lang") languageCode: String,
            @Query("unit_id") unitId: String,
            @Query("is_open_library") isOpenLibrary: String,
            @Header("token") token: String
    ): Observable<UnitDetailsResponse>

    /**
     * Get Listening details
     */
    @GET("{lang}/Listening/getListening")
    fun getListening(
            @Path("lang") languageCode: String,
            @Query("listening_id") listeningId: String,
            @Header("token") token: String
    ): Observable<SpeakingListeningResponse>

    /**
     * Get Speaking details
     */
    @GET("{lang}/Speaking/getSpeaking")
    fun getSpeaking(
            @Path("lang") languageCode: String,
            @Query("speaking_id") speakingId: String,
            @Header("token") token: String
    ): Observable<SpeakingListeningResponse>

    /**
     * Get Notifications
     */
    @GET("{lang}/Notification/getStudentNotifications")
    fun getStudentNotifications(
            @Path("lang") languageCode: String,
            @Query("page") page: String,
            @Header("token") token: String,
            @Query("message_student_status") messageStudentStatus: String,
            @Query("message_from") messageFrom: String
    ): Observable<NotificationResponse>

    /**
     * Get notifications count
     */
    @GET("{lang}/Notification/studentNotificationsCount")
    fun getNotificationsCount(
            @Path("lang") languageCode: String,
            @Header("token") token: String,
            @Query("message_student_status") messageStudentStatus: String,
            @Query("read_by_student") messageFrom: String
    ): Observable<NotificationResponse>


    /**
     * Mark all notifications as read
     */
    @FormUrlEncoded
    @POST("{lang}/Notification/makeAllNotificationAsRead")
    fun markAllNotificationsAsRead(
            @Path("lang") languageCode: String,
            @Header("token") token: String,
            @Field("page") page: String
    ): Observable<GeneralResponse>

    /**
     * User Information
     */
    @GET("{lang}/UserMangement/userInformation")
    fun getUserInformation(
            @Path("lang") languageCode: String,
            @Header("token") token: String
    ): Observable<StudentInformationResponse>

    /**
     * Edit user profile
     */
    @FormUrlEncoded
    @POST("{lang}/UserMangement/updateUserInformation")
    fun updateUserInformation(
            @Path("lang") languageCode: String,
            @Field("student_first_name") firstName: String,
            @Field("student_last_name") lastName: String,
            @Field("student_email") email: String,
            @Field("student_mobile") mobile: String,
            @Field("student_gender") gender: String,
            @Header("token") token: String
    ): Observable<StudentInformationResponse>

    /**
     * Edit user profile image
     */
    @POST("{lang}/UserMangement/updateUserImage")
    fun updateUserImage(
            @Path("lang") languageCode: String,
            @Body requestBody: RequestBody,
            @Header("token") token: String
    ): Observable<StudentInformationResponse>
    /**
     * Assignments
     */
    @GET("{lang}/Assignment/studentAssignmentList")
    fun getStudentAssignments(
            @Path("lang") languageCode: String,
            @Query("page") page: String,
            @Header("token") token: String,
            @Query("status") status: String,
            @Query("is_completed") isCompleted: String
    ): Observable<AssignmentResponse>

    /**
     * Save for later
     */
    @GET("{lang}/SavedForLater/getSavedForLater")
    fun getSavedForLater(
            @Path("lang") languageCode: String,
            @Query("page") page: String,
            @Header("token") token: String
    ): Observable<SaveForLaterResponse>

    /**
     * Video watched
     */
    @GET("{lang}/Videos/markVideoWatched")
    fun markVideoWatched(
            @Path("lang") languageCode: String,
            @Query("video_id") videoId: String,
            @Query("is_open_library") isOpenLibrary: String,
            @Query("event_source") eventSource: String,
            @Header("token") userToken: String
    ): Observable<GeneralResponse>

    /**
     * Save for later
     */
    @FormUrlEncoded
    @POST("{lang}/SavedForLater/addSaveForLater")
    fun addSaveForLater(
            @Path("lang") languageCode: String,
            @Field("contentId") contentId: String,
            @Field("contentType") contentType: String,
            @Field("source") source: String,
            @Header("token") token: String
    ): Observable<RemoveSaveForLaterResponse>

    /**
     * Save for later
     */
    @FormUrlEncoded
    @POST("{lang}/SavedForLater/removeSaveForLater")
    fun removeSaveForLater(
            @Path("lang") languageCode: String,
            @Field("content_id") contentId: String,
            @Field("content_type") contentType: String,
            @Field("source") source: String,
            @Header("token") token: String
    ): Observable<RemoveSaveForLaterResponse>

    /**
     * Change password
     */
    @FormUrlEncoded
    @POST("{lang}/ForgetPassword/changePassword")
    fun changePassword(
            @Path("lang") languageCode: String,
            @Field("old_password") oldPassword: String,
            @Field("new_password") newPassword: String,
            @Field("confirm_password") confirmPassword: String,
            @Header("token") token: String
    ): Observable<GeneralResponse>

    /**
     * Games unlock
     */
    @FormUrlEncoded
    @POST("{lang}/Games/unlockGame")
    fun unlockGame(
            @Path("lang") languageCode: String,
            @Field("game_id") gameId: String,
            @Header("token") token: String
    ): Observable<GameUnlockResp>

    /**
     * Upload record api
     */
    @FormUrlEncoded
    @POST("{lang}/Student/uploadRecordingBase64")
    fun uploadRecordingBase64(
            @Path("lang") languageCode: String,
            @Field("book_id") bookId: String,
            @Field("start_recording") startRecording: String,
            @Field("recording_source") recordingSource: String,
            @Field("audio_file") audioFile: String,
            @Field("audio_extension") audioExtension: String,
            @Field("event_source") eventSource: String,
            @Header("token") token: String
    ): Observable<GeneralResponse>

    /**
     * Upload speaking record api
     */
    @FormUrlEncoded
    @POST("{lang}/Speaking/uploadRecordingSpeakingBase64")
    fun uploadSpeakingRecording(
            @Path("lang") languageCode: String,
            @Field("speaking_id") speakingId: String,
            @Field("start_recording") startRecording: String,
            @Field("recording_source") recordingSource: String,
            @Field("audio_file") audioFile: String,
            @Field("audio_extension") audioExtension: String,
            @Field("file_size") fileSize: String,
            @Field("event_source") eventSource: String,
            @Header("token") token: String
    ): Observable<GeneralResponse>

    /**
     * Notify notification opened
     */
    @FormUrlEncoded
    @POST("{lang}/Student/pushNotificationOpen")
    fun notifyNotificationOpened(
            @Path("lang") languageCode: String,
            @Header("token") token: String,
            @Field("notification_type") notificationType: String
    ): Observable<GeneralResponse>

    /**
     * Student Statistics
     */
    @GET("{lang}/StudentReport/studentStatistic")
    fun getStudentStatistics(
            @Path("lang") languageCode: String,
            @Query("from") from: String,
            @Query("to") to: String,
            @Header("token") token: String
    ): Observable<StatisticsResponse>

    /**
     * Student History
     */
    @GET("{lang}/StudentReport/studentProgressHistory")
    fun getStudentProgressHistory(
            @Path("lang") languageCode: String,
            @Query("page") page: String,
            @Query("from") from: String,
            @Query("to") to: String,
            @Query("student_id") studentId: String,
            @Header("token") token: String
    ): Observable<ActivitiesResponse>

    /**
     * Get Content status
     */
    @GET("{lang}/Common/getStudentContentStatus")
    fun getStudentContentStatus(
            @Path("lang") languageCode: String,
            @Header("token") token: String,
            @Query("content_id") contentId: String,
            @Query("type") type: String,
            @Query("sub_type") subType: String,
            @Query("location") location: String
    ): Observable<ContentStatusResponse>

}

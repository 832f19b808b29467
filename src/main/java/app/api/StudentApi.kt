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

import qi.j0_2

import yj.c_2
import yj.e_2
import yj.f_2
import yj.i_2
import yj.o_2
import yj.s_2
import yj.t_2
import yj.a_2

/**
 * getNotificationsCount sends its messageFrom parameter under the key read_by_student, not
 * message_from; the key string, not the parameter name, decides what is sent.
 */
interface StudentApi {

    /**
     * Login api
     */
    @e_2
    @o_2("{lang}/Auth/login")
    fun login(
            @s_2("lang") languageCode: String,
            @c_2("username") userName: String,
            @c_2("password") password: String,
            @c_2("os") os: String,
            @c_2("os_version") osVersion: String,
            @c_2("version") version: String,
            @c_2("device_id") deviceId: String,
            @c_2("device_token") deviceToken: String,
            @c_2("user_type") userType: String
    ): te.f_2<StudentInfoModel>

    /**
     * Forget password api
     */
    @e_2
    @o_2("{lang}/ForgetPassword/forgetPassword")
    fun forgetPassword(
            @s_2("lang") languageCode: String,
            @c_2("username") userName: String,
            @c_2("os") os: String
    ): te.f_2<GeneralResponse>

    /**
     * Student levels
     */
    @f_2("{lang}/UserMangement/studentLevelAndSublevelList")
    fun getStudentLevels(
            @s_2("lang") languageCode: String,
            @i_2("token") token: String
    ): te.f_2<LevelResponse>

    /**
     * Student Units
     */
    @f_2("{lang}/Units/getStudentUnit")
    fun getStudentUnits(
            @s_2("lang") languageCode: String,
            @t_2("level_id") levelId: String,
            @t_2("sublevel_id") sublevelId: String,
            @t_2("is_open_library") isOpenLibrary: String,
            @i_2("token") token: String
    ): te.f_2<UnitsResponse>


    /**
     * Get Games
     */
    @f_2("{lang}/Games/gamesList/{lang}")
    fun getGamesList(
            @s_2("lang") languageCode: String,
            @t_2("page") page: String,
            @i_2("token") token: String
    ): te.f_2<GamesResponse>

    /**
     * Get Units details
     */
    @f_2("{lang}/Units/getUnitContent")
    fun getUnitContent(
            @s_2("lang") languageCode: String,
            @t_2("unit_id") unitId: String,
            @t_2("is_open_library") isOpenLibrary: String,
            @i_2("token") token: String
    ): te.f_2<UnitDetailsResponse>

    /**
     * Get Listening details
     */
    @f_2("{lang}/Listening/getListening")
    fun getListening(
            @s_2("lang") languageCode: String,
            @t_2("listening_id") listeningId: String,
            @i_2("token") token: String
    ): te.f_2<SpeakingListeningResponse>

    /**
     * Get Speaking details
     */
    @f_2("{lang}/Speaking/getSpeaking")
    fun getSpeaking(
            @s_2("lang") languageCode: String,
            @t_2("speaking_id") speakingId: String,
            @i_2("token") token: String
    ): te.f_2<SpeakingListeningResponse>

    /**
     * Get Notifications
     */
    @f_2("{lang}/Notification/getStudentNotifications")
    fun getStudentNotifications(
            @s_2("lang") languageCode: String,
            @t_2("page") page: String,
            @i_2("token") token: String,
            @t_2("message_student_status") messageStudentStatus: String,
            @t_2("message_from") messageFrom: String
    ): te.f_2<NotificationResponse>

    /**
     * Get notifications count
     */
    @f_2("{lang}/Notification/studentNotificationsCount")
    fun getNotificationsCount(
            @s_2("lang") languageCode: String,
            @i_2("token") token: String,
            @t_2("message_student_status") messageStudentStatus: String,
            @t_2("read_by_student") messageFrom: String
    ): te.f_2<NotificationResponse>


    /**
     * Mark all notifications as read
     */
    @e_2
    @o_2("{lang}/Notification/makeAllNotificationAsRead")
    fun markAllNotificationsAsRead(
            @s_2("lang") languageCode: String,
            @i_2("token") token: String,
            @c_2("page") page: String
    ): te.f_2<GeneralResponse>

    /**
     * User Information
     */
    @f_2("{lang}/UserMangement/userInformation")
    fun getUserInformation(
            @s_2("lang") languageCode: String,
            @i_2("token") token: String
    ): te.f_2<StudentInformationResponse>

    /**
     * Edit user profile
     */
    @e_2
    @o_2("{lang}/UserMangement/updateUserInformation")
    fun updateUserInformation(
            @s_2("lang") languageCode: String,
            @c_2("student_first_name") firstName: String,
            @c_2("student_last_name") lastName: String,
            @c_2("student_email") email: String,
            @c_2("student_mobile") mobile: String,
            @c_2("student_gender") gender: String,
            @i_2("token") token: String
    ): te.f_2<StudentInformationResponse>

    /**
     * Edit user profile image
     */
    @o_2("{lang}/UserMangement/updateUserImage")
    fun updateUserImage(
            @s_2("lang") languageCode: String,
            @a_2 requestBody: j0_2,
            @i_2("token") token: String
    ): te.f_2<StudentInformationResponse>
    /**
     * Assignments
     */
    @f_2("{lang}/Assignment/studentAssignmentList")
    fun getStudentAssignments(
            @s_2("lang") languageCode: String,
            @t_2("page") page: String,
            @i_2("token") token: String,
            @t_2("status") status: String,
            @t_2("is_completed") isCompleted: String
    ): te.f_2<AssignmentResponse>

    /**
     * Save for later
     */
    @f_2("{lang}/SavedForLater/getSavedForLater")
    fun getSavedForLater(
            @s_2("lang") languageCode: String,
            @t_2("page") page: String,
            @i_2("token") token: String
    ): te.f_2<SaveForLaterResponse>

    /**
     * Video watched
     */
    @f_2("{lang}/Videos/markVideoWatched")
    fun markVideoWatched(
            @s_2("lang") languageCode: String,
            @t_2("video_id") videoId: String,
            @t_2("is_open_library") isOpenLibrary: String,
            @t_2("event_source") eventSource: String,
            @i_2("token") userToken: String
    ): te.f_2<GeneralResponse>

    /**
     * Save for later
     */
    @e_2
    @o_2("{lang}/SavedForLater/addSaveForLater")
    fun addSaveForLater(
            @s_2("lang") languageCode: String,
            @c_2("contentId") contentId: String,
            @c_2("contentType") contentType: String,
            @c_2("source") source: String,
            @i_2("token") token: String
    ): te.f_2<RemoveSaveForLaterResponse>

    /**
     * Save for later
     */
    @e_2
    @o_2("{lang}/SavedForLater/removeSaveForLater")
    fun removeSaveForLater(
            @s_2("lang") languageCode: String,
            @c_2("content_id") contentId: String,
            @c_2("content_type") contentType: String,
            @c_2("source") source: String,
            @i_2("token") token: String
    ): te.f_2<RemoveSaveForLaterResponse>

    /**
     * Change password
     */
    @e_2
    @o_2("{lang}/ForgetPassword/changePassword")
    fun changePassword(
            @s_2("lang") languageCode: String,
            @c_2("old_password") oldPassword: String,
            @c_2("new_password") newPassword: String,
            @c_2("confirm_password") confirmPassword: String,
            @i_2("token") token: String
    ): te.f_2<GeneralResponse>

    /**
     * Games unlock
     */
    @e_2
    @o_2("{lang}/Games/unlockGame")
    fun unlockGame(
            @s_2("lang") languageCode: String,
            @c_2("game_id") gameId: String,
            @i_2("token") token: String
    ): te.f_2<GameUnlockResp>

    /**
     * Upload record api
     */
    @e_2
    @o_2("{lang}/Student/uploadRecordingBase64")
    fun uploadRecordingBase64(
            @s_2("lang") languageCode: String,
            @c_2("book_id") bookId: String,
            @c_2("start_recording") startRecording: String,
            @c_2("recording_source") recordingSource: String,
            @c_2("audio_file") audioFile: String,
            @c_2("audio_extension") audioExtension: String,
            @c_2("event_source") eventSource: String,
            @i_2("token") token: String
    ): te.f_2<GeneralResponse>

    /**
     * Upload speaking record api
     */
    @e_2
    @o_2("{lang}/Speaking/uploadRecordingSpeakingBase64")
    fun uploadSpeakingRecording(
            @s_2("lang") languageCode: String,
            @c_2("speaking_id") speakingId: String,
            @c_2("start_recording") startRecording: String,
            @c_2("recording_source") recordingSource: String,
            @c_2("audio_file") audioFile: String,
            @c_2("audio_extension") audioExtension: String,
            @c_2("file_size") fileSize: String,
            @c_2("event_source") eventSource: String,
            @i_2("token") token: String
    ): te.f_2<GeneralResponse>

    /**
     * Notify notification opened
     */
    @e_2
    @o_2("{lang}/Student/pushNotificationOpen")
    fun notifyNotificationOpened(
            @s_2("lang") languageCode: String,
            @i_2("token") token: String,
            @c_2("notification_type") notificationType: String
    ): te.f_2<GeneralResponse>

    /**
     * Student Statistics
     */
    @f_2("{lang}/StudentReport/studentStatistic")
    fun getStudentStatistics(
            @s_2("lang") languageCode: String,
            @t_2("from") from: String,
            @t_2("to") to: String,
            @i_2("token") token: String
    ): te.f_2<StatisticsResponse>

    /**
     * Student History
     */
    @f_2("{lang}/StudentReport/studentProgressHistory")
    fun getStudentProgressHistory(
            @s_2("lang") languageCode: String,
            @t_2("page") page: String,
            @t_2("from") from: String,
            @t_2("to") to: String,
            @t_2("student_id") studentId: String,
            @i_2("token") token: String
    ): te.f_2<ActivitiesResponse>

    /**
     * Get Content status
     */
    @f_2("{lang}/Common/getStudentContentStatus")
    fun getStudentContentStatus(
            @s_2("lang") languageCode: String,
            @i_2("token") token: String,
            @t_2("content_id") contentId: String,
            @t_2("type") type: String,
            @t_2("sub_type") subType: String,
            @t_2("location") location: String
    ): te.f_2<ContentStatusResponse>

}

/*
 * Exercises AudioRecordingController's click handling for speaking answers without inflating a
 * layout. Setup hand-builds the data-binding objects from plain views and injects them into the
 * controller, with the activity, a SpeakingViewModel and the speaking id. With permissions
 * granted, record, stop and send should lead to an upload the server marks complete. Without them,
 * the record click should request permissions, or show the settings dialog once a preference says
 * they were asked before. The upload outcome is read from the shared UnitViewModel, so that
 * instance is kept in a field.
 */
package app.recording.ui

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.api.StudentApi
import app.databinding.RecordingBinding2
import app.databinding.RecordingControlsBindingImpl
import app.listening.SpeakingViewModel
import app.student.ProfileRepository
import app.student2.UnitViewModel
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.kgarabic.R
import db.ActivityFactory
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import java.io.File

/** Speaking: record, stop, send to the stand-in; without the microphone permission it is asked for. */
@RunWith(RobolectricTestRunner::class)
class AudioRecordingControllerTest {

    private lateinit var db: AppDatabase
    private lateinit var dataSource: UnitViewModel
    private lateinit var controller: AudioRecordingController
    private lateinit var controls: RecordingControlsBindingImpl
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // Same server, login and database setup as the speaking view model tests; the base URL
        // must be set before the API is created.
        ServiceRegistry.baseUrl = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val api = ServiceRegistry.instance.create(StudentApi::class.java)
        val student = api.login("en", "ahmad", "ahmad123", "ANDROID", "35", "1.0", "d", "t", "student").blockingFirst()
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        runBlocking { db.getUnitDao().insert(student.data!!.toStudentInfoEntity("ahmad", "ahmad123", true)) }
        PreferencesStore(app).putString("language", "en")
        dataSource = UnitViewModel(app, api, db.getUnitDao(), PreferencesStore(app))
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = MutableLiveData<Any>()
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<LevelEntity, List<SubLevelEntity>>()
            override suspend fun getSubLevelById(id: String): SubLevelEntity = error("not used here")
        }
        // A real activity, created and resumed by setup(), supplies the context for the views,
        // permission requests and dialogs.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each call makes a new view, so every button slot in the binding is a distinct object
        // that onClick can receive.
        fun button() = AppCompatImageView(activity)
        // The view arguments follow the binding constructor's order; recordButton, stopButton and
        // sendButton used below are among these slots.
        controls = RecordingControlsBindingImpl(null, View(activity), button(), button(), button(), button(), button(),
            ConstraintLayout(activity), button(), button(), button())
        // The anonymous subclass turns the abstract binding methods into no-ops, so no binding
        // expressions run and the views keep only what the controller sets.
        val binding = object : RecordingBinding2(null, View(activity), controls, ImageView(activity), AppCompatTextView(activity), AppCompatImageView(activity)) {
            override fun executeBindings() {}
            override fun hasPendingBindings() = false
            override fun invalidateAll() {}
            override fun setVariable(variableId: Int, value: Any?) = false
            override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        }
        // The fields are set directly instead of through a fragment lifecycle; the clicks below
        // use them.
        controller = AudioRecordingController().apply {
            this.binding = binding
            context = activity
            mactivity = activity
            viewModel = SpeakingViewModel(app, profile, ActivityFactory(dataSource), PreferencesStore(app))
            speakingId = "401"
            eventSource = "Units"
        }
    }

    @After
    fun tearDown() {
        db.close()
        StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    @Test
    fun recordedAnswerIsUploaded() {
        // All three permissions are granted so the record click takes the recording branch instead
        // of a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller.onClick(controls.recordButton)
        controller.onClick(controls.stopButton)
        // What the microphone recorded (the recorder is a stand-in under Robolectric).
        File(controller.outputFilePath).writeBytes(ByteArray(4000) { it.toByte() })

        // The send click reads the file just written at outputFilePath.
        controller.onClick(controls.sendButton)

        // Up to 200 rounds of 25 ms. return@repeat ends only the current round, so later rounds
        // still idle the looper and re-read the status but skip the sleep; the last value read is
        // asserted.
        var status: RequestStatus? = null
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            status = dataSource.requestStatus.value as RequestStatus?
            if (status?.status == RequestStatus.REFRESH.status) return@repeat
            Thread.sleep(25)
        }
        assertEquals(RequestStatus.REFRESH.status, status?.status)
        // Asks the server directly for the speaking item's completion flag, independently of the
        // controller.
        val done = dataSource.apiService.getStudentContentStatus("en", dataSource.lessonId, "401", "speaking", "speaking", "")
            .blockingFirst().data?.is_completed
        assertEquals("1", done)
    }

    @Test
    fun withoutThePermissionItIsRequested() {
        // No permissions are granted in this test.
        controller.onClick(controls.recordButton)

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(200, request.requestCode)
        // Both the request code and the exact order of the requested permissions are checked.
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO), request.requestedPermissions)
    }

    @Test
    fun askedBeforeTheSettingsDialogShows() {
        // A true value under the RECORD_AUDIO key marks the permission as asked before, which is
        // expected to show the settings dialog instead of a new request.
        PreferencesStore(activity).prefs.edit().putBoolean(Manifest.permission.RECORD_AUDIO, true).commit()

        controller.onClick(controls.recordButton)

        // Returns the most recent dialog shown under Robolectric.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.accessAudioPermissionTitle), shadowOf(dialog).title)
    }
}

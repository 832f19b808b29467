/*
 * Runs a recording panel for a speaking exercise: one click handler moves the panel between the
 * NORMAL, RECORDING, PAUSE and RECORDED states, showing or hiding controls as it goes. It records
 * microphone audio to a file with MediaRecorder, plays that file back with MediaPlayer, and
 * uploads it as a Base64 string. The file path comes from viewModel.getReadBookPath. The lateinit
 * fields context, binding, mactivity and viewModel must be set before any click or resetViews
 * call. The recorder and player fields are set to null after release, so later null checks decide
 * whether a live instance exists.
 */
package app.recording.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.kgarabic.R
import app.databinding.RecordingBinding2
import app.student2.RequestCallback
import db.ActivityFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.DebugLog
import app.listening.SpeakingFragmentRef
import app.listening.SpeakingViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat

/**
 * One instance serves as the click listener for every control and as the playback completion
 * listener; onClick picks the action by comparing the clicked view with each binding button.
 */
class AudioRecordingController : View.OnClickListener,
  MediaPlayer.OnCompletionListener {
  lateinit var context: Context
  lateinit var binding: RecordingBinding2
  lateinit var mactivity: Activity
  lateinit var viewModel: SpeakingViewModel

  /**
   * Assigned only in the record branch of onClick, so the pause branch relies on a recording
   * having been started first.
   */
  lateinit var frameAnimationStop: AnimationDrawable
  /**
   * Assigned in the play branch before playback starts; onCompletion stops it.
   */
  lateinit var frameAnimationPlay: AnimationDrawable

  /**
   * When non-null, its fragment gets sendSpeakingEvent(1) once a recording has started.
   */
  @JvmField
  var eventTracker: SpeakingFragmentRef? = null
  @JvmField
  var isActive: Boolean = false
  /**
   * Converted to milliseconds for MediaRecorder: 1 minute gives 1000 * 60 * 1 = 60,000 ms.
   */
  @JvmField
  var maxDurationMinutes = 1
  /**
   * Converted to bytes for MediaRecorder: 5 gives 1024 * 1024 * 5 = 5,242,880 bytes.
   */
  @JvmField
  var maxFileSizeMb = 5

  /**
   * Non-null only from a successful start until stopRecording.
   */
  var recorder: MediaRecorder? = null
  var player: MediaPlayer? = null


  /**
   * Epoch seconds as a string, set when recording starts and sent as the start date in the upload.
   */
  var startTime: String = ""
  /**
   * Size in megabytes with two decimals, filled in just before upload.
   */
  var fileSize: String = ""

  var outputFilePath: String = ""
  /**
   * Sent as the device type in the upload.
   */
  @JvmField
  var eventSource: String = ""
  /**
   * Holds one of the companion constants; the back button compares it with 0 (NORMAL) to decide
   * whether to ask before leaving.
   */
  var recordingState: Int = NORMAL
  @JvmField
  var isLibraryMode: Boolean = false
  @JvmField
  var speakingId = ""

  // ERROR handler
  val errorListener = RecorderErrorListener(1, this)

  /**
   * Resets views layout to normal
   */
  fun resetViews() {
    DebugLog.log()
    // Setting NORMAL lets the back button leave without the confirmation dialog; only the record
    // button stays visible.
    recordingState = NORMAL
    binding.recordingControls.recordButton.visibility = VISIBLE
    binding.recordingControls.stopButton.visibility = GONE
    binding.recordingControls.pauseButton.visibility = GONE
    binding.recordingControls.discardButton.visibility = GONE
    binding.recordingControls.playButton.visibility = GONE
    binding.recordingControls.sendButton.visibility = GONE
  }

  /**
   * Releases memory
   */
  fun releasePlayer() {
    // Nulling after release makes the play branch build a fresh player instead of reusing a
    // released one.
    if (player != null) {
      player?.release()
      player = null
    }
  }

  fun stopRecording() {
    if (recorder != null) {
      // MediaRecorder.stop throws RuntimeException when no valid data was captured; catching it
      // lets reset and release still run.
      try {
        recorder?.stop()
      } catch (e: RuntimeException) {
        // Stopped before any audio was captured: there is no file to keep.
        e.printStackTrace()
      }
      recorder?.reset()
      recorder?.release()
      // RECORDED is set only when a recorder existed; recorder is null on every exit.
      recordingState = RECORDED
    }

    recorder = null
  }

  /**
   * true only swaps the icon to the active pause image; false also restores the in-recording
   * layout with stop and pause visible.
   */
  fun showPauseState(state: Boolean) {
    if (state) {
      binding.recordingControls.pauseButton.setImageDrawable(
        ContextCompat.getDrawable(mactivity, R.drawable.ic_pause_recording_active)
      )
    } else {
      binding.recordingControls.pauseButton.setImageDrawable(
        ContextCompat.getDrawable(mactivity, R.drawable.ic_pause_recording)
      )
      // disable replay and showPlayState buttons after resuming recording
      binding.recordingControls.stopButton.visibility = VISIBLE
      binding.recordingControls.pauseButton.visibility = VISIBLE
      binding.recordingControls.recordButton.visibility = GONE
      binding.recordingControls.discardButton.visibility = GONE
      binding.recordingControls.playButton.visibility = GONE
      binding.recordingControls.sendButton.visibility = GONE
    }
  }

  /**
   * Post-recording layout: only discard, play and send are visible.
   */
  fun showPlayState() {
    binding.recordingControls.playButton.setImageDrawable(
      ContextCompat.getDrawable(mactivity, R.drawable.ic_play_recording)
    )

    binding.recordingControls.stopButton.visibility = GONE
    binding.recordingControls.pauseButton.visibility = GONE
    binding.recordingControls.recordButton.visibility = GONE
    binding.recordingControls.discardButton.visibility = VISIBLE
    binding.recordingControls.playButton.visibility = VISIBLE
    binding.recordingControls.sendButton.visibility = VISIBLE
  }

  /**
   * On click handler
   */
  override fun onClick(v: View) {
    if (v == binding.recordingControls.bookmarkButton) {
      // bookMark
      binding.recordingControls.bookmarkButton.setImageDrawable(
        ContextCompat.getDrawable(mactivity, R.drawable.ic_bookmark_active)
      )
    } else if (v == binding.recordingControls.backButton) {
      // layout recording-back

      if (recordingState == 0) {
        (mactivity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
      } else {
        // Shown for any state other than NORMAL; the positive button's listener gets this
        // controller and OKAY, the negative one gets CANCEL.
        val dialogBuilder = AlertDialog.Builder(mactivity)
        // set message of alert dialog
        dialogBuilder.setMessage(context.getString(R.string.confirm_leave_recording))
          .setPositiveButton(
            context.getString(R.string.okay),
            FragmentClickListener(this, OKAY)
          )
          .setNegativeButton(context.getString(R.string.cancel), DialogCancelListener(CANCEL))
        // create dialog box
        val alert = dialogBuilder.create()
        // show alert dialog
        alert.show()
      }
    } else if (v == binding.recordingControls.recordButton) {
      // record playback replay microphone button

      //Check permission
      if (viewModel.hasRecordPermissions()) {
        outputFilePath = viewModel.getReadBookPath(context)

        // The cast below requires this drawable resource to be an animation drawable; otherwise
        // ClassCastException.
        binding.recordingControls.stopButton.setImageDrawable(
          ContextCompat.getDrawable(mactivity, R.drawable.spin_stop_animation)
        )

        // set image to animation spin wheel
        frameAnimationStop =
          binding.recordingControls.stopButton.drawable as AnimationDrawable

        frameAnimationStop.start()

        binding.recordingControls.stopButton.visibility = VISIBLE
        binding.recordingControls.pauseButton.visibility = VISIBLE
        binding.recordingControls.recordButton.visibility = GONE
        binding.recordingControls.discardButton.visibility = GONE
        binding.recordingControls.playButton.visibility = GONE
        binding.recordingControls.sendButton.visibility = GONE

        // MediaRecorder requires source, then output format, then encoder, then output file, all
        // before prepare; changing this order raises IllegalStateException.
        val newRecorder = MediaRecorder()
        newRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        newRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        newRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

        // set Max Duration - MILLISECONDS
        newRecorder.setMaxDuration(1000 * 60 * maxDurationMinutes)
        // set Max File Size - BYTES
        newRecorder.setMaxFileSize((1024 * 1024 * maxFileSizeMb).toLong())
        // The path is fetched again with the activity as context; this value is what the recorder
        // writes and what playback later reads.
        outputFilePath = viewModel.getReadBookPath(mactivity)
        newRecorder.setOutputFile(outputFilePath)

        // set error listener
        newRecorder.setOnErrorListener(errorListener)
        // Both listeners receive this controller, which is how recorder errors and limit notices
        // reach it.
        newRecorder.setOnInfoListener(RecorderInfoListener(this))

        // recorder is assigned only after start succeeds; on failure the new instance is released
        // and stopRecording clears any earlier recorder.
        try {
          newRecorder.prepare()
          newRecorder.start()
          recorder = newRecorder
          recordingState = RECORDING
          eventTracker?.fragment?.sendSpeakingEvent(1)
          // Get Start Time
          startTime = (System.currentTimeMillis() / 1000).toString()
        } catch (e: IllegalStateException) {
          newRecorder.release()
          stopRecording()
          e.printStackTrace()
        } catch (e: IOException) {
          newRecorder.release()
          stopRecording()
          e.printStackTrace()
        }

      } else {
        // region Permission
        if (!viewModel.hasRecordPermissions()) {
          // A rationale on RECORD_AUDIO, WRITE_EXTERNAL_STORAGE or, on API 33+,
          // readAudioPermission leads to the manual-permission dialog. If neither preference flag
          // is true, permissions are requested with code 200: audioPermissions on API 33+,
          // storagePermissions below. Otherwise the dialog is shown.
          if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ActivityCompat.shouldShowRequestPermissionRationale(mactivity, viewModel.readAudioPermission))
            || ActivityCompat.shouldShowRequestPermissionRationale(mactivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || ActivityCompat.shouldShowRequestPermissionRationale(mactivity, Manifest.permission.RECORD_AUDIO)
          ) {
            // alert to manually allow permission
            SpeakingViewModel.allowPermissionDialog(mactivity)
          } else if (!viewModel.appPreferences.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && !viewModel.appPreferences.getBoolean(Manifest.permission.RECORD_AUDIO)
          ) {
            //First time Ask the permission
            ActivityCompat.requestPermissions(
              mactivity,
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) viewModel.audioPermissions
              else viewModel.storagePermissions,
              200
            )
          } else {
            // alert to manually allow permission
            SpeakingViewModel.allowPermissionDialog(mactivity)
          }
        }
        // endregion
      }
    } else if (v == binding.recordingControls.playButton) {
      // showPlayState button

      if (player != null && player!!.isPlaying) {
        // A later click takes the else branch, which builds a new player, so playback restarts
        // from the beginning rather than resuming.
        player?.pause()

        binding.recordingControls.playButton.setImageDrawable(
          ContextCompat.getDrawable(mactivity, R.drawable.ic_play_recording)
        )
      } else {
        // If no recording file exists, the click does nothing.
        if (File(outputFilePath).exists()) {
          // select spin animation drawable
          binding.recordingControls.playButton.setImageDrawable(
            ContextCompat.getDrawable(mactivity, R.drawable.spin_play_animation)
          )

          // get image animation spin play
          frameAnimationPlay =
            binding.recordingControls.playButton.drawable as AnimationDrawable

          frameAnimationPlay.start()
          binding.recordingControls.stopButton.visibility = GONE
          binding.recordingControls.pauseButton.visibility = GONE
          binding.recordingControls.recordButton.visibility = GONE
          binding.recordingControls.discardButton.visibility = VISIBLE
          binding.recordingControls.playButton.visibility = VISIBLE
          binding.recordingControls.sendButton.visibility = VISIBLE


          releasePlayer()
          val newPlayer = MediaPlayer()
          // prepare is synchronous here; an IOException releases the player and returns the panel
          // to NORMAL.
          try {
            newPlayer.setDataSource(outputFilePath)
            newPlayer.isLooping = false
            newPlayer.prepare()
            newPlayer.start()
          } catch (e: IOException) {
            newPlayer.release()
            releasePlayer()
            resetViews()
            return
          }

          // player is set only after playback starts, so a failed attempt leaves it null.
          player = newPlayer
          newPlayer.setOnCompletionListener(this)
        }
      }
    } else if (v == binding.recordingControls.discardButton) {
      // discard button
      resetViews()
      releasePlayer()

      // delete all saved recordings
      try {
        // Deletes every entry in the isaAudioRecorder external files directory. The !! throws when
        // that directory is unavailable, and the generic catch absorbs it.
        val dir = File(context.getExternalFilesDir("isaAudioRecorder")?.absolutePath!!)
        if (dir.isDirectory) {
          val children = dir.list()!!
          for (i in children.indices) {
            File(dir, children[i]).delete()
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }


    } else if (v == binding.recordingControls.sendButton) {
      // Send Button

      resetViews()
      releasePlayer()

      // The path is recomputed here rather than taken from outputFilePath; if no file exists, the
      // views are already reset and nothing is sent.
      val audioFilePath: String = viewModel.getReadBookPath(mactivity)
      val file = File(audioFilePath)
      if (!file.exists()) return
      val section = if (isLibraryMode) "open_library" else "books"

      // UPLOAD THE FILE
      DebugLog.log(file.length())
      val format = DecimalFormat("0.00")
      // The byte count is divided by 1,048,576: 3,145,728 bytes gives "3.00", and 1,500,000 bytes
      // gives 1.4305…, formatted as "1.43".
      fileSize = format.format(file.length() / (1024 * 1024f))
      DebugLog.log(fileSize)

      val startDate = startTime
      val audioSize = fileSize
      val deviceType = eventSource

      var base64Audio = ""


      // Convert mp3 file to base64
      if (file.exists()) {
        // The whole file is read into memory in 11 KB chunks. Base64.DEFAULT wraps lines at 76
        // characters. On IOException the upload below still runs, with base64Audio left as
        // initialized.
        try {
          val inputStream: InputStream = FileInputStream(file)
          val buffer = ByteArrayOutputStream()

          val bufferSize = 11 * 1024
          val data = ByteArray(bufferSize)
          var bytesRead: Int
          try {
            while ((inputStream.read(data).also { bytesRead = it }) != -1) {
              buffer.write(data, 0, bytesRead)
            }
          } finally {
            inputStream.close()
          }

          val audioBytes = buffer.toByteArray()

          // Convert bytearray to Base64 String.
          base64Audio = Base64.encodeToString(audioBytes, Base64.DEFAULT)
        } catch (e: IOException) {
          e.printStackTrace()
        }
      }


      // Throws ClassCastException when unitRepo is not an ActivityFactory.
      val remoteSource = (viewModel.unitRepo as ActivityFactory).dataSource
      // Status is set to LOADING before the request. The call runs on the IO scheduler and its
      // result is delivered on the main thread to a RequestCallback with code 7.
      remoteSource.postStatus(RequestStatus.LOADING)
      remoteSource.apiService.uploadSpeakingRecording(
        remoteSource.language,
        speakingId,
        startDate,
        section,
        base64Audio,
        "mp3",
        audioSize,
        deviceType,
        remoteSource.lessonId
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RequestCallback(remoteSource, 7))
    } else if (v == binding.recordingControls.stopButton) {
      // stop button
      stopRecording()
      // Once the recorder is released, the panel switches to review mode with discard, play and
      // send.
      showPlayState()
    } else if (v == binding.recordingControls.pauseButton) {
      // recording pause button

      if (recordingState == RECORDING) {
        // MediaRecorder.pause and resume exist only from API 24 (N). Below that, the state and
        // animation stay unchanged while the pause icon still swaps.
        if (recorder != null) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DebugLog.log()
            recordingState = PAUSE
            recorder?.pause()
            frameAnimationStop.stop()
          }
        }

        showPauseState(true)
      } else {
        // This branch also runs in NORMAL or RECORDED; with no recorder, only the layout changes.
        if (recorder != null) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DebugLog.log()
            recordingState = RECORDING
            recorder?.resume()
            frameAnimationStop.start()
          }
        }

        showPauseState(false)
      }
    }
  }

  /**
   * On Complete play handler
   */
  override fun onCompletion(mp: MediaPlayer) {
    // The finished player is not released here; the next play, discard or send releases it.
    frameAnimationPlay.stop()

    binding.recordingControls.playButton.setImageDrawable(
      ContextCompat.getDrawable(mactivity, R.drawable.ic_play_recording)
    )
  }

  companion object {
    /**
     * Values of recordingState; the back button relies on NORMAL being 0.
     */
    private const val NORMAL: Int = 0
    private const val PAUSE: Int = 1
    private const val RECORDED: Int = 2
    private const val RECORDING: Int = 3

    /**
     * Passed to the dialog button listeners to identify which button was pressed.
     */
    private const val OKAY = 1
    private const val CANCEL = 2
  }
}

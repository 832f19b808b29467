/*
 * Applies each value emitted by one of the dashboard's LiveData sources to DashboardFragment's
 * views and adapters, with the constructor's type fixing how the untyped value is cast and used.
 * Type 0 renders student info (level exam navigation, progress, labels, name, avatar) and
 * dismisses the loading dialog. Type 1 shows or hides the challenge card, type 2 replaces the grid
 * items, type 3 shows a loading dialog for a request status, and any other type sets the linear
 * adapter's lesson items. The fragment's loadingDialog field is shared: type 3 stores it and type
 * 0 dismisses it. A value of the wrong runtime type makes the cast throw.
 */
package app.dashboard.ui

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.dashboard.DashboardClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.entities.ChallengeEntity
import com.ralvovio.istartarabic.data.entities.LessonEntity
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.istartarabic.vvm.dashboard.DashboardFragment
import com.ralvovio.istartarabic.vvm.dashboard.StudentLevelItem
import com.ralvovio.kgarabic.R
import app.crashlytics.DefaultHandlers
import util.HashHelper
import logging.DebugLog
import util.isNumeric
import java.util.ArrayList
import java.util.Locale

class DashboardObserver(val fragment: DashboardFragment, val type: Int) : Observer<Any?> {

  override fun onChanged(value: Any?) {

    // type selects which of the dashboard's LiveData sources this observer handles
    when (this.type) {
      0 -> {

        // A non-null cast, so a null value or another type throws here.
        val studentInfoEntity = value as StudentInfoEntity
        val fragment = this.fragment
        val studentLevelExam = studentInfoEntity.student_level_exam
        // Only a flag of exactly "1" navigates, and null counts as "0". The view updates below
        // still run after navigating.
        if ((studentLevelExam ?: "0") == "1") {
          fragment.findNavController().navigate(R.id.action_to_level_exam,
            bundleOf(Pair("url", studentInfoEntity.level_exam_url ?: ""), Pair("token", studentInfoEntity.token ?: ""), Pair("isLandscape", true), Pair("showToolbar", true), Pair("isAssessment", studentInfoEntity.is_assessment == "1"),
            Pair("levelExamId", studentInfoEntity.level_exam_id ?: "")))

        }

        // A null token becomes "" so the fragment and adapter always receive a non-null String.
        var token = studentInfoEntity.token
        if (token == null) {
          token = ""
        }
        fragment.token = token

        // The adapter takes the new token and redraws. This is skipped while the adapter does not
        // exist yet.
        val studentLevelAdapter = fragment.mLinearAdapter
        if (studentLevelAdapter != null) {
          studentLevelAdapter.token = token
          studentLevelAdapter.notifyDataSetChanged()
        }

        // This one color tints the progress bar, the level text and the percentage text.
        val color = fragment.levelColor(studentInfoEntity.level_id)
        var progressStr = 0

        // The bar value is parsed only when isNumeric accepts the string. A null progress leaves
        // the bar at 0.
        val progress = studentInfoEntity.progress
        if (progress != null && progress.isNumeric()) {
          progressStr = progress.toInt()
        }

        val progressBar = fragment.binding.progressState.progressBar as ProgressBar
        progressBar.visibility = View.VISIBLE
        progressBar.progress = progressStr
        val progressDrawable = progressBar.progressDrawable
        DrawableCompat.setTint(progressDrawable, color)

        fragment.binding.progressState.levelLayout.visibility = View.VISIBLE

        val appCompatTextView = fragment.binding.progressState.levelIdText as AppCompatTextView
        val levelLabel = fragment.levelLabel(studentInfoEntity.level_id)
        // The fragment's label for the level id wins over the entity's label. A label "Level 2"
        // shows as "Level 2 - ", and the sublevel goes in its own view.
        appCompatTextView.text = (levelLabel ?: studentInfoEntity.level_label) + " - "
        appCompatTextView.setTextColor(color)

        (fragment.binding.progressState.sublevelIdText as AppCompatTextView).text = studentInfoEntity.sublevel_label

        val appCompatTextView2 = fragment.binding.progressState.valueText as AppCompatTextView
        // Shows the raw progress string even where the bar used 0, and a null progress shows "0%".
        appCompatTextView2.text = (studentInfoEntity.progress ?: "0") + "%"
        appCompatTextView2.setTextColor(color)

        // With no context the format is "", so the name text becomes "". Null first and last names
        // are passed as "".
        val fullNameFormat = fragment.context?.resources?.getString(R.string.student_full_name) ?: ""
        val strP = String.format(fullNameFormat,
          studentInfoEntity.student_fname ?: "", studentInfoEntity.student_lname ?: "")
        fragment.binding.studentFullNameText.text = strP
        val sq = HashHelper.buildUrl(studentInfoEntity.avatar_url, studentInfoEntity.student_avatar,
          "&user_type=student")

        token = studentInfoEntity.token
        if (token == null) {
          token = ""
        }

        // The profile image lives in the host activity's binding, so the host must be an
        // AppActivity or this cast throws.
        val activity = fragment.activity as AppActivity

        val imageView = activity.binding.levelProgress.valueText.findViewById<AppCompatImageView>(R.id.profileImageView)
        if (imageView != null) {
          // The token is sent as a "token" request header with the avatar load. The image is
          // center-cropped, then circle-cropped.
          val headers = LazyHeaders.Builder().addHeader("token", token).build()
          val authorizedUrl = GlideUrl(sq, headers)
          Glide.with(fragment).load(authorizedUrl).centerCrop().apply(RequestOptions.circleCropTransform()).into(imageView)
        }
        // Replaces the linear items with a single StudentLevelItem, then rebuildItems derives the
        // adapter's rows from it.
        val levelAdapter = fragment.mLinearAdapter
        if (levelAdapter != null) {
          levelAdapter.items = arrayListOf(StudentLevelItem(studentInfoEntity))
        }
        val studentLevelAdapter2 = fragment.mLinearAdapter
        if (studentLevelAdapter2 != null) {
          studentLevelAdapter2.rebuildItems()
        }
        // Closes the dialog stored by the type 3 branch. The method returns early when none was
        // shown.
        val loadingDialog = fragment.loadingDialog
        if (loadingDialog == null) {
          return
        }
        loadingDialog.dismiss()
      }
      1 -> {
        val fragment = this.fragment
        // A null challenge hides the whole card.
        if (value == null) {
          fragment.binding.challengeCard.root.visibility = View.GONE
        } else {
          val challengeEntity = value as ChallengeEntity
          val unitDetailsItem = challengeEntity.toUnitDetailsItem()

          // Overwrites the mapped item's task_type with the string form of the challenge's own
          // task_type.
          unitDetailsItem.task_type = challengeEntity.task_type.toString()

          fragment.binding.challengeCard.root.visibility = View.VISIBLE
          // The click listener receives mode 2, the entity and the derived item.
          fragment.binding.challengeCard.root.setOnClickListener(DashboardClickListener(2, challengeEntity, unitDetailsItem, fragment))
          val textView2 = fragment.binding.challengeCard.subtitle
          val string = fragment.resources.getString(R.string.challenge)

          // A null type counts as daily, and the match is case-insensitive: "Monthly" gives the
          // monthly string. Unknown types put "" into the challenge format.
          var challengeType = challengeEntity.challenge_type
          if (challengeType == null) {
            challengeType = "daily"
          }
          val lowerCase = challengeType.lowercase(Locale.ROOT)
          val string2 = when (lowerCase) {
            "daily" -> fragment.resources.getString(R.string.daily_challenge)
            "monthly" -> fragment.resources.getString(R.string.monthly_challenge)
            else -> ""
          }
          textView2.text = String.format(string, string2)


          val activity2 = fragment.requireActivity()
          // Mode 0 is MODE_PRIVATE. The stored language code selects which description text
          // getDescription returns.
          val sharedPreferences = activity2.getSharedPreferences("KG_PERFERENCES", 0)
          DebugLog.log(sharedPreferences.getString("language", ""))

          var string3 = sharedPreferences.getString("language", "")
          if (string3 == null) {
            string3 = "en"
          }

          val string4 = string3

          fragment.binding.challengeCard.body.visibility = View.VISIBLE
          fragment.binding.challengeCard.titleText.text = challengeEntity.getDescription(string4)
          val appCompatTextView = fragment.binding.challengeCard.actionText as AppCompatTextView
          // If resources are null the format stays "", and the coins text ends up empty.
          var coinsFormat = ""

          val string5 = fragment.requireActivity().resources?.getString(R.string.book_coins_hint)
          if (string5 != null) {
            coinsFormat = string5
          }
          val format = String.format(coinsFormat, challengeEntity.coins)
          appCompatTextView.text = format


        }
      }
      2 -> {
        val fragment = this.fragment
        // The list is copied into a new ArrayList, so the adapter holds its own list, not the
        // emitted one.
        val list = value as List<*>
        val gridDashboardAdapter = fragment.mGridAdapter
        if (gridDashboardAdapter != null) {
          gridDashboardAdapter.items = ArrayList(list)
        }
        val gridDashboardAdapter2 = fragment.mGridAdapter
        if (gridDashboardAdapter2 != null) {
          gridDashboardAdapter2.notifyDataSetChanged()
        }
      }
      3 -> {

        val requestStatus = value as RequestStatus

        val fragment = this.fragment
        // The dialog built for this status is kept on the fragment so the type 0 branch can
        // dismiss it later.
        val loadingDialog2 = DefaultHandlers.showLoadingDialog(requestStatus)
        fragment.loadingDialog = loadingDialog2

        // It is shown only if not already added, which avoids adding the same fragment twice. It
        // is made non-cancelable and shown under the "dialog" tag.
        if (!loadingDialog2.isAdded) {
          val loadingDialog3 = fragment.loadingDialog
          if (loadingDialog3 != null) {
            loadingDialog3.setCancelable(false)

          }
          val loadingDialog4 = fragment.loadingDialog
          if (loadingDialog4 != null) {
            val parentFragmentManager = fragment.parentFragmentManager
            loadingDialog4.show(parentFragmentManager, "dialog")
          }
        }
      }
      else -> {

        // A null lesson clears the base items to an empty list. Otherwise they hold the one item
        // mapped from the lesson.
        val lessonEntity = value as LessonEntity?
        val fragment = this.fragment
        val levelAdapter = fragment.mLinearAdapter
        if (levelAdapter != null) {
          if (lessonEntity == null) {
            levelAdapter.baseItems = ArrayList()
          } else {
            val unitDetailsItem = lessonEntity.toUnitDetailsItem()
            levelAdapter.baseItems = arrayListOf(unitDetailsItem)
          }
        }
        // Rebuilding before notifying makes the redraw use the rows derived from the new base
        // items.
        val rebuildAdapter = fragment.mLinearAdapter
        if (rebuildAdapter != null) {
          rebuildAdapter.rebuildItems()
        }
        val notifyAdapter = fragment.mLinearAdapter
        if (notifyAdapter != null) {
          notifyAdapter.notifyDataSetChanged()
        }
      }
    }
  }

}

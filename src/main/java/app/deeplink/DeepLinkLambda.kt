/*
 * Handles the result of a pending dynamic link lookup for an AppActivity. invoke unwraps the link,
 * reads its query parameters into a DeepLinkModel, and acts on the model's action. For "open_book"
 * and "open_game" it records a read-notification status in the KG_PERFERENCES preferences. It then
 * either navigates at once through the activity's navController, or stores the destination and
 * calls setupNavGraph, depending on whether the activity's intent carries an action. Only kind 3
 * is handled, and every other kind throws UnsupportedOperationException.
 */
package app.deeplink

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.ralvovio.istartarabic.data.models.DeepLinkModel
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One Function1 whose behaviour is chosen by kind. The app's case is kind 3, the success listener of
 * a pending dynamic link: capturedFirst is the AppActivity and capturedSecond a Ref.ObjectRef whose
 * element is logged. The other kinds were internals of the navigation and Kotlin reflection
 * libraries merged into this class and are cut (README).
 */
class DeepLinkLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedSecond: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Takes the lookup result as p1 and, for kind 3, returns Unit on every path, whether or not a
     * link was found or acted on.
     */
    override fun invoke(p1: Any?): Any? {
        val pendingDynamicLinkData = p1
        return when (kind) {
            3 -> {
                // A null result skips all work and falls through to the Unit below.
                val pendingDynamicLinkData2 = pendingDynamicLinkData as PendingDynamicLinkData?
                if (pendingDynamicLinkData2 != null) {
                    // A missing deep link leaves link null, and nothing further happens.
                    var link: Uri? = pendingDynamicLinkData2.link
                    if (link != null) {
                        // The actual deep link is carried in the "link" query parameter
                        try {
                            // If reading or parsing the inner "link" parameter throws, the catch
                            // logs it and link keeps the outer URI, so the parameters below are
                            // then read from the outer link.
                            val uri = Uri.parse(link.getQueryParameter("link"))
                            logging.DebugLog.log(uri)
                            link = uri
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            logging.DebugLog.logError()
                        }
                        // Parameters missing from the URI come back null and go into the model as
                        // null.
                        val action = link!!.getQueryParameter("action")
                        val contentID = link.getQueryParameter("content_id")
                        val userID = link.getQueryParameter("user_id")
                        val title = link.getQueryParameter("title")
                        val orientation = link.getQueryParameter("orientation")
                        // capturedFirst must be an AppActivity, or this cast throws before any
                        // preference or navigation work starts.
                        val activity = capturedFirst as AppActivity
                        var deepLinkPreviewUrl = link.getQueryParameter("preview_url")
                        try {
                            // Null or empty values become "", and others are URL-decoded, e.g.
                            // "a%2Fb+c" becomes "a/b c". If decoding throws, the raw parameter
                            // value is kept.
                            deepLinkPreviewUrl = if (deepLinkPreviewUrl != null && deepLinkPreviewUrl.length != 0) {
                                URLDecoder.decode(deepLinkPreviewUrl, "UTF-8")
                            } else {
                                ""
                            }
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                        val deepLinkModel2 = DeepLinkModel(
                            action,
                            contentID,
                            userID,
                            title,
                            orientation,
                            deepLinkPreviewUrl
                        )
                        // capturedSecond must be a Ref.ObjectRef whose element is a String or
                        // null, otherwise these casts throw.
                        logging.DebugLog.log((capturedSecond as Ref.ObjectRef<*>).element as String?)
                        logging.DebugLog.log((capturedSecond as Ref.ObjectRef<*>).element as String?)
                        val action2 = deepLinkModel2.action
                        // Any other action, including null, ends here with no preference write and
                        // no navigation.
                        if (action2 == "open_book") {
                            logging.DebugLog.log()
                            val applicationContext: Context = activity.applicationContext
                            val sharedPreferences: SharedPreferences? =
                                applicationContext.getSharedPreferences("KG_PERFERENCES", 0)
                            logging.DebugLog.log("level_book_notification_status")
                            // commit() writes synchronously, so the status is stored before the
                            // intent check below runs.
                            sharedPreferences!!.edit()
                                .putString("READ_NOTIFICATION", "level_book_notification_status")
                                .commit()
                            // With an intent action present, the activity navigates straight to
                            // the units screen and sets IS_FROM_NOTIFICATION to false. Without
                            // one, the destination is saved and the navigation graph is set up
                            // instead.
                            if (activity.intent.action != null) {
                                logging.DebugLog.log()
                                activity.navController.navigate(R.id.unitsFragment, null)
                                val applicationContext1: Context = activity.applicationContext
                                val sharedPreferences1: SharedPreferences? =
                                    applicationContext1.getSharedPreferences("KG_PERFERENCES", 0)
                                sharedPreferences1!!.edit()
                                    .putBoolean("IS_FROM_NOTIFICATION", false)
                                    .commit()
                            } else {
                                val sharedPreferences1: SharedPreferences? =
                                    activity.getSharedPreferences("KG_PERFERENCES", 0)
                                logging.DebugLog.log("open_book")
                                sharedPreferences1!!.edit()
                                    .putString("NOTIFICATION_DESTINATION", "open_book")
                                    .commit()
                                // The destination key is committed before setupNavGraph() is
                                // called, so it is already stored when that call runs.
                                activity.setupNavGraph()
                            }
                        } else if (action2 == "open_game") {
                            logging.DebugLog.log()
                            val applicationContext: Context = activity.applicationContext
                            val sharedPreferences: SharedPreferences? =
                                applicationContext.getSharedPreferences("KG_PERFERENCES", 0)
                            logging.DebugLog.log("games_notification_status")
                            sharedPreferences!!.edit()
                                .putString("READ_NOTIFICATION", "games_notification_status")
                                .commit()
                            // Same split as for "open_book", with the games screen as the direct
                            // target and "open_game" as the stored destination.
                            if (activity.intent.action != null) {
                                activity.navController.navigate(R.id.gamesFragment, null)
                                val applicationContext1: Context = activity.applicationContext
                                val sharedPreferences1: SharedPreferences? =
                                    applicationContext1.getSharedPreferences("KG_PERFERENCES", 0)
                                sharedPreferences1!!.edit()
                                    .putBoolean("IS_FROM_NOTIFICATION", false)
                                    .commit()
                            } else {
                                val sharedPreferences1: SharedPreferences? =
                                    activity.getSharedPreferences("KG_PERFERENCES", 0)
                                logging.DebugLog.log("open_game")
                                sharedPreferences1!!.edit()
                                    .putString("NOTIFICATION_DESTINATION", "open_game")
                                    .commit()
                                activity.setupNavGraph()
                            }
                        }
                    }
                }
                Unit
            }
            else -> throw UnsupportedOperationException("DeepLinkLambda kind $kind")
        }
    }
}

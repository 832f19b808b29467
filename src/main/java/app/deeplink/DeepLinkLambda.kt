package app.deeplink

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.CancellationSignal
import androidx.fragment.app.d1_2
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.ralvovio.istartarabic.data.models.DeepLinkModel
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import gi.x0_2
import hg.w0_2
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.internal.Lambda
import app.worker.a4_2
import app.deeplink.a0_2
import app.deeplink.c0_2
import app.deeplink.c_2
import app.deeplink.e_2
import app.deeplink.g0_2
import app.deeplink.t0_2
import app.deeplink.x_2
import wh.b1_2
import wh.g1_2

/**
 * One Function1 whose behaviour is chosen by kind. Each branch casts capturedFirst, capturedSecond
 * and the argument to its own types, so the captured values must match the kind chosen at
 * construction, or the first invoke throws ClassCastException. Kinds 5 and 10 share resolveClass;
 * kind 2 and every unmatched kind share onCancellation.
 */
class DeepLinkLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedSecond: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * With kind 5 the name is tried in a fixed order: the r set (load by binary name), then the s
     * set (generated classes), then the t map (Java class). The first source that contains the
     * name decides, even if it then yields null. Any other kind looks the name up in the d map
     * instead. Returns null when nothing matches.
     */
    fun resolveClass(name: fh.g_2): hg.g_2? {
        var result: hg.g_2? = null
        when (kind) {
            5 -> {
                val scope = capturedFirst as tg.o_2
                val owner = scope.n
                if ((scope.r.invoke() as Set<*>).contains(name)) {
                    val context = capturedSecond as androidx.fragment.app.h_2
                    val finder = (context.a as sg.a_2).b
                    val ownerClassId = mh.d_2.f(owner)!!
                    val classId = ownerClassId.d(name)
                    val packageFqName = classId.h()
                    // Nested classes are looked up by their binary name
                    val relativeName = fi.l_2.F0(classId.i().b(), '.', '$')
                    // The package prefix is added only when d() is false. With JVM binary naming,
                    // Outer.Inner in package a.b becomes a.b.Outer$Inner.
                    val binaryName = if (!packageFqName.d()) packageFqName.b() + "." + relativeName else relativeName
                    val klass = a4_2.M0(finder.a, binaryName)
                    val reflectClass = if (klass != null) ng.q_2(klass) else null
                    if (reflectClass != null) {
                        result = tg.i_2(context, owner, reflectClass, null)
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    val context = capturedSecond as androidx.fragment.app.h_2
                    val builder = jf.b_2()
                    ((context.a as sg.a_2).x as nh.a_2).c(context, owner, name, builder)
                    val generated = w6.a_2.e(builder)
                    val count = generated.d()
                    // No generated class gives null and exactly one is returned. More than one
                    // throws, because a name must resolve to a single class.
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = if_.q_2.v1(generated) as hg.g_2
                    }
                } else {
                    val javaClass = (scope.t.invoke() as Map<*, *>)[name] as ng.w_2?
                    if (javaClass != null) {
                        val context = capturedSecond as androidx.fragment.app.h_2
                        val storageManager = context.m()
                        val computation = tg.n_2(scope, 2)
                        val lockedStorageManager = storageManager as vh.q_2
                        val valuesComputation = vh.l_2(lockedStorageManager, computation)
                        result = kg.u_2.y0(
                            context.m(),
                            scope.n,
                            name,
                            valuesComputation,
                            m7.c_2.z(context, javaClass),
                            ((context.a as sg.a_2).j as mg.f_2).b(javaClass)
                        )
                    }
                }
            }
            else -> {
                val classes = capturedFirst as ma.r_2
                val classProto = (classes.d as Map<*, *>)[name] as ah.t_2?
                if (classProto != null) {
                    val owner = capturedSecond as uh.j_2
                    result = kg.u_2.y0(
                        owner.y.e(),
                        owner,
                        name,
                        classes.g as vh.s_2,
                        uh.a_2(owner.y.e(), s1.l_2(owner, 15, classProto)),
                        w0_2.a
                    )
                }
            }
        }
        return result
    }

    /**
     * With kind 2 the optional signal is cancelled before k8.k_2.b runs, and finishWith runs even
     * when the signal is null. Any other kind passes capturedSecond to capturedFirst.d.
     */
    fun onCancellation(cause: Throwable?) {
        when (kind) {
            2 -> {
                val cancellationSignal = capturedFirst as CancellationSignal?
                val finishWith = capturedSecond as x0_2
                cancellationSignal?.cancel()
                k8.k_2.b(finishWith)
            }
            else -> (capturedFirst as oi.d_2).d(capturedSecond)
        }
    }

    override fun invoke(p1: Any?): Any? {
        val pendingDynamicLinkData = p1
        return when (kind) {
            0 -> {
                val builder = pendingDynamicLinkData as g0_2
                val popUpToBuilder2 = e_2()
                popUpToBuilder2.a = -1
                popUpToBuilder2.b = -1
                // c_2.g works on a fresh e_2 whose fields start at -1, and only its results are
                // copied. Any field it leaves alone stays -1, and c and d are reset to -1
                // regardless.
                c_2.g.invoke(popUpToBuilder2)
                val navOptionsBuilder = builder.a
                navOptionsBuilder.a = popUpToBuilder2.a
                navOptionsBuilder.b = popUpToBuilder2.b
                navOptionsBuilder.c = -1
                navOptionsBuilder.d = -1
                val destination = capturedFirst as x_2
                // Only a0_2 destinations get pop-up handling. Other destinations leave builder.c
                // and builder.d as they were.
                if (destination is a0_2) {
                    val hierarchy = ei.o_2.y0(c_2.q, destination)
                    val navController = capturedSecond as c0_2
                    // Pop up to the start destination unless the current destination's parent is in this hierarchy
                    val iterator = hierarchy.iterator()
                    var found = false
                    while (iterator.hasNext()) {
                        val item = iterator.next() as x_2
                        val current = navController.e()
                        // current?.d is null when there is no current entry, so no item matches.
                        // In that case the options pop up to the start destination.
                        if (item == current?.d) {
                            found = true
                            break
                        }
                    }
                    // builder.c and builder.d are set only when no node of the hierarchy matched;
                    // otherwise they keep their prior values.
                    if (!found) {
                        // A navigation graph must already be set, or this throws before any pop-up
                        // target is chosen.
                        val graph = navController.c
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        val startDestination = graph.m(graph.y, true)
                        val startId = (ei.m_2.O0(ei.o_2.y0(c_2.r, startDestination)) as x_2).q
                        builder.c = startId
                        val builder2 = t0_2()
                        c_2.k.invoke(builder2)
                        builder.d = builder2.a
                    }
                }
                Unit
            }
            2 -> {
                onCancellation(pendingDynamicLinkData as Throwable?)
                Unit
            }
            3 -> {
                // A null argument does nothing and returns Unit.
                val pendingDynamicLinkData2 = pendingDynamicLinkData as w9.b_2?
                if (pendingDynamicLinkData2 != null) {
                    val dynamicLink: DynamicLinkData? = pendingDynamicLinkData2.a
                    val deepLink = dynamicLink?.d
                    // A missing deep link string leaves link null, and nothing further happens.
                    var link: Uri? = if (deepLink != null) Uri.parse(deepLink) else null
                    if (link != null) {
                        // The actual deep link is carried in the "link" query parameter
                        try {
                            val uri = Uri.parse(link.getQueryParameter("link"))
                            logging.DebugLog.log(uri)
                            link = uri
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            logging.DebugLog.logError()
                        }
                        val action = link!!.getQueryParameter("action")
                        val contentID = link.getQueryParameter("content_id")
                        val userID = link.getQueryParameter("user_id")
                        val title = link.getQueryParameter("title")
                        val orientation = link.getQueryParameter("orientation")
                        val activity = capturedFirst as AppActivity
                        var deepLinkPreviewUrl = link.getQueryParameter("preview_url")
                        try {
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
                        logging.DebugLog.log((capturedSecond as kotlin.jvm.internal.t_2).a as String?)
                        logging.DebugLog.log((capturedSecond as kotlin.jvm.internal.t_2).a as String?)
                        val action2 = deepLinkModel2.action
                        // Only "open_book" and "open_game" act. Any other action, including null,
                        // ends after parsing with no navigation or preference change.
                        if (action2 == "open_book") {
                            logging.DebugLog.log()
                            val applicationContext: Context = activity.applicationContext
                            val sharedPreferences: SharedPreferences? =
                                applicationContext.getSharedPreferences("KG_PERFERENCES", 0)
                            logging.DebugLog.log("level_book_notification_status")
                            // commit() writes synchronously, so READ_NOTIFICATION is stored before
                            // any navigation below.
                            sharedPreferences!!.edit()
                                .putString("READ_NOTIFICATION", "level_book_notification_status")
                                .commit()
                            // With an intent action present, navigation happens at once and
                            // IS_FROM_NOTIFICATION is cleared. Otherwise the destination is stored
                            // first and the graph is set up afterwards, so anything reading it
                            // during setup sees the value.
                            if (activity.intent.action != null) {
                                logging.DebugLog.log()
                                activity.navController.h(R.id.unitsFragment, null)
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
                            if (activity.intent.action != null) {
                                activity.navController.h(R.id.gamesFragment, null)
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
            4 -> {
                val accessorName = pendingDynamicLinkData as fh.g_2
                val property = capturedFirst as kg.s0_2
                // A name equal to the property's own name is handled by i0 on the property; any
                // other name combines the w and v lookups of the scope for that name.
                if (property.name == accessorName) {
                    w6.a_2.i0(property)
                } else {
                    val scope = capturedSecond as tg.o_2
                    val functions = tg.o_2.v(scope, accessorName)
                    if_.q_2.r1(tg.o_2.w(scope, accessorName), functions)
                }
            }
            5 -> resolveClass(pendingDynamicLinkData as fh.g_2)
            6 -> {
                val request = pendingDynamicLinkData as tg.s_2
                val scope = capturedFirst as tg.w_2
                val classId = fh.b_2(scope.o.k, request.a)
                var javaClass: wg.g_2? = request.b
                // When the request carries a Java class, the Kotlin class is found by that class's
                // name; otherwise it is found by classId.
                val kotlinClassResult: yg.z_2? = if (javaClass != null) {
                    val finder = ((capturedSecond as androidx.fragment.app.h_2).a as sg.a_2).c
                    tg.w_2.v(scope)
                    val klass = a4_2.M0((finder as mg.d_2).a, (javaClass as ng.q_2).c().b())
                    val reflectKotlinClass = if (klass != null) d1_2.g(klass) else null
                    if (reflectKotlinClass != null) yg.z_2(reflectKotlinClass) else null
                } else {
                    val finder = ((capturedSecond as androidx.fragment.app.h_2).a as sg.a_2).c
                    (finder as mg.d_2).a(classId, tg.w_2.v(scope))
                }
                val kotlinClass: yg.e0_2? = kotlinClassResult?.c
                val kotlinClassId = if (kotlinClass != null) ng.d_2.a((kotlinClass as mg.c_2).a) else null
                var result: Any? = null
                // The descriptor and Java fallbacks run only when no Kotlin class id was found or
                // this condition on it holds; otherwise the branch returns null.
                if (kotlinClassId == null || kotlinClassId.b.e().d() && !kotlinClassId.c) {
                    // Resolution starts as u_2.b. It becomes t_2 only when a CLASS-kind Kotlin
                    // class yields a descriptor, and becomes v_2.b for any other Kotlin class
                    // kind.
                    var resolution: ee.d_2 = tg.u_2.b
                    if (kotlinClass != null) {
                        val reflectKotlinClass = kotlinClass as mg.c_2
                        if (reflectKotlinClass.b.e == zg.b_2.CLASS) {
                            val descriptorResolver = (scope.b.a as sg.a_2).d
                            val classData = descriptorResolver.f(kotlinClass)
                            val descriptor: hg.g_2? = if (classData == null) {
                                null
                            } else {
                                descriptorResolver.c().t.a(ng.d_2.a(reflectKotlinClass.a), classData)
                            }
                            if (descriptor != null) {
                                resolution = tg.t_2(descriptor)
                            }
                        } else {
                            resolution = tg.v_2.b
                        }
                    }
                    // A t_2 resolution returns its descriptor and a v_2 resolution returns null.
                    // Only u_2 falls back to the Java class, and any other value throws.
                    if (resolution is tg.t_2) {
                        result = resolution.b
                    } else if (resolution !is tg.v_2) {
                        if (resolution !is tg.u_2) {
                            throw androidx.fragment.app.b0_2(12, 0)
                        }
                        // A request without a Java class falls back to loading by binary name, as
                        // resolveClass does.
                        if (javaClass == null) {
                            val finder = ((capturedSecond as androidx.fragment.app.h_2).a as sg.a_2).b
                            val packageFqName = classId.h()
                            val relativeName = fi.l_2.F0(classId.i().b(), '.', '$')
                            val binaryName = if (!packageFqName.d()) packageFqName.b() + "." + relativeName else relativeName
                            val klass = a4_2.M0(finder.a, binaryName)
                            javaClass = if (klass != null) ng.q_2(klass) else null
                        }
                        if (wg.r_2.BINARY == null) {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(javaClass).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            val context = capturedSecond as androidx.fragment.app.h_2
                            val finder = (context.a as sg.a_2).c
                            tg.w_2.v(scope)
                            val klass = a4_2.M0((finder as mg.d_2).a, (javaClass as ng.q_2).c().b())
                            val reflectKotlinClass = if (klass != null) d1_2.g(klass) else null
                            val kotlinClassByJavaClass = if (reflectKotlinClass != null) yg.z_2(reflectKotlinClass) else null
                            val message = builder.append(kotlinClassByJavaClass?.c)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(w6.a_2.J((context.a as sg.a_2).c, classId, tg.w_2.v(scope)))
                                .append('\n').toString()
                            throw IllegalStateException(message)
                        }
                        val fqName: fh.c_2? = if (javaClass != null) (javaClass as ng.q_2).c() else null
                        // A null fqName, or one for which d() is true, leaves the result null.
                        if (fqName != null && !fqName.d()) {
                            val parentFqName = fqName.e()
                            val outer = scope.o
                            // Only classes directly inside the scope's package are resolved here
                            if (parentFqName == outer.k) {
                                val context = capturedSecond as androidx.fragment.app.h_2
                                result = tg.i_2(context, outer, javaClass, null)
                            }
                        }
                    }
                }
                result
            }
            7 -> {
                // The map entry for this index wins. Otherwise the index is checked against the
                // array bounds. For example, with 3 defaults, indices 0 to 2 return an element,
                // while -1 or 3 return xg.c_2.e.
                val annotationOwner = (pendingDynamicLinkData as Number).toInt()
                val annotationArr = capturedFirst as xg.r_2?
                val qualifiersMap = annotationArr?.a
                if (qualifiersMap != null) {
                    val qualifiers = (qualifiersMap as Map<*, *>)[annotationOwner] as xg.c_2?
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                val defaultQualifiers = capturedSecond as Array<xg.c_2>
                if (annotationOwner >= 0) {
                    if (annotationOwner <= defaultQualifiers.size - 1) {
                        return defaultQualifiers[annotationOwner]
                    }
                }
                xg.c_2.e
            }
            8 -> {
                val typeEnhancement = capturedFirst as xg.p_2
                val type = (capturedSecond as xg.a_2).a
                val annotation = pendingDynamicLinkData as ig.c_2
                if (annotation is rg.i_2) {
                    annotation.d()
                }
                val context = typeEnhancement.c
                if (annotation is tg.f_2) {
                    // A tg.f_2 annotation counts when its g flag is set or when the enhancement is
                    // for type parameter bounds, without checking targets.
                    if (annotation.g) {
                        return true
                    }
                    if (typeEnhancement.d == pg.b_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null) {
                    val classifier = (type as wh.c0_2).A0().c()
                    if (classifier != null && eg.j_2.r(classifier) != null) {
                        val qualifierResolver = (context.a as sg.a_2).q
                        val targetArgument = qualifierResolver.c(annotation, eg.o_2.t)
                        // Otherwise the annotation counts only if its target argument lists TYPE.
                        // For example, targets [FIELD, TYPE] give true, and an empty list gives
                        // false.
                        if (targetArgument != null) {
                            val targets = qualifierResolver.a(targetArgument, false)
                            if (!targets.isEmpty()) {
                                for (target in targets) {
                                    if ((target as String) == ig.p_2.TYPE.name) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                false
            }
            9 -> {
                val typeAndQualifiers = pendingDynamicLinkData as xg.a_2
                val typeEnhancement = capturedFirst as xg.p_2
                val type = typeAndQualifiers.a
                // When e is set and S followed by D yields a type, no per-argument list is built
                // and null is returned.
                if (typeEnhancement.e) {
                    val flexibleType = if (type != null) {
                        val typeSystem = capturedSecond as zh.k_2
                        val simpleType = typeSystem.S(type)
                        if (simpleType != null) typeSystem.D(simpleType) else null
                    } else {
                        null
                    }
                    if (flexibleType != null) {
                        return null
                    }
                }
                if (type != null) {
                    val typeSystem = capturedSecond as zh.k_2
                    val constructor: b1_2? = typeSystem.B(type)
                    if (constructor != null) {
                        val parameters = typeSystem.b0(constructor)
                        if (parameters != null) {
                            val arguments = typeSystem.f(type)
                            val parameterIterator = parameters.iterator()
                            val argumentIterator = arguments.iterator()
                            val list = ArrayList<xg.a_2>(Math.min(if_.n_2.Q0(parameters), if_.n_2.Q0(arguments)))
                            // Parameters and arguments are paired by position, and pairing stops
                            // at the shorter sequence. For example, 2 parameters and 3 arguments
                            // give 2 entries.
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val next = parameterIterator.next()
                                val argument = argumentIterator.next() as g1_2
                                val parameter = next as zh.j_2
                                val isStarProjection = typeSystem.k(argument)
                                val defaultQualifiers = typeAndQualifiers.b
                                // A star projection carries no type and keeps the outer default
                                // qualifiers. Other arguments get the defaults merged with their
                                // own annotations.
                                val item = if (isStarProjection) {
                                    xg.a_2(null, defaultQualifiers, parameter)
                                } else {
                                    val argumentType = typeSystem.q(argument)
                                    val qualifierResolver: pg.a_2 = (typeEnhancement.c.a as sg.a_2).q
                                    val qualifiers = qualifierResolver.b(defaultQualifiers, argumentType.annotations)
                                    xg.a_2(argumentType, qualifiers, parameter)
                                }
                                list.add(item)
                            }
                            return list
                        }
                    }
                }
                null
            }
            10 -> resolveClass(pendingDynamicLinkData as fh.g_2)
            else -> {
                onCancellation(pendingDynamicLinkData as Throwable?)
                Unit
            }
        }
    }
}

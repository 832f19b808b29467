/*
 * Holds one function object whose integer caseId picks one of many unrelated small behaviours,
 * each working on the captured value and the single argument passed to invoke. The when in invoke
 * dispatches on caseId, and a few cases go through the helper methods testDescriptor,
 * isClearedOrSame and resolveType, which branch on caseId again. Cases run only for side effects
 * return Unit, and the others return a Boolean, a computed object or null. Both the capture and
 * the argument are cast without checks in each case, so a caseId paired with the wrong capture or
 * argument fails with ClassCastException. A caseId that no branch lists falls to the else branch,
 * which calls the capture as a function with no arguments.
 */
package app.auth3

import android.app.Application
import android.content.Context
import android.os.CancellationSignal
import androidx.fragment.app.d1_2
import androidx.lifecycle.h0_2
import com.ralvovio.istartarabic.LevelExamFragment
import com.ralvovio.istartarabic.data.entities.ResponseStatus
import com.ralvovio.istartarabic.data.models.reports.ActivityItemDataSource
import com.ralvovio.istartarabic.vvm.reports.ReportsFragment
import app.databinding.AbstractDetailsBinding
import hg.d0_2
import hg.i0_2
import hg.w0_2
import kg.b1_2
import kg.s0_2
import kotlin.jvm.internal.Lambda
import app.di.ModuleDefinitions
import app.worker.a4_2
import app.messages.SharedHolder
import ng.e0_2
import ng.f0_2
import ng.z_2
import app.reflect.match.g0_2
import app.reflect.match.q0_2
import app.recording.ui.AudioRecordViewModel
import remote.ReportsRemoteRepository
import repository.BindingAdapters
import tg.k0_2
import wh.b0_2
import wh.c0_2
import wh.c1_2
import wh.e1_2
import wh.f1_2
import wh.m0_2
import wh.o1_2
import wh.r1_2
import wh.t0_2
import wh.u1_2
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * One function object shared by several small callbacks: [caseId] selects the behaviour
 * and [capture] holds the value the selected callback works on.
 */
class MultiCaseFunction(
    @JvmField val caseId: Int,
    @JvmField val capture: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only caseId 8 reads the descriptor; every other caseId (invoke sends 11 here) ignores the
     * argument and looks up a key computed from the captured s0_2 in q0_2.j.
     */
    fun testDescriptor(descriptor: hg.d_2): Boolean = when (caseId) {
        8 -> { // declarations whose class has a mapped Kotlin counterpart
            // A descriptor that is not a DECLARATION yields false at once, so its k_4() is never
            // cast.
            if (descriptor.g() == hg.c_2.DECLARATION) {
                // The cast expects k_4() of a declaration to be an hg.g_2 and throws
                // ClassCastException otherwise.
                val classDescriptor = descriptor.k_4() as hg.g_2
                val fqName = ih.f_2.g(classDescriptor)
                gg.d_2.j.containsKey(fqName)
            } else {
                false
            }
        }
        else -> q0_2.j.containsKey(com.bumptech.glide.c_2.p(capture as s0_2))
    }

    // True when the reference was cleared or still points at the captured value.
    fun isClearedOrSame(reference: WeakReference<*>): Boolean =
        reference.get() == null || reference.get() === capture

    /**
     * Cases 9 and 21 build the type through module.j() from the captured value; any other caseId
     * (invoke sends 22 here) ignores the module and returns the capture itself as the type.
     */
    fun resolveType(module: d0_2): c0_2 = when (caseId) {
        9 -> module.j().g((capture as eg.j_2).u(), u1_2.INVARIANT)
        21 -> module.j().q(capture as eg.m_2)
        else -> capture as c0_2
    }

    /**
     * Takes the result of the matching branch as the function's result, except case 24, which may
     * return early from inside its loop or its guards.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Cancels the captured signal and ignores the argument.
            0 -> {
                (capture as CancellationSignal).cancel()
                Unit
            }
            // Passes the argument on to the captured object's l and discards whatever that
            // returns.
            1 -> {
                (capture as h0_2).l(p1)
                Unit
            }
            // Adds the argument to the captured collection, so calling this several times adds
            // duplicates if the collection allows them.
            20 -> {
                (capture as di.h_2<Any?>).add(p1)
                Unit
            }
            // Cases 2 and 3 behave the same: true for a cleared reference or one that points at
            // the very same captured object, compared by identity and not by equals.
            2, 3 -> isClearedOrSame(p1 as WeakReference<*>)
            4 -> { // after a successful result: hide the dialog, refresh and navigate on
                val status = p1 as ResponseStatus
                // The comparison with true makes a null isSuccess count as not successful.
                if (status.isSuccess == true) {
                    val fragment = capture as LevelExamFragment
                    // Reaching this branch calls v() on the dialog twice, here and again after the
                    // if.
                    fragment.loadingDialog?.v()
                    (fragment.viewModel.value as AudioRecordViewModel).refresh()
                    com.bumptech.glide.d_2.e(fragment).j(SharedHolder.Companion.nextDestination())
                }
                (capture as LevelExamFragment).loadingDialog?.v()
                Unit
            }
            5 -> { // registers the Android context and application, then loads the modules
                val app = p1 as ij.b_2
                val application = capture as Application
                // The logger and the INFO level chosen here gate both the init message and the
                // choice between timed and plain module loading below.
                val logger = ij.b_2.b
                val level = mj.b_2.INFO
                if (logger.c(level)) {
                    mj.a_2.b("[init] declare Android Context")
                }
                // The captured Application is registered twice, once under Context and once under
                // Application, and both definitions use the Single kind.
                val koin = app.a
                val instanceRegistry = koin.b.a
                val contextFactory = gj.a_2(0, application)
                val kind = kj.d_2.Single
                val reflectionFactory = kotlin.jvm.internal.u_2.a
                val contextDefinition = kj.c_2(reflectionFactory.b(Context::class.java))
                contextDefinition.c = contextFactory
                // The Context definition gets its kind through b(kind), while the Application
                // definition further down assigns field f directly.
                contextDefinition.b(kind)
                instanceRegistry.o(contextDefinition)
                val registry = koin.b
                val applicationRegistry = registry.a
                val applicationFactory = gj.a_2(1, application)
                val applicationDefinition = kj.c_2(reflectionFactory.b(Application::class.java))
                applicationDefinition.c = applicationFactory
                applicationDefinition.f = kind
                applicationRegistry.o(applicationDefinition)
                // Collects the three module definitions so they can be loaded in one call, either
                // timed or plain.
                val modules = w6.a_2.j0(
                    arrayOf(
                        li.a_2.c(ModuleDefinitions.appModule),
                        li.a_2.c(ModuleDefinitions.dataModule),
                        li.a_2.c(ModuleDefinitions.networkModule),
                    ),
                )
                // With INFO enabled the modules load through a callable whose duration is
                // measured; otherwise app.a loads them without timing or counts.
                if (logger.c(level)) {
                    val loadModules = s1.l_2(app, 19, modules)
                    val start = System.nanoTime()
                    loadModules.invoke()
                    // Nanoseconds are divided by 1E06 to give milliseconds as a Double, so
                    // 2_500_000 ns is logged as 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    val size = (registry.a.a as HashSet<*>).size
                    val definitions = (koin.a.a as ConcurrentHashMap<*, *>).values
                    // The list is created empty with only a capacity, and nothing in this branch
                    // adds to it.
                    val counts = ArrayList<Int>(if_.n_2.Q0(definitions))
                    val iterator = definitions.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        // stored definitions never have the counted type
                        throw ClassCastException()
                    }
                    var definitionCount = 0
                    for (count in counts) {
                        definitionCount += count
                    }
                    // Adds the size of the HashSet read from registry.a.a to the summed counts and
                    // logs the total.
                    mj.a_2.b("total " + (size + definitionCount) + " registered definitions")
                    mj.a_2.b("load modules in " + duration + " ms")
                } else {
                    app.a(modules)
                }
                Unit
            }
            6 -> { // ReportsFragment date-range picker callback
                val range = p1 as m0.c_2<*, *>
                val fragment = capture as ReportsFragment
                // The first value of the pair becomes toDate and the second becomes fromDate, and
                // both are Numbers holding milliseconds.
                val first = range.a
                fragment.toDate = (first as Number).toLong()
                val second = range.b
                val secondValue = second as Number
                fragment.fromDate = secondValue.toLong()
                // The true and false flags are passed to applyDayBound for toDate and fromDate in
                // turn.
                ReportsFragment.applyDayBound(fragment, fragment.toDate, true)
                ReportsFragment.applyDayBound(fragment, fragment.fromDate, false)
                val locale = Locale.ENGLISH
                // DateFormat.format accepts a Number and reads it as milliseconds since the epoch,
                // so the raw pair values can be formatted directly; the English locale makes the
                // output independent of the device language.
                val fmt: Format = SimpleDateFormat("dd/MM/yyyy", locale)
                val from = fmt.format(range.a).toString()
                val to = SimpleDateFormat("dd/MM/yyyy", locale).format(second).toString()
                val binding = fragment.binding as AbstractDetailsBinding
                // Shows the range as "from - to" in the dd/MM/yyyy pattern.
                binding.scoreText.setText("$from - $to")
                val fromMillis = first.toLong()
                val toMillis = secondValue.toLong()
                // Milliseconds become seconds by integer division, which truncates, so
                // 1_700_000_123_999 becomes 1_700_000_123.
                val divisor = 1000L
                val fromSeconds = fromMillis / divisor
                fragment.viewModel.fromTimestamp.i(fromSeconds)
                val toSeconds = toMillis / divisor
                fragment.viewModel.toTimestamp.i(toSeconds)
                val dataSourceFactory = (fragment.viewModel.activitiesRepository as BindingAdapters).dataSourceFactory
                // The factory gets the new bounds before the current data source, if one exists,
                // is invalidated.
                dataSourceFactory.setFromToDate(fromSeconds, toSeconds)
                val dataSource = dataSourceFactory.getActivitiesLiveDataSource().d() as ActivityItemDataSource?
                dataSource?.invalidate()
                val reportsVm = fragment.viewModel
                val l1 = fromSeconds.toString()
                val requestBody = toSeconds.toString()
                (reportsVm.reportsRepository as ReportsRemoteRepository).api.requestReport(l1, requestBody, "")
                Unit
            }
            7 -> {
                // Comparing by identity puts a fixed text in place of the captured collection when
                // it appears as its own element, so building the text does not recurse into
                // itself.
                if (p1 === capture) "(this Collection)" else p1.toString()
            }
            8, 11 -> testDescriptor(p1 as hg.d_2)
            9, 21, 22 -> resolveType(p1 as d0_2)
            10 -> { // reflected methods to expose; an enum's generated values() and valueOf(String) are left out
                val m = p1 as Method
                // Synthetic methods are dropped before the enum check.
                if (m.isSynthetic) {
                    false
                } else if (!(capture as ng.q_2).a.isEnum) {
                    true
                } else {
                    // An enum's values is kept only when it takes parameters, and valueOf is kept
                    // unless its parameter list is exactly one String.
                    when (m.name) {
                        "values" -> m.parameterTypes.isNotEmpty()
                        "valueOf" -> !Arrays.equals(m.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        else -> true
                    }
                }
            }
            12 -> { // value stored for the name itself or its parent, the nearest one winning
                val key = p1 as fh.c_2
                val localFqNameMap = (capture as g0_2).b
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in localFqNameMap.entries) {
                    val next = entry.key as fh.c_2
                    // An entry matches when its key equals the name or equals the name's parent;
                    // when d() is true no parent is compared, so only an exact key matches.
                    if (key != next && (if (key.d()) null else key.e()) != next) {
                        continue
                    }
                    matching.put(entry.key, entry.value)
                }
                // An empty result is turned into null so that no value is picked.
                val localFqNameMap2 = if (matching.isEmpty()) null else matching
                var value: Any? = null
                if (localFqNameMap2 != null) {
                    val minOrNull = localFqNameMap2.entries.iterator()
                    var obj: Map.Entry<Any?, Any?>? = null
                    if (minOrNull.hasNext()) {
                        obj = minOrNull.next()
                        if (minOrNull.hasNext()) {
                            // Closeness is the length of the string that ee.d_2.u builds from the
                            // entry key and the name, and the shortest one wins.
                            var selectorValue = ee.d_2.u(obj.key as fh.c_2, key).b().length
                            do {
                                val element2 = minOrNull.next()
                                val selectorValue2 = ee.d_2.u(element2.key as fh.c_2, key).b().length
                                // The strict comparison keeps the earlier entry on a tie, so with
                                // lengths 0, 3 and 0 the first entry is chosen.
                                if (selectorValue > selectorValue2) {
                                    obj = element2
                                    selectorValue = selectorValue2
                                }
                            } while (minOrNull.hasNext())
                        }
                    }
                    // Stays null when no key matched.
                    value = obj?.value
                }
                value
            }
            13 -> {
                val annotation = p1 as wg.a_2
                val context = capture as sg.d_2
                // Passes the context's a and e together with the annotation to qg.c_2.b and
                // returns its result.
                qg.c_2.b(context.a, annotation, context.e)
            }
            14 -> { // resolves a type parameter declared by the captured owner
                val typeParameter = p1 as e0_2
                val remapper = capture as sg.f_2
                // A type parameter missing from the captured map gives null; one that is present
                // gets the context built below.
                val index = remapper.d.get(typeParameter) as Int?
                if (index != null) {
                    val outer = remapper.a
                    val components = outer.a as sg.a_2
                    val delegate = outer.e as hf.e_2
                    val childContext = androidx.fragment.app.h_2(components, remapper, delegate)
                    val owner = remapper.b
                    val annotatedContext = d8.a_2.t(childContext, owner.annotations)
                    // The stored index is shifted by remapper.c, so with c equal to 2 and index 1
                    // the parameter is created with 3.
                    k0_2(annotatedContext, typeParameter, remapper.c + index, owner)
                } else {
                    null
                }
            }
            15 -> { // member filter: interface copies of Object's methods are left out
                val memberInfo = p1 as z_2
                // The captured predicate b is checked first, and members it rejects return false
                // without looking at their name.
                if ((capture as tg.a_2).b.invoke(memberInfo) as Boolean) {
                    val declaringClass = (memberInfo.b() as Method).declaringClass
                    // Only methods whose declaring class is an interface can be dropped here.
                    val isObjectMethod = declaringClass.isInterface && when (memberInfo.c().b()) {
                        "toString", "hashCode" -> memberInfo.f().isEmpty()
                        "equals" -> {
                            // equals is dropped only when the parameter type taken from f() has a
                            // class classifier whose name is java.lang.Object.
                            val parameterType = (if_.q_2.x1(memberInfo.f()) as f0_2?)?.a as? wg.i_2
                            val classifier = (parameterType as ng.s_2?)?.b
                            classifier is wg.g_2 && (classifier as ng.q_2).c().b() == "java.lang.Object"
                        }
                        else -> false
                    }
                    !isObjectMethod
                } else {
                    false
                }
            }
            16 -> {
                val typeHolder = capture as tg.i_2
                // Builds a tg.o_2 from fields of the captured holder and passes whether t is set
                // as a Boolean.
                tg.o_2(typeHolder.x, typeHolder, typeHolder.r, typeHolder.t != null, typeHolder.L)
            }
            17 -> {
                val builder = p1 as xg.o_2
                val qualifier = xg.i_2.b
                // Registers the joined path "java/util/Spliterator" on the builder and uses the
                // same qualifier for both of its last two arguments.
                builder.b("java/util/".plus("Spliterator"), qualifier, qualifier)
                Unit
            }
            18 -> { // type of the captured value parameter
                val callable = p1 as hg.d_2
                // The captured parameter's n is used as the index into the callable's u0() list.
                val descriptor = callable.u0().get((capture as kg.a1_2).n) as b1_2
                descriptor.type
            }
            19 -> { // collects the annotations of a class's methods, constructors and fields
                val kotlinClass = p1 as yg.e0_2
                val loader = capture as yg.g_2
                // map and tmp_map are filled through localFileFactory, while attributesMap is
                // passed to the result unchanged and empty.
                val map = HashMap<Any?, Any?>()
                val tmp_map = HashMap<Any?, Any?>()
                val attributesMap = HashMap<Any?, Any?>()
                val localFileFactory = yg.e_2(loader, map, tmp_map)
                val superClass = (kotlinClass as mg.c_2).a
                // For each declared method the descriptor is built from "(", each parameter type's
                // encoding, ")" and the return type's encoding.
                for (method in superClass.declaredMethods) {
                    val className = fh.g_2.e(method.name)
                    val desc = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        desc.append(ng.d_2.b(parameterType))
                    }
                    val signature = desc.append(")").append(ng.d_2.b(method.returnType)).toString()
                    val methodVisitor = localFileFactory.a(className, signature)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = com.bumptech.glide.e_2.H(com.bumptech.glide.e_2.D(annotation))
                        val classId = ng.d_2.a(annotationClass)
                        val adapter = mg.a_2(annotation)
                        // A null visitor means the annotation's arguments are not walked.
                        val argumentVisitor = methodVisitor.c.a.r(classId, adapter, methodVisitor.b)
                        if (argumentVisitor != null) {
                            tj.h_2.f(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (i in parameterAnnotations.indices) {
                        for (annotation2 in parameterAnnotations[i]) {
                            val annotationClass = com.bumptech.glide.e_2.H(com.bumptech.glide.e_2.D(annotation2))
                            val argumentVisitor = methodVisitor.c(i, ng.d_2.a(annotationClass), mg.a_2(annotation2))
                            if (argumentVisitor != null) {
                                tj.h_2.f(argumentVisitor, annotation2, annotationClass)
                            }
                        }
                    }
                    // Each member visitor is finished with a() after all of its annotations are
                    // visited.
                    methodVisitor.a()
                }
                // Constructors share one name taken from fh.i_2.e, and their descriptors always
                // end in V.
                for (constructor in superClass.declaredConstructors) {
                    val str2 = fh.i_2.e
                    val desc2 = StringBuilder("(")
                    for (parameterType2 in constructor.parameterTypes) {
                        desc2.append(ng.d_2.b(parameterType2))
                    }
                    val signature2 = desc2.append(")V").toString()
                    val constructorVisitor = localFileFactory.a(str2, signature2)
                    for (annotation3 in constructor.declaredAnnotations) {
                        val annotationClass = com.bumptech.glide.e_2.H(com.bumptech.glide.e_2.D(annotation3))
                        val classId = ng.d_2.a(annotationClass)
                        val adapter = mg.a_2(annotation3)
                        val argumentVisitor = constructorVisitor.c.a.r(classId, adapter, constructorVisitor.b)
                        if (argumentVisitor != null) {
                            tj.h_2.f(argumentVisitor, annotation3, annotationClass)
                        }
                    }
                    val parameterAnnotations2 = constructor.parameterAnnotations
                    if (parameterAnnotations2.isNotEmpty()) {
                        // annotations may cover only the trailing parameters
                        val offset = constructor.parameterTypes.size - parameterAnnotations2.size
                        for (i2 in parameterAnnotations2.indices) {
                            for (annotation4 in parameterAnnotations2[i2]) {
                                val annotationClass = com.bumptech.glide.e_2.H(com.bumptech.glide.e_2.D(annotation4))
                                val argumentVisitor = constructorVisitor.c(i2 + offset, ng.d_2.a(annotationClass), mg.a_2(annotation4))
                                if (argumentVisitor != null) {
                                    tj.h_2.f(argumentVisitor, annotation4, annotationClass)
                                }
                            }
                        }
                    }
                    constructorVisitor.a()
                }
                // Field annotations are gathered into a list for the field, which is stored under
                // its signature only when it is not empty.
                for (field in superClass.declaredFields) {
                    val className2 = fh.g_2.e(field.name)
                    val desc4 = ng.d_2.b(field.type)
                    val memberSignature = d1_2.j(className2.b(), desc4)
                    val annotations = ArrayList<Any?>()
                    for (annotation5 in field.declaredAnnotations) {
                        val annotationClass = com.bumptech.glide.e_2.H(com.bumptech.glide.e_2.D(annotation5))
                        val classId = ng.d_2.a(annotationClass)
                        val adapter = mg.a_2(annotation5)
                        val argumentVisitor = localFileFactory.a.r(classId, adapter, annotations)
                        if (argumentVisitor != null) {
                            tj.h_2.f(argumentVisitor, annotation5, annotationClass)
                        }
                    }
                    if (annotations.isNotEmpty()) {
                        localFileFactory.b.put(memberSignature, annotations)
                    }
                }
                // The result is built from the two filled maps and the empty attributes map.
                yg.a_2(map, tmp_map, attributesMap)
            }
            23 -> {
                val fqName = p1 as fh.c_2
                val loader = capture as sh.a_2
                val packages = loader.d(fqName)
                if (packages != null) {
                    // y0 is given loader.d before the result is returned; a null lookup passes
                    // through as null.
                    packages.y0(loader.d)
                    packages
                } else {
                    null
                }
            }
            24 -> { // class resolution: factories first, then the class data of top-level or nested classes
                val classIdKey = p1 as sh.j_2
                val classLoader = capture as sh.k_2
                val info = classLoader.a
                val classId = classIdKey.a
                // The first factory that returns a non-null result ends invoke with that value,
                // and the remaining steps are skipped.
                for (factory in info.k) {
                    val item = (factory as jg.c_2).b(classId)
                    if (item != null) {
                        return item
                    }
                }
                // Ids in the shared set sh.k_2.c give null, but only after every factory had its
                // chance.
                if (sh.k_2.c.contains(classId)) {
                    return null
                }
                // The binary data passed with the key is used first, then a lookup through info.d;
                // if neither gives any, the result is null.
                val protoBinary = classIdKey.b ?: info.d.a(classId) ?: return null
                val nameResolver = protoBinary.a
                val classProto = protoBinary.b
                val metadataVersion = protoBinary.c
                val sourceElement = protoBinary.d
                val outer = classId.g()
                val derivedClassSource: s1.e0_2
                // A class with no outer class is looked up among the package fragments of its
                // package.
                if (outer == null) {
                    val packageFqName = classId.h()
                    var packagePart: i0_2? = null
                    for (candidate in com.bumptech.glide.c_2.Q(info.f, packageFqName)) {
                        val fragment = candidate as i0_2
                        // The first fragment wins when it is not an sh.r_2, or when its s0().m()
                        // lists the class's short name.
                        if (fragment !is sh.r_2 || (fragment.s0() as uh.q_2).m().contains(classId.j())) {
                            packagePart = fragment
                            break
                        }
                    }
                    if (packagePart == null) {
                        return null
                    }
                    val typeTable = ch.j_2(classProto.Y)
                    derivedClassSource = classLoader.a.a(
                        packagePart,
                        nameResolver,
                        typeTable,
                        ch.k_2.e(classProto.a0),
                        metadataVersion,
                        null,
                    )
                } else {
                    // A nested class first resolves its outer class through the same loader; it
                    // needs a uh.j_2 whose y0().m() lists the nested name, and otherwise gives
                    // null.
                    val classDescriptor = classLoader.a(outer, null) as? uh.j_2 ?: return null
                    if (!classDescriptor.y0().m().contains(classId.j())) {
                        return null
                    }
                    derivedClassSource = classDescriptor.y
                }
                uh.j_2(derivedClassSource, classProto, nameResolver, metadataVersion, sourceElement)
            }
            25 -> {
                (capture as sh.r_2).q
                    ?: w0_2.a
            }
            26 -> {
                (capture as b0_2).g(p1 as xh.i_2).e()
            }
            27 -> { // erased upper bound of a type parameter
                val key = p1 as e1_2
                val eraser = capture as f1_2
                val erase = key.a
                val attributes = key.b
                val typeAttribute = attributes as ug.a_2
                val visited = typeAttribute.e
                val result: c0_2
                // When the visited set already holds erase.a(), the result is
                // eraser.a(attributes), which ends the recursion through self-referencing bounds.
                if (visited != null && visited.contains(erase.a())) {
                    result = eraser.a(attributes)
                } else {
                    val defaultType = erase.h()
                    val typeParameters = LinkedHashSet<hg.b1_2>()
                    // Collects into typeParameters the type parameters found from the default
                    // type, taking the visited set into account.
                    a4_2.E(defaultType, defaultType, typeParameters, visited)
                    val capacity = a4_2.l0(if_.n_2.Q0(typeParameters))
                    // The map capacity is never below 16.
                    val substitution = LinkedHashMap<Any?, m0_2>(if (capacity < 16) 16 else capacity)
                    for (typeParameter in typeParameters) {
                        val projection: m0_2
                        // Parameters already visited get the projection from r1_2.l; the others
                        // are erased recursively with attributes whose visited set also holds
                        // erase.
                        if (visited != null && visited.contains(typeParameter)) {
                            projection = r1_2.l(typeParameter, attributes)
                        } else {
                            val seen = typeAttribute.e
                            val upperBound = eraser.b(
                                typeParameter,
                                ug.a_2.f(
                                    typeAttribute,
                                    null,
                                    false,
                                    if (seen != null) fi.h_2.k0(seen, erase) else com.bumptech.glide.c_2.Y(erase),
                                    null,
                                    47,
                                ),
                            )
                            projection = bf.e_2.d(typeParameter, attributes, eraser, upperBound)
                        }
                        substitution.put(typeParameter.e(), projection)
                    }
                    val substitutor = o1_2.e(c1_2(substitution, false))
                    val upperBounds = erase.upperBounds
                    val combinedElements = eraser.c(substitutor, upperBounds, attributes)
                    if (!combinedElements.a.isEmpty()) {
                        if (!eraser.b.b) {
                            // When eraser.b.b is false, exactly one computed bound is allowed and
                            // any other count throws IllegalArgumentException.
                            if (combinedElements.a.q != 1) {
                                throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                            }
                            result = if_.q_2.u1(combinedElements) as c0_2
                        } else {
                            // When eraser.b.b is true, D0() is applied to every computed bound and
                            // the results are combined by hd.d_2.J.
                            result = hd.d_2.J(if_.q_2.D1(combinedElements).map { (it as c0_2).D0() })
                        }
                    } else {
                        // With no computed bounds the result falls back to eraser.a(attributes),
                        // as in the visited case.
                        result = eraser.a(attributes)
                    }
                }
                result
            }
            28 -> {
                (capture as t0_2).b.getAndIncrement()
            }
            else -> {
                (capture as tf.a_2).invoke()
            }
        }
    }
}

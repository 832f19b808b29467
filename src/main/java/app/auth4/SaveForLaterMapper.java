/*
 * Coroutine body that converts each saved-for-later item in items into its unit save entity and
 * appends it to entities, keeping the order. ResponseCallback runs it through runBlocking and then
 * reads entities, so the list it passes in is filled in place.
 */
package app.auth4;

import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterItem;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

public final class SaveForLaterMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final ArrayList entities;

    public SaveForLaterMapper(ArrayList list, ArrayList list1, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.entities = list1;
    }

    /**
     * Builds a fresh instance bound to the new continuation but sharing the same two lists.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveForLaterMapper(this.items, this.entities, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is created and its body run at once; the value from invokeSuspend is
        // discarded and Unit is returned.
        SaveForLaterMapper mapper = (SaveForLaterMapper) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mapper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            this.entities.add(((SaveForLaterItem) it.next()).toUnitSaveEntity());
        }
        return Unit.INSTANCE;
    }
}

package app.auth4;

import com.ralvovio.istartarabic.data.models.favorites.SaveForLaterItem;

import gi.CoroutineScope;

import hf.UnitValue;

import lf.Continuation;

import mf.CoroutineSingletons;

import nf.SuspendLambda;

import tf.Listener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Suspend block that appends one save entity per SaveForLaterItem to entities, in item order,
 * mutating the caller's list.
 */
public final class SaveForLaterMapper extends SuspendLambda implements Listener {
    public final ArrayList items;
    public final ArrayList entities;

    public SaveForLaterMapper(ArrayList list, ArrayList list1, Continuation continuation) {
        super(continuation);
        this.items = list;
        this.entities = list1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveForLaterMapper(this.items, this.entities, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the continuation and runs it at once, always returning
        // Unit.
        SaveForLaterMapper mapper = (SaveForLaterMapper) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        mapper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.Z(obj);
        Iterator it = this.items.iterator();
        // An empty items list leaves entities unchanged.
        while (it.hasNext()) {
            this.entities.add(((SaveForLaterItem) it.next()).toUnitSaveEntity());
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Coroutine body that calls DatePickerDialog.showDatePicker with the dialog's toDateMillis and
 * false, then completes with Unit. Nothing in it suspends, so each invoke runs the whole body at
 * once.
 */
package app.messages;

import com.ralvovio.istartarabic.DatePickerDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DatePickerDialogResetCoroutine extends SuspendLambda implements Function2 {
    public final DatePickerDialog dialog;

    public DatePickerDialogResetCoroutine(DatePickerDialog datePickerDialog, Continuation continuation) {
        super(continuation);
        this.dialog = datePickerDialog;
    }

    /**
     * Makes a fresh instance bound to the same dialog for each launch; the scope argument is not
     * kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DatePickerDialogResetCoroutine(dialog, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DatePickerDialogResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before the picker is
        // touched.
        ResultKt.throwOnFailure(obj);
        DatePickerDialog datePickerDialog = this.dialog;
        DatePickerDialog.showDatePicker(datePickerDialog, datePickerDialog.toDateMillis, false);
        return Unit.INSTANCE;
    }
}

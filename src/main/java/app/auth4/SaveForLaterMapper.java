package app.auth4;
// SCRATCH STAND-IN
public final class SaveForLaterMapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SaveForLaterMapper(Object a, Object b, Object c) {}
    public Object invoke(Object a, Object b) { return null; }
}

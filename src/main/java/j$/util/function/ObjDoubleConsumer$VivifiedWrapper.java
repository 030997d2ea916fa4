/*
 * Lets a java.util.function.ObjDoubleConsumer act as this package's ObjDoubleConsumer, passing the
 * object and the double to the wrapped consumer unchanged.
 */
package j$.util.function;

public final class ObjDoubleConsumer$VivifiedWrapper implements ObjDoubleConsumer {
    final java.util.function.ObjDoubleConsumer wrappedValue;

    @Override
    public final void accept(Object obj, double d) {
        this.wrappedValue.accept(obj, d);
    }

    /**
     * Null gives null, and an ObjDoubleConsumer$Wrapper is unwrapped to its inner consumer, so
     * converting out and back returns the original.
     */
    public static ObjDoubleConsumer convert(java.util.function.ObjDoubleConsumer objDoubleConsumer) {
        if (objDoubleConsumer == null) {
            return null;
        }
        if (objDoubleConsumer instanceof ObjDoubleConsumer$Wrapper) {
            return ((ObjDoubleConsumer$Wrapper) objDoubleConsumer).wrappedValue;
        }
        return new ObjDoubleConsumer$VivifiedWrapper(objDoubleConsumer);
    }

    private ObjDoubleConsumer$VivifiedWrapper(java.util.function.ObjDoubleConsumer objDoubleConsumer) {
        this.wrappedValue = objDoubleConsumer;
    }
}

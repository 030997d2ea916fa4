/*
 * Lets a java.util.function.ObjIntConsumer act as this package's ObjIntConsumer, forwarding the
 * object and the int unchanged.
 */
package j$.util.function;

public final class ObjIntConsumer$VivifiedWrapper implements ObjIntConsumer {
    final java.util.function.ObjIntConsumer wrappedValue;

    @Override
    public final void accept(Object obj, int i) {
        this.wrappedValue.accept(obj, i);
    }

    /**
     * Null gives null, and an ObjIntConsumer$Wrapper is unwrapped to its inner consumer, so round
     * trips add no layers.
     */
    public static ObjIntConsumer convert(java.util.function.ObjIntConsumer objIntConsumer) {
        if (objIntConsumer == null) {
            return null;
        }
        if (objIntConsumer instanceof ObjIntConsumer$Wrapper) {
            return ((ObjIntConsumer$Wrapper) objIntConsumer).wrappedValue;
        }
        return new ObjIntConsumer$VivifiedWrapper(objIntConsumer);
    }

    private ObjIntConsumer$VivifiedWrapper(java.util.function.ObjIntConsumer objIntConsumer) {
        this.wrappedValue = objIntConsumer;
    }
}

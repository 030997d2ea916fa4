/*
 * Presents this package's ObjIntConsumer as a java.util.function.ObjIntConsumer, passing both
 * arguments straight through.
 */
package j$.util.function;

public final class ObjIntConsumer$Wrapper implements java.util.function.ObjIntConsumer {
    final ObjIntConsumer wrappedValue;

    @Override
    public final void accept(Object obj, int i) {
        this.wrappedValue.accept(obj, i);
    }

    /**
     * Null gives null, and a VivifiedWrapper returns its inner platform consumer instead of being
     * wrapped again.
     */
    public static java.util.function.ObjIntConsumer convert(ObjIntConsumer objIntConsumer) {
        if (objIntConsumer == null) {
            return null;
        }
        if (objIntConsumer instanceof ObjIntConsumer$VivifiedWrapper) {
            return ((ObjIntConsumer$VivifiedWrapper) objIntConsumer).wrappedValue;
        }
        return new ObjIntConsumer$Wrapper(objIntConsumer);
    }

    private ObjIntConsumer$Wrapper(ObjIntConsumer objIntConsumer) {
        this.wrappedValue = objIntConsumer;
    }
}

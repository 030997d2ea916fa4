/*
 * Presents this package's ObjDoubleConsumer as a java.util.function.ObjDoubleConsumer, forwarding
 * both arguments in their given order.
 */
package j$.util.function;

public final class ObjDoubleConsumer$Wrapper implements java.util.function.ObjDoubleConsumer {
    final ObjDoubleConsumer wrappedValue;

    @Override
    public final void accept(Object obj, double d) {
        this.wrappedValue.accept(obj, d);
    }

    /**
     * Null gives null, and a VivifiedWrapper yields the platform consumer it holds instead of
     * being wrapped twice.
     */
    public static java.util.function.ObjDoubleConsumer convert(ObjDoubleConsumer objDoubleConsumer) {
        if (objDoubleConsumer == null) {
            return null;
        }
        if (objDoubleConsumer instanceof ObjDoubleConsumer$VivifiedWrapper) {
            return ((ObjDoubleConsumer$VivifiedWrapper) objDoubleConsumer).wrappedValue;
        }
        return new ObjDoubleConsumer$Wrapper(objDoubleConsumer);
    }

    private ObjDoubleConsumer$Wrapper(ObjDoubleConsumer objDoubleConsumer) {
        this.wrappedValue = objDoubleConsumer;
    }
}

/*
 * Adapts a platform java.util.stream.DoubleStream to the j2$ DoubleStream interface by forwarding
 * each call to the one stream it holds. Function arguments of j$ types are converted with their
 * $Wrapper.convert helpers before they are passed down. Results are converted back: streams go
 * through convert or the sibling VivifiedWrapper converters, and optionals go through
 * OptionalConversions. Each intermediate operation returns a fresh wrapper around the platform
 * stream's result, so the only state is the held reference, and the platform stream's own rules,
 * such as single use, still apply.
 */
package j2$.util.stream;

import j$.util.DoubleSummaryStatistics;
import j$.util.OptionalConversions;
import j$.util.OptionalDouble;
import j$.util.PrimitiveIterator$OfDouble;
import j$.util.PrimitiveIterator$OfDouble$VivifiedWrapper;
import j$.util.Spliterator;
import j$.util.Spliterator$OfDouble;
import j$.util.Spliterator$OfDouble$VivifiedWrapper;
import j$.util.Spliterator$VivifiedWrapper;
import j$.util.function.BiConsumer;
import j$.util.function.BiConsumer$Wrapper;
import j$.util.function.DoubleBinaryOperator;
import j$.util.function.DoubleBinaryOperator$Wrapper;
import j$.util.function.DoubleConsumer;
import j$.util.function.DoubleConsumer$Wrapper;
import j$.util.function.DoubleFunction;
import j$.util.function.DoubleFunction$Wrapper;
import j$.util.function.DoublePredicate;
import j$.util.function.DoublePredicate$Wrapper;
import j$.util.function.DoubleToIntFunction;
import j$.util.function.DoubleToIntFunction$Wrapper;
import j$.util.function.DoubleToLongFunction;
import j$.util.function.DoubleToLongFunction$Wrapper;
import j$.util.function.DoubleUnaryOperator;
import j$.util.function.DoubleUnaryOperator$Wrapper;
import j$.util.function.ObjDoubleConsumer;
import j$.util.function.ObjDoubleConsumer$Wrapper;
import j$.util.function.Supplier;
import j$.util.function.Supplier$Wrapper;

import java.util.Iterator;

public final class DoubleStream$VivifiedWrapper implements DoubleStream {
    /**
     * The platform stream that every call is forwarded to; it is set only by the private
     * constructor.
     */
    final java.util.stream.DoubleStream wrappedValue;

    @Override
    public final BaseStream unordered() {
        // unordered is declared with the BaseStream return type, so its result goes through the
        // BaseStream converter rather than this class's convert.
        return BaseStream$VivifiedWrapper.convert(this.wrappedValue.unordered());
    }

    @Override
    public final double[] toArray() {
        // A double[] is the same type on both sides, so the array is returned without conversion.
        return this.wrappedValue.toArray();
    }

    @Override
    public final DoubleSummaryStatistics summaryStatistics() {
        // The terminal operation runs first and consumes the platform stream, then an Error is
        // thrown because the platform statistics object cannot be turned into the j$ type; callers
        // never get a result here, and the stream cannot be used afterwards.
        this.wrappedValue.summaryStatistics();
        throw new Error("Java 8+ API desugaring (library desugaring) cannot convert from java.util.DoubleSummaryStatistics");
    }

    @Override
    public final double sum() {
        return this.wrappedValue.sum();
    }

    @Override
    public final Spliterator spliterator() {
        // The cast selects the generic spliterator() of BaseStream, so the result is wrapped as a
        // plain Spliterator; spliterator_2 below returns the primitive double form.
        return Spliterator$VivifiedWrapper.convert(((java.util.stream.BaseStream) this.wrappedValue).spliterator());
    }

    @Override
    public final Spliterator$OfDouble spliterator_2() {
        return Spliterator$OfDouble$VivifiedWrapper.convert(this.wrappedValue.spliterator());
    }

    @Override
    public final DoubleStream sorted() {
        return convert(this.wrappedValue.sorted());
    }

    @Override
    public final DoubleStream skip(long n) {
        return convert(this.wrappedValue.skip(n));
    }

    @Override
    public final DoubleStream sequential_2() {
        // sequential_2 keeps the DoubleStream type, while sequential below returns the BaseStream
        // view of the same call.
        return convert(this.wrappedValue.sequential());
    }

    @Override
    public final BaseStream sequential() {
        return BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream) this.wrappedValue).sequential());
    }

    @Override
    public final OptionalDouble reduce(DoubleBinaryOperator doubleBinaryOperator) {
        // On an empty stream the platform returns an empty optional, which is converted to an
        // empty j$ OptionalDouble.
        return OptionalConversions.convert(this.wrappedValue.reduce(DoubleBinaryOperator$Wrapper.convert(doubleBinaryOperator)));
    }

    @Override
    public final double reduce(double identity, DoubleBinaryOperator doubleBinaryOperator) {
        // The identity is passed through unchanged, so on an empty stream it is the result; for
        // example, reduce(0.0, (a, b) -> a + b) over no elements returns 0.0.
        return this.wrappedValue.reduce(identity, DoubleBinaryOperator$Wrapper.convert(doubleBinaryOperator));
    }

    @Override
    public final DoubleStream peek(DoubleConsumer doubleConsumer) {
        return convert(this.wrappedValue.peek(DoubleConsumer$Wrapper.convert(doubleConsumer)));
    }

    @Override
    public final DoubleStream parallel_2() {
        return convert(this.wrappedValue.parallel());
    }

    @Override
    public final BaseStream parallel() {
        return BaseStream$VivifiedWrapper.convert(((java.util.stream.BaseStream) this.wrappedValue).parallel());
    }

    @Override
    public final BaseStream onClose(Runnable runnable) {
        // Runnable is a java.lang type shared by both sides, so the handler is passed down as is.
        return BaseStream$VivifiedWrapper.convert(this.wrappedValue.onClose(runnable));
    }

    @Override
    public final boolean noneMatch(DoublePredicate doublePredicate) {
        return this.wrappedValue.noneMatch(DoublePredicate$Wrapper.convert(doublePredicate));
    }

    @Override
    public final OptionalDouble min() {
        return OptionalConversions.convert(this.wrappedValue.min());
    }

    @Override
    public final OptionalDouble max() {
        return OptionalConversions.convert(this.wrappedValue.max());
    }

    @Override
    public final Stream mapToObj(DoubleFunction doubleFunction) {
        // mapToObj produces an object stream, which is wrapped with the Stream converter instead
        // of this class's convert.
        return Stream$VivifiedWrapper.convert(this.wrappedValue.mapToObj(DoubleFunction$Wrapper.convert(doubleFunction)));
    }

    @Override
    public final LongStream mapToLong(DoubleToLongFunction doubleToLongFunction) {
        return LongStream$VivifiedWrapper.convert(this.wrappedValue.mapToLong(DoubleToLongFunction$Wrapper.convert(doubleToLongFunction)));
    }

    @Override
    public final IntStream mapToInt(DoubleToIntFunction doubleToIntFunction) {
        return IntStream$VivifiedWrapper.convert(this.wrappedValue.mapToInt(DoubleToIntFunction$Wrapper.convert(doubleToIntFunction)));
    }

    @Override
    public final DoubleStream map(DoubleUnaryOperator doubleUnaryOperator) {
        return convert(this.wrappedValue.map(DoubleUnaryOperator$Wrapper.convert(doubleUnaryOperator)));
    }

    @Override
    public final DoubleStream limit(long maxSize) {
        return convert(this.wrappedValue.limit(maxSize));
    }

    @Override
    public final Iterator iterator() {
        // java.util.Iterator is used on both sides, so the platform iterator is returned without a
        // wrapper.
        return ((java.util.stream.BaseStream) this.wrappedValue).iterator();
    }

    @Override
    public final PrimitiveIterator$OfDouble iterator_2() {
        // The primitive iterator is wrapped so that callers get the j$ PrimitiveIterator type.
        return PrimitiveIterator$OfDouble$VivifiedWrapper.convert(this.wrappedValue.iterator());
    }

    @Override
    public final boolean isParallel() {
        return this.wrappedValue.isParallel();
    }

    @Override
    public final void forEachOrdered(DoubleConsumer doubleConsumer) {
        // The converted consumer runs on the platform stream, which keeps encounter order even
        // when the stream is parallel.
        this.wrappedValue.forEachOrdered(DoubleConsumer$Wrapper.convert(doubleConsumer));
    }

    @Override
    public final void forEach(DoubleConsumer doubleConsumer) {
        this.wrappedValue.forEach(DoubleConsumer$Wrapper.convert(doubleConsumer));
    }

    @Override
    public final DoubleStream flatMap(DoubleFunction doubleFunction) {
        return convert(this.wrappedValue.flatMap(DoubleFunction$Wrapper.convert(doubleFunction)));
    }

    @Override
    public final OptionalDouble findFirst() {
        return OptionalConversions.convert(this.wrappedValue.findFirst());
    }

    @Override
    public final OptionalDouble findAny() {
        return OptionalConversions.convert(this.wrappedValue.findAny());
    }

    @Override
    public final DoubleStream filter(DoublePredicate doublePredicate) {
        return convert(this.wrappedValue.filter(DoublePredicate$Wrapper.convert(doublePredicate)));
    }

    @Override
    public final DoubleStream distinct() {
        return convert(this.wrappedValue.distinct());
    }

    @Override
    public final long count() {
        return this.wrappedValue.count();
    }

    @Override
    public final Object collect(Supplier supplier, ObjDoubleConsumer objDoubleConsumer, BiConsumer biConsumer) {
        // Each of the three function arguments is converted separately; the container built by the
        // supplier is returned as is.
        return this.wrappedValue.collect(Supplier$Wrapper.convert(supplier), ObjDoubleConsumer$Wrapper.convert(objDoubleConsumer), BiConsumer$Wrapper.convert(biConsumer));
    }

    @Override
    public final void close() {
        // Closing the platform stream runs any handlers registered through onClose.
        this.wrappedValue.close();
    }

    @Override
    public final Stream boxed() {
        return Stream$VivifiedWrapper.convert(this.wrappedValue.boxed());
    }

    @Override
    public final OptionalDouble average() {
        // The average of an empty stream is an empty optional, not NaN or zero.
        return OptionalConversions.convert(this.wrappedValue.average());
    }

    @Override
    public final boolean anyMatch(DoublePredicate doublePredicate) {
        return this.wrappedValue.anyMatch(DoublePredicate$Wrapper.convert(doublePredicate));
    }

    @Override
    public final boolean allMatch(DoublePredicate doublePredicate) {
        return this.wrappedValue.allMatch(DoublePredicate$Wrapper.convert(doublePredicate));
    }

    /**
     * Maps null to null. If the platform stream is a DoubleStream$Wrapper, its wrappedValue is
     * returned instead of adding a second layer of wrapping. Any other stream gets a new wrapper.
     */
    public static DoubleStream convert(java.util.stream.DoubleStream doubleStream) {
        if (doubleStream == null) {
            return null;
        }
        if (doubleStream instanceof DoubleStream$Wrapper) {
            return ((DoubleStream$Wrapper) doubleStream).wrappedValue;
        }
        return new DoubleStream$VivifiedWrapper(doubleStream);
    }

    /**
     * Because the constructor is private, instances come only from convert, so its null and unwrap
     * checks apply to every instance.
     */
    private DoubleStream$VivifiedWrapper(java.util.stream.DoubleStream doubleStream) {
        this.wrappedValue = doubleStream;
    }
}

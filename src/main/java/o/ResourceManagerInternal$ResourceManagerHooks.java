package o;

import io.reactivex.functions.Function4;

/** Joins the values of four requests into one (RxJava's Function4). */
public interface ResourceManagerInternal$ResourceManagerHooks<A, B, C, D, R> extends Function4<A, B, C, D, R> {
}

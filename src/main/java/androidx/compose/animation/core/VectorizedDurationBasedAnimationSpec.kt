package androidx.compose.animation.core

/**
 * Specification of vectorized animations that are finite and duration based.
 *
 * The duration of such an animation is its delay plus its duration.
 */
interface VectorizedDurationBasedAnimationSpec<V : AnimationVector> :
    VectorizedFiniteAnimationSpec<V> {
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // Delay counts toward the total; e.g. a 100 ms delay plus 300 ms duration gives
        // 400,000,000 ns.
        return (delayMillis + durationMillis) * MillisToNanos
    }

    val durationMillis: Int

    val delayMillis: Int
}

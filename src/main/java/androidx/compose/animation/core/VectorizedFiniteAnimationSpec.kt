package androidx.compose.animation.core

/**
 * [VectorizedFiniteAnimationSpec] describes a finite vector-based animation.
 *
 * Its values are parametrized by [AnimationVector].
 */
interface VectorizedFiniteAnimationSpec<V : AnimationVector> : VectorizedAnimationSpec<V> {
    /**
     * [isInfinite] indicates whether a spec will continue running infinitely or not.
     */
    override val isInfinite: Boolean
        get() = false
}

package o;

import io.reactivex.functions.Consumer;

/** Reports the boosts tab's analytics counts (stamps earned, boosts) once both answers are in. */
public final class BoostsObserver implements Consumer<Object> {
    private final BoostsLoader loader;

    public BoostsObserver(BoostsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Object counts) {
        int[] values = (int[]) counts;
        loader.load(values[0], values[1]);
    }
}

package core;

import java.util.function.Function;

/** A used-up allowance on a line in a family's gifting can be topped up by a gift. */
public class StatusMapper implements Function<boolean[], Boolean> {
    @Override
    public Boolean apply(boolean[] usedUpAndGifting) {
        return usedUpAndGifting[0] && usedUpAndGifting[1];
    }
}

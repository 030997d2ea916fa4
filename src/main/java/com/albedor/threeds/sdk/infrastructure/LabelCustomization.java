/*
 * Holds a font-size object, a list of warnings and a label format, all fixed at construction, and
 * returns each through its own getter. Each getter recomputes the static lastState from the static
 * state modulo 128 and branches on its parity; state is never assigned in this class, so it keeps
 * its starting value of 1.
 */
package com.albedor.threeds.sdk.infrastructure;

import java.util.List;

public class LabelCustomization {
    private static int state = 1;
    private static int lastState;
    private final getHeadingTextFontSize fontSize;
    private final List<com.albedor.threeds.sdk.api.security.Warning> warnings;
    private final setStackFromBottom.valueOf labelFormat;

    public LabelCustomization(getHeadingTextFontSize fontSize, List<com.albedor.threeds.sdk.api.security.Warning> warnings,
            setStackFromBottom.valueOf labelFormat) {
        this.fontSize = fontSize;
        this.warnings = warnings;
        this.labelFormat = labelFormat;
    }

    public getHeadingTextFontSize ThreeDS2Service() {
        int current = state;
        // sum is current + 0x5c, and the next line subtracts one because (x | -1) << 1 is -2; from
        // state 1 next is 92, even, so the else branch returns fontSize.
        int sum = (current ^ 0x5c) + ((current & 0x5c) << 1);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        lastState = next % 128;
        getHeadingTextFontSize result;
        if ((next % 2 != 0 ? 21 : 10) != 10) {
            result = fontSize;
            try {
                int crash = 94 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = fontSize;
        }
        return result;
    }

    public List<com.albedor.threeds.sdk.api.security.Warning> get() {
        int current = state;
        // From state 1, next is 86 and the later current is 110, both even, so warnings comes back
        // through the plain returns.
        int next = current + 85;
        lastState = next % 128;
        int parity = next % 2;
        int one = 1;
        List<com.albedor.threeds.sdk.api.security.Warning> result;
        if ((parity != 0 ? 1 : 0) != 1) {
            result = warnings;
        } else {
            result = warnings;
            try {
                int crash = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        current += 109;
        lastState = current % 128;
        if ((current % 2 == 0 ? 0 : one) != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public setStackFromBottom.valueOf ThreeDS2ServiceInstance() {
        int current = state;
        int both = current & 0x37;
        int either = current ^ 0x37 | both;
        int sum = (both & either) + (both | either);
        lastState = sum % 128;
        int parity = sum % 2;
        setStackFromBottom.valueOf result = labelFormat;
        int shifted = current + 86;
        // shifted & ~0 is shifted and shifted | -1 is -1, so next is current + 85; from state 1
        // that is 86, even, so the plain return is taken.
        int next = (shifted & ~0) + (shifted | 0xffffffff);
        lastState = next % 128;
        if ((next % 2 != 0 ? 21 : 35) != 35) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }
}

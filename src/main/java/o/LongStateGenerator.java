package o;

public class LongStateGenerator {
    // Packs both ints into the first word and derives the remaining three from it.
    static long[] generateState(int seed, int stream) {
        long[] array = new long[4];
        // Example: seed 1 and stream 2 give 0x0000000100000002. The mask keeps a negative stream
        // from filling the high word with ones.
        array[0] = (4294967295L & ((long)stream)) | ((4294967295L & ((long)seed)) << 32);
        for (int i = 1; i < 4; i++) {
            // Each word comes from the previous one, and the long multiply wraps on overflow.
            array[i] = mixStep(array[i - 1], i);
        }
        return array;
    }

    private static long mixStep(long previous, int index) {
        return multiplyShiftAdd(previous, 1812433253L, 30, index);
    }

    // Updates one slot of both arrays with a multiply-modulo step.
    static void twist(long[] state, long[] stateVector, int xr) {
        // xr must be non-negative. A negative xr gives a negative index, and the array access
        // throws.
        int x = xr % 4;
        long scaled = state[x] * 2147483085;
        long addend = stateVector[(xr + 2) % 4];
        // The sum can wrap in long. A negative sum gives a negative remainder in Java.
        long remainder = (scaled + addend) % 2147483647L;
        int nextIndex = (xr + 3) % 4;
        long quotient = ((state[nextIndex] * 2147483085) + addend) / 2147483647L;
        stateVector[nextIndex] = quotient;
        state[nextIndex] = remainder;
    }

    private static long multiplyShiftAdd(long value, long multiplier, int shift, int addend) {
        return multiplier * (value ^ (value >> shift)) + addend;
    }
}

/*
 * Checks AppMathUtils on the values 1, 4 and 8, where the variance is the population variance
 * around the mean. It also checks that null or empty input gives zero and that average rounds half
 * up.
 */
package edu.cynovia.kafka.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AppMathUtilsTest {
    private static final List<Double> VALUES = Arrays.asList(1D, 4D, 8D);

    @Test
    void varianceIsThePopulationVarianceAroundTheAverage() {
        assertEquals(13D, AppMathUtils.sum(VALUES));
        assertEquals(13D / 3, AppMathUtils.average(VALUES), 1e-12);
        // The squared deviations from 13/3 are 100/9, 1/9 and 121/9, which add up to 222/9 = 74/3.
        assertEquals(74D / 3, AppMathUtils.sumSqr(VALUES, 13D / 3), 1e-12);
        // Dividing by the count, 3, rather than by 2 gives the population variance 74/9.
        assertEquals(74D / 9, AppMathUtils.variance(VALUES, 13D / 3), 1e-12);
        assertEquals(Math.sqrt(74D / 9), AppMathUtils.standardDeviation(74D / 9), 1e-12);
    }

    @Test
    void nullOrEmptyListGivesZero() {
        List<Double> empty = List.of();
        assertEquals(0D, AppMathUtils.sum(null));
        assertEquals(0D, AppMathUtils.sum(empty));
        assertEquals(0D, AppMathUtils.average(null));
        assertEquals(0D, AppMathUtils.average(empty, 6));
        assertEquals(0D, AppMathUtils.sumSqr(null, 1D));
        assertEquals(0D, AppMathUtils.variance(empty, 1D));
    }

    @Test
    void roundsHalfUp() {
        // The average of a single value is that value, rounded to six places, so the trailing 5
        // rounds up.
        assertEquals(2.000001, AppMathUtils.average(List.of(2.0000005), 6));
    }
}

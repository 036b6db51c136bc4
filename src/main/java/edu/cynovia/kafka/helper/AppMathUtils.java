/*
 * Static statistics helpers over lists of Double. Each rounded overload calls its plain
 * counterpart and rounds the result to the given number of decimals with Commons Math
 * Precision.round. Null or empty lists give 0 rather than an error.
 */
package edu.cynovia.kafka.helper;

import java.util.List;

import org.apache.commons.math3.util.Precision;

public class AppMathUtils {
    private AppMathUtils() {
    }

    /**
     * Each element is unboxed, so a null element throws NullPointerException.
     */
    public static Double sum(List<Double> values) {
        Double sumVal = 0d;
        if (values != null && !values.isEmpty()) {
            for (Double val : values) {
                sumVal = sumVal + val;
            }
            return sumVal;
        }
        return sumVal;
    }

    public static Double average(List<Double> values) {
        Double averageVal = 0d;
        if (values != null && !values.isEmpty()) {
            averageVal = sum(values) / values.size();
            return averageVal;
        }
        return averageVal;
    }

    public static Double average(List<Double> values, int precisionVal) {
        return Precision.round(average(values), precisionVal);
    }

    /**
     * Sums squared distances from the mean the caller passes, which may already be rounded, as in
     * MainMath.
     */
    public static Double sumSqr(List<Double> values, Double averageVal) {
        Double sumSqrVal = 0d;
        if (values != null && !values.isEmpty()) {
            for (Double val : values) {
                sumSqrVal = sumSqrVal + Math.pow(Math.abs(val - averageVal), 2);
            }
            return sumSqrVal;
        }
        return sumSqrVal;
    }

    public static Double variance(List<Double> values, Double averageVal) {
        Double varianceVal = 0d;
        if (values != null && !values.isEmpty()) {
            // Divides by n, not n - 1, so this is the population variance: for 1, 4, 8 that is
            // 24.666667 / 3 = 8.222222.
            varianceVal = sumSqr(values, averageVal) / values.size();
            return varianceVal;
        }
        return varianceVal;
    }

    public static Double variance(List<Double> values, Double averageVal, int precisionVal) {
        return Precision.round(variance(values, averageVal), precisionVal);
    }

    public static Double standardDeviation(Double varianceVal) {
        // A negative variance gives NaN.
        return Math.sqrt(varianceVal);
    }

    public static Double standardDeviation(Double varianceVal, int precisionVal) {
        return Precision.round(standardDeviation(varianceVal), precisionVal);
    }
}

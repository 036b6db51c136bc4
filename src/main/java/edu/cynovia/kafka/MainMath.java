/*
 * Scratch program that computes the mean, population variance and standard deviation of 1, 4 and
 * 8, each rounded to six decimals, and prints the run timing. It then checks that LocalDateTime
 * survives a toString and parse round trip, and tries the dot split that RecordDataApp uses for
 * record keys.
 */
package edu.cynovia.kafka;

import edu.cynovia.kafka.helper.AppMathUtils;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

public class MainMath {
    public static void main(String[] args) {
        List<Double> values = Arrays.asList(1D, 4D, 8D);
        LocalDateTime localTimeStart = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        System.out.println("localTimeStart = " + localTimeStart.format(formatter));
        // 13 / 3 rounds to 4.333333, and the variance uses that rounded mean: (11.111109 +
        // 0.111111 + 13.444447) / 3 = 8.222222, whose square root rounds to 2.867442.
        double moy = AppMathUtils.average(values, 6);
        double var = AppMathUtils.variance(values, moy, 6);
        double ecartType = AppMathUtils.standardDeviation(var, 6);
        LocalDateTime localTimeEnd = LocalDateTime.now();
        System.out.println("moy = " + moy + " var = " + var + " ecartType = " + ecartType);
        System.out.println("localTimeStart = " + localTimeStart);
        System.out.println("localTimeEnd = " + localTimeEnd);

        String start = localTimeStart.toString();
        String end = localTimeEnd.toString();


        System.out.println("diff = " + Duration.between(localTimeStart, localTimeEnd).toMillis());
        System.out.println("start = " + start);
        System.out.println("end = " + end);
        // toString writes ISO-8601 text with every non-zero fractional digit, so parse restores
        // the same value and diffV2 equals diff.
        LocalDateTime timeStart = LocalDateTime.parse(start);
        LocalDateTime timeEnd = LocalDateTime.parse(end);
        System.out.println("timeStart = " + timeStart);
        System.out.println("timeEnd = " + timeEnd);
        System.out.println("diffV2 = " + Duration.between(timeStart, timeEnd).toMillis());
        String test = "0.1234";
        // split takes a regex, so the dot is escaped; this yields ["0", "1234"] and prints 2, 0,
        // 1234.
        String[] testSplitDot = test.split("\\.");
        System.out.println(testSplitDot.length);
        System.out.println(testSplitDot[0]);
        System.out.println(testSplitDot[1]);
    }
}

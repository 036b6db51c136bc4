package edu.cynovia.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class MainMathTest {
    @Test
    void printsStatisticsOfOneFourEightTheTimesRoundTripAndTheSplitAtTheDot() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on so every line reaches the buffer before it is read, and the finally
        // block restores the real stream even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            MainMath.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        List<String> lines = out.toString().lines().toList();

        // 13/3 = 4.333333, the population variance 74/9 = 8.222222, and its square root is
        // 2.867442, each printed to six places.
        assertEquals("moy = 4.333333 var = 8.222222 ecartType = 2.867442", lines.get(1));
        assertEquals(lines.get(4), lines.get(9).replace("diffV2", "diff"));
        assertEquals(lines.get(5), lines.get(7).replace("timeStart", "start"));
        assertEquals(lines.get(6), lines.get(8).replace("timeEnd", "end"));
        assertEquals(List.of("2", "0", "1234"), lines.subList(10, 13));
    }
}

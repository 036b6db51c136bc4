/*
 * Starts a single KRaft broker once for the whole class, launches RecordDataApp as a separate
 * process on a CSV file, and reads back only what that run added to the topic. The broker must be
 * running before any test and is stopped after all of them. runApp returns the records in
 * partition order, so the tests can check both keys and values by position.
 */
package edu.cynovia.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import edu.cynovia.kafka.model.RecordData;
import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;
import kafka.tools.StorageTool;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.utils.Time;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs RecordDataApp against a real broker started from broker.properties, with its data in a
 * fresh folder, and reads the topic back with DataObjectDeserializer.
 */
class RecordDataAppTest {
    /**
     * Static, so one folder serves the broker for every test in the class.
     */
    @TempDir
    static Path brokerDir;
    private static KafkaRaftServer broker;

    @BeforeAll
    static void startBroker() throws IOException {
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of("broker.properties"))) {
            props.load(reader);
        }
        // The copy written below must carry the new log.dirs, because the format tool reads that
        // file and the broker must find the storage it formatted.
        props.setProperty("log.dirs", brokerDir.resolve("logs").toString());
        Path config = brokerDir.resolve("broker.properties");
        try (Writer writer = Files.newBufferedWriter(config)) {
            props.store(writer, null);
        }
        // The storage is formatted with a fresh random cluster id before the broker starts; a
        // non-zero result stops the setup here.
        String[] format = {"format", "--standalone", "-t", Uuid.randomUuid().toString(), "-c", config.toString()};
        assertEquals(0, StorageTool.execute(format, System.out));
        broker = new KafkaRaftServer(KafkaConfig.fromProps(props, false), Time.SYSTEM);
        broker.startup();
    }

    @AfterAll
    static void stopBroker() {
        broker.shutdown();
        // Blocks until the broker has fully stopped before the class finishes.
        broker.awaitShutdown();
    }

    @Test
    void sendsEveryRowKeyedByItsTimeThenACopyOfTheLastAsEndMarker() throws Exception {
        // sample.csv should give exit code 0 and four records: three rows and the end marker.
        List<ConsumerRecord<String, RecordData>> records = runApp("sample.csv", 0, 4);

        // Keys keep only hours, minutes and seconds, so 12:30:05.250 is keyed 12:30:05, and the
        // marker repeats the last key.
        assertEquals(List.of("12:30:05", "12:30:06", "12:30:07", "12:30:07"),
                records.stream().map(ConsumerRecord::key).toList());
        assertEquals("12:30:05.250", records.get(0).value().getDataTime());
        assertEquals("12:30:06", records.get(1).value().getIdTime());
        assertNotNull(records.get(1).value().getKafkaReadDateTime());
        RecordData last = records.get(2).value();
        assertEquals("0.04", last.getGravAccX());
        // A column absent from the row is read as an empty string.
        assertEquals("", last.getAltitude());
        RecordData marker = records.get(3).value();
        assertEquals("end_File", marker.getGravAccX());
        // Putting back the real gravAccX lets the toString comparison prove that every other field
        // of the marker matches the last row.
        marker.setGravAccX(last.getGravAccX());
        assertEquals(last.toString(), marker.toString());
    }

    @Test
    void rowsSentBeforeACutOffRowStillArrive() throws Exception {
        // Takes the first three lines of sample.csv and appends a row with only three fields,
        // which makes the app exit with code 1.
        List<String> lines = Files.readAllLines(Path.of("sample.csv")).subList(0, 3);
        Path csv = Files.write(brokerDir.resolve("cut.csv"), lines);
        Files.writeString(csv, "12:30:08.000,0.03,-0.96\n", StandardOpenOption.APPEND);

        // Only two records are awaited, so the rows sent before the bad one must still have
        // reached the broker.
        List<ConsumerRecord<String, RecordData>> records = runApp(csv.toString(), 1, 2);

        assertEquals(List.of("12:30:05", "12:30:06"), records.stream().map(ConsumerRecord::key).toList());
    }

    /**
     * Runs the app on a file in its own JVM, as users run it, since records still buffered when
     * it exits are lost there, and reads what it added to the topic.
     */
    private static List<ConsumerRecord<String, RecordData>> runApp(String csv, int exitCode, int count)
            throws Exception {
        List<ConsumerRecord<String, RecordData>> records = new ArrayList<>();
        // No group id is set because the partition is assigned by hand and offsets are never
        // committed.
        Map<String, Object> config = Map.of(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, "localhost:9092");
        TopicPartition partition = new TopicPartition("cow-datas-topic", 0);
        try (KafkaConsumer<String, RecordData> consumer =
                     new KafkaConsumer<>(config, new StringDeserializer(), new DataObjectDeserializer())) {
            consumer.assign(List.of(partition));
            // Fixes the start at the current end before the app runs.
            consumer.seekToEnd(List.of(partition));
            // seekToEnd is lazy; position forces the end offset to be looked up now, so records
            // the app writes are not skipped by a later lookup.
            consumer.position(partition);

            // The child uses the same JVM and class path as the test, so it runs the same compiled
            // classes.
            String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
            Process app = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                    RecordDataApp.class.getName(), csv).inheritIO().start();
            assertEquals(exitCode, app.waitFor());

            // Polls for up to 30 seconds; if fewer than count records arrive, the shorter list
            // makes the caller's assertions fail.
            long deadline = System.currentTimeMillis() + 30_000;
            while (records.size() < count && System.currentTimeMillis() < deadline) {
                consumer.poll(Duration.ofSeconds(1)).forEach(records::add);
            }
        }
        return records;
    }
}

/*
 * Publishes each data line of a CSV file, whose path is the first argument, to the Kafka topic
 * cow-datas-topic as a RecordData keyed by the part of its time column before the first dot.
 * Afterwards it sends one extra copy of the last record as an end marker. Each line is built,
 * stamped with the read time, keyed and sent in file order, one at a time.
 */
package edu.cynovia.kafka;

import edu.cynovia.kafka.model.RecordData;
import edu.cynovia.kafka.producer.RecordDataProducer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.List;

import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;

public class RecordDataApp {

    public static void main(String[] args) throws IOException {
        // With no argument this throws ArrayIndexOutOfBoundsException before any producer is
        // created.
        String filePathStr = args[0];
        runProducer(filePathStr);
    }

    private static void runProducer(String filePathStr) throws IOException {
        Producer<String, RecordData> producer = RecordDataProducer.createProducer();
        try {
            Path source;
            try {
                source = Paths.get(filePathStr);
            } catch (InvalidPathException exception) {
                throw new IOException("Invalid CSV file path: " + filePathStr, exception);
            }
            // The file needs a header line. remove(0) throws on an empty file.
            List<String> stringList = Files.readAllLines(source);
            // skip the CSV header line
            stringList.remove(0);
            RecordData lastRecordData = null;
            for (int i = 0; i < stringList.size(); i++) {
                String value = stringList.get(i);
                // The -1 limit keeps trailing empty columns, so a row whose last fields are empty
                // still yields all its columns.
                RecordData recordData = RecordData.build(value.split(",", -1));
                recordData.setKafkaReadDateTime(LocalDateTime.now().toString());

                setRecordIdTime(recordData);
                sendRecordData(producer, recordData);
                if (i == stringList.size() - 1) {
                    // Copied so that the marker edit below changes a separate object, not the
                    // record already passed to send.
                    lastRecordData = recordData.copy();
                }
            }
            // a copy of the last record flagged as the end-of-file marker, none without data lines
            if (lastRecordData != null) {
                lastRecordData.setGravAccX("end_File");
                sendRecordData(producer, lastRecordData);
            }
        } finally {
            // Also on an error, so records already sent are not lost when the program exits.
            producer.close();
        }
    }

    private static void sendRecordData(Producer<String, RecordData> producer, RecordData recordData) {
        ProducerRecord<String, RecordData> producerRecord =
                new ProducerRecord<>("cow-datas-topic", recordData.getIdTime(), recordData);
        // send returns without waiting for the broker; close in the finally block waits for the
        // records still pending.
        producer.send(producerRecord);
    }

    private static void setRecordIdTime(RecordData recordData) {
        // The regex split cuts at the first dot: "10.5" gives the key "10", and a value with no
        // dot is kept whole. Lines that share a key go to the same partition under Kafka's default
        // partitioner.
        String[] splitData = recordData.getDataTime().split("\\.");
        recordData.setIdTime(splitData[0]);
    }
}

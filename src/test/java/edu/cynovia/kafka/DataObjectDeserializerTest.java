/*
 * Checks that JSON which parses but is not a RecordData makes DataObjectDeserializer return null
 * instead of throwing.
 */
package edu.cynovia.kafka;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DataObjectDeserializerTest {
    @Test
    void bytesThatAreNotARecordGiveNull() {
        byte[] data = "{\"cow\": 42}".getBytes(StandardCharsets.UTF_8);
        assertNull(new DataObjectDeserializer().deserialize("cow-datas-topic", data));
    }
}

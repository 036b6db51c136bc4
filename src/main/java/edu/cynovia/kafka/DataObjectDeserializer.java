/*
 * Turns each Kafka message value back into a RecordData; the configure and close hooks do nothing,
 * so the class holds no state besides its logger.
 */
package edu.cynovia.kafka;

import com.fasterxml.jackson.databind.ObjectMapper;
import edu.cynovia.kafka.model.RecordData;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.kafka.common.serialization.Deserializer;

/**
 * Kafka deserializer that reads JSON bytes back into a RecordData with Jackson. A new ObjectMapper
 * is built for every message.
 */
public class DataObjectDeserializer implements Deserializer<RecordData> {
    private static final Logger LOGGER = Logger.getLogger(DataObjectDeserializer.class.getName());

    @Override
    public void configure(Map<String, ?> configs, boolean isKey) {

    }

    @Override
    public RecordData deserialize(String topic, byte[] data) {
        ObjectMapper mapper = new ObjectMapper();
        RecordData object = null;
        try {
            // Jackson fills the fields through RecordData's setters by JSON property name, so any
            // parse or mapping error lands in the catch below.
            object = mapper.readValue(data, RecordData.class);
        } catch (Exception exception) {
            LOGGER.log(Level.SEVERE, "Error in deserializing bytes ", exception);
        }
        // Null on failure, so the consumer receives a null value instead of an exception.
        return object;
    }

    @Override
    public void close() {

    }
}

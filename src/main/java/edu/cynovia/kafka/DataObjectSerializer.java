package edu.cynovia.kafka;

import com.fasterxml.jackson.databind.ObjectMapper;
import edu.cynovia.kafka.model.RecordData;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.kafka.common.serialization.Serializer;

/**
 * Serializer for the `RecordData` class. Objects are converted to byte arrays which are why we make use of the
 * `ObjectMapper` from the Jackson package to convert our object into a JSON string which is then converted to
 * a byte array.
 *
 */
public class DataObjectSerializer implements Serializer<RecordData> {
    private static final Logger LOGGER = Logger.getLogger(DataObjectSerializer.class.getName());

    @Override
    public void configure(Map<String, ?> configs, boolean isKey) {

    }

    @Override
    public byte[] serialize(String topic, RecordData dataObject) {
        byte[] retVal = null;
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // UTF-8 whatever the platform charset, as JSON readers such as the deserializer expect.
            retVal = objectMapper.writeValueAsString(dataObject).getBytes(StandardCharsets.UTF_8);
        } catch (Exception exception) {
            LOGGER.log(Level.SEVERE, "Error in serializing object" + dataObject, exception);
        }
        return retVal;
    }

    @Override
    public void close() {

    }
}

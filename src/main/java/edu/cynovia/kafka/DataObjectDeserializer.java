package edu.cynovia.kafka;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.kafka.common.serialization.Deserializer;

/**
 * Kafka deserializer that reads JSON bytes back into a DataObject with Jackson. A new ObjectMapper
 * is built for every message.
 */
public class DataObjectDeserializer implements Deserializer<DataObject> {
    private static final Logger LOGGER = Logger.getLogger(DataObjectDeserializer.class.getName());

    @Override
    public void configure(Map<String, ?> configs, boolean isKey) {

    }

    @Override
    public DataObject deserialize(String s, byte[] data) {
        ObjectMapper mapper = new ObjectMapper();
        DataObject object = null;
        try {
            object = mapper.readValue(data, DataObject.class);
        } catch (Exception exception) {
            LOGGER.log(Level.SEVERE, "Error in deserializing bytes ", exception);
        }
        return object;
    }

    @Override
    public void close() {

    }
}

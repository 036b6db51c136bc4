package edu.cynovia.kafka.producer;

import edu.cynovia.kafka.DataObjectSerializer;
import edu.cynovia.kafka.model.RecordData;

import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.common.serialization.StringSerializer;

/**
 * Builds the producer that sends RecordData to the broker on localhost:9092, with String keys and
 * values written as JSON by DataObjectSerializer.
 */
public class RecordDataProducer {
    private RecordDataProducer() {
    }

    public static Producer<String, RecordData> createProducer() {
        Properties props = new Properties();
        props.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, "localhost:9092");
        props.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
        props.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, DataObjectSerializer.class.getName());
        return new KafkaProducer<>(props);
    }
}

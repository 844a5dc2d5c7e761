/*
 * Stand-in for the maker's commons library: the hook that the commons Kafka consumer calls with
 * each property message.
 */
package com.drararix.commons.api.property;

import com.drararix.commons.api.property.model.ConsumerModel;

public interface IPropertyConsume {

    void consume(ConsumerModel<String, String> consumerRecord);
}

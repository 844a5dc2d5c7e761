/*
 * Consumes log events from the ring buffer and ships each one to Kafka. For a BizLogEvent, onEvent
 * first flattens the event: the base info is copied into a fresh UserBaseInfo, the system function
 * is reduced to its code string, and any content, original or modified value that is not a string
 * becomes JSON. Any slot that holds an event is then Kryo-serialized whole, LZ4-compressed and
 * sent to the topic with a random partition index. Business events carry their serialized code as
 * the key, and all others carry a null key.
 */
package com.drararix.framework.pt.log.config.async;

import cn.hutool.core.util.RandomUtil;

import com.lmax.disruptor.LifecycleAware;
import com.lmax.disruptor.WorkHandler;
import com.drararix.commons.serializer.kryo.KryoSerialization;
import com.drararix.commons.serializer.lz4.Lz4Serialization;
import com.drararix.commons.util.JsonUtil;
import com.drararix.framework.pt.common.log.BizLogEvent;
import com.drararix.framework.pt.common.log.async.RingBufferLogEvent;
import com.drararix.framework.pt.common.log.bo.UserBaseInfo;
import com.drararix.framework.pt.common.log.constant.ISystemFunction;
import com.drararix.framework.pt.log.config.kafka.KafkaProducer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 日志事件处理
 */
public class RingBufferLogEventHandler implements WorkHandler<RingBufferLogEvent>, LifecycleAware {
    private Logger logger = LoggerFactory.getLogger(RingBufferLogEvent.class);

    /**
     * Stays -1 until onStart runs on the consumer thread.
     */
    private long threadId = -1;

    private KafkaProducer kafkaProducer;

    private final Lz4Serialization lz4Serialization;

    private String topic;

    /**
     * Bound for the random partition index. RandomUtil.randomInt(partitions) gives 0 to
     * partitions-1, so the default of 1 always yields 0, and a value below 1 makes the call throw.
     */
    private int partitions = 1;

    public RingBufferLogEventHandler(KafkaProducer kafkaProducer, String topic, int partitions, Lz4Serialization lz4Serialization) {
        this.kafkaProducer = kafkaProducer;
        this.topic = topic;
        this.partitions = partitions;
        this.lz4Serialization = lz4Serialization;
    }

    @Override
    public void onStart() {
        this.threadId = Thread.currentThread().getId();
    }

    @Override
    public void onShutdown() {

    }

    @Override
    public void onEvent(RingBufferLogEvent ringBufferLogEvent) throws Exception {
        if (logger.isInfoEnabled()) {
            logger.info("start handle log event, seq:{}", ringBufferLogEvent.getSeq());
        }

        if (ringBufferLogEvent.getLogEvent() != null) {
            // Only business logs are reshaped and keyed. Every other ILogEvent type goes out
            // unchanged with a null key.
            if (ringBufferLogEvent.getLogEvent() instanceof BizLogEvent) { //业务日志
                BizLogEvent bizLogEvent = (BizLogEvent) ringBufferLogEvent.getLogEvent();

                // Replaces the base with a new UserBaseInfo that holds only these six copied
                // fields, so only these values are serialized.
                if (bizLogEvent.getBase() != null) {
                    UserBaseInfo userBaseInfo = new UserBaseInfo();
                    userBaseInfo.setCid(bizLogEvent.getBase().getCid());
                    userBaseInfo.setOperatorTimeZone(bizLogEvent.getBase().getOperatorTimeZone());
                    userBaseInfo.setOperator(bizLogEvent.getBase().getOperator());
                    userBaseInfo.setOperatorEid(bizLogEvent.getBase().getOperatorEid());
                    userBaseInfo.setOperatorLanguage(bizLogEvent.getBase().getOperatorLanguage());
                    userBaseInfo.setOperatorUid(bizLogEvent.getBase().getOperatorUid());
                    bizLogEvent.setBase(userBaseInfo);
                }

                // The system function must not be null, because its code is read without a check.
                // It is then cleared so that only the code string is serialized.
                ISystemFunction iSystemFunction = bizLogEvent.getSystemFunction();
                bizLogEvent.setCode(String.valueOf(iSystemFunction.getCode()));

                //set null
                bizLogEvent.setSystemFunction(null);

                // Strings are kept as they are, while other objects are replaced by their JSON
                // text. These three values are therefore strings by the time the event is
                // serialized.
                if (bizLogEvent.getContent() != null && !(bizLogEvent.getContent() instanceof String)) {
                    bizLogEvent.setContent(JsonUtil.toJson(bizLogEvent.getContent()));
                }

                if (bizLogEvent.getOriginalValue() != null && !(bizLogEvent.getOriginalValue() instanceof String)) {
                    bizLogEvent.setOriginalValue(JsonUtil.toJson(bizLogEvent.getOriginalValue()));
                }

                // This is the last in-place change. All of these changes must come before
                // serialization, because the serialized object is the ring-buffer slot itself,
                // which holds this mutated event.
                if (bizLogEvent.getModifiedValue() != null && !(bizLogEvent.getModifiedValue() instanceof String)) {
                    bizLogEvent.setModifiedValue(JsonUtil.toJson(bizLogEvent.getModifiedValue()));
                }

                //对象序列化
                byte[] bytes = KryoSerialization.serialize(ringBufferLogEvent);

                //压缩
                bytes = lz4Serialization.serialize(bytes);

                //发送到kafka
                kafkaProducer.send(topic, RandomUtil.randomInt(partitions), System.currentTimeMillis(),
                        KryoSerialization.serialize(bizLogEvent.getCode()), bytes);

                if (logger.isInfoEnabled()) {
                    logger.info("end handle log event [BizLogEvent], seq:{},partitions:{}",
                            ringBufferLogEvent.getSeq(), partitions);
                }
            } else {    //其它类型日志
                //对象序列化
                byte[] bytes = KryoSerialization.serialize(ringBufferLogEvent);

                //压缩
                bytes = lz4Serialization.serialize(bytes);

                //发送到kafka
                kafkaProducer.send(topic, RandomUtil.randomInt(partitions), System.currentTimeMillis(),
                        null, bytes);

                if (logger.isInfoEnabled()) {
                    logger.info("end handle log event [other], seq:{},partitions:{}",
                            ringBufferLogEvent.getSeq(), partitions);
                }
            }
        } else {
            // An empty slot is only logged, and nothing is sent.
            logger.info("logEvent is null");
        }
    }
}

/*
 * Feign client for the framework-pt service that reads Kafka consumer-group and topic information,
 * including a topic's backlog. Each method posts its request as a JSON body. Each returns an
 * untyped Response, so callers cast whatever payload it carries.
 */
package com.drararix.framework.pt.api.kafkaManager;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.kafkaManager.domain.request.ConsumerDetailRequest;
import com.drararix.framework.pt.api.kafkaManager.domain.request.ConsumerListRequest;
import com.drararix.framework.pt.api.kafkaManager.domain.request.TopicLagDetailRequest;
import com.drararix.framework.pt.api.kafkaManager.domain.request.TopicListRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "framework-pt")
@Api(value = "KafkaManagerApi|一个用来展示kafka相关信息的API", tags = "kafka信息API")
public interface KafkaManagerApi {

    /**
     * Takes only a consumer group name on top of the inherited query fields.
     */
    @ApiOperation(value = "消费者组列表")
    @PostMapping("/aone/kafka/consumerList")
    Response consumerList(@RequestBody ConsumerListRequest request);

    @ApiOperation(value = "topic列表")
    @PostMapping("/aone/kafka/topicList")
    Response topicList(@RequestBody TopicListRequest request);

    /**
     * Unlike consumerList, the request carries a topic name as well as a group name.
     */
    @ApiOperation(value = "消费者组详情")
    @PostMapping("/aone/kafka/consumerDetail")
    Response consumerDetail(@RequestBody ConsumerDetailRequest request);

    /**
     * The request names both a topic and a consumer.
     */
    @ApiOperation(value = "获取topic的积压数")
    @PostMapping("/aone/kafka/topicLagDetail")
    Response topicLagDetail(@RequestBody TopicLagDetailRequest request);
}

/*
 * Declares a Feign client for the framework-pt service that exposes MQ console views of consumer
 * groups, topics and messages, and can also create or change a topic. Each method maps to one HTTP
 * path under /aone, so callers invoke it like a local method and Feign builds the request. Every
 * result comes back in the untyped Response envelope. Most queries send a request object as the
 * JSON body, while topicSave sends its settings as query parameters.
 */
package com.drararix.framework.pt.api.mqConsole;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.mqConsole.domain.request.ConsumerDetailRequest;
import com.drararix.framework.pt.api.mqConsole.domain.request.ConsumerListRequest;
import com.drararix.framework.pt.api.mqConsole.domain.request.MessageDetailRequest;
import com.drararix.framework.pt.api.mqConsole.domain.request.MessageList2Request;
import com.drararix.framework.pt.api.mqConsole.domain.request.MessageListRequest;
import com.drararix.framework.pt.api.mqConsole.domain.request.TopicListRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The target is resolved by the service name framework-pt rather than a fixed URL, the same name
 * that NoticeApi and TokenApi use.
 */
@FeignClient(name = "framework-pt")
@Api(value = "MqConsoleApi|一个用来展示MQ相关信息的API", tags = {"MQ信息API"})
public interface MqConsoleApi {

    @PostMapping(value = "/aone/consumer/list")
    @ApiOperation(value = "消费者列表")
    Response consumerList(@RequestBody ConsumerListRequest request);


    // Looks up one group named by the consumerGroup field of the body.
    @PostMapping(value = "/aone/consumer/detail")
    @ApiOperation(value = "消费者详情")
    Response consumerDetail(@RequestBody ConsumerDetailRequest request);


    @PostMapping(value = "/aone/topic/list")
    @ApiOperation(value = "topic列表")
    Response topicList(@RequestBody TopicListRequest request);

    // Declared with GET yet still passes a TopicListRequest as the body, unlike topicList, which
    // posts the same type.
    @GetMapping(value = "/aone/topic/getTopicList")
    @ApiOperation(value = "topic列表测试")
    Response getTopicList(@RequestBody TopicListRequest request);

    // Every setting except topic has a default in its annotation, so only topic must be given,
    // e.g. clusterName DefaultCluster, brokerName broker-a and 16 write and read queues.
    @GetMapping(value = "/aone/topic/save")
    @ApiOperation(value = "topic新增或者修改")
    Response topicSave(@RequestParam(value = "clusterName", defaultValue = "DefaultCluster") String clusterName,
                       @RequestParam(value = "brokerName", defaultValue = "broker-a") String brokerName,
                       @RequestParam(value = "topic") String topic,
                       @RequestParam(value = "writeQueueNums", defaultValue = "16") int writeQueueNums,
                       @RequestParam(value = "readQueueNums", defaultValue = "16") int readQueueNums,
                       @RequestParam(value = "perm", defaultValue = "6") int perm
    );


    @PostMapping(value = "/aone/message/listByTopic")
    @ApiOperation(value = "消息列表")
    Response messageListByTopic(@RequestBody MessageListRequest request);

    @PostMapping(value = "/aone/message/listByTopicAndKey")
    @ApiOperation(value = "消息列表")
    Response messageListByTopicAndKey(@RequestBody MessageList2Request request);


    @PostMapping(value = "/aone/message/detail")
    @ApiOperation(value = "消息详情")
    Response messageDetail(@RequestBody MessageDetailRequest request);

    //测试微服务调用失败日志
    @PostMapping("/aone/message/test")
    @ApiOperation("测试微服务调用失败日志")
    Response test(@RequestParam("test") String test);


}

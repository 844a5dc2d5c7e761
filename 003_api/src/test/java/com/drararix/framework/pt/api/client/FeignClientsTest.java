/*
 * Boots a non-web Spring context holding fifteen Feign clients and binds the framework-pt service
 * name, through simple discovery, to a JDK HttpServer on a free port. The server's one handler
 * records each request into CALLS and answers from REPLIES by path, falling back to a success
 * envelope with null data. Each test registers replies, invokes a client, then polls the recorded
 * calls in order to check method, path, query and JSON body. Both collections are cleared before
 * each test, so no reply or call carries over into the next one.
 */
package com.drararix.framework.pt.api.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drararix.commons.pagination.Page;
import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.app.AppApi;
import com.drararix.framework.pt.api.app.domain.AppLogRequest;
import com.drararix.framework.pt.api.app.domain.AppNetworkLog;
import com.drararix.framework.pt.api.cal.api.CalSchApi;
import com.drararix.framework.pt.api.cal.dto.CalTaskDTO;
import com.drararix.framework.pt.api.cal.dto.MainTaskDTO;
import com.drararix.framework.pt.api.cal.request.AoneTaskBidRequest;
import com.drararix.framework.pt.api.cal.request.BaseRequest;
import com.drararix.framework.pt.api.cal.request.PageTaskRequest;
import com.drararix.framework.pt.api.cookie.CookieApi;
import com.drararix.framework.pt.api.cookie.request.CookieGetRequest;
import com.drararix.framework.pt.api.dataChange.DataChangeApi;
import com.drararix.framework.pt.api.dataChange.domain.request.DataChangeApiRequestPage;
import com.drararix.framework.pt.api.dataChange.domain.request.ListEidByDateRangeRequest;
import com.drararix.framework.pt.api.dm.HrEmpOrgApi;
import com.drararix.framework.pt.api.dm.LogApi;
import com.drararix.framework.pt.api.dm.domain.dto.BizLogNoteDto;
import com.drararix.framework.pt.api.dm.domain.dto.HrEmpDto;
import com.drararix.framework.pt.api.dm.domain.request.HrEmpRequest;
import com.drararix.framework.pt.api.dm.domain.request.LogBizListReq;
import com.drararix.framework.pt.api.dm.domain.request.LogSchListReq;
import com.drararix.framework.pt.api.encrypt.domain.EncryptApi;
import com.drararix.framework.pt.api.encrypt.domain.request.DecryptRequest;
import com.drararix.framework.pt.api.jenkins.JenkinsApi;
import com.drararix.framework.pt.api.jenkins.request.GetProjectInfoRequest;
import com.drararix.framework.pt.api.jenkins.request.JobSwitchRequest;
import com.drararix.framework.pt.api.kafkaManager.KafkaManagerApi;
import com.drararix.framework.pt.api.kafkaManager.domain.request.TopicLagDetailRequest;
import com.drararix.framework.pt.api.mqConsole.MqConsoleApi;
import com.drararix.framework.pt.api.notice.NoticeApi;
import com.drararix.framework.pt.api.notice.request.NoticeSendReq;
import com.drararix.framework.pt.api.token.TokenApi;
import com.drararix.framework.pt.api.token.domain.TokenRequest;
import com.drararix.framework.pt.api.tool.LogLevelApi;
import com.drararix.framework.pt.api.tool.domain.ToolApi;
import com.drararix.framework.pt.api.tool.domain.request.AdvanLogLevelRequest;
import com.drararix.framework.pt.api.tool.domain.request.ServListReq;
import com.drararix.framework.pt.api.tool.domain.request.ToolListReq;
import com.drararix.framework.pt.api.tool.domain.vo.LogLevelVO;
import com.drararix.shared.search.response.CustomPageResponse;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The framework-pt clients as an application joins them: Feign resolves framework-pt by simple
 * discovery to a local HTTP server that records each call and answers in the declared shape.
 */
class FeignClientsTest {

    /**
     * Started before app, because its port goes into the discovery property.
     */
    static HttpServer server;

    static ConfigurableApplicationContext app;

    /**
     * Reply bodies keyed by request path alone, so the query string never selects a reply.
     */
    static final Map<String, String> REPLIES = new ConcurrentHashMap<>();

    /**
     * Requests in arrival order. They are added on the server's thread, so tests wait on them with
     * poll.
     */
    static final BlockingQueue<Call> CALLS = new LinkedBlockingQueue<>();

    /**
     * body is null for an empty request and a text node when the bytes are not JSON.
     */
    record Call(String method, String path, String query, JsonNode body) {
    }

    /**
     * Two clients share the simple name CalSchApi, so the aone one is named in full here and in
     * the tests.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableFeignClients(clients = {CalSchApi.class, com.drararix.framework.pt.api.cal.api.aone.CalSchApi.class,
            DataChangeApi.class, HrEmpOrgApi.class, LogApi.class, EncryptApi.class, JenkinsApi.class,
            KafkaManagerApi.class, MqConsoleApi.class, NoticeApi.class, TokenApi.class, LogLevelApi.class, ToolApi.class,
            AppApi.class, CookieApi.class})
    static class App {
    }

    @BeforeAll
    static void start() throws IOException {
        // Port 0 gives a free port; a backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // A single context at "/" catches every path the clients use.
        server.createContext("/", exchange -> {
            // The whole body is read before recording, so a call is complete by the time a test
            // polls it.
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            CALLS.add(new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getQuery(),
                    body.length == 0 ? null : json(body)));
            // Paths with no registered reply get code 0 and null data, which clients report as
            // success.
            byte[] reply = REPLIES.getOrDefault(path, "{\"code\":0,\"msg\":\"success\",\"data\":null}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is given up front because the reply is a fixed byte array, and close ends
            // the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // Bean-definition overriding is allowed, since several clients bind to the same service
        // name.
        app = new SpringApplicationBuilder(App.class).web(WebApplicationType.NONE).properties(
                "spring.main.allow-bean-definition-overriding=true",
                "spring.cloud.discovery.client.simple.instances.framework-pt[0].uri=http://localhost:"
                        + server.getAddress().getPort()).run();
    }

    @AfterAll
    static void stop() {
        // The client context is closed before the server it calls.
        app.close();
        server.stop(0);
    }

    @BeforeEach
    void clear() {
        CALLS.clear();
        REPLIES.clear();
    }

    /**
     * Falls back to the raw text, so a body that is not JSON is still recorded instead of failing
     * the handler.
     */
    static JsonNode json(byte[] body) {
        try {
            return new ObjectMapper().readTree(body);
        } catch (IOException e) {
            return TextNode.valueOf(new String(body, StandardCharsets.UTF_8));
        }
    }

    /**
     * Wraps data in the success envelope. data is raw JSON, e.g. reply("/notice/send", "true")
     * yields {"code":0,"msg":"success","data":true}.
     */
    static void reply(String path, String data) {
        REPLIES.put(path, "{\"code\":0,\"msg\":\"success\",\"data\":" + data + "}");
    }

    /**
     * Waits up to 5 s and returns null on timeout, so a call that never arrived fails on the next
     * field access.
     */
    static Call call() throws InterruptedException {
        return CALLS.poll(5, TimeUnit.SECONDS);
    }

    @Test
    void calSchApi() throws Exception {
        // gmtPlan arrives as ISO text and must deserialize into LocalDateTime.
        reply("/calSch/main/pageTask", "{\"pageNo\":1,\"pageSize\":10,\"total\":1,"
                + "\"items\":[{\"bid\":\"t1\",\"taskName\":\"recalc\",\"gmtPlan\":\"2024-05-01T08:00:00\"}]}");
        PageTaskRequest request = new PageTaskRequest();
        request.setCid(9L);
        request.setPageSize(10);
        Response<Page<CalTaskDTO>> page = app.getBean(CalSchApi.class).pageTask(request);
        CalTaskDTO task = page.getData().getItems().get(0);
        assertEquals("recalc", task.getTaskName());
        assertEquals(LocalDateTime.of(2024, 5, 1, 8, 0), task.getGmtPlan());
        Call call = call();
        assertEquals("POST /calSch/main/pageTask", call.method + " " + call.path);
        assertEquals(9, call.body.get("cid").asInt());
        assertEquals(10, call.body.get("pageSize").asInt());
    }

    @Test
    void aoneCalSchApi() throws Exception {
        // gmtStart is a date-only string and is checked as a LocalDate.
        reply("/aone/calSch/main/detailTask", "{\"taskBid\":\"t1\",\"gmtStart\":\"2024-05-01\","
                + "\"itemList\":[{\"itemKey\":\"k\",\"itemName\":\"base\"}]}");
        AoneTaskBidRequest request = new AoneTaskBidRequest();
        request.setTenantCid(3L);
        request.setTaskBid("t1");
        var client = app.getBean(com.drararix.framework.pt.api.cal.api.aone.CalSchApi.class);
        MainTaskDTO task = client.detailTask(request).getData();
        assertEquals(LocalDate.of(2024, 5, 1), task.getGmtStart());
        assertEquals("base", task.getItemList().get(0).getItemName());
        assertEquals(3, call().body.get("tenantCid").asInt());
        // A second reply for the same client; calls are polled in the order they were made.
        reply("/aone/calSch/main/listTaskType", "[{\"name\":\"salary\",\"value\":\"s\"}]");
        assertEquals("salary", client.listTaskType(new BaseRequest()).getData().get(0).getName());
        assertEquals("/aone/calSch/main/listTaskType", call().path);
    }

    @Test
    void dataChangeApi() throws Exception {
        reply("/listDataChangeLogByPage", "{\"total\":2,\"items\":[{\"bid\":\"b1\"},{\"bid\":\"b2\"}]}");
        DataChangeApiRequestPage request = new DataChangeApiRequestPage();
        request.setObjCodeList(List.of("emp"));
        Page<Map<String, Object>> page = app.getBean(DataChangeApi.class).listDataChangeLogByPage(request).getData();
        assertEquals("b2", page.getItems().get(1).get("bid"));
        Call call = call();
        assertEquals("emp", call.body.get("objCodeList").get(0).asText());
        // pageSize was never set, so 30 is the request object's own default.
        assertEquals(30, call.body.get("pageSize").asInt());
        reply("/listEidByDateRange", "[{\"eid\":7}]");
        // Data arrives as raw maps, so eid is an Integer and compares equal to 7.
        assertEquals(7, app.getBean(DataChangeApi.class).listEidByDateRange(new ListEidByDateRangeRequest()).getData().get(0).get("eid"));
    }

    @Test
    void hrEmpOrgApi() throws Exception {
        reply("/hr/getEmpByCidAndEid", "{\"eid\":12,\"dateOfJoin\":\"2020-03-04\",\"hiringStatus\":\"on\"}");
        HrEmpRequest request = new HrEmpRequest();
        request.setCid(1L);
        HrEmpDto emp = app.getBean(HrEmpOrgApi.class).getEmpByCidAndEid(request).getData();
        assertEquals(LocalDate.of(2020, 3, 4), emp.getDateOfJoin());
        assertEquals("/hr/getEmpByCidAndEid", call().path);
    }

    @Test
    void logApi() throws Exception {
        reply("/log/businessList", "[{\"bid\":\"n1\",\"operator\":\"li\",\"operationTime\":\"2024-05-01T09:30:00\"}]");
        LogBizListReq request = new LogBizListReq();
        request.setCid(4L);
        BizLogNoteDto note = app.getBean(LogApi.class).businessList(request).getData().get(0);
        assertEquals("li", note.getOperator());
        assertEquals(LocalDateTime.of(2024, 5, 1, 9, 30), note.getOperationTime());
        assertEquals(4, call().body.get("cid").asInt());
        reply("/log/schList", "[{\"bid\":\"r1\",\"code\":\"1234567890\"}]");
        assertEquals("1234567890", app.getBean(LogApi.class).schList(new LogSchListReq()).getData().get(0).getCode());
    }

    @Test
    void encryptApi() throws Exception {
        // A JSON array of strings deserializes into the String[] the client returns.
        reply("/data/getKeysBycid", "[\"pub\",\"pri\"]");
        DecryptRequest request = new DecryptRequest();
        // A negative cid is sent unchanged.
        request.setCid(-1L);
        assertArrayEquals(new String[]{"pub", "pri"}, app.getBean(EncryptApi.class).getKeysBycid(request).getData());
        assertEquals(-1, call().body.get("cid").asInt());
    }

    @Test
    void jenkinsApi() throws Exception {
        // Stored without the envelope, because getProjectInfo returns the raw body string,
        // compared verbatim below.
        REPLIES.put("/jenkins/getProjectInfo", "{\"name\":\"hr-leave\",\"lastBuild\":41}");
        GetProjectInfoRequest request = new GetProjectInfoRequest();
        request.setProject("hr-leave");
        assertEquals("{\"name\":\"hr-leave\",\"lastBuild\":41}", app.getBean(JenkinsApi.class).getProjectInfo(request));
        assertEquals("hr-leave", call().body.get("project").asText());
        JobSwitchRequest jobSwitch = new JobSwitchRequest();
        jobSwitch.setAction("build");
        // The request path is the method name jobWwitch as written.
        app.getBean(JenkinsApi.class).jobWwitch(jobSwitch);
        Call call = call();
        assertEquals("/jenkins/jobWwitch", call.path);
        assertEquals("build", call.body.get("action").asText());
    }

    @Test
    void kafkaManagerApi() throws Exception {
        // Data is untyped, so it comes back as a Map whose lag is an Integer.
        reply("/aone/kafka/topicLagDetail", "{\"lag\":5}");
        TopicLagDetailRequest request = new TopicLagDetailRequest();
        request.setTopicName("biz-topic");
        Response<?> response = app.getBean(KafkaManagerApi.class).topicLagDetail(request);
        assertEquals(5, ((Map<?, ?>) response.getData()).get("lag"));
        assertEquals("biz-topic", call().body.get("topicName").asText());
    }

    @Test
    void mqConsoleApi() throws Exception {
        MqConsoleApi client = app.getBean(MqConsoleApi.class);
        // topicSave sends its six arguments as GET query parameters with no body; the default
        // reply makes isSuccess true.
        assertTrue(client.topicSave("DefaultCluster", "broker-a", "orders", 8, 8, 6).isSuccess());
        Call call = call();
        assertEquals("/aone/topic/save", call.path);
        assertEquals("GET", call.method);
        // contains is used, so the checks don't depend on the order of the query parameters.
        assertTrue(call.query.contains("clusterName=DefaultCluster") && call.query.contains("writeQueueNums=8"));
        assertTrue(call.query.contains("topic=orders"));
        // test is sent as a POST whose argument goes into the query as test=x1.
        client.test("x1");
        call = call();
        assertEquals("POST /aone/message/test test=x1", call.method + " " + call.path + " " + call.query);
    }

    @Test
    void noticeApi() throws Exception {
        // Data true deserializes into the Boolean that send returns.
        reply("/notice/send", "true");
        NoticeSendReq request = new NoticeSendReq();
        request.setReceivers(List.of("li"));
        assertTrue(app.getBean(NoticeApi.class).send(request).getData());
        assertEquals("li", call().body.get("receivers").get(0).asText());
    }

    @Test
    void tokenApi() throws Exception {
        reply("/token/batchGetUserToken", "[\"t1\",\"t2\"]");
        TokenRequest one = new TokenRequest();
        one.setUid("1");
        TokenRequest two = new TokenRequest();
        two.setUid("2");
        // A list of requests is posted as a JSON array, and the second element's uid is checked.
        assertEquals(List.of("t1", "t2"), app.getBean(TokenApi.class).batchGetUserToken(List.of(one, two)).getData());
        assertEquals("2", call().body.get(1).get("uid").asText());
        // checkUserToken sends the token as a query parameter.
        app.getBean(TokenApi.class).checkUserToken("t1");
        Call call = call();
        assertEquals("/token/checkUserToken token=t1", call.path + " " + call.query);
    }

    @Test
    void logLevelApi() throws Exception {
        // CustomPageResponse items are maps, read back by key.
        reply("/logLevel/query", "{\"total\":1,\"items\":[{\"loggerName\":\"root\"}]}");
        AdvanLogLevelRequest request = new AdvanLogLevelRequest();
        LogLevelVO level = new LogLevelVO();
        level.setLoggerName("root");
        level.setLogLevel("DEBUG");
        request.setModifyLevelList(List.of(level));
        CustomPageResponse page = app.getBean(LogLevelApi.class).query(request).getData();
        assertEquals("root", page.getItems().get(0).get("loggerName"));
        assertEquals("DEBUG", call().body.get("modifyLevelList").get(0).get("logLevel").asText());
    }

    @Test
    void toolApi() throws Exception {
        // servList data deserializes into a plain map of strings.
        reply("/tool/servList", "{\"dev\":\"10.0.0.1:8080\"}");
        ServListReq request = new ServListReq();
        request.setServiceName("hr-leave");
        assertEquals(Map.of("dev", "10.0.0.1:8080"), app.getBean(ToolApi.class).servList(request).getData());
        assertEquals("hr-leave", call().body.get("serviceName").asText());
        reply("/aone/tool/list", "[{\"name\":\"kafka\",\"url\":\"http://kafka\"}]");
        assertEquals("kafka", app.getBean(ToolApi.class).tools(new ToolListReq()).getData().get(0).getName());
    }

    @Test
    void appAndCookieApi() throws Exception {
        AppLogRequest log = new AppLogRequest();
        log.setPageName("leave");
        // logRecord and networkLog get the default null-data reply, so only their request bodies
        // are checked.
        app.getBean(AppApi.class).logRecord(log);
        assertEquals("leave", call().body.get("pageName").asText());
        AppNetworkLog network = new AppNetworkLog();
        network.setHttpCode(502);
        app.getBean(AppApi.class).networkLog(network);
        assertEquals(502, call().body.get("httpCode").asInt());
        CookieGetRequest cookie = new CookieGetRequest();
        cookie.setKeys(List.of("lang"));
        app.getBean(CookieApi.class).getByKey(cookie);
        Call call = call();
        assertEquals("/cookie/getByKey lang", call.path + " " + call.body.get("keys").get(0).asText());
    }
}

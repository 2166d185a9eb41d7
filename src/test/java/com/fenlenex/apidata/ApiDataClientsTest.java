/*
 * Starts ServerApiDataStub on a free port, points the example's client context at it, and checks
 * each Feign call's answer and what the server recorded. Both contexts start once and are shared
 * by all tests. The server's maps keep what earlier tests sent, so each test uses its own MACs,
 * nids and eid to stay independent of run order. One test starts a second context aimed at a port
 * where calls fail, to reach the fallbacks.
 */
package com.fenlenex.apidata;

import static org.junit.jupiter.api.Assertions.*;

import com.fenlenex.apidata.client.SocketClient;
import com.fenlenex.apidata.client.ThirdAPIDataClient;
import com.fenlenex.apidata.client.hystrix.SocketClientHystrix;
import com.fenlenex.apidata.client.hystrix.ThirdAPIDataClientHystrix;
import com.fenlenex.apidata.em.SendType;
import com.fenlenex.apidata.vo.*;
import com.fenlenex.framework.domain.DeviceThreadLocal;
import com.fenlenex.framework.domain.cmd.CallBackType;
import com.fenlenex.socket.vo.WebSocketNotice;
import example.ApiDataExample;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import serverapidata.ServerApiDataStub;

class ApiDataClientsTest {

    static ServerApiDataStub server;
    static ConfigurableApplicationContext service;
    static ThirdAPIDataClient third;
    static SocketClient socket;

    @BeforeAll
    static void start() {
        // Port 0 lets the server pick a free port; Spring Boot publishes the chosen one as
        // local.server.port, which is read on the next lines.
        ConfigurableApplicationContext stub = SpringApplication.run(ServerApiDataStub.class, "--server.port=0");
        server = stub.getBean(ServerApiDataStub.class);
        service = client(stub.getEnvironment().getProperty("local.server.port"));
        third = service.getBean(ThirdAPIDataClient.class);
        socket = service.getBean(SocketClient.class);
    }

    static ConfigurableApplicationContext client(String port) {
        // Command-line arguments outrank the default properties set in start, so this uri replaces
        // localhost:8081 for the service id server-api-data.
        return ApiDataExample.start("--spring.cloud.discovery.client.simple.instances.server-api-data[0].uri=http://localhost:" + port);
    }

    /**
     * Sends one command to each comma-separated MAC under nid with handler "7", so the server
     * holds a state for each mac/nid pair.
     */
    static List<APIDataResponse> send(String macs, String nid) {
        return third.sendData(new APIDataModel("7", nid, macs, "price", null));
    }

    @Test
    void wiresTheFeignProxiesAndTheFallbacks() {
        assertTrue(Proxy.isProxyClass(socket.getClass()) && Proxy.isProxyClass(third.getClass()));
        // getBean throws when no such bean exists, so these two calls check that both fallbacks
        // are registered.
        service.getBean(SocketClientHystrix.class);
        service.getBean(ThirdAPIDataClientHystrix.class);
    }

    @Test
    void sendDataAnswersEachMacAndSendsTheNormalisedHandler() {
        // One response per MAC, in the order given, each carrying the nid that was sent.
        assertEquals(List.of(new APIDataResponse("a2", "n2", "41", "离线保存成功"),
                new APIDataResponse("b2", "n2", "41", "离线保存成功")), send("a2,b2", "n2"));
        // The request body carries what getHandler returns. The model the server read therefore
        // holds "USER-7" in its handler field, and its key starts with that, though send passed
        // "7".
        assertEquals("USER-7-n2", ((APIDataModel) server.received.get("sendData/b2/n2")).gtCmdKey());
    }

    @Test
    void sendQueryAnswersTheStateOfEachMac() {
        // Only a3 is sent, so b3 gets the answer for a mac/nid the server holds nothing for.
        send("a3", "n3");
        APIDataQueryReq req = new APIDataQueryReq();
        req.setMacs("a3,b3");
        req.setNid("n3");
        assertEquals(List.of(new APIDataQueryRes("a3", "n3", "23", "离线保存"),
                new APIDataQueryRes("b3", "n3", "46", "数据未被找到或已失效")), third.sendQuery(req));
    }

    @Test
    void socketResponseSendsTheWholeAnswer() {
        // The server accepts an answer only for a mac/nid it already holds, so the command is sent
        // first.
        send("a4", "n4");
        DeviceThreadLocal device = new DeviceThreadLocal();
        device.setEid("e4");
        SocketResponse answer = new SocketResponse(device, CallBackType.指令回调, SendType.在线发送, "a4", "n4", "00", "1", "ok");
        assertTrue(socket.socketResponse(answer));
        assertEquals(answer, server.received.get("socketResponse/a4/n4"));
    }

    @Test
    void socketLogResponseSendsTheLog() {
        APILogResponse log = new APILogResponse(null, "a5", CallBackType.日志回调, "log", 5);
        assertTrue(socket.socketLogResponse(log));
        assertEquals(log, server.received.get("log/a5"));
    }

    @Test
    void checkAPIDataTellsWhetherDataWaitsAndCheckAPIDataAndSendSendsIt() {
        send("a6", "n6");
        // Order matters. The first check sees the waiting command, and checkAPIDataAndSend reports
        // it and marks it sent. The last check therefore finds nothing waiting.
        assertTrue(socket.checkAPIData("a6"));
        assertTrue(socket.checkAPIDataAndSend("a6"));
        assertFalse(socket.checkAPIData("a6"));
    }

    @Test
    void noticeSendsTheNoticeAndCheckFindsItsEid() {
        WebSocketNotice notice = new WebSocketNotice();
        notice.setEid("e8");
        assertTrue(socket.notice(notice));
        assertEquals(notice, server.received.get("notice/e8"));
        assertTrue(socket.check("e8"));
    }

    @Test
    void fallbacksAnswerWhenTheServiceIsDown() {
        // Port 1 is expected to refuse the connection. With the circuit breaker on, each call
        // returns its fallback's empty list or false instead of throwing.
        try (ConfigurableApplicationContext down = client("1")) {
            ThirdAPIDataClient third = down.getBean(ThirdAPIDataClient.class);
            SocketClient socket = down.getBean(SocketClient.class);
            assertTrue(third.sendData(new APIDataModel()).isEmpty() && third.sendQuery(new APIDataQueryReq()).isEmpty());
            assertFalse(socket.socketResponse(new SocketResponse()) || socket.socketLogResponse(new APILogResponse())
                    || socket.checkAPIData("a") || socket.checkAPIDataAndSend("a")
                    || socket.notice(new WebSocketNotice()) || socket.check("e"));
        }
    }

    @Test
    void handlersAreNormalisedButTheKeyUsesTheRawField() {
        // Per the expected values: a blank handler reads back as "", an unset query handler reads
        // back as "USER", and gtCmdKey joins the raw field and nid with "-".
        APIDataModel model = new APIDataModel(" ", "n", null, null, null);
        APIDataQueryReq req = new APIDataQueryReq();
        assertEquals(List.of("", "USER", " -n"), List.of(model.getHandler(), req.getHandler(), model.gtCmdKey()));
        model.setHandler("007");
        req.setHandler("007");
        // A numeric handler such as "007" reads back as "USER-7" on both types, while gtCmdKey
        // keeps the raw "007". A value like "a 1" reads back unchanged.
        assertEquals(List.of("USER-7", "USER-7", "007-n"), List.of(model.getHandler(), req.getHandler(), model.gtCmdKey()));
        model.setHandler("a 1");
        req.setHandler("a 1");
        assertEquals(List.of("a 1", "a 1"), List.of(model.getHandler(), req.getHandler()));
    }
}

/*
 * Declares a Feign HTTP client for the server-api-data service that posts socket responses and log
 * responses, and asks the service to check or check-and-send data for a device mac. Each method
 * returns the service's boolean reply. If a call fails, Spring Cloud routes it to
 * SocketClientHystrix.
 */
package com.fenlenex.apidata.client;

import com.fenlenex.apidata.client.hystrix.SocketClientHystrix;
import com.fenlenex.apidata.vo.APILogResponse;
import com.fenlenex.apidata.vo.SocketResponse;
import com.fenlenex.socket.client.WebSocketClient;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "server-api-data",fallback = SocketClientHystrix.class)
public interface SocketClient extends WebSocketClient{

    @PostMapping("/api-data/socketResponse")
    boolean socketResponse(@RequestBody SocketResponse socketResponse);

    @PostMapping("/api-data/socketLogResponse")
    boolean socketLogResponse(@RequestBody APILogResponse apiLogResponse);

    @PostMapping("/api-data/checkAPIData")
    boolean checkAPIData(@RequestParam(value="mac") String mac);

    @PostMapping("/api-data/checkAPIDataAndSend")
    boolean checkAPIDataAndSend(@RequestParam(value="mac") String mac);


}

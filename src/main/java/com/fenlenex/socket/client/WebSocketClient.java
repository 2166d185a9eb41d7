/*
 * Declares two POST calls with Spring web annotations. notice sends its WebSocketNotice as the
 * request body, check sends eid as a request parameter, and each answers a boolean.
 */
package com.fenlenex.socket.client;

import com.fenlenex.socket.vo.WebSocketNotice;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public interface WebSocketClient {

    @PostMapping("/socket/notice")
    boolean notice(@RequestBody WebSocketNotice webSocketNotice);

    @PostMapping("/socket/check")
    boolean check(@RequestParam(value="eid") String eid);

}

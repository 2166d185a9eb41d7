/*
 * Fallback for SocketClient that Feign calls when the remote call fails. It answers false without
 * any network call, so callers get a plain false instead of an exception.
 */
package com.fenlenex.apidata.client.hystrix;

import com.fenlenex.apidata.client.SocketClient;
import com.fenlenex.apidata.vo.APILogResponse;
import com.fenlenex.apidata.vo.SocketResponse;
import com.fenlenex.socket.vo.WebSocketNotice;

import org.springframework.stereotype.Service;

@Service
public class SocketClientHystrix implements SocketClient{


    @Override
    public boolean socketResponse(SocketResponse socketResponse) {
        return false;
    }

    @Override
    public boolean socketLogResponse(APILogResponse apiLogResponse) {
        return false;
    }

    @Override
    public boolean checkAPIData(String mac) {
        return false;
    }

    @Override
    public boolean checkAPIDataAndSend(String mac) {
        return false;
    }

    public boolean notice(WebSocketNotice webSocketNotice) {
        return false;
    }

    public boolean check(String eid) {
        return false;
    }
}

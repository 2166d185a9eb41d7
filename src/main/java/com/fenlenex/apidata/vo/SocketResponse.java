/*
 * Request body posted by SocketClient.socketResponse. The all-args constructor takes its arguments
 * in field order (threadLocal, backType, sendType, mac, nid, code, cash, data), so reordering
 * fields breaks positional callers.
 */
package com.fenlenex.apidata.vo;

import com.fenlenex.apidata.em.SendType;
import com.fenlenex.framework.domain.DeviceThreadLocal;
import com.fenlenex.framework.domain.cmd.CallBackType;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class SocketResponse {
    private DeviceThreadLocal threadLocal;

    private CallBackType backType;

    private SendType sendType;

    private String mac;

    private String nid;

    private String code;

    private String cash;

    private String data;

}

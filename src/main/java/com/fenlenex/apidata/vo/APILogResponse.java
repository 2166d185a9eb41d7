/*
 * Request body posted by SocketClient.socketLogResponse. The all-args constructor takes its
 * arguments in field order, so reordering fields changes the constructor.
 */
package com.fenlenex.apidata.vo;

import com.fenlenex.framework.domain.DeviceThreadLocal;
import com.fenlenex.framework.domain.cmd.CallBackType;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class APILogResponse {
    private DeviceThreadLocal threadLocal;

    private String mac;

    private CallBackType backType;

    private String data;

    private long heat;

}

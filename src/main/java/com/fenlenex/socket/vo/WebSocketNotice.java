/*
 * Notice body holding an eid and its data; Lombok adds accessors and equality.
 */
package com.fenlenex.socket.vo;

import lombok.Data;

@Data
public class WebSocketNotice {

    private String eid;

    private String data;

}

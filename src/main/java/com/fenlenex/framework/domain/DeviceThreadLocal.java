/*
 * Plain eid holder; Lombok generates accessors, equals and toString.
 */
package com.fenlenex.framework.domain;

import lombok.Data;

@Data
public class DeviceThreadLocal {

    private String eid;

}

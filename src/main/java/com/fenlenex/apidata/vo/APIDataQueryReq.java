/*
 * Request body for ThirdAPIDataClient.sendQuery, naming a handler, nid and macs.
 */
package com.fenlenex.apidata.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

@Data
@EqualsAndHashCode
@ToString
public class APIDataQueryReq {

    private String handler;

    private String nid;

    private String macs;

    /**
     * Unlike APIDataModel, a blank handler yields "USER" rather than "". The value "12" gives
     * "USER-12".
     */
    public String getHandler() {
        if(StringUtils.isBlank(handler)){
            return "USER";
        }else{
            try {
                return "USER-"+Integer.parseInt(handler);
            }catch (NumberFormatException e){
                return handler;
            }
        }
    }

}

/*
 * Declares a second Feign client for the same server-api-data service, which posts a data model or
 * a query and gets back a list of results. If a call fails, ThirdAPIDataClientHystrix is used
 * instead.
 */
package com.fenlenex.apidata.client;

import com.fenlenex.apidata.client.hystrix.ThirdAPIDataClientHystrix;
import com.fenlenex.apidata.vo.APIDataModel;
import com.fenlenex.apidata.vo.APIDataQueryReq;
import com.fenlenex.apidata.vo.APIDataQueryRes;
import com.fenlenex.apidata.vo.APIDataResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Two Feign clients share the service name here, so the distinct contextId keeps their Spring bean
 * names from clashing.
 */
@FeignClient(value = "server-api-data",contextId = "thirdAPIDataClient",fallback = ThirdAPIDataClientHystrix.class)
public interface ThirdAPIDataClient {

    @PostMapping("/api-data/sendData")
    List<APIDataResponse> sendData(@RequestBody APIDataModel dataModel);

    /**
     * This path sits under /third-api-data rather than /api-data.
     */
    @PostMapping("/third-api-data/sendApiData")
    List<APIDataQueryRes> sendQuery(@RequestBody APIDataQueryReq queryReq);

}

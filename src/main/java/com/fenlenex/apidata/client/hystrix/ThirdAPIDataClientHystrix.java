/*
 * Fallback for ThirdAPIDataClient that Feign calls when a remote call fails. It gives callers an
 * empty result instead of an exception.
 */
package com.fenlenex.apidata.client.hystrix;

import com.fenlenex.apidata.client.ThirdAPIDataClient;
import com.fenlenex.apidata.vo.APIDataModel;
import com.fenlenex.apidata.vo.APIDataQueryReq;
import com.fenlenex.apidata.vo.APIDataQueryRes;
import com.fenlenex.apidata.vo.APIDataResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ThirdAPIDataClientHystrix implements ThirdAPIDataClient {


    @Override
    public List<APIDataResponse> sendData(APIDataModel dataModel) {
        // Returns a new mutable, empty list on each call, never null, so callers can iterate or
        // add to it without affecting other calls.
        return new ArrayList<>();
    }

    @Override
    public List<APIDataQueryRes> sendQuery(APIDataQueryReq queryReq) {
        return new ArrayList<>();
    }
}

/*
 * Stand-in for the service server-api-data, which commands the scales and can't be had here. It keeps
 * in memory what it is sent; a command waits offline until fetched and answered.
 */
package serverapidata;

import com.fenlenex.apidata.em.CMDProcessType;
import com.fenlenex.apidata.em.CMDResultType;
import com.fenlenex.apidata.vo.APIDataModel;
import com.fenlenex.apidata.vo.APIDataQueryReq;
import com.fenlenex.apidata.vo.APIDataQueryRes;
import com.fenlenex.apidata.vo.APIDataResponse;
import com.fenlenex.apidata.vo.APILogResponse;
import com.fenlenex.apidata.vo.SocketResponse;
import com.fenlenex.socket.vo.WebSocketNotice;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class ServerApiDataStub {

    /** Each command's state under "mac/nid". */
    public final Map<String, CMDProcessType> states = new ConcurrentHashMap<>();
    /** What was sent, under "sendData/mac/nid", "socketResponse/mac/nid", "log/mac" and "notice/eid". */
    public final Map<String, Object> received = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        new SpringApplicationBuilder(ServerApiDataStub.class).properties("server.port=8081").run(args);
    }

    @PostMapping("/api-data/sendData")
    public List<APIDataResponse> sendData(@RequestBody APIDataModel model) {
        CMDResultType saved = CMDResultType.离线保存;
        return macs(model.getMacs()).map(mac -> {
            String key = mac + "/" + model.getNid();
            received.put("sendData/" + key, model);
            states.put(key, CMDProcessType.离线保存);
            return new APIDataResponse(mac, model.getNid(), saved.getCode(), saved.getMsg());
        }).toList();
    }

    @PostMapping("/third-api-data/sendApiData")
    public List<APIDataQueryRes> sendApiData(@RequestBody APIDataQueryReq req) {
        CMDResultType missing = CMDResultType.数据未被找到或已失效;
        return macs(req.getMacs()).map(mac -> {
            CMDProcessType state = states.get(mac + "/" + req.getNid());
            return state == null ? new APIDataQueryRes(mac, req.getNid(), missing.getCode(), missing.getMsg())
                    : new APIDataQueryRes(mac, req.getNid(), state.getCode(), state.getMsg());
        }).toList();
    }

    @PostMapping("/api-data/checkAPIData")
    public boolean checkAPIData(@RequestParam String mac) {
        return states.entrySet().stream()
                .anyMatch(e -> e.getKey().startsWith(mac + "/") && e.getValue() == CMDProcessType.离线保存);
    }

    @PostMapping("/api-data/checkAPIDataAndSend")
    public boolean checkAPIDataAndSend(@RequestParam String mac) {
        boolean waiting = checkAPIData(mac);
        states.replaceAll((key, state) -> key.startsWith(mac + "/") && state == CMDProcessType.离线保存
                ? CMDProcessType.已发送 : state);
        return waiting;
    }

    @PostMapping("/api-data/socketResponse")
    public boolean socketResponse(@RequestBody SocketResponse answer) {
        String key = answer.getMac() + "/" + answer.getNid();
        return states.computeIfPresent(key, (k, state) -> CMDProcessType.执行完成) != null
                && keep("socketResponse/", key, answer);
    }

    @PostMapping("/api-data/socketLogResponse")
    public boolean socketLogResponse(@RequestBody APILogResponse log) {
        return keep("log/", log.getMac(), log);
    }

    @PostMapping("/socket/notice")
    public boolean notice(@RequestBody WebSocketNotice notice) {
        return keep("notice/", notice.getEid(), notice);
    }

    @PostMapping("/socket/check")
    public boolean check(@RequestParam String eid) {
        return received.containsKey("notice/" + eid);
    }

    private boolean keep(String path, String key, Object value) {
        if (StringUtils.isBlank(key)) {
            return false;
        }
        received.put(path + key, value);
        return true;
    }

    private static Stream<String> macs(String macs) {
        return Stream.of(StringUtils.split(StringUtils.defaultString(macs), ','));
    }
}

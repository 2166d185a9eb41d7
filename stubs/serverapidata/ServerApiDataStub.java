/*
 * Stand-in for the service server-api-data, which commands the scales in the real system and can't
 * be had here. It keeps its state in memory and computes each answer from what it was sent; no
 * scale is reached, so a command waits offline until a scale fetches it. Port: --server.port.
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
import java.util.concurrent.CopyOnWriteArrayList;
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

    /** Under "mac/nid": the command as received, its state, and the scale's answer. */
    public final Map<String, APIDataModel> models = new ConcurrentHashMap<>();
    public final Map<String, CMDProcessType> states = new ConcurrentHashMap<>();
    public final Map<String, SocketResponse> answers = new ConcurrentHashMap<>();

    /** Logs under their mac, notices under their eid. */
    public final Map<String, List<Object>> logs = new ConcurrentHashMap<>();
    public final Map<String, List<Object>> notices = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        new SpringApplicationBuilder(ServerApiDataStub.class).properties("server.port=8081").run(args);
    }

    @PostMapping("/api-data/sendData")
    public List<APIDataResponse> sendData(@RequestBody APIDataModel model) {
        CMDResultType saved = CMDResultType.离线保存;
        return macs(model.getMacs()).map(mac -> {
            models.put(mac + "/" + model.getNid(), model);
            states.put(mac + "/" + model.getNid(), CMDProcessType.离线保存);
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
    public boolean checkAPIData(@RequestParam("mac") String mac) {
        return states.entrySet().stream()
                .anyMatch(e -> e.getKey().startsWith(mac + "/") && e.getValue() == CMDProcessType.离线保存);
    }

    @PostMapping("/api-data/checkAPIDataAndSend")
    public boolean checkAPIDataAndSend(@RequestParam("mac") String mac) {
        boolean waiting = checkAPIData(mac);
        states.replaceAll((key, state) -> key.startsWith(mac + "/") && state == CMDProcessType.离线保存
                ? CMDProcessType.已发送 : state);
        return waiting;
    }

    @PostMapping("/api-data/socketResponse")
    public boolean socketResponse(@RequestBody SocketResponse response) {
        String key = response.getMac() + "/" + response.getNid();
        if (states.computeIfPresent(key, (k, state) -> CMDProcessType.执行完成) == null) {
            return false;
        }
        answers.put(key, response);
        return true;
    }

    @PostMapping("/api-data/socketLogResponse")
    public boolean socketLogResponse(@RequestBody APILogResponse log) {
        return keep(logs, log.getMac(), log);
    }

    @PostMapping("/socket/notice")
    public boolean notice(@RequestBody WebSocketNotice notice) {
        return keep(notices, notice.getEid(), notice);
    }

    @PostMapping("/socket/check")
    public boolean check(@RequestParam("eid") String eid) {
        return notices.containsKey(eid);
    }

    private static boolean keep(Map<String, List<Object>> kept, String key, Object value) {
        if (StringUtils.isBlank(key)) {
            return false;
        }
        kept.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(value);
        return true;
    }

    private static Stream<String> macs(String macs) {
        return Stream.of(StringUtils.split(StringUtils.defaultString(macs), ','));
    }
}

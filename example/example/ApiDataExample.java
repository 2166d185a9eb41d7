/*
 * The example program: a service's use of the clients. It calls each client method once with the values
 * of --handler, --nid, --macs, --cmd and --eid, and prints each result.
 */
package example;

import com.fenlenex.apidata.ApiDataConfiguration;
import com.fenlenex.apidata.client.SocketClient;
import com.fenlenex.apidata.client.ThirdAPIDataClient;
import com.fenlenex.apidata.em.SendType;
import com.fenlenex.apidata.vo.APIDataModel;
import com.fenlenex.apidata.vo.APIDataQueryReq;
import com.fenlenex.apidata.vo.APILogResponse;
import com.fenlenex.apidata.vo.SocketResponse;
import com.fenlenex.framework.domain.DeviceThreadLocal;
import com.fenlenex.framework.domain.cmd.CallBackType;
import com.fenlenex.socket.vo.WebSocketNotice;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.core.env.Environment;

@SpringBootApplication
@Import(ApiDataConfiguration.class)
public class ApiDataExample {

    /**
     * Builds a context with no web server of its own. The simple discovery client gives the
     * service id server-api-data one instance at localhost:8081. Feign calls go through a circuit
     * breaker, so a failed call falls back, and Resilience4j runs each call on the caller's
     * thread. These are default properties, so any argument in args with the same name wins; the
     * test relies on that to change the uri.
     */
    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(ApiDataExample.class).web(WebApplicationType.NONE)
                .properties("spring.cloud.discovery.client.simple.instances.server-api-data[0].uri=http://localhost:8081",
                        "spring.cloud.openfeign.circuitbreaker.enabled=true",
                        "spring.cloud.circuitbreaker.resilience4j.disable-thread-pool=true",
                        "spring.main.banner-mode=off", "logging.level.root=warn")
                .run(args);
    }

    public static void main(String[] args) {
        // Closing the context stops its beans once the calls end, or as soon as one of them
        // throws.
        try (ConfigurableApplicationContext context = start(args)) {
            Environment env = context.getEnvironment();
            // Each value comes from a command-line argument such as --nid=n1. An argument that is
            // not given reads as null.
            String handler = env.getProperty("handler"), nid = env.getProperty("nid"), macs = env.getProperty("macs");
            // --macs must be set, because mac is its first comma-separated entry: "a1,b1" gives
            // "a1". The single-MAC socket calls below use it, while sendData gets the whole list.
            String cmd = env.getProperty("cmd"), eid = env.getProperty("eid"), mac = macs.split(",")[0];
            ThirdAPIDataClient third = context.getBean(ThirdAPIDataClient.class);
            SocketClient socket = context.getBean(SocketClient.class);
            APIDataQueryReq query = new APIDataQueryReq();
            query.setHandler(handler);
            query.setNid(nid);
            query.setMacs(macs);
            DeviceThreadLocal device = new DeviceThreadLocal();
            device.setEid(eid);
            WebSocketNotice notice = new WebSocketNotice();
            notice.setEid(eid);
            notice.setData(cmd);
            print("sendData", third.sendData(new APIDataModel(handler, nid, macs, cmd, null)));
            print("checkAPIData", socket.checkAPIData(mac));
            print("sendQuery", third.sendQuery(query));
            print("checkAPIDataAndSend", socket.checkAPIDataAndSend(mac));
            print("socketResponse", socket.socketResponse(
                    new SocketResponse(device, CallBackType.指令回调, SendType.离线发送, mac, nid, "00", null, cmd)));
            // The query is repeated after checkAPIDataAndSend and socketResponse, so comparing the
            // two printed results shows how each command's state moved in between.
            print("sendQuery", third.sendQuery(query));
            print("socketLogResponse", socket.socketLogResponse(
                    new APILogResponse(device, mac, CallBackType.日志回调, cmd, System.currentTimeMillis())));
            print("notice", socket.notice(notice));
            print("check", socket.check(eid));
        }
    }

    /**
     * String concatenation calls the result's toString, so a list prints each element's fields.
     */
    private static void print(String call, Object result) {
        System.out.println(call + ": " + result);
    }
}

// Stand-in for the app's API server, which can't be had here: a small data set in memory, served on
// this machine. Answers are {code, msg, data}, code 0 for success; the token comes in a header.
package apiserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.util.*;

public class ApiServer {
    private static final String[] TOPICS = {"道路维修", "供水停水", "学校招生", "医院挂号", "路灯损坏"};
    private static final String[] DEPARTMENTS = {"住建局", "交通局", "教育局", "卫健委"};
    private static final double[] SATISFACTION = {92.5, 88, 95.5, 90};
    private static final String[] SERVICES = {"社保查询", "公积金", "交通违章", "水电缴费", "医保查询", "户籍办理", "不动产"};
    private static final String TYPES = "[{typeId:1,typeName:'民生',subList:[{typeId:3,typeName:'教育'},{typeId:4,typeName:'医疗'}]},"
            + "{typeId:2,typeName:'城建',subList:[{typeId:7,typeName:'道路'},{typeId:8,typeName:'水电'}]}]";
    private static HttpServer server;

    private final Map<String, Map<String, Object>> questions = new LinkedHashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();

    /** Once in this process; a later start leaves it running. */
    public static synchronized void start(int port) throws IOException {
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", new ApiServer()::handle);
                server.start();
            }
        } catch (BindException alreadyRunning) {
            // by another class loader
        }
    }

    ApiServer() {
        for (int i = 23; i >= 1; i--) {
            questions.put("" + i, Map.of("proliticsId", "" + i, "title", "关于" + TOPICS[i % 5] + "的问题" + i,
                    "comment", "市民反映" + TOPICS[i % 5] + "的情况，请相关部门处理。",
                    "replayContent", i % 3 == 0 ? "" : "已交" + DEPARTMENTS[i % 4] + "办理，感谢关注。",
                    "pushTime", String.format("2026-11-%02d 09:30:00", i), "personId", "" + (i % 4 + 1),
                    "typeId", "" + "78347".charAt(i % 5)));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String path = exchange.getRequestURI().getPath();
        List<Object> list = new ArrayList<>();
        Object data = list;
        int code = 0;
        String msg = "";
        Map<String, Object> q = questions.get(query.get("id"));
        switch (path) {
            case "/politics/degree": // ranked by satisfaction
                for (int i = 0; i < 4; i++) {
                    list.add(Map.of("personId", "" + (i + 1), "name", DEPARTMENTS[i], "satisfaction", SATISFACTION[i]));
                }
                list.sort(Comparator.comparing(d -> -(double) ((Map<?, ?>) d).get("satisfaction")));
                break;
            case "/politics/banner":
                for (int i = 1; i <= 2; i++) {
                    list.add(Map.of("imgUrl", base + "img/banner" + i + ".png", "hrefUrl", base + "page/banner" + i));
                }
                break;
            case "/politics/convenient":
                for (String service : SERVICES) {
                    list.add(Map.of("title", service, "url", base + "page/" + service));
                }
                data = Map.of("group", List.of(Map.of("list", list)));
                break;
            case "/politics/types":
                data = JsonParser.parseString(TYPES);
                break;
            case "/politics/list":
                data = page(query, token);
                break;
            case "/politics/detail":
            case "/politics/like":
                if (q == null) {
                    code = 404;
                    msg = "问题不存在";
                } else if (path.endsWith("detail")) {
                    data = view(q, token);
                } else if (!tokens.contains(token)) {
                    code = 401;
                    msg = "请先登录";
                } else {
                    Set<String> users = likes.computeIfAbsent(query.get("id") + "/" + query.get("type"), k -> new HashSet<>());
                    if (!users.remove(token)) {
                        users.add(token);
                    }
                }
                break;
            case "/login":
                if (query.getOrDefault("name", "").isBlank()) {
                    code = 1;
                    msg = "请输入用户名";
                } else {
                    data = UUID.randomUUID().toString();
                    tokens.add((String) data);
                }
                break;
            default: // the banner images, else a page
                InputStream image = path.startsWith("/img/") ? ApiServer.class.getResourceAsStream(path) : null;
                send(exchange, image == null ? path.getBytes(UTF_8) : image.readAllBytes());
                return;
        }
        send(exchange, new Gson().toJson(Map.of("code", code, "msg", msg, "data", data)).getBytes(UTF_8));
    }

    /** A page of 10 of the questions that pass the filters, newest first. */
    private List<Object> page(Map<String, String> query, String token) {
        String flag = query.getOrDefault("flag", "0");
        String filterState = query.getOrDefault("filterState", "0");
        List<String> typeIds = Arrays.asList(query.getOrDefault("typeIds", "").split(","));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> q : questions.values()) {
            boolean answered = !q.get("replayContent").equals("");
            if ((flag.equals("4") ? ((String) q.get("title")).contains(query.getOrDefault("keyword", ""))
                    : flag.equals("0") || q.get("personId").equals(query.get("otherId")))
                    && !(filterState.equals("1") && answered) && !(filterState.equals("2") && !answered)
                    && (typeIds.get(0).isEmpty() || typeIds.contains(q.get("typeId")))) {
                found.add(view(q, token));
            }
        }
        int from = (Integer.parseInt(query.getOrDefault("pageIndex", "1")) - 1) * 10;
        return found.subList(Math.min(from, found.size()), Math.min(from + 10, found.size()));
    }

    /** With like (type 1) and unlike (type 2) counts, and this user's own. */
    private Map<String, Object> view(Map<String, Object> q, String token) {
        Map<String, Object> o = new HashMap<>(q);
        Set<String> liked = likes.getOrDefault(q.get("proliticsId") + "/1", Set.of());
        Set<String> unliked = likes.getOrDefault(q.get("proliticsId") + "/2", Set.of());
        o.put("pariseNum", liked.size());
        o.put("stampNum", unliked.size());
        o.put("isLike", liked.contains(token) ? 1 : 0);
        o.put("isUnlike", unliked.contains(token) ? 1 : 0);
        return o;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the app's cloud service (api/app/my.cloud.example): a small HTTP server answering every route the app calls.
package com.jalraren.stub.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.jalraren.stub.cloud.CloudAuth.Key.S1_PASSWORD;
import static com.jalraren.stub.cloud.CloudAuth.Key.S2_AUTH;
import static com.jalraren.stub.cloud.CloudAuth.Key.S2_PASSWORD;
import static com.jalraren.stub.cloud.CloudData.obj;

/**
 * Serves ApiCloudService, ApiTestService (sign-up) and ApiPortalService (password reset) from one
 * port. Each call is checked the way CloudRepositoryImpl signs it (CloudAuth) and answered from, or
 * applied to, the CloudState. Created objects come back as 201 with a relative Location header
 * ("/api/devices/42/"), which IdsUtils parses. Errors are JSON {"message": …}.
 * <pre>
 * CloudServer server = CloudServer.start(0, Paths.get("stubs/cloud/seed.json"));
 * server.baseUrl();  // http://127.0.0.1:port
 * server.state().device(101).getData();
 * server.stop();
 * </pre>
 */
public final class CloudServer {

  private final HttpServer http;
  private final ExecutorService executor;
  private final CloudState state;

  private CloudServer(HttpServer http, ExecutorService executor, CloudState state) {
    this.http = http;
    this.executor = executor;
    this.state = state;
  }

  /** Starts on 127.0.0.1:port (0 = any free port) with the state read from seed. */
  public static CloudServer start(int port, Path seed) throws IOException {
    return start(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), seed);
  }

  public static CloudServer start(InetSocketAddress address, Path seed) throws IOException {
    CloudState state = CloudState.load(seed);
    HttpServer http = HttpServer.create(address, 0);
    ExecutorService executor = Executors.newCachedThreadPool(task -> {
      Thread t = new Thread(task, "cloud-stub");
      t.setDaemon(true);
      return t;
    });
    CloudServer server = new CloudServer(http, executor, state);
    http.createContext("/", server::handle);
    http.setExecutor(executor);
    Thread starter = new Thread(http::start);  // a daemon dispatcher thread: a server left running ends with the JVM
    starter.setDaemon(true);
    starter.start();
    try {
      starter.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    return server;
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** Base URL for the app's Retrofit services, e.g. http://127.0.0.1:41234 */
  public String baseUrl() {
    return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
  }

  /** Read access to what the server holds (users, groups, devices, schedules). */
  public CloudState state() {
    return state;
  }

  public void stop() {
    http.stop(0);
    executor.shutdownNow();
  }

  /** Arguments: PORT [SEED_JSON (stubs/cloud/seed.json)] [BIND_ADDRESS (127.0.0.1)]. */
  public static void main(String[] args) throws IOException {
    if (args.length < 1) {
      System.err.println("usage: CloudServer PORT [SEED_JSON (stubs/cloud/seed.json)] [BIND_ADDRESS (127.0.0.1)]");
      System.exit(2);
    }
    Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/cloud/seed.json");
    InetAddress host = args.length > 2 ? InetAddress.getByName(args[2]) : InetAddress.getLoopbackAddress();
    CloudServer server = start(new InetSocketAddress(host, Integer.parseInt(args[0])), seed);
    System.out.println("Cloud stand-in serving " + server.baseUrl() + " from " + seed);
    try {
      Thread.currentThread().join();  // serve until the process is stopped
    } catch (InterruptedException e) {
      server.stop();
    }
  }

  // ---- HTTP plumbing ----

  private static final class Request {
    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final String body;
    int status = 200;
    String location;

    Request(HttpExchange ex) throws IOException {
      exchange = ex;
      method = ex.getRequestMethod();
      path = ex.getRequestURI().getRawPath();
      String raw = ex.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
        int eq = pair.indexOf('=');
        query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (InputStream in = ex.getRequestBody()) {
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      }
      body = new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** %XX only: a '+' stays '+', as in the Base64 values the app sends. */
    private static String decode(String s) throws UnsupportedEncodingException {
      return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }

    JsonObject json() {
      JsonElement e = JsonParser.parseString(body.isEmpty() ? "null" : body);
      if (!e.isJsonObject()) throw new Failure(400, "body must be a JSON object");
      return e.getAsJsonObject();
    }
  }

  /** Ends a request with this HTTP status and a JSON {"message": …} body. */
  private static final class Failure extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;

    Failure(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    JsonElement reply;
    int status = 200;
    String location = null;
    try {
      Request request = new Request(ex);
      synchronized (state) {
        reply = route(request);
      }
      status = request.status;
      location = request.location;
    } catch (Failure f) {
      status = f.status;
      reply = message(f.getMessage());
    } catch (RuntimeException e) {  // malformed JSON or query, a value of the wrong JSON type (else a fault here)
      status = e instanceof NullPointerException || e instanceof IndexOutOfBoundsException ? 500 : 400;
      reply = message("cannot handle request: " + e);
    }
    byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    if (location != null) ex.getResponseHeaders().set("Location", location);
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static JsonObject message(String text) {
    return obj("message", text);
  }

  /** 201 with the relative Location IdsUtils reads the new id from. */
  private static JsonObject created(Request r, String collection, int id) {
    r.status = 201;
    r.location = "/api/" + collection + "/" + id + "/";
    return obj("id", id);
  }

  // ---- routes ----

  private JsonElement route(Request r) {
    String m = r.method;
    String[] p = r.path.substring(1).split("/");
    if (r.path.matches("/api/users/?")) {
      if (m.equals("GET")) return r.query.containsKey("auth") ? login(r) : fullData(r);
      if (m.equals("POST")) return signUp(r);
    } else if (r.path.equals("/api/users/password/reset") && m.equals("POST")) {
      return resetPassword(r);
    } else if (r.path.equals("/user/register") && m.equals("POST")) {
      return register(r);
    } else if (p[0].equals("api") && p.length == 2) {
      switch (p[1] + " " + m) {
        case "devices GET": return checkMac(r);
        case "devices POST": return saveDevice(r, null);
        case "cameras POST": return saveCamera(r, null);
        case "meters GET": return metersInfo(r);
        case "meters POST": return saveMeter(r, null);
        case "groups POST": return addGroup(r);
        case "schedules GET": return schedules(r);
        case "schedules POST": return saveSchedule(r, null);
        default: break;
      }
    } else if (p[0].equals("api") && p.length >= 3 && p.length <= 4) {
      if (!p[2].matches("-?\\d{1,9}")) throw new Failure(404, "no such id: " + p[2]);
      int id = Integer.parseInt(p[2]);
      String sub = p.length > 3 ? p[3] : "";
      switch (p[1] + " " + m + " " + sub) {
        case "devices PUT ": return saveDevice(r, id);
        case "devices DELETE ": return delete(r, id, "device");
        case "devices GET data": return deviceData(r, id);
        case "devices GET version": return version(r, id);
        case "devices GET schedule": return deviceSchedule(r, id, null);
        case "devices PUT schedule": return deviceSchedule(r, id, r.json());
        case "cameras PUT ": return saveCamera(r, id);
        case "cameras DELETE ": return delete(r, id, "camera");
        case "meters PUT ": return saveMeter(r, id);
        case "meters DELETE ": return delete(r, id, "meter");
        case "meters GET data": return meterData(r, id);
        case "schedules PUT ": return saveSchedule(r, id);
        case "schedules DELETE ": return deleteSchedule(r, id);
        default: if (p[1].equals("devices") && m.equals("PUT") && p.length == 4) return command(r, id, sub);
      }
    }
    throw new Failure(404, "no route for " + m + " " + r.path);
  }

  // ---- signature, access ----

  /**
   * The account that signed this request: Date within the window, Authorization "OHSC " + signature
   * (bare signature allowed when bare), signed over method, uri and body with one of the keys.
   */
  private CloudState.User signer(Request r, String method, String uri, boolean bare, CloudAuth.Key... keys) {
    String date = r.header("Date");
    Date when = CloudAuth.parseHttpDate(date);
    if (when == null) throw new Failure(401, "missing or malformed Date header");
    if (Math.abs(System.currentTimeMillis() - when.getTime()) > CloudAuth.DATE_WINDOW_MILLIS) {
      throw new Failure(401, "Date header too far from server time");
    }
    String token = r.header("Authorization");
    if (token == null) throw new Failure(401, "missing Authorization header");
    if (token.startsWith("OHSC ")) token = token.substring(5);
    else if (!bare) throw new Failure(401, "Authorization must be OHSC <signature>");
    String[] pair = CloudAuth.decodePair(token);
    CloudState.User user = pair == null ? null : state.userByEmail(pair[0]);
    for (int i = 0; user != null && i < keys.length; i++) {
      String key = CloudAuth.keyOf(keys[i], user);
      if (CloudAuth.signature(pair[0], key, method, uri, date, r.body).equals(token)) return user;
    }
    throw new Failure(401, "bad signature");
  }

  private CloudState.User signer(Request r, CloudAuth.Key... keys) {
    return signer(r, r.method, r.path, false, keys);
  }

  /** Calls with ?auth=<encodeCredentials>: signed over the path with that query, S1. */
  private CloudState.User signerWithCredentials(Request r) {
    String credentials = r.query.get("auth");
    CloudState.User user = signer(r, "GET", r.path + "?auth=" + credentials, false, S1_PASSWORD);
    String[] pair = CloudAuth.decodePair(credentials);
    if (pair == null || !pair[0].equalsIgnoreCase(user.email) || !pair[1].equals(CloudAuth.md5Hex(user.password))) {
      throw new Failure(401, "wrong email or password");
    }
    return user;
  }

  /** The device of this kind; with a signer, it must be in the signer's organization. */
  private CloudState.Device find(int id, String kind, CloudState.User user) {
    CloudState.Device d = state.devices.get(id);
    if (d == null || !d.kind.equals(kind)) throw new Failure(404, "no " + kind + " " + id);
    if (user != null && state.organizationOf(d.user) != user.organization) {
      throw new Failure(403, kind + " " + id + " belongs to another organization");
    }
    return d;
  }

  /** The user named in a body (0 = the signer); it must be in the signer's organization. */
  private int owner(int userId, CloudState.User signer) {
    if (userId == 0) return signer.id;
    if (state.organizationOf(userId) != signer.organization) throw new Failure(403, "user " + userId + " not in your organization");
    return userId;
  }

  private int checkGroup(int groupId, CloudState.User signer) {
    CloudState.Group g = state.groups.get(groupId);
    if (groupId != 0 && (g == null || state.organizationOf(g.user) != signer.organization)) {
      throw new Failure(400, "no group " + groupId);
    }
    return groupId;
  }

  private String freeMac(String mac, CloudState.Device self) {
    CloudState.Device other = state.deviceByMac(mac);
    if (mac.isEmpty()) throw new Failure(400, "mac required");
    if (other != null && other != self) throw new Failure(409, "MAC " + mac + " is already registered");
    return mac;
  }

  // ---- users ----

  private JsonElement login(Request r) {
    return CloudData.login(signerWithCredentials(r));
  }

  private JsonElement fullData(Request r) {
    String org = r.query.get("org");
    if (org == null) throw new Failure(400, "query auth or org required");
    CloudState.User user = signer(r, "GET", r.path + "?org=" + org, false, S1_PASSWORD);
    if (!org.equals(String.valueOf(user.organization))) throw new Failure(403, "not a member of organization " + org);
    return CloudData.fullData(state, user.organization);
  }

  /** ApiTestService.signUp: {"email","password"} → {"success","message"}; a taken email is HTTP 500 "email". */
  private JsonElement signUp(Request r) {
    JsonObject body = r.json();
    String email = text(body, "email");
    String password = text(body, "password");
    boolean valid = email.matches("[^@\\s:]+@[^@\\s:]+\\.[^@\\s:]+") && !password.isEmpty();
    if (valid) newUser(email, password, "", "", 0);
    return obj("success", valid, "message", valid ? "Account created for " + email
        : password.isEmpty() ? "Email and password are required" : "Invalid email address");
  }

  /** ApiPortalService.signUp (the app does not call it): ApiSignUpEntity → {}; the account gets a new organization. */
  private JsonElement register(Request r) {
    JsonObject body = r.json();
    String password = text(body, "password");
    if (password.isEmpty() || !password.equals(text(body, "passwordVerify"))) throw new Failure(400, "passwords missing or different");
    newUser(text(body, "email"), password, text(body, "firstname"), text(body, "lastname"), 0);
    return new JsonObject();
  }

  private void newUser(String email, String password, String first, String last, int organization) {
    if (!email.contains("@")) throw new Failure(400, "email required");
    if (state.userByEmail(email) != null) throw new Failure(500, "email");  // C.Error.ERROR_MESSAGE_EMAIL_ALREADY_REGISTERED
    CloudState.User u = new CloudState.User();
    u.email = email;
    u.password = password;
    u.first = first;
    u.last = last;
    u.organization = organization;
    u.created = CloudData.stamp(System.currentTimeMillis());
    state.putUser(u);
    u.auth = CloudAuth.base64(CloudAuth.md5Hex("auth:" + u.id + ":" + email)).substring(0, 24);
  }

  private JsonElement resetPassword(Request r) {
    String email = text(r.json(), "email");
    CloudState.User user = state.userByEmail(email);
    // Only this counter changes and no message goes out, even though the reply says instructions
    // were sent, unlike a real reset service, which mails them.
    if (user != null) user.resetRequests++;
    return obj("success", user != null, "message", user != null ? "Password reset instructions were sent to " + user.email
        : "No account is registered with " + email);
  }

  // ---- devices, cameras, meters, groups ----

  /** 200 {} when the MAC is registered, 404 when it is free. Signed over the path with its query. */
  private JsonElement checkMac(Request r) {
    String mac = r.query.get("mac");
    signer(r, "GET", r.path + "?mac=" + mac, false, S1_PASSWORD);
    if (mac == null || mac.isEmpty()) throw new Failure(400, "query mac required");
    if (state.deviceByMac(mac) == null) throw new Failure(404, "MAC " + mac + " is not registered");
    return new JsonObject();
  }

  /** addDevice (S2, login password), regDevice (S1) or, with id, updateDevice: ApiAddDeviceEntity. */
  private JsonElement saveDevice(Request r, Integer id) {
    CloudState.User user = id == null ? signer(r, S2_PASSWORD, S1_PASSWORD) : signer(r, S2_PASSWORD);
    JsonObject body = r.json();
    int type = number(body, "type");
    String family = CloudData.family(type, "device");
    CloudState.Device d = id == null ? new CloudState.Device() : find(id, "device", user);
    if (id == null ? family.matches("other|camera|meter") : !family.equals(CloudData.family(d))) {
      throw new Failure(400, "type " + type + " does not fit");
    }
    d.mac = freeMac(text(body, "mac"), d);
    d.group = checkGroup(number(body, "group"), user);
    d.type = type;
    d.name = text(body, "name");
    return finish(r, d, id, "device", number(body, "user"), user);
  }

  /** addCamera or, with id, updateDeviceCamera: ApiAddCameraEntity ("a" = Base64 "user:pass" of the camera). */
  private JsonElement saveCamera(Request r, Integer id) {
    CloudState.User user = signer(r, S2_PASSWORD);
    JsonObject body = r.json();
    CloudState.Device d = id == null ? new CloudState.Device() : find(id, "camera", user);
    d.url = text(body, "url");
    if (d.url.isEmpty()) throw new Failure(400, "url (ip:port) required");
    d.group = checkGroup(number(body, "g"), user);
    d.name = text(body, "n");
    d.auth = text(body, "a");
    d.mfg = text(body, "mfg");
    d.mdl = text(body, "mdl");
    return finish(r, d, id, "camera", number(body, "u"), user);
  }

  /** The organization's meters as ApiMeterShortEntity. */
  private JsonElement metersInfo(Request r) {
    CloudState.User user = signerWithCredentials(r);
    JsonArray list = new JsonArray();
    for (CloudState.Device d : state.devices.values()) {
      if (d.kind.equals("meter") && state.organizationOf(d.user) == user.organization) list.add(CloudData.meterShort(d));
    }
    return list;
  }

  /** addMeter (POST /api/meters/, signed as PUT /api/meters//) and updateMeter: ApiMeterShortEntity. */
  private JsonElement saveMeter(Request r, Integer id) {
    CloudState.User user = id == null ? signer(r, "PUT", "/api/meters//", false, S2_PASSWORD) : signer(r, S2_PASSWORD);
    JsonObject data = object(r.json(), "d");
    JsonObject info = object(r.json(), "i");
    CloudState.Device d = id == null ? new CloudState.Device() : find(id, "meter", user);
    d.mac = freeMac(text(data, "m"), d);
    d.group = checkGroup(number(data, "h"), user);
    d.name = text(data, "n");
    d.mfg = text(info, "mfg");
    d.mdl = text(info, "mdl");
    d.url = text(info, "url");
    d.type = CloudData.EAGLE_MODEL.equals(d.mdl) ? 350 : -1;
    return finish(r, d, id, "meter", number(data, "u"), user);
  }

  /** {} after a change; after an add, 201 and the new device, camera or meter with its starting data. */
  private JsonElement finish(Request r, CloudState.Device d, Integer id, String kind, int userId, CloudState.User signer) {
    if (id != null) return new JsonObject();
    d.kind = kind;
    d.user = owner(userId, signer);
    d.data = CloudData.template(d.type, kind);
    d.version = CloudData.defaultVersion(d.type);
    return created(r, kind + "s", state.putDevice(d).id);
  }

  private JsonElement delete(Request r, int id, String kind) {
    find(id, kind, signer(r, S2_PASSWORD));
    state.devices.remove(id);
    return new JsonObject();
  }

  /** {"i","u","t","n","p","l"}. */
  private JsonElement addGroup(Request r) {
    CloudState.User user = signer(r, S2_PASSWORD);
    JsonObject body = r.json();
    CloudState.Group g = new CloudState.Group();
    g.name = text(body, "n");
    if (g.name.isEmpty()) throw new Failure(400, "group name required");
    g.user = owner(number(body, "u"), user);
    g.type = number(body, "t");
    g.parent = checkGroup(number(body, "p"), user);
    g.location = text(body, "l");
    return created(r, "groups", state.putGroup(g).id);
  }

  // ---- live data, versions, graphs ----

  /** Live data (signed with a device row's credentials, i.e. the account's auth) or, with b/e/g, a graph. */
  private JsonElement deviceData(Request r, int id) {
    boolean graph = r.query.containsKey("b");
    CloudState.Device d = find(id, "device", signer(r, graph ? S2_PASSWORD : S2_AUTH));
    if (!graph) return CloudData.live(d, System.currentTimeMillis());
    // Graph samples are computed from the device's current stored data shaped by a daily sine
    // curve, so the same b, e and g give the same numbers on every call; they do not come from any
    // recorded history.
    return CloudData.family(d).equals("snap") ? CloudData.snapGraph(d, grid(r)) : CloudData.graphMap(d, grid(r));
  }

  private JsonElement meterData(Request r, int id) {
    CloudState.Device d = find(id, "meter", signer(r, S2_PASSWORD));
    if (!r.query.containsKey("b")) return CloudData.live(d, System.currentTimeMillis());
    return CloudData.meterGraph(d, grid(r), Integer.parseInt(r.query.get("g")));
  }

  private static List<String> grid(Request r) {
    List<String> keys = r.query.get("g") == null || !r.query.get("g").matches("\\d{1,6}") ? null
        : CloudData.grid(r.query.get("b"), r.query.get("e"), Integer.parseInt(r.query.get("g")), 20_000);
    if (keys == null) throw new Failure(400, "need b <= e (yyyy-MM-dd'T'HH:mm:ss) and g > 0 (minutes), few enough points");
    return keys;
  }

  /** The app sends this signature without the "OHSC " prefix. */
  private JsonElement version(Request r, int id) {
    return find(id, "device", signer(r, r.method, r.path, true, S2_AUTH)).version.deepCopy();
  }

  // ---- commands ----

  private JsonElement command(Request r, int id, String name) {
    CloudState.User user = name.equals("user_override") ? null  // the app sends no auth headers here
        : signer(r, name.matches("dimmer|relay") ? S1_PASSWORD : S2_AUTH);
    CloudState.Device d = find(id, "device", user);
    JsonObject body = r.json();
    JsonObject o = d.data;
    boolean ct = CloudData.family(d).equals("ct");
    // Each command here only rewrites the device's stored JSON, which later live and graph replies
    // are built from. No device is contacted, unlike a real cloud service, which passes the
    // command on to the hardware.
    switch (name) {
      case "temp_setpoint": {
        JsonArray values = body.getAsJsonArray("setpoint");
        if (values == null || values.size() != 2) throw new Failure(400, "setpoint must be [heat, cool]");
        JsonArray data = new JsonArray();
        for (int i = 0; i < 2; i++) {  // -1 keeps the stored value
          float v = values.get(i).getAsFloat();
          data.add(v == -1f ? CloudData.num(o, "setpoint.data." + i, 0f) : v);
        }
        o.add("setpoint", obj("type", required(body, "type"), "data", data, "units", body.has("units") ? text(body, "units") : "F"));
        break;
      }
      case "thermostat_mode": put(o, ct ? "thermostat" : null, ct ? "mode" : name, required(body, "data")); break;
      case "fan_mode": put(o, ct ? "fan" : null, ct ? "mode" : name, required(body, "data")); break;
      case "hold_mode": put(o, ct ? "status" : name, ct ? "hold" : "data", required(body, "data")); break;
      case "user_override": put(o, ct ? "status" : null, name, required(body, "data")); break;
      case "temp_offset": {
        if (!(body.get("offset") instanceof JsonPrimitive)) throw new Failure(400, "offset required");
        o.add("offset", obj("data", body.get("offset").getAsFloat(), "units", body.has("units") ? text(body, "units") : "F"));
        break;
      }
      case "load_shed": {  // s = 1 sheds (relay off: operational state 4 idle curtailed), s = 0 ends it (1 running normal)
        int s = required(body, "s");
        o.addProperty("relay", s == 1 ? 0 : 1);
        o.addProperty("state", s == 1 ? 4 : 1);
        break;
      }
      case "power_level": {  // d = 10..90 % runs the device at that level: operational state 9 variable following
        int level = required(body, "d");
        if (level < 0 || level > 100) throw new Failure(400, "d must be 0..100");
        o.addProperty("power_level", level);
        o.addProperty("state", level >= 10 && level <= 90 ? 9 : 1);
        break;
      }
      case "dimmer": case "relay": {  // SkySnap outputs, by index
        int index = required(body, "id");
        if (index < 0 || index > 15) throw new Failure(400, "id out of range");
        JsonArray list = o.has(name + "s") ? o.getAsJsonArray(name + "s") : new JsonArray();
        while (list.size() <= index) list.add(0);
        list.set(index, new JsonPrimitive(required(body, "data")));
        o.add(name + "s", list);
        break;
      }
      default: throw new Failure(404, "no command " + name);
    }
    return new JsonObject();
  }

  private static void put(JsonObject o, String object, String field, int value) {
    if (object != null && !(o.get(object) instanceof JsonObject)) o.add(object, new JsonObject());
    (object == null ? o : o.getAsJsonObject(object)).addProperty(field, value);
  }

  // ---- schedules ----

  private JsonElement schedules(Request r) {
    CloudState.User user = signerWithCredentials(r);
    JsonArray list = new JsonArray();
    for (CloudState.Schedule s : state.schedules.values()) {
      if (s.user == user.id) list.add(obj("i", s.id, "u", s.user, "t", s.type, "n", s.name, "d", s.days.deepCopy()));
    }
    return list;
  }

  /** POST (id null) creates, PUT replaces: {"i","u","t","n","d"} with t 1, 3 or 4 and d the day map. */
  private JsonElement saveSchedule(Request r, Integer id) {
    CloudState.User user = signer(r, S1_PASSWORD);
    JsonObject body = r.json();
    CloudState.Schedule s = id == null ? new CloudState.Schedule() : ownSchedule(id, user);
    s.type = required(body, "t");
    if (s.type != 1 && s.type != 3 && s.type != 4) throw new Failure(400, "t must be 1, 3 or 4");
    s.name = text(body, "n");
    if (s.name.isEmpty()) throw new Failure(400, "schedule name required");
    s.days = object(body, "d").deepCopy();
    s.user = user.id;
    return id != null ? new JsonObject() : created(r, "schedules", state.putSchedule(s).id);
  }

  private JsonElement deleteSchedule(Request r, int id) {
    ownSchedule(id, signer(r, S1_PASSWORD));
    state.schedules.remove(id);
    return new JsonObject();
  }

  private CloudState.Schedule ownSchedule(int id, CloudState.User user) {
    CloudState.Schedule s = state.schedules.get(id);
    if (s == null) throw new Failure(404, "no schedule " + id);
    if (s.user != user.id) throw new Failure(403, "schedule " + id + " belongs to another user");
    return s;
  }

  /**
   * PUT stores the days "0".."6" sent; a day sent empty keeps what the device had (the app sends
   * water-heater schedules one day per request). GET returns all seven days.
   */
  private JsonElement deviceSchedule(Request r, int id, JsonObject days) {
    CloudState.Device d = find(id, "device", signer(r, S1_PASSWORD, S2_PASSWORD));
    if (d.schedule == null) {
      boolean pairs = CloudData.family(d).matches("ct|mitsubishi");
      d.schedule = new JsonObject();
      for (int day = 0; day < 7; day++) {
        d.schedule.add(String.valueOf(day), pairs ? JsonParser.parseString("{\"c\":[],\"h\":[]}") : new JsonArray());
      }
    }
    if (days == null) return d.schedule.deepCopy();
    for (Map.Entry<String, JsonElement> e : days.entrySet()) {
      if (!e.getKey().matches("[0-6]")) throw new Failure(400, "day keys are \"0\"..\"6\"");
      JsonElement v = e.getValue();
      boolean filled = v.isJsonArray() ? v.getAsJsonArray().size() > 0 : v.toString().contains("[[");
      if (filled) d.schedule.add(e.getKey(), v.deepCopy());
    }
    return new JsonObject();
  }

  // ---- body fields ----

  private static String text(JsonObject body, String name) {
    JsonElement e = body.get(name);
    return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
  }

  /** Whole number field; absent = 0. */
  private static int number(JsonObject body, String name) {
    JsonElement e = body.get(name);
    if (e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber())) {
      throw new Failure(400, name + " must be a number");
    }
    return e == null || e.isJsonNull() ? 0 : e.getAsInt();
  }

  private static int required(JsonObject body, String name) {
    if (!body.has(name) || body.get(name).isJsonNull()) throw new Failure(400, name + " required");
    return number(body, name);
  }

  private static JsonObject object(JsonObject body, String name) {
    JsonElement e = body.get(name);
    if (e == null || !e.isJsonObject()) throw new Failure(400, name + " must be an object");
    return e.getAsJsonObject();
  }
}

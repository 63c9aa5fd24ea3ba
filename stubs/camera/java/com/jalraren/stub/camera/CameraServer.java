// Stand-in for an Axis network camera on the LAN: the VAPIX CGI routes the app calls (snapshot, MJPEG stream, PTZ).
package com.jalraren.stub.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves GET /axis-cgi/jpg/image.cgi (a plain JPEG), /axis-cgi/mjpg/video.cgi (an MJPEG stream of that
 * image until the client closes or the server stops) and /axis-cgi/com/ptz.cgi (move, rzoom,
 * gotoserverpresetno, query=presetposall). ptz.cgi wants the Authorization header the app sends: raw
 * Base64 "user:password" (no "Basic "). Every request's path and query is recorded.
 * <pre>
 * CameraServer camera = CameraServer.start(0, "viewer", "camPass1");  // 0 = a free port
 * camera.baseUrl();     // http://127.0.0.1:port
 * camera.requests();    // ["/axis-cgi/jpg/image.cgi", …]
 * camera.commands();    // ["move=up", "rzoom=1000", …] (authorized ptz.cgi commands)
 * camera.stop();
 * </pre>
 */
public final class CameraServer {

  private final HttpServer http;
  private final ExecutorService executor;
  private final String auth;
  private final byte[] jpeg;
  private final Map<Integer, String> presets = new LinkedHashMap<>();
  private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
  private final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
  private volatile boolean stopped;

  private CameraServer(HttpServer http, ExecutorService executor, String user, String password) throws IOException {
    this.http = http;
    this.executor = executor;
    this.auth = Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    // Every snapshot and every stream frame is this one grey image, unlike a real camera, which
    // sends the picture it is capturing.
    this.jpeg = placeholderJpeg();
    // The presets are fixed to these two, so gotoserverpresetno accepts only 1 or 2 here, while a
    // real camera lists and accepts the presets configured on it.
    presets.put(1, "Home");
    presets.put(2, "Door");
  }

  /** Starts on 127.0.0.1:port; port 0 tries ports 1024..9999 until one binds. */
  public static CameraServer start(int port, String user, String password) throws IOException {
    HttpServer http = null;
    for (int p = port == 0 ? 1024 : port; http == null; p++) {
      try {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), p), 0);
      } catch (BindException e) {
        if (port != 0 || p >= 9999) throw e;
      }
    }
    ExecutorService executor = Executors.newCachedThreadPool(task -> {
      Thread t = new Thread(task, "camera-stub");
      t.setDaemon(true);
      return t;
    });
    CameraServer server = new CameraServer(http, executor, user, password);
    http.createContext("/", server::handle);
    http.setExecutor(executor);
    http.start();
    return server;
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** e.g. http://127.0.0.1:1024 */
  public String baseUrl() {
    return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
  }

  /** Path and query of every request received, in order. */
  public List<String> requests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  /** The query of every authorized ptz.cgi request minus "camera=1", e.g. "move=up", "gotoserverpresetno=1". */
  public List<String> commands() {
    synchronized (commands) {
      return new ArrayList<>(commands);
    }
  }

  public void stop() {
    stopped = true;
    http.stop(0);
    executor.shutdownNow();
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getRawPath();
      String query = ex.getRequestURI().getRawQuery();
      requests.add(query == null ? path : path + "?" + query);
      if (!ex.getRequestMethod().equals("GET")) {
        text(ex, 405, "Method not allowed");
      } else if (path.equals("/axis-cgi/jpg/image.cgi")) {
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, jpeg.length);
        ex.getResponseBody().write(jpeg);
      } else if (path.equals("/axis-cgi/mjpg/video.cgi")) {
        stream(ex);
      } else if (path.equals("/axis-cgi/com/ptz.cgi")) {
        ptz(ex, query == null ? "" : query);
      } else {
        text(ex, 404, "Not found");
      }
    } finally {
      ex.close();
    }
  }

  private void stream(HttpExchange ex) throws IOException {
    ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=myboundary");
    ex.sendResponseHeaders(200, 0);
    OutputStream out = ex.getResponseBody();
    byte[] head = ("--myboundary\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n")
        .getBytes(StandardCharsets.US_ASCII);
    try {
      while (!stopped) {
        out.write(head);
        out.write(jpeg);
        out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
        // A fixed pause of 100 ms gives at most about ten frames a second, whatever fps the
        // request names, unlike an Axis stream, which follows its fps parameter.
        Thread.sleep(100);
      }
    } catch (IOException | InterruptedException e) {
      // the client closed the stream or the server stops
    }
  }

  private void ptz(HttpExchange ex, String query) throws IOException {
    if (!auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
      text(ex, 401, "Unauthorized");
      return;
    }
    Map<String, String> params = new LinkedHashMap<>();
    for (String pair : query.split("&")) {
      int eq = pair.indexOf('=');
      if (!pair.isEmpty()) params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
    }
    if (!"1".equals(params.remove("camera")) || params.size() != 1) {
      text(ex, 400, "Error: camera=1 and one command expected");
      return;
    }
    Map.Entry<String, String> command = params.entrySet().iterator().next();
    String key = command.getKey();
    String value = command.getValue();
    boolean valid;
    switch (key) {
      case "move": valid = value.matches("up|down|left|right|home|stop"); break;
      case "rzoom": valid = value.matches("-?\\d+"); break;
      case "gotoserverpresetno": valid = value.matches("\\d+") && presets.containsKey(Integer.parseInt(value)); break;
      case "query": valid = value.equals("presetposall"); break;
      default: valid = false;
    }
    if (!valid) {
      text(ex, 400, "Error: " + key + "=" + value);
      return;
    }
    commands.add(key + "=" + value);
    if (key.equals("query")) {
      StringBuilder sb = new StringBuilder();
      for (Map.Entry<Integer, String> p : presets.entrySet()) {
        if (sb.length() > 0) sb.append('\n');
        sb.append("presetposno").append(p.getKey()).append('=').append(p.getValue());
      }
      text(ex, 200, sb.toString());
    } else {
      // Move and zoom commands are only recorded and answered with 204, and nothing pans, tilts or
      // zooms, unlike a real camera, whose view changes.
      ex.sendResponseHeaders(204, -1);
    }
  }

  private static void text(HttpExchange ex, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/plain");
    ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) ex.getResponseBody().write(bytes);
  }

  private static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A plain grey 320x240 JPEG. */
  private static byte[] placeholderJpeg() throws IOException {
    BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.GRAY);
    g.fillRect(0, 0, 320, 240);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", out);
    return out.toByteArray();
  }
}

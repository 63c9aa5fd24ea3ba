// Stand-in for the device's local provisioning API on its own Wi-Fi AP (http://10.10.1.1, XML): a small HTTP server
// answering the calls of the app's ApiDeviceService.
package com.jalraren.stub.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Serves the device's local XML API: the passcode check (POST /scn/config/code) hands out a token that
 * every other call must send as its Authorization header; the firmware version, the network config
 * (with the device's MAC), the list of visible networks; POST /gainspan/system/config/network stores
 * the client network (firmware start) and switches the device to it (firmware finish, mode client).
 * <pre>
 * DeviceServer device = DeviceServer.start(0, "ABC123", "00409D0A1BFF");
 * device.state().addNetwork("HomeNet", "wpa-personal", "6", "-40");
 * device.baseUrl();  // http://127.0.0.1:port
 * device.state().ssid;  // after firmware start
 * device.stop();
 * </pre>
 */
public final class DeviceServer {

  /** What the device holds; the calls read and set it. */
  public static final class State {
    public final String passcode;
    public final String mac;
    public final String firmware = "2.5.1";
    public final List<String[]> networks = new ArrayList<>();  // {ssid, security, channel, rssi}
    public String token;
    public String mode = "ap";
    public String ssid;
    public String password;
    public String channel;
    public String security;

    State(String passcode, String mac) {
      this.passcode = passcode;
      this.mac = mac;
    }

    /** A network the device sees, as listed by /gainspan/system/prov/ap_list. */
    public synchronized State addNetwork(String ssid, String security, String channel, String rssi) {
      networks.add(new String[] {ssid, security, channel, rssi});
      return this;
    }
  }

  private final HttpServer http;
  private final ExecutorService executor;
  private final State state;

  private DeviceServer(HttpServer http, ExecutorService executor, State state) {
    this.http = http;
    this.executor = executor;
    this.state = state;
  }

  /** Starts on 127.0.0.1:port (0 = any free port) for a device with this passcode and MAC (12 hex digits). */
  public static DeviceServer start(int port, String passcode, String mac) throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    ExecutorService executor = Executors.newCachedThreadPool(task -> {
      Thread t = new Thread(task, "device-stub");
      t.setDaemon(true);
      return t;
    });
    DeviceServer server = new DeviceServer(http, executor, new State(passcode, mac));
    http.createContext("/", server::handle);
    http.setExecutor(executor);
    http.start();
    return server;
  }

  public String baseUrl() {
    return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
  }

  public State state() {
    return state;
  }

  public void stop() {
    http.stop(0);
    executor.shutdownNow();
  }

  private void handle(HttpExchange ex) throws IOException {
    int status = 200;
    String reply;
    try {
      String path = ex.getRequestURI().getPath();
      String method = ex.getRequestMethod();
      Document body = "POST".equals(method) ? parse(ex.getRequestBody()) : null;
      synchronized (state) {
        if ("POST".equals(method) && "/scn/config/code".equals(path)) {
          reply = code(text(body, "passcode"));
        } else if (state.token == null || !state.token.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
          status = 401;
          reply = "<error>unauthorized</error>";
        } else if ("GET".equals(method) && "/gainspan/system/firmware/version".equals(path)) {
          reply = version();
        } else if ("GET".equals(method) && "/gainspan/system/config/network".equals(path)) {
          reply = network();
        } else if ("GET".equals(method) && "/gainspan/system/prov/ap_list".equals(path)) {
          reply = apList();
        } else if ("POST".equals(method) && "/gainspan/system/config/network".equals(path)) {
          reply = configure(body);
        } else {
          status = 404;
          reply = "<error>not found</error>";
        }
      }
    } catch (Exception e) {  // a body that is no XML
      status = 400;
      reply = "<error>" + escape(String.valueOf(e.getMessage())) + "</error>";
    }
    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  private String code(String passcode) {
    if (!state.passcode.equals(passcode)) return "<wp><status>failed</status><token></token></wp>";
    state.token = UUID.randomUUID().toString().replace("-", "");
    return "<wp><status>ok</status><token>" + state.token + "</token></wp>";
  }

  private String version() {
    String set = "<wlan>" + state.firmware + "</wlan><geps>" + state.firmware + "</geps><app>" + state.firmware + "</app>";
    return "<version><chip>GS2011</chip><current>" + set + "</current><backup>" + set + "</backup><backup-1>" + set
        + "</backup-1></version>";
  }

  private String network() {
    StringBuilder mac = new StringBuilder();
    for (int i = 0; i < state.mac.length(); i += 2) mac.append(i == 0 ? "" : ":").append(state.mac, i, Math.min(i + 2, state.mac.length()));
    return "<network><mode>" + state.mode + "</mode><client><wireless>"
        + el("ssid", state.ssid) + el("channel", state.channel) + el("security", state.security)
        + "</wireless></client><mac_addr>" + mac + "</mac_addr></network>";
  }

  private String apList() {
    StringBuilder list = new StringBuilder("<ap_list>");
    for (int i = 0; i < state.networks.size(); i++) {
      String[] n = state.networks.get(i);
      list.append("<ap>").append(el("index", String.valueOf(i))).append(el("ssid", n[0])).append(el("rssi", n[3]))
          .append(el("nw_type", "Infrastructure")).append(el("security", n[1])).append(el("channel", n[2])).append("</ap>");
    }
    return list.append("</ap_list>").toString();
  }

  /** Firmware start carries the client network; firmware finish carries the mode to switch to. */
  private String configure(Document body) {
    Element wireless = first(body.getDocumentElement(), "wireless");
    if (wireless != null) {
      state.ssid = text(wireless, "ssid");
      state.password = text(wireless, "password");
      state.channel = text(wireless, "channel");
      state.security = text(wireless, "security");
      return "<network/>";
    }
    String mode = text(body, "mode");
    if (mode == null) return "<verification><status>failure</status><reason>no mode</reason></verification>";
    if (state.ssid == null) return "<verification><status>failure</status><reason>no client network set</reason></verification>";
    state.mode = mode;
    return "<verification><status>success</status></verification>";
  }

  private static Document parse(InputStream in) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
  }

  private static Element first(Node parent, String tag) {
    Node list = parent instanceof Document ? ((Document) parent).getDocumentElement() : parent;
    if (list instanceof Element && tag.equals(((Element) list).getTagName())) return (Element) list;
    org.w3c.dom.NodeList nodes = ((Element) list).getElementsByTagName(tag);
    return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
  }

  private static String text(Node parent, String tag) {
    Element e = first(parent, tag);
    return e == null ? null : e.getTextContent();
  }

  private static String el(String tag, String value) {
    return value == null ? "" : "<" + tag + ">" + escape(value) + "</" + tag + ">";
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}

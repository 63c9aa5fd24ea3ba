// Stand-in for the app's cloud service (api/app/my.cloud.example): JSON shapes of its replies, built from the state.
package com.jalraren.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Reply bodies in the shapes of the app's data/api/entity classes, built from CloudState. */
final class CloudData {

  static final String EAGLE_MODEL = "RFA-Z109 EAGLE";
  private static final Gson GSON = new Gson();

  private CloudData() { }

  // ---- device families and the live data a new device starts with ----

  private static final String[] FAMILIES = {"ct 239 240 241 242 243", "ptac 105", "emerson 7", "mitsubishi 9",
      "wh 5 106 107 108 109 112", "ev 8 110 113", "pp 111 114", "snap 250", "camera 0", "meter 350"};

  /** Family of a DeviceType code (kind "camera" and "meter" are families of their own); "other" if unknown. */
  static String family(int type, String kind) {
    if (!kind.equals("device")) return kind;
    for (String f : FAMILIES) if ((f + " ").contains(" " + type + " ")) return f.substring(0, f.indexOf(' '));
    return "other";
  }

  static String family(CloudState.Device d) {
    return family(d.type, d.kind);
  }

  /** Stored live data of a new device; seed data is merged over it. */
  static JsonObject template(int type, String kind) {
    String common = "'relay':1,'override':0,'user_override':0,'hold_mode':{'data':1},'state':0,'offset':{'data':0.0,'units':'F'},";
    String thermo = "'temperature':{'data':[72.0],'units':'F'},'setpoint':{'type':3,'data':[68.0,76.0],'units':'F'}";
    String json;
    switch (family(type, kind)) {
      case "ct": json = thermo + ",'thermostat':{'mode':0},'fan':{'mode':0},'humidity':{'data':[40.0],'units':'%'},"
          + "'status':{'user_override':0,'hold':1,'save_energy':0}"; break;
      case "ptac": case "emerson": json = common + thermo + ",'thermostat_mode':0,'fan_mode':0," + commodities(900); break;
      case "mitsubishi": json = common + thermo + ",'thermostat_mode':0,'fan_mode':0"; break;
      case "wh": json = common + "'setpoint':{'type':0,'data':[120.0,120.0],'units':'F'},'sensors':[[45],[120]],'power':4500,"
          + commodities(4500); break;
      case "ev": json = common + "'power_level':100," + commodities(7200); break;
      case "pp": json = common + "'power_level':100," + commodities(1100); break;
      case "snap": json = "'ct':[],'sensors':[],'dimmers':[0,0],'relays':[0,0]"; break;
      case "meter": json = "'current':1.2,'total':0.0"; break;
      default: json = "";
    }
    return JsonParser.parseString("{" + json.replace('\'', '"') + "}").getAsJsonObject();
  }

  private static String commodities(int watts) {
    return "'commodities':[{'code':0,'name':'electricity','units':'W','estimated':0,'instantaneous':" + watts + ",'cumulative':0}]";
  }

  /** Firmware info; AFW has 15 characters before a build number (FirmwareUtils reads substring(15)). */
  static JsonObject defaultVersion(int type) {
    return obj("AFW", String.format(Locale.US, "FW%03d-2024.03-r31", Math.max(type, 0) % 1000), "Build Time", "2024-03-18 10:15:00");
  }

  /** Copy of base with every key of over put in (objects merged key by key). */
  static JsonObject merge(JsonObject base, JsonObject over) {
    JsonObject result = base.deepCopy();
    if (over == null) return result;
    for (Map.Entry<String, JsonElement> e : over.entrySet()) {
      JsonElement old = result.get(e.getKey());
      boolean objects = old != null && old.isJsonObject() && e.getValue().isJsonObject();
      result.add(e.getKey(), objects ? merge(old.getAsJsonObject(), e.getValue().getAsJsonObject()) : e.getValue().deepCopy());
    }
    return result;
  }

  // ---- accounts, groups, devices ----

  /** ApiLoginEntity: id and organization as strings, sync and control as numbers. */
  static JsonObject login(CloudState.User u) {
    return merge(account(u), obj("id", "" + u.id, "organization", "" + u.organization, "sync", 1, "control", 1));
  }

  private static JsonObject account(CloudState.User u) {
    JsonObject address = new JsonObject();
    for (String key : new String[]{"street", "city", "state", "country", "zip"}) {
      JsonElement v = u.address == null ? null : u.address.get(key);
      address.addProperty(key, v == null || v.isJsonNull() ? "" : v.getAsString());
    }
    return obj("id", u.id, "organization", u.organization, "email", u.email, "auth", u.auth,
        "name", obj("first", u.first, "last", u.last), "address", address, "timezone", u.timezone);
  }

  /** One ApiFullData per account of the organization: groups as trees, devices in t and cameras in cs. */
  static JsonArray fullData(CloudState s, int organization) {
    JsonArray list = new JsonArray();
    for (CloudState.User u : s.users.values()) {
      if (u.organization != organization) continue;
      String created = u.created == null ? "2024-01-01 00:00:00" : u.created;
      JsonObject o = merge(account(u), obj("sync", "1", "control", "1", "created", created, "updated", created));
      JsonArray groups = new JsonArray();
      for (CloudState.Group g : s.groups.values()) {
        CloudState.Group parent = s.groups.get(g.parent);
        if (g.user == u.id && (parent == null || parent.user != u.id)) groups.add(group(s, g));
      }
      o.add("groups", groups);
      JsonObject devices = new JsonObject();
      for (String key : new String[]{"t", "p", "c", "cs"}) devices.add(key, new JsonArray());
      for (CloudState.Device d : s.devices.values()) {
        if (d.user == u.id && !d.kind.equals("meter")) devices.getAsJsonArray(d.kind.equals("camera") ? "cs" : "t").add(shortDevice(d));
      }
      o.add("devices", devices);
      list.add(o);
    }
    return list;
  }

  /** ApiGroupEntity with its subgroups (of the same account) under "c". */
  private static JsonObject group(CloudState s, CloudState.Group g) {
    JsonArray children = new JsonArray();
    for (CloudState.Group c : s.groups.values()) {
      if (c.parent == g.id && c.user == g.user && c.id != g.id) children.add(group(s, c));
    }
    return obj("i", "" + g.id, "p", g.parent, "u", g.user, "t", g.type, "n", g.name,
        "location", g.location == null ? "" : g.location, "c", children);
  }

  /** ApiDeviceShortEntity. */
  private static JsonObject shortDevice(CloudState.Device d) {
    return obj("i", d.id, "u", d.user, "a", d.auth, "g", d.group, "t", d.type, "m", d.mac, "n", d.name,
        "url", d.url, "mdl", d.mdl, "mfg", d.mfg);
  }

  /** ApiMeterShortEntity. */
  static JsonObject meterShort(CloudState.Device d) {
    return obj("d", obj("i", d.id, "m", d.mac, "u", d.user, "h", d.group, "n", d.name),
        "i", obj("mfg", d.mfg, "mdl", d.mdl, "url", d.url));
  }

  // ---- live data ----

  /** GET …/data without a range: the stored data plus what follows from it now. */
  static JsonObject live(CloudState.Device d, long now) {
    JsonObject o = d.data.deepCopy();
    if (family(d).equals("meter")) {  // ApiMeterEntity; energy counted since the meter was added
      float current = num(o, "current", 0);
      float total = round(num(o, "total", 0) + current * (now - o.get("since").getAsLong()) / 3_600_000f, 3);
      return obj("current", current, "total", total, "time", now / 1000);
    }
    if (family(d).equals("ct")) {  // running state from mode, temperature and setpoints
      int mode = (int) num(o, "thermostat.mode", 0);
      float t = num(o, "temperature.data.0", 72);
      int state = (mode == 1 || mode == 3) && t < num(o, "setpoint.data.0", 68) ? 1
          : (mode == 2 || mode == 3) && t > num(o, "setpoint.data.1", 76) ? 2 : 0;
      o.getAsJsonObject("thermostat").addProperty("state", state);
      int fan = (int) num(o, "fan.mode", 0);
      o.getAsJsonObject("fan").addProperty("state", fan == 2 || fan == 4 || fan == 6 || state != 0 ? 1 : 0);
    }
    if (o.has("commodities")) {
      JsonArray commodities = o.getAsJsonArray("commodities");
      for (JsonElement c : commodities) {
        c.getAsJsonObject().addProperty("instantaneous", Math.round(num(c.getAsJsonObject(), "instantaneous", 0) * share(o, 1)));
      }
      o.add("commodity", commodities.size() > 0 ? commodities.get(0) : null);
    }
    if (o.has("ct")) for (JsonElement c : o.getAsJsonArray("ct")) ctPower(c.getAsJsonObject(), 1);
    o.addProperty("device", d.id);
    o.addProperty("time", stamp(now) + "Z");
    o.add("version", d.version.deepCopy());
    return o;
  }

  /** Share of the rated power drawn: 0 with the relay off, else power_level percent (times wave). */
  private static float share(JsonObject o, float wave) {
    return num(o, "relay", 1) == 0 ? 0 : num(o, "power_level", 100) / 100f * wave;
  }

  private static void ctPower(JsonObject ct, float wave) {
    float current = round(num(ct, "current", 0) * wave, 2);
    float volts = num(ct, "voltage", 0);
    ct.addProperty("current", current);
    ct.add("power", obj("real", round(volts * current * num(ct, "power_factor", 1), 1), "apparent", round(volts * current, 1)));
  }

  // ---- graphs: the stored state drawn over a daily curve, one sample per grid key ----

  /** Keys b..e (inclusive) every g minutes, as GraphUtils builds its grid; null if malformed or too many. */
  static List<String> grid(String b, String e, int g, int maxPoints) {
    Date begin = parse(b);
    Date end = parse(e);
    if (begin == null || end == null || g <= 0 || end.before(begin)) return null;
    long steps = (end.getTime() - begin.getTime()) / (g * 60_000L);
    if (steps >= maxPoints) return null;
    List<String> keys = new ArrayList<>();
    for (long i = 0; i <= steps; i++) keys.add(stamp(begin.getTime() + i * g * 60_000L));
    return keys;
  }

  /** key → ApiGraphThCt for CT thermostats, else the shared PTAC/Emerson/water heater/EV shape. */
  static JsonObject graphMap(CloudState.Device d, List<String> keys) {
    JsonObject map = new JsonObject();
    JsonObject o = d.data;
    JsonArray setpoint = new JsonArray();
    if (o.has("setpoint")) for (int i = 0; i < 2; i++) setpoint.add(num(o, "setpoint.data." + i, 0));
    for (String key : keys) {
      float wave = wave(key);
      float temperature = num(o, "temperature.data.0", 0);
      temperature = temperature == 0 ? 0 : round(temperature + 2 * wave, 1);
      if (family(d).equals("ct")) {
        map.add(key, obj("temperature", temperature, "thermostat_mode", num(o, "thermostat.mode", 0),
            "fan_mode", num(o, "fan.mode", 0), "humidity", round(num(o, "humidity.data.0", 40) - 5 * wave, 1),
            "setpoint", setpoint, "connection", 1));
        continue;
      }
      int watts = Math.round(num(o, "commodities.0.instantaneous", num(o, "power", 0)) * share(o, 0.75f + 0.25f * wave));
      JsonArray sensors = new JsonArray();
      for (JsonElement s : o.has("sensors") ? o.getAsJsonArray("sensors") : new JsonArray()) {
        JsonArray row = new JsonArray();
        for (JsonElement v : s.getAsJsonArray()) row.add(round(v.getAsFloat() + wave, 1));
        sensors.add(row);
      }
      JsonArray commodities = o.has("commodities") ? o.getAsJsonArray("commodities").deepCopy() : new JsonArray();
      for (JsonElement c : commodities) c.getAsJsonObject().addProperty("instantaneous", watts);
      map.add(key, obj("p", watts, "r", num(o, "relay", 0), "sensors", sensors, "state", num(o, "state", 0),
          "setpoint", setpoint, "thermostat_mode", num(o, "thermostat_mode", 0), "fan_mode", num(o, "fan_mode", 0),
          "temperature", temperature, "commodities", commodities, "connection", 1));
    }
    return map;
  }

  /** List of ApiGraphNewSnap, one per key. */
  static JsonArray snapGraph(CloudState.Device d, List<String> keys) {
    JsonArray list = new JsonArray();
    for (String key : keys) {
      float wave = wave(key);
      JsonArray cts = d.data.getAsJsonArray("ct").deepCopy();
      for (JsonElement c : cts) ctPower(c.getAsJsonObject(), 0.75f + 0.25f * wave);
      JsonArray sensors = d.data.getAsJsonArray("sensors").deepCopy();
      for (JsonElement s : sensors) s.getAsJsonObject().addProperty("data", round(num(s.getAsJsonObject(), "data", 0) + wave, 1));
      list.add(obj("device", d.id, "ct", cts, "sensors", sensors, "connection", 1, "time", key));
    }
    return list;
  }

  /** One map key → ApiGraphMeterEagle: energy per slot of g minutes from the meter's current draw (kW). */
  static JsonArray meterGraph(CloudState.Device d, List<String> keys, int g) {
    JsonObject map = new JsonObject();
    float current = num(d.data, "current", 0);
    for (String key : keys) {
      float demand = round(current * (0.75f + 0.25f * wave(key)), 3);
      JsonObject predicted = obj("total", round(current * g / 60, 3), "peak", current, "demand", current);
      map.add(key, obj("total", round(demand * g / 60, 3), "peak", current, "demand", demand, "predicted", predicted));
    }
    JsonArray list = new JsonArray();
    list.add(map);
    return list;
  }

  /** -1..1 over the day, highest mid-afternoon, from the key's time of day. */
  private static float wave(String key) {
    int minute = Integer.parseInt(key.substring(11, 13)) * 60 + Integer.parseInt(key.substring(14, 16));
    return (float) Math.sin(2 * Math.PI * (minute - 540) / 1440.0);
  }

  // ---- helpers ----

  /** JSON object of key/value pairs; values are JSON elements, strings, numbers or booleans. */
  static JsonObject obj(Object... pairs) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < pairs.length; i += 2) {
      o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : GSON.toJsonTree(pairs[i + 1]));
    }
    return o;
  }

  /** Number at a dotted path ("setpoint.data.1"), or fallback when absent. */
  static float num(JsonObject o, String path, float fallback) {
    JsonElement e = o;
    for (String part : path.split("\\.")) {
      if (e != null && e.isJsonObject()) e = e.getAsJsonObject().get(part);
      else if (e != null && e.isJsonArray() && Integer.parseInt(part) < e.getAsJsonArray().size()) e = e.getAsJsonArray().get(Integer.parseInt(part));
      else return fallback;
    }
    return e != null && e.isJsonPrimitive() ? e.getAsFloat() : fallback;
  }

  static float round(float value, int digits) {
    float f = (float) Math.pow(10, digits);
    return Math.round(value * f) / f;
  }

  /** "yyyy-MM-dd HH:mm:ss" of a UTC instant (graph keys; the live "time" adds "Z"). */
  static String stamp(long millis) {
    return format("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
  }

  /** b or e of a graph call ("yyyy-MM-dd'T'HH:mm:ss", no zone), read as UTC so the keys repeat the app's text. */
  private static Date parse(String value) {
    try {
      return value == null ? null : format(value.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd HH:mm:ss").parse(value);
    } catch (ParseException e) {
      return null;
    }
  }

  private static SimpleDateFormat format(String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    format.setLenient(false);
    return format;
  }
}

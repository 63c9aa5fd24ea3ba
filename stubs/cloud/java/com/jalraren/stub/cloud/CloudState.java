// Stand-in for the app's cloud service (api/app/my.cloud.example): the in-memory accounts, groups, devices and schedules.
package com.jalraren.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the stub cloud, seeded from seed.json (field names as in the classes below). Requests
 * change it while holding this object's lock; the public methods hand tests snapshot copies.
 */
public final class CloudState {

  private static final Gson GSON = new Gson();

  /** An account; accounts of one organization see each other's devices in fullData. */
  public static final class User {
    int id, organization, resetRequests;
    String email, password, auth, created;
    String first = "", last = "", timezone = "UTC";
    JsonObject address;

    public int getId() { return id; }
    public int getOrganization() { return organization; }
    public String getEmail() { return email; }
    public String getAuth() { return auth; }
    public String getFirst() { return first; }
    public String getLast() { return last; }
    /** How many password resets were asked for this account. */
    public int getResetRequests() { return resetRequests; }
  }

  public static final class Group {
    int id, user, parent, type;
    String name, location = "";

    public int getId() { return id; }
    public int getUser() { return user; }
    public int getParent() { return parent; }
    public String getName() { return name; }
  }

  /** A device, a camera (kind "camera", type 0) or a meter (kind "meter"); their ids share one sequence. */
  public static final class Device {
    int id, user, group, type;
    String kind = "device", mac = "", name = "", auth = "", url = "", mdl = "", mfg = "";
    JsonObject version, data, schedule;

    public int getId() { return id; }
    public String getKind() { return kind; }
    public int getUser() { return user; }
    public int getGroup() { return group; }
    public int getType() { return type; }
    public String getMac() { return mac; }
    public String getName() { return name; }
    public String getAuth() { return auth; }
    public String getUrl() { return url; }
    public String getMdl() { return mdl; }
    /** Stored live data (setpoint, modes, relay, …) in the keys of the /data reply. */
    public JsonObject getData() { return data; }
    /** Day map sent with PUT /api/devices/{id}/schedule (null if none). */
    public JsonObject getSchedule() { return schedule; }
  }

  public static final class Schedule {
    int id, user, type;
    String name;
    JsonObject days;

    public int getId() { return id; }
    public int getUser() { return user; }
    public int getType() { return type; }
    public String getName() { return name; }
    public JsonObject getDays() { return days; }
  }

  private static final class Seed {
    List<User> users = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Device> devices = new ArrayList<>();
    List<Schedule> schedules = new ArrayList<>();
  }

  final Map<Integer, User> users = new LinkedHashMap<>();
  final Map<Integer, Group> groups = new LinkedHashMap<>();
  final Map<Integer, Device> devices = new LinkedHashMap<>();
  final Map<Integer, Schedule> schedules = new LinkedHashMap<>();
  private int lastUserId, lastOrganization, lastGroupId, lastDeviceId, lastScheduleId;

  static CloudState load(Path seedFile) throws IOException {
    try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
      Seed seed = GSON.fromJson(reader, Seed.class);
      CloudState state = new CloudState();
      for (User u : seed.users) state.putUser(u);
      for (Group g : seed.groups) state.putGroup(g);
      for (Device d : seed.devices) {
        d.data = CloudData.merge(CloudData.template(d.type, d.kind), d.data);
        if (d.version == null) d.version = CloudData.defaultVersion(d.type);
        state.putDevice(d);
      }
      for (Schedule s : seed.schedules) state.putSchedule(s);
      return state;
    }
  }

  // ---- changes: only the request handlers call these ----

  User putUser(User u) {
    if (u.id == 0) u.id = lastUserId + 1;
    if (u.organization == 0) u.organization = lastOrganization + 1;
    lastUserId = Math.max(lastUserId, u.id);
    lastOrganization = Math.max(lastOrganization, u.organization);
    users.put(u.id, u);
    return u;
  }

  Group putGroup(Group g) {
    if (g.id == 0) g.id = lastGroupId + 1;
    lastGroupId = Math.max(lastGroupId, g.id);
    groups.put(g.id, g);
    return g;
  }

  Device putDevice(Device d) {
    if (d.id == 0) d.id = lastDeviceId + 1;
    lastDeviceId = Math.max(lastDeviceId, d.id);
    if (d.kind.equals("meter") && !d.data.has("since")) d.data.addProperty("since", System.currentTimeMillis());
    devices.put(d.id, d);
    return d;
  }

  Schedule putSchedule(Schedule s) {
    if (s.id == 0) s.id = lastScheduleId + 1;
    lastScheduleId = Math.max(lastScheduleId, s.id);
    schedules.put(s.id, s);
    return s;
  }

  User userByEmail(String email) {
    for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
    return null;
  }

  Device deviceByMac(String mac) {
    for (Device d : devices.values()) if (!d.mac.isEmpty() && d.mac.equalsIgnoreCase(mac)) return d;
    return null;
  }

  int organizationOf(int userId) {
    User u = users.get(userId);
    return u == null ? -1 : u.organization;
  }

  // ---- read access for tests: snapshot copies ----

  public synchronized List<User> users() { return copies(users.values(), User.class); }
  public synchronized List<Group> groups() { return copies(groups.values(), Group.class); }
  public synchronized List<Device> devices() { return copies(devices.values(), Device.class); }
  public synchronized List<Schedule> schedules() { return copies(schedules.values(), Schedule.class); }
  public synchronized User user(String email) { return copy(userByEmail(email), User.class); }
  public synchronized Device device(int id) { return copy(devices.get(id), Device.class); }
  public synchronized Group group(int id) { return copy(groups.get(id), Group.class); }
  public synchronized Schedule schedule(int id) { return copy(schedules.get(id), Schedule.class); }

  private static <T> T copy(T item, Class<T> type) {
    return item == null ? null : GSON.fromJson(GSON.toJson(item), type);
  }

  private static <T> List<T> copies(Collection<T> items, Class<T> type) {
    List<T> list = new ArrayList<>();
    for (T item : items) list.add(copy(item, type));
    return list;
  }
}

// Stand-in for the app's cloud service (api/app/my.cloud.example): the OHSC request signature and credentials check.
package com.jalraren.stub.cloud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Server side of the app's AuthorizationUtils. A signature is
 * Base64(email + ":" + md5hex(key + METHOD + " " + URI + " HTTP/1.1" + "Date: " + date + body)),
 * where key is md5hex(password) (S1, createSignature), the plain password (S2, createSignature2
 * with the login password) or the account's auth string (S2 with a device row's credentials).
 */
final class CloudAuth {

  enum Key { S1_PASSWORD, S2_PASSWORD, S2_AUTH }

  /** Dates further than this from the server clock are refused. */
  static final long DATE_WINDOW_MILLIS = 15 * 60 * 1000L;

  private CloudAuth() { }

  static String md5Hex(String value) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) hex.append(String.format("%02x", b & 0xFF));
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  static String base64(String value) {
    return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
  }

  /** Base64 "email:md5hex" (encodeCredentials, a signature) split in two, or null. */
  static String[] decodePair(String value) {
    try {
      String text = new String(Base64.getDecoder().decode(value.trim()), StandardCharsets.UTF_8);
      int colon = text.lastIndexOf(':');
      return colon <= 0 ? null : new String[]{text.substring(0, colon), text.substring(colon + 1)};
    } catch (IllegalArgumentException | NullPointerException e) {
      return null;
    }
  }

  static String keyOf(Key key, CloudState.User user) {
    switch (key) {
      case S1_PASSWORD: return md5Hex(user.password);
      case S2_PASSWORD: return user.password;
      default: return user.auth;
    }
  }

  static String signature(String email, String key, String method, String uri, String date, String body) {
    return base64(email + ":" + md5Hex(key + method + " " + uri + " HTTP/1.1" + "Date: " + date + body));
  }

  /** Parses TimeUtils.getHTTPDate() output ("EEE, dd MMM yyyy HH:mm:ss GMT"); null if malformed. */
  static Date parseHttpDate(String value) {
    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    format.setLenient(false);
    try {
      return value == null ? null : format.parse(value);
    } catch (ParseException e) {
      return null;
    }
  }
}

/*
 * Helpers for building request credentials and signatures: MD5 hex digests, Base64 encoding
 * without line breaks, MAC string shaping, timestamps, e-mail checks, and the TLS socket factory
 * of an OkHttp builder. Credentials and signatures are made by concatenating strings, hashing with
 * encodeMD5 and encoding the result with encodeBase64.
 */
package com.jalraren.android.util;

import android.util.Base64;
import android.util.Log;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class AuthorizationUtils {
  private static final String TAG = "AuthorizationUtils";

  private static final String SSL = "SSL";
  private static final String MD5 = "MD5";
  private static final String ZERO = "0";
  private static final String DATE = "Date: ";

  private AuthorizationUtils() {}

  /**
   * Installs the platform's default X509 trust manager into an SSL context and hands its socket
   * factory to the builder. Any exception is only logged, leaving the builder's socket settings
   * unchanged.
   */
  public static void trustAllCertificates(OkHttpClient.Builder clientBuilder) {
    try {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default trusted certificates.
      trustManagerFactory.init((KeyStore) null);
      X509TrustManager trustManager = null;
      for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          trustManager = (X509TrustManager) manager;
          break;
        }
      }
      if (trustManager == null) {
        throw new IllegalStateException("No X509TrustManager available");
      }

      SSLContext sslContext = SSLContext.getInstance(SSL);
      sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());
      clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
    } catch (Exception e) {
      Log.e(TAG, "Failure certificate trust");
    }
  }

  public static String encodeCredentials(String email, String password) {
    // The password appears only as its 32-character lowercase hex MD5, joined to the email by a
    // colon before Base64.
    return encodeBase64(email + ":" + encodeMD5(password));
  }

  public static String createSignature(String mac, String bodyMd5, String httpMethod, String URI, String date, String userAgent) {
    // Differs from createSignature2 only in hashing bodyMd5 a second time. Pieces after "HTTP/1.1"
    // are joined with no separators, so "Date: " follows it directly and userAgent follows the
    // date.
    return encodeBase64(mac
        + ":"
        + encodeMD5(encodeMD5(bodyMd5)
        + httpMethod
        + " "
        + URI
        + " HTTP/1.1"
        + DATE
        + date
        + userAgent));
  }

  public static String createSignature2(String mac, String bodyMd5, String httpMethod, String URI, String date, String userAgent) {
    return encodeBase64(mac
        + ":"
        + encodeMD5(bodyMd5
        + httpMethod
        + " "
        + URI
        + " HTTP/1.1"
        + DATE
        + date
        + userAgent));
  }

  public static boolean validateEmail(String email) {
    // find() succeeds when any part of the input matches, not only the whole string, unless the
    // pattern itself is anchored.
    return C.Pattern.VALID_EMAIL_ADDRESS_REGEX.matcher(email).find();
  }

  public static Long getTimestampLong() {
    return System.currentTimeMillis();
  }

  public static String getTimestampString() {
    return getTimestampLong().toString();
  }

  public static String encodeMacCode(String mac, String code) {
    return encodeBase64(mac.toUpperCase() + ":" + code.toUpperCase());
  }

  public static String encodeBase64(String value) {
    // getBytes uses the platform default charset; NO_WRAP keeps the output on a single line.
    return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
  }

  public static String prepareMac(String mac) {
    // "AA:BB:CC" becomes "AABBCC".
    return mac.replaceAll(":", "");
  }

  private static String encodeMD5(String password) {
    try {
      MessageDigest digest = MessageDigest.getInstance(MD5);
      digest.update(password.getBytes());
      byte messageDigest[] = digest.digest();

      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest) {
        // Masking with 0xFF stops negative bytes from sign-extending into eight hex digits; for
        // example 0x0A gives "a", which the loop below pads to "0a".
        StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
        // Left-pad each byte to two hex digits
        while (h.length() < 2) {
          h.insert(0, ZERO);
        }
        hexString.append(h);
      }
      return hexString.toString();

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    // Reached only when MD5 is unavailable, so callers then build their strings with an empty
    // digest.
    return "";
  }

}

/*
 * Provides one lazily created shared logger instance whose logging methods all have empty bodies,
 * so every call discards its message and throwable.
 */
package com.galvavan.live.auction.app.util;

public class LogMsg {
  private final static String   TAG = "LogMsg";

  private static LogMsg instance;
  public static LogMsg getInstance() {
    if (instance == null) {
      instance = new LogMsg();
    }

    return instance;
  }

  private LogMsg() {
  }

  public void w(String s) {
  }

  public void e(String s) {
  }

  public void e(Throwable throwable) {
  }

  public void e(String s, Throwable throwable) {
  }

  public void e(String s, Exception exception) { }

  public void e(Exception exception) { }

  public void edi(String s) {
  }

  public void d(String s) {
  }

  public void i(String s) {     // Do nothing!
  }
}

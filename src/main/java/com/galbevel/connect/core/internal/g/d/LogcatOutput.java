/*
 * Forwards each call to Android's Log at the matching priority after sanitizing tag and message.
 */
package com.galbevel.connect.core.internal.g.d;

import android.util.Log;

import com.galbevel.connect.core.internal.util.TextUtil;

public final class LogcatOutput implements LogOutput
{
  @Override
  public final void log(ErrorLevel errorLevel, String str, String str2)
  {
    String str3 = TextUtil.sanitize(str);
    String str4 = TextUtil.sanitize(str2);
    switch (errorLevel)
    {
      // Levels not listed below go to verbose.
      default:
        Log.v(str3, str4);
        break;
      case DEBUG:
        Log.d(str3, str4);
        break;
      case INFO:
        Log.i(str3, str4);
        break;
      case WARN:
        Log.w(str3, str4);
        break;
      case ERROR:
        Log.e(str3, str4);
        break;
      // NONE writes nothing.
      case NONE:
        break;
    }
  }
}

/*
 * Common interface through which a level, tag and message reach an output, implemented by
 * FileLogger and LogcatOutput.
 */
package com.galbevel.connect.core.internal.g.d;

public interface LogOutput
{
  void log(ErrorLevel paramErrorLevel, String paramString1, String paramString2);
}

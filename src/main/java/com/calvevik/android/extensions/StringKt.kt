package com.calvevik.android.extensions

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Gets the first double value in the String. Throws if there is none.
 */
fun String.firstDouble(): Double {
  // Pattern to match one or more digits, optionally followed by a period and one or more digits.
  // Examples will be "123.345" "1.0" "7"
  val pattern = "(\\d+(?:\\.\\d+)?)"
  // The pattern has no minus sign, so "-2.5 ms" gives 2.5, and "1." gives 1.0.
  val compiledPattern = Pattern.compile(pattern)
  val matcher: Matcher = compiledPattern.matcher(this)
  // Look for anything matching the pattern in the string.
  matcher.find()
  // Get just the match.
  val firstDouble = matcher.group()

  // Convert it to a double and return.
  return firstDouble.toDouble()
}

/**
 * Gets the first int value in the String. Throws if there is none.
 */
fun String.firstInt(): Int {
  // Pattern to match an optional minus sign followed by one or more digits.
  // Examples will be "0" "123" "-45"
  val pattern = "-?\\d+"
  val compiledPattern = Pattern.compile(pattern)
  // The result of find() is not checked, so with no match group() throws IllegalStateException. A
  // match outside Int range makes toInt() throw NumberFormatException.
  val matcher: Matcher = compiledPattern.matcher(this)
  // Look for anything matching the pattern in the string.
  matcher.find()
  // Get just the match.
  val firstDouble = matcher.group()

  // Convert it to an int and return.
  return firstDouble.toInt()
}

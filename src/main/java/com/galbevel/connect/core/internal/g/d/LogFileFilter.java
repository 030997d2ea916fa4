/*
 * Accepts the files whose name ends with a suffix that is decoded again on every accept call. The
 * suffix comes from decodeBlocks, which undoes a 16-round routine over two-character blocks keyed
 * by the four static key characters.
 */
package com.galbevel.connect.core.internal.g.d;

import android.text.TextUtils;

import com.decoder.state.BlockDecoderState;

import java.io.File;
import java.io.FileFilter;

/**
 * <p>Filter accepting the files whose name
 * ends with a fixed suffix</p>
 *
 */
final class LogFileFilter implements FileFilter
{
  /**
   * Key of the string decoding
   */
  private static char key0 = '\uc443';
  private static char key1 = '\ubcf1';
  private static char key2 = '\u0f65';
  private static char key3 = '\u1bfa';

  /**
   * Counters of the obfuscated control flow checks
   */
  private static int filterFlowIndex;
  private static int filterFlowState = 1;

	@Override
	public final boolean accept(File pathname)
	{
	  filterFlowState = (filterFlowIndex + 29) % 128;
		// Only the last path component is compared, and endsWith is case-sensitive.
		final String name = pathname.getName();
		int indexOf = TextUtils.indexOf("", '0');
		Object[] suffix = new Object[1];
		decodeBlocks("", 3 - indexOf, suffix);
    boolean matches = name.endsWith(((String) suffix[0]).intern());
    filterFlowState = (filterFlowIndex + 107) % 128;
    return matches;
	}

  /**
   * Decodes an obfuscated string two characters at a time
   * with a 16 round block cipher
   */
  private static void decodeBlocks(String data, int length, Object[] out)
  {
    char[] source = data != null ? data.toCharArray() : null;
    String result;
    synchronized (BlockDecoderState.lock)
    {
      // Source characters are handled in pairs, block[0] and block[1], each pair decoded
      // independently.
      char[] decoded = new char[source.length];
      BlockDecoderState.index = 0;
      char[] block = new char[2];
      while (BlockDecoderState.index < source.length)
      {
        block[0] = source[BlockDecoderState.index];
        block[1] = source[BlockDecoderState.index + 1];
        // sum starts at 58224 and drops by 40503 per round in int arithmetic, so the rounds run in
        // a fixed order from that start value.
        int sum = 58224;
        for (int round = 0; round < 16; round++)
        {
          char high = block[1];
          char low = block[0];
          // Each round first updates block[1] from block[0], then block[0] from the new block[1];
          // the order must stay so for the routine to invert its encoding.
          char newHigh = (char) (high - (((low + sum) ^ ((low << 4) + key0)) ^ ((low >>> 5) + key1)));
          block[1] = newHigh;
          int mix = (newHigh + sum) ^ ((newHigh << 4) + key2);
          block[0] = (char) (low - (((newHigh >>> 5) + key3) ^ mix));
          sum -= 40503;
        }
        decoded[BlockDecoderState.index] = block[0];
        decoded[BlockDecoderState.index + 1] = block[1];
        BlockDecoderState.index += 2;
      }
      // Only the first length decoded characters are kept, so length must not exceed the source
      // length.
      result = new String(decoded, 0, length);
    }
    out[0] = result;
  }
}

/*
 * Buffers log calls in a concurrent queue and appends them, in batches, to a file under a
 * directory from a background thread. log passes each call to LogQueue.enqueue, which starts a
 * WriterThread under a lock whenever none is alive. The thread drains the queue into one string,
 * formats each entry with LogEntry.appendTo, and appends the batch to the file returned by
 * resolveLogFile. The file name joins two decoded parts around the current date formatted with
 * LogFormats.fileDatePattern, so the target file is chosen again at every batch. The thread stops
 * itself by clearing the shared running flag once nothing has been written for over a second, and
 * the next enqueue starts a new thread.
 */
package com.galbevel.connect.core.internal.g.d;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.DeltaDecoderState;
import com.decoder.state.ShiftDecoderState;
import com.decoder.state.XorDecoderState;
import com.galbevel.connect.core.internal.logging.LogFormats;
import com.galbevel.connect.core.internal.util.FileUtil;
import com.galbevel.connect.core.internal.util.TextUtil;
import com.galbevel.connect.core.internal.util.TimeUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>A logger that writes to a file.</p>
 * 
 * <p>Entries are queued and written by a separate Thread, 
 * which stops once the queue has stayed empty for about a second.</p>
 *
 */
public final class FileLogger implements LogOutput
{
  /**
   * Shift applied when decoding the file name parts
   */
  private static int shiftKey = 82;

  /**
   * Counters of the obfuscated control flow checks
   */
  private static int flowIndex;
  private static int flowState = 1;

  /**
   * Queue of pending log entries
   */
  private LogQueue logQueue;
  
  /**
   * Target directory
   */
  private File logDir;
  
	/**
	 * Calls init before storing the queue is used, so the lock, pending queue and running flag
	 * exist before the first log call.
	 */
	public FileLogger(File logDir)
	{
	  this.logDir   = logDir;
	  new LogFileFilter();
		this.logQueue = new LogQueue();
		this.logQueue.init();
	}

  /**
   * Resolves the current log file of the given logger for the writer thread
   */
  static File resolveLogFile(FileLogger logger)
  {
    // Static so the writer thread can reach the private getLogFile; it throws ArithmeticException
    // when flowIndex + 115 is even, e.g. flowIndex 1 gives 116 and throws, while flowIndex 0 gives
    // 115 and returns the file.
    flowState = (flowIndex + 123) % 128;
    File file = logger.getLogFile();
    int check = flowIndex + 115;
    flowState = check % 128;
    if (check % 2 == 0)
    {
      throw new ArithmeticException();
    }
    return file;
  }

	@Override
	public final void log(ErrorLevel level, String TAG, String msg)
	{
	  // Only queues the entry and returns; the file write happens later on the writer thread, and
	  // an exception from the check below comes after the entry is already queued.
	  flowIndex = (flowState + 7) % 128;
		this.logQueue.enqueue(level, TAG, msg);
		int check = flowIndex + 63;
		flowState = check % 128;
		if (check % 2 == 0)
		{
		  throw new NullPointerException();
		}
	}
	
	private File getLogFile()
	{
	  // The date is taken at call time, so each batch goes to the file for the clock's current
	  // date.
	  File file = FileUtil.child(logDir, fileName(new Date()));
	  int check = flowState + 61;
	  flowIndex = check % 128;
	  if (check % 2 != 0)
	  {
	    throw new NullPointerException();
	  }
	  return file;
	}
	
	private static String fileName(Date date)
	{
    // The name is built as decoded prefix, then the formatted date, then decoded suffix; the
    // decode lengths and shifts are formed from platform calls combined with constants.
    final StringBuilder sb = new StringBuilder();
    int fadeDuration = ViewConfiguration.getScrollBarFadeDuration();
    int red = Color.red(0);
    int maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
    Object[] prefix = new Object[1];
    decodeShifted(false, (fadeDuration >> 16) + 6, 6 - red, "", (maxFlingVelocity >> 16) + 169, prefix);
    sb.append(((String) prefix[0]).intern()).append(TimeUtil.format(date, LogFormats.fileDatePattern));
    int offsetAfter = TextUtils.getOffsetAfter("", 0);
    int gid = android.os.Process.getGidForName("");
    int metaState = KeyEvent.normalizeMetaState(0);
    Object[] suffix = new Object[1];
    decodeShifted(false, offsetAfter + 4, gid + 3, "", 174 - metaState, suffix);
    String name = sb.append(((String) suffix[0]).intern()).toString();
    flowState = (flowIndex + 3) % 128;
    return name;
	}

  /**
   * Decodes an obfuscated string by shifting each character,
   * rotating the result and optionally reversing it
   */
  private static void decodeShifted(boolean reverse, int length, int rotation, String data, int shift, Object[] out)
  {
    // Each of the first length source characters gets shift added and shiftKey subtracted, so
    // source must hold at least length characters.
    char[] source = data != null ? data.toCharArray() : null;
    String result;
    // The loop counters live in static ShiftDecoderState fields, so the lock keeps concurrent
    // decodes from sharing them.
    synchronized (ShiftDecoderState.lock)
    {
      char[] decoded = new char[length];
      ShiftDecoderState.index = 0;
      while (ShiftDecoderState.index < length)
      {
        ShiftDecoderState.current = source[ShiftDecoderState.index];
        decoded[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
        decoded[ShiftDecoderState.index] -= shiftKey;
        ShiftDecoderState.index++;
      }
      // A positive rotation turns the array left by that many places; for "abcde" with rotation 2
      // the copies give "cdeab", and a rotation larger than length makes arraycopy throw.
      if (rotation > 0)
      {
        ShiftDecoderState.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
        System.arraycopy(copy, ShiftDecoderState.rotation, decoded, 0, length - ShiftDecoderState.rotation);
      }
      // Reversal runs after rotation, so "cdeab" would become "baedc".
      if (reverse)
      {
        char[] reversed = new char[length];
        ShiftDecoderState.index = 0;
        while (ShiftDecoderState.index < length)
        {
          reversed[ShiftDecoderState.index] = decoded[length - ShiftDecoderState.index - 1];
          ShiftDecoderState.index++;
        }
        decoded = reversed;
      }
      result = new String(decoded);
    }
    // The result is returned through the one-element out array.
    out[0] = result;
  }
	
  /**
   * Holds the state shared between the enqueuing threads and the writer thread: the pending
   * entries, the current thread, its running flag and the lock guarding thread start and file
   * writes.
   */
  final class LogQueue
  {
    private ConcurrentLinkedQueue<LogEntry> pending;
    
    private WriterThread writerThread;
    private AtomicBoolean running;
    private ReentrantLock lock;
    
    private boolean enabled;
    
    public LogQueue()
    {
    }
    
    /**
     * Interrupts any old writer and replaces the lock, queue and flag with new ones, so entries
     * still in the old queue are not written; enabled is false during the swap so enqueue returns
     * early meanwhile.
     */
    public final void init()
    {
      this.enabled = false;
      if (this.writerThread != null)
      {
        this.writerThread.interrupt();
      }
      this.writerThread = null;
      this.lock = null;
      this.pending = null;
      this.running = null;
      
      this.lock = new ReentrantLock();
      this.pending = new ConcurrentLinkedQueue<LogEntry>();
      this.running = new AtomicBoolean(false);
      
      this.enabled = true;
    }
    
    public final void enqueue(ErrorLevel errorLevel, String str, String str2)
    {
      if (!this.enabled)
      {
        return;
      }
      // The timestamp is taken at enqueue time, not when the entry is written.
      LogEntry entry = new LogEntry(TimeUtil.now(), errorLevel, str, str2);
      this.pending.add(entry);
      
      // The unlocked check avoids locking on every call while a thread is alive; the check is
      // repeated under the lock so two callers cannot both start a thread.
      if ((this.writerThread == null) || (!this.writerThread.isAlive()))
      {
        this.lock.lock();
        try
        {
          if ((this.writerThread == null) || (!this.writerThread.isAlive()))
          {
            // Must be set before start, because run's loop exits at once while the flag is false.
            this.running.set(true);
            
            this.writerThread = new WriterThread();
            this.writerThread.start();
          }
        }
        finally
        {
          this.lock.unlock();
        }
      }
    }
    
    final class WriterThread extends Thread
    {
      /**
       * Counters of the obfuscated control flow checks
       */
      private static int writerFlowIndex;
      private static int writerFlowState = 1;

      /**
       * Parameters of the string decoding
       */
      private static int charOffset = 1111326913;
      private static short[] tableShorts;
      private static byte[] tableBytes = {};
      private static int tableOffset = -1141532249;
      private static int countBase = 50;

      /**
       * Reset to now about once a second in run but not read elsewhere.
       */
      private long      lastFlush;
      /**
       * Time of the last batch written, in milliseconds; run stops the thread once it is more than
       * 1000 ms old and the queue is empty.
       */
      private long      lastWrite;
      private Date      date;
      /**
       * Appended after every entry; read from a system property whose key is decoded in the
       * constructor.
       */
      private String    lineEnd;
      private LogQueue  queue;
      
      /**
       * Runs on the thread calling enqueue, under the queue lock; the Date created here is reused
       * to format every entry's timestamp.
       */
      public WriterThread()
      {
        this.queue    = LogQueue.this;
        float length = PointF.length(0.0F, 0.0F);
        short add = (short) (Gravity.getAbsoluteGravity(0, 0) - 67);
        byte mask = (byte) (-23 - TextUtils.lastIndexOf("", '0', 0, 0));
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] key = new Object[1];
        decodeDelta(-1111326805 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), add, mask,
            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1141532248,
            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 37, key);
        this.lineEnd  = System.getProperty(((String) key[0]).intern());
       
        this.lastFlush = 0L;
        this.lastWrite = 0L;
        this.date = new Date();
      }
      
      @Override
      public final void start()
      {
        // Sets both timers to now after starting, so the one-second idle window counts from the
        // start.
        synchronized (this)
        {
          writerFlowState = (writerFlowIndex + 89) % 128;
          super.start();
          
          this.lastWrite = System.currentTimeMillis();
          this.lastFlush = this.lastWrite;
          int check = writerFlowIndex + 35;
          writerFlowState = check % 128;
          if (check % 2 == 0)
          {
            throw new ArithmeticException();
          }
        }
      }
      
      @Override
      public final void run()
      {
        // Ends when the thread is interrupted or when the idle branch below clears running.
        while ((!this.isInterrupted()) && (this.queue.running.get()))
        {
          if (System.currentTimeMillis() - this.lastFlush > 1000L)
          {
            this.lastFlush = System.currentTimeMillis();
            writerFlowState = (writerFlowIndex + 71) % 128;
          }
          if (!this.queue.pending.isEmpty())
          {
            // Reserves about 200 characters per pending entry, e.g. 5 entries give a capacity of
            // 1000.
            StringBuilder b = new StringBuilder(this.queue.pending.size() * 200);
            // Polls until the queue is empty, so entries added during the drain join this batch.
            for (LogEntry item = this.queue.pending.poll(); item != null; item = this.queue.pending.poll())
            {
              item.appendTo(b, this.date);
              b.append(TextUtil.sanitize(this.lineEnd));
            }
            
            // Holding the same lock as enqueue's start path means a new writer cannot be started
            // while this one is writing.
            this.queue.lock.lock();
            try
            {
              // The file is opened in append mode and closed for every batch; any exception drops
              // the batch's text and the loop goes on.
              BufferedWriter out = openWriter();
              out.write(b.toString());
              
              out.close();
            }
            catch (Exception ex)
            {
            }
            finally
            {
              this.queue.lock.unlock();
            }
            
            this.lastWrite = System.currentTimeMillis();
            writerFlowState = (writerFlowIndex + 41) % 128;
          }
          else if (System.currentTimeMillis() - this.lastWrite > 1000L)
          {
            // Example: last write at 0 ms and an empty queue seen at 1200 ms clears running,
            // ending the loop; a later enqueue then starts a new thread.
            this.queue.running.set(false);
          }
          else
          {
            try
            {
              // Polls every 200 ms while idle, so a new entry waits up to about that long before
              // being written.
              Thread.sleep(200L);
            }
            catch (InterruptedException ex)
            {
              // Catching the interrupt clears the thread's interrupt status, so after this the
              // loop ends only through the idle check.
              ex.printStackTrace();
            }
          }
        }
      }
      
      private BufferedWriter openWriter() throws FileNotFoundException
      {
        // Closing this writer flushes and closes the underlying file stream as well.
        BufferedWriter writer = new BufferedWriter(newFileWriter());
        int check = writerFlowIndex + 93;
        writerFlowState = check % 128;
        if (check % 2 == 0)
        {
          throw new ArithmeticException();
        }
        return writer;
      }
      
      private Writer newFileWriter() throws FileNotFoundException
      {
        // The true flag opens the file for appending, so batches pile up in the same day's file;
        // OutputStreamWriter uses the platform default charset.
        Writer writer = new OutputStreamWriter(new FileOutputStream(resolveLogFile(FileLogger.this), true));
        int check = writerFlowIndex + 65;
        writerFlowState = check % 128;
        if (check % 2 == 0)
        {
          throw new NullPointerException();
        }
        return writer;
      }

      /**
       * Decodes an obfuscated string where each character
       * is derived from the previous one and a table entry
       */
      private static void decodeDelta(int first, short add, byte mask, int index, int lengthOffset, Object[] out)
      {
        String result;
        synchronized (DeltaDecoderState.lock)
        {
          StringBuilder sb = new StringBuilder();
          int base = countBase;
          // count is the length of the decoded string; when lengthOffset + countBase is -1 the
          // length is read from the table instead and fromTable shifts the start position by one.
          int count = lengthOffset + base;
          int fromTable;
          if (count == -1)
          {
            fromTable = 1;
          }
          else
          {
            fromTable = 0;
          }
          if (fromTable != 0)
          {
            byte[] bytes = tableBytes;
            if (bytes != null)
            {
              count = (byte) (bytes[tableOffset + index] + base);
            }
            else
            {
              count = (short) (tableShorts[tableOffset + index] + base);
            }
          }
          // A count of zero or less yields an empty string.
          if (count > 0)
          {
            // The walk starts at the end of the table slice and moves backwards, one entry per
            // character after the first.
            DeltaDecoderState.position = index + count - 2 + tableOffset + fromTable;
            // The first character comes only from first plus charOffset; each later one adds
            // (table value + add) XOR mask to the previous character.
            DeltaDecoderState.current = (char) (first + charOffset);
            sb.append(DeltaDecoderState.current);
            DeltaDecoderState.previous = DeltaDecoderState.current;
            DeltaDecoderState.count = 1;
            while (DeltaDecoderState.count < count)
            {
              byte[] bytes = tableBytes;
              if (bytes != null)
              {
                byte value = bytes[DeltaDecoderState.position--];
                DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (value + add) ^ mask));
              }
              else
              {
                short value = tableShorts[DeltaDecoderState.position--];
                DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + add) ^ mask));
              }
              sb.append(DeltaDecoderState.current);
              DeltaDecoderState.previous = DeltaDecoderState.current;
              DeltaDecoderState.count++;
            }
          }
          result = sb.toString();
        }
        out[0] = result;
      }
    }
    
    final class LogEntry
    {
      /**
       * Counters of the obfuscated control flow checks
       */
      private static int entryFlowIndex;
      private static int entryFlowState = 1;

      /**
       * Key of the string decoding
       */
      private static long xorKey = 5422165453032671105L;

      private long        timestamp;
      private ErrorLevel  level;
      private String      tag;
      private String      message;
      
      /**
       * Holds one queued call until the writer thread formats it.
       */
      public LogEntry(long timestamp, ErrorLevel level, String tag, String msg)
      {
        this.timestamp = timestamp;
        this.level     = level;
        this.tag       = tag;
        this.message   = msg;
      }
      
      public final void appendTo(StringBuilder buffer, Date dateReusable)
      {
        // Throws ArithmeticException when entryFlowIndex + 25 is even, before anything is
        // appended; e.g. 1 gives 26 and throws.
        int check = entryFlowIndex + 25;
        entryFlowState = check % 128;
        if (check % 2 == 0)
        {
          throw new ArithmeticException();
        }
        // With no Date nothing is appended, not even the line end that run adds afterwards.
        if (dateReusable == null)
        {
          return;
        }
        // Overwrites the shared Date, so one Date must not be used by two appendTo calls at once.
        dateReusable.setTime(this.timestamp);
        buffer.append(TimeUtil.formatTimestamp(dateReusable));
        
        String levelStr = this.level.toString();
        // Level and tag are each written between a decoded opening and closing string only when
        // they have text; the separator after them is always written.
        if (TextUtil.hasText(levelStr))
        {
          int openSeed = -TextUtils.indexOf("", '0', 0);
          Object[] open = new Object[1];
          decodeXor("", openSeed, open);
          buffer.append(((String) open[0]).intern());
          buffer.append(levelStr);
          int capsMode = TextUtils.getCapsMode("", 0, 0);
          Object[] close = new Object[1];
          decodeXor("", capsMode + 1, close);
          buffer.append(((String) close[0]).intern());
        }
        
        if (TextUtil.hasText(this.tag))
        {
          entryFlowState = (entryFlowIndex + 17) % 128;
          float length = PointF.length(0.0F, 0.0F);
          Object[] open = new Object[1];
          decodeXor("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1, open);
          buffer.append(((String) open[0]).intern());
          buffer.append(this.tag);
          int resolvedSize = View.resolveSize(0, 0);
          Object[] close = new Object[1];
          decodeXor("", 1 - resolvedSize, close);
          buffer.append(((String) close[0]).intern());
          entryFlowIndex = (entryFlowState + 45) % 128;
        }
        int positionType = ExpandableListView.getPackedPositionType(0L);
        Object[] separator = new Object[1];
        decodeXor("", 1 - positionType, separator);
        buffer.append(((String) separator[0]).intern());
        // The message and its decoded prefix are skipped together when the message has no text.
        if (TextUtil.hasText(this.message))
        {
          entryFlowIndex = (entryFlowState + 57) % 128;
          int minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
          Object[] prefix = new Object[1];
          decodeXor("", (minFlingVelocity >> 16) + 1, prefix);
          buffer.append(((String) prefix[0]).intern());
          buffer.append(this.message);
        }
      }

      /**
       * Decodes an obfuscated string by XOR with its first
       * four characters and a position dependent key
       */
      private static void decodeXor(String data, int seed, Object[] out)
      {
        char[] source = data != null ? data.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock)
        {
          // prepare builds the working array; its first four characters act as the key and are
          // left out of the result.
          char[] decoded = XorDecoderState.prepare(xorKey, source, seed);
          XorDecoderState.index = 4;
          while (XorDecoderState.index < decoded.length)
          {
            XorDecoderState.offset = XorDecoderState.index - 4;
            // Each character from index 4 on is XORed with key character index % 4 and with (index
            // - 4) * xorKey cut to its low 16 bits; e.g. index 5 uses key character 1 and 1 *
            // xorKey.
            decoded[XorDecoderState.index] = (char) (int) (decoded[XorDecoderState.index]
                ^ decoded[XorDecoderState.index % 4]
                ^ XorDecoderState.offset * xorKey);
            XorDecoderState.index++;
          }
          result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
      }
    }
  }
}

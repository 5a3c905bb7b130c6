/*
 * Provides a process-wide logger that sends every message to logcat and, for some levels, to a
 * file tracer that buffers text and writes it on its own handler thread. getInstance lazily
 * creates the instance and its writer, and release flushes, closes and drops them. The first
 * logged message is preceded by a one-time header line, which the initialized flag tracks.
 */
package welderex.hub;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

public final class TraceLogger {
   /**
    * Volatile, so the unsynchronized first check in getInstance sees a fully built instance.
    */
   public static volatile TraceLogger instance;
   /**
    * Set when an instance is created and cleared once the header line has been written.
    */
   public static boolean initialized = false;
   public FileTracer writer;

   public final void initWriter() {
      int levelMask = TraceDefaults.levelMask;
      TracerConfig config = new TracerConfig();
      config.levelMask = levelMask;
      config.threadName = "OpenSDK.Client.File.Tracer";
      config.threadPriority = 10;
      FileTracer tracer = new FileTracer();
      tracer.stopped = false;
      tracer.config = config;
      tracer.frontBuffer = new TraceBuffer();
      tracer.backBuffer = new TraceBuffer();
      // Two buffers are swapped between collecting and flushing; writes start in the front buffer
      // while the back one is flushed.
      tracer.activeBuffer = tracer.frontBuffer;
      tracer.flushBuffer = tracer.backBuffer;
      tracer.charBuffer = new char[config.levelMask];
      String threadName = config.threadName;
      int threadPriority = config.threadPriority;
      HandlerThread thread = new HandlerThread(threadName, threadPriority);
      tracer.handlerThread = thread;
      thread.start();
      // If the thread has no looper yet, no handler is attached and the tracer is kept without
      // one.
      if (thread.isAlive() && thread.getLooper() != null) {
         Looper looper = thread.getLooper();
         tracer.handler = new Handler(looper, tracer);
      }

      this.writer = tracer;
   }

   public static final void logError(String tag, String message) {
      getInstance().log(16, tag, message, (Throwable)null);
   }

   public static final void logErrorWithThrowable(String tag, String message, Throwable error) {
      getInstance().log(16, tag, message, error);
   }

   public static final void logFatal(String tag, String message) {
      getInstance().log(1, tag, message, (Throwable)null);
   }

   public static final void logInfo(String tag, String message) {
      getInstance().log(4, tag, message, (Throwable)null);
   }

   public static final void logVerbose(String tag, String message) {
      getInstance().log(2, tag, message, (Throwable)null);
   }

   public static final void logWarn(String tag, String message) {
      getInstance().log(8, tag, message, (Throwable)null);
   }

   /**
    * Double-checked locking: the writer is started and the header flag set before the instance is
    * published.
    */
   public static TraceLogger getInstance() {
      if (instance == null) {
         synchronized (TraceLogger.class) {
            if (instance == null) {
               TraceLogger created = new TraceLogger();
               created.initWriter();
               initialized = true;
               instance = created;
            }
         }
      }
      return instance;
   }

   public static void release() {
      synchronized (TraceLogger.class) {
         // Because getInstance is used here, calling release with no live instance first creates
         // one and then tears it down.
         TraceLogger logger = getInstance();
         FileTracer tracer = logger.writer;
         if (tracer != null) {
            tracer.flush();
            FileTracer current = logger.writer;
            current.close();
            current.handlerThread.quit();
            logger.writer = null;
         }
         if (instance != null) {
            instance = null;
         }
      }
   }

   public final void log(int level, String tag, String message, Throwable error) {
      // The first message after creation is preceded by a header line with the SDK version.
      if (initialized) {
         String header = SystemInfo.describe();
         // If the description is empty the flag stays set, so the header is tried again on the
         // next call.
         if (!TextUtils.isEmpty(header)) {
            String headerLine = Strings.concat(header, " SDK_VERSION:3.5.15.lite");
            // With no writer the method returns here, so the message itself is not sent to logcat
            // either.
            if (this.writer == null) {
               return;
            }

            LogcatTracer.INSTANCE.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", headerLine, (Throwable)null);
            this.writer.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", headerLine, (Throwable)null);
            initialized = false;
         }
      }

      LogcatTracer.INSTANCE.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, error);
      int levelMask = TraceDefaults.levelMask;
      // Only levels whose bits all lie within 0x3c reach the file: 16 & 0x3c is 16 and passes,
      // while logVerbose's 2 and logFatal's 1 give 0 and go to logcat only.
      if (level == (0x3c & level)) {
         Tracer fileTracer = this.writer;
         if (fileTracer == null) {
            return;
         }

         fileTracer.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, error);
      }

   }
}

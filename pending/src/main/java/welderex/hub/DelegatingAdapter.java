/*
 * Wraps one target object and implements many unrelated callback and provider interfaces by
 * casting that target to the type each method needs. A given instance therefore only answers the
 * methods that match the object it was built with; any other call fails with a ClassCastException.
 * Static helpers read device facts such as boot time, network type, permission state and the first
 * /proc/cpuinfo value, and assemble a fixed-layout byte payload. Instance methods forward barcode
 * fields, speech-recognizer events, wheel and index selections, and lazy fragment creation to the
 * wrapped object. The operator name and Android ID are memoized through ValueCache under fixed
 * keys, so later calls return the first stored value.
 */
package welderex.hub;

import dialog.SpeechDialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment;
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment;
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment;
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity;
import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel;
import cn.telleto.android.digitize.pojo.WordIndexV5Info;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.contrarywind.view.WheelView;
import com.google.android.gms.common.internal.a_2;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.welderex.framework.base.AppBaseFragment;
import com.welderex.framework.constant.AppInputType;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DelegatingAdapter implements WheelSelectionListener, FileEncoder, CriticalSection, ValueSupplier, IndexSelectionListener, EventFactory, ItemClickListener, RecognizerListener, DismissListener, BiConsumerCallback, BarcodeSource, ProtoFactorySource, SearchInputHost {
   /**
    * Shared instance built with the no-argument constructor, so its target is null and only the
    * methods that never read target can be used on it.
    */
   public static final DelegatingAdapter INSTANCE = new DelegatingAdapter();
   /**
    * The wrapped object. Each interface method casts it to a different type (activity, fragment,
    * options, array, list), so it must be set to the type that the called method expects.
    */
   public Object target;

   public DelegatingAdapter(Object target) {
      this.target = target;
   }

   /**
    * Subtracts time since boot from wall-clock time to get the boot moment in milliseconds. It
    * then drops the sub-second part, so a boot time of 1234567 ms becomes "1234000". Any failure
    * yields an empty string.
    */
   public static String getBootTimeSeconds() {
      try {
         long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
         StringBuilder builder = new StringBuilder();
         builder.append(bootTime - bootTime % 1000L);
         return builder.toString();
      } catch (Throwable e) {
         return "";
      }
   }

   /**
    * Returns an empty string when the network-state permission is missing, and null when there is
    * no active network or the lookup throws. Type 1 reports "WIFI". For type 0, subtype codes are
    * grouped by fixed lists into "2G", "3G" or "4G", and any other subtype gives "UNKNOW".
    */
   public static String getNetworkType(Context context) {
      if (lacksPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
         return "";
      } else {
         try {
            NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo == null) {
               return null;
            } else if (networkInfo.getType() == 1) {
               return "WIFI";
            } else if (networkInfo.getType() == 0) {
               int subtype = networkInfo.getSubtype();
               if (subtype != 4 && subtype != 1 && subtype != 2 && subtype != 7 && subtype != 11) {
                  if (subtype != 3 && subtype != 5 && subtype != 6 && subtype != 8 && subtype != 9 && subtype != 10 && subtype != 12 && subtype != 14 && subtype != 15) {
                     return subtype == 13 ? "4G" : "UNKNOW";
                  } else {
                     return "3G";
                  }
               } else {
                  return "2G";
               }
            }
         } catch (Throwable e) {
         }

         // Reached when the lookup threw, or when the active network's type is neither 0 nor 1.
         return null;
      }
   }

   /**
    * Lays out the payload as: a 1 byte, two prefix chars, the 8-byte timestamp, 2 random bytes,
    * the two segment bytes, a copy of the segment payload, the 2-byte sequence, 2 random bytes, a
    * 0 byte, an empty extra part and 4 random bytes. The total is 24 bytes plus the segment
    * payload length. The prefix must have at least two chars, or charAt throws.
    */
   public static DelegatingAdapter buildPayload(String prefix, long timestamp, IdentitySegment segment, short sequence, AppContext appContext) throws UnsupportedEncodingException {
      SecureRandom sharedRandom = RandomHolder.sharedRandom;
      // Only the low 8 bits of each char are kept, so characters above 255 lose their high byte.
      byte[] prefixBytes = new byte[]{(byte)(prefix.charAt(0) & 255), (byte)(prefix.charAt(1) & 255)};
      // Little-endian: lowest byte first. For timestamp 0x0102 this gives 02 01 followed by six
      // zero bytes.
      byte[] timeBytes = new byte[]{(byte)((int)timestamp), (byte)((int)(timestamp >> 8)), (byte)((int)(timestamp >> 16)), (byte)((int)(timestamp >> 24)), (byte)((int)(timestamp >> 32)), (byte)((int)(timestamp >> 40)), (byte)((int)(timestamp >> 48)), (byte)((int)(timestamp >> 56))};
      byte[] firstNonce = new byte[2];
      RandomHolder.getSecureRandom().nextBytes(firstNonce);
      // The segment is refreshed before its bytes and payload are read, so the payload reflects
      // the state after refresh.
      segment.refresh();
      byte[] firstSegmentByte = new byte[]{segment.firstByte};
      byte[] secondSegmentByte = new byte[]{segment.secondByte};
      // Cloned so that later changes to the segment's array do not alter this payload.
      byte[] segmentPayload = (byte[])segment.payload.clone();
      // Also little-endian, so sequence 0x0102 is stored as 02 01.
      byte[] sequenceBytes = new byte[]{(byte)sequence, (byte)(sequence >> 8)};
      byte[] secondNonce = new byte[2];
      RandomHolder.getSecureRandom().nextBytes(secondNonce);
      byte[] extraBytes = (byte[])new byte[0].clone();
      byte[] trailingNonce = new byte[4];
      RandomHolder.getSecureRandom().nextBytes(trailingNonce);
      byte[][] parts = new byte[][]{{1}, prefixBytes, timeBytes, firstNonce, firstSegmentByte, secondSegmentByte, segmentPayload, sequenceBytes, secondNonce, {0}, extraBytes, trailingNonce};

      // Concatenate all parts in order into one array
      int totalLength = 0;
      // The bound 12 matches the number of entries in parts; adding a part requires updating both
      // loops.
      for(int index = 0; index < 12; ++index) {
         totalLength += parts[index].length;
      }

      byte[] joined = null;
      int offset = 0;
      for(int index = 0; index < 12; ++index) {
         byte[] part = parts[index];
         if (joined == null) {
            // The first part seeds an array already sized to the full length; later parts are
            // copied in at the running offset.
            joined = Arrays.copyOf(part, totalLength);
            offset = part.length;
         } else {
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
         }
      }

      return new DelegatingAdapter(joined);
   }

   /**
    * Returns the inverse of the grant check: true when checkPermission does not return
    * PERMISSION_GRANTED (0) for this package.
    */
   public static boolean lacksPermission(Context context, String permission) {
      boolean granted;
      if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0) {
         granted = true;
      } else {
         granted = false;
      }

      return granted ^ true;
   }

   /**
    * Reads only the first line of /proc/cpuinfo and splits it once on a colon followed by
    * whitespace, so "processor\t: 0" yields "0". A missing file, an empty file (readLine returning
    * null) or a line without that separator all end in an empty string.
    */
   public static String readCpuInfoField() {
      FileReader fileReader = null;
      BufferedReader bufferedReader = null;

      try {
         fileReader = new FileReader("/proc/cpuinfo");
         bufferedReader = new BufferedReader(fileReader);
         // Value of the first "key: value" line
         String[] parts = bufferedReader.readLine().split(":\\s+", 2);
         if (parts != null && parts.length > 1) {
            return parts[1];
         }
      } catch (Throwable e) {
      } finally {
         // Both readers are closed separately and each close error is swallowed, so a failure to
         // close one does not skip the other.
         if (fileReader != null) {
            try {
               fileReader.close();
            } catch (Throwable e) {
            }
         }

         if (bufferedReader != null) {
            try {
               bufferedReader.close();
            } catch (Throwable e) {
            }
         }
      }

      return "";
   }

   @Override
   public Event buildEvent() {
      BarcodeEventBuilder builder = new BarcodeEventBuilder(0);
      zzra libraryType;
      if (ThickModuleCheck.isAvailable()) {
         libraryType = zzra.TYPE_THICK;
      } else {
         libraryType = zzra.TYPE_THIN;
      }

      zzrb options = (zzrb)this.target;
      builder.libraryType = libraryType;
      CallbackHolder holder = new CallbackHolder(29, false);
      holder.target = options;
      builder.scannerOptions = new ScannerOptionsWrapper(holder);
      return new Event(builder, 0, (byte)0);
   }

   @Override
   public void accept(Object client, Object completion) {
      a_2 gmsClient = (ModuleInstallClient)client;
      TaskCompletion taskCompletion = (TaskCompletion)completion;
      StatusCallback callback = new StatusCallback(taskCompletion, 1);
      RemoteCallStub service = (ModuleInstallService)gmsClient.n();
      ApiFeatureRequest request = (ApiFeatureRequest)this.target;
      Parcel parcel = service.obtainParcel();
      ParcelHelper.writeStrongInterface(parcel, callback);
      ParcelHelper.writeParcelable(parcel, request);
      parcel.writeStrongBinder(null);
      service.transact(2, parcel);
   }

   @Override
   public void onIndexChosen(int index) {
      LinkedWheelOptions options = (LinkedWheelOptions)this.target;
      List thirdItems = options.thirdItems;
      WheelView firstWheel = options.firstWheel;
      WheelView thirdWheel = options.thirdWheel;
      // Without third-level data there is no third wheel to refresh.
      if (thirdItems != null) {
         int firstIndex = firstWheel.getCurrentItem();
         if (firstIndex >= options.thirdItems.size() - 1) {
            firstIndex = options.thirdItems.size() - 1;
         }

         int secondIndex = index;
         if (index >= ((List)options.secondItems.get(firstIndex)).size() - 1) {
            secondIndex = ((List)options.secondItems.get(firstIndex)).size() - 1;
         }

         int thirdIndex;
         if (!options.resetThirdSelection) {
            thirdIndex = thirdWheel.getCurrentItem();
            if (thirdIndex >= ((List)((List)options.thirdItems.get(firstIndex)).get(secondIndex)).size() - 1) {
               thirdIndex = ((List)((List)options.thirdItems.get(firstIndex)).get(secondIndex)).size() - 1;
            }
         } else {
            thirdIndex = 0;
         }

         thirdWheel.setAdapter(new WheelListAdapter((List)((List)options.thirdItems.get(firstWheel.getCurrentItem())).get(secondIndex), 6));
         thirdWheel.setCurrentItem(thirdIndex);
      }

   }

   @Override
   public ProtoFactory getFactory(Class messageType) {
      for(int index = 0; index < 2; ++index) {
         ProtoFactorySource source = ((ProtoFactorySource[])this.target)[index];
         if (source.supports(messageType)) {
            return source.getFactory(messageType);
         }
      }

      StringBuilder message = new StringBuilder("No factory is available for message type: ");
      message.append(messageType.getName());
      throw new UnsupportedOperationException(message.toString());
   }

   @Override
   public Object execute() {
      PairBuilder owner = (PairBuilder)this.target;
      SQLiteDatabase database = ((EventStore)owner.eventStore).getDatabase();
      database.beginTransaction();

      List contexts;
      try {
         contexts = (List)EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), MediaHelper.cursorMapper);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      // Dispatching runs after endTransaction, so the database transaction is not held open while
      // work is scheduled.
      for (TransportContextInfo context : (List<TransportContextInfo>)contexts) {
         ((TaskDispatcher)owner.dispatcher).dispatch(context, 1, false);
      }

      return null;
   }

   /**
    * Synchronized, so concurrent callers do not both query and write the cache. A stored value is
    * returned as is. Otherwise a null context, a missing service or an exception leaves the name
    * null, and both null and the literal text "null" are stored as an empty string.
    */
   public synchronized String getNetworkOperatorName(Context context) {
      String operatorName = ValueCache.get("NetworkOperatorName");
      if (operatorName != null) {
         return operatorName;
      } else {
         if (context != null) {
            try {
               TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
               if (telephonyManager != null) {
                  operatorName = telephonyManager.getNetworkOperatorName();
               }
            } catch (Throwable e) {
            }
         }

         if (operatorName == null || "null".equals(operatorName)) {
            operatorName = "";
         }

         ValueCache.put("NetworkOperatorName", operatorName);
         return operatorName;
      }
   }

   @Override
   public AppBaseFragment getVoiceInputFragment() {
      WordSearchV5Activity activity = (WordSearchV5Activity)this.target;
      if (activity.voiceInputFragment == null) {
         VoiceInputFragment fragment = new VoiceInputFragment();
         fragment.setArguments(new Bundle());
         fragment.inputCallback = new SwitchCallback(activity, 23);
         activity.voiceInputFragment = fragment;
      }

      return activity.voiceInputFragment;
   }

   @Override
   public Object get() {
      Context context = (Context)((ValueProvider)this.target).get();
      List migrations = EventDatabaseHelper.migrations;
      return new EventDatabaseHelper(context, "com.google.android.datatransport.events", 4);
   }

   @Override
   public int getFormat() {
      return ((zzu)this.target).b;
   }

   @Override
   public boolean writeToFile(Object data, File file, EncodeOptions options) {
      InputStream input = (InputStream)data;
      BufferPool bufferPool = (BufferPool)this.target;
      byte[] buffer = (byte[])bufferPool.get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;

      try {
         output = new FileOutputStream(file);

         int read;
         while((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         output.close();
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }

         // The buffer goes back to the pool in finally, so it is returned even when the copy
         // fails.
         bufferPool.put(buffer);
      }

      return success;
   }

   @Override
   public void onIndexSelected(IndexIndicatorInfo info) {
      WordIndexV5ListFragment fragment = (WordIndexV5ListFragment)this.target;
      NullChecks.checkParameterNotNull(info, "indexIndicatorInfo");
      String index = info.primaryText;
      if (index == null) {
         index = info.secondaryText;
         if (index == null) {
            return;
         }
      }

      fragment.getParentViewModel().indexTip.setValue(index);
      // The slash entry is checked against the code_slash string through kotlin.text.d.l; when
      // that check passes, the backward scan below runs instead of the name search.
      if (kotlin.text.d.l(fragment.getString(R.string.code_slash), index, true)) {
         ListDataAdapter listAdapter = fragment.getAdapter();
         List data;
         int size;
         if (listAdapter != null && (data = listAdapter.data) != null) {
            size = data.size();
         } else {
            // With no adapter or no data, size 1 still lets the loop try position 0.
            size = 1;
         }

         // The slash index jumps to the last header row
         for(int position = size - 1; position > -1; --position) {
            BindingAdapter adapter = fragment.getAdapter();
            WordIndexV5Info item = null;
            if (adapter != null) {
               item = (WordIndexV5Info)adapter.getItem(position);
            }

            if (item != null && item.getViewType() == 0) {
               LinearLayoutManager layoutManager = fragment.layoutManager;
               if (layoutManager != null) {
                  layoutManager.scrollToPositionWithOffset(position, 0);
               }

               ItemWordIndexAdapter wordIndexAdapter = fragment.getAdapter();
               if (wordIndexAdapter == null) {
                  return;
               }

               wordIndexAdapter.selectedName = item.getName();
               return;
            }
         }

         return;
      }

      // For other letters, scans forward for the first header row whose name passes the same check
      // against the index.
      ListDataAdapter listAdapter = fragment.getAdapter();
      List data;
      int size;
      if (listAdapter != null && (data = listAdapter.data) != null) {
         size = data.size();
      } else {
         // Without data the loop does not run, so only the tip changes.
         size = 0;
      }

      for(int position = 0; position < size; ++position) {
         BindingAdapter adapter = fragment.getAdapter();
         if (adapter != null) {
            WordIndexV5Info item = (WordIndexV5Info)adapter.getItem(position);
            if (item != null && item.getViewType() == 0 && kotlin.text.d.l(item.getName(), index, true)) {
               LinearLayoutManager layoutManager = fragment.layoutManager;
               if (layoutManager != null) {
                  layoutManager.scrollToPositionWithOffset(position, 0);
               }

               ItemWordIndexAdapter wordIndexAdapter = fragment.getAdapter();
               if (wordIndexAdapter == null) {
                  break;
               }

               wordIndexAdapter.selectedName = item.getName();
               return;
            }
         }
      }

   }

   @Override
   public boolean supports(Class messageType) {
      for(int index = 0; index < 2; ++index) {
         if (((ProtoFactorySource[])this.target)[index].supports(messageType)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean isInputEmpty() {
      WordSearchV5Activity activity = (WordSearchV5Activity)this.target;
      if (activity.searchResult == null) {
         CharSequence text = activity.getSearchView().getText();
         boolean empty;
         if (text == null || text.length() == 0) {
            empty = true;
         } else {
            empty = false;
         }

         if (empty) {
            return true;
         }
      }

      return false;
   }

   @Override
   public Rect getBoundingRect() {
      zzu barcode = (zzu)this.target;
      if (barcode.f == null) {
         return null;
      } else {
         int bottom = Integer.MIN_VALUE;
         int right = Integer.MIN_VALUE;
         int index = 0;
         int left = Integer.MAX_VALUE;
         int top = Integer.MAX_VALUE;

         while(true) {
            Point[] points = barcode.f;
            if (index >= points.length) {
               return new Rect(left, top, right, bottom);
            }

            Point point = points[index];
            int newLeft = Math.min(left, point.x);
            right = Math.max(right, point.x);
            int newTop = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
            ++index;
            left = newLeft;
            top = newTop;
         }
      }
   }

   @Override
   public AppInputType getInputType() {
      int inputMode = ((WordSearchV5Activity)this.target).inputMode;
      if (inputMode != 0) {
         if (inputMode != 1) {
            if (inputMode != 2) {
               if (inputMode != 3) {
                  return inputMode != 4 ? null : AppInputType.TYPE_FUZZY_QUERY;
               } else {
                  return AppInputType.TYPE_OCR;
               }
            } else {
               return AppInputType.TYPE_HWR;
            }
         } else {
            return AppInputType.TYPE_ASR;
         }
      } else {
         return AppInputType.TYPE_KEYBOARD;
      }
   }

   @Override
   public String getDisplayValue() {
      return ((zzu)this.target).c;
   }

   @Override
   public void onBeginOfSpeech() {
   }

   @Override
   public void onEndOfSpeech() {
      ((VoiceInputController)this.target).onSpeechEnd();
   }

   @Override
   public void onError(SpeechError error) {
      VoiceInputController controller = (VoiceInputController)this.target;
      if (error != null && controller.showErrors) {
         controller.showError(error);
      } else {
         DismissListener listener = controller.dismissListener;
         if (listener != null) {
            ((SpeechDialog)((DelegatingAdapter)listener).target).dismiss();
         }
      }

      RecognizerDialogListener dialogListener = controller.dialogListener;
      if (dialogListener != null) {
         dialogListener.onError(error);
      }

   }

   @Override
   public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
   }

   @Override
   public void onResult(RecognizerResult result, boolean isLast) {
      VoiceInputController controller = (VoiceInputController)this.target;
      if (isLast) {
         DismissListener listener = controller.dismissListener;
         if (listener != null) {
            ((SpeechDialog)((DelegatingAdapter)listener).target).dismiss();
         }
      }

      RecognizerDialogListener dialogListener = controller.dialogListener;
      if (dialogListener != null) {
         dialogListener.onResult(result, isLast);
      }

   }

   @Override
   public void onVolumeChanged(int volume, byte[] data) {
      if (((VoiceInputController)this.target).state == 1) {
         SpeechEngine speechEngine = ((VoiceInputController)this.target).speechEngine;
         if (speechEngine != null) {
            speechEngine.setVolume((volume + 2) / 5);
            ((VoiceInputController)this.target).speechEngine.invalidate();
         }
      }

   }

   @Override
   public int getValueType() {
      return ((zzu)this.target).e;
   }

   @Override
   public HandWritingFragment getHandWritingFragment() {
      WordSearchV5Activity activity = (WordSearchV5Activity)this.target;
      if (activity.handWritingFragment == null) {
         HandWritingFragment fragment = new HandWritingFragment();
         fragment.setArguments(new Bundle());
         fragment.recognizerCallback = new CallbackHolder(activity, 17);
         activity.handWritingFragment = fragment;
      }

      return activity.handWritingFragment;
   }

   /**
    * Target is the registration list. The first entry whose type is a supertype of, or equal to,
    * the requested type wins, so a broader entry registered earlier hides a more specific later
    * one. Returns null when nothing matches.
    */
   public synchronized TypeHandler findRegistered(Class type) {
      int size = ((ArrayList)this.target).size();

      for(int index = 0; index < size; ++index) {
         TypeEntry entry = (TypeEntry)((ArrayList)this.target).get(index);
         if (entry.type.isAssignableFrom(type)) {
            return entry.handler;
         }
      }

      return null;
   }

   @Override
   public void hideIndexTip() {
      ((WordIndexV5ListFragment)this.target).getParentViewModel().indexTip.setValue(null);
   }

   @Override
   public TaskDispatcher toDetectedBarcode() {
      zzl details = ((zzu)this.target).n;
      TextHolder textHolder = null;
      if (details == null) {
         return null;
      } else {
         zzp text = details.b;
         if (text != null) {
            textHolder = new TextHolder(text.b);
         }

         zzq[] entries = details.e;
         ArrayList textEntries = new ArrayList();
         if (entries != null) {
            for(int index = 0; index < entries.length; ++index) {
               zzq entry = entries[index];
               if (entry != null) {
                  textEntries.add(new TextEntry(entry.c));
               }
            }
         }

         zzn[] modes = details.f;
         int index = 0;
         ArrayList modeHelpers = new ArrayList();
         if (modes != null) {
            for(int modeIndex = 0; modeIndex < modes.length; ++modeIndex) {
               if (modes[modeIndex] != null) {
                  // Each helper is built with the constant 5 rather than from the element, so this
                  // list only reflects how many non-null modes there are.
                  modeHelpers.add(new MultiModeHelper(5));
               }
            }
         }

         String[] values = details.g;
         List valueList;
         if (values != null) {
            valueList = Arrays.asList(values);
         } else {
            valueList = new ArrayList();
         }

         zzi[] keys = details.h;
         ArrayList stabilityKeys = new ArrayList();
         if (keys != null) {
            // Reuses index, which is still 0 because the mode loop used its own counter.
            while(index < keys.length) {
               if (keys[index] != null) {
                  stabilityKeys.add(new StabilityKey(5));
               }

               ++index;
            }
         }

         return new TaskDispatcher(textHolder, textEntries, modeHelpers, valueList, stabilityKeys);
      }
   }

   @Override
   public Point[] getCornerPoints() {
      return ((zzu)this.target).f;
   }

   @Override
   public void onItemClick(int position, View view) {
      UserInfoCollectActivity activity = (UserInfoCollectActivity)this.target;
      if (position >= 0) {
         activity.getGradeAdapter().setSelectedPosition(position);
         List items = activity.getGradeAdapter().items;
         if (items != null) {
            String grade = (String)items.get(position);
            if (grade != null) {
               UserInfoCollectViewModel viewModel = (UserInfoCollectViewModel)activity.getViewModel();
               viewModel.getRoleInfo().setGrade(grade);
               viewModel.isSaved.postValue(Boolean.TRUE);
            }
         }
      }

   }

   @Override
   public ChipsLayoutBuilder buildChipsLayout() {
      zzt layout = ((zzu)this.target).j;
      ChipsLayoutBuilder builder;
      if (layout != null) {
         builder = new ChipsLayoutBuilder(layout.b, layout.c);
      } else {
         builder = null;
      }

      return builder;
   }

   /**
    * Synchronized with the other lookups on this instance. A cached value is returned first.
    * Otherwise an empty string is returned, without caching, while the SDK reports background
    * running or when the phone-state permission is missing.
    */
   public synchronized String getSimSerial(Context context) {
      String simSerial = ValueCache.get("SimSerial");
      if (simSerial != null) {
         return simSerial;
      } else if (((APSecuritySdk)this.target).isBackgroundRunning()) {
         return "";
      } else if (lacksPermission(context, "android.permission.READ_PHONE_STATE")) {
         return "";
      } else {
         ValueCache.put("SimSerial", simSerial);
         return simSerial;
      }
   }

   /**
    * The SDK's own value takes priority, then the cache. While in the background an empty string
    * is returned without caching. Otherwise the secure setting is read, with a null or failed read
    * becoming an empty string, and that result is cached.
    */
   public synchronized String getAndroidId(Context context) {
      String androidId = ((APSecuritySdk)this.target).getAndroidId();
      if (androidId != null) {
         return androidId;
      } else {
         String cachedId = ValueCache.get("ANDROIDID");
         if (cachedId != null) {
            return cachedId;
         } else if (((APSecuritySdk)this.target).isBackgroundRunning()) {
            return "";
         } else {
            try {
               cachedId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            } catch (Throwable e) {
            }

            if (cachedId == null) {
               cachedId = "";
            }

            ValueCache.put("ANDROIDID", cachedId);
            return cachedId;
         }
      }
   }

   public DelegatingAdapter() {
   }
}

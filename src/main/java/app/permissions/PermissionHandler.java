/*
 * Bundles several unrelated jobs into one class whose four untyped slots (primary, secondary,
 * tertiary, holder) mean different things depending on which constructor built the instance. It
 * answers Flutter permission method calls, wraps message channels for sending and for registering
 * handlers, caches two manifest permission checks, and saves a Bundle to SharedPreferences as
 * JSON. It also allocates objects without running their constructors, and serves as a scope chain
 * for an Evaluator. Each method casts the slots to the types its own constructor stored. Calling a
 * method on an instance built by a different constructor therefore fails with a ClassCastException
 * or a NullPointerException.
 */
package app.permissions;

import adapters.HandlerAdapter;

import analytics.Flags;
import analytics.Logger;
import analytics.MeasurementService;
import analytics.PreferencesStore;
import analytics.TaskQueue;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import callbacks.ChannelCallback;

import channel.Call;
import channel.CallChannel;
import channel.CallHandler;
import channel.CallResult;
import channel.Codec;
import channel.MessageReceiver;
import channel.Messenger;
import channel.ReplyCallback;
import channel.ReplyWrapper;
import channel.StandardCallCodec;
import channel.StandardValueCodec;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.t9;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.ya;

import compat.ActivityHelper;

import construction.InputStreamAllocation;
import construction.InstanceFactory;
import construction.StreamClassAllocation;
import construction.UnsafeAllocation;
import construction.UnsupportedAllocation;

import contexts.ContextHelper;

import dispatch.IndexedHandler;

import engine.EngineMessenger;

import eval.Evaluator;

import handler.PermissionRequester;
import handler.StatusCallback;

import injection.Injector;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import managers.PlatformManager;

import mapping.PermissionMapping;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plugins.Handle;
import plugins.PendingResult;

import util.Checks;

public final class PermissionHandler implements CallHandler, InstanceFactory {
  /**
   * Lazily created shared instance. Only getInstance sets it; instances from the other
   * constructors are never stored here.
   */
  public static PermissionHandler instance;
  /**
   * Holds the Context, channel, channel name, allocator, parent scope, list or preference key,
   * depending on the constructor.
   */
  public Object primary;
  /**
   * Holds the settings manager, PackageManager, FlutterJNI, messenger, evaluator, class, default
   * Bundle or a cached Boolean, depending on the constructor.
   */
  public Object secondary;
  /**
   * Holds the permission requester, codec, scope variables, Type, root scope, list or cached
   * Bundle, depending on the constructor.
   */
  public Object tertiary;
  /**
   * Holds the channel handler, task queue, protected scope names, preferences store or adapter,
   * depending on the constructor.
   */
  public Object holder;


  /**
   * Synchronized so two threads racing on the first call cannot build two instances. Mode 0 hits
   * the default branch of the int constructor, leaving secondary and tertiary null, which is the
   * state the two cached permission checks expect.
   */
  public static synchronized PermissionHandler getInstance() {
    if (instance == null) {
      instance = new PermissionHandler(0);
    }
    return instance;
  }

  /**
   * Usable only on instances from the (EngineMessenger, FlutterJNI) constructor, the only one that
   * puts a FlutterJNI in secondary.
   */
  public final void dispatchAction(int nodeId, io.flutter.view.d action) {
    ((FlutterJNI) secondary).dispatchSemanticsAction(nodeId, action);
  }

  public final void dispatchActionWithArgs(int nodeId, io.flutter.view.d action, Serializable args) {
    ((FlutterJNI) secondary).dispatchSemanticsAction(nodeId, action, args);
  }

  /**
   * The unlocked isEmpty check is a fast path that returns a shared immutable list. Otherwise the
   * list is copied while holding its lock, so callers can iterate the copy without holding the
   * lock. Requires the mode 1 constructor, which puts an ArrayList in primary.
   */
  public final List snapshotList() {
    if (((ArrayList) primary).isEmpty()) {
      return Collections.emptyList();
    }
    synchronized (((ArrayList) primary)) {
      return new ArrayList((ArrayList) primary);
    }
  }

  /**
   * Configuration used by onMethodCall, which reads primary as the Context and tertiary as the
   * PermissionRequester. onMethodCall never reads secondary or holder.
   */
  public PermissionHandler(Context context, PlatformManager appSettings, PermissionRequester perm, PlatformManager service) {
    this.primary = context;
    this.secondary = appSettings;
    this.tertiary = perm;
    this.holder = service;
  }

  /**
   * The handler is created before the channel so it can be registered as soon as the channel
   * exists. The value returned by Injector.instance() is discarded.
   */
  public PermissionHandler(EngineMessenger messenger) {
    ChannelCallback handler = new ChannelCallback(28, this);
    this.holder = handler;
    CallChannel channel = new CallChannel(messenger, "flutter/deferredcomponent", StandardCallCodec.INSTANCE);
    this.primary = channel;
    channel.setCallHandler(handler);
    Injector.instance();
    this.secondary = null;
    this.tertiary = new HashMap();
  }

  /**
   * Registers an IndexedHandler on the processtext channel and keeps the PackageManager in
   * secondary for it.
   */
  public PermissionHandler(EngineMessenger messenger, PackageManager packageManager) {
    IndexedHandler handler = new IndexedHandler(25, this);
    this.holder = handler;
    this.secondary = packageManager;
    CallChannel channel = new CallChannel(messenger, "flutter/processtext", StandardCallCodec.INSTANCE);
    this.primary = channel;
    channel.setCallHandler(handler);
  }

  /**
   * The nested instance comes from the (Messenger, name, codec, queue) constructor with a null
   * queue, so its setMessageHandler registers the handler without a task queue. The messenger
   * passed in is used as that Messenger.
   */
  public PermissionHandler(EngineMessenger messenger, FlutterJNI flutterJNI) {
    ChannelCallback handler = new ChannelCallback(27, this);
    this.holder = handler;
    PermissionHandler channel = new PermissionHandler(messenger, "flutter/accessibility", StandardValueCodec.INSTANCE, null);
    this.primary = channel;
    channel.setMessageHandler(handler);
    this.secondary = flutterJNI;
  }

  /**
   * Scope constructor. tertiary maps names to values, holder lists names that declare and assign
   * refuse to change, primary is the enclosing scope (null for a root), and secondary is the
   * evaluator shared along the chain.
   */
  public PermissionHandler(PermissionHandler parent, Evaluator evaluator) {
    this.tertiary = new HashMap();
    this.holder = new HashMap();
    this.primary = parent;
    this.secondary = evaluator;
  }

  public PermissionHandler(String str, String[] strings, String str3, Handle handle) {
    this.primary = str;
    this.secondary = strings;
    this.holder = str3;
    this.tertiary = handle;
  }

  /**
   * Channel wrapper used by send and setMessageHandler. A null taskQueue means handlers are
   * registered without a queue.
   */
  public PermissionHandler(Messenger messenger, String name, Object codec, TaskQueue taskQueue) {
    this.secondary = messenger;
    this.primary = name;
    this.tertiary = codec;
    this.holder = taskQueue;
  }

  /**
   * Preference-backed bundle. The key must not be empty. secondary is the empty default Bundle
   * that loadBundle falls back to, and tertiary, the cache, starts null.
   */
  public PermissionHandler(PreferencesStore store, String key) {
    this.holder = store;
    Checks.checkNotEmpty(key);
    this.primary = key;
    this.secondary = new Bundle();
  }

  /**
   * Prepares createInstance to build objects of type without calling any constructor. The
   * allocator chosen below goes in primary.
   */
  public PermissionHandler(HandlerAdapter adapter, Class type, Type genericType) {
    this.holder = adapter;
    this.secondary = type;
    this.tertiary = genericType;
    // Tries the available ways of allocating an instance without calling a constructor.
    w4_2 allocator;
    try {
      // The class is looked up by name through reflection, so any failure here, including a
      // missing class or a blocked setAccessible, just moves on to the next approach.
      Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
      Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
      unsafeField.setAccessible(true);
      Object unsafe = unsafeField.get(null);
      Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
      allocator = new UnsafeAllocation(allocateInstance, unsafe);
    } catch (Exception e) {
      try {
        // getConstructorId is called with Object.class, and the returned id is passed to
        // newInstance together with the target class when an object is allocated.
        Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
        getConstructorId.setAccessible(true);
        int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
        Method newInstance = ObjectStreamClass.class
            .getDeclaredMethod("newInstance", Class.class, int.class);
        newInstance.setAccessible(true);
        allocator = new StreamClassAllocation(constructorId, newInstance);
      } catch (Exception e1) {
        try {
          // Third approach: the two-argument newInstance(Class, Class) on ObjectInputStream.
          Method newInstance = ObjectInputStream.class
              .getDeclaredMethod("newInstance", Class.class, Class.class);
          newInstance.setAccessible(true);
          allocator = new InputStreamAllocation(newInstance);
        } catch (Exception e2) {
          // Chosen only when all three reflective lookups have thrown.
          allocator = new UnsupportedAllocation();
        }
      }
    }
    this.primary = allocator;
  }

  /**
   * Chooses the layout by mode. 1 gives a list and two maps. 3 gives an empty string and a list. 4
   * builds an evaluator environment. Any other value, such as the 0 used by getInstance, leaves
   * three slots null and puts an ArrayDeque in holder.
   */
  public PermissionHandler(int mode) {
    if (mode != 1) {
      if (mode != 3) {
        if (mode != 4) {
          primary = null;
          secondary = null;
          tertiary = null;
          holder = new ArrayDeque();
          return;
        }
        // tertiary becomes the root scope and secondary a child of it. Names defined in the root,
        // such as require and runtime.counter, resolve from the child through the parent chain.
        Evaluator evaluator = new Evaluator(21);
        this.primary = evaluator;
        PermissionHandler rootScope = new PermissionHandler(null, evaluator);
        this.tertiary = rootScope;
        this.secondary = rootScope.createChild();
        // modules.a is a name-keyed map. require wraps the same map, so the internal.platform
        // entry added below can be reached through it.
        i4_2 modules = new i4_2(0);
        this.holder = modules;
        ((PermissionHandler) this.tertiary).assign("require", new ya(modules));
        f1_2 platform = new f1_2();
        modules.a.put("internal.platform", platform);
        ((PermissionHandler) this.tertiary).assign(
            "runtime.counter",
            new g_2(0.0));
        return;
      }
      secondary = null;
      tertiary = new ArrayList();
      holder = null;
      // Mode 3: primary is an empty string and tertiary a list; secondary and holder stay null.
      primary = "";
      return;
    }
    // Mode 1: primary is the ArrayList that snapshotList copies.
    primary = new ArrayList();
    secondary = new HashMap();
    tertiary = new HashMap();
  }

  @Override
  public final void onMethodCall(Call methodCall, CallResult result) {
    String method = methodCall.method;
    Object arguments = methodCall.arguments;
    String errorTag = "PermissionHandler.PermissionManager";
    String errorMessage = "Unable to detect current Android Activity.";

    switch (method) {
      case "checkPermissionStatus":
        {
          // The argument is converted through toString and parsed, so a non-numeric argument
          // throws NumberFormatException out of this handler.
          int permissionValue = Integer.parseInt(arguments.toString());
          int permissionStatus = ((PermissionRequester) tertiary).checkPermissionStatus(permissionValue);
          ((PendingResult) result).success(permissionStatus);
          break;
        }
      case "checkServiceStatus":
        {
          int permissionValue = Integer.parseInt(arguments.toString());
          Context context = (Context) primary;
          PendingResult pendingResult = (PendingResult) result;
          // Service results are reported through a StatusCallback wrapping the pending result. A
          // null Context is reported as an error before any check.
          StatusCallback callback = new StatusCallback(pendingResult, 0);
          if (context == null) {
            Log.d("permissions_handler", "Context cannot be null.");
            pendingResult.error("PermissionHandler.ServiceManager", "Android context cannot be null.", null);
            break;
          }
          // Statuses here are 1 when the service is on, 0 when it is off, and 2 for values with no
          // service to check.
          if (permissionValue == 3 || permissionValue == 4 || permissionValue == 5) {
            // Location services
            int locationStatus = 0;
            // API 28 and later ask LocationManager directly. A null manager leaves the status at
            // 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
              LocationManager manager = (LocationManager) ContextHelper.getLocationService(context);
              if (manager != null) {
                locationStatus = manager.isLocationEnabled() ? 1 : 0;
              }
            } else {
              try {
                // Older versions read the secure location_mode setting: any mode other than off
                // counts as enabled. A missing setting is printed and the status stays 0.
                if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") != Settings.Secure.LOCATION_MODE_OFF) {
                  locationStatus = 1;
                }
              } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
              }
            }
            callback.onStatus(locationStatus);
          } else if (permissionValue == 21) {
            // 21 reports whether the Bluetooth adapter is enabled.
            callback.onStatus(
                ((BluetoothManager) context.getSystemService("bluetooth")).getAdapter().isEnabled() ? 1 : 0);
          } else if (permissionValue == 16) {
            // 16 gives 2 below API 23 and 1 from API 23 on, without any further check.
            callback.onStatus(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 2 : 1);
          } else if (permissionValue != 8) {
            callback.onStatus(2);
          } else {
            // Phone: needs telephony, a phone type, an app handling calls and a ready SIM
            PackageManager packageManager = context.getPackageManager();
            // The phone check drops to 2 at the first missing piece, in order: telephony feature,
            // phone type, call handler. Only after all three pass does the SIM state decide
            // between 1 and 0.
            if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
              callback.onStatus(2);
              break;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
              callback.onStatus(2);
              break;
            }
            // The CALL intent is only resolved, never started, to learn whether any activity can
            // handle calls.
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:123123"));
            List<ResolveInfo> callHandlers;
            // From API 33 the flags argument is the value returned by k_2.c(); earlier versions
            // pass 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              callHandlers = packageManager.queryIntentActivities(intent,
                  com.dexterous.flutterlocalnotifications.k_2.c());
            } else {
              callHandlers = packageManager.queryIntentActivities(intent, 0);
            }
            if (callHandlers.isEmpty()) {
              callback.onStatus(2);
              break;
            }
            callback.onStatus(telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0);
          }
          break;
        }
      case "requestPermissions":
        {
          // arguments must be a list of Integer permission values.
          List<Integer> requestedPermissions = (List<Integer>) arguments;
          PermissionRequester requester = (PermissionRequester) tertiary;
          PendingResult pendingResult = (PendingResult) result;
          StatusCallback callback = new StatusCallback(pendingResult, 3);
          // Only one request may run at a time; a non-zero pendingRequestCount means earlier
          // results are still outstanding.
          if (requester.pendingRequestCount > 0) {
            pendingResult.error(errorTag,
                "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).",
                null);
            break;
          }
          if (requester.activity == null) {
            Log.d("permissions_handler", "Unable to detect current Activity.");
            pendingResult.error(errorTag, errorMessage, null);
            break;
          }
          // Resets the per-request state and stores the callback so the reply can be sent once the
          // pending results arrive.
          requester.callback = callback;
          requester.requestResults = new HashMap<>();
          requester.pendingRequestCount = 0;
          ArrayList<String> permissionsToRequest = new ArrayList<>();
          for (Integer permission : requestedPermissions) {
            // An already granted value (status 1) is recorded as 1 without prompting. The
            // containsKey check keeps the first result when a value is repeated in the list.
            if (requester.checkPermissionStatus(permission.intValue()) == 1) {
              if (!requester.requestResults.containsKey(permission)) {
                requester.requestResults.put(permission, 1);
              }
              continue;
            }
            ArrayList<String> manifestNames = PermissionMapping.getManifestNames(requester.activity, permission);
            if (manifestNames == null || manifestNames.isEmpty()) {
              if (!requester.requestResults.containsKey(permission)) {
                // The second put overrides the first only for 22 below API 30. For example, 22 on
                // API 29 stores 0, then 2, and 5 stores 0 twice. So unmapped values give 0, except
                // 16 below API 23 and 22 below API 30, which give 2.
                requester.requestResults.put(permission,
                    permission.intValue() == 16 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 2 : 0);
                requester.requestResults.put(permission,
                    permission.intValue() == 22 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? 2 : requester.requestResults.get(permission));
              }
              continue;
            }
            int sdk = Build.VERSION.SDK_INT;
            String settingsAction;
            int requestCode;
            // Each of these value and API-level pairs opens its own settings screen with its own
            // request code, 209 to 214. If the API level is too low, the value falls through to
            // the ordinary runtime prompt in the else branch.
            if (sdk >= Build.VERSION_CODES.M && permission.intValue() == 16) {
              settingsAction = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS";
              requestCode = 209;
            } else if (sdk >= Build.VERSION_CODES.R && permission.intValue() == 22) {
              settingsAction = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION";
              requestCode = 210;
            } else if (sdk >= Build.VERSION_CODES.M && permission.intValue() == 23) {
              settingsAction = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
              requestCode = 211;
            } else if (sdk >= Build.VERSION_CODES.O && permission.intValue() == 24) {
              settingsAction = "android.settings.MANAGE_UNKNOWN_APP_SOURCES";
              requestCode = 212;
            } else if (sdk >= Build.VERSION_CODES.M && permission.intValue() == 27) {
              settingsAction = "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS";
              requestCode = 213;
            } else if (sdk >= Build.VERSION_CODES.S && permission.intValue() == 34) {
              settingsAction = "android.settings.REQUEST_SCHEDULE_EXACT_ALARM";
              requestCode = 214;
            } else {
              // 37 and 0 ask for both calendar permissions, adding 2 to the pending count, and
              // only when isCalendarDeclared holds; otherwise 0 is recorded. Any other value adds
              // one pending result per manifest name, so two names add 2.
              if (permission.intValue() == 37 || permission.intValue() == 0) {
                // Calendar permissions are requested as a pair
                if (requester.isCalendarDeclared()) {
                  permissionsToRequest.add("android.permission.WRITE_CALENDAR");
                  permissionsToRequest.add("android.permission.READ_CALENDAR");
                  requester.pendingRequestCount += 2;
                } else {
                  requester.requestResults.put(permission, 0);
                }
              } else {
                permissionsToRequest.addAll(manifestNames);
                requester.pendingRequestCount += manifestNames.size();
              }
              // Runtime prompts are gathered for one batched request after the loop, so no
              // settings screen is opened for them.
              continue;
            }
            if (requester.activity == null) {
              continue;
            }
            // Special permissions are granted on a settings screen
            Intent intent = new Intent(settingsAction);
            // The notification policy screen is opened without a package URI; the other screens
            // target this app's package.
            if (!settingsAction.equals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")) {
              intent.setData(Uri.parse("package:" + requester.activity.getPackageName()));
            }
            requester.activity.startActivityForResult(intent, requestCode);
            // Each opened settings screen accounts for one pending result.
            requester.pendingRequestCount++;
          }
          if (permissionsToRequest.size() > 0) {
            String[] permissionNames = permissionsToRequest.toArray(new String[0]);
            // All runtime prompts go out in a single call with request code 24.
            ActivityHelper.requestPermissions(requester.activity, permissionNames, 24);
          }
          StatusCallback pending = requester.callback;
          // With nothing pending, because every value was granted or unmapped, the results map is
          // returned right away. Otherwise no reply is sent here, and the stored callback and map
          // are left for the pending results.
          if (pending != null && requester.pendingRequestCount == 0) {
            pending.result.success(requester.requestResults);
          }
          break;
        }
      case "shouldShowRequestPermissionRationale":
        {
          // Only the first manifest name for the value is consulted. A null or empty mapping
          // answers false, and a missing Activity answers with an error.
          int permissionValue = Integer.parseInt(arguments.toString());
          PermissionRequester requester = (PermissionRequester) tertiary;
          PendingResult pendingResult = (PendingResult) result;
          Activity currentActivity = requester.activity;
          if (currentActivity == null) {
            Log.d("permissions_handler", "Unable to detect current Activity.");
            pendingResult.error(errorTag, errorMessage, null);
          } else {
            ArrayList<String> androidPermissions =
                PermissionMapping.getManifestNames(currentActivity, permissionValue);
            Boolean shouldShowRationale = false;

            if (androidPermissions == null) {
              Log.d("permissions_handler", "No android specific permissions needed for: " + permissionValue);
            } else {
              if (!androidPermissions.isEmpty()) {
                shouldShowRationale =
                    ActivityHelper.shouldShowRationale(requester.activity, androidPermissions.get(0));
              } else {
                Log.d("permissions_handler", "No permissions found in manifest for: " + permissionValue + " no need to show request rationale");
              }
            }
            pendingResult.success(shouldShowRationale);
          }
          break;
        }
      case "openAppSettings":
        {
          // Opens this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK is needed
          // because the Context may not be an Activity, and NO_HISTORY with EXCLUDE_FROM_RECENTS
          // keeps the settings screen out of the back stack and recents. A failure to start is
          // reported as success(false), not as an error.
          Context context = (Context) primary;
          if (context == null) {
            Log.d("permissions_handler", "Context cannot be null.");
            ((PendingResult) result)
                .error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null);
          } else {
            try {
              Intent intent = new Intent();
              intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
              intent.addCategory("android.intent.category.DEFAULT");
              intent.setData(Uri.parse("package:" + context.getPackageName()));
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
              intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
              context.startActivity(intent);
              ((PendingResult) result).success(Boolean.TRUE);
            } catch (Exception e) {
              ((PendingResult) result).success(Boolean.FALSE);
            }
          }
          break;
        }
      default:
        {
          ((PendingResult) result).notImplemented();
          break;
        }
    }
  }

  /**
   * The first call caches the check as a Boolean in secondary, so later calls ignore their context
   * and never re-check. The debug message is logged on every call while the cached value is false.
   * Requires secondary to start null, as in the getInstance singleton.
   */
  public final boolean checkWakeLockPermission(Context context) {
    if (secondary == null) {
      this.secondary =
          context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }
    if (!(((Boolean) secondary).booleanValue())
        && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
      Log.d(
          "FirebaseMessaging",
          "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
    }
    return ((Boolean) secondary).booleanValue();
  }

  /**
   * Same lazy caching as checkWakeLockPermission, but kept in tertiary for ACCESS_NETWORK_STATE.
   */
  public final boolean checkAccessNetworkStatePermission(Context context) {
    if (tertiary == null) {
      this.tertiary =
          context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
    }
    if (!(((Boolean) tertiary).booleanValue())
        && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
      Log.d(
          "FirebaseMessaging",
          "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
    }
    return ((Boolean) tertiary).booleanValue();
  }

  @Override
  public final Object createInstance() {
    try {
      return ((w4_2) primary).l((Class) secondary);
    } catch (Exception e) {
      throw new RuntimeException(
          "Unable to invoke no-args constructor for "
              + ((Type) tertiary)
              + ". Registering an InstanceCreator with Gson for this type may fix this problem.",
          e);
    }
  }

  /**
   * Encodes the message with the codec and sends it on the channel name. A null reply passes null,
   * so no reply is expected; otherwise the reply is wrapped together with this channel.
   */
  public final void send(Object message, ReplyCallback reply) {
    ((Messenger) secondary).send(((String) primary), ((Codec) tertiary).encode(message), reply == null? null : new ReplyWrapper(this, reply));
  }

  /**
   * A null receiver passes a null handler, which unregisters the channel. With a task queue the
   * handler is registered on that queue.
   */
  public final void setMessageHandler(MessageReceiver receiver) {
    TaskQueue taskQueue = (TaskQueue) holder;
    if (taskQueue != null) {
      ((Messenger) secondary).setHandlerOnQueue(((String) primary), receiver != null? new HandlerAdapter(this, receiver) : null, taskQueue);
    } else {
      ((Messenger) secondary).setHandler(((String) primary), receiver != null? new HandlerAdapter(this, receiver) : null);
    }
  }

  /**
   * Decodes the stored JSON at most once and keeps the result in tertiary. Each entry is {n: name,
   * t: type, v: value}; for example [{"n":"a","t":"l","v":"5"}] yields a long 5 under "a". The
   * caller always gets a new Bundle, so changing it leaves the cache untouched.
   */
  public final Bundle loadBundle() {
    if (tertiary == null) {
      String stored =
          ((PreferencesStore) holder)
              .getPreferences()
              .getString((String) primary, null);
      if (stored != null) {
        try {
          Bundle bundle = new Bundle();
          JSONArray jsonArray = new JSONArray(stored);
          for (int index = 0; index < jsonArray.length(); index++) {
            // The per-entry try means a malformed entry is logged and dropped while the rest are
            // still loaded.
            try {
              JSONObject jsonObject = jsonArray.getJSONObject(index);
              String name = jsonObject.getString("n");
              String type = jsonObject.getString("t");
              switch (type) {
                case "d":
                  {
                    bundle.putDouble(name, Double.parseDouble(jsonObject.getString("v")));
                    continue;
                  }
                case "s":
                  {
                    bundle.putString(name, jsonObject.getString("v"));
                    continue;
                  }
                case "ia":
                  {
                    // Array entries are read only when PERSIST_ARRAYS is enabled; otherwise they
                    // are skipped without a log.
                    t9.b();
                    if (((MeasurementService) ((PreferencesStore) holder).service)
                        .config
                        .isEnabled(null, Flags.PERSIST_ARRAYS)) {
                      JSONArray intValues =
                          new JSONArray(jsonObject.getString("v"));
                      int length = intValues.length();
                      int[] ints = new int[length];
                      for (int i = 0; i < length; i++) {
                        // optInt gives 0 for an element that is not a number. The text "[1, 2]"
                        // written by saveBundle loads as {1, 2}.
                        ints[i] = intValues.optInt(i);
                      }
                      bundle.putIntArray(name, ints);
                      continue;
                    } else {
                      continue;
                    }
                  }
                case "la":
                  {
                    t9.b();
                    if (((MeasurementService) ((PreferencesStore) holder).service)
                        .config
                        .isEnabled(null, Flags.PERSIST_ARRAYS)) {
                      JSONArray longValues =
                          new JSONArray(jsonObject.getString("v"));
                      int length = longValues.length();
                      long[] longs = new long[length];
                      for (int i = 0; i < length; i++) {
                        longs[i] = longValues.optLong(i);
                      }
                      bundle.putLongArray(name, longs);
                      continue;
                    } else {
                      continue;
                    }
                  }
                case "l":
                  {
                    // break here ends the loop body just as continue does in the other cases.
                    bundle.putLong(name, Long.parseLong(jsonObject.getString("v")));
                    break;
                  }
                default:
                  {
                    // An unknown type code is logged and the entry skipped.
                    Logger logger = ((MeasurementService) ((PreferencesStore) holder).service).logger;
                    MeasurementService.checkInitialized(logger);
                    logger.error.logWithValue(type, "Unrecognized persisted bundle type. Type");
                    continue;
                  }
              }
            } catch (JSONException | NumberFormatException e) {
              Logger logger = ((MeasurementService) ((PreferencesStore) holder).service).logger;
              MeasurementService.checkInitialized(logger);
              logger.error.log("Error reading value from SharedPreferences. Value dropped");
            }
          }
          // The cache is set only after the whole array has been walked. A top-level parse failure
          // leaves it null, so the fallback below applies.
          tertiary = bundle;
        } catch (JSONException e) {
          Logger logger = ((MeasurementService) ((PreferencesStore) holder).service).logger;
          MeasurementService.checkInitialized(logger);
          logger.error.log("Error loading bundle from SharedPreferences. Values will be lost");
        }
      }
      // With no stored string, or an unreadable one, the empty default Bundle becomes the cache,
      // so the preferences are not read again.
      if (tertiary == null) {
        this.tertiary = (Bundle) secondary;
      }
    }
    Bundle cached = (Bundle) tertiary;
    Checks.checkNotNull(cached);
    return new Bundle(cached);
  }

  /**
   * A null bundle counts as empty, and an empty bundle removes the key instead of writing "[]".
   */
  public final void saveBundle(Bundle bundle) {
    Bundle bundleCopy;
    if (bundle == null) {
      bundleCopy = new Bundle();
    } else {
      bundleCopy = new Bundle(bundle);
    }
    PreferencesStore store = (PreferencesStore) holder;
    SharedPreferences.Editor edit = store.getPreferences().edit();
    if (bundleCopy.size() == 0) {
      edit.remove((String) primary);
    } else {
      String key = (String) primary;
      JSONArray jsonArray = new JSONArray();
      for (String name : bundleCopy.keySet()) {
        Object value = bundleCopy.get(name);
        if (value != null) {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("n", name);
            t9.b();
            MeasurementService service = (MeasurementService) store.service;
            boolean arraysEnabled = service.config.isEnabled(null, Flags.PERSIST_ARRAYS);
            Logger logger = service.logger;
            // With PERSIST_ARRAYS off only String, Long and Double are written; arrays and any
            // other type, Integer included, are logged and left out.
            if (!arraysEnabled) {
              jsonObject.put("v", value.toString());
              if (value instanceof String) {
                jsonObject.put("t", "s");
              } else if (value instanceof Long) {
                jsonObject.put("t", "l");
              } else if (value instanceof Double) {
                jsonObject.put("t", "d");
              } else {
                MeasurementService.checkInitialized(logger);
                logger.error.logWithValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                continue;
              }
            } else if (value instanceof String) {
              jsonObject.put("v", value.toString());
              jsonObject.put("t", "s");
            } else if (value instanceof Long) {
              jsonObject.put("v", value.toString());
              jsonObject.put("t", "l");
            } else if (value instanceof int[]) {
              // Arrays.toString gives text such as "[1, 2, 3]", which loadBundle parses back with
              // JSONArray.
              jsonObject.put("v", Arrays.toString((int[]) value));
              jsonObject.put("t", "ia");
            } else if (value instanceof long[]) {
              jsonObject.put("v", Arrays.toString((long[]) value));
              jsonObject.put("t", "la");
            } else if (value instanceof Double) {
              jsonObject.put("v", value.toString());
              jsonObject.put("t", "d");
            } else {
              MeasurementService.checkInitialized(logger);
              logger.error.logWithValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
              continue;
            }
            jsonArray.put(jsonObject);
          } catch (JSONException e) {
            Logger logger = ((MeasurementService) ((PreferencesStore) holder).service).logger;
            MeasurementService.checkInitialized(logger);
            logger.error.logWithValue(e, "Cannot serialize bundle value to SharedPreferences");
          }
        }
      }
      // apply writes asynchronously. tertiary is then replaced by the full copy, including values
      // that were left out of the JSON.
      edit.putString(key, jsonArray.toString());
    }
    edit.apply();
    tertiary = bundleCopy;
  }

  /**
   * Runs the statements in order and returns the last result, or n_2.b when there are none. Each
   * statement is converted by b2_2.r, and only o_2 or m_2 results are evaluated further, in
   * handler's scope. Requires the mode 4 layout, which has an evaluator in primary and a root
   * scope in tertiary.
   */
  public final n_2 evaluateAll(PermissionHandler handler, h4_2... statements) {
    n_2 result = n_2.b;
    for (h4_2 statement : statements) {
      result = b2_2.r(statement);
      Checks.verifyNotNull((PermissionHandler) tertiary);
      if ((result instanceof o_2) || (result instanceof m_2)) {
        result = ((Evaluator) primary).evaluate(handler, result);
      }
    }
    return result;
  }

  /**
   * Evaluates the items at the indices given by sequence.n(), in this scope and in order, stopping
   * at the first f_2 result. The value returned is the last one evaluated, or n_2.b when the
   * sequence is empty.
   */
  public final n_2 evaluateSequence(com.google.android.gms.internal.measurement.d sequence) {
    n_2 result = n_2.b;
    Iterator iterator = sequence.n();
    while (iterator.hasNext()) {
      int index = (Integer) iterator.next();
      result = ((Evaluator) secondary)
              .evaluate(this, sequence.l(index));
      if ((result instanceof f_2)) {
        break;
      }
    }

    return result;
  }

  /**
   * Evaluates value in this scope with the shared evaluator.
   */
  public final n_2 evaluate(n_2 value){
    return ((Evaluator) secondary).evaluate(this, value);
  }


  /**
   * The child gets empty variable and protected-name maps, this scope as its parent, and the same
   * evaluator.
   */
  public final PermissionHandler createChild() {
    return new PermissionHandler(this, (Evaluator) secondary);
  }

  /**
   * Defines the name in this scope only, even when an outer scope already has it. A protected name
   * is left unchanged, and a null value removes the local entry.
   */
  public final void declare(String name, n_2 value) {
    if (((Map) holder).containsKey(name)) {
      return;
    }
    if (value == null) {
      ((Map) tertiary).remove(name);
    } else {
      ((Map) tertiary).put(name, value);
    }
  }

  /**
   * A name not defined locally but defined in an outer scope is assigned where that outer scope
   * defines it. For example, if the root holds x and a child assigns x, the root's x changes and
   * the child gains no entry. The protected-name check applies only in the scope that finally
   * stores the value.
   */
  public final void assign(String name, n_2 value) {
    if (!((Map) tertiary).containsKey(name)
        && primary != null
        && ((PermissionHandler) primary).isDefined(name)) {
      ((PermissionHandler) primary).assign(name, value);
    } else {
      if (((Map) holder).containsKey(name)) {
        return;
      }
      if (value == null) {
        ((Map) tertiary).remove(name);
      } else {
        ((Map) tertiary).put(name, value);
      }
    }
  }

  /**
   * Searches this scope and then each enclosing scope up to the root.
   */
  public final boolean isDefined(String name) {
    if (((Map) tertiary).containsKey(name)) {
      return true;
    }
    if (primary != null) {
      return ((PermissionHandler) primary)
          .isDefined(name);
    }
    return false;
  }

  /**
   * The nearest scope defining the name wins. declare and assign remove entries on null, so a
   * found value is never null; a name found nowhere throws, for example "x is not defined".
   */
  public final n_2 resolve(String name) {
    if (((Map) tertiary).containsKey(name)) {
      return (n_2) ((Map) tertiary).get(name);
    }
    if (primary != null) {
      return ((PermissionHandler) primary)
          .resolve(name);
    }
    throw new IllegalArgumentException(String.format("%s is not defined", name));
  }


}

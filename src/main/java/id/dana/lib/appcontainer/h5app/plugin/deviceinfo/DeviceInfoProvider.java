/*
 * Gathers a snapshot of the device's hardware, OS, CPU, memory, storage, network, display, nearby
 * Wi‑Fi and paired Bluetooth state into one DeviceInfo bean and returns it as a fastjson
 * JSONObject. collectDeviceInfo is the single entry point and calls one private filler per section
 * in a fixed order, each writing into the shared DeviceInfo. Every filler catches its own
 * exceptions and logs them, so a failure leaves that section partly filled while later sections
 * still run. Location comes from an optional ILocationListener and must be loaded before the
 * device section, which copies its coordinates.
 */
package id.dana.lib.appcontainer.h5app.plugin.deviceinfo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import id.dana.lib.appcontainer.h5app.plugin.deviceinfo.model.DeviceInfo;
import id.dana.lib.appcontainer.util.DeviceUtils;
import id.dana.lib.logger.DANALog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class DeviceInfoProvider {
    private static final String TAG = "a";

    final Context context;
    /**
     * May be null; loadGpsInfo then skips location, and the device time-location latitude and
     * longitude stay null.
     */
    private final ILocationListener locationListener;

    public DeviceInfoProvider(Context context, ILocationListener iLocationListener) {
        this.context = context;
        this.locationListener = iLocationListener;
    }

    /**
     * Order matters: loadGpsInfo runs before setDeviceInfo because setDeviceInfo reads
     * deviceInfo.gps for timeLocation. The fillers never throw, so this method always returns a
     * JSON object, with unset sections left null or default.
     */
    public final JSONObject collectDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        loadGpsInfo(context, deviceInfo);
        setDeviceInfo(context, deviceInfo);
        setCpuInfo(deviceInfo);
        setSystemFeatureInfo(context, deviceInfo);
        setMemoryInfo(deviceInfo);
        setExternalStorageInfo(context, deviceInfo);
        loadIpInfo(deviceInfo);
        setDisplayInfo(context, deviceInfo);
        loadWifiInfo(context, deviceInfo);
        loadBluetoothInfo(deviceInfo);
        // JSON.toJSON walks the DeviceInfo bean and its nested objects and lists to build the
        // returned map-like JSONObject.
        return (JSONObject) JSON.toJSON(deviceInfo);
    }

    /**
     * Leaves deviceInfo.gps untouched when no listener was supplied; otherwise whatever the
     * listener returns, null included, is stored.
     */
    final void loadGpsInfo(Context context, DeviceInfo deviceInfo) {
        ILocationListener listener = this.locationListener;
        if (listener == null) {
            return;
        }
        deviceInfo.gps = listener.getLatestLocation(context);
    }

    /**
     * One try block covers every field, so the first exception, such as a null TelephonyManager or
     * a missing package, stops the rest: in that case osVersion, osVersionInt, imei and appVersion
     * keep their defaults.
     */
    private static void setDeviceInfo(Context context, DeviceInfo deviceInfo) {
        try {
            deviceInfo.device = new DeviceInfo.Device();
            deviceInfo.device.timeLocation = new DeviceInfo.Device.TimeLocation();
            deviceInfo.device.buildBoard = Build.BOARD;
            deviceInfo.device.buildBrand = Build.BRAND;
            deviceInfo.device.buildDevice = Build.DEVICE;
            deviceInfo.device.buildManufacturer = Build.MANUFACTURER;
            deviceInfo.device.buildModel = Build.MODEL;
            deviceInfo.device.buildProduct = Build.PRODUCT;
            deviceInfo.device.buildBootloader = Build.BOOTLOADER;
            // Serial and IMEI are reported as empty strings rather than read from the device.
            deviceInfo.device.buildSerial = "";
            deviceInfo.device.androidId = Settings.System.getString(context.getContentResolver(), "android_id");
            deviceInfo.device.fingerPrint = Build.FINGERPRINT;
            deviceInfo.device.isEmulator = DeviceUtils.isEmulator(context);
            // Rooted: test-keys build or su binary on a non-emulator, or Superuser.apk present
            boolean emulator = DeviceUtils.isEmulator(context);
            String tags = Build.TAGS;
            boolean rooted;
            // Trace: a non-emulator with tags "release-keys", no Superuser.apk and /system/xbin/su
            // present enters this branch and gets rooted = true; an emulator built with test-keys
            // and no Superuser.apk also enters it but gets false because of the !emulator guard.
            if ((emulator || tags == null || !tags.contains("test-keys")) && !new File("/system/app/Superuser.apk").exists()) {
                rooted = !emulator && new File("/system/xbin/su").exists();
            } else {
                rooted = true;
            }
            deviceInfo.device.isRooted = rooted;
            // Calls getDefaultAdapter twice; a device without an adapter yields a null blueMac
            // instead of an exception.
            deviceInfo.device.blueMac = BluetoothAdapter.getDefaultAdapter() == null ? null : BluetoothAdapter.getDefaultAdapter().getAddress();
            DeviceInfo.Device.TimeLocation timeLocation = deviceInfo.device.timeLocation;
            // Null gps, from a missing listener or a null location, gives null coordinates rather
            // than failing.
            timeLocation.latitude = deviceInfo.gps == null ? null : deviceInfo.gps.latitude;
            timeLocation.longitude = deviceInfo.gps == null ? null : deviceInfo.gps.longitude;
            timeLocation.timeZone = TimeZone.getDefault().getID();
            // Stores the numeric network type code as its decimal string, not a name.
            deviceInfo.device.networkType = String.valueOf(((TelephonyManager) context.getSystemService("phone")).getNetworkType());
            deviceInfo.device.osVersion = Build.VERSION.RELEASE;
            deviceInfo.device.osVersionInt = Build.VERSION.SDK_INT;
            deviceInfo.device.imei = "";
            deviceInfo.device.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            DANALog.e(TAG, "setDeviceInfo", e);
        }
    }

    /**
     * readFileLine returns null or "" on a missing file, and TextUtils.isEmpty maps both to 0 for
     * the frequencies. A non-numeric line makes parseInt throw, which aborts the remaining CPU
     * fields through the catch below.
     */
    private static void setCpuInfo(DeviceInfo deviceInfo) {
        try {
            deviceInfo.cpu = new DeviceInfo.Cpu();
            deviceInfo.cpu.cpuABI = Build.CPU_ABI;
            deviceInfo.cpu.cpuABI2 = Build.CPU_ABI2;
            String readFileLine = readFileLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq", "");
            deviceInfo.cpu.cpuCurFreq = TextUtils.isEmpty(readFileLine) ? 0 : Integer.parseInt(readFileLine);
            String readFileLine2 = readFileLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "");
            deviceInfo.cpu.cpuMaxFreq = TextUtils.isEmpty(readFileLine2) ? 0 : Integer.parseInt(readFileLine2);
            String readFileLine3 = readFileLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq", "");
            deviceInfo.cpu.cpuMinFreq = TextUtils.isEmpty(readFileLine3) ? 0 : Integer.parseInt(readFileLine3);
            String readFileLine4 = readFileLine("/proc/cpuinfo", "");
            // Takes the text after the first colon of the first /proc/cpuinfo line, e.g.
            // "processor\t: 0" gives " 0" with its leading space kept; a line with no colon throws
            // and leaves cpuName and cpuArchitecture unset.
            deviceInfo.cpu.cpuName = TextUtils.isEmpty(readFileLine4) ? "" : readFileLine4.split(":")[1];
            String readFileLine5 = readFileLine("/proc/cpuinfo", "Hardware");
            // Uses the first line containing "Hardware"; when none exists readFileLine returns
            // null and the architecture becomes "".
            deviceInfo.cpu.cpuArchitecture = !TextUtils.isEmpty(readFileLine5) ? readFileLine5.split(":")[1] : "";
        } catch (Exception e) {
            DANALog.e(TAG, "setCpuInfo", e);
        }
    }

    /**
     * Each flag is an independent hasSystemFeature lookup on the feature name, so one missing
     * feature yields false and does not affect the others.
     */
    private static void setSystemFeatureInfo(Context context, DeviceInfo deviceInfo) {
        try {
            deviceInfo.SysFeature = new DeviceInfo.SysFeature();
            PackageManager packageManager = context.getPackageManager();
            deviceInfo.SysFeature.bluetooth = packageManager.hasSystemFeature("android.hardware.bluetooth");
            deviceInfo.SysFeature.locationGPS = packageManager.hasSystemFeature("android.hardware.location");
            deviceInfo.SysFeature.wifi = packageManager.hasSystemFeature("android.hardware.wifi");
            deviceInfo.SysFeature.telephony = packageManager.hasSystemFeature("android.hardware.telephony");
            deviceInfo.SysFeature.nfc = packageManager.hasSystemFeature("android.hardware.nfc");
            deviceInfo.SysFeature.nfcHostCardEmulation = packageManager.hasSystemFeature("android.hardware.nfc.hce");
            deviceInfo.SysFeature.wifiDirect = packageManager.hasSystemFeature("android.hardware.wifi.direct");
            deviceInfo.SysFeature.usbHost = packageManager.hasSystemFeature("android.hardware.usb.host");
            deviceInfo.SysFeature.usbAccessory = packageManager.hasSystemFeature("android.hardware.usb.accessory");
        } catch (Exception e) {
            DANALog.e(TAG, "setSystemFeatureInfo", e);
        }
    }

    /**
     * These are the app process's Java heap limits from Runtime, not total device RAM, rendered as
     * byte counts with a "B" suffix, e.g. "268435456B".
     */
    private static void setMemoryInfo(DeviceInfo deviceInfo) {
        try {
            deviceInfo.memory = new DeviceInfo.Memory();
            deviceInfo.memory.maxMemory = Runtime.getRuntime().maxMemory() + "B";
            deviceInfo.memory.totalMemory = Runtime.getRuntime().totalMemory() + "B";
        } catch (Exception e) {
            DANALog.e(TAG, "setMemoryInfo", e);
        }
    }

    /**
     * Multiplies block size by block counts in long to get bytes, then formats them as
     * locale-aware human-readable sizes; diskFree counts only blocks available to apps.
     */
    private static void setExternalStorageInfo(Context context, DeviceInfo deviceInfo) {
        try {
            deviceInfo.externalStorage = new DeviceInfo.ExternalStorage();
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalStorageDirectory.getPath());
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            deviceInfo.externalStorage.diskTotal = Formatter.formatFileSize(context, blockSize * blockCount);
            deviceInfo.externalStorage.diskFree = Formatter.formatFileSize(context, blockSize * availableBlocks);
        } catch (Exception e) {
            DANALog.e(TAG, "setExternalStorageInfo", e);
        }
    }

    /**
     * Each non-loopback IPv4 address overwrites the previous one, so the last one found across all
     * interfaces wins and ethIp and trueIp always hold the same value. With none found both stay
     * unset.
     */
    private static void loadIpInfo(DeviceInfo deviceInfo) {
        try {
            deviceInfo.IP = new DeviceInfo.IP();
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    if (nextElement instanceof Inet4Address) {
                        if (!nextElement.isLoopbackAddress()) {
                            deviceInfo.IP.ethIp = nextElement.getHostAddress();
                            deviceInfo.IP.trueIp = deviceInfo.IP.ethIp;
                        }
                    }
                }
            }
        } catch (Exception e) {
            DANALog.e(TAG, "setIpInfo", e);
        }
    }

    private static void setDisplayInfo(Context context, DeviceInfo deviceInfo) {
        try {
            deviceInfo.display = new DeviceInfo.Display();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            deviceInfo.display.width = displayMetrics.widthPixels;
            deviceInfo.display.height = displayMetrics.heightPixels;
            // The cast truncates scaledDensity, e.g. 2.75 becomes 2.
            deviceInfo.display.density = (int) displayMetrics.scaledDensity;
        } catch (Exception e) {
            DANALog.e(TAG, "setDisplayInfo", e);
        }
    }

    /**
     * The list is created first so it serialises as an empty array, not null, when scanning yields
     * nothing or an exception occurs; an exception midway keeps the entries already added.
     */
    private static void loadWifiInfo(Context context, DeviceInfo deviceInfo) {
        try {
            deviceInfo.wifi = new ArrayList<>();
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            String bssid = wifiManager.getConnectionInfo().getBSSID();
            List<ScanResult> scanResults = wifiManager.getScanResults();
            if (scanResults != null) {
                if (scanResults.size() > 0) {
                    // Caps the output at the first 100 scan results in list order.
                    int size = scanResults.size() > 100 ? 100 : scanResults.size();
                    for (int i = 0; i < size; i++) {
                        ScanResult scanResult = scanResults.get(i);
                        List<DeviceInfo.Wifi> list = deviceInfo.wifi;
                        DeviceInfo.Wifi wifi2 = new DeviceInfo.Wifi();
                        wifi2.bssid = scanResult.BSSID;
                        wifi2.ssid = scanResult.SSID;
                        wifi2.frequency = scanResult.frequency;
                        wifi2.level = scanResult.level;
                        // Marks the entry matching the BSSID of the current connection; a null
                        // scan BSSID is never current.
                        wifi2.isCurrent = scanResult.BSSID != null ? scanResult.BSSID.equals(bssid) : false;
                        list.add(wifi2);
                    }
                }
            }
        } catch (Exception e) {
            DANALog.e(TAG, "setWifiInfo", e);
        }
    }

    /**
     * A device without a Bluetooth adapter makes getDefaultAdapter return null, and the resulting
     * exception is caught, leaving an empty list.
     */
    private static void loadBluetoothInfo(DeviceInfo deviceInfo) {
        try {
            deviceInfo.bluetooth = new ArrayList<>();
            Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (bondedDevices != null) {
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    DeviceInfo.Bluetooth bluetooth2 = new DeviceInfo.Bluetooth();
                    int bondState = bluetoothDevice.getBondState();
                    bluetooth2.bondState = bondState;
                    boolean z = false;
                    // isBounded is true only for state 12 and isBounding only for state 11; any
                    // other state leaves both false while bondState still holds the raw value.
                    bluetooth2.isBounded = bondState == 12;
                    if (bondState == 11) {
                        z = true;
                    }
                    bluetooth2.isBounding = z;
                    bluetooth2.address = bluetoothDevice.getAddress();
                    bluetooth2.type = bluetoothDevice.getType();
                    deviceInfo.bluetooth.add(bluetooth2);
                }
            }
        } catch (Exception e) {
            DANALog.e(TAG, "setBEInfo", e);
        }
    }

    // Returns the first line, or the first line containing keyword when one is given; null on read errors
    private static String readFileLine(String path, String keyword) {
        // With an empty keyword only one line is read, so an empty file also yields null; with a
        // keyword the loop stops at the first match or at end of file, returning null when nothing
        // matched.
        String next;
        BufferedReader bufferedReader = null;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                if (TextUtils.isEmpty(keyword)) {
                    next = reader.readLine();
                } else {
                    do {
                        next = reader.readLine();
                        if (next == null) {
                            break;
                        }
                    } while (!next.contains(keyword));
                }
                // The reader is closed on the success path before returning the found line.
                closeStream(reader);
            } catch (IOException e) {
                DANALog.w(TAG, "readFileInfo", e);
                closeStream(reader);
                next = null;
                return next;
            } catch (Throwable th) {
                closeStream(reader);
                throw th;
            }
            return next;
        } catch (IOException e) {
            DANALog.w(TAG, "readFileInfo", e);
            closeStream(bufferedReader);
            next = null;
            return next;
        }
    }

    /**
     * Accepts null and swallows close failures after logging them, so callers can use it in any
     * cleanup path without extra checks.
     */
    private static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                DANALog.e(TAG, "closeStream", e);
            }
        }
    }
}

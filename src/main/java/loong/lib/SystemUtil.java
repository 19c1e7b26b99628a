/*
 * Reports device storage sizes in bytes and version strings. Storage sizes come from StatFs block
 * size times a block count for a path: the ROM methods use the data directory, and the SD methods
 * use external storage and fall back to 0 on any exception. The baseband version is read through
 * reflection, and the kernel version comes from a system property or /proc/version.
 */
package loong.lib;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public final class SystemUtil {
	private static long getTotal(File path) {
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		// Multiplying as long keeps large volumes exact: 4096-byte blocks × 1,000,000 blocks gives
		// 4,096,000,000 bytes.
		long totalSize = blockSize * totalBlocks;
		return totalSize;
	}
	
	public static long getAvail(File path) {
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availBlocks = stat.getAvailableBlocks();
		long availSize = blockSize * availBlocks;
		return availSize;
	}
	
	public static long getTotalRom() {
		File path = Environment.getDataDirectory();
		return getTotal(path);
	}
	
	public static long getAvailRom() {
		File path = Environment.getDataDirectory();
		return getAvail(path);
	}

	public static long getTotalSD() {
		long val = 0;
		try {
			File path = Environment.getExternalStorageDirectory();
			// Any exception leaves val at 0, so callers cannot tell unavailable storage from an
			// empty volume.
			val = getTotal(path);
		} catch (Exception e) {}
		
		return val;
	}
	
	public static long getAvailSD() {
		long val = 0;
		try {
			File path = Environment.getExternalStorageDirectory();
			val = getAvail(path);
		} catch (Exception e) {}
		
		return val;
	}

	public static String getBBVer() {
		String ver = "unknown";
		try {
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method method = clazz.getMethod("get", String.class, String.class);
			// "no message" is the fallback when the property is unset; "unknown" stays only if the
			// reflection itself fails.
			ver = (String) method.invoke(null, "gsm.version.baseband", "no message");
		} catch (Exception e) {
			Log.e("Loong", "getBBVer err: " + e.getMessage());
		}
		
		return ver;
	}
	
	public static String getKernelVer() {
		String ver = System.getProperty("os.version");
		if (ver == null) {
			ver = "unknown";
		} else if (ver.length() <= 0) {
			Process process = null;
			InputStream in = null;
			BufferedReader bufRead = null;
			InputStreamReader inRead = null;
			try {
				process = Runtime.getRuntime().exec("cat /proc/version");
				in = process.getInputStream();
				inRead = new InputStreamReader(in);
				bufRead = new BufferedReader(inRead, 16*1024);
				
				String result = "", line;
				while ((line = bufRead.readLine()) != null) {
					result += line;
				}
				
				if (result.length() > 0) {
					String keyword = "version ";
					int index = result.indexOf(keyword);
					// For "Linux version 3.4.0 (gcc ...)", the text after "version " is cut at its
					// first space, giving "3.4.0".
					line = result.substring(index+keyword.length());
					index = line.indexOf(" ");
					ver = line.substring(0, index);
				}
			} catch (Exception e) {
				Log.e("Loong", "getKernelVer1 err: " + e.getMessage());
			}
			
			// Cleanup runs whether or not parsing failed, and close errors are ignored.
			try {
				if (process != null) {
					process.destroy();
				}
				if (in != null) {
					in.close();
				}
				if (inRead != null) {
					inRead.close();
				}
				if (bufRead != null) {
					bufRead.close();
				}
			} catch (Exception e) {
			}
		}
		
		return ver;
	}
}

/*
 * Runs shell commands and reads sysfs files through child processes, turning their text output
 * into ints, strings or status codes. Each method starts its own process and keeps no state
 * between calls. The writers and the devtool methods start "sh", write one command line and then
 * "exit" to its stdin, flush, and read any reply from its stdout. The readers exec "cat" on a
 * fixed or given path and keep only the first trimmed line.
 */
package com.quanetia.android.ultis;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class tools  {

	private static String TAG = "TOOLS";

	/**
	 * Wraps the argument in single quotes and turns each embedded quote into '\'' (close, escaped
	 * quote, reopen), so the shell sees one literal word. For example, it's becomes 'it'\''s'.
	 * String.valueOf turns a null argument into the word null.
	 */
	private static String shellQuote(String arg) {
		return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
	}

	// 通过shell运行命令例如: cmd = chmod -R 777 sys/devices/platform/th_led
	public static String setValue(String cmd) {

		Process process = null;
		DataOutputStream os = null;
		try {
			// The trailing "exit" ends the shell so waitFor returns. The command's output is never
			// read, and the method returns null both on success and on an exception.
			process = Runtime.getRuntime().exec("sh");
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(cmd+" \n");
			os.writeBytes("exit\n");
			os.flush();
			process.waitFor();
		} catch (Exception e) {
			Log.e("Test", "exception" + e.getMessage());
			return null;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				// If exec threw, process is still null, and the NullPointerException from destroy
				// is absorbed by the empty catch.
				process.destroy();
			} catch (Exception e) {
			}
		}

		return null;
	}
	
	/**
	 * Returns -2 when the path does not exist and -1 when cat yields no line or the read throws.
	 * Otherwise it returns the first trimmed line parsed as an int. parseInt runs outside the try,
	 * so non-numeric text throws to the caller.
	 */
	public static int getGPIOStatus(String sysFileName) {
		int valueFile = -1;
		File file = new File(sysFileName);
		if (file.exists()) {
			String out = "";

			try {
				Process ps = Runtime.getRuntime().exec("cat "+sysFileName);
				InputStreamReader inputReader = new InputStreamReader(
						ps.getInputStream());
				LineNumberReader input = new LineNumberReader(inputReader);
				// The loop body runs once: readLine either yields the first line and breaks, or
				// returns null and ends the loop.
				while (out != null) {
					out = input.readLine();
					if (out != null) {
						out = out.trim();
						break;
					}
				}
				input.close();
				ps.destroy();

			} catch (Exception e) {
				Log.e("DDKNetInfoManager", "getGPIOStatus:" + e.toString());
			}

			if (out != null && !"".equals(out)) {
				valueFile = Integer.parseInt(out);
			}
		} else {
			Log.e("DDK", sysFileName + " file does not exist.");
			return -2;
		}
		
		
		return valueFile;

	}
	
	public static String getDevtoolValue(String  cmd) {

	
		Process process = null;
		DataOutputStream os = null;
		InputStream is = null;
		try {
			process = Runtime.getRuntime().exec("sh");
			is = process.getInputStream();
			BufferedReader reader= new BufferedReader(new InputStreamReader(is));
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes("devtool -g "+shellQuote(cmd)+" \n");
			os.writeBytes("exit\n");
			os.flush();
			
			String strValue=null;
			// read() takes one character before each readLine, so the first character of every
			// line is dropped. The loop also stops at end of stream (-1) or at a NUL character
			// (0).
			while(reader.read() > 0) { 
				int len;
				String strLine = reader.readLine();
				// Skips lines whose remaining text has no "[" or has it at index 0.
				if((len = strLine.indexOf("[")) <= 0) {
					continue;
				}
				// Skips "[", the name and one more character, up to the first "]". For example,
				// with cmd "foo" and remaining text "x[foo=bar]": len=1, start=1+3+2=6, and "]" is
				// at 9, giving "bar".
				strValue = (String) strLine.subSequence(len + cmd.length() + 2, strLine.indexOf("]"));
				break;
			}

			
			process.waitFor();
			// Stays null when no line matched.
			return strValue;

		} catch (Exception e) {
			Log.e(TAG, "exception" + e.getMessage());
			return null;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) { 
					is.close();
				}
				process.destroy();
			} catch (Exception e) {
			}
		}

	
	}
	
	/**
	 * Returns true at the first line with "[" past index 0 (before waitFor), false if the output
	 * ends without one, and null on an exception.
	 */
	public static Boolean setLauncherPwd(String  pwd) {
	
		Process process = null;
		DataOutputStream os = null;

		try {
			process = Runtime.getRuntime().exec("sh");
			InputStream is = process.getInputStream();
			BufferedReader reader= new BufferedReader(new InputStreamReader(is));
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes("devtool -p LauncherPwd "+shellQuote(pwd)+" \n");
			os.writeBytes("exit\n");
			os.flush();
			
			while(reader.read() > 0) {
				String strLine = reader.readLine();
				if(strLine.indexOf("[") > 0) {
					return true;
				}
			}
			process.waitFor();
			return false;

		} catch (Exception e) {
			Log.e(TAG, "exception" + e.getMessage());
			return null;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				process.destroy();
			} catch (Exception e) {
			}
		}

	}
	
	/**
	 * Returns 1 for ret=0, -2 for any other ret value, -1 for a line containing "not", 0 when
	 * neither is seen, and -3 on an exception. On each line "not" is tested before "ret".
	 */
	public static int restoreLicenseFile(String  path) {
	
		Process process = null;
		DataOutputStream os = null;

		try {
			process = Runtime.getRuntime().exec("sh");
			InputStream is = process.getInputStream();
			BufferedReader reader= new BufferedReader(new InputStreamReader(is));
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes("devtool -r "+shellQuote(path)+" \n");
			os.writeBytes("exit\n");
			os.flush();
			
			int result = 0;
			while(reader.read() > 0) {
				String strLine = reader.readLine();
				int len = strLine.indexOf("not");
				if(len > 0) {
					strLine = (String) strLine.subSequence(strLine.indexOf("=") + 1, strLine.length());
					result = -1;
					break;
				}
				
				if((len = strLine.indexOf("ret")) > 0) {
					strLine = (String) strLine.subSequence(strLine.indexOf("=") + 1, strLine.length());
					// The text after the first "=" must be exactly "0"; for example "ret= 0" gives
					// -2.
					if(strLine.equals("0")) {
						result = 1;
					} else {
						result = -2;
					}
					break;
				}
				
			}
			process.waitFor();
			return result;

		} catch (Exception e) {
			Log.e(TAG, "exception" + e.getMessage());
			return -3;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				process.destroy();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Returns the first trimmed line of eth0's address file, or null if the file is missing, the
	 * line is empty or the read fails.
	 */
	public static String getMacAddress() {
		String sys_class_net = "/sys/class/net/eth0/address";

		File file = new File(sys_class_net);
		String valueFile = null;

		if (file.exists()) {

			String out = "";

			try {
				Process ps = Runtime.getRuntime().exec(
						"cat " + sys_class_net);
				InputStreamReader inputReader = new InputStreamReader(
						ps.getInputStream());
				LineNumberReader input = new LineNumberReader(inputReader);
				while (out != null) {
					out = input.readLine();
					if (out != null) {
						out = out.trim();
						break;
					}
				}
				input.close();
				ps.destroy();

			} catch (Exception e) {
				Log.e("DDKNetInfoManager", "getMacAddress:" + e.toString());
			}

			if (out != null && !"".equals(out)) {
				valueFile = out;
			}
		} else {
			Log.e("DDK", sys_class_net + " file does not exist.");
			return null;
		}

		return valueFile;
	}
	
	public static String getPCBVersion() {
		String sys_PCB_version = "/sys/bus/iio/devices/iio:device0/in_voltage5_raw";

		File file = new File(sys_PCB_version);

		String valueFile = "";

		if (file.exists()) {

			String out = "";

			try {
				Process ps = Runtime.getRuntime().exec(
						"cat " + sys_PCB_version);
				InputStreamReader inputReader = new InputStreamReader(
						ps.getInputStream());
				LineNumberReader input = new LineNumberReader(inputReader);
				while (out != null) {
					out = input.readLine();
					if (out != null) {
						out = out.trim();
						break;
					}
				}
				input.close();
				ps.destroy();

			} catch (Exception e) {
				Log.e("DDKNetInfoManager", "getMacAddress:" + e.toString());
			}

			if (out != null && !"".equals(out)) {
				// scale the raw ADC reading to volts (1.8 V over 1023 steps) and map it, to one
				// decimal, to a board revision
				Double v = Double.parseDouble(out);
				v = v * 1.8;
				v = v / 1023;
				// Example: raw 512 → 921.6 / 1023 ≈ 0.9009 → round(9.009) = 9 → 0.9 → "4.0".
				// Non-numeric text makes parseDouble throw to the caller.
				Double res = new Double(Math.round(v * 10) / 10.0);
				// Matching is on the Double.toString text of that one decimal; every other reading
				// gives "Error".
				switch (res.toString()) {
				case "0.0":
					valueFile = "1.0";
					break;
				case "0.3":
					valueFile = "2.0";
					break;
				case "0.6":
					valueFile = "3.0";
					break;
				case "0.9":
					valueFile = "4.0";
					break;
				case "1.2":
					valueFile = "5.0";
					break;
				case "1.5":
					valueFile = "6.0";
					break;
				case "1.8":
					valueFile = "7.0";
					break;
				default:
					valueFile = "Error";
					break;
				}
				return valueFile;
			} else {
				return null;
			}
		} else {
			Log.e("DDK", sys_PCB_version + " file does not exist.");
			return null;
		}
	}
}

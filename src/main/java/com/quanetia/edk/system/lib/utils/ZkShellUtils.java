/*
 * Runs shell commands in one su or sh process by writing each command to its stdin as a line,
 * followed by exit. It then collects stdout and stderr into a CommandResult together with the
 * process's exit code. The single-command overload only wraps its argument in an array, so both
 * overloads share the same path.
 */
package com.quanetia.edk.system.lib.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

/**
 * description：执行shell命令（root时经su，否则经sh）<br>
 */
public class ZkShellUtils {

    private static final String COMMAND_SU = "su";
    private static final String COMMAND_SH = "sh";
    private static final String COMMAND_EXIT = "exit\n";
    private static final String COMMAND_LINE_END = "\n";

    private ZkShellUtils() {
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        return execCommand(new String[]{command}, isRoot);
    }

    /**
     * 依次执行命令，返回最后的退出码与输出；输出的各行以换行相连，末尾不带换行
     */
    public static CommandResult execCommand(String[] commands, boolean isRoot) {
        // -1 remains the result for empty input, for a shell that cannot start, and for any
        // failure before waitFor returns.
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, "", "");
        }
        Process process = null;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder errorMsg = new StringBuilder();
        try {
            process = Runtime.getRuntime().exec(isRoot ? COMMAND_SU : COMMAND_SH);
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, and each command is encoded with the platform default
                // charset.
                if (command == null) {
                    continue;
                }
                os.write(command.getBytes());
                os.writeBytes(COMMAND_LINE_END);
                os.flush();
            }
            // Without exit and the close, the shell would keep waiting on stdin and readLines
            // would never reach the end of its output.
            os.writeBytes(COMMAND_EXIT);
            os.flush();
            os.close();
            // The error stream is read beside the output, so a full pipe on either never blocks the
            // command.
            Process running = process;
            Thread errorReader = new Thread(() -> {
                try {
                    readLines(running, false, errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            errorReader.start();
            readLines(process, true, successMsg);
            // Joining here means errorMsg holds every stderr line before the result is built, and
            // until then only the reader thread touches that StringBuilder.
            errorReader.join();
            result = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is appended after any stderr already read, and result stays
            // -1.
            errorMsg.append(e.getMessage());
        } finally {
            if (process != null) {
                // destroy also runs after a normal exit, and it ends a shell left running by an
                // exception.
                process.destroy();
            }
        }
        return new CommandResult(result, successMsg.toString().trim(), errorMsg.toString().trim());
    }

    private static void readLines(Process process, boolean out, StringBuilder sb) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(out ? process.getInputStream() : process.getErrorStream()));
        String line;
        while ((line = reader.readLine()) != null) {
            // The separator goes before every line except the first, so lines a and b give "a\nb"
            // with no trailing newline.
            if (sb.length() > 0) {
                sb.append(COMMAND_LINE_END);
            }
            sb.append(line);
        }
        reader.close();
    }

    public static class CommandResult {
        public int result;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}

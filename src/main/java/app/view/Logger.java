package app.view;

import android.util.Log;

public class Logger {

    /**
     * 打印信息
     *
     * @param tag    日志标签
     * @param format 日志格式
     * @param args   日志参数
     */
    public static void logFormat(String tag, String format, Object... args) {
        // Without args the format string is logged as is, so a stray '%' in it cannot make
        // String.format throw.
        String message = (args.length > 0) ? String.format(format, args) : format;
        log(tag, message);
    }

    /**
     * @see android.util.Log
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

}

package app.cache.util;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class IoUtils {

    /**
     * 关闭一个可释放资源，并忽略发生的任何异常。
     *
     * @param closeable 待关闭的可释放资源，可以为 null。
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException from close is ignored; runtime exceptions still propagate.
                close(closeable);
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 关闭一个可释放资源。
     *
     * @param closeable 待关闭的可释放资源，可以为 null。
     */
    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    /**
     * 计算字符串的 MD5 值
     *
     * @param str 待计算 MD5 值的字符串
     * @return str 的 MD5 值（长度为 32 的十六进制字符串）
     */
    public static String md5(String str) {
        try {
            // 创建 MD5 摘要对象
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 计算 MD5 摘要值
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();

            // 将摘要值转换为十六进制字符串
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                String hex = Integer.toHexString(0xff & b);
                // Pads single-digit bytes with a leading zero so every byte gives two hex chars,
                // e.g. 0x0a becomes "0a", keeping the result 32 chars long.
                if (hex.length() == 1) {
                    hexString.append("0");
                    hexString.append(hex);
                } else {
                    hexString.append(hex);
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            // 打印错误信息并返回空字符串
            ex.printStackTrace();
            // Callers get an empty string instead of an exception when MD5 is unavailable.
            return "";
        }
    }
}
